/*
 * Logs each native ad load result, adding the full error info on failure, and takes no other
 * action.
 */
package com.me.module.other.search.fragment

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import utils.LogUtils

class SearchResultNativeAdListener : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        LogUtils.log("native ad onNativeAdLoaded------------- ")
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        LogUtils.log("native ad onNativeAdLoadFail------------- ${adError.fullErrorInfo}")
    }
}
