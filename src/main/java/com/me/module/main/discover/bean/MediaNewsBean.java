/*
 * Holds one news item, including an array of image strings, and reports its list view type from
 * how many images it has. Fields are package-private with public accessors.
 */
package com.me.module.main.discover.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MediaNewsBean  implements Serializable, MultiItemEntity {

    int id;
    int articleType;
    String title;
    String description;
    String source;
    String newsContent;
    int commentCount;
    int viewCount;

    public int getUpCount() {
        return UpCount;
    }

    public void setUpCount(int upCount) {
        UpCount = upCount;
    }

    /**
     * Set explicitly to 0, which is also the int default. The capitalised name lets setUpCount
     * assign it without this.
     */
    int UpCount=0;

    public boolean isLargePic() {
        return isLargePic;
    }

    public void setLargePic(boolean largePic) {
        isLargePic = largePic;
    }

    /**
     * Nothing in this class derives isLargePic from the images, so it must be set separately
     * through setLargePic.
     */
    boolean isLargePic;
    String SlotId;

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        // Stores the caller's array reference itself, so later changes to that array change
        // getItemType's result.
        this.images = images;
    }

    String[] images;


    /**
     * Returns images.length, so the view type equals the image count: three images give type 3,
     * and an empty array gives 0. images is null until setImages runs, and calling this before
     * then throws NullPointerException.
     */
    @Override
    public int getItemType() {
        return images.length;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getSlotId() {
        return SlotId;
    }

    public void setSlotId(String slotId) {
        SlotId = slotId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
