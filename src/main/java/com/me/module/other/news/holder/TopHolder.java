/*
 * Shows a news item in the top-row layout and handles taps on it. createHolder inflates
 * my_new_item_top, and bindData fills the title, source and counts from mData, colouring the title
 * by read state. A row tap opens the news detail screen, marks the item read and recolours the
 * title at once, without a rebind. A tap on the report view opens a TagSelectDialog whose callback
 * posts a refresh NewsEvent for the item. TopHolder_ViewBinding sets the annotated view fields.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.NewsEvent;
import com.me.common.view.TagSelectDialog;
import com.me.common.view.textview.NorvanoTextView;
import com.me.mvvm.ui.activity.NewsDetailAty;

import com.me.common.util.DateUtils;

public class TopHolder extends BaseNewsHolder<NewsEntity> {
    @BindView(R.id.item_upnum)
    TextView itemUpnum;
    @BindView(R.id.my_news_item_three_pic_tv_report)
    NorvanoTextView myNewsItemThreePicTvReport;
    @BindView(R.id.news_coment_count)
    TextView newsCommentCount;
    @BindView(R.id.news_item_source)
    TextView newsItemSource;
    @BindView(R.id.news_item_title)
    TextView newsItemTitle;
    @BindView(R.id.tv_viewcount)
    TextView tvViewCount;
    @BindView(R.id.txt_tag)
    TextView txtTag;
    @BindView(R.id.viewline)
    View viewline;

    public TopHolder(View view) {
        super(view);
    }

    public static TopHolder createHolder(ViewGroup viewGroup) {
        // Inflates with attachToRoot false, so the parent supplies layout params but the list adds
        // the view itself.
        return new TopHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_new_item_top, viewGroup, false));
    }

    /**
     * Unread titles use black_alpha_80 and read ones co_bababa; bindData and onItemClick both call
     * this, so the colour follows the flag after either.
     */
    private void setReadView() {
        if (!mData.getIsRead()) {
            newsItemTitle.setTextColor(mContext.getResources().getColor(R.color.black_alpha_80));
        } else {
            newsItemTitle.setTextColor(mContext.getResources().getColor(R.color.co_bababa));
        }
    }

    @Override
    protected void bindData() {
        setReadView();
        newsItemSource.setBackground(null);
        newsItemSource.setText(mData.getNewsSource());
        newsItemTitle.setText(mData.getNewsTitle());

        // The comment count shows only when it is positive; for example 0 hides the view and 12
        // shows formatCount(12).
        if (mData.getCommentCount() > 0) {
            newsCommentCount.setVisibility(View.VISIBLE);
            newsCommentCount.setText(DateUtils.formatCount(mData.getCommentCount()));
        } else {
            newsCommentCount.setVisibility(View.GONE);
        }

        // The browse count follows the same rule: zero or a negative value hides it.
        if (mData.getBrowseCount() <= 0) {
            tvViewCount.setVisibility(View.GONE);
        } else {
            tvViewCount.setVisibility(View.VISIBLE);
            tvViewCount.setText(DateUtils.formatCount(mData.getBrowseCount()));
        }
    }

    @Override
    public void onItemClick(View view) {
        // Detail is opened with the news id before the item is marked read, so the title turns
        // grey as the new screen starts.
        NewsDetailAty.Companion.start(mContext, mData.getNewsId(), null);
        mData.setIsRead(true);
        setReadView();
    }

    @OnClick(R.id.my_news_item_three_pic_tv_report)
    public void onViewClicked() {
        // The dialog is anchored on the report view; its callback ignores its argument and posts
        // an event only while mData is set.
        new TagSelectDialog(mContext, myNewsItemThreePicTvReport, z -> {
            if (mData != null) {
                NewsEvent.build(mData.getNewsId(), 1, "refresh").postSuccessEvent(1, mData);
            }
        }).show();
    }

    @Override
    public void setLineVisibility(int visibility) {
        // A value of 0 makes the divider INVISIBLE, which keeps its space in the layout; any other
        // value shows it.
        if (visibility == 0) {
            viewline.setVisibility(View.INVISIBLE);
        } else {
            viewline.setVisibility(View.VISIBLE);
        }
    }
}
