/*
 * Renders a topic item with a small picture and a rounded "hot" badge drawn as an image in front
 * of the title. The picture size and badge width are computed on each bind from the screen width
 * and the measured badge text. The delete button opens a TagSelectDialog whose callback removes
 * the item from the adapter. A tap opens the news detail for this provider's channel, counts the
 * first view, refreshes the row and records history.
 */
package com.me.mvvm.ui.adapter.provider

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemTopicOnePicBinding
import com.me.common.util.UiUtils
import com.me.common.view.TagSelectDialog
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.adapter.NewsDeleteHelper
import com.me.mvvm.viewmodel.HistoryRecord
import com.amulyakhare.textdrawable.TextDrawable
import com.me.common.view.textview.FontTextView
import navigation.NewsNavigator
import utils.ResourceUtils

/**
 * 专题-小图样式
 */
class TopicOnePicProvider : NorvanoBaseItemProvider<NewsDetailBean> {
    /**
     * Without an argument the provider uses channel 2.
     */
    constructor() : this(2)

    constructor(channelId: Int) : super() {
        this.channelId = channelId
    }


    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<ItemTopicOnePicBinding>()
        binding?.let { b ->
            b.data = data
            b.executePendingBindings()
            b.click = NewsDeleteHelper()
            b.mTvTitle.setLineSpacing(4.0f, 1.0f)

            val layoutParams = b.mIvPic.layoutParams
            // The picture is 108/360 of the screen width at a 108:66 ratio. For example, 1080
            // gives 324×198.
            val width = UiUtils.getDisplayWidth() * 108 / 360
            layoutParams.width = width
            layoutParams.height = width * 66 / 108

            val content = ResourceUtils.getString(R.string.remain_info_hot)
            // The badge text is measured with the title's paint so the badge width follows its
            // text.
            val textWidth = b.mTvTitle.paint.measureText(content)

            val hotSize = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11)
            val hotTypeface = ResourceUtils.getTypeFace("Roboto-Medium")

            val tagDrawable = TextDrawable.builder()
                .beginConfig()
                .width((if (textWidth.toInt() > 10) (textWidth.toInt() - 10) else (textWidth.toInt() - 4)))
                .height(hotSize)
                .textColor(ResourceUtils.getColor(R.color.pic_bg_hot))
                .fontSize((hotSize * 0.66).toInt())
                .useFont(hotTypeface)
                .endConfig()
                .buildRoundRect(
                    content, ResourceUtils.getColor(R.color.white), 5
                )

            // ImageSpan draws the drawable at its bounds, so the bounds are set to the badge's
            // minimum size first.
            tagDrawable.setBounds(0, 0, tagDrawable.minimumWidth, tagDrawable.minimumHeight)

            setTitleWithIcon(data.newsTitle, tagDrawable, b.mTvTitle)

            b.mIbDelete.setOnClickListener { v ->
                showDeleteDialog(b, data, v)
            }
        }
    }

    private fun showDeleteDialog(binding: ItemTopicOnePicBinding, data: NewsDetailBean, v: View) {
        val dialog = TagSelectDialog(context, binding.getRoot()) {
            // Removal only happens once the dialog's callback runs, and nothing is removed if the
            // adapter is gone.
            getAdapter()?.remove(data)
        }
        dialog.show()
    }

    private fun setTitleWithIcon(title: String?, tagDrawable: Drawable?, tvTitle: FontTextView) {
        // The first of the two spaces is covered by the badge span and the second separates it
        // from the title. A null title is shown as the text "null".
        val placeholderText = "  $title"
        val spanText = SpannableString(placeholderText)
        if (tagDrawable != null) {
            val span = ImageSpan(tagDrawable)
            spanText.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spanText.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvTitle.text = spanText
    }

    override val itemViewType: Int
        get() {
        return 998
    }

    override val layoutId: Int
        get() {
        return R.layout.item_topic_one_pic
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // super.onClick has already run before fast taps are filtered out.
        if (UiUtils.isFastClick()) {
            return
        }
        NewsNavigator.openNewsDetail(context, channelId, 0, data)
        // browseCount rises only on the first open of an item; isRead is set afterwards so later
        // taps leave it unchanged.
        if (!data.isRead) {
            val countNum = data.browseCount + 1
            data.browseCount = countNum
        }
        data.isRead = true
        // Reapplying the item refreshes the read state and count on the tapped row, if the view
        // carries this binding.
        val binding = DataBindingUtil.getBinding<ItemTopicOnePicBinding>(view)
        binding?.let {
            it.data = data
        }
        binding?.executePendingBindings()
        HistoryRecord
            .insert(data)
    }

    /**
     * Kotlin runs this initializer before any secondary constructor body. The
     * constructor(channelId) that every path goes through then assigns the real value.
     */
    private var channelId : Int = 0
}
