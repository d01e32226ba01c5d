/*
 * Holds a user nickname, comment content and comment id, and passes them through an Android Parcel
 * as three strings.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MakeComplaintsBean(
    var UserNickName: String? = "",
    var CommentContent: String? = "",
    var CommentId: String? = ""
): Parcelable {
    /**
     * The write order must match the read order in createFromParcel, because a Parcel stores no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(UserNickName)
            writeString(CommentContent)
            writeString(CommentId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeComplaintsBean> {
        override fun createFromParcel(parcel: Parcel): MakeComplaintsBean {
            // A null string written above is read back as null.
            return MakeComplaintsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MakeComplaintsBean?> {
            return arrayOfNulls(size)
        }
    }
}
