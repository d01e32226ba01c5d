/*
 * Holds one image item with its vote, read and collection state as a serializable set of public
 * fields and accessors. Most flags and counters are wrappers that start null. IsCollected starts
 * false and ShareUrl starts as a non-null string, and the constructors keep those starting values
 * unless told otherwise.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class GalleryEntity implements Serializable {
    public Long id;
    public Integer ImageNewsId;
    /**
     * An Integer here, while FavoriteEntity stores its my_user_id as a String.
     */
    public Integer my_user_id;
    public Integer SaveTime;
    public String Content;
    public String Pic;
    public Boolean IsRead;
    public Boolean IsUp;
    public Boolean IsDown;
    public Integer UpCount;
    public Integer DownCount;
    public Integer CommentCount;
    public String Extra;
    /**
     * Starts false; the full constructor and setIsCollected overwrite it with their IsCollection
     * argument, which may be null.
     */
    public Boolean IsCollected = false; // 本地数据收藏默认为 否
    /**
     * Changed only by its own setter or a direct write; no constructor touches it, so every new
     * instance keeps its initial value until then.
     */
    public String ShareUrl = "";

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /**
     * Keeps IsCollected false and ShareUrl at its initial value; all other fields are null.
     */
    public GalleryEntity() {
    }

    /**
     * Sets only id; the other fields are as in the no-argument constructor.
     */
    public GalleryEntity(Long id) {
        this.id = id;
    }

    /**
     * The IsCollection parameter fills the IsCollected field and sits between IsDown and UpCount,
     * not at the field's declared position. ShareUrl is not a parameter.
     */
    public GalleryEntity(Long id, Integer ImageNewsId, Integer my_user_id, Integer SaveTime, String Content, String Pic, Boolean IsRead, Boolean IsUp, Boolean IsDown, Boolean IsCollection, Integer UpCount, Integer DownCount, Integer CommentCount, String Extra) {
        this.id = id;
        this.ImageNewsId = ImageNewsId;
        this.my_user_id = my_user_id;
        this.SaveTime = SaveTime;
        this.Content = Content;
        this.Pic = Pic;
        this.IsRead = IsRead;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollection;
        this.UpCount = UpCount;
        this.DownCount = DownCount;
        this.CommentCount = CommentCount;
        this.Extra = Extra;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getImageNewsId() {
        return this.ImageNewsId;
    }

    public void setImageNewsId(Integer ImageNewsId) {
        this.ImageNewsId = ImageNewsId;
    }

    public Integer getMy_user_id() {
        return this.my_user_id;
    }

    public void setMy_user_id(Integer my_user_id) {
        this.my_user_id = my_user_id;
    }

    public Integer getSaveTime() {
        return this.SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPic() {
        return this.Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public Boolean getIsRead() {
        return this.IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    public Boolean getIsUp() {
        return this.IsUp;
    }

    public void setIsUp(Boolean IsUp) {
        this.IsUp = IsUp;
    }

    public Boolean getIsDown() {
        return this.IsDown;
    }

    public void setIsDown(Boolean IsDown) {
        this.IsDown = IsDown;
    }

    public Boolean getIsCollected() {
        return this.IsCollected;
    }

    /**
     * The parameter is named IsCollection but writes IsCollected; a null argument is stored as
     * given.
     */
    public void setIsCollected(Boolean IsCollection) {
        this.IsCollected = IsCollection;
    }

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

    public Integer getCommentCount() {
        return this.CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getExtra() {
        return this.Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

}
