/*
 * Logs each interstitial display event; closing the ad also resets InterstitialAd's counter to
 * zero, so showIfReady waits for ten more increments before the next show.
 */
package com.me.module.other.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import utils.LogUtils

class InterstitialEventListener : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(info: ATAdInfo) {
        LogUtils.log("onInterstitialAdClicked:$info")
    }

    override fun onInterstitialAdShow(info: ATAdInfo) {
        LogUtils.log("onInterstitialAdShow:$info")
    }

    override fun onInterstitialAdClose(info: ATAdInfo) {
        // Increments made while the ad was open are dropped here, e.g. a count of 12 at close
        // becomes 0.
        InterstitialAd.setShowCount(0)//重置
        LogUtils.log("onInterstitialAdClose:$info")
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo) {
        LogUtils.log("onInterstitialAdVideoStart:$info")
    }

    override fun onInterstitialAdVideoError(e: AdError) {
        LogUtils.log("onInterstitialAdVideoError:$e")
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo) {
        LogUtils.log("onInterstitialAdVideoEnd:$info")
    }
}
