/*
 * Binds one media news item into one of two layouts: a single small-picture row, or a block
 * showing either one large picture or three thumbnails. setData picks the layout from the
 * large-picture flag and the image count, switches the containers' visibility, then calls
 * setOneSmall or setThree. setThree sizes the three image views and then lets setFrame decide
 * which of them show and how big the first one is. Both fill paths hide zero counters and set a
 * click that opens the matching detail screen.
 */
package com.me.module.main.discover.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldavex.norvano.R;
import com.daldavex.norvano.databinding.LayoutMediaNewsItemBinding;
import com.me.common.activity.BaseAty;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.module.main.discover.bean.MediaNewsBean;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.DensityUtils;

import me.norvano.cpframe.ui.ActivityTracker;

public class MediaNewsViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final LayoutMediaNewsItemBinding mBinding;

    public MediaNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * The number of pictures to show is 1 for a large picture, 3 when any images exist, and 0
     * otherwise. A count of 2 never arises, so the second and third views show only for 3.
     */
    private void setFrame(MediaNewsBean news) {

        int count = 0;
        if (news.isLargePic()) {
            count = 1;
        } else if (news.getImages() != null && news.getImages().length != 0) {
            count = 3;
        }

        mBinding.mediaItemThreePicImg2.setVisibility(count < 2 ? View.GONE : View.VISIBLE);
        mBinding.mediaItemThreePicImg3.setVisibility(count < 2 ? View.GONE : View.VISIBLE);
        mBinding.mediaItemThreeSource.setVisibility(View.VISIBLE);

        if (count < 1) {
            mBinding.mediaItemThreePicImg.setVisibility(View.GONE);
        } else if (count > 1) {
            mBinding.mediaItemThreePicImg.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreePicImg.getLayoutParams().width = mBinding.mediaItemThreePicImg2.getLayoutParams().width;
            mBinding.mediaItemThreePicImg.getLayoutParams().height = mBinding.mediaItemThreePicImg2.getLayoutParams().height;
        } else {
            // A large picture spans the screen width minus 32dp at 16:9. For example, on a 1080px
            // screen where 32dp comes to 96px, it is 984 wide and 984*9/16 = 553 high after
            // integer division.
            int width = UiUtils.screenWidthFor(mContext) - DensityUtils.dp2px(mContext, 32);
            int height = width * 9 / 16;
            mBinding.mediaItemThreePicImg.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreePicImg.getLayoutParams().width = width;
            mBinding.mediaItemThreePicImg.getLayoutParams().height = height;
        }
    }

    /**
     * Every branch sets all four containers both ways, because the view may be recycled from an
     * item that used the other layout. The small layout is chosen only for a non-large item with 0
     * to 2 images. A non-large item whose image array is null, or has 3 or more entries, goes to
     * setThree, where setFrame hides every picture when the array is null.
     */
    public void setData(MediaNewsBean news) {
        if (news.isLargePic()) {
            mBinding.mediaLayoutItemOne.setVisibility(View.GONE);
            mBinding.mediaLayoutItemBottomLine.setVisibility(View.GONE);
            mBinding.mediaItemThreeLayout.setVisibility(View.VISIBLE);
            mBinding.mediaLayoutItemBottomThreeLine.setVisibility(View.VISIBLE);
            setThree(news);
        } else if (news.getImages() != null && news.getImages().length < 3) {
            mBinding.mediaLayoutItemOne.setVisibility(View.VISIBLE);
            mBinding.mediaLayoutItemBottomLine.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreeLayout.setVisibility(View.GONE);
            mBinding.mediaLayoutItemBottomThreeLine.setVisibility(View.GONE);
            setOneSmall(news);
        } else {
            mBinding.mediaLayoutItemOne.setVisibility(View.GONE);
            mBinding.mediaLayoutItemBottomLine.setVisibility(View.GONE);
            mBinding.mediaItemThreeLayout.setVisibility(View.VISIBLE);
            mBinding.mediaLayoutItemBottomThreeLine.setVisibility(View.VISIBLE);
            setThree(news);
        }
    }


    /**
     * 一张小图
     */
    public void setOneSmall(final MediaNewsBean news) {
        mBinding.mediaTitle.setText(news.getTitle());
        mBinding.mediaTitle.setLineSpacing(1f, 1f);
        mBinding.mediaDec.setText(news.getSource());
        if (news.getImages() != null && news.getImages().length > 0) {
            Glide.with(mBinding.discoverPic.getContext()).load(news.getImages()[0]).into(mBinding.discoverPic);
            ImageLoader.getInstance(mContext).loadImageWithTransform(mContext, news.getImages()[0], mBinding.discoverPic, R.mipmap.list_head_default_image);
        }
        // Each counter is hidden at zero and otherwise shown through DateUtils.formatCount.
        // Visibility is set in both cases so a recycled view does not keep the previous item's
        // state.
        if (news.getCommentCount() == 0) {
            mBinding.discoverCommentNum.setVisibility(View.GONE);
        } else {
            mBinding.discoverCommentNum.setVisibility(View.VISIBLE);
            mBinding.discoverCommentNum.setText(DateUtils.formatCount(news.getCommentCount()));
        }

        if (news.getViewCount() == 0) {
            mBinding.discoverWatchNum.setVisibility(View.GONE);
        } else {
            mBinding.discoverWatchNum.setVisibility(View.VISIBLE);
            mBinding.discoverWatchNum.setText(DateUtils.formatCount(news.getViewCount()));
        }

        if (news.getUpCount() == 0) {
            mBinding.discoverNormalItemUpnum.setVisibility(View.GONE);
        } else {
            mBinding.discoverNormalItemUpnum.setVisibility(View.VISIBLE);
            mBinding.discoverNormalItemUpnum.setText(DateUtils.formatCount(news.getUpCount()));
        }
        // Rebinding replaces the click listener, so a tap opens the detail for the id of the news
        // bound last.
        itemView.setOnClickListener(v -> NewsDetailAty.Companion.start(BaseAty.getActivity(), news.getId(), null));
    }

    /**
     * setData calls this for large-picture items and for items whose image array is null or has at
     * least three entries. A null item leaves the views untouched.
     */
    public void setThree(MediaNewsBean n) {
        if (n == null) {
            return;
        }

        // The thumbnails split the screen width minus 48dp into three, each two thirds as high as
        // it is wide. For example, on a 1080px screen where 48dp comes to 144px, each is 936/3 =
        // 312 wide and 208 high.
        int width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 48)) / 3;
        int height = width * 2 / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.mediaItemThreePicImg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mBinding.mediaItemThreePicImg.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mBinding.mediaItemThreePicImg2.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mBinding.mediaItemThreePicImg2.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mBinding.mediaItemThreePicImg3.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mBinding.mediaItemThreePicImg3.setLayoutParams(layoutParams);

        mBinding.mediaItemThreeSource.setText(n.getSource());
        mBinding.mediaItemThreeTitle.setLineSpacing(1f, 1f);
        mBinding.mediaItemThreeTitle.setText(n.getTitle());
        // This call must follow the sizing above. For a large picture it overrides the first view
        // with the full-width 16:9 size, and it hides the views that have no image.
        setFrame(n);
        if (n.isLargePic() && n.getImages() != null && n.getImages().length > 0) {
            ImageLoader.getInstance(mContext).loadImageWithTransform(mContext, n.getImages()[0], mBinding.mediaItemThreePicImg, R.mipmap.list_head_default_image);
        } else if (n.getImages() != null && n.getImages().length > 0) {
            ImageLoader.getInstance(mContext).loadImageWithTransform(mContext, n.getImages()[0], mBinding.mediaItemThreePicImg, R.mipmap.list_head_default_image);
            ImageLoader.getInstance(mContext).loadImageWithTransform(mContext, n.getImages()[1], mBinding.mediaItemThreePicImg2, R.mipmap.list_head_default_image);
            ImageLoader.getInstance(mContext).loadImageWithTransform(mContext, n.getImages()[2], mBinding.mediaItemThreePicImg3, R.mipmap.list_head_default_image);
        }
        // The view named TvTime shows the comment count here, hidden at zero like the other
        // counters.
        if (n.getCommentCount() == 0) {
            mBinding.mediaItemThreePicTvTime.setVisibility(View.GONE);
        } else {
            mBinding.mediaItemThreePicTvTime.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreePicTvTime.setText(DateUtils.formatCount(n.getCommentCount()));
        }

        if (n.getViewCount() == 0) {
            mBinding.mediaItemThreePicViewcount.setVisibility(View.GONE);
        } else {
            mBinding.mediaItemThreePicViewcount.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreePicViewcount.setText(DateUtils.formatCount(n.getViewCount()));

        }

        if (n.getUpCount() == 0) {
            mBinding.mediaItemThreePicUpnum.setVisibility(View.GONE);
        } else {
            mBinding.mediaItemThreePicUpnum.setVisibility(View.VISIBLE);
            mBinding.mediaItemThreePicUpnum.setText(DateUtils.formatCount(n.getUpCount()));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Article type 512 opens the video detail from the tracker's top activity; every
                // other type opens the news detail.
                if (n.getArticleType() == 512) {
                    NavigationHelper.openVideoDetailSimple(ActivityTracker.getInstance().getTopActivity(), n.getId(), 0, 0);
                } else {
                    NewsDetailAty.Companion.start(BaseAty.getActivity(), n.getId(), null);
                }

            }
        });

    }

}
