/*
 * Models one row of a comment list, which is either a comment with its author, counts, replies and
 * pictures or a non-comment row such as a title, a "more" row or an ad. It implements
 * MultiItemEntity from the adapter library, so getItemType returns the itemType code set through
 * setItemType, and the static constants name those codes. Replies sit in ReComment, and the
 * nine-picture constructor packs its picture arguments into Pics. Identity rests on CommentId
 * alone: equals and hashCode both use it, so collections treat two beans with the same id as one
 * item.
 */
package com.me.module.other.comment.bean;

import android.text.TextUtils;

import com.anythink.nativead.api.NativeAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsCommentBean implements Serializable, MultiItemEntity {

    /**
     * These are the item type codes returned by getItemType; the values run 1 to 8 and then 10, so
     * each constant is distinct.
     */
    public static final int comment = 0x01;
    public static final int recomment = 0x02;
    public static final int title_hot = 0x03;
    public static final int more = 0x04;
    public static final int title_recent = 0x05;
    public static final int comment_recent = 0x06;
    public static final int recomment_recent = 0x07;
    public static final int more_recent = 0x08;
    public static final int adv = 0x0a;
    public int ArticleType;
    /**
     * This starts as an empty list, so getReComment returns non-null until setReComment stores
     * something else.
     */
    public List<NewsReCommentBean> ReComment = new ArrayList<>();
    public String Comment;
    public int CommentId;
    public int CommentTime;
    public String CommentUserName;
    public String CommentUserPic;
    public int CommentUserId;
    public int DownCount;
    public boolean IsDown;
    public boolean IsUp;
    public int NewsId;
    /**
     * This is held apart from ReComment, so it need not equal ReComment.size().
     */
    public int ReCommentCount;
    public int UpCount;
    public String Message;
    public String UserMedal;
    public String UserHonor;
    public int UserLevel;
    public int UserScore;
    public String Pic;
    public String title;
    public String url;
    /**
     * This is null until set, unless the nine-picture constructor builds it.
     */
    public List<String> Pics;
    /**
     * These are package-private flags that stay false unless their setters run.
     */
    boolean Hot;
    boolean isShowNormalTitle;
    boolean isShowFoot;
    /**
     * This defaults to 0, which matches none of the constants above, until setItemType assigns a
     * code.
     */
    private int itemType;
    /**
     * This starts as a fresh empty NewsReCommentBean rather than null.
     */
    public NewsReCommentBean newsReCommentBean = new NewsReCommentBean();
    public int id;

    public String slotId;
    @Expose(serialize = false)
    public NativeAd nativeAd;

    /**
     * This sets only Message, so every other field keeps its default: CommentId is 0 and
     * getItemType returns 0.
     */
    public NewsCommentBean(String message) {
        super();
        Message = message;
    }

    /**
     * These static accessors return the item type constants unchanged.
     */
    public static int getAdv() {
        return adv;
    }

    public static int getComment_recent() {
        return comment_recent;
    }

    public static int getMore() {
        return more;
    }

    public static int getMore_recent() {
        return more_recent;
    }

    public static int getRecomment() {
        return recomment;
    }

    public static int getRecomment_recent() {
        return recomment_recent;
    }

    public static int getTitle_hot() {
        return title_hot;
    }

    public static int getTitle_recent() {
        return title_recent;
    }

    /**
     * Two beans are equal exactly when both are NewsCommentBean (or a subtype such as
     * MultipleReCommentBean) with the same CommentId; text, counts and item type are ignored. Rows
     * that never got an id all hold 0, so a title row and an ad row compare equal, and
     * List.indexOf or remove(Object) matches the first of them.
     */
    @Override public boolean equals(Object o) {
        return o instanceof NewsCommentBean && CommentId == ((NewsCommentBean) o).CommentId;
    }

    public int getArticleType() {
        return ArticleType;
    }

    public String getComment() {
        return Comment;
    }

    public int getCommentId() {
        return CommentId;
    }

    public int getCommentTime() {
        return CommentTime;
    }

    public int getCommentUserId() {
        return CommentUserId;
    }

    public String getCommentUserName() {
        return CommentUserName;
    }

    public String getCommentUserPic() {
        return CommentUserPic;
    }

    public int getDownCount() {
        return DownCount;
    }

    public int getId() {
        return id;
    }

    /**
     * This overrides MultiItemEntity, and the adapter library calls it to choose a row layout.
     */
    @Override public int getItemType() {
        return itemType;
    }

    public String getMessage() {
        return Message;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public int getNewsId() {
        return NewsId;
    }

    public NewsReCommentBean getNewsReCommentBean() {
        return newsReCommentBean;
    }

    public String getPic() {
        return Pic;
    }

    public List<String> getPics() {
        return Pics;
    }

    public List<NewsReCommentBean> getReComment() {
        return ReComment;
    }

    public int getReCommentCount() {
        return ReCommentCount;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTitle() {
        return title;
    }

    public int getUpCount() {
        return UpCount;
    }

    public String getUrl() {
        return url;
    }

    public String getUserHonor() {
        return UserHonor;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public String getUserMedal() {
        return UserMedal;
    }

    public int getUserScore() {
        return UserScore;
    }

    /**
     * This returns CommentId itself, which keeps equal beans at equal hash codes as equals
     * requires; for example, CommentId 42 hashes to 42.
     */
    @Override public int hashCode() {
        return CommentId;
    }

    public boolean isDown() {
        return IsDown;
    }

    public boolean isHot() {
        return Hot;
    }

    public boolean isShowFoot() {
        return isShowFoot;
    }

    public boolean isShowNormalTitle() {
        return isShowNormalTitle;
    }

    public boolean isUp() {
        return IsUp;
    }

    public void setArticleType(int articleType) {
        ArticleType = articleType;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public void setCommentTime(int commentTime) {
        CommentTime = commentTime;
    }

    public void setCommentUserId(int commentUserId) {
        CommentUserId = commentUserId;
    }

    public void setCommentUserName(String commentUserName) {
        CommentUserName = commentUserName;
    }

    public void setCommentUserPic(String commentUserPic) {
        CommentUserPic = commentUserPic;
    }

    public void setDown(boolean down) {
        IsDown = down;
    }

    public void setDownCount(int downCount) {
        DownCount = downCount;
    }

    public void setHot(boolean hot) {
        Hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setNewsId(int newsId) {
        NewsId = newsId;
    }

    public void setNewsReCommentBean(NewsReCommentBean newsReCommentBean) {
        this.newsReCommentBean = newsReCommentBean;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setPics(List<String> pics) {
        Pics = pics;
    }

    public void setReComment(List<NewsReCommentBean> reComment) {
        ReComment = reComment;
    }

    public void setReCommentCount(int reCommentCount) {
        ReCommentCount = reCommentCount;
    }

    public void setShowFoot(boolean showFoot) {
        isShowFoot = showFoot;
    }

    public void setShowNormalTitle(boolean showNormalTitle) {
        isShowNormalTitle = showNormalTitle;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp(boolean up) {
        IsUp = up;
    }

    public void setUpCount(int upCount) {
        UpCount = upCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserHonor(String userHonor) {
        UserHonor = userHonor;
    }

    public void setUserLevel(int userLevel) {
        UserLevel = userLevel;
    }

    public void setUserMedal(String userMedal) {
        UserMedal = userMedal;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }

    /**
     * This leaves every field at its default apart from the initialized ReComment list and
     * newsReCommentBean.
     */
    public NewsCommentBean() {

    }

    /**
     * This copies the author, text, count, level and link fields. It collects the nine picture
     * arguments into a new Pics list in argument order, skipping each one that TextUtils.isEmpty
     * reports as null or empty.
     */
    public NewsCommentBean(String commentUserName, String commentUserPic, int commentTime, String comment, String pic1, String pic2, String pic3, String pic4,
            String pic5, String pic6, String pic7, String pic8, String pic9, int commentId, int userScore, int commentUserId, int reCommentCount,
            int upCount, int reCommentId, ArrayList<TopicDetailResultCommenBean> reComments, String userMedal, int userLevel, String userHonor,
            String pic, String title, String url) {
        this.CommentUserName = commentUserName;
        this.CommentUserPic = commentUserPic;
        this.CommentTime = commentTime;
        this.Comment = comment;
        this.CommentId = commentId;
        // IsUp is set false explicitly, while IsDown, DownCount, NewsId and ArticleType keep their
        // defaults.
        this.IsUp = false;
        this.CommentUserId = commentUserId;
        this.ReCommentCount = reCommentCount;
        this.UpCount = upCount;
        this.UserHonor = userHonor;
        this.UserLevel = userLevel;
        this.UserMedal = userMedal;
        this.UserScore = userScore;
        this.Pic = pic;
        this.title = title;
        this.url = url;
        // For example, pic1 "a", pic2 null, pic3 "", pic4 "b" and the rest null give Pics ["a",
        // "b"]; with all nine empty, Pics is an empty list, never null.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pic1)) {
            list.add(pic1);
        }
        if (!TextUtils.isEmpty(pic2)) {
            list.add(pic2);
        }
        if (!TextUtils.isEmpty(pic3)) {
            list.add(pic3);
        }
        if (!TextUtils.isEmpty(pic4)) {
            list.add(pic4);
        }
        if (!TextUtils.isEmpty(pic5)) {
            list.add(pic5);
        }
        if (!TextUtils.isEmpty(pic6)) {
            list.add(pic6);
        }
        if (!TextUtils.isEmpty(pic7)) {
            list.add(pic7);
        }
        if (!TextUtils.isEmpty(pic8)) {
            list.add(pic8);
        }
        if (!TextUtils.isEmpty(pic9)) {
            list.add(pic9);
        }
        this.Pics = list;
    }

}
