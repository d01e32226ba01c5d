/*
 * Lists subscription detail items, each drawn from one layout that holds both a one-picture and a
 * three-picture section, followed by a ProgressBar as a trailing loading row. getItemType treats
 * the last position as the loading row and picks THREEPIC only when all three picture fields are
 * non-empty, ONEPIC otherwise. getView reuses a passed-in row when it carries a NoOneThreeHolder
 * tag, builds one through createView when it does not, and shows the section that matches the
 * type.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.bean.SubscribeDetailsBean;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDetailsAdapter extends BaseAdapter {
    private Context context = null;
    private List<SubscribeDetailsBean> subscribeDetailsList;
    private DisplayImageOptions options;
    private TopNewsImageLoader imageLoader = null;
    private String TAG = "SubscribeDetailsAdapter";
    private int count = 0;
    /**
     * These three lists are cleared on each notifyDataSetChanged.
     */
    private ArrayList<View> threePic = new ArrayList<View>();
    private ArrayList<View> onePic = new ArrayList<View>();
    private ArrayList<View> noPic = new ArrayList<View>();
    LayoutInflater inflater = null;

    public SubscribeDetailsAdapter(Context con, List<SubscribeDetailsBean> s) {
        this.context = con;
        subscribeDetailsList = s;
        inflater = LayoutInflater.from(this.context);
        imageLoader = TopNewsImageLoader.getInstance(context);
        options = ImageLoaderOptions.NORMAL_OPTION;
    }

    /**
     * A non-empty list always gets the extra row, so 4 items give a count of 5 and position 4 is
     * the loading row; a null or empty list gives 0.
     */
    @Override
    public int getCount() {
        // one extra row for the loading view
        return subscribeDetailsList != null ? ((subscribeDetailsList.size() == 0) ? 0 : subscribeDetailsList.size() + 1) : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        Tools.Info(TAG, "notifyDataSetChanged");
        noPic.clear();
        onePic.clear();
        threePic.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public SubscribeDetailsBean getItem(int position) {
        return subscribeDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public BaseHolder.NewsListHolderType getItemType(int position) {
        BaseHolder.NewsListHolderType type;
        // The last position is always the loading row and has no bean.
        if (position == (getCount() - 1)) {
            type = BaseHolder.NewsListHolderType.LOADINGVIEW;
        } else {
            SubscribeDetailsBean subscribeDetailsBean = getItem(position);
            // Only three non-empty pictures give THREEPIC; every other mix, including none or two,
            // falls to ONEPIC. Example: Pic1 and Pic2 set with Pic3 empty gives ONEPIC.
            if (TextUtils.isEmpty(subscribeDetailsBean.Pic1) && TextUtils.isEmpty(subscribeDetailsBean.Pic2) && TextUtils.isEmpty(subscribeDetailsBean.Pic3)) {
                type = BaseHolder.NewsListHolderType.ONEPIC;
            } else if (!TextUtils.isEmpty(subscribeDetailsBean.Pic1) && !TextUtils.isEmpty(subscribeDetailsBean.Pic2) && !TextUtils.isEmpty(subscribeDetailsBean.Pic3)) {
                type = BaseHolder.NewsListHolderType.THREEPIC;
            } else if (!TextUtils.isEmpty(subscribeDetailsBean.Pic1) && TextUtils.isEmpty(subscribeDetailsBean.Pic2) && TextUtils.isEmpty(subscribeDetailsBean.Pic3)) {
                type = BaseHolder.NewsListHolderType.ONEPIC;
            } else {
                type = BaseHolder.NewsListHolderType.ONEPIC;
            }
        }

        return type;
    }

    /**
     * getViewTypeCount is not overridden, so with the default single type ListView may pass either
     * a ProgressBar or an item row into any position; the tag checks below sort them out.
     */
    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View mConvertview = null;
        BaseHolder.NewsListHolderType type = getItemType(position);
        // The loading row reuses a passed-in view only if it carries no item holder.
        if (type == BaseHolder.NewsListHolderType.LOADINGVIEW) {
            // A ProgressBar created here has no tag, while every row from createView carries its
            // holder.
            if (convertview == null || convertview.getTag() != null) {
                convertview = new ProgressBar(context);
            }
            return convertview;
        } else {
            try {
                NoOneThreeHolder holder = null;
                // A view with no holder tag here is a loading ProgressBar, so a new item row is
                // created instead of binding into it.
                if (convertview != null) {
                    holder = (NoOneThreeHolder) convertview.getTag();
                    if (holder == null) {
                        Log.i(TAG, "create view !=null");
                        convertview = createView();
                        holder = (NoOneThreeHolder) convertview.getTag();
                    }
                } else {
                    Log.i(TAG, "create view null");
                    convertview = createView();
                    holder = (NoOneThreeHolder) convertview.getTag();
                }
                SubscribeDetailsBean subscribeDetailsBean = getItem(position);
                // Both sections live in one row, so each case hides the other section to clear
                // what a recycled row showed.
                switch (type) {
                    case ONEPIC:
                        holder.ll_threePic.setVisibility(View.GONE);
                        holder.ll_no_one.setVisibility(View.VISIBLE);
                        holder.tv_one_title.setText(subscribeDetailsBean.SubscribeDetailTitle);
                        // Source and comment-count texts are fixed literals here, not taken from
                        // the bean.
                        holder.tv_one_source.setText("哈哈");
                        holder.tv_one_commentCount.setText("10");
                        holder.tv_one_time.setText(subscribeDetailsBean.PublishTime);
                        // The single image is hidden when Pic1 is empty, which covers the
                        // all-empty case routed to ONEPIC.
                        if (TextUtils.isEmpty(subscribeDetailsBean.Pic1)) {
                            holder.img_one.setVisibility(View.GONE);
                        } else {
                            holder.img_one.setVisibility(View.VISIBLE);
                        }
                        break;
                    case THREEPIC:
                        holder.ll_no_one.setVisibility(View.GONE);
                        holder.ll_threePic.setVisibility(View.VISIBLE);
                        holder.tv_three_title.setText(subscribeDetailsBean.SubscribeDetailTitle);
                        holder.tv_three_source.setText("好吧");
                        holder.tv_three_commentCount.setText("20");
                        holder.tv_three_time.setText(subscribeDetailsBean.PublishTime);
                        break;
                }
                mConvertview = convertview;
            } catch (Exception e) {
                e.printStackTrace();
                Tools.Info("printStackTrace", "getview Exception:" + e.toString());
                mConvertview = null;
                Tools.Info("getView", "return null");
            }


        }
        return mConvertview;
    }
    /**
     * Inflates without a parent and stores the holder as the tag, which getView uses to tell item
     * rows from the loading ProgressBar.
     */
    public View createView() {
        View convertview = inflater.inflate(R.layout.my_news_item_no_one_three_pic, null);
        NoOneThreeHolder holder = new NoOneThreeHolder();
        holder.img_one = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_img);
        holder.img_three_1 = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_img_1);
        holder.img_three_2 = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_img_2);
        holder.img_three_3 = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_img_3);
        holder.tv_one_title = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_tv_title);
        holder.tv_one_source = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_tv_source);
        holder.tv_one_commentCount = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_common);
        holder.tv_one_source = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_tv_source);
        holder.tv_one_time = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_tv_time);
        holder.tv_three_title = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_tv_title);
        holder.tv_three_source = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_tv_source);
        holder.tv_three_time = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_tv_time);
        holder.tv_three_commentCount = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three_tv_comm);
        holder.ll_no_one = convertview.findViewById(R.id.my_news_item_no_one_three_pic_one_layout);
        holder.ll_threePic = convertview.findViewById(R.id.my_news_item_no_one_three_pic_three);
        convertview.setTag(holder);
        return convertview;
    }
    /**
     * Holds the views of both sections so one recycled row can show either type.
     */
    public class NoOneThreeHolder {
        public ImageView img_one;
        public ImageView img_three_1;
        public ImageView img_three_2;
        public ImageView img_three_3;
        public TextView tv_one_title;
        public TextView tv_one_source;
        public TextView tv_one_commentCount;
        public TextView tv_one_time;
        public TextView tv_three_title;
        public TextView tv_three_source;
        public TextView tv_three_commentCount;
        public TextView tv_three_time;
        public RelativeLayout ll_no_one;
        public LinearLayout ll_threePic;

    }
}
