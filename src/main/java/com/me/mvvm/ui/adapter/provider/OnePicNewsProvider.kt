/*
 * Renders a single-picture news row in the list and handles taps on it. convert binds the bean,
 * sizes the thumbnail from the screen width, and wires the delete button to a tag dialog whose
 * callback drops the item from the adapter. onClick debounces the tap, sends video articles to the
 * navigator and other articles to the detail activity with analytics chosen by mode, then marks
 * the bean read, rebinds it and stores it in history. The bean is changed in place, so its read
 * state stays in the adapter's list.
 */
package com.me.mvvm.ui.adapter.provider

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemOnePicBinding
import com.me.common.util.UiUtils
import com.me.common.view.TagSelectDialog
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.activity.NewsDetailAty
import com.me.mvvm.ui.adapter.NewsDeleteHelper
import com.me.mvvm.viewmodel.HistoryRecord
import analytics.AnalyticsTracker
import app.category.CategoryIds
import navigation.NewsNavigator
import me.norvano.cpframe.ui.ActivityTracker

/**
 * mode only affects analytics labels in onClick: 2 logs fixed "Home" events, and any other value,
 * including the default 4, logs events named after the item's channel.
 */
class OnePicNewsProvider constructor(private var mode: Int = 4) : NorvanoBaseItemProvider<NewsDetailBean>() {

    override val itemViewType: Int
        get() = 0


    override val layoutId: Int
        get() = R.layout.item_one_pic

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding once per holder; convert fetches it with getBinding and returns
        // early if none is found.
        DataBindingUtil.bind<ItemOnePicBinding>(viewHolder.itemView)
    }


    private fun showDeleteDialog(binding: ItemOnePicBinding, data: NewsDetailBean, v: View?) {
        TagSelectDialog(
                context,
                binding.root
        ) {
            // Removal happens only here, after the user picks in the dialog.
            removeItem(data, it)
        }.show()
    }

    private fun removeItem(data: NewsDetailBean, selectType: Boolean) {
        // With no adapter attached, the null-safe call does nothing.
        getAdapter()?.remove(data)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemOnePicBinding>() ?: return
        binding.data = data
        binding.recommendContent = false
        binding.click = NewsDeleteHelper()

        binding.mTvTitle.setLineSpacing(4f, 1f)

        // Thumbnail is 108/360 of the screen width with a 108:66 aspect ratio
        val width: Int = UiUtils.getDisplayWidth() * 108 / 360
        // Integer math truncates; on a 1080 px wide display the width is 1080*108/360 = 324 and
        // the height is 324*66/108 = 198.
        val height: Int = width * 66 / 108
        val layoutParams: ViewGroup.LayoutParams = binding.mIvPic.layoutParams
        layoutParams.width = width
        layoutParams.height = height

        // Flushes the bindings now so the row shows this bean's data and size in this bind pass
        // instead of on the next frame.
        binding.executePendingBindings()
        binding.bottom.mIbDelete.setOnClickListener {
            showDeleteDialog(binding, data, it)
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // Taps that isFastClick flags are dropped before any navigation, analytics or read-state
        // change.
        if (UiUtils.isFastClick()) return
        // Video articles ignore mode and always go through the navigator.
        if (data.articleType == ArticleType.Video.type) {
            NewsNavigator.openNews(ActivityTracker.getInstance().liveTopActivity, 7, 0, data)
        } else when (mode) {
            2 -> {
                NewsDetailAty.start(context, data.newsId, data)
                AnalyticsTracker.getInstance().trackEvent("Home", "News detail", "Star")
                AnalyticsTracker.getInstance().trackEvent("Home", "Home Event", "Home Article Click")
            }
            else -> {
                NewsDetailAty.start(context, data.newsId, data)
                AnalyticsTracker.getInstance().trackEvent(CategoryIds.idToName(data.channelId), "News detail", "Star")
                AnalyticsTracker.getInstance().trackEvent(CategoryIds.idToName(data.channelId), "News detail", CategoryIds.idToName(data.channelId) + " Channel Article Click")
            }
        }

        // browseCount goes up only on the first open; later taps only re-set isRead.
        if (!data.isRead) {
            data.browseCount++
        }
        data.isRead = true

        // Looks up the binding on the tapped view; if there is none, the refresh is skipped but
        // history is still recorded.
        val binding = DataBindingUtil.getBinding<ItemOnePicBinding>(view)
        binding?.data = data
        binding?.executePendingBindings()
        HistoryRecord.insert(data)
    }


}
