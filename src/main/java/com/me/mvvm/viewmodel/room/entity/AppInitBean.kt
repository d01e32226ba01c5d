package com.me.mvvm.viewmodel.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Reply to the device registration: the region's news and video channels, plus the launcher
 * data (ad slot, check-in and chest times, events, splash pages, app config) that is read again
 * as NorvanoInitBean.
 */
data class AppInitBean(
    @SerializedName("newschannellist")
    var newsChannelList: MutableList<NewsChannelBean>? = null,
    @SerializedName("videochannellist")
    var videoChannelList: MutableList<VideoChannelBean>? = null,
    var slotId: String? = null,
    var nextsignin: Any? = null,
    var nextopenchests: Any? = null,
    var campaignlist: Any? = null,
    var splashlist: Any? = null,
    var configlist: Any? = null
)
