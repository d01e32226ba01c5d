/*
 * Fills one store product row. The constructor binds the row's views. bindProduct then shows the
 * product's image, name, price and stock, and sets the exchange button to either sold out or
 * exchange. The product from the latest bindProduct call is kept for the exchange click.
 */
package com.me.module.main.profile.store.helper;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import shop.ProductNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.module.main.profile.store.bean.ProductBean;

import db.DensityUtils;

public class VoucherLayoutHelper {

    @BindView(R.id.iv_product)
    ImageView productIv;

    @BindView(R.id.tv_product_name)
    TextView productNameTv;
    @BindView(R.id.tv_rp)
    TextView rpTv;
    @BindView(R.id.tv_exchange)
    TextView exchangeTv;

    @BindView(R.id.tv_stock_current)
    TextView currentStockTv;
    @BindView(R.id.tv_stock_total)
    TextView totalStockTv;

    private Context context;
    private ProductBean.Product product;

    public VoucherLayoutHelper(Context context, View itemView) {
        this.context = context;
        // ButterKnife.bind fills the annotated view fields and wires the exchange click through
        // the generated binding class; the fields stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindProduct(ProductBean.Product item) {
        // Each call replaces the stored product, so exchange() always opens the product bound most
        // recently.
        product = item;

        ImageLoader.getInstance().loadImageWithResource(context, item.getImage(), productIv, R.drawable.ic_me_default_video_cover);

        productNameTv.setText(item.getName());
        // The price is "Rp " followed by the number as DateUtils.formatNumberGrouped formats it.
        rpTv.setText("Rp " + DateUtils.formatNumberGrouped(item.getCurrent_price()));

        // Current and total stock go in separate views, for example "3" and "/10", which read
        // together as 3/10.
        currentStockTv.setText(item.getCurrent() + "");
        totalStockTv.setText("/" + item.getTotal());

        DensityUtils.setRoundBackground(exchangeTv, R.color.s_green, DensityUtils.createRoundDrawable(context, 20.0F));

        // Both branches set the enabled state, so a rebound row that was sold out can become
        // clickable again.
        if (item.hasUseUp()) {
            exchangeTv.setText(R.string.bst_sold_out);
            exchangeTv.setEnabled(false);
        } else {
            exchangeTv.setText(R.string.bst_exchange_now);
            exchangeTv.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_exchange)
    void exchange() {
        ProductNavigator.openProduct(context, product);
    }
}
