/*
 * Shows one product received through the launching intent and lets a signed-in user order it.
 * initWidget reads the product, fills the text views and an image banner, and enables the order
 * button only when the product exists and its current count is above zero. The intent action
 * decides the order route: "my_product_type" hands the product to CreateOrderActivity, while any
 * other action asks for confirmation and sends an order request through startExchange. The point
 * balance is read once in initData, and onClick uses it to refuse products priced above it. The
 * reply code from startExchange then picks a success dialog, a failure dialog or a toast.
 */
package com.me.module.main.profile.store.activity;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.luck.picture.lib.tools.ScreenUtils;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.BaseBean;
import com.me.common.entity.UserPointBean;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.IndexedProduct;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.store.bean.MyProductBean;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.other.login.activity.LoginDialogActivity;

import analytics.AnalyticsTracker;
import ui.dialog.StatusDialog;
import app.network.ApiRepository2;
import observer.RequestObserver;
import org.greenrobot.eventbus.EventBus;
import app.userprofile.UserSession;
import db.ContentBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Read from the "key_product" extra in initWidget; null when the extra is missing, which
     * leaves the views unfilled and the order button disabled.
     */
    private ProductBean.Product mProduct;
    private BGABanner bgaBanner;

    /**
     * Assigned only in initData, so a balance that changes while this screen is open is not seen
     * by the price check in onClick.
     */
    private UserPointBean mUserPointBean;
    /**
     * True only for the "my_product_type" action; onClick uses it to choose CreateOrderActivity
     * over the confirm-and-exchange route.
     */
    private boolean isProductOrder = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mUserPointBean = UserSession.getInstance().getUserPoint();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        bgaBanner = findViewById(R.id.banner);
        TextView tvName = findViewById(R.id.tv_title);
        TextView tvProgress = findViewById(R.id.tv_voucher_progress);
        TextView tvEndTime = findViewById(R.id.tv_voucher_end_time);
        TextView tvFullIntro = findViewById(R.id.tv_product_intro);
        TextView tvTerms = findViewById(R.id.tv_product_terms);
        TextView btnOrder = findViewById(R.id.tv_order);
        TextView tvLeftTime = findViewById(R.id.tv_order_left_time);

        // Purchase mode relabels the button, hides both timing texts and centres the progress
        // text, which now stands alone.
        if ("my_product_type".equals(getIntent().getAction())) {
            isProductOrder = true;
            btnOrder.setText("Beli Produk");
            tvLeftTime.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
            tvProgress.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        mProduct = (ProductBean.Product) getIntent().getSerializableExtra("key_product");

        if (mProduct != null) {
            tvName.setText(mProduct.getName());
            mToolbar.setTitle(mProduct.getName());
            // Both counts go into the voucher_progress string; for example current 3 and total 10
            // fill its two placeholders with 3 and 10.
            ContentBinder.bindText(tvProgress, getString(R.string.voucher_progress, mProduct.getCurrent(), mProduct.getTotal()));
            // A non-null end time is formatted as a long date-time inside the voucher_end_time
            // string.
            tvEndTime.setText(mProduct.getEnd_time() == null ? mProduct.getEnd_time() : getString(R.string.voucher_end_time, DateUtils.formatDateTimeLong(mProduct.getEnd_time())));
            ContentBinder.bindText(tvTerms, mProduct.getTerms_conditions());
            ContentBinder.bindText(tvFullIntro, mProduct.getFull_intro());
            // Despite the view's name, it shows the current price with digit grouping, inside the
            // voucher_order_left_time string.
            tvLeftTime.setText(getString(R.string.voucher_order_left_time, DateUtils.formatNumberGrouped(mProduct.getCurrent_price())));

            List<String> images = new ArrayList<>();
            // The image field may hold several comma-separated URLs; "a.jpg,b.jpg" gives two
            // banner pages and a single URL gives one page.
            if (mProduct.getImage().contains(",")) {
                List<String> imageUrl = Arrays.asList(mProduct.getImage().split(","));
                images.addAll(imageUrl);
            } else {
                images.add(mProduct.getImage());
            }

            // The banner height is 1.4 times the screen width, rounded; a 1080 px wide screen
            // gives 1080 by 1512.
            int width = ScreenUtils.getScreenWidth(this);
            int height = Math.round(width * 1.4f);
            ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            bgaBanner.setLayoutParams(layoutParams);
            // Each banner page loads its URL into the page's image view and shows a placeholder
            // until it loads.
            bgaBanner.setAdapter(new BGABanner.Adapter<View, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, String details, int position) {
                    ImageView imageView = itemView.findViewById(R.id.image);
                    ImageLoader.getInstance().loadImageWithResource(ProductDetailActivity.this, details, imageView, R.drawable.im_placeholder_5);
                }
            });
            bgaBanner.setData(R.layout.view_banner_image, images, null);
        }

        // The button is greyed and disabled when there is no product or its current count is zero
        // or less; otherwise it is enabled with the accent colour.
        if (mProduct == null || mProduct.getCurrent() <= 0) {
            btnOrder.setEnabled(false);
            btnOrder.setBackgroundColor(getResources().getColor(R.color.color_gray_3));
        } else {
            btnOrder.setEnabled(true);
            btnOrder.setBackgroundColor(getResources().getColor(R.color.color_accent));
        }

        btnOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and each one stops the click: a guest is sent to login, then a
        // price above the balance is refused, and only then is the order route taken.
        if (v.getId() == R.id.tv_order) {
            if (UserSession.getInstance().isGuest()) {
                AnalyticsTracker.getInstance().trackEvent("", "Login Page", "login_redeem");
                LoginDialogActivity.newInstance(2);
                return;
            }
            // The balance check is skipped when either the product or the point snapshot is null;
            // with price 5000 and money 3000 the toast is shown and nothing is ordered.
            if (mProduct != null && mUserPointBean != null && mProduct.getCurrent_price() > mUserPointBean.getMoney()) {
                ToastUtils.postToastText(getString(R.string.lack_of_coins));
                return;
            }
            if (isProductOrder) {
                // The same product object is forwarded under the same key, and this screen is
                // closed.
                Intent intent = new Intent(this, CreateOrderActivity.class);
                intent.putExtra("key_product", mProduct);
                startActivity(intent);
                finish();
            } else {
                AnalyticsTracker.getInstance().trackEvent("", "product detail action", "Exchange Ticket Button");
                // Of the dialog's three buttons, only the right one starts the exchange; the left
                // and neutral ones just close it.
                StatusDialog.Builder builder = new StatusDialog.Builder(ProductDetailActivity.this);
                builder.showTwoButtons().setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                }).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        startExchange();
                    }
                }).setTitle(getString(R.string.trading_product_title)).setMessage(getString(R.string.trading_product_message)).setNeutralClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                }).show().show();

            }
        }
    }

    /**
     * Shows a loading dialog, then requests an order with the user id, the product id as text and
     * four null arguments. bindToLifecycle ties the request to this activity's lifecycle, and the
     * loading dialog is closed on error or on completion. A transport failure shows a fixed
     * network-error toast. On a reply, code 0 shows the success dialog and posts the returned item
     * on the default EventBus, code 306 shows the failure dialog, and any other code shows the
     * server message.
     */
    private void startExchange() {
        LoadingDialogUtil.showDefaultLoading(ProductDetailActivity.this);
        ApiRepository2.getInstance().createProductOrder(UserSession.getInstance().getUserId(), String.valueOf(mProduct.getId()), null, null, null, null)
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        LoadingDialogUtil.dismissDialogFragments(ProductDetailActivity.this);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        LoadingDialogUtil.dismissDialogFragments(ProductDetailActivity.this);
                    }
                })
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.postToastText("Jaringan pengecualian");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            showSuccess();
                            // The cast expects the reply data to be a MyProduct; it is posted with
                            // index 1 to any EventBus subscribers.
                            MyProductBean.MyProduct myProduct = (MyProductBean.MyProduct) baseBean.getData();
                            EventBus.getDefault().post(new IndexedProduct(1, myProduct));
                        } else if (baseBean.getCode() == 306) {
                            showFailed();
                        } else {
                            ToastUtils.postToastText(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * A titled status dialog with an icon whose two buttons both only close it.
     */
    private void showFailed() {
        StatusDialog.Builder builder = new StatusDialog.Builder(ProductDetailActivity.this);
        builder.showIconWithTitle().setTitle(getString(R.string.page_status)).setMessage(getString(R.string.item_trading_failed)).showTwoButtons().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        }).show();
    }

    /**
     * A titled status dialog with an icon and a single neutral button that closes it.
     */
    private void showSuccess() {
        StatusDialog.Builder builder = new StatusDialog.Builder(ProductDetailActivity.this);
        builder.showIconWithTitle().setTitle(getString(R.string.page_status)).setMessage(getString(R.string.item_succ_message)).setNeutralClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        }).show();
    }

}
