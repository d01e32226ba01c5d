/*
 * Shows the list of channels, each with a checkbox image whose state comes from a channel name
 * cached under "select_channel_name_key". The row whose name equals the cached value is checked.
 * Every other row, and every row when nothing is cached, falls back on
 * Constants.isClick_selecChannel: when it is false the channel named "recommend" is also shown
 * checked, and when it is true all of those rows are unchecked. Row views are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.Tools;

import java.util.List;

public class MyLIstViewAdapter extends BaseAdapter {

    private Context context = null;
    private List<ChannelBean> listChannelBeans;
    private static String TAG = "MyLIstViewAdapter";
    private int selectItem;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public MyLIstViewAdapter(Context context, List<ChannelBean> listChannelBeans) {
        this.listChannelBeans = listChannelBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listChannelBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listChannelBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates its layout and caches both child lookups in the tag; a recycled row
        // reuses them, so every field must be set again below.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.select_channel_layout_search_listview_item, null);
            holder.select_channel_listview_item_imageview = convertView.findViewById(R.id.select_channel_listview_item_imageview);
            holder.tv_channelName = convertView.findViewById(R.id.select_channel_listview_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_channelName.setText(listChannelBeans.get(position).ChannelName);
        // The image id is reassigned on every bind from the position, for example position 0 gives
        // 20022 and position 1 gives 20024; the holder already keeps the view reference, so the
        // new id does not affect the lookups.
        holder.select_channel_listview_item_imageview.setId((position + 10011) * 2);
        try {

            // Despite its name, this value holds a channel name and is compared with each row's
            // channel name.
            String userId = CacheUtils.getString(context, "select_channel_name_key", "");
            Tools.debugger(TAG, "channelName : " + userId);
            if (!TextUtils.isEmpty(userId)) {
                if (userId.equals(listChannelBeans.get(position).getChannelName())) {
                    holder.select_channel_listview_item_imageview.setImageResource(R.drawable.unit_checkbox_check);
                } else {
                    // Example: with "sports" cached and the flag false, the sports row and the
                    // recommend row are both checked; with the flag true, only sports is checked.
                    if (Constants.isClick_selecChannel) {
                        holder.select_channel_listview_item_imageview
                                .setImageResource(R.drawable.unit_checkbox_uncheck);
                    } else {
                        if ("recommend".equals(listChannelBeans.get(position).getChannelName())) {
                            holder.select_channel_listview_item_imageview
                                    .setImageResource(R.drawable.unit_checkbox_check);
                        } else {
                            holder.select_channel_listview_item_imageview
                                    .setImageResource(R.drawable.unit_checkbox_uncheck);
                        }
                    }
                }
            } else {
                if (Constants.isClick_selecChannel) {
                    holder.select_channel_listview_item_imageview
                            .setImageResource(R.drawable.unit_checkbox_uncheck);
                } else {
                    if ("recommend".equals(listChannelBeans.get(position).getChannelName())) {
                        holder.select_channel_listview_item_imageview
                                .setImageResource(R.drawable.unit_checkbox_check);
                    } else {
                        holder.select_channel_listview_item_imageview
                                .setImageResource(R.drawable.unit_checkbox_uncheck);
                    }
                }

            }
        } catch (Exception e) {
            // On an exception only a log line is written, so the image keeps whatever state the
            // recycled view last had.
            Tools.debugger(TAG, "e : " + e.getLocalizedMessage());
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView tv_channelName;
        ImageView select_channel_listview_item_imageview;
    }
}
