/*
 * Singleton that starts auto-loading interstitials and shows one only after a count that callers
 * raise reaches ten; init must run first, and the close listener resets the count to zero.
 */
package com.me.module.other.ad

import android.app.Activity
import com.anythink.interstitial.api.ATInterstitialAutoAd
import java.lang.ref.WeakReference

object InterstitialAd {

    private var showCount = 0
    /**
     * Weak, so a finished activity can still be collected; showIfReady returns without showing
     * once it has been.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun setShowCount(count: Int) {
        this.showCount = count
    }

    fun incrementShowCount() {
        this.showCount++
    }

    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
        ATInterstitialAutoAd.init(activity, arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"), InterstitialLoadListener())// 插屏广告位id
    }

    // 计数达到10次且广告已就绪时才展示
    fun showIfReady() {
        val activityWeakRef = activityRef
        activityWeakRef?.get() ?: return
        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            if (showCount >= 10) {
                ATInterstitialAutoAd.show(activityWeakRef.get(), "YOUR_INTERSTITIAL_PLACEMENT_ID", InterstitialEventListener())
            }
        }
    }

}
