/*
 * Renders a hot-news row in the news list: a bound header item plus a horizontal strip with one
 * child card per entry in the item's contentDetailList. Each card opens its own entry through
 * NewsNavigator, the more button opens HotNewsActivity, and a click on the row itself opens the
 * detail screen for the parent item. That row click also marks the item read, counts one extra
 * browse the first time, refreshes the binding, sends two analytics events and records the item in
 * history.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemHotNewsChildBinding
import com.daldavex.norvano.databinding.ItemHotNewsNewBinding
import com.me.common.util.ImageLoader
import com.me.common.util.UiUtils
import com.me.module.main.home.hot.HotNewsActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.NewsDetailAty
import com.me.mvvm.viewmodel.HistoryRecord

import analytics.AnalyticsTracker

import app.category.CategoryIds

import navigation.NewsNavigator

class HotNewsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_hot_news_new

    override val itemViewType: Int
        get() = 2

    /**
     * Attaching a binding here is what lets convert and onClick find it later with getBinding;
     * without it convert returns early and draws nothing.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemHotNewsNewBinding>() ?: return
        binding.data = data
        if (!data.contentDetailList.isNullOrEmpty()) {
            // Holders are recycled, so cards left from an earlier item are cleared before new ones
            // are built; otherwise they would pile up.
            binding.mHsv.removeAllViews()

            val childLl = LinearLayout(context)
            childLl.orientation = LinearLayout.HORIZONTAL
            binding.mHsv.addView(childLl)

            data.contentDetailList!!.forEachIndexed { index, content ->
                val itemTimeLine: ItemHotNewsChildBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.root.context), R.layout.item_hot_news_child, null, false)
                childLl.addView(itemTimeLine.root)

                itemTimeLine.data = content
                ImageLoader.getInstance(context).loadImageWithTransform(context, content.pic1, itemTimeLine.mIvImg, R.mipmap.list_head_default_image)
                itemTimeLine.includeBindBottom.mTvUpNum.visibility = View.GONE
                System.out.println("hot news bind index:$index----content=$content")
                itemTimeLine.root.setOnClickListener {
                    NewsNavigator.open(context, 2, 0, content)
                }
            }
        }

        binding.mTvHotNewMore.setOnClickListener {
            context.startActivity(Intent(context, HotNewsActivity::class.java))
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        if (UiUtils.isFastClick()) {
            return
        }
        NewsDetailAty.start(context, data.newsId, data)
        // isRead is nullable; null and false both count as unread, so browseCount grows by one
        // only on the first open.
        if (data.isRead != true) {
            data.browseCount++
        }
        data.isRead = true

        //仅仅更新 浏览数量。
        val binding = DataBindingUtil.getBinding<ItemHotNewsNewBinding>(view)
        binding?.data = data
        binding?.executePendingBindings()

        AnalyticsTracker.getInstance().trackEvent(CategoryIds.idToName(data.channelId), "News detail", "Star")
        AnalyticsTracker.getInstance().trackEvent(
            CategoryIds.idToName(data.channelId),
            "News detail",
            CategoryIds.idToName(data.channelId) + " Channel Article Click"
        )
        HistoryRecord.insert(data)
    }

}
