/*
 * Binds the comment-section title row of the news detail list, under view type 6 with the
 * item_news_detail_title layout. The row shows its NewsCommentBean. When the adapter's first item
 * is a NewsDetailBean of the web view content type, it also copies that item's comment count into
 * the binding.
 */
package com.me.mvvm.ui.adapter.deatil

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemNewsDetailTitleBinding
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.NewsDetailType

class NewsCommentTitleProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.item_news_detail_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemDataBinding: ItemNewsDetailTitleBinding? = helper.getBinding()
        if (itemDataBinding != null && item is NewsCommentBean) {
            itemDataBinding.data = item

            val adapter = getAdapter()
            // Only the first adapter item is checked; with an empty list or any other first item,
            // commentCount is left unset.
            if(adapter!=null&&adapter.data.size>0){
                val secondNode=adapter.data[0] as BaseNode
                if(secondNode is NewsDetailBean){
                    if(secondNode.newsDetailContentType == NewsDetailType.NewsDetailWebView.type){
                        itemDataBinding.commentCount = secondNode.commentCount
                    }
                }
            }
        }
    }

    /**
     * Attaching a data binding here lets getBinding in convert return it; without it convert gets
     * null and binds nothing.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

}
