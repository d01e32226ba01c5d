/*
 * Shows a list of ChannelBean rows, each with an image, a name and an Ongoing/Offline label.
 * getView inflates topic_listview_item only when there is no row to recycle and keeps the row's
 * child views in a ViewHolder stored as the view's tag, so later calls only rebind data. Images
 * are fetched through the shared TopNewsImageLoader with NORMAL_OPTION.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class TopicChannelAdapter extends BaseAdapter {

    private List<ChannelBean> list = null;

    private TopNewsImageLoader imageLoader = null;

    private Context context = null;

    DisplayImageOptions options = null;

    private String TAG = "TopicChannelAdapter";

    /**
     * The list is kept by reference, so the adapter always reads the caller's current contents;
     * getCount, getItem and getView index into it directly.
     */
    public TopicChannelAdapter(List<ChannelBean> mList, Context context) {
        this.list = mList;
        imageLoader = TopNewsImageLoader.getInstance(context);
        this.context = context;
        options = ImageLoaderOptions.NORMAL_OPTION;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChannelBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            ViewHolder holder;
            ChannelBean data = list.get(i);
            // A null view means there is no row to recycle, so one is inflated and its four child
            // lookups are cached in a holder tag; otherwise the tag from the earlier inflate is
            // reused.
            if (view == null) {
                view = View.inflate(context, R.layout.topic_listview_item, null);
                TextView name = view.findViewById(R.id.topic_listview_layout_tv_name);
                TextView state = view.findViewById(R.id.topic_listview_layout_tv_state);
                ImageView pic = view.findViewById(R.id.topic_listview_layout_img_pic);
                ImageView seled = view.findViewById(R.id.topic_listview_layout_img_select);
                holder = new ViewHolder(name, state, seled, pic);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            imageLoader.displayImage(data.ImageUrl, holder.img_pic, options);
            holder.tv_name.setText(data.ChannelName);
            // Only an OnlineState equal to 1 reads as Ongoing; null or any other value, for
            // example 0 or 2, shows Offline.
            holder.tv_state.setText(data.OnlineState != null && data.OnlineState.intValue() == 1 ? "Ongoing" : "Offline");
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:");
            return view;
        }
        return view;
    }

    private class ViewHolder {
        public ImageView img_pic;
        public ImageView img_select;
        public TextView tv_name;
        public TextView tv_state;

        public ViewHolder(TextView tv_name, TextView tv_state, ImageView img_select, ImageView img_pic) {
            this.tv_name = tv_name;
            this.tv_state = tv_state;
            this.img_select = img_select;
            this.img_pic = img_pic;
        }

        public ViewHolder() {
        }
    }
}
