/*
 * Builds a banner view, adds it to the caller's container and starts loading; the listener holds
 * the same view so it can detach it later.
 */
package com.me.module.other.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView

class BannerAd {

    fun showBanner(activity: Activity, container: ViewGroup) {
        val bannerView = ATBannerView(activity)
        bannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID")// Banner广告位id
        // Width is the full display width in pixels, and height wraps the loaded ad.
        val mLayoutParam = FrameLayout.LayoutParams(activity.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerView.layoutParams = mLayoutParam
        container.addView(bannerView)

        bannerView.setBannerAdListener(BannerAdListener(bannerView))
        bannerView.loadAd()
    }
}
