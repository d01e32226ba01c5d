package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

data class ReCommentBean(
    var ToUserId: Int = 0,
    var UserId: Int = 0,
    var ReCommentId: Int = 0,
    var CommentId: Int = 0,
    var Contents: String? = "",
    var ToUserName: String? = "",
    var UserName: String? = "",
    var UserImage: String? = "",
    var ReCommentDate: Int = 0,
    var UserLevel: Int = 0,
    var UserHonor: String? = "",
    var UserMedal: String? = "",
    var UserScore: Int = 0,
    var IsDown: Boolean = false,
    var UpCount: Int = 0,
    var DownCount: Int = 0,
    var IsUp: Boolean = false,
    var ReCommentCount: Int = 0,
    var CommentUserName: String? = "",
    var CommentUserPic: String? = "",
    var Pic: String? = "",
    var Pics: List<String>? = arrayListOf(),
    var ArticleType: Int = 0,
    var AtUsers: List<AtUserInfo?>? = arrayListOf(),

    var reCommentIndex: Int = 0,
    var parentCommentCount: Int = 0,
) : BaseNode(), Parcelable {

    /**
     * Null children make every reply a leaf node in the tree adapter.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Nothing here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(ToUserId)
            writeInt(UserId)
            writeInt(ReCommentId)
            writeInt(CommentId)
            writeString(Contents)
            writeString(ToUserName)
            writeString(UserName)
            writeString(UserImage)
            writeInt(ReCommentDate)
            writeInt(UserLevel)
            writeString(UserHonor)
            writeString(UserMedal)
            writeInt(UserScore)
            // Booleans travel as 1/0 ints, and the reader treats any nonzero value as true.
            writeInt((if (IsDown) 1 else 0))
            writeInt(UpCount)
            writeInt(DownCount)
            writeInt((if (IsUp) 1 else 0))
            writeInt(ReCommentCount)
            writeString(CommentUserName)
            writeString(CommentUserPic)
            writeString(Pic)
            // A null Pics list is written as a null marker and comes back as null from
            // createStringArrayList.
            writeStringList(Pics)
            writeInt(ArticleType)
            // Null marker for the list, then size, then a null marker before each element
            val atUsers = AtUsers
            if (atUsers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(atUsers.size)
                for (info in atUsers) {
                    if (info == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        info.writeToParcel(this, flags)
                    }
                }
            }
            // These two fields are written last, so their reads are also the last two constructor
            // arguments.
            writeInt(reCommentIndex)
            writeInt(parentCommentCount)
        }
    }

    class Creator : Parcelable.Creator<ReCommentBean> {
        /**
         * Reads must follow the exact order and types of writeToParcel, because the constructor
         * arguments are positional in declaration order. Adding a field means updating both sides
         * in step.
         */
        override fun createFromParcel(source: Parcel): ReCommentBean = ReCommentBean(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readInt(),
            if (source.readInt() != 0) {
                // The written size sets both the capacity and the number of elements read back.
                val size = source.readInt()
                ArrayList<AtUserInfo?>(size).apply {
                    repeat(size) {
                        // A 0 marker restores a null entry, so null elements inside AtUsers
                        // survive the round trip.
                        add(if (source.readInt() == 0) null else AtUserInfo.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            },
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<ReCommentBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReCommentBean> = Creator()
    }
}
