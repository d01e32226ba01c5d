/*
 * Binds image URLs into square grid cells, each with a caption. The caption comes from a separate
 * array at the cell's position. The image is sized to a width shared by all cells and loaded
 * through ImageLoader.
 */
package com.me.mvvm.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.me.common.util.ImageLoader
import com.me.common.util.UiUtils
import com.me.common.view.textview.FontTextView
import utils.ResourceUtils

class EmotionAdapter(
    data: MutableList<String>?,
    emotionDesList: Array<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img, data) {

    var mEmotionDesList: Array<String> = emotionDesList

    /**
     * Four columns with five dp_20 gaps. For example, a 1080 px screen with dp_20 at 40 px gives
     * (1080 - 200) / 4 = 220 px per cell. This is computed once per adapter.
     */
    var mWidth = (UiUtils.getDisplayWidth() - ResourceUtils.getDimen(R.dimen.dp_20) * 5) / 4

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageview = holder.getView<ImageView>(R.id.iv_img)
        val tvDesc = holder.getView<FontTextView>(R.id.tv_img_des)

        // The description array needs an entry for every layout position, or this throws
        // ArrayIndexOutOfBoundsException.
        tvDesc.text = mEmotionDesList[holder.layoutPosition]
        val layoutParams = imageview.layoutParams
        layoutParams.width = mWidth
        layoutParams.height = mWidth
        imageview.layoutParams = layoutParams
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        ImageLoader.getInstance().loadImageWithRequest(context, item, imageview, options)
    }
}
