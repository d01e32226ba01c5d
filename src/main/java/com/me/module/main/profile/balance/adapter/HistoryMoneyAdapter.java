/*
 * Feeds a ListView with money history records and, when enabled, one fixed text footer after the
 * last record. Callers load records through appendData or replaceData, and each call also sets the
 * footer flag and refreshes the list. getCount and getItemViewType both read that flag to place
 * the footer slot. getView builds the footer anew on each call, while record rows reuse a holder
 * kept in the view's tag.
 */
package com.me.module.main.profile.balance.adapter;

import com.daldavex.norvano.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.util.DateUtils;
import com.me.module.main.profile.balance.bean.HistoryMoneyBean;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryMoneyAdapter extends BaseAdapter {

    /**
     * Values returned by getItemViewType, compared only inside this adapter to tell the footer
     * from a record row.
     */
    private int viewTypeItem = 0;
    private int viewTypeFooter = 1;

    private List<HistoryMoneyBean.HistoryMoney> historyItems;
    private boolean showFooter;

    public HistoryMoneyAdapter() {
        super();

        historyItems = new ArrayList<>();
        showFooter = false;
    }

    /**
     * Adds the page after the existing records; the footer flag passed here replaces the previous
     * one for the whole list.
     */
    public void appendData(List datas, boolean showFooter) {
        this.showFooter = showFooter;
        historyItems.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Drops all earlier records before adding the new ones, so the list holds only this page.
     */
    public void replaceData(List datas, boolean showFooter) {
        this.showFooter = showFooter;
        historyItems.clear();
        historyItems.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public HistoryMoneyBean.HistoryMoney getItem(int position) {
        return historyItems.get(position);
    }

    @Override
    public int getCount() {
        if (historyItems == null) {
            return 0;
        }

        // The footer takes one extra slot after the records: 5 records with the footer on give a
        // count of 6.
        return showFooter ? historyItems.size() + 1 : historyItems.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With that count of 6, position 5 is the footer and positions 0 to 4 are records, so
        // getItem is never asked for the footer slot.
        if (showFooter && position == getCount() - 1) {
            return viewTypeFooter;
        }

        return viewTypeItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == viewTypeFooter) {
            //footer view
            RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());

            TextView textView = new TextView(parent.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int size = DensityUtils.dpToPx(parent.getContext(), 18);
            layoutParams.setMargins(size, DensityUtils.dpToPx(parent.getContext(), 4), size, size);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText("Rincian tabungan yang tercatat di sistem hanya 3 hari terakhir");
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.color_666666));

            relativeLayout.addView(textView);

            return relativeLayout;
        }

        HistoryMoneyHolder historyPointHolder;

        // The adapter reports the default single view type, so ListView may hand a footer layout
        // back as convertView; footer views carry no tag, and this check makes them inflate a
        // fresh row instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewholer_top_rank_user, parent, false);
            historyPointHolder = new HistoryMoneyHolder(convertView);
        } else {
            historyPointHolder = (HistoryMoneyHolder) convertView.getTag();
        }

        HistoryMoneyBean.HistoryMoney item = getItem(position);

        historyPointHolder.titleText.setText(item.getTitle());
        historyPointHolder.contentText.setText(String.valueOf(item.getContent()));
        historyPointHolder.timeText.setText(DateUtils.formatDateTimeShort(item.getTimestamp()));
        // The amount is concatenated as it is: type 1 with money 5000 shows "+Rp 5000" in green,
        // and any other type shows "-Rp 5000" in red.
        if (item.getHistory_type() == 1) {
            historyPointHolder.amountText.setText("+Rp " + item.getMoney());
            historyPointHolder.amountText.setTextColor(historyPointHolder.amountText.getContext().getResources().getColor(R.color.color_1EC360));
        } else {
            historyPointHolder.amountText.setText("-Rp " + item.getMoney());
            historyPointHolder.amountText.setTextColor(historyPointHolder.amountText.getContext().getResources().getColor(R.color.color_ef464a));
        }


        return convertView;
    }

    class HistoryMoneyHolder {

        public TextView titleText;
        public TextView contentText;
        public TextView amountText;
        public TextView timeText;

        public HistoryMoneyHolder(View itemView) {
            // Storing the holder in the tag lets getView recover these views on reuse without
            // looking them up again.
            itemView.setTag(this);

            titleText = itemView.findViewById(R.id.title);
            contentText = itemView.findViewById(com.yalantis.ucrop.R.id.content);
            amountText = itemView.findViewById(R.id.up);
            timeText = itemView.findViewById(R.id.timestamp);
        }
    }
}
