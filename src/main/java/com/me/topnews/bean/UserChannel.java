/*
 * Serializable record of one channel in a user's list: the channel id, name, icon URL, type,
 * online state, owning user id, sort position and a selected value. All fields are public boxed
 * types, so each can be null, and the getters and setters read and write them without checks.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * user channel
 */
public class UserChannel implements Serializable{
    /**
     * DB ID
     */
    public Long id;
    /**
     * Channel ID
     */
    public String ChannelId;
    /**
     * Channel name
     */
    public  String ChannelName;
    /**
     * Channel icon
     */
    public  String ImageUrl;
    /**
     * Channel Type
     */
    public  Integer ChannelType;
    /**
     * Is it online?
     */
    public  Integer OnlineState;
    /**
     * user_id
     */
    public  String UserId;
    /**
     * Sort order
     */
    public  Integer orderId;
    /**
     * Integer with no doc comment; nothing in this class interprets it, and it stays null unless a
     * constructor or setter fills it.
     */
    public  Integer selected;

    public UserChannel() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public UserChannel(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the declaration order; ChannelId, ChannelName and ImageUrl are three
     * adjacent Strings, so swapped arguments still compile.
     */
    public UserChannel(Long id, String ChannelId, String ChannelName, String ImageUrl, Integer ChannelType, Integer OnlineState, String UserId, Integer orderId, Integer selected) {
        this.id = id;
        this.ChannelId = ChannelId;
        this.ChannelName = ChannelName;
        this.ImageUrl = ImageUrl;
        this.ChannelType = ChannelType;
        this.OnlineState = OnlineState;
        this.UserId = UserId;
        this.orderId = orderId;
        this.selected = selected;
    }


    /**
     * Same as the constructor above without id, which stays null.
     */
    public UserChannel(String ChannelId, String ChannelName, String ImageUrl, Integer ChannelType, Integer OnlineState, String UserId, Integer orderId, Integer selected) {
        this.ChannelId = ChannelId;
        this.ChannelName = ChannelName;
        this.ImageUrl = ImageUrl;
        this.ChannelType = ChannelType;
        this.OnlineState = OnlineState;
        this.UserId = UserId;
        this.orderId = orderId;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String ChannelId) {
        this.ChannelId = ChannelId;
    }


    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }


    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }


    public Integer getChannelType() {
        return ChannelType;
    }

    public void setChannelType(Integer ChannelType) {
        this.ChannelType = ChannelType;
    }


    public Integer getOnlineState() {
        return OnlineState;
    }

    public void setOnlineState(Integer OnlineState) {
        this.OnlineState = OnlineState;
    }


    /**
     * UserId here is a String, like UserBean.UserId.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }


    /**
     * Can return null, and unboxing a null orderId for sorting or arithmetic throws
     * NullPointerException.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }


    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

}
