/*
 * Renders native ad rows in a multi-type list, with view type 8 bound to the ad_list_item layout.
 * On each bind, convert gives the row's bean the handler's current ad if it has none, asks the
 * handler to load another, records the bean in a bounded cache, and then either collapses the row
 * to zero size or sizes it and renders the ad. The loaded map, impression map and ad handler come
 * from the owner and are written here, so the owner shares this state. Tapping an ad's close
 * button hides the row and removes its bean from the owning adapter.
 */
package com.me.mvvm.ui.adapter.provider

import adrender.AdRenderer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.norvano.ad.R
import com.norvano.ad.databinding.AdListItemBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.data.model.bean.NewsDetailBean
import utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

class AdProvider(
    private val adLoadedMap: java.util.HashMap<Int, Boolean>,
    private val impressionAdMap: ConcurrentHashMap<String, NativeAd>,
    private val mATNativeHandler: ATNative,
) :
    BaseItemProvider<NewsDetailBean>() {

    /**
     * Only logs; impressions trigger nothing here.
     */
    class NativeAdEventListener() : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
        }

        override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
            LogUtils.log("native ad onAdClicked--------\n" + entity)
        }

        override fun onAdVideoStart(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoStart--------")
        }

        override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
            LogUtils.log("native ad onAdVideoProgress--------:$progress")
        }

        override fun onAdVideoEnd(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoEnd--------")
        }
    }

    class NativeAdDislikeListener(
        private val holder: BaseViewHolder,
        private val bean: NewsDetailBean,
        private val provider: AdProvider
    ) : ATNativeDislikeListener() {
        /**
         * Hides the row before removing the bean; if getAdapter returns null, the row is hidden
         * but the bean stays in the list.
         */
        override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
            LogUtils.log("onAdCloseButtonClick: remove ")
            holder.itemView.visibility = View.GONE
            bean.articleType = -1
            bean.slotId =""
            provider.getAdapter()?.remove(bean)
        }
    }

    /**
     * Holds beans in the order they first received an ad, so index 0 is the oldest.
     */
    private val mNativeAdBeanList by lazy {
        ArrayList<NewsDetailBean>(10)
    }
    private val maxAdCacheSize = 20

    /**
     * Adds the bean only when asked, then removes at most one entry per call. For example, with 21
     * entries and an ad on the oldest, that bean is removed, its ad destroyed and its reference
     * nulled; if the oldest has no ad, nothing is removed.
     */
    private fun trimNativeAdCache(
        bean: NewsDetailBean,
        shouldAdd: Boolean
    ) {
        if (shouldAdd) {
            mNativeAdBeanList.add(bean)
        }

        if (mNativeAdBeanList.size > maxAdCacheSize) {
            val oldBean = mNativeAdBeanList[0]
            if (oldBean.nativeAd != null) {
                val trimBean = mNativeAdBeanList.removeAt(0)
                LogUtils.log("controlNativeAdCacheSize: Over Ad Size, Remove AD:" + oldBean.nativeAd?.adInfo.toString())
                trimBean.nativeAd?.destory()
                trimBean.nativeAd = null
                LogUtils.log("广告优化")
            }
        }
    }

   /**
    * Creates the data binding once per holder so that convert can fetch it with getBinding.
    */
   override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
       DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
   }

    override val layoutId: Int
        get() {
        return R.layout.ad_list_item
    }

    /**
     * The multi-type adapter sends items of type 8 to this provider.
     */
    override val itemViewType: Int
        get() {
        return 8
    }

    /**
     * Listeners are set again on every render, so the latest holder and bean receive close events.
     * Express ads are drawn by the SDK into the container with the self-render layout hidden;
     * otherwise AdRenderer fills the self-render layout from the ad's material and that layout is
     * placed in the container. Any exception is printed and skipped, so the row stays visible
     * without a finished ad.
     */
    private fun renderNativeAd(
        binding: AdListItemBinding?,
        holder: BaseViewHolder,
        bean: NewsDetailBean
    ) {
        bean.nativeAd?.setNativeEventListener(NativeAdEventListener())
        bean.nativeAd?.setDislikeCallbackListener(NativeAdDislikeListener(holder, bean, this))
        try {
            LogUtils.log("native ad start to render ad------------- ")
            // A reused holder may still hold a previous ad's views.
            binding?.adContainer?.removeAllViews()
            bean.nativeAd?.apply {
                val atNativePrepareInfo: ATNativePrepareInfo?
                if (isNativeExpress) { //ad rendering type:NativeExpress
                    renderAdContainer(binding?.adContainer, null)
                    binding?.selfRenderView?.adLl?.visibility = View.GONE
                    atNativePrepareInfo = null
                } else { //ad rendering type:Self Rendering
                    //material info for self render view
                    atNativePrepareInfo = ATNativePrepareInfo()
                    binding?.selfRenderView?.adLl?.visibility = View.VISIBLE
                    AdRenderer.bindSelfRenderView(
                        context,
                        adMaterial,
                        binding?.selfRenderView?.adLl,
                        atNativePrepareInfo
                    )
                    renderAdContainer(
                        binding?.adContainer,
                        binding?.selfRenderView?.adLl
                    )
                }
                // Must follow rendering, since prepare receives the container and the prepare info
                // that rendering just filled.
                prepare(binding?.adContainer, atNativePrepareInfo)
                onResume()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        val binding = helper.getBinding<AdListItemBinding>()
        if(binding != null) {


            LogUtils.log("onBindAdViewHolder")
            // Starts as the value stored for this row's adapter position, or false when absent or
            // null.
            var shouldCreateNewAd =
                if (adLoadedMap.containsKey(helper.absoluteAdapterPosition)) {
                    adLoadedMap[helper.absoluteAdapterPosition] ?: false
                } else {
                    false
                }
            // A bean without an ad takes whatever the handler holds now; the flag becomes true
            // only if an ad was actually there.
            if (data.nativeAd == null) {
                data.nativeAd = mATNativeHandler.nativeAd
                adLoadedMap[data.hashCode()] = true
                shouldCreateNewAd = data.nativeAd != null
            }
            // Requests another ad when one was just used or none was available. For example, if
            // the handler holds no ad, the bean stays empty, a request is made and the row
            // collapses below.
            if (shouldCreateNewAd || data.nativeAd == null) {
                LogUtils.log("start to request new ad object.")
                mATNativeHandler.makeAdRequest()
            }
            // Only beans that just received an ad are added to the cache.
            trimNativeAdCache(data, shouldCreateNewAd)

            if (data.nativeAd == null) {
                LogUtils.log("onBindAdViewHolder: NativeAd is null, it would be gone now.")
                // Collapsing to zero size as well as GONE keeps the empty row from taking space in
                // the list.
                val layoutParams =
                    helper.itemView.layoutParams as RecyclerView.LayoutParams
                helper.itemView.visibility = View.GONE
                layoutParams.height = 0
                layoutParams.width = 0
                helper.itemView.layoutParams = layoutParams
            } else {
                LogUtils.log("onBindAdViewHolder: NativeAd exist, start to render view.")
                LogUtils.log("onBindAdViewHolder: RenderAd: " + data.nativeAd?.adInfo.toString())
                // The holder may have been collapsed by an earlier bind, so visibility and size
                // are restored.
                helper.itemView.visibility = View.VISIBLE
                val layoutParams =
                    helper.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                helper.itemView.layoutParams = layoutParams
                val wrapParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                wrapParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.adContainer.layoutParams = wrapParams
                data.nativeAd?.let {
                    // Records each rendered ad under its hash string before rendering.
                    impressionAdMap[data.nativeAd.hashCode().toString()] = it
                    renderNativeAd(binding, helper, data)
                }
            }
        }
    }

}
