package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SearchHistoryUtils;

import java.util.List;

/**
 * Shows the topic search history; the cross of a row removes it from the list and the stored
 * history. strList is the caller's list, so removals change it too.
 */
public class CustomOptionAdapter extends BaseAdapter {

    private final List<String> strList;
    private final Activity activity;
    private SearchOptionAdapterCallBackAct callBack;

    public CustomOptionAdapter(Activity activity, List<String> strList) {
        this.activity = activity;
        this.strList = strList;
    }

    public void setCallBack(SearchOptionAdapterCallBackAct callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(AppApplication.getApp(), R.layout.search_news_option_item, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.item_text_custom_news);
            holder.imageView = convertView.findViewById(R.id.item_image_custom_news);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(strList.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strList.remove(position);
                notifyDataSetChanged();
                SearchHistoryUtils.clearHistoryArray("Search_Topic_Size_Key", "Search_Topic_StrValue_Key", strList);
                SearchHistoryUtils.saveHistoryArray("Search_Topic_Size_Key", "Search_Topic_StrValue_Key", strList);
                if (strList.size() == 0 && callBack != null) {
                    callBack.updateDataInAct();
                }
            }
        });
        return convertView;
    }

    /** Told when the last history entry was removed. */
    public interface SearchOptionAdapterCallBackAct {
        void updateDataInAct();
    }

    private static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
