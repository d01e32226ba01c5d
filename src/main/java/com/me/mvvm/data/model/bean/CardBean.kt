package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The figures card shown at the top of a news list (title, totals and the day's new cases, the
 * time they were published) and the page it links to.
 */
data class CardBean(
    var title: String? = "",
    var link: String? = "",
    var publishTime: Int? = 0,
    var confirmCount: Int? = 0,
    var suspectCount: Int? = 0,
    var cureCount: Int? = 0,
    var deathCount: Int? = 0,
    var newConfirm: Int? = 0,
    var newSuspect: Int? = 0,
    var newCure: Int? = 0,
    var newDeath: Int? = 0
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<CardBean> {
        override fun createFromParcel(parcel: Parcel): CardBean {
            return CardBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<CardBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(link)
        out.writeValue(publishTime)
        out.writeValue(confirmCount)
        out.writeValue(suspectCount)
        out.writeValue(cureCount)
        out.writeValue(deathCount)
        out.writeValue(newConfirm)
        out.writeValue(newSuspect)
        out.writeValue(newCure)
        out.writeValue(newDeath)
    }

    override fun describeContents(): Int {
        return 0
    }
}
