/*
 * Binds one discover-feed news item into a data-bound list row and routes taps on it. convert
 * picks the picture area by article type: news with one or three pictures, video with a duration
 * badge, or Ngobrol. It then sets the relative publish time and wires the media icon and follow
 * button. onClick opens a detail screen chosen by the raw article type code. Follow taps go to a
 * callback installed with setFollowAction, so the follow request itself is handled outside this
 * class.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsTracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemDiscoverMediaBinding
import com.me.common.activity.BaseAty
import com.me.common.util.ImageLoader
import com.me.common.util.NavigationHelper
import com.me.common.util.NewsTimeFormatter
import com.me.common.util.UiUtils
import com.me.module.main.discover.acticity.SingleMediaActivity
import com.me.module.main.discover.bean.MediaBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.activity.NewsDetailAty
import timeformat.TimeFormatter

class DiscoverMediaNewsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {

    /**
     * The default does nothing, so follow taps have no effect until setFollowAction is called.
     */
    private var followAction: (Int, Boolean) -> Unit = { _, _ -> }

    /**
     * The adapter matches rows to this provider by this number.
     */
    override val itemViewType: Int
        get() = 111

    override val layoutId: Int
        get() = R.layout.item_discover_media

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        // Binds the row's root view once when the holder is created, so convert can fetch the
        // binding with getBinding; convert skips rows whose binding is null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemDiscoverMediaBinding>()
        binding?.let {
            binding.data = data
            // Other tag_type values set no tag image here.
            when (data.tag_type) {
                1 -> binding.mIvMediaTag.setImageResource(R.drawable.ic_red_candidate_tag_triangle)
                2 -> binding.mIvMediaTag.setImageResource(R.drawable.ic_red_partisan_tag_triangle)
            }
            if (data.articleType == ArticleType.News.type) {
                binding.mRlMediaVideo.visibility = View.GONE
                // The three-picture grid is used only when both pic2 and pic3 are non-blank. If
                // pic2 is set but pic3 is blank, the row falls back to the single large picture.
                if (!data.pic2.isNullOrBlank() && !data.pic3.isNullOrBlank()) {
                    binding.mIvMediaPic.visibility = View.GONE
                    binding.mClThreePic.visibility = View.VISIBLE
                    ImageLoader.getInstance().loadImageWithResource(
                        context,
                        data.pic,
                        binding.mIvPic1,
                        R.drawable.bg_temp_pic
                    )
                    ImageLoader.getInstance().loadImageWithResource(
                        context,
                        data.pic2,
                        binding.mIvPic2,
                        R.drawable.bg_temp_pic
                    )
                    ImageLoader.getInstance().loadImageWithResource(
                        context,
                        data.pic3,
                        binding.mIvPic3,
                        R.drawable.bg_temp_pic
                    )
                } else {
                    binding.mIvMediaPic.visibility = View.VISIBLE
                    binding.mClThreePic.visibility = View.GONE
                    // Requests the picture at the display width, passing 0 as the height argument.
                    val pic = UiUtils.resizeNorvanoImageUrl(data.pic, UiUtils.getDisplayWidth(), 0)
                    ImageLoader.getInstance().loadImageWithResource(
                        context,
                        pic,
                        binding.mIvMediaPic,
                        R.drawable.bg_home_pic_item
                    )
                }
            } else if (data.articleType == ArticleType.Video.type) {
                binding.mIvMediaPic.visibility = View.GONE
                binding.mClThreePic.visibility = View.GONE
                binding.mRlMediaVideo.visibility = View.VISIBLE
                val pic = UiUtils.resizeNorvanoImageUrl(data.pic, UiUtils.getDisplayWidth(), 0)
                ImageLoader.getInstance().loadImageWithTransform(
                        context,
                        pic,
                        binding.mIvMediaVideoPic,
                        R.drawable.bg_home_pic_item
                        )
                // The badge text comes from videoTime through TimeFormatter.formatDuration.
                binding.mTvVideoTime.text = TimeFormatter.formatDuration(data.videoTime)
            } else if (data.articleType == ArticleType.Ngobrol.type) {
                // For Ngobrol items the single large picture is shown and both other picture areas
                // are hidden.
                binding.mIvMediaPic.visibility = View.VISIBLE
                binding.mClThreePic.visibility = View.GONE
                binding.mRlMediaVideo.visibility = View.GONE
                val pic = UiUtils.resizeNorvanoImageUrl(data.pic, UiUtils.getDisplayWidth(), 0)
                ImageLoader.getInstance()
                    .loadImageWithResource(context, pic, binding.mIvMediaPic, R.drawable.bg_home_pic_item)
            }
            // createTime must be non-null; a null value throws NullPointerException here.
            NewsTimeFormatter.setRelativeTime(binding.mTvPublishTime, data.createTime!!)

            binding.mFlMediaIcon.setOnClickListener {
                openSingleMedia(data)
            }

            binding.mTvAttentionStatus.setOnClickListener {
                onFollowClick(data)
            }

            // Applies the new data variable at once, so a recycled row does not keep the previous
            // item's values until the next frame.
            binding.executePendingBindings()
        }
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // A tap that UiUtils.isFastClick reports as too fast opens nothing.
        if (UiUtils.isFastClick()) {
            return
        }

        val articleType = data.articleType
        // Matches on the raw codes 1, 2048 and 512; any other article type opens nothing.
        when (articleType) {
            1 -> {
                NewsDetailAty.start(context, data.newsId, data)
            }
            2048 -> {
                NavigationHelper.openNgobrolDetail(
                    BaseAty.getActivity(),
                    data.newsId,
                    0
                )
            }
            512 -> {
                NavigationHelper.openVideoDetailSimple(
                    BaseAty.getActivity(), data.newsId, 0, 0
                )
                // Sets the enter and exit animations for the video detail screen that was just
                // started.
                BaseAty.getActivity().overridePendingTransition(
                    R.anim.slide_up_umeng_clause,
                    R.anim.slide_down_umeng_clause
                )
            }
        }
    }

    /**
     * The callback receives the uid as an Int and the item's current isAttention value.
     */
    fun setFollowAction(inputFollow: (Int, Boolean) -> Unit) {
        this.followAction = inputFollow
    }

    private fun openSingleMedia(data: NewsDetailBean) {
        if (UiUtils.isFastClick()) {
            return
        }
        val mediaBean = MediaBean().apply {
            is_follow = data.isAttention
            avatar = data.avatar
            // uid must be non-null here, or this throws NullPointerException; onFollowClick
            // instead skips the tap when uid is null.
            id = data.uid!!
            intro = ""
            name = data.nickName
        }
        val intent = Intent(context, SingleMediaActivity::class.java)
        // The whole MediaBean travels under the "media_name" key. article_type is never set on
        // this bean, so its default value is sent.
        intent.putExtra("media_name", mediaBean)
        intent.putExtra("article_type", mediaBean.article_type)

        // The analytics event is sent before the activity starts.
        AnalyticsTracker.getInstance().trackEvent("Discover Open Media")

        context.startActivity(intent)
    }

    private fun onFollowClick(data: NewsDetailBean) {
        if (UiUtils.isFastClick()) {
            return
        }
        // When uid is null, the follow callback is not called.
        val uid = data.uid?.toInt()
        uid?.let {
            followAction(uid, data.isAttention)
        }
    }
}
