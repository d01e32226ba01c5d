/*
 * Feeds the home carousel. Each NewsDetailBean is bound to a banner_home view with a resized
 * image, a position/total counter, its title and a play icon for video items. Taps are handed to a
 * new BannerItemClickListener per bind, which reads the public mContext and mChannelId fields back
 * from this adapter. ArticleClickHandler repeats the same routing, but its adapter property must
 * be set before handleClick is called.
 */
package com.me.mvvm.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.BannerHomeBinding
import com.me.common.util.ImageLoader
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.module.main.profile.event.activity.EventDetailActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.activity.NewsDetailAty
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import db.ContentBinder
import me.norvano.cpframe.ui.ActivityTracker
import com.me.common.view.textview.FontTextView

/**
 * mDataBeans is the same list handed to BannerAdapter; here it is only read to count items for the
 * counter text.
 */
class HomeBannerAdapter(
    context: Context,
    @JvmField var mChannelId: Int = 0,
    private var mDataBeans: List<NewsDetailBean?>?
) :
    BannerAdapter<NewsDetailBean, HomeBannerAdapter.BannerViewHolder>(
        mDataBeans
    ) {
    private lateinit var binding: BannerHomeBinding

    /**
     * Public field that the click handlers read to start detail screens.
     */
    @JvmField
    var mContext: Context = context


    override fun onBindView(
        holder: BannerViewHolder,
        data: NewsDetailBean,
        position: Int,
        size: Int
    ) {

        ImageLoader.getInstance()
            .apply {
                // Requests the image at screen width, with 0 passed for the height, and falls back
                // to the default big placeholder.
                loadImageWithTransform(
                    mContext,
                    UiUtils.resizeImageUrl(
                        data.pic1,
                        UiUtils.getDisplayWidth(),
                        0
                    ),
                    holder.mIvImage,
                    R.drawable.kepi_hnzh_default_big,
                    4
                )
            }

        // The counter is 1-based over the whole list, e.g. position 2 with 5 beans is formatted
        // with 3 and 5. A null list gives a total of 0.
        ContentBinder.bind(
            holder.mTvNum,
            mContext.getString(
                R.string.home_banner_item_num_text,
                position + 1,
                mDataBeans?.size ?: 0
            )
        )

        holder.mTvTitle.text = data.newsTitle
        // The play icon appears only for ArticleType.Video items.
        holder.mIvPlay.visibility = if (data.articleType == ArticleType.Video.type) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A fresh listener is set on each bind, so a click always carries the bean currently
        // shown.
        holder.itemView.setOnClickListener(BannerItemClickListener(data,this))

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflates banner_home into the banner's parent. The holder then looks up its views once.
        val itemView: View = BannerUtils.getView(parent, R.layout.banner_home)
        return BannerViewHolder(itemView)
    }


    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mTvTitle: FontTextView
        var mTvNum: FontTextView
        var mIvPlay: ImageView
        var mIvImage: ImageView
        var mCardView: CardView
        var mCl: ConstraintLayout

        init {
            // Each id must exist in banner_home for these non-null fields to be filled.
            mTvTitle = view.findViewById(R.id.tv_title)
            mTvNum = view.findViewById(R.id.tv_num)
            mIvPlay = view.findViewById(R.id.iv_play)
            mIvImage = view.findViewById(R.id.iv_image)
            mCardView = view.findViewById(R.id.cardView)
            mCl = view.findViewById(R.id.cl)


        }
    }

    inner class ArticleClickHandler {


        /**
         * Must be assigned before handleClick; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adapter: HomeBannerAdapter

        fun handleClick(data: NewsDetailBean) {
            // Same rules as BannerItemClickListener: fast repeats are ignored before the analytics
            // event is sent.
            if (UiUtils.isFastClick()) return
            AnalyticsTracker.getInstance().trackEvent("Home", "Home Event", "Home Carrousel Click")
            val articleType = data.articleType
            val articleId = data.newsId
            val activity = ActivityTracker.getInstance().liveTopActivity
            when (articleType) {
                1 -> {
                    //跳转文章详情
                    NewsDetailAty.start(adapter.mContext, data.newsId,data)
                }

                // Only the video branch opens from the live top activity instead of the adapter's
                // context.
                512 -> NavigationHelper.openVideoDetailSimple(
                    activity,
                    articleId,
                    1,
                    adapter.mChannelId
                )

                2048 -> NavigationHelper.openNgobrolDetailWithBean(
                    adapter.mContext, articleId, 1, data
                )

                //跳转事件详情
                128 -> EventDetailActivity.newInstance(adapter.mContext, articleId, 0)
                else -> {}
            }

        }

    }

}
