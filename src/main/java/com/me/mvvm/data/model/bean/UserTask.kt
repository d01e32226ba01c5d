/*
 * Holds one task record with its coin reward, run counts, deep link and icon, and flattens it into
 * an Android Parcel and back so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the nine fields in the same order.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class UserTask(
    //id
    var id: Int = 0,
    //key
    var key: String = "",
    //タイトル Title
    var title: String = "",
    //詳細 Detail
    var detail: String = "",
    //ActionCoin
    var actionCoin: Int = 0,
    //実行回数 ActionTimes
    var actionTimes: Int = 0,
    //最大実行回数 ActionMaxTimes
    var actionMaxTimes: Int = 0,
    //ディープリンク DeepLink
    var deepLink: String = "",
    //アイコン Icon
    var icon: String = ""
) : Parcelable {

    /**
     * This order is the wire format: an int, three strings, three ints, then two strings. Any
     * change must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeInt(actionCoin)
        parcel.writeInt(actionTimes)
        parcel.writeInt(actionMaxTimes)
        parcel.writeString(deepLink)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTask> {
        /**
         * Values are read by position, so each read must match the write above. Because the String
         * properties are non-null, writeToParcel never writes a null string here.
         */
        override fun createFromParcel(parcel: Parcel): UserTask {
            return UserTask(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserTask?> {
            return arrayOfNulls(size)
        }
    }
}
