/*
 * Renders a news row whose picture layout depends on which of pic1, pic2 and pic3 are non-blank:
 * three equal thumbnails, one wide picture, or none. Sizes are computed from the display width at
 * bind time, and the delete button opens a TagSelectDialog that removes the item from the adapter.
 * A row click, unless it follows too quickly on another, opens the detail screen, marks the item
 * read, bumps browseCount the first time, rebinds, sends two analytics events and adds the item to
 * history.
 */
package com.me.mvvm.ui.adapter.provider

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemThreePicBinding
import com.me.common.util.UiUtils
import com.me.common.view.TagSelectDialog
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.NewsDetailAty
import com.me.mvvm.viewmodel.HistoryRecord

import analytics.AnalyticsTracker

import app.category.CategoryIds

import utils.LogUtils
import utils.ResourceUtils

class ThreePicNewsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_three_pic

    override val itemViewType: Int
        get() = 1

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemThreePicBinding>() ?: return
        binding.data = data
        binding.recommendContent = false
        binding.executePendingBindings()

        val pic1 = data.pic1
        val pic2 = data.pic2
        val pic3 = data.pic3
        // Width left for pictures: display width minus the margin dimension and 8 more pixels; for
        // example, a 1080 px display with a 32 px margin gives 1040.
        val screenWidth = UiUtils.getDisplayWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.top_rec_margin) - 8
        var pic1NotBlank = false
        // Null and whitespace-only URLs both count as missing.
        if (pic1 != null && !pic1.isBlank()) {
            pic1NotBlank = true
        }
        var pic2NotBlank = false
        if (pic2 != null && !pic2.isBlank()) {
            pic2NotBlank = true
        }
        var pic3NotBlank = false
        if (pic3 != null && !pic3.isBlank()) {
            pic3NotBlank = true
        }
        //三张图片均不为空样式
        if (pic1NotBlank && pic2NotBlank && pic3NotBlank) {
            binding.mTvTitle.setLineSpacing(4f, 1f)
            binding.mIvPic1.visibility = View.VISIBLE
            binding.mIvPic2.visibility = View.VISIBLE
            binding.mIvPic3.visibility = View.VISIBLE
            // Integer division, with the height kept at an 80:108 ratio; from 1040 the width is
            // 346 and the height 27680 / 108 = 256.
            val picWidth = screenWidth / 3
            binding.mIvPic1.layoutParams.width = picWidth
            binding.mIvPic1.layoutParams.height = (picWidth * 80) / 108

            binding.mIvPic2.layoutParams.width = picWidth
            binding.mIvPic2.layoutParams.height = (picWidth * 80) / 108

            binding.mIvPic3.layoutParams.width = picWidth
            binding.mIvPic3.layoutParams.height = (picWidth * 80) / 108
        } else if (!pic1NotBlank && !pic2NotBlank && !pic3NotBlank) {
            binding.mIvPic1.visibility = View.GONE
            binding.mIvPic2.visibility = View.GONE
            binding.mIvPic3.visibility = View.GONE
        } else if (pic1NotBlank && !(pic3NotBlank)) {
            binding.mTvTitle.setLineSpacing(4f, 1f)
            binding.mIvPic1.layoutParams.width = screenWidth
            // One wide picture at a 180:328 ratio; a width of 1040 gives a height of 187200 / 328
            // = 570.
            binding.mIvPic1.layoutParams.height = (screenWidth * 180) / 328
            binding.mIvPic1.visibility = View.VISIBLE
            binding.mIvPic2.visibility = View.GONE
            binding.mIvPic3.visibility = View.GONE
        } else {
            // Remaining combinations hide all pictures and are logged. Examples are pic2 alone,
            // or pic1 and pic3 without pic2.
            LogUtils.log("other --" + pic1 + "----" + pic2 + "--------" + pic3 + "---->")
            binding.mIvPic1.visibility = View.GONE
            binding.mIvPic2.visibility = View.GONE
            binding.mIvPic3.visibility = View.GONE
        }

        binding.bottom.mIbDelete.setOnClickListener {
            // The dialog's callback argument is ignored, so any selection removes this bean; if
            // getAdapter returns null, nothing is removed.
            TagSelectDialog(context, binding.root) { _ -> getAdapter()?.remove(data) }.show()
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // A fast repeat click returns before navigation, counting and tracking, so none of them
        // runs twice.
        if (UiUtils.isFastClick()) {
            return
        }

        NewsDetailAty.start(context, data.newsId, data)
        if (data.isRead != true) {
            data.browseCount++
        }
        data.isRead = true
        //仅仅更新 浏览数量。
        val binding = DataBindingUtil.getBinding<ItemThreePicBinding>(view)
        binding?.data = data
        binding?.executePendingBindings()

        AnalyticsTracker.getInstance().trackEvent(CategoryIds.idToName(data.channelId), "News detail", "Star")
        AnalyticsTracker.getInstance().trackEvent(CategoryIds.idToName(data.channelId), "News detail",
            CategoryIds.idToName(data.channelId) + " Channel Article Click")
        HistoryRecord.insert(data)
    }

}
