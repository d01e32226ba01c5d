/*
 * Binds the recommended-topics row (view type 3) from a RecommendTopicData. Each bind rebuilds a
 * horizontal strip. The scroll view svRecommend is emptied and given a new LinearLayout. One
 * inflated LayoutNewsTopicItemBinding per topic bean is then added to it, with its data, a click
 * handler and a resized image. With a null or empty topic list the whole container is hidden
 * instead.
 */
package com.me.mvvm.ui.adapter.deatil

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemNewsDetailTopicNewsBinding
import com.daldavex.norvano.databinding.LayoutNewsTopicItemBinding
import com.me.common.util.ImageLoader
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.RecommendTopicData

class RecommendTopicProvider : BaseNodeProvider(){

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_news_detail_topic_news

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemDataBinding: ItemNewsDetailTopicNewsBinding? = helper.getBinding()
        if (itemDataBinding != null && item is RecommendTopicData) {
            val topicData = (item).topicData
            if(topicData!=null&&topicData.size>0) {
                itemDataBinding.mLlContainer.visibility = View.VISIBLE
                // Clearing first is needed because recycled holders keep their old children;
                // without it, topics from a previous bind would pile up.
                itemDataBinding.svRecommend.removeAllViews()
                val container = LinearLayout(context)
                itemDataBinding.svRecommend.addView(container)
                for (bean in topicData) {
                    // Inflated with attachToRoot false and added on the next line, so each topic
                    // view joins the container exactly once.
                    val topicView: LayoutNewsTopicItemBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.layout_news_topic_item,
                            container,
                            false
                        )
                    container.addView(topicView.root)
                    topicView.data = bean
                    topicView.mTvTitle.setLineSpacing(1.0f,1.0f)
                    topicView.root.setOnClickListener {
                        if (UiUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        // A tap opens the topic's detail through NavigationHelper with its newsId,
                        // the constant 12 and the bean itself; taps while isFastClick is true
                        // return early.
                        NavigationHelper.openNgobrolDetailWithBean(context,bean.newsId, 12, bean)
                    }

                    // The image URL is resized for the full display width, then loaded into mIvPic
                    // with bg_item_default passed as the resource.
                    val picUrl: String = UiUtils.resizeNorvanoImageUrl(
                        bean.pic2,
                        UiUtils.getDisplayWidth(),
                        0
                    )
                    ImageLoader.getInstance()
                        .loadImageWithResource(context, picUrl, topicView.mIvPic, R.mipmap.bg_item_default)


                }
            }else{
                itemDataBinding.mLlContainer.visibility=View.GONE
            }

        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

}
