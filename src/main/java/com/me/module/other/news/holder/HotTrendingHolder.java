/*
 * Renders a trending news card whose layout depends on the entity's visual style: a two-item
 * preview, a title with a description, or a plain banner with an unread-count badge. bindData
 * rebuilds the card on every bind, placing a fresh background ImageView under a freshly inflated
 * content view inside the container. It loads a remote background picture only on the plain-banner
 * path. Tapping the card logs an analytics event by style and opens the entity through
 * NewsNavigator with the holder's page type, while each preview item in the two-item layout opens
 * its own entity.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norvano.ad.widget.rclayout.RCImageView;
import com.norvano.ad.widget.rclayout.RCRelativeLayout;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;

import analytics.AnalyticsTracker;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import db.DensityUtils;
import utils.LogUtils;

import java.util.List;

import timeformat.TimeFormatter;
import navigation.NewsNavigator;

public class HotTrendingHolder extends BaseNewsHolder<NewsEntity> {
    /**
     * Page type passed to NewsNavigator on card taps. It starts at 2 until setPageType replaces
     * it.
     */
    private int pageType = 2;
    private static final int VISUAL_STYLE1 = 1;//纯图
    private static final int VISUAL_STYLE2 = 2;//双图双文
    //有描述样式
    private static final int VISUAL_STYLE3 = 3;

    @BindView(R.id.item_hot_news_layout)
    RCRelativeLayout mLayoutContainer;
    /**
     * Not bound from the layout: bindData creates a new one on every bind and adds it as the
     * container's bottom child.
     */
    ImageView mBgImageView;
    @BindView(R.id.line)
    View line;

    private HotTrendingHolder(View itemView, boolean isAutoPlay) {
        super(itemView);
    }


    public static HotTrendingHolder createHolder(ViewGroup container, boolean isAutoPlay) {
        return new HotTrendingHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_hot_trending, container, false), isAutoPlay);
    }

    /**
     * Plain banner content. The badge shows "+" followed by the unread count, so a count of 5
     * reads "+5". A null, zero or negative count hides the badge with GONE, which frees its space.
     */
    private ViewGroup showTrendingView() {
        ViewGroup vg = (ViewGroup) View.inflate(mContext, R.layout.item_hot_trending_common, null);
        TextView tvContent = vg.findViewById(R.id.tv_content);
        if(mData.getUnReadCount() != null &&
                mData.getUnReadCount() > 0){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("+"+mData.getUnReadCount());
        }else{
            tvContent.setVisibility(View.GONE);
        }

        return vg;
    }

    /**
     * Description layout, with the entity title above its news content text. bindData takes this
     * path only when the content is not null.
     */
    private ViewGroup showTrendingWithDesView() {
        ViewGroup vg = (ViewGroup) View.inflate(mContext, R.layout.item_hot_trending_common_withdes, null);
        TextView titleText = vg.findViewById(R.id.title);
        TextView tvDes = vg.findViewById(R.id.tv_des);
        titleText.setText(mData.getNewsTitle());
        tvDes.setText(mData.getNewsContent());
        HomeFirstFrg homeFirstFrg = new HomeFirstFrg();
        return vg;
    }

    /**
     * Preview layout for at most the first two detail items; any further items are not shown. Each
     * bind inflates a new view, so the visibility set here starts from the layout's defaults
     * rather than from an earlier entity.
     */
    private ViewGroup showTrendingWithTwoNewsView(){
        ViewGroup vg = (ViewGroup) View.inflate(mContext, R.layout.item_hot_trending_common_withtwonews, null);
        TextView titleText = vg.findViewById(R.id.title);
        TextView newsTitleText1 = vg.findViewById(R.id.news_title1);
        TextView newsTitleText2 = vg.findViewById(R.id.news_title2);
        TextView like1 = vg.findViewById(R.id.like1);
        TextView like2 = vg.findViewById(R.id.like2);
        TextView view1 = vg.findViewById(R.id.view1);
        TextView view2 = vg.findViewById(R.id.view2);
        TextView comment1 = vg.findViewById(R.id.comment1);
        TextView comment2 = vg.findViewById(R.id.comment2);
        RCImageView rcImageView1 = vg.findViewById(R.id.iv1);
        RCImageView rcImageView2 = vg.findViewById(R.id.iv2);
        TextView tvSource1 = vg.findViewById(R.id.tv_source1);
        TextView tvSource2 = vg.findViewById(R.id.tv_source2);
        RCRelativeLayout layout1 = vg.findViewById(R.id.layout1);
        RCRelativeLayout layout2 = vg.findViewById(R.id.layout2);
        NorvanoTextView tvTime1 = vg.findViewById(R.id.tv_time1);
        NorvanoTextView tvTime2 = vg.findViewById(R.id.tv_time2);
        ImageView ivPlay1 = vg.findViewById(R.id.iv_play1);
        ImageView ivPlay2 = vg.findViewById(R.id.iv_play2);
        titleText.setText(mData.getNewsTitle());
        titleText.setLineSpacing(1, 1);
        List<NewsEntity> data = mData.getContentDetailList();
        // A null or empty list hides both item slots and leaves only the group title.
        if(data == null || data.isEmpty()){
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }else{
            if(data.size() > 0) {
                NewsEntity newsEntity = data.get(0);
                // An item with a picture shows it in the rounded image view and hides the source
                // text; without a picture, the source name takes the image's place. Article type
                // 512 also shows the formatted video duration and a play icon.
                if (newsEntity.getPic1() != null) {
                    if(newsEntity.getArticleType() == 512){
                        //视频
                        tvTime1.setText(TimeFormatter.formatDuration(newsEntity.getVideoTime()));
                        tvTime1.setVisibility(View.VISIBLE);
                        ivPlay1.setVisibility(View.VISIBLE);
                    }
                    rcImageView1.setVisibility(View.VISIBLE);
                    //图文或者视频
                    ImageLoader.getInstance(mContext).loadImageWithResource(mContext,
                            newsEntity.getPic1(),
                            rcImageView1,
                            R.drawable.icon_news_icon1);
                    tvSource1.setVisibility(View.GONE);
                } else {
                    tvSource1.setText(newsEntity.getNewsSource());
                    tvSource1.setVisibility(View.VISIBLE);
                    rcImageView1.setVisibility(View.GONE);
                }
                newsTitleText1.setText(newsEntity.getNewsTitle());
                newsTitleText1.setLineSpacing(1, 1);
                // Concatenating with an empty string turns the counts into text, because a bare
                // number passed to setText would be read as a string resource id.
                like1.setText(""+newsEntity.getUpCount());
                view1.setText(""+newsEntity.getBrowseCount());
                comment1.setText(""+newsEntity.getCommentCount());
                layout1.setVisibility(View.VISIBLE);
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the tapped preview item itself, always with the fixed arguments 2
                        // and 0 rather than the holder's pageType field.
                        NewsNavigator.openNews(mContext,2,0,newsEntity);
                    }
                });

            }
            // Same binding as the first slot, applied to the second item and the second slot's
            // views.
            if(data.size() > 1) {
                NewsEntity newsEntity = data.get(1);
                if (newsEntity.getPic1() != null) {
                    if(newsEntity.getArticleType() == 512){
                        //视频
                        tvTime2.setText(TimeFormatter.formatDuration(newsEntity.getVideoTime()));
                        tvTime2.setVisibility(View.VISIBLE);
                        ivPlay2.setVisibility(View.VISIBLE);
                    }
                    rcImageView2.setVisibility(View.VISIBLE);
                    //图文或者视频
                    ImageLoader.getInstance(mContext).loadImageWithResource(mContext,
                            newsEntity.getPic1(),
                            rcImageView2,
                            R.drawable.icon_news_icon1);
                    tvSource2.setVisibility(View.GONE);
                } else {
                    tvSource2.setText(newsEntity.getNewsSource());
                    tvSource2.setVisibility(View.VISIBLE);
                    rcImageView2.setVisibility(View.GONE);
                }
                newsTitleText2.setText(newsEntity.getNewsTitle());
                newsTitleText2.setLineSpacing(1, 1);
                like2.setText(""+newsEntity.getUpCount());
                view2.setText(""+newsEntity.getBrowseCount());
                comment2.setText(""+newsEntity.getCommentCount());
                layout2.setVisibility(View.VISIBLE);
                layout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsNavigator.openNews(mContext,2,0,newsEntity);
                    }
                });
            }
        }
        return vg;
    }

    @Override
    protected void bindData() {
        // A null entity leaves the previous card in place.
        if(mData == null) return;
        ViewGroup viewGroup = null;
        // A null visual style counts as 0, which matches no named style and so falls through to
        // the plain banner.
        int visualStyle = 0;
        if(mData.getVisualStyle()!=null) {
            visualStyle = mData.getVisualStyle();
        }
        // A 16:9 banner height taken from the display width and truncated to int: a
        // 1080-pixel-wide display gives 1080 * 9 / 16 = 607 pixels.
        int height = (int) (UiUtils.getDisplayWidth() * 9.0 / 16);
        mBgImageView = new ImageView(mContext);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBgImageView.setImageResource(R.mipmap.img_home_trendingbg);

        // The two-item style needs a non-empty detail list. Its background is 300dp tall, or 205dp
        // when the list holds exactly one item and only one preview slot is filled.
        if(visualStyle == VISUAL_STYLE2 &&
                mData.getContentDetailList() != null &&
                mData.getContentDetailList().size() > 0){
            //双图双文的样式
            viewGroup = showTrendingWithTwoNewsView();
            int height2 = DensityUtils.dpToPx(mContext,300);
            if(mData.getContentDetailList().size() == 1){
                height2 = DensityUtils.dpToPx(mContext,205);
            }
            //双图双文有两个图片
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height2);
            mBgImageView.setLayoutParams(params);
        }else if(visualStyle == VISUAL_STYLE3 &&
                mData.getNewsContent() != null){
            //有描述的
            int height3 = DensityUtils.dpToPx(mContext,190);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height3);
            mBgImageView.setLayoutParams(params);
            viewGroup = showTrendingWithDesView();
        }else{
            //其他
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every other case, including style 2 with no items and style 3 with null content,
            // uses the 16:9 height computed above.
            params.height = height;
            mBgImageView.setLayoutParams(params);
            viewGroup = showTrendingView();
        }

        // Clearing first matters because the holder is reused; without it, each bind would stack
        // new views on the old ones. The background is added before the content, so it draws
        // underneath.
        mLayoutContainer.removeAllViews();
        mLayoutContainer.addView(mBgImageView);
        if (null != viewGroup) {
            mLayoutContainer.addView(viewGroup);
        }

        //双图双文和显示描述样式的不加载背景图片
        if(visualStyle == VISUAL_STYLE2 &&
                mData.getContentDetailList() != null &&
                mData.getContentDetailList().size() > 0 ||
                (visualStyle == VISUAL_STYLE3 && mData.getNewsContent() != null)){
            return;
        }

        // Copied into locals so that the asynchronous callbacks keep this bind's style and
        // ImageView even if a later bind replaces mBgImageView.
        int finalVisualStyle = visualStyle;
        ImageView bgImageView = mBgImageView;
        ImageLoader.getInstance(mContext).loadBitmap(
                mContext,
                mData.getPic1(),
                R.mipmap.img_home_trendingbg,
                null,
                new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When the request is cleared, the view switches to the placeholder so it
                        // no longer holds the released drawable.
                        bgImageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        LogUtils.log(this, "onLoadFailed");
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The dedicated layouts return earlier, so this tint runs only when style
                        // 2 or 3 fell back to the banner for lack of data. It darkens the picture
                        // by multiplying it with the black_60 color.
                        if(finalVisualStyle == VISUAL_STYLE2 || finalVisualStyle == VISUAL_STYLE3) {
                            bgImageView.setImageTintList(ColorStateList.valueOf(mContext.getApplicationContext().getResources().getColor(R.color.black_60)));
                            bgImageView.setImageTintMode(PorterDuff.Mode.MULTIPLY);
                        }
                        bgImageView.setImageDrawable(resource);
                    }
                }
        );
    }

    @Override
    public void onItemClick(View view) {
        // Styles 2 and 3 have their own analytics labels. Every other value, a null style
        // included, is reported as style 1.
        int visualStyle = 0;
        if(mData.getVisualStyle() != null) {
            visualStyle = mData.getVisualStyle();
        }
        if(visualStyle == VISUAL_STYLE2){
            AnalyticsTracker.getInstance().trackEvent("News Page","Item Select", "trending_visualstyle2_click");
        }else if(visualStyle == VISUAL_STYLE3){
            AnalyticsTracker.getInstance().trackEvent("News Page","Item Select", "trending_visualstyle3_click");
        }else{
            AnalyticsTracker.getInstance().trackEvent("News Page","Item Select", "trending_visualstyle1_click");
        }
        // Navigation here uses this holder's pageType field, which defaults to 2, unlike the taps
        // on preview items.
        NewsNavigator.openNews(view.getContext(), pageType, 0, mData);
    }

    @Override
    public void setLineVisibility(int visibility) {
        // A value of 0 hides the divider with INVISIBLE, which keeps its space; any other value
        // shows it.
        if(visibility == 0) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setPageType(int pageType) {
        // Stored for onItemClick; bindData does not read it.
        this.pageType = pageType;
    }
}
