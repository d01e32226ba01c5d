package com.me.mvvm.data.model.bean

/**
 * Desc 广告
 */
data class BannerAds(
    var type: Int = 0,
    var slotId: String? = null
)
