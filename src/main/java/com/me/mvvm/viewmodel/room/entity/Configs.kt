/*
 * Holds a set of remote configuration values, all kept as nullable strings, and lets the whole set
 * travel between Android components through a Parcel. writeToParcel writes the thirty properties
 * in declaration order. CREATOR.createFromParcel reads them back in that same order straight into
 * the primary constructor. The write order, the read order and the constructor's parameter order
 * therefore form one contract: adding, removing or moving a property in only one place shifts
 * every later value into the wrong property.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string but also accepts null. Flags such as advEnable or
 * startMqtt are strings too, so callers compare text rather than booleans. As a data class, its
 * equals, hashCode and copy cover all thirty constructor properties.
 */
data class Configs(var eventUrl: String? = "",
                   var splashImg: String? = "",
                   var splashUrl: String? = "",
                   var adv512Type: String? = "",
                   var advEnable: String? = "",
                   var advPosition: String? = "",
                   var advType: String? = "",
                   var dialogSlotId: String? = "",
                   var eventEnable: String? = "",
                   var expressionEnable: String? = "",
                   var gamecenterUrl: String? = "",
                   var inspireSlotId: String? = "",
                   var iosSplashUrl: String? = "",
                   var minVersionCode: String? = "",
                   var minVersionName: String? = "",
                   var newsReadTime: String? = "",
                   var rankUrl: String? = "",
                   var recommendTips: String? = "",
                   var redirectShareUrl: String? = "",
                   var shareUrl: String? = "",
                   var startMqtt: String? = "",
                   var startService1: String? = "",
                   var updateAppPush: String? = "",
                   var updateImg: String? = "",
                   var useCnrsNews: String? = "",
                   var versionCode: String? = "",
                   var versionDetail: String? = "",
                   var versionName: String? = "",
                   var videoReadTime: String? = "",
                   var gameUpdatetime: String? = "") : Parcelable {

    // The order here must match the constructor's parameter order, because createFromParcel passes
    // each readString result by position. writeString accepts null and readString returns null for
    // it, so a null property comes back as null, not as the empty-string default.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventUrl)
        parcel.writeString(splashImg)
        parcel.writeString(splashUrl)
        parcel.writeString(adv512Type)
        parcel.writeString(advEnable)
        parcel.writeString(advPosition)
        parcel.writeString(advType)
        parcel.writeString(dialogSlotId)
        parcel.writeString(eventEnable)
        parcel.writeString(expressionEnable)
        parcel.writeString(gamecenterUrl)
        parcel.writeString(inspireSlotId)
        parcel.writeString(iosSplashUrl)
        parcel.writeString(minVersionCode)
        parcel.writeString(minVersionName)
        parcel.writeString(newsReadTime)
        parcel.writeString(rankUrl)
        parcel.writeString(recommendTips)
        parcel.writeString(redirectShareUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(startMqtt)
        parcel.writeString(startService1)
        parcel.writeString(updateAppPush)
        parcel.writeString(updateImg)
        parcel.writeString(useCnrsNews)
        parcel.writeString(versionCode)
        parcel.writeString(versionDetail)
        parcel.writeString(versionName)
        parcel.writeString(videoReadTime)
        parcel.writeString(gameUpdatetime)
    }

    // Zero tells the framework that the parcel holds no file descriptors; only strings are
    // written.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data class's generated toString. Some labels differ from the property names,
    // for example 512_adv_type for adv512Type and startservice1 for startService1, so log output
    // cannot be searched by property name alone.
    override fun toString(): String {
        return "Configs(eventUrl=$eventUrl, splashImg=$splashImg, splashUrl=$splashUrl, 512_adv_type=$adv512Type, advEnable=$advEnable, adv_position=$advPosition, adv_type=$advType, dialogSlotId=$dialogSlotId, eventEnable=$eventEnable, expressionEnable=$expressionEnable, gamecenterUrl=$gamecenterUrl, inspireSlotId=$inspireSlotId, iosSplashUrl=$iosSplashUrl, minVersionCode=$minVersionCode, minVersionName=$minVersionName, news_read_time=$newsReadTime, rank_url=$rankUrl, recommendTips=$recommendTips, redirectShareUrl=$redirectShareUrl, shareUrl=$shareUrl, startMQTT=$startMqtt, startservice1=$startService1, updateAppPush=$updateAppPush, updateImg=$updateImg, use_cnrs_news=$useCnrsNews, versionCode=$versionCode, versionDetail=$versionDetail, versionName=$versionName, video_read_time=$videoReadTime, gameUpdatetime=$gameUpdatetime)"
    }

    // Naming the companion CREATOR gives Configs the static CREATOR field that the Parcelable
    // mechanism looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            // Kotlin evaluates arguments left to right, so the thirty readString calls consume the
            // parcel in write order: the first value lands in eventUrl and the thirtieth in
            // gameUpdatetime.
            return Configs(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }
}
