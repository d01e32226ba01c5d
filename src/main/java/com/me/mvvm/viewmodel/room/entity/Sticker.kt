/*
 * Holds a sticker's id, image link and name in private fields and passes them through a Parcel as
 * one int followed by two strings. createFromParcel reads in the order writeToParcel writes. Both
 * strings may come back null because both fields are nullable.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    private val id: Int,
    private val img_link: String?,
    private val name: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(img_link)
            writeString(name)
        }
    }

}
