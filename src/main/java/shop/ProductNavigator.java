/*
 * Routes a selected store product to a screen by its category and type codes. Category 1 with type
 * 1 sends guests to a login dialog, after logging an analytics event, and sends signed-in users to
 * the exchange screen with the product's intro and id. Category 1 with type 2, and category 2,
 * both open the detail screen with the whole product as an extra; category 2 also sets a distinct
 * intent action. Any other combination of codes does nothing.
 */
package shop;

import android.content.Context;
import android.content.Intent;

import com.me.module.main.profile.balance.activity.ExchangeFeeActivity;
import com.me.module.main.profile.store.activity.ProductDetailActivity;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.other.login.activity.LoginDialogActivity;

import app.userprofile.UserSession;

import analytics.AnalyticsTracker;

public final class ProductNavigator {

    public static void openProduct(Context context, ProductBean.Product product) {
        if (product.getProduct_category() == 1) {
            if (product.getProduct_type() == 1) {
                // Only this path checks for a guest; the detail-screen paths open without a login
                // check.
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance()
                            .trackEvent("", "Login Page", "login_redeem");
                    LoginDialogActivity.newInstance(2);
                } else {
                    Intent intent = new Intent(context, ExchangeFeeActivity.class);
                    intent.putExtra("introduce", product.getShort_intro());
                    // The exchange screen gets the intro text and id as separate extras, not the
                    // product object.
                    intent.putExtra("productId", product.getId());
                    context.startActivity(intent);
                }
            } else if (product.getProduct_type() == 2) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // Passing the product itself as an extra requires ProductBean.Product to be
                // Parcelable or Serializable.
                intent.putExtra("key_product", product);
                context.startActivity(intent);
            }
        } else if (product.getProduct_category() == 2) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            // The action string is the only thing that lets the detail screen tell a category 2
            // product from a category 1 type 2 product.
            intent.setAction("my_product_type");
            intent.putExtra("key_product", product);
            context.startActivity(intent);
        }
    }
}
