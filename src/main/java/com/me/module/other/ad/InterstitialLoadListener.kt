/*
 * Receives auto-load results for the interstitial placements given to init and only logs them,
 * with the placement id and, on failure, the error.
 */
package com.me.module.other.ad

import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import utils.LogUtils

class InterstitialLoadListener : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(s: String) {
        LogUtils.log("onInterstitialAutoLoaded:$s")
    }

    override fun onInterstitialAutoLoadFail(s: String, e: AdError) {
        LogUtils.log("onInterstitialAutoLoadFail:$s  $e")
    }
}
