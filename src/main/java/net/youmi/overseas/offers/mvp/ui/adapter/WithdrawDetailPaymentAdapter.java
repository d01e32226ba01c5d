/*
 * Lists exchange SKU payment options as selectable tiles built from item_withdraw_detail_payment.
 * Each bind shows the unit and amount and the point cost, and colors the tile background and texts
 * by the entity's selected flag. It also attaches a WithdrawDetailPaymentClickListener holding
 * this adapter and the row position. The listener given to setListener is kept in
 * paymentSelectListener.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.ExchangeSkuListEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawDetailActivity.WithdrawDetailListener;

import config.SdkConfig;

public class WithdrawDetailPaymentAdapter extends RecyclerView.Adapter {

    public PaymentSelectListener paymentSelectListener;
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    public List<ExchangeSkuListEntity.ExchangeSkuEntity> items;

    public WithdrawDetailPaymentAdapter(List<ExchangeSkuListEntity.ExchangeSkuEntity> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExchangeSkuListEntity.ExchangeSkuEntity entity = items.get(position);
        // The tile's background is recolored in place, so the item layout's root must have a
        // GradientDrawable background.
        GradientDrawable bg = (GradientDrawable) viewHolder.itemView.getBackground();
        int color;
        // Selected tiles get white text on the configured button background color, or on
        // youmi_main when none is set. Unselected tiles get black text on gray.
        if (entity.isSelected()) {
            viewHolder.point.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_white));
            viewHolder.pointRs.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_white));
            if (SdkConfig.getInstance().getButtonStyle() != null
                    && !TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnBackgroundColor())) {
                color = Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnBackgroundColor());
            } else {
                color = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_main);
            }
        } else {
            viewHolder.point.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_black));
            viewHolder.pointRs.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_black));
            color = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.youmi_gray_e8);
        }
        bg.setColor(color);
        // The unit and amount are joined by one space; for example, unit "USD" and amount 5 read
        // "USD 5".
        viewHolder.pointRs.setText(entity.getUnit() + " " + entity.getAmount());
        viewHolder.point.setText(String.valueOf(entity.getPoint()));

        // The listener receives this adapter and the position as it was at this bind.
        viewHolder.itemView.setOnClickListener(new WithdrawDetailPaymentClickListener(this, position));

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_detail_payment, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView point;
        public TextView pointRs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pointRs = itemView.findViewById(R.id.tv_point_rs);
            point = itemView.findViewById(R.id.tv_point);
        }
    }

    /**
     * Takes a WithdrawDetailListener and stores it as a PaymentSelectListener, which compiles only
     * because that type is assignable to this interface.
     */
    public final void setListener(WithdrawDetailListener listener) {
        this.paymentSelectListener = listener;
    }

    /**
     * Declares no methods; it is the type under which the detail screen's listener is stored.
     */
    public interface PaymentSelectListener {
    }
}
