/*
 * Singleton that auto-loads rewarded videos for an activity and shows one on request, handing the
 * caller's reward callback to the event listener; init must come before showAd.
 */
package com.me.module.other.ad

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.me.common.util.ToastUtils
import java.lang.ref.WeakReference

object RewardVideoAd {

    private var activityRef: WeakReference<Activity>? = null

    fun init(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        ATRewardVideoAutoAd.init(activity, arrayOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"), RewardVideoLoadListener())// 全屏视频广告位id
    }

    /**
     * After this, showAd does nothing until init runs again.
     */
    fun clearActivity() {
        activityRef = null
    }

    fun showAd(awardVideoCallBack: () -> Unit) {
        activityRef?.get()?.let {
            if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
                ATRewardVideoAutoAd.show(it, "YOUR_REWARD_VIDEO_PLACEMENT_ID", RewardVideoEventListener(awardVideoCallBack))
            }else {
                // Ad not ready: a toast is posted and the callback never runs.
                ToastUtils.postToastText("")
            }
        }
    }
}
