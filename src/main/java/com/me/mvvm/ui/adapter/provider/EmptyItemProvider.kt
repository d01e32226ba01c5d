/*
 * Supplies the empty-state row for a multi-type news list: it inflates the empty-view layout under
 * its own view type and binds nothing per item.
 */
package com.me.mvvm.ui.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.me.mvvm.data.model.bean.NewsDetailBean

class EmptyItemProvider : BaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.include_layout_empty_view

    override val itemViewType: Int
        get() = 999

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Left empty because the layout shows no item data, so any bean routed here renders the same
     * way.
     */
    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
    }

}
