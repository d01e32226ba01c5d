/*
 * Holds one news or game comment as a node of an expandable list, whose replies become its
 * children, and carries it between Android components as a Parcelable. writeToParcel writes every
 * constructor field in declaration order, and CREATOR reads them back in that same order straight
 * into the constructor. Booleans travel as 1 or 0 ints, and the reply list travels as a null flag,
 * a size, then a flagged entry per reply. The camelCase properties read and write the same backing
 * fields as the capitalised ones, so either name changes the same state.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlin.jvm.Transient

/**
 * Every parameter has a default, so it can be built with no arguments. The same class serves both
 * real comments and rows that exist only for layout, told apart by the trailing flags.
 */
data class NewsCommentBean(
    var ReCommentCount: Int=0, //回复评论数
    var CommentId: Int=0, //评论id
    var NewsId: Int=0, //资讯id
    var id: Int=0,
    var CommentUserId: Int=0,   //评论人id
    var DownCount: Int=0,  //点踩数
    var UpCount: Int=0,  //点赞数
    var CommentUserName: String?="",  //评论人名称
    var Comment: String?="",  //评论内容
    var CommentUserPic: String?="",  //头像
    var CommentTime: Int=0, //回复时间
    var IsUp: Boolean=false,   //是否点赞
    var IsDown: Boolean=false,  //是否点踩
    var Message: String?="",  //地址
    var UserLevel: Int=0,   //评论人等级
    var UserHonor: String?="",  //头衔
    var UserMedal: String?="",  //勋章
    var UserScore: Int=0,  //用户积分
    var pics: List<String>? = ArrayList(),
    var Hot: Boolean=false, //是否为热门
    var isShowNormalTitle: Boolean=false, //是否展示无热门评论title
    var isShowFoot: Boolean=false,  //是否展示已加载全部评论
    var ReComment: List<ReCommentBean?>? = ArrayList(), //回复评论列表
    var Pic: String?="",
    var ArticleType: Int=0,  //文章类型
    var title: String?="",
    var url: String?="",
    var SlotId: String?="",
    var isHotList: Boolean=false, //为了热门评论改造的假头部
    var isHeadTitle: Boolean=false,  //游戏评论添加假头部
    var isNoDataView: Boolean=false //游戏评论添加假数据
    ) : BaseExpandNode(), Parcelable {

    // The Kotlin callers read these fields under camelCase names; each stands for the field of the
    // server's JSON above (JvmName keeps Java's getters unique).
    var commentId: Int
        /**
         * Without JvmName both this property and CommentId would compile to
         * getCommentId/setCommentId on the JVM and clash, so the accessors are renamed.
         */
        @JvmName("commentId") get() = CommentId
        @JvmName("commentId") set(value) { CommentId = value }
    var commentUserId: Int
        @JvmName("commentUserId") get() = CommentUserId
        @JvmName("commentUserId") set(value) { CommentUserId = value }
    var reCommentCount: Int
        @JvmName("reCommentCount") get() = ReCommentCount
        @JvmName("reCommentCount") set(value) { ReCommentCount = value }
    var reComment: List<ReCommentBean?>?
        @JvmName("reComment") get() = ReComment
        @JvmName("reComment") set(value) { ReComment = value }
    var comment: String?
        @JvmName("comment") get() = Comment
        @JvmName("comment") set(value) { Comment = value }
    var slotId: String?
        @JvmName("slotId") get() = SlotId
        @JvmName("slotId") set(value) { SlotId = value }
    var commentUserName: String?
        @JvmName("commentUserName") get() = CommentUserName
        @JvmName("commentUserName") set(value) { CommentUserName = value }
    var userMedal: String?
        @JvmName("userMedal") get() = UserMedal
        @JvmName("userMedal") set(value) { UserMedal = value }
    var pic: String?
        @JvmName("pic") get() = Pic
        @JvmName("pic") set(value) { Pic = value }
    var userLevel: Int
        @JvmName("userLevel") get() = UserLevel
        @JvmName("userLevel") set(value) { UserLevel = value }
    /**
     * No JvmName here: Kotlin names these accessors isUp() and setUp(), which already differ from
     * IsUp's getIsUp()/setIsUp().
     */
    var isUp: Boolean
        get() = IsUp
        set(value) { IsUp = value }
    var commentUserPic: String?
        @JvmName("commentUserPic") get() = CommentUserPic
        @JvmName("commentUserPic") set(value) { CommentUserPic = value }
    var articleType: Int
        @JvmName("articleType") get() = ArticleType
        @JvmName("articleType") set(value) { ArticleType = value }

    @Ignore
    @Transient
    var nativeAd: NativeAd? = null

    override fun describeContents() = 0
    /**
     * Exposes the reply list as this node's children, so expanding the comment shows its replies.
     * It yields null when ReComment is null.
     */
    override val childNode: MutableList<BaseNode>?
        get() = ReComment as MutableList<BaseNode>?

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ReCommentCount)
        out.writeInt(CommentId)
        out.writeInt(NewsId)
        out.writeInt(id)
        out.writeInt(CommentUserId)
        out.writeInt(DownCount)
        out.writeInt(UpCount)
        out.writeString(CommentUserName)
        out.writeString(Comment)
        out.writeString(CommentUserPic)
        out.writeInt(CommentTime)
        // Stored as 1 or 0 and read back as != 0, so any nonzero int means true.
        out.writeInt((if (IsUp) 1 else 0))
        out.writeInt((if (IsDown) 1 else 0))
        out.writeString(Message)
        out.writeInt(UserLevel)
        out.writeString(UserHonor)
        out.writeString(UserMedal)
        out.writeInt(UserScore)
        // createStringArrayList on the read side returns null for a null list, so null and empty
        // pics survive as written.
        out.writeStringList(pics)
        out.writeInt((if (Hot) 1 else 0))
        out.writeInt((if (isShowNormalTitle) 1 else 0))
        out.writeInt((if (isShowFoot) 1 else 0))
        // Copied to a local so the null check smart-casts it. Example: replies [a, null] write 1,
        // 2, 1, a's fields, 0.
        val reComment = ReComment
        if (reComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reComment.size)
            for (v in reComment) {
                if (v == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    v.writeToParcel(out, flags)
                }
            }
        }
        // These reads are only aligned if the reply block above was consumed entry by entry, since
        // its length varies.
        out.writeString(Pic)
        out.writeInt(ArticleType)
        out.writeString(title)
        out.writeString(url)
        out.writeString(SlotId)
        out.writeInt((if (isHotList) 1 else 0))
        out.writeInt((if (isHeadTitle) 1 else 0))
        out.writeInt((if (isNoDataView) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsCommentBean> = object : Parcelable.Creator<NewsCommentBean> {
            // Kotlin evaluates arguments left to right, so each read lands on the constructor
            // parameter written at the same position.
            override fun createFromParcel(parcel: Parcel): NewsCommentBean {
                return NewsCommentBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    if ((parcel.readInt() == 0)) null else {
                        // size, then for each element a presence flag followed by its data
                        val size = parcel.readInt()
                        // Sized up front from the count written by writeToParcel.
                        val list = ArrayList<ReCommentBean?>(size)
                        repeat(size) {
                            list.add(
                                if (parcel.readInt() == 0) null
                                else ReCommentBean.CREATOR.createFromParcel(parcel)
                            )
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0)
                )
            }

            // Required by Parcelable.Creator for arrays of this type; the slots start null.
            override fun newArray(size: Int): Array<NewsCommentBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
