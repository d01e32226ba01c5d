/*
 * Fills a FlexboxLayout with one tappable text tag per recommended keyword of the item. Tapping a
 * tag opens SearchAty with that keyword and the type "RecommendTags". Tags are rebuilt on every
 * bind.
 */
package com.me.mvvm.ui.adapter.provider

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemRecommendTagsNewBinding
import com.google.android.flexbox.FlexboxLayout
import com.me.common.util.UiUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.SearchAty
import db.DensityUtils
import com.me.common.view.textview.FontTextView
import utils.ResourceUtils

class RecommendTagsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        // No binding means nothing is shown or cleared for this row.
        val binding = helper.getBinding<ItemRecommendTagsNewBinding>() ?: return
        val recommendKeyWords = data.recommendKeyWords
        // Clears tags left by the item this holder showed before, also when this item has none.
        binding.mFlexBox.removeAllViews()
        if (recommendKeyWords.isNullOrEmpty()) return

        for (recommendKeyWordsBean in recommendKeyWords) {
            // Keywords without a name are skipped, so the tag count can be lower than the list
            // size.
            val keyWord = recommendKeyWordsBean.name ?: continue
            val fontTextView = createTagView(keyWord)
            binding.mFlexBox.addView(fontTextView)
            fontTextView.setOnClickListener {
                // Rapid repeated taps are ignored so only one search screen opens.
                if (UiUtils.isFastClick()) return@setOnClickListener
                val intent = Intent(context, SearchAty::class.java)
                intent.putExtra("keyword", keyWord)
                intent.putExtra("type", "RecommendTags")
                context.startActivity(intent)
            }
            binding.executePendingBindings()
        }
    }

    /** 动态构造可点击的推荐标签TextView */
    private fun createTagView(keyWord: String): FontTextView {
        val fontTextView = FontTextView(context)
        fontTextView.text = keyWord
        fontTextView.setBackgroundResource(R.drawable.mp_recommend_tv_bg_selector)
        fontTextView.setTextColor(ResourceUtils.getColor(R.color.font_primary))
        fontTextView.gravity = Gravity.CENTER

        // The tags are padded 8 dp left and right and 5 dp top and bottom.
        val horizontalPadding = DensityUtils.dp2px(context, 8f)
        val verticalPadding = DensityUtils.dp2px(context, 5f)
        fontTextView.setPadding(
            horizontalPadding, verticalPadding,
            horizontalPadding, verticalPadding
        )
        // setTextSize(单位=sp)
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        val lp = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins go only on the left and top, so tags are spaced from the previous tag and from
        // the line above, with none after the last.
        val margin = DensityUtils.dp2px(context, 12f)
        lp.setMargins(margin, margin, 0, 0)
        fontTextView.layoutParams = lp
        return fontTextView
    }

    override val itemViewType: Int
        get() {
        // The view type must match what the adapter assigns to keyword-tag items.
        return 15
    }

    override val layoutId: Int
        get() {
        return R.layout.item_recommend_tags_new
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Creates the data binding that convert later retrieves from the holder.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
