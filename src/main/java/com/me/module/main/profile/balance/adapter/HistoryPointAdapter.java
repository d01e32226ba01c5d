/*
 * Feeds a ListView with point history records and, when enabled, one fixed text footer after the
 * last record. appendData and replaceData change the records and the footer flag together, then
 * refresh the list. getCount and getItemViewType derive the footer slot from that flag. Record
 * rows reuse a static holder kept in the view's tag, while the footer is built anew on each
 * getView call.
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
import com.me.module.main.profile.balance.bean.HistoryPointBean;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

import com.me.common.view.textview.FontTextView;

public class HistoryPointAdapter extends BaseAdapter {

    /**
     * Return values of getItemViewType, used only by getView to tell the footer slot from a record
     * row.
     */
    private int viewTypeItem = 0;
    private int viewTypeFooter = 1;

    private List<HistoryPointBean.HistoryPoint> historyItems;
    private boolean showFooter;

    public HistoryPointAdapter() {
        super();

        historyItems = new ArrayList<>();
        showFooter = false;
    }

    /**
     * Keeps earlier records and adds the new ones after them; the footer flag is overwritten, not
     * combined with the old one.
     */
    public void appendData(List datas, boolean showFooter) {
        this.showFooter = showFooter;
        historyItems.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears earlier records first, so the list holds only the passed page.
     */
    public void replaceData(List datas, boolean showFooter) {
        this.showFooter = showFooter;
        historyItems.clear();
        historyItems.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public HistoryPointBean.HistoryPoint getItem(int position) {
        return historyItems.get(position);
    }

    @Override
    public int getCount() {
        if (historyItems == null) {
            return 0;
        }

        // With the footer on, the count is one more than the number of records: 3 records give 4
        // rows.
        return showFooter ? historyItems.size() + 1 : historyItems.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For those 4 rows only position 3 is the footer, so getView never calls getItem past the
        // last record.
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

        HistoryPointHolder historyPointHolder;

        // Only one view type is reported, so a footer layout can come back as convertView; it has
        // no tag, so this check inflates a new row instead of casting it to a holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewholer_top_rank_user, parent, false);
            historyPointHolder = new HistoryPointHolder(convertView);
        } else {
            historyPointHolder = (HistoryPointHolder) convertView.getTag();
        }

        HistoryPointBean.HistoryPoint item = getItem(position);

        historyPointHolder.titleText.setText(item.getEventName());
        historyPointHolder.contentText.setText(String.valueOf(item.getContent()));

        historyPointHolder.timeText.setText(DateUtils.formatDateTimeShort(item.getTimestamp()));

        // Type 0 with addCoin 20 shows "+20 poin" in green, and type 1 with addCoin 20 shows "-20
        // poin" in red.
        if (item.getHistory_type() == 0) {
            historyPointHolder.pointText.setText("+" + item.getAddCoin() + " poin");
            historyPointHolder.pointText.setTextColor(ResourceUtils.getColor(R.color.color_1EC360));
        } else if (item.getHistory_type() == 1) {
            historyPointHolder.pointText.setText("-" + item.getAddCoin() + " poin");
            historyPointHolder.pointText.setTextColor(ResourceUtils.getColor(R.color.color_ef4343));
        }


        return convertView;
    }

    static class HistoryPointHolder {

        public FontTextView titleText;
        public TextView contentText;
        public TextView pointText;
        public TextView timeText;

        public HistoryPointHolder(View itemView) {
            // Putting the holder in the tag is what getView reads back when the row is recycled.
            itemView.setTag(this);

            titleText = itemView.findViewById(R.id.title);
            contentText = itemView.findViewById(com.yalantis.ucrop.R.id.content);
            pointText = itemView.findViewById(R.id.up);
            timeText = itemView.findViewById(R.id.timestamp);
        }
    }
}
