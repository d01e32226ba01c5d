package com.me.mvvm.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One video of the selected-video list: ids, counts, the user's up/collect state, the picture,
 * play link and length, the source and its avatar, share data and the ad slot (empty for plain
 * videos).
 */
@Parcelize
data class SelectedVideoBeanItem(
    var videoListId: Int = 0,
    var videoChannelId: Int = 0,
    var title: String? = "",
    var videoPic: String? = "",
    var videoUrl: String? = "",
    var videoTime: Int = 0,
    var videoType: Int = 0,
    var browseCount: Int = 0,
    var commentCount: Int = 0,
    var upCount: Int = 0,
    var downCount: Int = 0,
    var shareCount: Int? = 0,
    var isUp: Boolean = false,
    var isCollected: Boolean? = false,
    var source: String? = "",
    var newsSourceAvatar: String? = "",
    var shareUrl: String? = "",
    var publishDate: String? = "",
    var slotId: String? = ""
) : Parcelable
