/*
 * Response pairing keyword rows with banner ads; either list may be null.
 */
package com.me.mvvm.data.model.bean

data class SearchHotResponse (
    var keywords:List<SearchHotEntity>? = null,
    var bannerAds:List<BannerAds>? = null
)
