/*
 * Shows a saved favorite as a row with three equal pictures side by side, plus source, title,
 * publish time and comment count. initView sizes the three images once, from the stored screen
 * width. refreshView fills the texts and loads each non-null picture URL through the inherited
 * image loader, clearing any image whose URL is null.
 */
package com.me.topnews.adapter.holder.mycollection;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class CollectionThreePictrueHolder extends BaseHolder<FavoriteEntity> {

    private TextView tv_source;
    private ImageView imageView_1,imageView_2, imageView_3;
    private TextView tv_title,tv_titme,tv_copmmon;
    private String TAG = "OnePictrueHolder";

    public CollectionThreePictrueHolder(Context context) {
        super(context);
        setHolderType(2);
    }

    @Override
    public View initView() {
        View view = View.inflate(getContext(), R.layout.my_news_item_three_pic, null);
        tv_title = view.findViewById(R.id.my_news_item_three_pic_tv_title);
        tv_source = view.findViewById(R.id.my_news_item_three_pic_tv_source);
        tv_titme = view.findViewById(R.id.my_news_item_three_pic_tv_time);
        tv_copmmon = (TextView) view.findViewById(R.id.my_news_item_three_pic_tv_comm);

        imageView_1 = view.findViewById(R.id.my_news_item_three_pic_img_1);
        imageView_2 = view.findViewById(R.id.my_news_item_three_pic_img_2);
        imageView_3 = view.findViewById(R.id.my_news_item_three_pic_img_3);

        // Each picture gets a third of the stored ScreenWidth minus 30dp, and its height is two
        // thirds of that width. For example, 1080 at density 3 gives 990 / 3 = 330 wide and 220
        // high, with integer division truncating.
        int w = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30.0F);
        w = w / 3;
        int h = w * 2 / 3;

        // ViewGroup.LayoutParams is used, so the images need no particular parent layout type.
        ViewGroup.LayoutParams LayoutParams_1 = imageView_1.getLayoutParams();

        // Recomputes the same expression as w and h, so the first picture ends up the same size as
        // the other two.
        LayoutParams_1.width = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30.0F)) / 3;
        LayoutParams_1.height = LayoutParams_1.width * 2 / 3;
        imageView_1.setLayoutParams(LayoutParams_1);

        ViewGroup.LayoutParams LayoutParams_2 = imageView_2.getLayoutParams();
        LayoutParams_2.width = w;
        LayoutParams_2.height = h;
        imageView_2.setLayoutParams(LayoutParams_2);

        ViewGroup.LayoutParams LayoutParams_3 = imageView_3.getLayoutParams();
        LayoutParams_3.width = w;
        LayoutParams_3.height = h;
        imageView_3.setLayoutParams(LayoutParams_3);
        // The one-argument setTextSize reads the value in sp.
        tv_title.setTextSize(SystemUtil.getMainNewsListTitleSize());


        return view;
    }

    @Override
    public void refreshView() {
        try {

            FavoriteEntity data = (FavoriteEntity) getDate();

            tv_source.setText(data.NewsSource);
            tv_title.setText(data.NewsTitle);
            // PublishTime is passed to the feed-time formatter directly, without conversion.
            tv_titme.setText(DateTimeHelper.get_feedTime_String(data.PublishTime));


            // Each picture URL is checked on its own. A null one clears that view, so it does not
            // keep what it held before.
            if (data.Pic1 != null)
                imageLoader.displayImage(data.Pic1, imageView_1, options);
            else
                imageView_1.setImageDrawable(null);

            if (data.Pic2 != null)
                imageLoader.displayImage(data.Pic2, imageView_2, options);
            else
                imageView_2.setImageDrawable(null);

            if (data.Pic3 != null)
                imageLoader.displayImage(data.Pic3, imageView_3, options);
            else
                imageView_3.setImageDrawable(null);

            // Appending "" turns the count into text; as an int, setText would take it as a
            // resource id.
            tv_copmmon.setText(data.CommentCount + "");

        } catch (Exception e) {
            // Failures are only logged: views set before the exception keep their new values, and
            // later ones keep the previous item's.
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
        }
    }

    @Override
    public void setTitleGray() {
        // Fixed gray (159,159,159); refreshView does not reset it.
        tv_title.setTextColor(Color.rgb(159, 159, 159));
    }

    private class ViewHolder {
        public ViewHolder(TextView tv_titme, TextView tv_commentCount, ImageView imageView_1, TextView tv_source, TextView tv_title) {
            this.tv_titme = tv_titme;
            this.tv_commentCount = tv_commentCount;
            this.imageView_1 = imageView_1;
            this.tv_source = tv_source;
            this.tv_title = tv_title;
        }

        public ViewHolder() {
            super();
        }

        public TextView tv_titme;
        public TextView tv_commentCount;
        public ImageView imageView_1;
        public ImageView imageView_2;
        public ImageView imageView_3;
        public TextView tv_source;
        public TextView tv_title;
    }

}
