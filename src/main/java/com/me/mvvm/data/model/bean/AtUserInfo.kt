package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AtUserInfo(
    var UserId: String? = "",
    var UserName: String? = ""
) : Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var userId: String?
        @JvmName("userId") get() = UserId
        @JvmName("userId") set(value) { UserId = value }
    var userName: String?
        @JvmName("userName") get() = UserName
        @JvmName("userName") set(value) { UserName = value }

    /**
     * Fields are written in this order and must be read back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserId)
        parcel.writeString(UserName)

    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<AtUserInfo> {
        override fun createFromParcel(parcel: Parcel): AtUserInfo {
            // Reads UserId then UserName, matching writeToParcel; either may come back null.
            return AtUserInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AtUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
