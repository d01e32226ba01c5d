/*
 * Fills VoucherLayoutHelper's view fields from a row view by resource id and sends clicks on the
 * exchange view to its exchange method. unbind undoes both. Each lookup is required, so a missing
 * id or a view of the wrong class throws during construction.
 */
package com.me.module.main.profile.store.helper;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoucherLayoutHelper_ViewBinding implements Unbinder {
    /**
     * This stays non-null until unbind; null marks the bindings as cleared.
     */
    private VoucherLayoutHelper target;

    /**
     * The exchange view is kept here so unbind can still remove its listener after the target's
     * exchangeTv field is set to null.
     */
    private View exchangeView;

    @UiThread
    public VoucherLayoutHelper_ViewBinding(final VoucherLayoutHelper target, View source) {
        this.target = target;
        target.productIv = Utils.findRequiredViewAsType(source, R.id.bst_product_iv, "field 'productIv'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.bst_product_name_tv, "field 'productNameTv'", TextView.class);
        target.rpTv = Utils.findRequiredViewAsType(source, R.id.bst_rp_name_tv, "field 'rpTv'", TextView.class);
        target.currentStockTv = Utils.findRequiredViewAsType(source, R.id.bst_current_stock_tv, "field 'currentStockTv'", TextView.class);
        target.totalStockTv = Utils.findRequiredViewAsType(source, R.id.bst_total_stock_tv, "field 'totalStockTv'", TextView.class);
        // The exchange view is looked up once as a plain View, then cast for the field and used
        // for the listener. The message names both uses for the error text.
        View view = Utils.findRequiredView(source, R.id.bst_exchange_tv, "field 'exchangeTv' and method 'exchange'");
        target.exchangeTv = Utils.castView(view, R.id.bst_exchange_tv, "field 'exchangeTv'", TextView.class);
        exchangeView = view;
        // DebouncingOnClickListener ignores further clicks until the current click has been
        // handled, so a fast double tap calls exchange once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherLayoutHelper target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productIv = null;
        target.productNameTv = null;
        target.rpTv = null;
        target.currentStockTv = null;
        target.totalStockTv = null;
        target.exchangeTv = null;

        // Removing the listener drops the anonymous class's reference to target, as well as the
        // view reference.
        exchangeView.setOnClickListener(null);
        exchangeView = null;

    }
}
