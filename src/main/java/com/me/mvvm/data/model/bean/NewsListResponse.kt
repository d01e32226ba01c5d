/*
 * Holds a news feed payload (recommendations, a top list, the main list and an optional card) and
 * writes it to an Android Parcel by hand. A Parcel is read back in sequence with no field names.
 * So writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * recommendList, topList, list, then cardInfo.
 */
package com.me.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NewsListResponse(
    var recommendList: ArrayList<DiscoverTopBean>? = arrayListOf(),
    val topList: List<NewsDetailBean>? = arrayListOf(),
    var list: ArrayList<NewsDetailBean>? = arrayListOf(),
    var cardInfo: CardBean?,
) : Parcelable {
    // Each nullable field is preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A non-null list is written as the flag, then the element count, then each element's own
        // data. An empty list writes 1 and 0 and no elements.
        recommendList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (bean in it) {
                bean.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        topList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (bean in it) {
                bean.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        list?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (bean in it) {
                bean.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        // The card has no count, only the flag followed by its own fields.
        cardInfo?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsListResponse> {
            override fun createFromParcel(parcel: Parcel): NewsListResponse {
                // Kotlin evaluates these arguments left to right, so each readInt takes the flag
                // that was written for the matching field. Reordering the arguments would misread
                // the whole stream.
                return NewsListResponse(
                    if (parcel.readInt() == 0) null else
                        ArrayList<DiscoverTopBean>()
                            .apply {
                                // The count comes right after the flag, as it was written, and
                                // sets how many records are read.
                                val size = parcel.readInt()
                                repeat(size) {
                                    add(DiscoverTopBean.CREATOR.createFromParcel(parcel))
                                }
                            },
                    if (parcel.readInt() == 0) null else ArrayList<NewsDetailBean>()
                        .apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(NewsDetailBean.CREATOR.createFromParcel(parcel))
                            }
                        },
                    if (parcel.readInt() == 0) null else ArrayList<NewsDetailBean>()
                        .apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(NewsDetailBean.CREATOR.createFromParcel(parcel))
                            }
                        },
                    if (parcel.readInt() == 0) null
                    else CardBean.CREATOR.createFromParcel(parcel),
                )
            }

            // Returns a null-filled array of the requested length, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<NewsListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
