/*
 * Supplies the SelectedVideoBeanItem row for a provider-based adapter list: it inflates
 * item_topic_video, attaches a data binding to each new holder, and binds no item data in convert.
 */
package com.me.mvvm.ui.adapter.video

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem

class SelectedVideoItemProvider : BaseItemProvider<SelectedVideoBeanItem>() {

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per created holder, so the binding exists before convert; the returned binding
        // is not stored here.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: SelectedVideoBeanItem) {
    }

    /**
     * The adapter sends items reporting this view type to this provider, so -1 must not match
     * another provider's type in the same adapter.
     */
    override val itemViewType: Int
        get() = -1

    override val layoutId: Int
        get() = R.layout.item_topic_video
}
