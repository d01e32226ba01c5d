/*
 * Holds one rule record of int and string settings and lets Android pass it between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by field, because a
 * Parcel carries values only by position.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RuleDetail (
    var id : Int = 0,
    var type : Int = 0,
    var key : String = "",
    var comment : String = "",
    var action_coin : Int = 0,
    var action_max_times : Int = 0,
    var random_coin : String = "",
    var sign_in_coin : String = "",
    var invite_coin : Int = 0,
    var invite_active_min_coin : Int = 0,
    var invite_give_coin_daily : Int = 0,
    var random_min_interval_time : Int = 0,
    var random_max_times : Int = 0,
    var is_showing_mobile : Int = 0,
    var detail : String = "",
    var title : String = "",
    var daily_str : String = ""
) : Parcelable {
    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order: six ints and eight strings interleaved. Adding,
     * removing or reordering one here needs the same change in createFromParcel, or later values
     * are read into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeInt(type)
            writeString(key)
            writeString(comment)
            writeInt(action_coin)
            writeInt(action_max_times)
            writeString(random_coin)
            writeString(sign_in_coin)
            writeInt(invite_coin)
            writeInt(invite_active_min_coin)
            writeInt(invite_give_coin_daily)
            writeInt(random_min_interval_time)
            writeInt(random_max_times)
            writeInt(is_showing_mobile)
            writeString(detail)
            writeString(title)
            writeString(daily_str)
        }
    }

    companion object CREATOR: Parcelable.Creator<RuleDetail> {
        override fun createFromParcel(source: Parcel): RuleDetail {
            return source.run {
                // Reads are positional, so the third value read becomes key. The !! throws if a
                // string slot held null, which writeToParcel cannot write because every string
                // property is non-null.
                RuleDetail (
                    readInt(),readInt(),
                    readString()!!,readString()!!,
                    readInt(),readInt(),
                    readString()!!,readString()!!,
                    readInt(),readInt(),readInt(),readInt(),readInt(),readInt(),
                    readString()!!,readString()!!,readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<RuleDetail?> {
            return arrayOfNulls(size)
        }

    }
}
