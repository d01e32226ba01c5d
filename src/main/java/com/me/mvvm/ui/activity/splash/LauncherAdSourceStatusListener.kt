/*
 * Logs each stage an individual ad source goes through for the splash ad: bidding attempt, bid
 * filled, bid failed, load attempt, load filled and load failed. It keeps no state and changes no
 * flow; LauncherActivity attaches it in onCreate and clears it in onDestroy.
 */
package com.me.mvvm.ui.activity.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import utils.LogUtils

class LauncherAdSourceStatusListener : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(atAdInfo: ATAdInfo) {
        LogUtils.log("onAdSourceBiddingAttempt: $atAdInfo")
    }

    override fun onAdSourceBiddingFilled(atAdInfo: ATAdInfo) {
        LogUtils.log("onAdSourceBiddingFilled: $atAdInfo")
    }

    override fun onAdSourceBiddingFail(atAdInfo: ATAdInfo, adError: AdError) {
        val info = adError.fullErrorInfo
        LogUtils.log("onAdSourceBiddingFail Info: $atAdInfo $info")
    }

    override fun onAdSourceAttempt(atAdInfo: ATAdInfo) {
        LogUtils.log("onAdSourceAttempt: $atAdInfo")
    }

    override fun onAdSourceLoadFilled(atAdInfo: ATAdInfo) {
        LogUtils.log("onAdSourceLoadFilled: $atAdInfo")
    }

    override fun onAdSourceLoadFail(atAdInfo: ATAdInfo, adError: AdError) {
        // A load failure is logged as two lines, source info then the full error text, while a
        // bidding failure puts both on one line.
        LogUtils.log("onAdSourceLoadFail Info: $atAdInfo")
        LogUtils.log("onAdSourceLoadFail error: ${adError.fullErrorInfo}")

    }
}
