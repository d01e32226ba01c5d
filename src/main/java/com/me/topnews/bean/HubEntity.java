/*
 * Holds one hub entry with a title, image, link, creation time and user id, all as strings, plus a
 * Long id. Unlike the other beans here, it does not implement Serializable.
 */
package com.me.topnews.bean;

public class HubEntity {

    public Long id;
    public String HubTitle;
    public String HubImage;
    public String HubUrl;
    public String CreateTime;
    public String UserId;

    /**
     * Leaves all six fields null.
     */
    public HubEntity() {
    }

    public HubEntity(Long id) {
        this.id = id;
    }

    /**
     * CreateTime and UserId are strings here, not numbers, so no format is checked.
     */
    public HubEntity(Long id, String HubTitle, String HubImage, String HubUrl, String CreateTime, String UserId) {
        this.id = id;
        this.HubTitle = HubTitle;
        this.HubImage = HubImage;
        this.HubUrl = HubUrl;
        this.CreateTime = CreateTime;
        this.UserId = UserId;
    }

    /**
     * Fills every field except id, which stays null until setId or a direct write sets it.
     */
    public HubEntity(String HubTitle, String HubImage, String HubUrl, String CreateTime, String UserId) {
        this.HubTitle = HubTitle;
        this.HubImage = HubImage;
        this.HubUrl = HubUrl;
        this.CreateTime = CreateTime;
        this.UserId = UserId;
    }


    @Override
    public String toString() {
        // Prints all six fields in declaration order without quotes; a null field shows as the
        // word null.
        return "HubEntity [id=" + id + ", HubTitle=" + HubTitle + ", HubImage=" + HubImage + ", HubUrl=" + HubUrl + ", CreateTime=" + CreateTime + ", UserId=" + UserId + "]";
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHubTitle() {
        return this.HubTitle;
    }

    public void setHubTitle(String HubTitle) {
        this.HubTitle = HubTitle;
    }

    public String getHubImage() {
        return this.HubImage;
    }

    public void setHubImage(String HubImage) {
        this.HubImage = HubImage;
    }

    public String getHubUrl() {
        return this.HubUrl;
    }

    public void setHubUrl(String HubUrl) {
        this.HubUrl = HubUrl;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

}
