/*
 * Shows a saved favorite with one small square thumbnail next to its title, a source label and the
 * save time, plus a delete control for edit mode. initView builds and sizes the row and, on the
 * collection screen, wires the control to that screen's listener. refreshView chooses the title
 * and label by the entity's Type, loads the thumbnail and tags the control with the entity.
 * getRadioButton can also look the control up lazily from rootView, so setEditVisibale and
 * refreshView still reach it while the field is null.
 */
package com.me.topnews.adapter.holder.mycollection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MyCollectionNews;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class CollectionOnePictrueHolder extends BaseHolder<FavoriteEntity> {

    private TextView tv_source;
    private ImageView imageView_1;
    private TextView tv_title;
    private String TAG = "CollectionOnePictrueHolder";
    ViewHolder holder = null;
    private TextView tv_titme;
    private TextView radioButton = null;

    public CollectionOnePictrueHolder(Context context) {
        super(context);
        holder = new ViewHolder();
        setHolderType(1);
    }

    @Override
    public void setEditVisibale(boolean visibale) {
        // A null field is filled from rootView by getRadioButton, which needs the row view to
        // exist.
        if (radioButton == null) {
            radioButton = getRadioButton();
        }
        if (visibale) {
            radioButton.setVisibility(View.VISIBLE);
        } else {
            radioButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getContext(), R.layout.collection_type_item_one_pic, null);
        tv_title = view.findViewById(R.id.collection_type_item_one_pic_tv_title);
        tv_source = view.findViewById(R.id.collection_type_item_one_pic_tv_source);
        tv_titme = view.findViewById(R.id.collection_type_item_one_pic_tv_time);
        imageView_1 = view.findViewById(R.id.collection_type_item_one_pic_img);
        radioButton = view.findViewById(R.id.collection_type_item_one_pic_bt_delete);


        // Side of the square thumbnail: the stored ScreenWidth minus 30dp, a third of that, then
        // two thirds of the result, with each step truncating. For example, 1080 with 30dp = 90 px
        // gives 990, then 330, then 220, so the image is 220×220.
        int w = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
        int h = (w - DataTools.dip2px(AppApplication.getApp(), 30.0F));
        h = h / 3;
        h = (h * 2) / 3;

        RelativeLayout.LayoutParams LayoutParams_1 = (RelativeLayout.LayoutParams) imageView_1.getLayoutParams();

        // Width and height both take h, which makes the thumbnail square.
        LayoutParams_1.width = h;
        LayoutParams_1.height = h;
        imageView_1.setLayoutParams(LayoutParams_1);


        Activity mActivity = BaseActivity.getActivity();
        // The delete control gets a click listener only on MyCollectionNews.
        if (mActivity instanceof MyCollectionNews) {
            radioButton.setOnClickListener(((MyCollectionNews) mActivity).getEditButtonCLickListener());
        }
        // The size is applied in raw pixels.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemUtil.getMainNewsListTitleSize());
        return view;
    }

    @Override
    public void refreshView() {
        try {

            FavoriteEntity data = (FavoriteEntity) getDate();


            // Same Type mapping as the text-only collection row. For example, a joke with an empty
            // NewsTitle shows NewsContent parsed as HTML, and unknown types use the news title and
            // label.
            if (data.Type == Constants.TYPENEWS) {
                tv_title.setText(data.NewsTitle);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string._top_news));
            } else if (data.Type == Constants.TYPEJOKE) {
                if (TextUtils.isEmpty(data.NewsTitle))
                    tv_title.setText(Html.fromHtml(data.NewsContent));
                else
                    tv_title.setText(data.NewsTitle);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string.collection_source_jokes));

            } else if (data.Type == Constants.TYPEPICTRUENEWS) {
                tv_title.setText(data.NewsContent);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string.collection_source_funpic));
            } else if (data.Type == Constants.TYPEEVENT) {
                tv_title.setText(data.NewsTitle);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string.activity_events_title));
            } else if (data.Type == Constants.TYPEVIDEO) {//视频
                tv_title.setText(data.NewsTitle);
                tv_source.setText(R.string.Video_name);
            } else {
                tv_title.setText(data.NewsTitle);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string._top_news));
            }
            // Formatted with the argument 2, as in the text-only collection row.
            tv_titme.setText(DateTimeHelper.getCollecionTime(data.PublishTime, 2));

            // A null Pic1 clears the image view, so a reused view does not keep its previous bitmap.
            if (data.Pic1 != null) {
                // The small-picture option set is used here rather than the inherited options.
                imageLoader.displayImage(data.Pic1, imageView_1, ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
            } else {
                imageView_1.setImageDrawable(null);
            }
            // Going through getRadioButton rather than the field lets the control be found even if
            // the field was never set. The entity stored under View_tag_key lets a listener on the
            // control read which favorite this row shows.
            getRadioButton().setTag(R.string.View_tag_key, data);
        } catch (Exception e) {
            // Failures are logged and the row is cleared, so no values from an earlier item remain.
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
            tv_title.setText("");
            tv_source.setText("");
            tv_titme.setText("");
            // The thumbnail is also cleared on failure, along with the texts.
            imageView_1.setImageDrawable(null);
            getRadioButton().setTag(R.string.View_tag_key, getDate());
        }
    }

    /**
     * Returns the cached delete control, looking it up in rootView only when the field is null;
     * later calls reuse the cached view.
     */
    private TextView getRadioButton() {
        if (radioButton == null) {
            radioButton = rootView.findViewById(R.id.collection_type_item_one_pic_bt_delete);
        }
        return radioButton;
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
        public TextView tv_source;
        public TextView tv_title;
    }

}
