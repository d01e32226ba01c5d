/*
 * Holds one event record as a serializable set of public fields. Each field can be set directly,
 * through the constructors, or through its getter and setter. Every field is an object wrapper or
 * String, so any field not passed in stays null, and unboxing a null Integer or Boolean into a
 * primitive throws NullPointerException. Getters and setters cover every field except ShareUrl,
 * EventStartDate and EventEndDate. Those three are reached only as public fields or through the
 * 19-argument constructor.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class EventEntity implements Serializable {
    /**
     * Object id; the single-argument constructor sets only this and leaves every other field null.
     */
    public Long id;
    public Integer EventPageId;
    public Integer EventConfig;
    public String Content;
    public String Title;
    public String Pic1;
    public String Pic2;
    public String Pic3;
    public Integer CretaTime;
    public String Url;
    public String Address;
    public Integer CommentCount;
    public String EventDate;

    /**
     * EventStartDate and EventEndDate are plain strings, so no date format is checked here;
     * whatever text the caller supplies is stored as given.
     */
    public String EventStartDate;
    public String EventEndDate;

    /**
     * SaveTime, like CretaTime, is an Integer rather than a String, so it holds null when a record
     * is built without it.
     */
    public Integer SaveTime;
    public Integer UserId;
    /**
     * Boxed Boolean, so null, true and false are all possible; code that tests it directly in a
     * condition must guard against null first.
     */
    public Boolean IsCollected;
    public String ShareUrl;

    /**
     * Leaves every field null; callers fill it afterwards through the setters or the public
     * fields.
     */
    public EventEntity() {
    }

    /**
     * ShareUrl comes first and the two date bounds come last, unlike the 16-argument form. With
     * this many String and Integer parameters in a row, swapped arguments of the same type still
     * compile, so match the order exactly.
     */
    public EventEntity(String ShareUrl, Long id, Integer EventPageId, Integer EventConfig, String Content, String Title, String Pic1, String Pic2, String Pic3, Integer CretaTime, String Url, String Address, Integer CommentCount, String EventDate, Integer SaveTime, Integer UserId, Boolean IsCollected, String EventStartDate, String EventEndDate) {
        this.ShareUrl = ShareUrl;
        this.id = id;
        this.EventPageId = EventPageId;
        this.EventConfig = EventConfig;
        this.Content = Content;
        this.Title = Title;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.CretaTime = CretaTime;
        this.Url = Url;
        this.Address = Address;
        this.CommentCount = CommentCount;
        this.EventDate = EventDate;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.IsCollected = IsCollected;
        this.EventStartDate = EventStartDate;
        this.EventEndDate = EventEndDate;
    }

    @Override
    public String toString() {
        // Builds the text in field declaration order but leaves out ShareUrl, EventStartDate and
        // EventEndDate. String fields are wrapped in single quotes, so a null Title prints as
        // Title='null'.
        return "EventEntity{" +
                "id=" + id +
                ", EventPageId=" + EventPageId +
                ", EventConfig=" + EventConfig +
                ", Content='" + Content + '\'' +
                ", Title='" + Title + '\'' +
                ", Pic1='" + Pic1 + '\'' +
                ", Pic2='" + Pic2 + '\'' +
                ", Pic3='" + Pic3 + '\'' +
                ", CretaTime=" + CretaTime +
                ", Url='" + Url + '\'' +
                ", Address='" + Address + '\'' +
                ", CommentCount=" + CommentCount +
                ", EventDate='" + EventDate + '\'' +
                ", SaveTime=" + SaveTime +
                ", UserId=" + UserId +
                ", IsCollected=" + IsCollected +
                '}';
    }

    public EventEntity(Long id) {
        this.id = id;
    }

    /**
     * Sets the same fields as the 19-argument form except ShareUrl, EventStartDate and
     * EventEndDate, which stay null.
     */
    public EventEntity(Long id, Integer EventPageId, Integer EventConfig, String Content, String Title, String Pic1, String Pic2, String Pic3, Integer CretaTime, String Url, String Address, Integer CommentCount, String EventDate, Integer SaveTime, Integer UserId, Boolean IsCollected) {
        this.id = id;
        this.EventPageId = EventPageId;
        this.EventConfig = EventConfig;
        this.Content = Content;
        this.Title = Title;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.CretaTime = CretaTime;
        this.Url = Url;
        this.Address = Address;
        this.CommentCount = CommentCount;
        this.EventDate = EventDate;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.IsCollected = IsCollected;
    }

    /**
     * Each getter returns its field as stored and each setter replaces it without checks, so null
     * is accepted everywhere.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getEventPageId() {
        return this.EventPageId;
    }

    public void setEventPageId(Integer EventPageId) {
        this.EventPageId = EventPageId;
    }

    public Integer getEventConfig() {
        return this.EventConfig;
    }

    public void setEventConfig(Integer EventConfig) {
        this.EventConfig = EventConfig;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public Integer getCretaTime() {
        return this.CretaTime;
    }

    public void setCretaTime(Integer CretaTime) {
        this.CretaTime = CretaTime;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Integer getCommentCount() {
        return this.CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getEventDate() {
        return this.EventDate;
    }

    public void setEventDate(String EventDate) {
        this.EventDate = EventDate;
    }

    public Integer getSaveTime() {
        return this.SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public Integer getUserId() {
        return this.UserId;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

    public Boolean getIsCollected() {
        return this.IsCollected;
    }

    public void setIsCollected(Boolean IsCollected) {
        this.IsCollected = IsCollected;
    }


}
