/*
 * Holds a recommended keyword's id and name and makes it Parcelable. The parcel constructor reads
 * the int and then the string in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 相关推荐-推荐词
 */
data class RecommendKeyWordBean(
    var id : Int = 0,
    var name: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A null name is written as null and reads back as null.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendKeyWordBean> {
        override fun createFromParcel(parcel: Parcel): RecommendKeyWordBean {
            return RecommendKeyWordBean(parcel)
        }

        override fun newArray(size: Int): Array<RecommendKeyWordBean?> {
            return arrayOfNulls(size)
        }
    }
}
