/*
 * Lists store products in a RecyclerView, one row per product, showing the first image, the name,
 * the price in rupiah and a buy button. setData keeps the caller's list as it is and redraws
 * everything. The buy button says sold out when the product is used up, and it is enabled only
 * when the product is not used up and its state flag is set; a tap then opens the product through
 * ProductNavigator.
 */
package com.me.module.main.profile.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.module.main.profile.store.bean.ProductBean;
import com.daldavex.norvano.R;

import db.DensityUtils;
import shop.ProductNavigator;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseAdapter extends RecyclerView.Adapter<MerchandiseAdapter.MerchandiseViewHolder> {
    /**
     * setData stores the caller's list itself, so clear() also empties the list that was passed
     * in.
     */
    private List<ProductBean.Product> mMerchandises = new ArrayList<>();

    public void clear() {
        mMerchandises.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMerchandises.size();
    }

    public void setData(List<ProductBean.Product> merchandises) {
        mMerchandises = merchandises;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MerchandiseViewHolder holder, int position) {
        holder.bind(mMerchandises.get(position));
    }

    @NonNull
    @Override
    public MerchandiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchandise, parent, false);
        return new MerchandiseViewHolder(context, view);
    }

    /**
     * Keeps the context from the parent view so that image loading and navigation can use it.
     */
    class MerchandiseViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ImageView image;
        private TextView nameText;
        private TextView priceText;
        private TextView buyButton;

        MerchandiseViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            image = itemView.findViewById(R.id.product_image);
            nameText = itemView.findViewById(R.id.tv_merchandise_name);
            priceText = itemView.findViewById(R.id.tv_merchandise_price);
            buyButton = itemView.findViewById(R.id.tv_buy);
        }

        private void openProductDetail(ProductBean.Product product, View view) {
            ProductNavigator.openProduct(context,product);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ProductBean.Product product) {
            // Only the first of several comma-separated URLs is shown; "a.jpg,b.jpg" loads
            // "a.jpg", while ",b.jpg" has an empty first entry and falls back to the whole string.
            if (product.getImage().contains(",")) {
                String[] images = product.getImage().split(",");
                if (!TextUtils.isEmpty(images[0])) {
                    ImageLoader.getInstance().loadImageWithResource(context, images[0], image, R.drawable.im_placeholder_5);
                } else {
                    ImageLoader.getInstance().loadImageWithResource(context, product.getImage(), image, R.drawable.im_placeholder_5);
                }
            } else {
                ImageLoader.getInstance().loadImageWithResource(context, product.getImage(), image, R.drawable.im_placeholder_5);
            }
            nameText.setText(product.getName());
            // The price is prefixed with "Rp " and grouped, so 25000 is shown in the grouped form
            // that DateUtils.formatNumberGrouped produces.
            priceText.setText("Rp " + DateUtils.formatNumberGrouped(product.getCurrent_price()));
            DensityUtils.setBackgroundTint(buyButton, R.attr.colorAccent, DensityUtils.dpToPx(context, 2.5f));
            // Sold out takes precedence over the state flag. Because holders are reused, every
            // branch sets the listener again or clears it, so a row never keeps the click of a
            // product it showed before.
            if (product.hasUseUp()) {
                buyButton.setText(R.string.sold_out);
                buyButton.setEnabled(false);
                buyButton.setOnClickListener(null);
            } else {
                buyButton.setText(R.string.buy);
                if (product.isState()) {
                    buyButton.setEnabled(true);
                    buyButton.setOnClickListener(v -> openProductDetail(product, v));
                } else {
                    buyButton.setEnabled(false);
                    buyButton.setOnClickListener(null);
                }
            }
        }
    }
}
