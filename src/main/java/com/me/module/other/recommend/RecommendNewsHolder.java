/*
 * Renders one recommended-article row. bindData copies the entity's read state, source, counts,
 * video duration, title and image onto the views, and hides each count that is not positive. The
 * report icon opens a tag dialog; choosing a tag hides the row and posts a refresh event that
 * carries the entity. Tapping the row logs an analytics event named after the row's slot, then
 * opens the article detail. The slot is set at creation and can be changed later through setIndex,
 * so a reused holder reports its current position.
 */
package com.me.module.other.recommend;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.ImageLoader;
import com.me.common.view.TagSelectDialog;
import com.me.module.other.news.holder.BaseNewsHolder;

import analytics.AnalyticsTracker;

import com.me.common.util.DateUtils;

import timeformat.TimeFormatter;

import navigation.NewsNavigator;

public class RecommendNewsHolder extends BaseNewsHolder<NewsEntity> {

    @BindView(R.id.layout_one_pic)
    ConstraintLayout layout_one_pic;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.tv_report)
    ImageView tv_report;
    @BindView(R.id.tv_viewCount)
    TextView mTvViewCount;
    @BindView(R.id.tv_upNum)
    TextView tv_upNum;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.videoFlag)
    View videoFlag;
    @BindView(R.id.tv_videotime)
    TextView tv_videotime;
    /**
     * Zero-based slot of this row among the recommendations; onItemClick uses it only to choose
     * the analytics event name.
     */
    private int index;

    private RecommendNewsHolder(View parent, int index) {
        super(parent);
        this.index = index;
    }

    /**
     * Inflates the row layout with attachToRoot false, which leaves attaching the view to the
     * list.
     */
    public static RecommendNewsHolder createHolder(ViewGroup root, int index) {
        return new RecommendNewsHolder(LayoutInflater.from(root.getContext()).inflate(R.layout.holder_recommeed_news, root, false), index);
    }

    @Override
    protected void initView() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData() {
        layout_one_pic.setVisibility(View.VISIBLE);
        // The title color is set on every bind, so a reused view does not keep the read color for
        // an unread item.
        if (!mData.getIsRead()) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.text_news_detail));
        } else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.text_item_read));
        }
        source.setText(mData.getNewsSource());
        // Each count view shows only for a value above zero and is otherwise set to GONE, so a
        // recycled row never keeps a stale number.
        if (mData.getUpCount() > 0) {
            tv_upNum.setVisibility(View.VISIBLE);
            tv_upNum.setText(DateUtils.formatCount(mData.getUpCount()));
        } else {
            tv_upNum.setVisibility(View.GONE);
        }
        if (mData.getBrowseCount() > 0) {
            mTvViewCount.setVisibility(View.VISIBLE);
            mTvViewCount.setText(DateUtils.formatCount(mData.getBrowseCount()));
        } else {
            mTvViewCount.setVisibility(View.GONE);
        }
        if (mData.getCommentCount() > 0) {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText(DateUtils.formatCount(mData.getCommentCount()));
        } else {
            commentCount.setVisibility(View.GONE);
        }
        // Type 512 is handled as video here: the flag and formatted duration show only for it, and
        // onItemClick logs it under the video event.
        if (mData.getArticleType() == 512) {
            videoFlag.setVisibility(View.VISIBLE);
            tv_videotime.setVisibility(View.VISIBLE);
            tv_videotime.setText(TimeFormatter.formatDuration(mData.getVideoTime()));
        } else {
            tv_videotime.setVisibility(View.GONE);
            videoFlag.setVisibility(View.GONE);
        }
        tv_title.setText(mData.getNewsTitle());
        tv_title.setLineSpacing(1.0f, 1.0f);
        // Loads pic1 with a transform and uses default_cut_left as the placeholder.
        ImageLoader.getInstance().loadImageWithTransform(mContext, mData.getPic1(), imageView, R.drawable.default_cut_left);
    }


    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        new TagSelectDialog(mContext, tv_report, tagType -> {
            if (mData != null) {
                // The row is hidden at once, before listeners of the posted event run.
                layout_one_pic.setVisibility(View.GONE);
                NewsEvent
                        .build(mData.getNewsId(), 1, "refresh")
                        .postSuccessEvent(1, mData);
            }
        }).show();
    }

    @Override
    public void onItemClick(View view) {
        String eventName;
        // Indexes 0 to 3 get their own names; any other value, negative ones included, falls to
        // the fifth-article name.
        switch (index) {
            case 0:
                eventName = "1st Recommended Article";
                break;
            case 1:
                eventName = "2nd Recommended Article";
                break;
            case 2:
                eventName = "3rd Recommended Article";
                break;
            case 3:
                eventName = "4th Recommended Article";
                break;
            default:
                eventName = "5th Recommended Article";
                break;
        }
        if (mData.getArticleType() == 512) {
            AnalyticsTracker.getInstance().logEvent("Video Detail", "Video Detail", eventName);
        } else {
            AnalyticsTracker.getInstance().logEvent("News detail", "News detail", eventName);
        }
        NewsNavigator.openNewsDetail(mContext, 12, 0, mData);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
