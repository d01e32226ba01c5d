/*
 * Stores a video channel as a Room row in the table video_channel, keyed by ChannelId with a
 * unique index on that column, and passes it through a Parcel. The camelCase properties below have
 * no storage of their own and read and write the capitalized fields, so both names always show one
 * value. writeToParcel writes the five constructor values in order, and createFromParcel reads
 * them back the same way.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "video_channel", indices = [Index(value = ["ChannelId"], unique = true)])
data class VideoChannelBean(
    @PrimaryKey
    var ChannelId: Int = -1,
    var ChannelName: String? = "",
    var ImgUrl: String? = "",
    var Sort: Int = -1,
    var checkStatus: Boolean = false,
) : Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var channelName: String?
        @JvmName("channelName") get() = ChannelName
        @JvmName("channelName") set(value) { ChannelName = value }
    var channelId: Int
        @JvmName("channelId") get() = ChannelId
        @JvmName("channelId") set(value) { ChannelId = value }
    var imgUrl: String?
        @JvmName("imgUrl") get() = ImgUrl
        @JvmName("imgUrl") set(value) { ImgUrl = value }
    companion object CREATOR : Parcelable.Creator<VideoChannelBean> {
        override fun createFromParcel(parcel: Parcel): VideoChannelBean {
            return VideoChannelBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoChannelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ChannelId)
        out.writeString(ChannelName)
        out.writeString(ImgUrl)
        out.writeInt(Sort)
        // The Boolean travels as an int because the read side turns any nonzero int into true. A
        // checked channel is written as 1 and restored as true, and an unchecked one is written as
        // 0 and restored as false.
        out.writeInt(if (checkStatus) 1 else 0)
    }

}
