/*
 * Lists saved search strings and lets the user pick one or delete it, writing deletions back to
 * stored history. A tap on the row text passes its string to the item callback. A tap on the image
 * removes the string from the list, refreshes the view, rewrites the stored history chosen by
 * mType, and calls the update callback once the list becomes empty. Both callbacks are optional
 * and are skipped while unset.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.SearchHistoryUtils;

import java.util.List;

public class CustomOptionSearchAdapter extends BaseAdapter {

    /**
     * Kept by reference, so a removal here also changes the list the caller passed in.
     */
    private List<String> strList;
    private Activity activity = null;
    private int mType; // 搜索news跟capingers的类型

    private SearchNewsOptionAdapterCallBackAct callBack;

    public CustomOptionSearchAdapter(Activity activity, List<String> strList, int mType) {
        this.activity = activity;
        this.strList = strList;
        this.mType = mType;
    }


    public void setCallBack(SearchNewsOptionAdapterCallBackAct callBack) {
        this.callBack = callBack;
    }

    public void setSearchItemOnClick(SearchItemOnClickCallBackAct itemOnClickCallBack)
    {
        this.itemOnClickCallBack = itemOnClickCallBack;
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
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        ViewHolder holder;
        /** 启用优化版。ListView会自动将它需要显示的item放在convertView，并返回给我们 **/
        if (convertView == null) {
            convertView = View.inflate(AppApplication.getApp(), R.layout.search_news_option_item, null);

            holder = new ViewHolder();
            holder.item_text_custom = (RelativeLayout) convertView
                    .findViewById(R.id.item_text_custom);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.item_text_custom_news);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.item_image_custom_news);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(strList.get(position).toString());

        // Listeners are recreated on every bind so each one captures the row's current position;
        // after a removal, notifyDataSetChanged rebinds the visible rows so their positions match
        // the list again.
        holder.item_text_custom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SearchItemOnClickDatas(strList.get(position).toString());
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the entry first, then clears and rewrites the stored history from the
                // shortened list. An mType of 2 uses the news keys, and any other value uses the
                // capingers keys.
                strList.remove(position);
                CustomOptionSearchAdapter.this.notifyDataSetChanged();

                // 保存起来
                if(mType == 2){
                    SearchHistoryUtils.clearHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", strList);
                    SearchHistoryUtils.saveHistoryArray("Search_News_Size_Key", "Search_News_StrValue_Key", strList);
                }else{
                    SearchHistoryUtils.clearHistoryArray("Search_Capingers_Size_Key", "Search_Capingers_StrValue_Key", strList);
                    SearchHistoryUtils.saveHistoryArray("Search_Capingers_Size_Key", "Search_Capingers_StrValue_Key", strList);
                }
                // 更新了数据
                if (strList.size() == 0) {

                    // Only the change to an empty list is reported, for example deleting the
                    // single remaining entry.
                    updateDatas();
                }
            }
        });

        return convertView;
    }

    private void updateDatas() {

        // Nothing happens until setCallBack has been called with a non-null callback.
        if (callBack != null)
            callBack.updateDataInAct();

    }

    private SearchItemOnClickCallBackAct itemOnClickCallBack;
    public interface SearchItemOnClickCallBackAct{
        public void SearchItemOnClick(String lable);
    }

    /**
     * item 点击回调
     */
    private void SearchItemOnClickDatas(String lable){

        // Row taps do nothing until setSearchItemOnClick supplies a callback.
        if (itemOnClickCallBack != null){

            itemOnClickCallBack.SearchItemOnClick(lable);
        }
    }

    public interface SearchNewsOptionAdapterCallBackAct {
        public void updateDataInAct();
    }

    private class ViewHolder {
        RelativeLayout item_text_custom;
        TextView textView;
        ImageView imageView;
    }

}
