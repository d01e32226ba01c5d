/*
 * Drives the custom skip label during the splash countdown. Each tick rewrites the remaining whole
 * seconds, and the label is shown only when the ad reports custom skip support.
 */
package com.me.mvvm.ui.activity.splash

import android.view.View
import android.widget.TextView
import com.anythink.splashad.api.ATSplashSkipAdListener
import utils.LogUtils

class SkipCountdownListener(private val view: TextView) : ATSplashSkipAdListener {
    override fun onAdTick(totalMillis: Long, remainingMillis: Long) {
        // Integer division truncates, e.g. 4500 ms left shows 4s.
        view.text = "${remainingMillis / 1000}s | Skip"
    }

    override fun isSupportCustomSkipView(isSupport: Boolean) {
        LogUtils.log("isSupportCustomSkipView: $isSupport")
        if (isSupport) {
            view.visibility = View.VISIBLE
        }
    }
}
