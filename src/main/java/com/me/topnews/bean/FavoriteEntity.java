/*
 * Stores one news item saved as a favorite, with its content, images, counters and vote state, as
 * a serializable set of public fields. Values come in through the full constructor, the setters or
 * direct field writes, and the getters return the fields as stored. Primitive fields such as
 * NewsId, CommentCount and the IsUp, IsDown and IsRead flags default to 0 or false. Wrapper fields
 * such as PushCount, ReadCount and UpCount default to null. The isCollected flag is outside the
 * constructors and accessors and is reached only as a public field.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * 新闻收藏到本地的字段表:
 */
public class FavoriteEntity implements Serializable {

    /**
     * Object id; the single-argument constructor sets only this and leaves the other wrapper and
     * String fields null.
     */
    public Long id;

    /**
     * Held as a String here, whereas GalleryEntity keeps its my_user_id as an Integer, so values
     * moved between the two need converting.
     */
    public String my_user_id;//我的用户ID

    /**
     * 频道名称
     */
    public String ChannelName;
    /**
     * 新闻ID
     */
    public int NewsId;
    /**
     * 推送次数
     */
    public Integer PushCount;
    /**
     * 新闻内容
     */
    public String NewsContent;
    /**
     * 状态
     */
    public Integer Status;
    /**
     * 新闻标题
     */
    public String NewsTitle;
    /**
     * 发布时间
     */
    public String PublishTime;
    /**
     * 图片链接1
     */
    public String Pic1;
    /**
     * 图片链接2
     */
    public String Pic2;
    /**
     * 图片链接3
     */
    public String Pic3;
    /**
     * 是否是大图
     */
    public boolean IsLargePic;
    /**
     * 评论数量
     */
    public int CommentCount;
    /**
     * 评论内容
     */
    public String Comment;
    /**
     * 评论用户名称
     */
    public String CommentUserName;
    /**
     * 发布地点
     */
    public String Local;
    /**
     * 新闻来源
     */
    public String NewsSource;
    /**
     * 新闻链接
     */
    public String NewsUrl;
    /**
     * 点击数量
     */
    public Integer ReadCount;
    /**
     * 关键字
     */
    public String KeyWord;
    /**
     * 新闻类型
     */
    public Integer Type;
    /**
     * 是否是赞或者踩
     */
    public boolean IsUp, IsDown, IsRead;
    /**
     * 赞或者踩的数量
     */
    public Integer UpCount, DownCount;

    /**
     * Starts false and changes only by writing the field directly; neither constructor takes it
     * and no getter or setter reads it.
     */
    public boolean isCollected = false;

    /**
     * Leaves wrappers and strings null and primitives at 0 or false.
     */
    public FavoriteEntity() {
    }

    public FavoriteEntity(Long id) {
        this.id = id;
    }

    /**
     * Takes one argument per field in declaration order, ending with IsUp, IsDown, IsRead, UpCount
     * and DownCount. isCollected is not a parameter and stays false. Primitive parameters such as
     * NewsId and CommentCount cannot receive null, while the Integer ones can.
     */
    public FavoriteEntity(Long id, String my_user_id,  String ChannelName, int NewsId, Integer PushCount, String NewsContent, Integer Status, String NewsTitle, String PublishTime, String Pic1, String Pic2, String Pic3, boolean IsLargePic, int CommentCount, String Comment, String CommentUserName, String Local, String NewsSource, String NewsUrl, Integer ReadCount, String KeyWord, Integer Type, boolean IsUp, boolean IsDown, boolean IsRead, Integer UpCount, Integer DownCount) {
        this.id = id;
        this.my_user_id = my_user_id;
        this.ChannelName = ChannelName;
        this.NewsId = NewsId;
        this.PushCount = PushCount;
        this.NewsContent = NewsContent;
        this.Status = Status;
        this.NewsTitle = NewsTitle;
        this.PublishTime = PublishTime;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.IsLargePic = IsLargePic;
        this.CommentCount = CommentCount;
        this.Comment = Comment;
        this.CommentUserName = CommentUserName;
        this.Local = Local;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.ReadCount = ReadCount;
        this.KeyWord = KeyWord;
        this.Type = Type;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsRead = IsRead;
        this.UpCount = UpCount;
        this.DownCount = DownCount;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMy_user_id() {
        return this.my_user_id;
    }

    public void setMy_user_id(String my_user_id) {
        this.my_user_id = my_user_id;
    }

    public String getChannelName() {
        return this.ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    /**
     * Returns a primitive, so an unset NewsId reads as 0, the same value as a real id of 0.
     */
    public int getNewsId() {
        return this.NewsId;
    }

    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }

    /**
     * Wrapper return that is null when the field was never set, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getPushCount() {
        return this.PushCount;
    }

    public void setPushCount(Integer PushCount) {
        this.PushCount = PushCount;
    }

    public String getNewsContent() {
        return this.NewsContent;
    }

    public void setNewsContent(String NewsContent) {
        this.NewsContent = NewsContent;
    }

    public Integer getStatus() {
        return this.Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public String getNewsTitle() {
        return this.NewsTitle;
    }

    public void setNewsTitle(String NewsTitle) {
        this.NewsTitle = NewsTitle;
    }

    public String getPublishTime() {
        return this.PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getPic1() {
        return this.Pic1;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public String getPic2() {
        return this.Pic2;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public String getPic3() {
        return this.Pic3;
    }

    public void setPic3(String Pic3) {
        this.Pic3 = Pic3;
    }

    /**
     * IsLargePic is a primitive flag, so it reads false unless something sets it to true.
     */
    public boolean getIsLargePic() {
        return this.IsLargePic;
    }

    public void setIsLargePic(boolean IsLargePic) {
        this.IsLargePic = IsLargePic;
    }

    /**
     * CommentCount is an int here, unlike the Integer comment counts in EventEntity and
     * GalleryEntity, so it is never null.
     */
    public int getCommentCount() {
        return this.CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getComment() {
        return this.Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getCommentUserName() {
        return this.CommentUserName;
    }

    public void setCommentUserName(String CommentUserName) {
        this.CommentUserName = CommentUserName;
    }

    public String getLocal() {
        return this.Local;
    }

    public void setLocal(String Local) {
        this.Local = Local;
    }

    public String getNewsSource() {
        return this.NewsSource;
    }

    public void setNewsSource(String NewsSource) {
        this.NewsSource = NewsSource;
    }

    public String getNewsUrl() {
        return this.NewsUrl;
    }

    public void setNewsUrl(String NewsUrl) {
        this.NewsUrl = NewsUrl;
    }

    /**
     * ReadCount may be null; the Integer type keeps an unset count apart from a count of 0.
     */
    public Integer getReadCount() {
        return this.ReadCount;
    }

    public void setReadCount(Integer ReadCount) {
        this.ReadCount = ReadCount;
    }

    public String getKeyWord() {
        return this.KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public Integer getType() {
        return this.Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    /**
     * IsUp, IsDown and IsRead are each set on their own; the class does not link them to one
     * another.
     */
    public boolean getIsUp() {
        return this.IsUp;
    }

    public void setIsUp(boolean IsUp) {
        this.IsUp = IsUp;
    }

    public boolean getIsDown() {
        return this.IsDown;
    }

    public void setIsDown(boolean IsDown) {
        this.IsDown = IsDown;
    }

    public boolean getIsRead() {
        return this.IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    /**
     * UpCount and DownCount are set separately from the IsUp and IsDown flags, so changing a flag
     * does not adjust its count.
     */
    public Integer getUpCount() {
        return this.UpCount;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public Integer getDownCount() {
        return this.DownCount;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }
}
