/*
 * Models one news item in four roles at once: a Room row, a Gson-parsed server object, a node in a
 * node-based adapter list and a Parcelable; the same file adds a comment request body and a
 * converter to a video item. The constructor parameters are the stored and parsed fields. The
 * class body adds Room-ignored UI state and camelCase accessors that read and write those
 * constructor fields with no storage of their own. writeToParcel and CREATOR.createFromParcel walk
 * the same fields in the same order, with a 0/1 marker ahead of each nullable number or Boolean,
 * so a field added to one side must go in at the same spot on the other. newsToVideo reads the
 * bean only through the camelCase accessors.
 */
package com.me.mvvm.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.anythink.nativead.api.NativeAd
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import com.me.mvvm.data.model.enums.NewsDetailType

// @Ignore 不需要解析成 database 字段
@Entity(tableName = "news_list", indices = [Index(value = ["NewsId"], unique = true)])
data class NewsDetailBean(@PrimaryKey var NewsId: Int = 0,
                          var PublishTime: Long = 0,
                          var IsLargePic: Boolean = false,
                          var IsRead: Boolean = false,
                          var my_user_id: Int = 0,
                          var ChannelId: Int = 0,//频道Id
                          var SaveTime: Int = 0,
                          var CommentCount: Int = 0,
                          var NewsTitle: String? = "",
                          var Pic1: String? = "",
                          var Pic2: String? = "",
                          var Pic3: String? = "",
                          var NewsSource: String? = "",
                          var NewsUrl: String? = "",
                          var IsUp: Boolean = false,
                          var IsDown: Boolean = false,
                          var IsCollected: Boolean? = false,
                          var DownCount: Int = 0,
                          var UpCount: Int = 0,
                          var NewsContent: String? = "",
                          var ChannelName: String? = "",
                          var NewsShareUrl: String? = "",
                          var NewsSourceUrl: String? = "",
                          var ThirdStatisticsUrl: String? = "",
                          var ArticleType: Int = 1,//文章类型
                          var VideoTime: Int = 0,
                          var VideoType: Int = 0,
                          var BrowseCount: Int = 0,
                          var UnReadCount: Int = 0,
                          var HtmlUrl: String? = "",
                          var ImageType: Int? = -1,
                          var ForwardCount: Int? = -1,
                          var Sort: Long? = -1,// 排序数据
                          var Tags: Int = 0,
                          var NewsType: Int = 1,
                          var NewsSourceId: Int = 0,//	来源Id
                          var Follow: Boolean = false,//是否关注
                          var SlotId: String? = "",//广告id
                          var VisualStyle: Int? = -1,
                          var NewsSourceTagType: Int? = -1,
                          var newsSourceAvatar: String? = "",
                          var VoteCount: Int? = -1,
                          var historyTime: Long? = 0,

                          @Embedded(prefix = "VOTE_")
                          var Vote: VoteBean? = VoteBean(),
                          var recommendMedia: List<RecommendMediaBean>? = ArrayList(),
                          var recommendKeyWords: List<RecommendKeyWordBean>? = ArrayList(),

                          //评论接口
                          var uid: Int? = 0,  //用户ID
                          var level: Int? = 1,//用户等级
                          var avatar: String? = "", //用户头像
                          var nickName: String? = "",
                          var honor: String? = "", //头衔
                          var medals: String? = "", //勋章

                          var type: Int? = 0,
                          var medal_article_type: Int? = -1, // 文章类型
                          var articleCount: Int? = 0,
                          var commentId: Long? = 0, // 回复ID
                          var content: String? = "", // 内容
                          var reCommentCount: Int? = 0, // 回复总数
                          var commentUpCount: Int? = 0, //点赞数量
                          var isRecommend: Boolean? = false,
                          var pic: String? = "", // 图片
                          var title: String? = "",// 标题
                          var tagImage: String? = "", // 标签图片
                          var isAttention: Boolean = false, // 媒体是否关注
                          var attention_count: Int? = 0, // 追号人数
                          var isHotUser: Boolean? = false, // 是否是热门用户
                          var commentPic: String? = "", // 评论图片
                          var isVisitor: Boolean? = true, // 是否游客
                          var createTime: Int? = 0, // 创建时间
                          var url: String? = "", // 跳转链接
                          var tag_type: Int? = 0,

                          //原生广告
                          @SerializedName("pic2") var dPic2: String? = "",
                          @SerializedName("pic3") var dPic3: String? = "",
                          @SerializedName("isUp") var dIsUp: Boolean = false,
                          @SerializedName("isDown") var dIsDown: Boolean = false,
                          @SerializedName("articleType") var dArticleType: Int = -1,
                          @SerializedName("newsId") var dNewsId: Int = 0,
                          @SerializedName("videoTime") var dVideoTime: Int = 0,
                          @SerializedName("commentCount") var dCommentCount: Int = 0,
                          @SerializedName("browseCount") var dBrowseCount: Int = 0,
                          @SerializedName("upCount") var dUpCount: Int = 0,
                          @SerializedName("voteCount") var dVoteCount: Int = 0,
                          @SerializedName("slotId") var dSlotId: String? = ""
) : BaseNode(), Parcelable {
    // From here to RecommendContent the properties live in the class body. They carry @Ignore, so
    // Room makes no columns for them, and they are left out of data-class equals, hashCode and
    // copy. writeToParcel does not write them either, so a bean rebuilt by CREATOR gets their
    // initial values. nativeAd is also @Transient, so Gson skips it.
    @Ignore
    var isSelected = false // 是否选中

    // 原生广告
    @Ignore
    @Transient
    var nativeAd: NativeAd? = null

    // Starts false and, like the other body fields, is not carried through a parcel or a Room
    // read, so it must be set again on each rebuilt bean.
    @Ignore
    var newsDetailSecondAd: Boolean = false // 是否是新闻详情页第二条广告

    @Ignore
    var newsDetailContentType = NewsDetailType.NewsDetailWebView.type//详情页面类型

    // Holds beans of this same type, yet childNode below returns null, so this list is not exposed
    // through the node interface.
    @Ignore
    var contentDetailList: MutableList<NewsDetailBean>? = ArrayList() // 内容关联列表

    // Capitalized like the columns but kept out of Room by @Ignore; the recommendContent accessor
    // further down reads and writes it.
    @Ignore
    var RecommendContent: String? = ""// 内容关联标题

    // The Kotlin callers read these fields under camelCase names; each name stands for the field
    // of the server's JSON and the Room column above (JvmName keeps Java's getNewsId() etc. unique).
    var newsId: Int
        // Java callers use bean.newsId() and bean.newsId(5) rather than getNewsId(); the getter
        // and setter can share one JVM name because their parameter lists differ.
        @JvmName("newsId") get() = NewsId
        @JvmName("newsId") set(value) { NewsId = value }
    // None of these accessor pairs has a backing field: get returns the constructor property and
    // set overwrites it. A value written under either name is therefore seen under both, and it is
    // what Room and the parcel store.
    var articleType: Int
        @JvmName("articleType") get() = ArticleType
        @JvmName("articleType") set(value) { ArticleType = value }
    var channelId: Int
        @JvmName("channelId") get() = ChannelId
        @JvmName("channelId") set(value) { ChannelId = value }
    var pic1: String?
        @JvmName("pic1") get() = Pic1
        @JvmName("pic1") set(value) { Pic1 = value }
    var newsTitle: String?
        @JvmName("newsTitle") get() = NewsTitle
        @JvmName("newsTitle") set(value) { NewsTitle = value }
    var browseCount: Int
        @JvmName("browseCount") get() = BrowseCount
        @JvmName("browseCount") set(value) { BrowseCount = value }
    // No JvmName is needed here: a Kotlin property named isRead compiles to isRead() and
    // setRead(), which differ from getIsRead() and setIsRead() generated for IsRead.
    var isRead: Boolean
        get() = IsRead
        set(value) { IsRead = value }
    // isUp compiles to isUp() and setUp(), distinct from getIsUp() and setIsUp() for IsUp, so this
    // pair needs no JvmName either.
    var isUp: Boolean
        get() = IsUp
        set(value) { IsUp = value }
    var upCount: Int
        @JvmName("upCount") get() = UpCount
        @JvmName("upCount") set(value) { UpCount = value }
    var newsSource: String?
        @JvmName("newsSource") get() = NewsSource
        @JvmName("newsSource") set(value) { NewsSource = value }
    var commentCount: Int
        @JvmName("commentCount") get() = CommentCount
        @JvmName("commentCount") set(value) { CommentCount = value }
    var pic2: String?
        @JvmName("pic2") get() = Pic2
        @JvmName("pic2") set(value) { Pic2 = value }
    var pic3: String?
        @JvmName("pic3") get() = Pic3
        @JvmName("pic3") set(value) { Pic3 = value }
    // Keeps IsCollected's nullable type, so null passes through both ways; newsToVideo copies it
    // as is.
    var isCollected: Boolean?
        get() = IsCollected
        set(value) { IsCollected = value }
    var follow: Boolean
        @JvmName("follow") get() = Follow
        @JvmName("follow") set(value) { Follow = value }
    var videoTime: Int
        @JvmName("videoTime") get() = VideoTime
        @JvmName("videoTime") set(value) { VideoTime = value }
    // Long? mirrors Sort, which starts at -1 and may be null; writeToParcel marks the null case
    // with a single 0.
    var sort: Long?
        @JvmName("sort") get() = Sort
        @JvmName("sort") set(value) { Sort = value }
    var slotId: String?
        @JvmName("slotId") get() = SlotId
        @JvmName("slotId") set(value) { SlotId = value }
    var publishTime: Long
        @JvmName("publishTime") get() = PublishTime
        @JvmName("publishTime") set(value) { PublishTime = value }
    var newsShareUrl: String?
        @JvmName("newsShareUrl") get() = NewsShareUrl
        @JvmName("newsShareUrl") set(value) { NewsShareUrl = value }
    var newsContent: String?
        @JvmName("newsContent") get() = NewsContent
        @JvmName("newsContent") set(value) { NewsContent = value }
    var newsUrl: String?
        @JvmName("newsUrl") get() = NewsUrl
        @JvmName("newsUrl") set(value) { NewsUrl = value }
    var newsSourceId: Int
        @JvmName("newsSourceId") get() = NewsSourceId
        @JvmName("newsSourceId") set(value) { NewsSourceId = value }
    var visualStyle: Int?
        @JvmName("visualStyle") get() = VisualStyle
        @JvmName("visualStyle") set(value) { VisualStyle = value }
    var videoType: Int
        @JvmName("videoType") get() = VideoType
        @JvmName("videoType") set(value) { VideoType = value }
    var newsType: Int
        @JvmName("newsType") get() = NewsType
        @JvmName("newsType") set(value) { NewsType = value }
    var newsSourceUrl: String?
        @JvmName("newsSourceUrl") get() = NewsSourceUrl
        @JvmName("newsSourceUrl") set(value) { NewsSourceUrl = value }
    var newsSourceTagType: Int?
        @JvmName("newsSourceTagType") get() = NewsSourceTagType
        @JvmName("newsSourceTagType") set(value) { NewsSourceTagType = value }
    // Returns the embedded VoteBean object itself, so changes made through it alter the value Room
    // stores under the VOTE_ column prefix.
    var vote: VoteBean?
        @JvmName("vote") get() = Vote
        @JvmName("vote") set(value) { Vote = value }
    var unReadCount: Int
        @JvmName("unReadCount") get() = UnReadCount
        @JvmName("unReadCount") set(value) { UnReadCount = value }
    // Unlike its neighbours, this pair wraps a body property, so a value set through it is lost on
    // a Room read or a parcel round trip.
    var recommendContent: String?
        @JvmName("recommendContent") get() = RecommendContent
        @JvmName("recommendContent") set(value) { RecommendContent = value }
    // Same is-prefix naming as isRead: Java sees isLargePic() and setLargePic(), which do not
    // clash with getIsLargePic().
    var isLargePic: Boolean
        get() = IsLargePic
        set(value) { IsLargePic = value }
    var isDown: Boolean
        get() = IsDown
        set(value) { IsDown = value }
    // ImageType starts at -1, so this returns -1 rather than null until something assigns another
    // value.
    var imageType: Int?
        @JvmName("imageType") get() = ImageType
        @JvmName("imageType") set(value) { ImageType = value }
    var forwardCount: Int?
        @JvmName("forwardCount") get() = ForwardCount
        @JvmName("forwardCount") set(value) { ForwardCount = value }
    var downCount: Int
        @JvmName("downCount") get() = DownCount
        @JvmName("downCount") set(value) { DownCount = value }
    var channelName: String?
        @JvmName("channelName") get() = ChannelName
        @JvmName("channelName") set(value) { ChannelName = value }
    var voteCount: Int?
        @JvmName("voteCount") get() = VoteCount
        @JvmName("voteCount") set(value) { VoteCount = value }
    // The getter compiles to getAttention(), which nothing else claims. The isAttention property
    // already produces setAttention(boolean), though, so only the setter is renamed, to
    // attention(boolean).
    var attention: Boolean
        get() = isAttention
        @JvmName("attention") set(value) { isAttention = value }


    // Returning null gives this node no children, so each bean is a leaf with no child nodes.
    override val childNode: MutableList<BaseNode>?
        get() = null

    // 0 declares that the parcel content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // 可空字段先写入 0/1 标记，读取顺序与 CREATOR 一致
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel stores no field names, only a sequence of values, so createFromParcel must read
        // every value back in this exact order and width. For example, PublishTime goes out as a
        // long and must come back with readLong, or every later field shifts.
        parcel.writeInt(NewsId)
        parcel.writeLong(PublishTime)
        // Booleans travel as ints, 1 for true and 0 for false; the reader maps any nonzero int
        // back to true.
        parcel.writeInt(if (IsLargePic) 1 else 0)
        parcel.writeInt(if (IsRead) 1 else 0)
        parcel.writeInt(my_user_id)
        parcel.writeInt(ChannelId)
        parcel.writeInt(SaveTime)
        parcel.writeInt(CommentCount)
        // writeString accepts null and readString returns it, so String? fields need no marker of
        // their own.
        parcel.writeString(NewsTitle)
        parcel.writeString(Pic1)
        parcel.writeString(Pic2)
        parcel.writeString(Pic3)
        parcel.writeString(NewsSource)
        parcel.writeString(NewsUrl)
        parcel.writeInt(if (IsUp) 1 else 0)
        parcel.writeInt(if (IsDown) 1 else 0)
        // A Boolean? takes up to two ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1. The reader stops after a first 0, so a null costs one int.
        if (IsCollected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsCollected == true) 1 else 0)
        }
        parcel.writeInt(DownCount)
        parcel.writeInt(UpCount)
        parcel.writeString(NewsContent)
        parcel.writeString(ChannelName)
        parcel.writeString(NewsShareUrl)
        parcel.writeString(NewsSourceUrl)
        parcel.writeString(ThirdStatisticsUrl)
        // ArticleType through UnReadCount are non-null Ints and go out bare, five in a row.
        parcel.writeInt(ArticleType)
        parcel.writeInt(VideoTime)
        parcel.writeInt(VideoType)
        parcel.writeInt(BrowseCount)
        parcel.writeInt(UnReadCount)
        parcel.writeString(HtmlUrl)
        // Nullable numbers put a marker int ahead of the value. ImageType 5 writes 1 then 5, while
        // null writes only 0; createFromParcel reads the value only after seeing 1.
        if (ImageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ImageType ?: -1)
        }
        if (ForwardCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ForwardCount ?: -1)
        }
        if (Sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Sort is a Long, so after the int marker the other side must use readLong; mixing
            // widths would shift every later field.
            parcel.writeLong(Sort ?: -1)
        }
        parcel.writeInt(Tags)
        parcel.writeInt(NewsType)
        parcel.writeInt(NewsSourceId)
        parcel.writeInt(if (Follow) 1 else 0)
        parcel.writeString(SlotId)
        // Mutable properties do not smart-cast after a null test, hence the !!. The check just
        // above keeps it from throwing unless another thread nulls the field in between.
        if (VisualStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(VisualStyle!!)
        }
        if (NewsSourceTagType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(NewsSourceTagType!!)
        }
        parcel.writeString(newsSourceAvatar)
        if (VoteCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(VoteCount!!)
        }

        // historyTime is the second nullable Long and is read back with readLong in the same slot.
        if (historyTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(historyTime!!)
        }

        // The nested VoteBean writes its own fields inline, so its CREATOR must consume exactly
        // what its writeToParcel produced. Otherwise every field from recommendMedia on would be
        // read from the wrong position.
        if (Vote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            Vote!!.writeToParcel(parcel, flags)
        }

        // Lists go out as marker, size, then each item. Two items write 1, 2, item, item; an empty
        // list writes 1, 0 and comes back empty; null writes 0 and comes back null.
        if (recommendMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendMedia!!.size)
            for (item in recommendMedia!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        // Same layout as recommendMedia, using RecommendKeyWordBean's own writeToParcel for each
        // entry.
        if (recommendKeyWords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendKeyWords!!.size)
            for (item in recommendKeyWords!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        // From uid on come the comment-related fields, each nullable number again preceded by its
        // marker.
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid!!)
        }

        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }

        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(honor)
        parcel.writeString(medals)

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }

        if (medal_article_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medal_article_type!!)
        }

        if (articleCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articleCount!!)
        }

        // commentId is a Long?, the third nullable field that needs readLong after its marker.
        if (commentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(commentId!!)
        }

        parcel.writeString(content)

        if (reCommentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reCommentCount!!)
        }


        if (commentUpCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentUpCount!!)
        }
        // isRecommend, isHotUser and isVisitor follow the same two-int scheme as IsCollected.
        if (isRecommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecommend == true) 1 else 0)
        }
        parcel.writeString(pic)
        parcel.writeString(title)
        parcel.writeString(tagImage)
        // isAttention is a non-null Boolean, so it is written bare, with no marker.
        parcel.writeInt(if (isAttention) 1 else 0)

        if (attention_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attention_count!!)
        }

        if (isHotUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHotUser == true) 1 else 0)
        }

        parcel.writeString(commentPic)

        if (isVisitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVisitor == true) 1 else 0)
        }


        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createTime!!)
        }


        parcel.writeString(url)
        if (tag_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tag_type!!)
        }
        // The d-prefixed fields, which Gson fills from the lowercase keys named in their
        // SerializedName, are written bare. Only the two pictures and dSlotId are nullable, and
        // those are strings. dSlotId is the final value and must also stay last in
        // createFromParcel.
        parcel.writeString(dPic2)
        parcel.writeString(dPic3)
        parcel.writeInt(if (dIsUp) 1 else 0)
        parcel.writeInt(if (dIsDown) 1 else 0)
        parcel.writeInt(dArticleType)
        parcel.writeInt(dNewsId)
        parcel.writeInt(dVideoTime)
        parcel.writeInt(dCommentCount)
        parcel.writeInt(dBrowseCount)
        parcel.writeInt(dUpCount)
        parcel.writeInt(dVoteCount)
        parcel.writeString(dSlotId)
    }

    // Naming the companion CREATOR gives Java a static CREATOR field, which Android's Parcel looks
    // up to rebuild the bean. NewsDetailResponseBean also calls createFromParcel on it directly.
    companion object CREATOR : Parcelable.Creator<NewsDetailBean> {

        override fun createFromParcel(parcel: Parcel): NewsDetailBean {
            // The constructor is called positionally in declaration order. Kotlin evaluates
            // arguments left to right, so this chain of sequential reads lines up one-for-one with
            // the writes.
            return NewsDetailBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    // A marker of 0 yields null without reading another int; otherwise the next
                    // int is the value, with nonzero meaning true.
                    null
                } else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // Sort comes back with readLong, matching the width writeToParcel used.
                    null
                } else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readLong(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Delegates to VoteBean.CREATOR, which reads from the current position and
                    // leaves the parcel at recommendMedia's marker.
                    VoteBean.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size written ahead of the items decides how many items are read, and it
                    // also sets the list's initial capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<RecommendMediaBean>(size)
                    repeat(size) {
                        list.add(RecommendMediaBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<RecommendKeyWordBean>(size)
                    repeat(size) {
                        list.add(RecommendKeyWordBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    // uid and level are nullable Ints, each read as a marker plus a value.
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // commentId is read as a Long, matching its write.
                    null
                } else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // tag_type is the last marked field; the remaining reads are the bare
                    // d-prefixed values in constructor order.
                    null
                } else parcel.readInt(),
                parcel.readString(), parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Creates an array of the requested size for Parcelable arrays; its slots start as null.
         */
        override fun newArray(size: Int): Array<NewsDetailBean?> {
            return arrayOfNulls(size)
        }

    }

}

/**
 * Request body with paging defaults: built without arguments, it asks for pageNo 1 with pageSize
 * 15, key 1 and articleType 3, and articleId stays 0 until set.
 */
data class NewsCommentRequestBean(
    var key: Int = 1,
    var pageNo: Int = 1,
    var articleId: Long = 0L,
    var articleType: Int = 3,
    var pageSize: Int = 15
)

/**
 * Builds a new SelectedVideoBeanItem by copying values across one by one through the camelCase
 * accessors, so it reads the capitalized fields and never the d-prefixed ones. The source bean is
 * left unchanged, and any item field not assigned here keeps what SelectedVideoBeanItem() gives
 * it.
 */
fun newsToVideo(newsEntity: NewsDetailBean): SelectedVideoBeanItem {
    var video = SelectedVideoBeanItem()
    video.videoListId = newsEntity.newsId
    video.browseCount = newsEntity.browseCount
    video.title = newsEntity.newsTitle
    video.videoChannelId = newsEntity.channelId
    video.commentCount = newsEntity.commentCount
    video.downCount = newsEntity.downCount
    video.upCount = newsEntity.upCount
    video.isUp = newsEntity.isUp
    video.isCollected = newsEntity.isCollected
    video.videoPic = newsEntity.pic1
    video.videoTime = newsEntity.videoTime
    video.videoType = newsEntity.videoType
    /**
     * The nullable forwardCount, -1 unless set otherwise, is passed on as the share count without
     * conversion.
     */
    video.shareCount = newsEntity.forwardCount
    video.shareUrl = newsEntity.newsShareUrl
    video.source = newsEntity.newsSource
    video.videoUrl = newsEntity.newsUrl
    /**
     * The string template gives the decimal text of the Long, so publishTime 42 becomes "42"; no
     * date formatting happens here.
     */
    video.publishDate = "${newsEntity.publishTime}"
    return video

}
