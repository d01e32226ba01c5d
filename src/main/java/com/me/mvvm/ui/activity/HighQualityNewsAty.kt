/*
 * Shows one HighQualityNewsFrg for the channel and article type read from the launching intent,
 * under a title bar with a back button. initView asks the shared appViewModel to resolve the
 * channel name. The observer on mHighQualityChannelName then logs an analytics event and fills the
 * title once a non-blank name arrives.
 */
package com.me.mvvm.ui.activity

import android.os.Bundle
import statusbar.StatusBarStyler
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyHighQualityNewsBinding
import com.me.common.app.appViewModel
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.ui.fragment.selected.HighQualityNewsFrg
import utils.ResourceUtils
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import analytics.AnalyticsTracker

class HighQualityNewsAty:BaseActivity<BaseViewModel, AtyHighQualityNewsBinding>() {
    companion object {
        const val CHANNEL_ID_KEY = "channelId"
        const val ARTICLE_TYPE = "articleType"
    }
    override fun createObserver() {
        super.createObserver()
        appViewModel.apply {
            mHighQualityChannelName.observe(this@HighQualityNewsAty) {
                // Null or blank names are ignored, so the title keeps its layout text until a real
                // name is posted.
                if(!it.isNullOrBlank())
                {
                    AnalyticsTracker.getInstance().logEvent("select_news_$it")
                    mBind.mIvTitle.text = ResourceUtils.getString(R.string.select_news, it)
                }
            }
        }
    }
    override fun layoutId(): Int = R.layout.aty_high_quality_news

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)
        // Both extras default to 0 when absent, and that value reaches the name lookup and the
        // fragment unchanged.
        val channelId = intent.getIntExtra(CHANNEL_ID_KEY, 0)
        val articleType = intent.getIntExtra(ARTICLE_TYPE, 0)
        appViewModel.getChannelNameByChannelId(articleType,channelId)
        mBind.mIvBack.setOnClickListener {
            finish()
        }
        // replace rather than add, so a recreated activity swaps in a new fragment instead of
        // stacking a second one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mFlFragment, HighQualityNewsFrg(channelId, articleType))
            .commitAllowingStateLoss()
    }
}
