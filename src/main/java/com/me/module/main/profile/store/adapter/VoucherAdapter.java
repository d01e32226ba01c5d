/*
 * Builds the voucher store list from two product lists. The list has an optional hot-deals
 * carousel row at the top, followed by a title row and one row per voucher. getItemCount,
 * getItemViewType and onBindViewHolder must agree on the same layout: the carousel row exists only
 * when the hot list has items, and the title and voucher rows exist only when the voucher list has
 * items. The carousel row shows the end time of the selected hot product under an endlessly paged
 * ViewPager.
 */
package com.me.module.main.profile.store.adapter;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import carousel.ProductCarouselAdapter;

import com.me.common.view.vp.CarouselPagerAdapter;
import com.me.common.view.vp.CarouselViewPager;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.main.profile.store.helper.VoucherLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HOT_DEALS = 0;
    private static final int ITEM_TYPE_VOUCHER_TITLE = 1;
    private static final int ITEM_TYPE_VOUCHER = 2;

    /**
     * setData stores both caller lists as they are, so clear() empties the caller's lists too.
     */
    private List<ProductBean.Product> mHotProducts = new ArrayList<>();
    private List<ProductBean.Product> mVoucherProducts = new ArrayList<>();

    public void clear() {
        mHotProducts.clear();
        mVoucherProducts.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 hot products and 5 vouchers give 1 + 5 + 1 = 7 rows, and no hot products
        // with no vouchers give 0.
        int itemCount = mHotProducts.isEmpty() ? 0 : 1;

        if (!mVoucherProducts.isEmpty()) {
            itemCount += mVoucherProducts.size() + 1;
        }

        return itemCount;
    }

    /**
     * With hot deals present, position 0 is the carousel, 1 the title, and 2 onward vouchers;
     * without them, everything shifts up by one.
     */
    @Override
    public int getItemViewType(int position) {
        if (!mHotProducts.isEmpty()) {
            if (position == 0) {
                return ITEM_TYPE_HOT_DEALS;
            } else if (position == 1) {
                return ITEM_TYPE_VOUCHER_TITLE;
            } else {
                return ITEM_TYPE_VOUCHER;
            }
        } else {
            if (position == 0) {
                return ITEM_TYPE_VOUCHER_TITLE;
            } else {
                return ITEM_TYPE_VOUCHER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotDealsViewHolder) {
            ((HotDealsViewHolder) holder).bindHotDeals(mHotProducts);
        } else if (holder instanceof VoucherViewHolder) {

            // The index skips the title row and, when present, the carousel row; with hot deals,
            // position 2 maps to voucher 0.
            int index = position - 1;
            if (!mHotProducts.isEmpty()) {
                index = index - 1;
            }

            ((VoucherViewHolder) holder).bindVoucher(mVoucherProducts.get(index));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HOT_DEALS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_deal, parent, false);
            return new HotDealsViewHolder(parent.getContext(), view);
        } else if (viewType == ITEM_TYPE_VOUCHER_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_title, parent, false);
            return new VoucherTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            return new VoucherViewHolder(view);
        }

    }

    public void setData(List<ProductBean.Product> hotDeals, List<ProductBean.Product> planes) {
        mHotProducts = hotDeals;
        mVoucherProducts = planes;

        notifyDataSetChanged();
    }


    private class VoucherViewHolder extends RecyclerView.ViewHolder {

        VoucherViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A new VoucherLayoutHelper is built on every bind, over the row's layout_product view.
         */
        void bindVoucher(ProductBean.Product product) {
            VoucherLayoutHelper voucherLayoutHelper = new VoucherLayoutHelper(itemView.getContext(), itemView.findViewById(R.id.layout_product));
            voucherLayoutHelper.bindProduct(product);
        }

    }

    private class VoucherTitleViewHolder extends  RecyclerView.ViewHolder{

        public VoucherTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HotDealsViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private CarouselViewPager.CarouselIndicator indicator;
        private CarouselViewPager pager;

        private TextView titleText;

        private OnPageChangeListenerAdapter pageChangeListener;

        HotDealsViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            indicator = itemView.findViewById(R.id.indicator);
            pager = itemView.findViewById(R.id.banner);
            titleText = itemView.findViewById(R.id.tv_item_name);
        }

        /**
         * Called only when the hot list has items, which the get(0) title relies on. The old page
         * listener is removed before a new one is added, so a reused holder does not stack
         * listeners. The pager starts at position products.size() without animation, and pages map
         * back by modulo; with 3 products, position 3 shows product 0 and position 4 shows product
         * 1.
         */
        void bindHotDeals(List<ProductBean.Product> products) {
            indicator.setPageCount(products.size());

            CarouselPagerAdapter pagerAdapter = new CarouselPagerAdapter();
            ProductCarouselAdapter carouselViewAdapter = new ProductCarouselAdapter(context, products);
            pagerAdapter.setCarouselViewAdapter(carouselViewAdapter);
            pager.setPagerCount(products.size());
            titleText.setText(products.get(0).getEnd_time());

            if (pageChangeListener != null) {
                pager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new OnPageChangeListenerAdapter() {

                @Override
                public void onPageSelected(int position) {
                    int index = position % products.size();
                    titleText.setText(products.get(index).getEnd_time());
                }
            };
            pager.addOnPageChangeListener(pageChangeListener);

            pager.setAdapter(pagerAdapter);
            pager.setCarouselIndicator(indicator);
            pager.setCurrentItem(products.size(), false);
            pager.setCarouselAutoController(new CarouselViewPager.HandlerAutoController());
        }
    }
}
