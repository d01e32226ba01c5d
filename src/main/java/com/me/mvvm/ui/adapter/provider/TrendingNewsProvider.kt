/*
 * Renders a trending row by inflating one of three child layouts into the mRl container, chosen
 * per item from visualStyle (null counts as 0). Style 2 needs a non-empty contentDetailList and
 * shows the item plus up to two clickable sub-entries. Style 3 needs newsContent and lays its
 * layout over a darkened copy of pic1. Anything else, including those styles without their data,
 * falls back to style 1. Row clicks send an analytics label keyed on visualStyle, then navigate
 * and record history.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemTrendingBinding
import com.daldavex.norvano.databinding.ItemTrendingStyle1Binding
import com.daldavex.norvano.databinding.ItemTrendingStyle2Binding
import com.daldavex.norvano.databinding.ItemTrendingStyle3Binding
import com.me.common.util.ImageLoader
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.viewmodel.HistoryRecord

import analytics.AnalyticsTracker

import utils.ResourceUtils

import navigation.NewsNavigator

/**
 * The constructor style, default 2, is read only in onClick as this.style; convert and onClick
 * both shadow it with a local taken from the item.
 */
class TrendingNewsProvider(private var style: Int = 2) : NorvanoBaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_trending

    override val itemViewType: Int
        get() = 5

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemTrendingBinding>() ?: return
        val style = data.visualStyle ?: 0
        // Created on every bind but attached only in the style 3 branch.
        val ivSample = ImageView(context)
        ivSample.scaleType = ImageView.ScaleType.CENTER_CROP
        // Recycled holders still carry the previous child view, so the container is emptied before
        // one new child is added.
        binding.mRl.removeAllViews()
        if (style == 2 && !data.contentDetailList.isNullOrEmpty()) {
            val childView = createStyle2View(data)
            binding.mRl.addView(childView)
        } else if (style == 3 && null != data.newsContent) {
            // Added before the child so that it sits underneath it as a background.
            binding.mRl.addView(ivSample)

            val childView = createStyle3View(data)
            (binding.mRl.addView(childView))

            ImageLoader.getInstance().loadImage(context, data.pic1, ivSample)
            // Layout params exist only after addView has given the views defaults, so the
            // MATCH_PARENT sizes are set afterwards; a freshly built ImageView has none before
            // that.
            childView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            childView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            ivSample.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            ivSample.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Multiplying by a single tint colour darkens the picture behind the style 3 layout.
            ivSample.imageTintList = ColorStateList.valueOf(ResourceUtils.getColor(R.color.color_100_black))
            ivSample.imageTintMode = PorterDuff.Mode.MULTIPLY
        } else {
            val childView = createStyle1View(data)
            // Unlike the style 3 path, the sizes are passed straight to addView.
            binding.mRl.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun createStyle3View(data: NewsDetailBean): View {
        val inflater = LayoutInflater.from(context)
        val childViewBinding: ItemTrendingStyle3Binding = DataBindingUtil
            .inflate(inflater, R.layout.item_trending_style3, null, false)
        childViewBinding.data = data
        return childViewBinding.root
    }

    private fun createStyle1View(data: NewsDetailBean): View {
        val inflater = LayoutInflater.from(context)
        val childViewBinding: ItemTrendingStyle1Binding = DataBindingUtil
            .inflate(inflater, R.layout.item_trending_style1, null, false)
        childViewBinding.data = data
        return childViewBinding.root
    }

    private fun createStyle2View(data: NewsDetailBean): View {
        val inflater = LayoutInflater.from(context)
        val childViewBinding: ItemTrendingStyle2Binding = DataBindingUtil
            .inflate(inflater, R.layout.item_trending_style2, null, false)
        childViewBinding.data = data
        childViewBinding.mTvTitle.setLineSpacing(1f, 1f)
        val datas: List<NewsDetailBean>? = data.contentDetailList
        // The first sub-entry fills includeBottomOne and a second, if present, fills
        // includeBottomTwo; entries past the second are not shown.
        if (!datas.isNullOrEmpty()) {
            val data1 = datas[0]
            childViewBinding.includeBottomOne.mRlContainer.visibility = View.VISIBLE
            childViewBinding.data1 = data1
            childViewBinding.includeBottomOne.mTvTitle.setLineSpacing(1f, 1f)
            // Blank picture URLs skip loading, leaving whatever the layout puts in the image view.
            if (!data1.pic1.isNullOrBlank())
                ImageLoader.getInstance(context).loadImageWithResource(context, data1.pic1, childViewBinding.includeBottomOne.mIvPic,
                    R.drawable.ic_img_news_default)
            childViewBinding.includeBottomOne.mRlContainer.setOnClickListener { NewsNavigator.open(context, 2, 0, data1) }

            if (datas.size >= 2) {
                val data2 = datas[1]
                childViewBinding.includeBottomTwo.mRlContainer.visibility = View.VISIBLE
                childViewBinding.data2 = data2
                childViewBinding.includeBottomTwo.mTvTitle.setLineSpacing(1f, 1f)
                if (!data2.pic1.isNullOrBlank())
                    ImageLoader.getInstance(context).loadImageWithResource(context, data2.pic1, childViewBinding.includeBottomTwo.mIvPic,
                        R.drawable.ic_img_news_default)
                childViewBinding.includeBottomTwo.mRlContainer.setOnClickListener { NewsNavigator.open(context, 2, 0, data2) }
            }
        }
        return childViewBinding.root
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        val style = data.visualStyle ?: 0
        // The label follows visualStyle alone, so a style 2 item with an empty list is reported as
        // style 2 even though convert drew style 1.
        when (style) {
            2 -> {
                AnalyticsTracker.getInstance().trackEvent("News Page", "Item Select", "trending_visualstyle2_click")
            }
            3 -> {
                AnalyticsTracker.getInstance().trackEvent("News Page", "Item Select", "trending_visualstyle3_click")
            }
            else -> {
                AnalyticsTracker.getInstance().trackEvent("News Page", "Item Select", "trending_visualstyle1_click")
            }
        }

        // Uses the constructor style, not the item's visualStyle, as the second argument.
        NewsNavigator.open(context, this.style, 0, data)
        HistoryRecord.insert(data)
    }

}
