/*
 * Binds search history entries to rows through data binding: the binding is attached once per
 * holder at creation and filled for each item in convert.
 */
package com.me.module.other.search.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.databinding.ItemSearchHistoryBinding
import com.me.mvvm.data.model.bean.SearchHotEntity

class SearchRvRecommendAndHistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<SearchHotEntity, BaseViewHolder>(layoutResId) {



    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding here is what lets getBinding in convert return it; without it
        // convert skips the row entirely.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, data: SearchHotEntity) {
        val itemBind = holder.getBinding<ItemSearchHistoryBinding>()
        if (itemBind != null) {
            itemBind!!.setData(data)
            // Only the first item below the header shows the history title row
            itemBind!!.llHistoryHead.setVisibility(if (holder.layoutPosition == headerLayoutCount) View.VISIBLE else View.GONE)
            // Applies bound values at once rather than on the next frame, so a recycled row
            // doesn't briefly show its previous entry.
            itemBind!!.executePendingBindings()
        }
    }
}
