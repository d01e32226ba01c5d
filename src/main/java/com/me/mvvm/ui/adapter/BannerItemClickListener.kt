/*
 * Handles a tap on a home carousel item. Rapid repeat taps are dropped before anything else, an
 * analytics event is sent, and the bean's articleType picks which detail screen opens, using the
 * adapter's context and channel id. Types not listed do nothing beyond the analytics event.
 */
package com.me.mvvm.ui.adapter

import android.view.View
import analytics.AnalyticsTracker
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.module.main.profile.event.activity.EventDetailActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.ui.activity.NewsDetailAty
import me.norvano.cpframe.ui.ActivityTracker

class BannerItemClickListener(private val bean: NewsDetailBean,private val adapter:HomeBannerAdapter): View.OnClickListener {


    override fun onClick(v: View?) {

        if (UiUtils.isFastClick()) return
        AnalyticsTracker.getInstance().trackEvent("Home", "Home Event", "Home Carrousel Click")
        val articleType = bean.articleType
        val articleId = bean.newsId
        // The tracked top activity is used only by the 512 branch; the other branches start from
        // the adapter's context.
        val activity = ActivityTracker.getInstance().liveTopActivity
        when (articleType) {
            1 -> {
                //跳转文章详情
                NewsDetailAty.start(adapter.mContext, bean.newsId,bean)
            }

            512 -> NavigationHelper.openVideoDetailSimple(
                activity,
                articleId,
                1,adapter.mChannelId
            )

            2048 -> NavigationHelper.openNgobrolDetailWithBean(
                adapter.mContext, articleId, 1, bean
            )
            //跳转事件详情
            128 -> EventDetailActivity.newInstance(adapter.mContext, articleId, 0)
            else -> {}
        }

    }
}
