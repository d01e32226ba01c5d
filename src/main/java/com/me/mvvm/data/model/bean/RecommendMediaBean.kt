/*
 * Holds a recommended media account's profile and follow state and makes it Parcelable. The fields
 * are written and read back in one fixed order, so the parcel constructor and writeToParcel must
 * change together. is_follow is the only field that needs an extra int, which keeps null apart
 * from false.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 相关推荐-精选号
 */
data class RecommendMediaBean(
    var id : Int = 0,
    var name: String? = "",
    var avatar: String? = "",
    var is_follow : Boolean? = false,
    var intro : String? = "",
    var tag_type: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the nullable boolean value
        parcel.readInt().let {
            // A flag of 0 means the value was null, and no value int follows it.
            if(it == 0) {
                null
            }else {
                parcel.readInt() != 0
            }
        },
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        // writes a presence flag, then the value when not null
        parcel.writeInt(is_follow?.let{
            // The flag 1 is written here, and the 1 or 0 returned by the lambda is written next.
            // For example, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(1)
            if(it){
                1
            }else{
                0
            }
        }?: 0)
        parcel.writeString(intro)
        parcel.writeInt(tag_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendMediaBean> {
        override fun createFromParcel(parcel: Parcel): RecommendMediaBean {
            return RecommendMediaBean(parcel)
        }

        override fun newArray(size: Int): Array<RecommendMediaBean?> {
            return arrayOfNulls(size)
        }
    }
}
