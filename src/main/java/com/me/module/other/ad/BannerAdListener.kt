/*
 * Reacts to banner events for one view: load and refresh failures are logged, a close detaches the
 * view from its parent, and the other callbacks do nothing.
 */
package com.me.module.other.ad

import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import utils.LogUtils

class BannerAdListener(private val view: ATBannerView) :ATBannerListener {
    override fun onBannerLoaded() {
    }

    override fun onBannerFailed(adError: AdError) {
        LogUtils.log("onBannerFailed:${adError.fullErrorInfo}")
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo) {
    }

    override fun onBannerShow(atAdInfo: ATAdInfo) {
    }

    override fun onBannerClose(atAdInfo: ATAdInfo) {
        // 关闭时从父布局中移除广告View
        if (view.parent != null) {
            // The cast expects a ViewGroup parent, as BannerAd gives it; once removed, the parent
            // is null, so a later close does nothing.
            val parent = view.parent as ViewGroup
            parent.removeView(view)
        }
    }

    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
    }

    override fun onBannerAutoRefreshFail(adError: AdError) {
        LogUtils.log("onBannerAutoRefreshFail:${adError.fullErrorInfo}")
    }
}
