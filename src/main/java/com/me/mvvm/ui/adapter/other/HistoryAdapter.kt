/*
 * Lists reading-history entries (NewsDetailBean) with an edit mode in which entries are marked
 * selected. editState is shared by convert and the click handlers. When it is set, each row shows
 * its mTvDelete toggle, and a tap flips the item's isSelected and rebinds just that row. When it
 * is clear, the toggle is gone and a tap opens a detail screen chosen by articleType. The title
 * text and category label also come from articleType, and the picture size comes from the screen
 * width.
 */
package com.me.mvvm.ui.adapter.other

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemHistoryBinding
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.module.main.profile.event.activity.EventDetailActivity
import com.me.module.main.video.VideoDetailActivity
import com.me.module.other.gallery.activity.GalleryDetailActivity
import com.me.module.other.humor.mvp.HumorDetailActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.NewsDetailAty
import db.ContentBinder
import app.util.DateUtils
import utils.ResourceUtils

class HistoryAdapter : BaseQuickAdapter<NewsDetailBean,BaseViewHolder>(R.layout.item_history,null){

    /**
     * The display width is read once, on first use, and reused for every row.
     */
    val mWidth : Int by lazy { UiUtils.getDisplayWidth() }

    private var editState = false

    /**
     * None of the three edit-state methods refreshes rows; a new state appears only on rows bound
     * afterwards, so callers must trigger a rebind.
     */
    fun changeEditState(){
        this.editState = !this.editState
    }

    fun enableEdit(editState:Boolean){
        this.editState = editState
    }

    fun isInEditState():Boolean{
        return editState
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: NewsDetailBean) {
        val itemDataBinding: ItemHistoryBinding? = holder.getBinding()
        if (itemDataBinding != null) {
            itemDataBinding.data = item
            itemDataBinding.setShowSelectUi(editState)

            // The picture is 110/360 of the display width with a 110:80 aspect, in integer math: a
            // 1080 px screen gives 330 by 240.
            val width = mWidth*110 / 360
            itemDataBinding.mIvPic.layoutParams.width = width
            itemDataBinding.mIvPic.layoutParams.height = width * 80 / 110

            itemDataBinding.mTVTime.text= DateUtils.formatTimestampParts(item.publishTime.toString(),2)

            // Title text and category label depend on the article type
            val arTy=item.articleType
            when(arTy){
                1 ->{
                    itemDataBinding.mTvTitle.text=item.newsTitle
                    itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.tv_type_news)
                }
                // When the title is null or empty, type 8 falls back to binding newsContent
                // through ContentBinder.
                8 ->{
                    val title=item.newsTitle
                    if(!title.isNullOrEmpty()){
                        itemDataBinding.mTvTitle.text=item.newsTitle
                    }else{
                        ContentBinder.bindContent(itemDataBinding.mTvTitle,item.newsContent)
                    }
                    itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.tv_type_funny)
                }
                16 ->{
                    itemDataBinding.mTvTitle.text=item.newsContent
                    itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.tv_type_idea)
                }
                128 ->{
                    itemDataBinding.mTvTitle.text=item.newsTitle
                    itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.tv_type_gallery)
                }
                512 ->{
                    itemDataBinding.mTvTitle.text=item.newsTitle
                    itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.selected_news_tab_video)
                }else -> {
                itemDataBinding.mTvTitle.text=item.newsTitle
                itemDataBinding.mTvCategory.text=ResourceUtils.getString(R.string.tv_type_news)
            }
            }

            // The selected state and the icon are both set here, so a rebind after a toggle always
            // shows the current isSelected.
            if (item.isSelected) {
                itemDataBinding.mTvDelete.isSelected=true
                itemDataBinding.mTvDelete.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_order_selected,
                    0,
                    0,
                    0);
            } else {
                itemDataBinding.mTvDelete.isSelected=false
                itemDataBinding.mTvDelete.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_history_unselected,
                    0,
                    0,
                    0);
            }

            if (editState) {
                itemDataBinding.mTvDelete.visibility=View.VISIBLE
            } else {
                itemDataBinding.mTvDelete.visibility=View.GONE
            }

            // Toggles selection and rebinds only this row at its current adapter position, which
            // redraws the icon through convert.
            itemDataBinding.mTvDelete.setOnClickListener {
                item.isSelected = !item.isSelected
                notifyItemChanged(holder.adapterPosition)
            }

            // In edit mode a row tap acts like the delete toggle. Otherwise it dispatches on
            // articleType, and types without a branch here do nothing on tap.
            holder.itemView.setOnClickListener {
                if (editState) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    val arTy=item.articleType
                    when(arTy){
                        1 ->{
                            NewsDetailAty.start(context, item.newsId,item)
                        }
                        8 ->{
                            context.startActivity(HumorDetailActivity.newInstance(context,item.newsId,false))
                        }
                        16 ->{
                            context.startActivity(GalleryDetailActivity.newInstance(context,item.newsId))
                        }
                        128 ->{
                            EventDetailActivity.newInstance(context,item.newsId,6)
                        }
                        512 ->{
                            VideoDetailActivity.jumpVideoActivity(context,item.newsId,0, 0)
                        }
                        2048 ->{
                            NavigationHelper.openNgobrolDetail(context,item.newsId,0)
                        }
                    }
                }
            }

            // Applies pending binding values at once, so the row does not show stale data for a
            // frame.
            itemDataBinding.executePendingBindings()
        }
    }
}
