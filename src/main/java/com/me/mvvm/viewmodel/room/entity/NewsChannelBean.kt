/*
 * Describes one news channel, stored as a row of the Room table news_channel and passed between
 * Android components as a Parcelable. ChannelId is the primary key and also has a unique index, so
 * two rows with the same id cannot coexist in the table. writeToParcel and
 * CREATOR.createFromParcel serialize the twenty-four constructor properties in one fixed order.
 * Booleans are encoded as ints, and the nullable BackgroundType carries a presence flag. Both
 * methods and the constructor must change together, and the camelCase properties only forward to
 * the capitalized ones without holding any state of their own.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Non-null Int properties default to -1 and booleans default to false. BackgroundType is the only
 * nullable Int, which is why the parcel code gives it a flag.
 */
@Entity(tableName = "news_channel", indices = [Index(value = ["ChannelId"], unique = true)])
data class NewsChannelBean(@PrimaryKey var ChannelId: Int = -1,
                           var BackImgUrl: String? = "",
                           var BackgroundContent: String? = "",
                           var UserId: String? = "",
                           var BackgroundType: Int? = null,
                           var CanRemove: Boolean = false,
                           var OnlineState: Int = -1,
                           var Selected: Int = -1,
                           var OrderId: Int = -1,
                           var ChannelName: String? = "",
                           var ChannelType: Int = -1,
                           var ContentType: Int = -1,
                           var thirdId: Int = -1,
                           var IsNewChannel: Boolean = false,
                           var IsWebPage: Boolean = false,
                           var Sort: Int = -1,
                           var TitleSelected: String? = "",
                           var icon: String? = "",
                           var TitleType: Int = -1,
                           var DeepLink: String? = "",
                           var ChildChannel: String? = "",
                           var TitleUnSelected: String? = "",
                           var webPageUrl: String? = "",
                           var checkStatus: Boolean = false):Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var channelName: String?
        @JvmName("channelName") get() = ChannelName
        @JvmName("channelName") set(value) { ChannelName = value }
    /**
     * Writing channelId rewrites ChannelId, the primary key, so a later Room update or delete
     * addresses the row with the new id.
     */
    var channelId: Int
        @JvmName("channelId") get() = ChannelId
        @JvmName("channelId") set(value) { ChannelId = value }
    var channelType: Int
        @JvmName("channelType") get() = ChannelType
        @JvmName("channelType") set(value) { ChannelType = value }

    /**
     * Every boolean is written as 1 or 0, and every nullable string goes through writeString,
     * which keeps null. The sequence mirrors the argument list in createFromParcel one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ChannelId)
        parcel.writeString(BackImgUrl)
        parcel.writeString(BackgroundContent)
        parcel.writeString(UserId)
        // 0 marks null; otherwise 1 followed by the value
        val backgroundType = BackgroundType
        // Copying the property into a local first lets the compiler smart-cast the var to Int. For
        // example, BackgroundType = 3 writes 1 and then 3, while null writes only 0, so this field
        // takes up one or two ints.
        if (backgroundType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundType)
        }
        parcel.writeInt(if (CanRemove) 1 else 0)
        parcel.writeInt(OnlineState)
        parcel.writeInt(Selected)
        parcel.writeInt(OrderId)
        parcel.writeString(ChannelName)
        parcel.writeInt(ChannelType)
        parcel.writeInt(ContentType)
        parcel.writeInt(thirdId)
        parcel.writeInt(if (IsNewChannel) 1 else 0)
        parcel.writeInt(if (IsWebPage) 1 else 0)
        parcel.writeInt(Sort)
        parcel.writeString(TitleSelected)
        parcel.writeString(icon)
        parcel.writeInt(TitleType)
        parcel.writeString(DeepLink)
        parcel.writeString(ChildChannel)
        parcel.writeString(TitleUnSelected)
        parcel.writeString(webPageUrl)
        parcel.writeInt(if (checkStatus) 1 else 0)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class toString with one that lists all twenty-four constructor
     * properties under their own names.
     */
    override fun toString(): String {
        return "NewsChannelBean(ChannelId=$ChannelId, BackImgUrl=$BackImgUrl, BackgroundContent=$BackgroundContent, UserId=$UserId, BackgroundType=$BackgroundType, CanRemove=$CanRemove, OnlineState=$OnlineState, Selected=$Selected, OrderId=$OrderId, ChannelName=$ChannelName, ChannelType=$ChannelType, ContentType=$ContentType, thirdId=$thirdId, IsNewChannel=$IsNewChannel, IsWebPage=$IsWebPage, Sort=$Sort, TitleSelected=$TitleSelected, icon=$icon, TitleType=$TitleType, DeepLink=$DeepLink, ChildChannel=$ChildChannel, TitleUnSelected=$TitleUnSelected, webPageUrl=$webPageUrl, checkStatus=$checkStatus)"
    }

    /**
     * The companion's name makes it the static CREATOR field that the Parcelable mechanism
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<NewsChannelBean> {
        override fun createFromParcel(parcel: Parcel): NewsChannelBean {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // BackgroundType, the first readInt is the flag, and a second int is read as the value
            // only when that flag is nonzero. Booleans come back as readInt() != 0, so any nonzero
            // int reads as true.
            return NewsChannelBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<NewsChannelBean?> {
            return arrayOfNulls(size)
        }
    }

}
