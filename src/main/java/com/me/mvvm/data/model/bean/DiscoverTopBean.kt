/*
 * Holds one record of nine mutable fields that can be sent through an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must use the same field order: id, avatar,
 * nickName, type, level, intro, is_follow, tag_type, slotId. Each nullable number or flag goes out
 * as a marker int, 0 for null and 1 otherwise, followed by its value only when present.
 */
package com.me.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DiscoverTopBean (
    var id : String? = "",
    var avatar : String? = "",
    var nickName : String? = "",
    var type : Int? = 0,
    var level : Int? = 0,
    var intro : String? = "",
    var is_follow : Boolean? = false,
    var tag_type : Int? = 0,
    var slotId: String? = ""
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(avatar)
            writeString(nickName)
            // For example, type = 3 writes 1 then 3, while a null type writes only 0, so the
            // reader must check the marker before reading a value.
            if (type == null) writeInt(0) else {
                writeInt(1)
                writeInt(type!!)
            }
            if (level == null) writeInt(0) else {
                writeInt(1)
                writeInt(level!!)
            }
            writeString(intro)
            if (is_follow == null) writeInt(0) else {
                writeInt(1)
                // The flag travels as 1 or 0, and the reader turns any nonzero value back into
                // true.
                writeInt(if (is_follow!!) 1 else 0)
            }
            if (tag_type == null) writeInt(0) else {
                writeInt(1)
                writeInt(tag_type!!)
            }
            writeString(slotId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoverTopBean> {
        override fun createFromParcel(parcel: Parcel): DiscoverTopBean {
            // Reads run in argument order to mirror the writes, so changing either side alone
            // shifts every later field.
            return DiscoverTopBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else  parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else  parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscoverTopBean?> {
            return arrayOfNulls(size)
        }
    }
}
