/*
 * Holds a vote with its options, comment list, label and chosen option, and parcels it for passing
 * between Android components. writeToParcel writes the scalars, then each nullable list as a
 * presence marker, size and items, then the label fields. CREATOR.createFromParcel reads the same
 * sequence back and rebuilds the object through named constructor arguments. Option and comment
 * items are parcelled by their own classes, so their formats are nested inside this one. The
 * camelCase properties read and write the same constructor properties, so both names share one
 * state.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VoteBean(
        //投票を表示するかどうか IsDisplayOption
        var IsDisplayOption: Boolean = false,
        //投票内容 VoteTitle
        var Title: String? = "",
        //VoteType
        var VoteType: Int = 0,
        //投票id VoteId
        var VoteId: Int = 0,
        //投票紹介 VoteIntroduction
        var Intro: String? = "",
        //投票を発起することができるか IsLaunchOption
        var IsLaunchOption: Boolean = false,
        //VoteDetailBean
        var Votedetails: MutableList<VoteDetailBean>? = mutableListOf(),
        //MakeComplaintsBean
        var NgobrolComments: MutableList<MakeComplaintsBean>? = mutableListOf(),
        //Label
        var Label: String? = "",
        //LabelColor
        var LabelColor: String? = "",
        //ChooseVoteDetailId
        var ChooseVoteDetailId: Int = 0,
        var VoteEnabled: Boolean = false
) : Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var votedetails: MutableList<VoteDetailBean>?
        @JvmName("votedetails") get() = Votedetails
        @JvmName("votedetails") set(value) { Votedetails = value }
    /**
     * Like votedetails, each accessor pair here only forwards to the constructor property and
     * keeps no copy of its own.
     */
    var voteType: Int
        @JvmName("voteType") get() = VoteType
        @JvmName("voteType") set(value) { VoteType = value }
    var voteId: Int
        @JvmName("voteId") get() = VoteId
        @JvmName("voteId") set(value) { VoteId = value }
    var voteEnabled: Boolean
        @JvmName("voteEnabled") get() = VoteEnabled
        @JvmName("voteEnabled") set(value) { VoteEnabled = value }
    var chooseVoteDetailId: Int
        @JvmName("chooseVoteDetailId") get() = ChooseVoteDetailId
        @JvmName("chooseVoteDetailId") set(value) { ChooseVoteDetailId = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, with 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (IsDisplayOption) 1 else 0)
        parcel.writeString(Title)
        parcel.writeInt(VoteType)
        parcel.writeInt(VoteId)
        parcel.writeString(Intro)
        parcel.writeInt(if (IsLaunchOption) 1 else 0)
        // each list is written as a 0/1 null marker, then its size and items
        if (Votedetails == null) {
            // A null list writes only the 0 marker, so the reader leaves that list null rather
            // than making it empty.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two details this writes 1, 2, then both items. An empty list writes 1, 0 and
            // comes back as an empty ArrayList.
            parcel.writeInt(Votedetails!!.size)
            for (item in Votedetails!!) {
                // Each item writes its fields straight into this parcel. VoteDetailBean.CREATOR
                // must consume exactly what it writes, or the fields after it will not line up.
                item.writeToParcel(parcel, flags)
            }
        }
        if (NgobrolComments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(NgobrolComments!!.size)
            for (item in NgobrolComments!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(Label)
        parcel.writeString(LabelColor)
        parcel.writeInt(ChooseVoteDetailId)
        parcel.writeInt(if (VoteEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteBean> {
        override fun createFromParcel(parcel: Parcel): VoteBean {
            val isDisplayOption = (parcel.readInt() != 0)
            val title = parcel.readString()
            val voteType = parcel.readInt()
            val voteId = parcel.readInt()
            val intro = parcel.readString()
            val isLaunchOption = (parcel.readInt() != 0)
            var voteDetails: MutableList<VoteDetailBean>? = null
            var ngobrolComments: MutableList<MakeComplaintsBean>? = null
            // The presence marker is read first. The size read follows only when the marker is
            // non-zero, mirroring the writer.
            if (parcel.readInt() != 0) {
                voteDetails = ArrayList()
                // The size is read once to bound the range, and then each pass reads one item.
                for (i in 0 until parcel.readInt()) {
                    voteDetails.add(VoteDetailBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                ngobrolComments = ArrayList()
                for (i in 0 until parcel.readInt()) {
                    ngobrolComments.add(MakeComplaintsBean.CREATOR.createFromParcel(parcel))
                }
            }
            val label = parcel.readString()
            val labelColor = parcel.readString()
            val chooseVoteDetailId = parcel.readInt()
            val voteEnabled = (parcel.readInt() != 0)
            // Named arguments tie each local to its property, so the constructor's parameter order
            // does not matter here.
            return VoteBean(
                    IsDisplayOption = isDisplayOption,
                    Title = title,
                    VoteType = voteType,
                    VoteId = voteId,
                    Intro = intro,
                    IsLaunchOption = isLaunchOption,
                    Votedetails = voteDetails,
                    NgobrolComments = ngobrolComments,
                    Label = label,
                    LabelColor = labelColor,
                    ChooseVoteDetailId = chooseVoteDetailId,
                    VoteEnabled = voteEnabled
            )
        }

        override fun newArray(size: Int): Array<VoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
