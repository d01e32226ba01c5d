/*
 * Binds one news entity to a single-image list card: title, source, tag badge and like, comment
 * and view counts. bindData fills the views, loads the image only when it has changed, and colours
 * the title by read state through setReadView. A tap opens the detail screen, logs analytics, and
 * marks the entity read right away. The report icon opens TagSelectDialog, and when that dialog is
 * dismissed a refresh event is posted for the item.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.ImageLoader;
import com.me.common.view.TagSelectDialog;
import com.me.mvvm.ui.activity.NewsDetailAty;

import app.category.CategoryIds;

import analytics.AnalyticsTracker;

import com.me.common.util.DateUtils;

/**
 * 一张图的
 */
public class OnePictureHolder extends BaseNewsHolder<NewsEntity> {
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.commentcount)
    TextView commentCount;
    @BindView(R.id.item_upnum)
    TextView item_upnum;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * 阅读量
     */
    @BindView(R.id.tv_view_count)
    TextView mTvViewCount;
    @BindView(R.id.tv_report)
    ImageView tv_report;
    @BindView(R.id.view1)
    View view1;
    /**
     * URL of the image last requested into imageView, used to skip reloading the same picture on
     * rebind.
     */
    private String url;

    public static OnePictureHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onepicture_new, parent, false);
        return new OnePictureHolder(view);
    }

    /**
     * Chooses which analytics labels onItemClick logs; 2 means the home page.
     */
    private int pageType = 2;

    private OnePictureHolder(View view) {
        super(view);
    }

    @Override
    protected void initView() {
        tv_title.setLineSpacing(4f, 1f);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData() {
        setReadView();
        source.setText(mData.getNewsSource());
        // Likes, comments and views are each hidden when zero or negative, and otherwise shown
        // formatted by DateUtils.formatCount.
        if (mData.getUpCount() > 0) {
            item_upnum.setVisibility(View.VISIBLE);
            item_upnum.setText(DateUtils.formatCount(mData.getUpCount()));
        } else {
            item_upnum.setVisibility(View.GONE);
        }
        if (mData.getCommentCount() <= 0) {
            commentCount.setVisibility(View.GONE);
        } else {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText(DateUtils.formatCount(mData.getCommentCount()));
        }

        if (mData.getBrowseCount() <= 0) {
            mTvViewCount.setVisibility(View.GONE);
        } else {
            mTvViewCount.setVisibility(View.VISIBLE);
            mTvViewCount.setText(DateUtils.formatCount(mData.getBrowseCount()));
        }

        tv_title.setText(mData.getNewsTitle());

        // Reloads only when nothing has been requested yet, the view does not hold a loaded
        // bitmap, or the entity's image URL has changed.
        if (url == null || imageView.getDrawable() == null || !((imageView.getDrawable()) instanceof BitmapDrawable) || !url.equals(mData.getPic1())) {
            ImageLoader.getInstance().loadImageWithResource(mContext, mData.getPic1(), imageView, R.drawable.home_default_img);
            url = mData.getPic1();
        }
        // getTags returns an Integer, so the null check must come first; comparing a null with ==
        // 1 would throw when unboxed.
        if (mData.getTags() != null && mData.getTags() == 1) {
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View itemView) {
        if (pageType == 2) {
            NewsDetailAty.Companion.start(this.mContext, mData.getNewsId(), null);
            AnalyticsTracker.getInstance().logEvent("Home", "News detail",
                    "Star");
            AnalyticsTracker.getInstance().logEvent("Home", "Home Event", "Home Article Click");
        } else {
            NewsDetailAty.Companion.start(this.mContext, mData.getNewsId(), null);
            // Outside the home page, events are labelled with the channel name that
            // CategoryIds.idToName derives from the entity's channel id.
            AnalyticsTracker.getInstance().logEvent(CategoryIds.idToName(mData.getChannelId()), "News detail",
                    "Star");
            AnalyticsTracker.getInstance().logEvent(CategoryIds.idToName(mData.getChannelId()), "News detail",
                    CategoryIds.idToName(mData.getChannelId()) + " Channel Article Click");
        }

        // Marks the entity read and recolours the title immediately, without waiting for a rebind.
        mData.setIsRead(true);
        setReadView();
    }

    public void hideReport() {
        tv_report.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        new TagSelectDialog(mContext, tv_report, new TagSelectDialog.DismissCallback() {
            @Override
            public void onDismissed(boolean isSuccess) {
                // The dialog can close after the holder has been recycled or cleared, so mData is
                // checked first; the event carries the news id and entity with a "refresh" tag.
                if (mData != null) {
                    NewsEvent.build(mData.getNewsId(), 1, "refresh").postSuccessEvent(1, mData);
                }
            }
        }).show();
    }

    private void setReadView() {
        if (!mData.getIsRead()) {//未读，就变成黑色
            tv_title.setTextColor(mContext.getResources().getColor(R.color.black_text));
        } else {//灰色
            tv_title.setTextColor(mContext.getResources().getColor(R.color.gray_4d4d4d));
        }
    }

    @Override
    public void setLineVisibility(int lineVisibility) {
        // A value of 0 hides the divider but keeps its space, and any other value shows it.
        if (lineVisibility == 0) {
            view1.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }
    }
}
