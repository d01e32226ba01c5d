package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 投票详情对象
 */
data class VoteDetailBean(
    //投票明细ID
    var VoteDetailsId: Int = 0,
    //所属投票ID
    var VoteId: Int = 0,
    //Options for choice
    var Contents: String? = "",
    //Not Options for choice
    var UnContents: String? = "",
    //Choice image
    var BgImg: String? = "",
    //Color of agree
    var BgColor: String? = "",
    //Color of disagree
    var UnBgColor: String? = "",
    //Sort order
    var Sort: Int = 0,
    //Number of votes
    var Num: Int = 0
) : Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var voteDetailsId: Int
        @JvmName("voteDetailsId") get() = VoteDetailsId
        @JvmName("voteDetailsId") set(value) { VoteDetailsId = value }
    var num: Int
        @JvmName("num") get() = Num
        @JvmName("num") set(value) { Num = value }

  /**
   * Reads must follow the exact order writeToParcel writes. Strings come back nullable, so null is
   * kept as null rather than turned into "".
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt()
  )

  /**
   * Changing the order or type of any write here means changing the reading constructor the same
   * way.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(VoteDetailsId)
    parcel.writeInt(VoteId)
    parcel.writeString(Contents)
    parcel.writeString(UnContents)
    parcel.writeString(BgImg)
    parcel.writeString(BgColor)
    parcel.writeString(UnBgColor)
    parcel.writeInt(Sort)
    parcel.writeInt(Num)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<VoteDetailBean> {
        override fun createFromParcel(parcel: Parcel): VoteDetailBean {
          return VoteDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<VoteDetailBean?> {
          return arrayOfNulls(size)
        }
      }
  }
}
