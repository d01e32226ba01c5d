/*
 * Stores one subscription detail item: a Long id, an Integer detail id, a title, a viewed count, a
 * publish time and three picture strings. The fields are public and also have getters and setters,
 * so both kinds of access reach the same values. Every field is an object type, so any of them,
 * the counts included, may be null.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class SubscribeDetailsBean implements Serializable{

    public Long id;
    public Integer SubscribeDetailsId;
    public String SubscribeDetailTitle;
    public Integer SubscriberViewedCount;
    public String PublishTime;
    public String Pic1;
    public String Pic2;
    public String Pic3;

    public SubscribeDetailsBean() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public SubscribeDetailsBean(Long id) {
        this.id = id;
    }

    /**
     * Assigns the eight arguments in declaration order without checks, so null arguments stay
     * null.
     */
    public SubscribeDetailsBean(Long id, Integer SubscribeDetailsId, String SubscribeDetailTitle, Integer SubscriberViewedCount, String PublishTime, String Pic1, String Pic2, String Pic3) {
        this.id = id;
        this.SubscribeDetailsId = SubscribeDetailsId;
        this.SubscribeDetailTitle = SubscribeDetailTitle;
        this.SubscriberViewedCount = SubscriberViewedCount;
        this.PublishTime = PublishTime;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSubscribeDetailsId() {
        return SubscribeDetailsId;
    }

    public void setSubscribeDetailsId(Integer SubscribeDetailsId) {
        this.SubscribeDetailsId = SubscribeDetailsId;
    }

    public String getSubscribeDetailTitle() {
        return SubscribeDetailTitle;
    }

    public void setSubscribeDetailTitle(String SubscribeDetailTitle) {
        this.SubscribeDetailTitle = SubscribeDetailTitle;
    }

    /**
     * Returns the Integer as stored, so unboxing it to int throws NullPointerException if it was
     * never set.
     */
    public Integer getSubscriberViewedCount() {
        return SubscriberViewedCount;
    }

    public void setSubscriberViewedCount(Integer SubscriberViewedCount) {
        this.SubscriberViewedCount = SubscriberViewedCount;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getPic1() {
        return Pic1;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public String getPic3() {
        return Pic3;
    }

    public void setPic3(String Pic3) {
        this.Pic3 = Pic3;
    }

}
