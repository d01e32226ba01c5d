/*
 * Binds a one-picture news row (view type 2) and handles taps on it. convert fills the
 * ItemOnePicBinding from a NewsDetailBean, sizes the picture from the screen width and wires the
 * delete button to a TagSelectDialog that removes the item from the adapter. onClick opens video
 * articles through NewsNavigator and all others in NewsDetailAty, where it also logs two analytics
 * events. Afterwards it marks the item read, rebinds it and passes it to HistoryRecord.insert.
 */
package com.me.mvvm.ui.adapter.deatil

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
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

class NewsOnePicProvider : BaseNodeProvider(){

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_one_pic

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemDataBinding: ItemOnePicBinding? = helper.getBinding()
        if (itemDataBinding != null && item is NewsDetailBean) {
            itemDataBinding.data = item
            itemDataBinding.recommendContent = false
            itemDataBinding.click = NewsDeleteHelper()

            itemDataBinding.mTvTitle.setLineSpacing(4.0f,1.0f)

            // The picture is 108/360 of the display width with a 108:66 aspect, in integer math: a
            // 1080 px wide screen gives 324 by 198.
            val width = UiUtils.getDisplayWidth()*108/360
            itemDataBinding.mIvPic.layoutParams.width=width
            itemDataBinding.mIvPic.layoutParams.height = width*66 / 108

            // The dialog callback ignores its argument and removes this row's item from the
            // adapter; taps while isFastClick is true return early.
            itemDataBinding.bottom.mIbDelete.setOnClickListener{
                if (UiUtils.isFastClick()) {
                    return@setOnClickListener
                }
                val dialog = TagSelectDialog(
                    context,
                    itemDataBinding.root
                ) { data1 -> getAdapter()?.remove(item) }
                dialog.show()
            }
            // Applies the bindings now, so the row is drawn with this item at once rather than on
            // a later frame.
            itemDataBinding.executePendingBindings()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        if(data is NewsDetailBean){
            if (UiUtils.isFastClick()) {
                return
            }

            if (data.articleType == ArticleType.Video.type) {
                NewsNavigator.navigate(ActivityTracker.getInstance().liveTopActivity,7,0,data)
            } else {
                NewsDetailAty.start(context, data.newsId,data)

                AnalyticsTracker.getInstance().track(
                    CategoryIds.idToName(data.channelId),
                    "News detail",
                    "Star"
                )

                AnalyticsTracker.getInstance().track(
                    CategoryIds.idToName(data.channelId),
                    "News detail",
                    CategoryIds.idToName(data.channelId) + " Channel Article Click"
                )
            }

            // browseCount grows only the first time an item is opened; later taps leave it as is,
            // because isRead is already true by then.
            if (!data.isRead) {
                data.browseCount = data.browseCount + 1
            }
            data.isRead = true
            // DataBindingUtil.getBinding returns a binding only when the tapped view is a bound
            // layout root; otherwise this is null and no rebind happens.
            val binding: ItemOnePicBinding? = DataBindingUtil.getBinding(view)
            if (binding != null) {
                binding.data = data
            }

            binding?.executePendingBindings()

            HistoryRecord.insert(data)
        }
    }

}
