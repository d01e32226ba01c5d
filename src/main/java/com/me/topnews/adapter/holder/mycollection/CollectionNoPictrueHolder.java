/*
 * Shows a saved favorite that has no picture as a text row: a title, a source label and the save
 * time, plus a delete control that an edit mode can show or hide. initView builds the row and, on
 * the collection screen, hooks the delete control to that screen's listener. refreshView picks the
 * title and label from the entity's Type and tags the control with the entity.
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
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MyCollectionNews;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class CollectionNoPictrueHolder extends BaseHolder<FavoriteEntity> {

    private TextView tv_source;
    private TextView tv_title;
    private String TAG = "CollectionNoPictrueHolder";
    ViewHolder holder = null;
    private TextView tv_titme;
    private TextView radioButton;

    public CollectionNoPictrueHolder(Context context) {
        super(context);
        holder = new ViewHolder();
        setHolderType(0);
    }

    @Override
    public void setEditVisibale(boolean visibale) {
        if (radioButton != null) {
            if (visibale)
                radioButton.setVisibility(View.VISIBLE);
            else
                radioButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getContext(), R.layout.collection_type_item_no_pic, null);
        tv_title = view.findViewById(R.id.collection_type_item_no_pic_tv_title);
        tv_source = view.findViewById(R.id.collection_type_item_no_pic_tv_source);
        tv_titme = view.findViewById(R.id.collection_type_item_no_pic_tv_time);
        radioButton = view.findViewById(R.id.collection_type_item_no_pic_bt_delete);
        Activity mActivity = BaseActivity.getActivity();
        // The delete listener is attached only when the current activity is MyCollectionNews;
        // elsewhere the control gets no click listener.
        if (mActivity instanceof MyCollectionNews) {
            radioButton.setOnClickListener(((MyCollectionNews) mActivity).getEditButtonCLickListener());
        }
        // The size is applied in raw pixels, as returned by SystemUtil.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemUtil.getMainNewsListTitleSize());
        return view;
    }

    @Override
    public void refreshView() {
        try {

            FavoriteEntity data = (FavoriteEntity) getDate();

            // Type decides both texts. For example, a joke with an empty NewsTitle shows
            // NewsContent parsed as HTML, and picture news always uses NewsContent as its title.
            // Any type not listed falls through to the news title and label.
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
                // setText with a resource id resolves the string itself, while the other branches
                // look the string up first.
                tv_source.setText(R.string.Video_name);
            } else {
                tv_title.setText(data.NewsTitle);
                tv_source.setText(AppApplication.getApp().getResources().getString(R.string._top_news));
            }

            // Same formatter and argument as the one-picture collection row, so both rows show the
            // time the same way.
            tv_titme.setText(DateTimeHelper.getCollecionTime(data.PublishTime, 2));

            // The entity is stored under the View_tag_key tag, so a listener on the delete control
            // can read which favorite this row shows.
            radioButton.setTag(R.string.View_tag_key, data);

        } catch (Exception e) {
            // Failures are logged and the row is cleared, so no values from an earlier item remain.
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
            tv_title.setText("");
            tv_source.setText("");
            tv_titme.setText("");
            // The tag is still set on failure, keeping the control tied to the current data.
            radioButton.setTag(R.string.View_tag_key, getDate());
        }
    }

    @Override
    public void setTitleGray() {
        // Fixed gray (159,159,159) for the title; nothing here restores the earlier color, so a
        // reused row stays gray until another call changes it.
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
