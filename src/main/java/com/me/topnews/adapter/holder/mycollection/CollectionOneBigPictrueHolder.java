/*
 * Shows a saved favorite as a row with one large picture spanning nearly the screen width, plus
 * source, title, publish time and comment count. initView sizes the picture and the title once,
 * from the stored screen width. refreshView fills the views from the bound entity and loads the
 * picture through the inherited image loader.
 */
package com.me.topnews.adapter.holder.mycollection;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class CollectionOneBigPictrueHolder extends BaseHolder<FavoriteEntity> {

    private TextView tv_source;
    private ImageView imageView_1;
    private TextView tv_title;
    private String TAG = "OnePictrueHolder";
    OneViewHolder holder = null;
    private TextView tv_titme;
    private TextView tv_copmmon;

    public CollectionOneBigPictrueHolder(Context context) {
        super(context);
        holder = new OneViewHolder();
        setHolderType(4);
    }

    @Override
    public View initView() {
        View view = View.inflate(AppApplication.getApp(), R.layout.my_news_item_one_big_pic, null);
        tv_title = view.findViewById(R.id.my_news_item_one_big_pic_tv_title);
        tv_source = view.findViewById(R.id.my_news_item_one_big_pic_tv_source);
        tv_titme = view.findViewById(R.id.my_news_item_one_big_pic_tv_publishtime);
        tv_copmmon = view.findViewById(R.id.my_news_item_one_big_pic_tv_common);

        imageView_1 = view.findViewById(R.id.my_news_item_one_big_pic_img);

        // The width is the stored ScreenWidth minus 30dp in pixels, and the height is two thirds
        // of that. For example, ScreenWidth 1080 at density 3 gives w = 1080 - 90 = 990 and h =
        // 660.
        int w = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30.0F));
        int h = w * 2 / 3;

        // The cast requires the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams LayoutParams_1 = (RelativeLayout.LayoutParams) imageView_1.getLayoutParams();


        LayoutParams_1.width = w;
        LayoutParams_1.height = h;
        imageView_1.setLayoutParams(LayoutParams_1);

        RelativeLayout.LayoutParams mLapa = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        // The title gets the same width as the picture, so it lines up with it.
        mLapa.width = w;
        tv_title.setLayoutParams(mLapa);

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
            // PublishTime is turned into a string before it is formatted.
            tv_titme.setText(DateTimeHelper.get_feedTime_String("" + data.PublishTime));

            // A null Pic1 clears the image view, so a reused view does not keep its previous
            // picture.
            if (data.Pic1 != null)
                imageLoader.displayImage(data.Pic1, imageView_1, options);
            else
                imageView_1.setImageDrawable(null);
            // Appending "" makes the count a CharSequence; passed as an int, setText would treat
            // it as a resource id.
            tv_copmmon.setText(data.CommentCount + "");

        } catch (Exception e) {
            // A failure is only logged: views set before the exception keep their new values, and
            // the rest keep the previous item's.
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
        }
    }

    @Override
    public void setTitleGray() {
        // Fixed gray (159,159,159); refreshView does not reset it.
        tv_title.setTextColor(Color.rgb(159, 159, 159));
    }

    private class OneViewHolder {
        public OneViewHolder(TextView tv_titme, TextView tv_commentCount, ImageView imageView_1, TextView tv_source, TextView tv_title) {
            this.tv_titme = tv_titme;
            this.tv_commentCount = tv_commentCount;
            this.imageView_1 = imageView_1;
            this.tv_source = tv_source;
            this.tv_title = tv_title;
        }

        public OneViewHolder() {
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
