/*
 * Shows one native ad inside a FrameLayout. The constructor inflates the layout, registers the
 * view as a lifecycle observer when the context is a LifecycleOwner, and starts an ATNative
 * request. A successful load calls showNativeAd. That method checks readiness, takes the ad,
 * attaches a listener that only logs, and renders the ad in one of two ways: as a template
 * (express) ad, or through the self-render container that AdRenderer fills. A failed load hides
 * the view. The fetched NativeAd is shared state: window attach resumes it, detach pauses it, and
 * ON_DESTROY destroys and clears it.
 */
package com.norvano.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.norvano.ad.databinding.NativeAdViewBinding
import adrender.AdRenderer
import utils.LogUtils

class NorvanoAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    var mBinding: NativeAdViewBinding? = null
    private val adViewWidth = 0
    private val adViewHeight = 0
    private var atNative: ATNative? = null
    private var mNativeAd: NativeAd? = null
    var mATNativeAdView: ATNativeAdView? = null
    var mOnTitleSetListener: OnTitleSetListener? = null

    init {
        // Inflated with attachToParent set to true, so the binding's root is already added to this
        // FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.native_ad_view, this, true)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // The request starts in the constructor; its results come back through the listener that
        // loadNativeAd creates.
        loadNativeAd()
    }

    private fun loadNativeAd() {
        //密钥都替换成自己准备的
        if (atNative == null) {
            atNative = ATNative(context, "your_placement_id", object : ATNativeNetworkListener {
                override fun onNativeAdLoadFail(adError: AdError) {
                    LogUtils.log("onNativeAdLoadFail:" + adError.fullErrorInfo)
                    // A failed load collapses the view so it takes no layout space.
                    visibility = View.GONE
                }

                override fun onNativeAdLoaded() {
                    LogUtils.log("onNativeAdLoaded")
                    visibility = View.VISIBLE
                    showNativeAd()
                }
            })
        }
        val localMap: MutableMap<String, Int> = HashMap()
        localMap["key_width"] = adViewWidth
        localMap["key_height"] = adViewHeight
        localMap["tt_image_height"] = 0
        atNative!!.makeAdRequest()
    }

    fun showNativeAd() {
        LogUtils.log("showNativeAd-------------->")
        // Called before the null and readiness checks, so it runs on every call, even when nothing
        // is shown.
        ATNative.entryAdScenario("your_placement_id", "")
        if (atNative == null) {
            visibility = View.GONE
            return
        }
        // If the SDK reports that no ad is ready, the view is hidden and nothing is rendered.
        if (!atNative!!.checkAdStatus().isReady) {
            visibility = View.GONE
            LogUtils.log("ad not ready")
            return
        }
        LogUtils.log("findBing before")
        if (mBinding == null) return
        if (mBinding!!.nativeAdView == null) return
        mATNativeAdView = mBinding!!.nativeAdView
        LogUtils.log("findBing after")
        val nativeAd = atNative!!.nativeAd
        if (nativeAd == null) {
            LogUtils.log("ad is empty")
            return
        }
        this.visibility = View.VISIBLE
        LogUtils.log("native ad show")
        mNativeAd = nativeAd
        mNativeAd!!.setNativeEventListener(NativeAdEventListener())
        if (mBinding == null) return
        if (mBinding!!.nativeSelfrenderView == null) return
        val mRl = mBinding!!.nativeSelfrenderView.mRl
        if (mRl == null) return
        val nativePrepareInfo: ATNativePrepareInfo?
        if (mNativeAd!!.isNativeExpress) { //模版view
            mNativeAd!!.renderAdContainer(mATNativeAdView, null)
            mRl.visibility = View.GONE
            nativePrepareInfo = null
        } else {
            // Self-render ads need prepare info, which bindSelfRenderView fills from the ad
            // material before the ad is rendered into mRl.
            nativePrepareInfo = ATNativePrepareInfo()
            mRl.visibility = View.VISIBLE
            AdRenderer.bindSelfRenderView(context, mNativeAd!!.adMaterial, mRl, nativePrepareInfo)

            //自渲染
            mNativeAd!!.renderAdContainer(mATNativeAdView, mRl)
        }
        // prepare runs after rendering in both branches, always against the same ATNativeAdView.
        mNativeAd!!.prepare(mATNativeAdView, nativePrepareInfo)
        nativeAd.onResume()
    }

    //设置标题监听
    fun setOnTitleSetListener(listener: OnTitleSetListener?) {
        mOnTitleSetListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Does nothing until showNativeAd has stored an ad.
        mNativeAd?.onResume()
    }

    override fun onDetachedFromWindow() {
        // Pauses before the superclass detach, mirroring the resume that follows the superclass
        // attach.
        mNativeAd?.onPause()
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mNativeAd?.destory()
        // Clearing the reference turns later attach and detach calls into no-ops.
        mNativeAd = null
    }

    /**
     * Every callback only writes a log line; clicks and impressions trigger no other action.
     */
    private class NativeAdEventListener : ATNativeEventListener {

        override fun onAdClicked(view: ATNativeAdView, atAdInfo: ATAdInfo) {
            LogUtils.log("native ad onAdClicked:\n$atAdInfo")
        }

        override fun onAdImpressed(view: ATNativeAdView, atAdInfo: ATAdInfo) {
            LogUtils.log("native ad onAdImpressed:\n$atAdInfo")
        }

        override fun onAdVideoStart(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoStart")
        }

        override fun onAdVideoEnd(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoEnd")
        }

        override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
            LogUtils.log("native ad onAdVideoProgress:$progress")
        }
    }

    interface OnTitleSetListener {
    }
}
