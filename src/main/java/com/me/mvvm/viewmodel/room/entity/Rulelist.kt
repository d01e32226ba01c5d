/*
 * Holds one rule record of coin amounts, limits, flags and texts, and lets it cross process or
 * component boundaries as an Android Parcelable. writeToParcel writes all sixteen constructor
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * with matching int and string calls. The two lists must therefore change together. The fields are
 * private, so outside code sees them only through the data class's equals, hashCode, toString and
 * copy.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

data class Rulelist (
    private val action_coin: Int,
    private val action_max_times: Int,
    private val comment: String?,
    private val daily_str: String,
    private val detail: String?,
    private val id: Int,
    private val invite_active_min_coin: Int,
    private val invite_coin: Int,
    private val is_showing_mobile: Int,
    private val key: String?,
    private val random_coin: String?,
    private val random_max_times: Int,
    private val random_min_interval_time: Int,
    private val sign_in_coin: String,
    private val title: String?,
    private val type: Int
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Rulelist> {
        override fun createFromParcel(parcel: Parcel): Rulelist {
            // Each read must match the type and position of the write. A misplaced string read
            // shifts every later value. The !! on daily_str and sign_in_coin holds because those
            // properties are non-null, so writeString never put null in those slots.
            return Rulelist(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Rulelist?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(action_coin)
            writeInt(action_max_times)
            writeString(comment)
            writeString(daily_str)
            writeString(detail)
            writeInt(id)
            writeInt(invite_active_min_coin)
            writeInt(invite_coin)
            writeInt(is_showing_mobile)
            writeString(key)
            writeString(random_coin)
            writeInt(random_max_times)
            writeInt(random_min_interval_time)
            writeString(sign_in_coin)
            writeString(title)
            writeInt(type)
        }
    }

}
