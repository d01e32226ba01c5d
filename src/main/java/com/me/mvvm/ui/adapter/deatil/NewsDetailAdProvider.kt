/*
 * Draws native ad rows of view type 10 in a node-based news list whose beans are NewsCommentBean
 * or NewsDetailBean. On bind, convert reuses the ad already stored on the bean, or else takes the
 * one the shared ATNative handler holds, stores it on the bean and asks the handler to load
 * another. Each newly taken ad joins a first-in list capped at 20, and the oldest is destroyed
 * once the cap is passed. Rows without an ad collapse to zero size, and rows with one are rendered
 * as express or self-rendered ads. The close button removes the row from the adapter, and the two
 * maps passed in are owned by the caller and only written here.
 */
package com.me.mvvm.ui.adapter.deatil

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.data.model.bean.NewsCommentBean
import com.me.mvvm.data.model.bean.NewsDetailBean
import adrender.AdRenderer
import utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

 open class NewsDetailAdProvider(
    private val adLoadedMap: HashMap<Int, Boolean>,
    private val impressionAdMap: ConcurrentHashMap<String, NativeAd>,
    private val atNativeHandler:ATNative
) : BaseNodeProvider() {

    /**
     * Beans in the order their ads were taken; the capacity of 5 is only the starting size, and
     * the list grows as needed.
     */
    private val nativeAdBeanList: ArrayList<BaseNode> by lazy { ArrayList(5) }
    /**
     * The 21st ad taken pushes the list to 21 entries, so the oldest is evicted and the list
     * returns to 20.
     */
    private val maxCacheSize = 20

    //管理信息流广告的List,只取首个元素进行Remove，进行广告的destory处理
    private fun controlAdCacheSize(bean: BaseNode, isNewAd: Boolean) {
        // Only newly taken ads are added, so rebinding a row that already holds its ad does not
        // add the same bean twice.
        if (isNewAd) {
            nativeAdBeanList.add(bean)
        }
        // Evicts at most one bean per call, and only when the head bean still holds an ad. If the
        // head holds none, nothing is removed in this call.
        if (nativeAdBeanList.size > maxCacheSize) {
            val firstBean = nativeAdBeanList[0]
            var nativeAd: NativeAd? = null
            if (firstBean is NewsCommentBean) {
                nativeAd = firstBean.nativeAd
                if (nativeAd != null) {
                    nativeAdBeanList.removeAt(0)
                    LogUtils.log(
                        "controlNativeAdCacheSize: Over Ad Size, Remove AD:" + nativeAd.getAdInfo()
                            .toString()
                    )
                    // Clearing the field after destroying the ad makes a later bind of that row
                    // see null and take a fresh ad, not reuse the destroyed one.
                    nativeAd.destory()
                    firstBean.nativeAd = null
                }
            } else if (firstBean is NewsDetailBean) {
                nativeAd = firstBean.nativeAd
                if (nativeAd != null) {
                    nativeAdBeanList.removeAt(0)
                    LogUtils.log(
                        "controlNativeAdCacheSize: Over Ad Size, Remove AD:" + nativeAd.getAdInfo()
                            .toString()
                    )
                    nativeAd.destory()
                    firstBean.nativeAd = null
                }
            }
        }
    }


    private fun renderAd(
        binding: AdListItemBinding?,
        holder: BaseViewHolder,
        bean: BaseNode
    ) {

        var nativeAd: NativeAd? = null

        if (bean is NewsCommentBean) {
            nativeAd = bean.nativeAd
        } else if (bean is NewsDetailBean) {
            nativeAd = bean.nativeAd
        }



        // Beans of any other type, or ones without an ad, are left unrendered.
        if (nativeAd == null) return

        nativeAd.setNativeEventListener(AdEventListener())
        nativeAd.setDislikeCallbackListener(AdDislikeListener(holder, bean, this))

        try {
            LogUtils.log("native ad start to render ad------------- ")
            var atNativePrepareInfo: ATNativePrepareInfo? = null
            // Clears views left from the ad that a recycled holder showed before.
            binding?.adContainer?.removeAllViews()
            // Express ads draw into the container by themselves and hide the self-render layout.
            // Self-rendered ads have their material bound into that layout by AdRenderer, which
            // also fills the prepare info passed to prepare below.
            if (nativeAd.isNativeExpress()) { //模板
                nativeAd.renderAdContainer(binding?.adContainer, null)
                binding?.selfRenderView?.adLl?.visibility = View.GONE
            } else { //自渲染
                atNativePrepareInfo = ATNativePrepareInfo()
                binding?.selfRenderView?.adLl?.visibility = View.VISIBLE
                AdRenderer.bindSelfRenderView(
                    context,
                    nativeAd.getAdMaterial(),
                    binding?.selfRenderView?.adLl,
                    atNativePrepareInfo
                )
                nativeAd.renderAdContainer(binding?.adContainer, binding?.selfRenderView?.adLl)
            }
            // For express ads the prepare info is still null here.
            nativeAd.prepare(binding?.adContainer, atNativePrepareInfo)
            nativeAd.onResume()
        } catch (e: Exception) {
            // Any failure is printed and swallowed, leaving the container as far as it got.
            e.printStackTrace()
        }
    }


    /**
     * Only logs video, click and impression events; it changes no state.
     */
    class AdEventListener : ATNativeEventListener {
        override fun onAdVideoEnd(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoEnd--------")
        }

        override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
            LogUtils.log("native ad onAdVideoProgress--------:" + progress)
        }

        override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {
            LogUtils.log("native ad onAdClicked--------\n" + entity)
        }

        override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
            LogUtils.log("native ad onAdImpressed--------\n" + entity)
        }

        override fun onAdVideoStart(view: ATNativeAdView) {
            LogUtils.log("native ad onAdVideoStart--------")
        }

    }

    /**
     * Keeps the holder, bean and provider so the close callback can hide the row and remove the
     * bean through the provider's adapter.
     */
    class AdDislikeListener(
        val holder: BaseViewHolder,
        val bean: BaseNode,
        val provider: NewsDetailAdProvider
    ) : ATNativeDislikeListener() {
        // 广告关闭按钮点击：隐藏并移除该条目
        override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
            LogUtils.log("onAdCloseButtonClick: remove ")
            // The bean is hidden, re-tagged with articleType -1 and a blank slotId, and removed
            // from the list.
            holder.itemView.visibility = View.GONE
            if (bean is NewsCommentBean) {
                bean.articleType = -1
                bean.slotId = ""
            } else if (bean is NewsDetailBean) {
                bean.articleType = -1
                bean.slotId = ""
            }
            // If the provider has no adapter, the row stays in the list but hidden.
            provider.getAdapter()?.remove(bean)
        }
    }



    override val itemViewType: Int
        get() = 10

    override val layoutId: Int
        get() = R.layout.ad_list_item


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding so getBinding in convert can find it.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val binding = helper.getBinding<AdListItemBinding>()
        var nativeAd: NativeAd? = null
        var slotId: String? = null

        if (data is NewsCommentBean) {
            nativeAd = data.nativeAd
            slotId = data.slotId
        } else if (data is NewsDetailBean) {
            nativeAd = data.nativeAd
            slotId = data.slotId
        }

        binding?.let {
            LogUtils.log("onBindAdViewHolder")
            var tookNewAd = false
            if (nativeAd == null) {
                // Takes whatever ad the handler holds at this moment, which can be null when none
                // has loaded yet; the null checks below cover that case.
                nativeAd = atNativeHandler.nativeAd
                when (data) {
                    is NewsDetailBean -> {
                        data.nativeAd = nativeAd
                    }
                    is NewsCommentBean -> {
                        data.nativeAd = nativeAd
                    }
                }
                tookNewAd = true
                // Marks the holder's absolute adapter position as having taken an ad, in the
                // caller's map.
                adLoadedMap[helper.absoluteAdapterPosition] = true
            }

            // Asks for a refill both after taking an ad and when none was available, so the next
            // ad row has a chance to find one.
            if (tookNewAd || nativeAd == null) {
                LogUtils.log("start to request new ad object." )
                atNativeHandler.makeAdRequest()
            }
            // Only a bean that just received a non-null ad is added to the list.
            controlAdCacheSize(data, tookNewAd && nativeAd != null)

            // With no ad, the row is hidden and shrunk to 0×0 so it leaves no gap in the list.
            if (nativeAd == null) {
                LogUtils.log("onBindAdViewHolder: NativeAd is null, it would be gone now.")
                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                helper.itemView.visibility = View.GONE
                layoutParams.height = 0
                layoutParams.width = 0
                helper.itemView.layoutParams = layoutParams
            } else {
                LogUtils.log("onBindAdViewHolder: NativeAd exist, start to render view.")
                LogUtils.log("onBindAdViewHolder: RenderAd: " + nativeAd.getAdInfo())
                helper.itemView.visibility = View.VISIBLE
                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                // These undo the collapse on a recycled row.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                helper.itemView.layoutParams = layoutParams
                val containerLayoutParams =
                    android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                containerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.adContainer.layoutParams = containerLayoutParams
                // The key is the ad object's hash code as text, so binding the same ad again
                // overwrites its entry rather than adding a new one.
                val clazzName = nativeAd.hashCode().toString()
                impressionAdMap[clazzName] = nativeAd
                renderAd(binding, helper, data)
            }
        }


    }


}
