/*
 * Holds a splash entry's image, link, start and end texts and an optional image type, and copies
 * it through a Parcel. The four strings go through writeString and readString, which carry null
 * as-is. The nullable Int has no direct Parcel form, so a marker int is written ahead of it.
 */
package com.me.mvvm.viewmodel.room.entity

import android.os.Parcel
import android.os.Parcelable

data class Splash(
    var image: String? = null,
    var url: String? = null,
    var starttime: String? = null,
    var endtime: String? = null,
    var imageType: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Splash> {
        override fun createFromParcel(parcel: Parcel): Splash {
            // The marker is read first, and the value is read only when the marker is not 0. For
            // example, imageType 3 is written as 1 then 3 and comes back as 3, while null is
            // written as a single 0 and comes back as null.
            return Splash(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Splash?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(image)
            writeString(url)
            writeString(starttime)
            writeString(endtime)
            // 0 marks a null imageType; otherwise 1 is followed by the value
            val type = imageType
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
        }
    }
}
