/*
 * Holds one reply to a comment as a leaf node in the adapter library's BaseNode tree and lets it
 * travel through an Android Parcel. The PascalCase constructor fields carry the data, and the
 * camelCase properties are aliases that read and write those same fields. writeToParcel and
 * Creator.createFromParcel work by position only, so both must handle the same fields in the same
 * order.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Every parameter has a default, so the class can be built with no arguments; equals, hashCode and
 * copy cover every constructor field, including the two local index fields.
 */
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

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var userId: Int
        @JvmName("userId") get() = UserId
        @JvmName("userId") set(value) { UserId = value }
    var commentId: Int
        @JvmName("commentId") get() = CommentId
        @JvmName("commentId") set(value) { CommentId = value }
    var reCommentId: Int
        @JvmName("reCommentId") get() = ReCommentId
        @JvmName("reCommentId") set(value) { ReCommentId = value }
    var atUsers: List<AtUserInfo?>?
        @JvmName("atUsers") get() = AtUsers
        @JvmName("atUsers") set(value) { AtUsers = value }
    var userName: String?
        @JvmName("userName") get() = UserName
        @JvmName("userName") set(value) { UserName = value }
    var pic: String?
        @JvmName("pic") get() = Pic
        @JvmName("pic") set(value) { Pic = value }
    var contents: String?
        @JvmName("contents") get() = Contents
        @JvmName("contents") set(value) { Contents = value }
    var userImage: String?
        @JvmName("userImage") get() = UserImage
        @JvmName("userImage") set(value) { UserImage = value }
    var toUserName: String?
        @JvmName("toUserName") get() = ToUserName
        @JvmName("toUserName") set(value) { ToUserName = value }
    var pics: List<String>?
        @JvmName("pics") get() = Pics
        @JvmName("pics") set(value) { Pics = value }
    /**
     * Kotlin already names this getter isUp() and the setter setUp(), which differ from IsUp's
     * getIsUp()/setIsUp(), so no JvmName is needed here.
     */
    var isUp: Boolean
        get() = IsUp
        set(value) { IsUp = value }
    var commentUserName: String?
        @JvmName("commentUserName") get() = CommentUserName
        @JvmName("commentUserName") set(value) { CommentUserName = value }
    var commentUserPic: String?
        @JvmName("commentUserPic") get() = CommentUserPic
        @JvmName("commentUserPic") set(value) { CommentUserPic = value }

    /**
     * Returning null marks a reply as a leaf that has no nested child nodes in the tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Each write here must match the argument at the same position in createFromParcel; a field
     * added, removed or moved in one place must change in the other too, or every later read is
     * shifted.
     */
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
            // Booleans go out as 1 or 0 and come back true for any non-zero int.
            writeInt((if (IsDown) 1 else 0))
            writeInt(UpCount)
            writeInt(DownCount)
            writeInt((if (IsUp) 1 else 0))
            writeInt(ReCommentCount)
            writeString(CommentUserName)
            writeString(CommentUserPic)
            writeString(Pic)
            // writeStringList keeps a null list distinct from an empty one, and
            // createStringArrayList on the reading side returns null in that case.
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
                        // The element writes its own bytes, so AtUserInfo.CREATOR must read back
                        // exactly what this call writes. For example, [a, null] is written as 1,
                        // 2, 1, a's fields, 0.
                        info.writeToParcel(this, flags)
                    }
                }
            }
            // These two fields come after the list and are read back as the last two constructor
            // arguments.
            writeInt(reCommentIndex)
            writeInt(parentCommentCount)
        }
    }

    class Creator : Parcelable.Creator<ReCommentBean> {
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
                // This size is the count written after the list's null marker, and it is also used
                // as the starting capacity.
                val size = source.readInt()
                ArrayList<AtUserInfo?>(size).apply {
                    repeat(size) {
                        // A 0 marker becomes a null entry, so nulls keep their positions in the
                        // list.
                        add(if (source.readInt() == 0) null else AtUserInfo.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                // A list that was written as null comes back as null, not as the empty default
                // list.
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
