/*
 * Wraps one reward callback per show: every event except play start is logged, and the callback
 * runs only from onReward, not from play end or close.
 */
package com.me.module.other.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import utils.LogUtils

class RewardVideoEventListener(private val awardVideoCallBack: () -> Unit) : ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {
        LogUtils.log("onRewardedVideoAdPlayEnd:$info")
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError, info: ATAdInfo) {
        LogUtils.log("onRewardedVideoAdPlayFailed:$adError")
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo) {
        LogUtils.log("onRewardedVideoAdClosed:$info")
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
        LogUtils.log("onRewardedVideoAdPlayClicked:$info")
    }

    override fun onReward(info: ATAdInfo) {
        LogUtils.log("onReward:$info")
        // Runs on each onReward delivery, so a repeated reward event calls it again; a play
        // failure alone does not trigger it.
        awardVideoCallBack.invoke()
    }
}
