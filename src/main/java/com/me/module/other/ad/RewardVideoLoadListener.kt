/*
 * Receives auto-load results for the rewarded video placements given to init and only logs them,
 * with the placement id and any error.
 */
package com.me.module.other.ad

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import utils.LogUtils

class RewardVideoLoadListener : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoaded(s: String) {
        LogUtils.log("onRewardVideoAutoLoaded:$s")
    }

    override fun onRewardVideoAutoLoadFail(s: String, e: AdError) {
        LogUtils.log("onRewardVideoAutoLoadFail:$s  $e")
    }
}
