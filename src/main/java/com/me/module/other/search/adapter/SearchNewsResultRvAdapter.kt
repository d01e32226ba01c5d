/*
 * Backs the search results list with text, three-image, placeholder and ad row providers. The two
 * maps are handed to the ad provider at construction and stay shared with it. Here,
 * impressionAdMap is only read, to pause or resume ads, and trimmed when an ad row is recycled.
 * The host forwards onPause, onResume and onDestroy so the ads follow its lifecycle.
 */
package com.me.module.other.search.adapter

import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.mvvm.ui.adapter.provider.AdProvider
import utils.LogUtils
import news.NewsTextItemProvider
import news.NewsThreeImageProvider
import news.PlaceholderNewsProvider
import java.util.concurrent.ConcurrentHashMap

class SearchNewsResultRvAdapter(nativeAdHandler: ATNative) : NewsBaseProviderMultiAdapter() {
    /**
     * Keyed by the string form of an ad's hashCode, as the removal in onViewRecycled shows; a
     * ConcurrentHashMap iterator does not throw if the map changes mid-loop.
     */
    private val impressionAdMap: ConcurrentHashMap<String, NativeAd> by lazy {
        ConcurrentHashMap<String, NativeAd>()
    }

    private val adLoadedMap = HashMap<Int, Boolean>()

    private val ngo_title = ""
    private val news_title = ""

    init {
        addItemProvider(NewsTextItemProvider(true, ngo_title, news_title))
        addItemProvider(NewsThreeImageProvider(true, news_title))
        addItemProvider(PlaceholderNewsProvider())
        addItemProvider(AdProvider(adLoadedMap, impressionAdMap, nativeAdHandler))
    }


    /**
     * Destroys the ad of every current row before emptying the list, so no row is left holding a
     * destroyed ad.
     */
    fun onDestroy() {
        if (data != null) {
            LogUtils.debug("Recycle Destory:" + data.size)
            for (bean in data) {
                if (bean.nativeAd != null) {
                    bean.nativeAd?.destory()
                }
            }
            data.clear()
        }
    }


    fun onPause() {
        for (o in impressionAdMap.values) {
            o.onPause()
            LogUtils.debug("Ad View onPause:" + o)
        }
    }

    fun onPauseAll() {
    }

    fun onResume() {
        for (o in impressionAdMap.values) {
            o.onResume()
            LogUtils.debug("Ad View onResume:" + o)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only ad rows whose position lies inside data are handled; other view types and
        // out-of-range positions pass through untouched.
        if (holder.adapterPosition < data.size && holder.adapterPosition >= 0 && holder.itemViewType == NORVANO_AD_TYPE) {
            val Item = data[holder.adapterPosition]
            // Rows without an ad are skipped. Otherwise the two-argument remove drops the entry
            // only while its key still maps to this same ad (an ad with hashCode 12345 sits under
            // "12345"), so onResume no longer reaches it.
            if (Item.nativeAd == null) {
                return
            }
            (impressionAdMap as MutableMap<String, NativeAd?>).remove(
                (Item.nativeAd?.hashCode() ?: 0).toString(),
                Item.nativeAd
            )
            if (holder.adapterPosition == -1) {
                Item.nativeAd?.destory()
                data.remove(Item)
            } else {
                Item.nativeAd?.onPause()
            }
        }
    }

    companion object {
        const val LOADING_ITEM = 0
        const val ONE_PIC_ITEM = 1
        const val THREE_PIC_ITEM = 2
        /**
         * Compared with holder.itemViewType to pick out ad rows on recycle.
         */
        const val NORVANO_AD_TYPE = 8
    }
}
