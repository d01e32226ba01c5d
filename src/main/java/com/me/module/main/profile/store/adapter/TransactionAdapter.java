/*
 * Lists a user's acquired products in a RecyclerView with four row layouts: top-up, voucher,
 * expired-voucher header and shipped item. getItemViewType picks the layout from the product's
 * category and type, and for vouchers also from whether the end time has passed. Every holder
 * shares a base that binds the title, date and optional delivery and price texts, and it wires a
 * tap-to-expand section only when the layout has one. Subclasses add their own fields after the
 * base bind, and voucher rows also copy their code and open their source link.
 */
package com.me.module.main.profile.store.adapter;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.common.util.DateUtils;
import com.me.common.view.expandable.ExpandableLayout;
import com.me.module.main.profile.store.bean.MyProductBean;

import db.ContentBinder;
import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;
import clipboard.ClipboardUtil;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private static final int TYPE_CALL_CHARGE = 0;      // 话费充值
    private static final int TYPE_VOUCHER = 1;          // 优惠券
    private static final int TYPE_EXPIRED = 2;          // 已过期的优惠券
    private static final int TYPE_REAL = 3;             // 实体商品

    /**
     * A list owned by the adapter; setData copies the given items into it instead of keeping the
     * caller's list.
     */
    private List<MyProductBean.MyProduct> mProducts = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Category 1 with type 1 is a top-up, and category 1 with type 2 is a voucher, or expired once
     * its parsed end time is before now; category 2 is a physical item. Every other combination,
     * including category 1 with another type, falls back to voucher. The time check runs on every
     * call, so a voucher row can become an expired row on a later redraw.
     */
    @Override
    public int getItemViewType(int position) {
        MyProductBean.MyProduct product = mProducts.get(position);

        if (product.getProduct_category() == 1) {
            if (product.getProduct_type() == 1) {
                return TYPE_CALL_CHARGE;
            } else if (product.getProduct_type() == 2) {
                if (DateUtils.parseDateTimeMillis(product.getEnd_time()) < System.currentTimeMillis()) {
                    return TYPE_EXPIRED;
                } else {
                    return TYPE_VOUCHER;
                }
            }
        } else if (product.getProduct_category() == 2) {
            return TYPE_REAL;
        }
        return TYPE_VOUCHER;
    }

    public void setData(@NonNull List<MyProductBean.MyProduct> list) {
        if (!mProducts.isEmpty()) {
            mProducts.clear();
        }
        mProducts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        holder.bind(mProducts.get(position));
    }

    /**
     * TYPE_REAL and any type not listed above get the shipping layout.
     */
    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransactionViewHolder holder = null;
        switch (viewType) {
            case TYPE_CALL_CHARGE:
                View callChargeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_charge, parent, false);
                holder = new MobileTransactionViewHolder(callChargeView);
                break;
            case TYPE_VOUCHER:
                View voucherView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
                holder = new CouponViewHolder(voucherView);
                break;
            case TYPE_EXPIRED:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expired_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            default:
                View shippingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipping, parent, false);
                holder = new ShippingViewHolder(shippingView);
        }
        return holder;
    }

    /**
     * Not every layout has every view, so the delivery and price views are checked for null when
     * binding. The expand wiring is set up only when an expandable section exists, and it then
     * needs item_container and arrow in the same layout.
     */
    abstract class TransactionViewHolder extends RecyclerView.ViewHolder {
        private View itemContainer;
        private View arrowView;
        TextView titleText;
        private TextView dateText;
        private ExpandableLayout expandableLayout;
        private TextView deliveryStateText;
        private TextView priceText;

        TransactionViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_container);
            arrowView = itemView.findViewById(R.id.arrow);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            titleText = itemView.findViewById(R.id.tv_title);
            dateText = itemView.findViewById(R.id.tv_date);
            deliveryStateText = itemView.findViewById(R.id.tv_delivery_state);
            priceText = itemView.findViewById(R.id.tv_price);


            // Sections start collapsed, and tapping the item container toggles them.
            if (expandableLayout != null) {
                itemContainer.setOnClickListener(TransactionViewHolder.this::onExpandClick);
                expandableLayout.setExpanded(false);
                expandableLayout.setOnExpansionUpdateListener(TransactionViewHolder.this::onExpansionUpdate);
            }
        }

        private void onExpandClick(View view) {
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse();
            } else {
                expandableLayout.expand();
            }
        }

        /**
         * The arrow turns with the expansion: 270 degrees when collapsed, 360 halfway, and 450
         * (which looks like 90) when fully expanded.
         */
        private void onExpansionUpdate(float expansionFraction, int state) {
            arrowView.setRotation(270 + expansionFraction * 180);
        }

        @SuppressLint("SetTextI18n")
        void bind(MyProductBean.MyProduct product) {
            titleText.setText(product.getProduct_name());
            dateText.setText(product.getTimestamp());
            // An empty delivery state clears the current text.
            if (deliveryStateText != null) {
                deliveryStateText.setText(product.getDelivery_state());
            }
            if (priceText != null) {
                priceText.setText("Rp " + DateUtils.formatNumberGrouped(product.getPrice()));
            }
        }
    }

    class MobileTransactionViewHolder extends TransactionViewHolder {
        private TextView mobileText;
        private TextView statusText;

        MobileTransactionViewHolder(View itemView) {
            super(itemView);
            mobileText = itemView.findViewById(R.id.tv_mobile);
            statusText = itemView.findViewById(R.id.tv_transaction_state);
        }

        @Override
        void bind(MyProductBean.MyProduct product) {
            super.bind(product);
            mobileText.setText(product.getMobile());

            // States 0 and 100 show the success text on a navy background; any other value shows
            // the topup_status_paging text on red.
            int state = product.getState();
            if (state != 0 && state != 100) {
                statusText.setText(ResourceUtils.getString(R.string.topup_status_paging));
                statusText.setBackgroundResource(R.drawable.bg_over_red);
            } else {
                statusText.setText(ResourceUtils.getString(R.string.topup_status_succ));
                statusText.setBackgroundResource(R.drawable.bg_prefer_navy);
            }
        }
    }

    class ShippingViewHolder extends TransactionViewHolder {

        private TextView colorLabel;
        private TextView colorValue;
        private TextView userNameText;
        private TextView addressText;


        ShippingViewHolder(View itemView) {
            super(itemView);
            colorLabel = itemView.findViewById(R.id.tv_color_label);
            colorValue = itemView.findViewById(R.id.tv_color_value);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            addressText = itemView.findViewById(R.id.tv_address);
        }

        @SuppressLint("SetTextI18n")
        @Override
        void bind(MyProductBean.MyProduct product) {
            super.bind(product);
            // TextUtils.isEmpty treats null and "" alike, so the colour label and value are both
            // hidden when no colour is set, and shown again when a reused holder gets a product
            // with one.
            if (TextUtils.isEmpty(product.getColor())) {
                colorLabel.setVisibility(View.GONE);
                colorValue.setVisibility(View.GONE);
            } else {
                colorLabel.setVisibility(View.VISIBLE);
                colorValue.setVisibility(View.VISIBLE);
                colorValue.setText(product.getColor());
            }
            titleText.setText(product.getProduct_name());
            userNameText.setText(product.getUser_name());
            addressText.setText(product.getAddress());
        }
    }



    /**
     * Expired vouchers bind only the shared base fields; the label colour is set once when the
     * holder is created.
     */
    class HeaderViewHolder extends TransactionViewHolder {
        private TextView labelText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_expired_label);

            DensityUtils.setTextColor(labelText, itemView.getResources().getColor(R.color.color_prefer_orange));
        }
    }

    /**
     * Binds code, end date, intro and terms. A tap on the code copies it, and a tap anywhere else
     * on the row opens the source web link.
     */
    class CouponViewHolder extends TransactionViewHolder {
        private TextView couponCodeText;
        private TextView endDateText;
        private TextView fullIntroText;
        private TextView termsText;
        private TextView statusText;

        CouponViewHolder(View itemView) {
            super(itemView);
            couponCodeText = itemView.findViewById(R.id.tv_coupon_code);
            endDateText = itemView.findViewById(R.id.tv_voucher_end_date);
            fullIntroText = itemView.findViewById(R.id.tv_product_intro);
            termsText = itemView.findViewById(R.id.tv_product_terms);
            statusText = itemView.findViewById(R.id.tv_item_state);
        }

        /**
         * The code goes to the clipboard with the label "copy product code", followed by a long
         * toast.
         */
        private void copyCouponCode(MyProductBean.MyProduct product, View view) {
            ClipboardUtil.copyToClipboard(itemView.getContext(), "copy product code", product.getCoupon_code());
            Toast.makeText(itemView.getContext(), R.string.product_copied, Toast.LENGTH_LONG).show();
        }

        /**
         * Any exception from parsing the link or starting a viewer is caught and printed, so a bad
         * link or a missing viewer leaves the tap with no visible effect.
         */
        private void openSourceWeb(MyProductBean.MyProduct product, View view) {
            try {
                Context context = itemView.getContext();
                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getSource_web()));
                context.startActivity(newIntent);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        void bind(MyProductBean.MyProduct product) {
            super.bind(product);

            couponCodeText.setText(product.getCoupon_code());
            endDateText.setText(DateUtils.formatDateTimeLong(product.getEnd_time()));
            ContentBinder.bindText(fullIntroText, product.getFull_intro());
            ContentBinder.bindText(termsText, product.getTerms_conditions());

            DensityUtils.underline(couponCodeText);

            // The listeners are replaced on each bind, so a reused holder acts on the product it
            // is showing now.
            couponCodeText.setOnClickListener(v -> copyCouponCode(product, v));
            itemView.setOnClickListener(v -> openSourceWeb(product, v));

            DensityUtils.setTextColor(statusText, itemView.getResources().getColor(R.color.color_gray_3));
        }
    }
}
