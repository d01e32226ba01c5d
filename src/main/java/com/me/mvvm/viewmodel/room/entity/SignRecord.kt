/*
 * Carries a sign-in streak count, the next timestamp and the next coin amount, each defaulting to
 * 0, and passes them through a Parcel. writeToParcel writes an int, a long and an int, and
 * createFromParcel reads the same types in that order. A long read in the wrong slot would take
 * eight bytes and misalign the rest.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

data class SignRecord(
    val continue_count: Int=0,
    val next_timestamp: Long=0,
    val next_coin: Int=0,
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<SignRecord> {
        override fun createFromParcel(parcel: Parcel): SignRecord {
            return SignRecord(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(continue_count)
            writeLong(next_timestamp)
            writeInt(next_coin)
        }
    }
}
