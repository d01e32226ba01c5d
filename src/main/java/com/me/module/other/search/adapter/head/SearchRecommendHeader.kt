/*
 * Builds the search page header: it clears itself, inflates a layout holding a banner slot and a
 * flexbox, then adds one clickable tag per hot-word entry. Tag clicks are debounced and forwarded
 * to the listener from setOnItemClickListener; clicks while none is set are dropped. Each setData
 * call replaces the previous content.
 */
package com.me.module.other.search.adapter.head

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.me.common.util.UiUtils
import com.me.module.other.ad.BannerAd
import com.me.mvvm.data.model.bean.SearchHotEntity
import db.DensityUtils
import listener.OnTagClickListener
import utils.ResourceUtils
import me.norvano.cpframe.ui.ActivityTracker

class SearchRecommendHeader @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(context!!, attrs, defStyleAttr) {

    private var onItemClickListener: OnTagClickListener? = null

    /**
     * Tags get 8dp horizontal and 5dp vertical padding, 14sp text, and only left and top margins
     * of 12dp, so tags in a row are spaced by the left margin and rows by the top one.
     */
    private fun createTagView(text: String?): TextView {
        val tagView = TextView(
            context
        )
        tagView.text = text
        tagView.setBackgroundResource(com.daldavex.norvano.R.drawable.search_tag_bg)
        tagView.setTextColor(ResourceUtils.getColor(com.daldavex.norvano.R.color.topicContentColor))
        tagView.gravity = Gravity.CENTER
        val dp1 = DensityUtils.dp2px(context, 8f)
        val dp = DensityUtils.dp2px(context, 5f)
        tagView.setPadding(dp1, dp, dp1, dp)
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val layoutParams =
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val dp12 = DensityUtils.dp2px(context, 12f)
        layoutParams.setMargins(dp12, dp12, 0, 0)
        tagView.setLayoutParams(layoutParams)
        return tagView
    }

    private fun onTagClick(content: String?, view: View) {
        // Repeat taps caught by isFastClick return before the listener is checked.
        if (UiUtils.isFastClick()) {
            return
        }
        if (null != onItemClickListener) {
            onItemClickListener!!.onTagClick(content)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(list: MutableList<SearchHotEntity>?) {
        // The filter mutates the list passed in and runs only on API 24 and up, where removeIf
        // exists; the fragment passes a copy made by toMutableList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Entries carrying an ad slot are not shown as tags
            list!!.removeIf { bean: SearchHotEntity -> !TextUtils.isEmpty(bean.slotId) }
        }
        // Clearing first makes every call a full replacement; if nothing remains after filtering,
        // the header is left empty.
        this.removeAllViews()
        if (list != null && list.size > 0) {
            val hotTopicView: View =
                inflate(context, com.daldavex.norvano.R.layout.search_header, null)

            addView(hotTopicView)
            val adCont = hotTopicView.findViewById<FrameLayout>(com.daldavex.norvano.R.id.ad_contaner)
            // The banner is shown in the tracker's top activity; with none, the ad slot stays
            // empty and the tags still render.
            val instance = ActivityTracker.getInstance().topActivity
            if(null != instance) {
                val ads = BannerAd()
                ads.showBanner(instance, adCont!!)
            }
            val flexboxLayout = hotTopicView.findViewById<FlexboxLayout>(com.daldavex.norvano.R.id.flexbox)
            val len = list.size
            for (i in 0 until len) {
                val entity = list[i]
                if (null != entity) {
                    // The trimmed text is both shown and passed on click, so "  news " becomes
                    // "news".
                    val content = entity.content?.trim()
                    val tagView = createTagView(content)
                    flexboxLayout.addView(tagView)
                    tagView.setOnClickListener { v -> onTagClick(content, v) }
                }
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnTagClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
