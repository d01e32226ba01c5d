/*
 * Serializable channel record whose fields are all boxed or String, so any of them can be null.
 * getDefaluChannel builds a default channel from a name, taking its id from
 * DefaltTopicString.getChannelId and picking ChannelType from the name. toString prints every
 * field for logging.
 */
package com.me.topnews.bean;

import com.me.topnews.manager.DefaltTopicString;

import java.io.Serializable;

/**
 * 频道数据结构
 * 
 */
public class ChannelBean  implements Serializable {

    public Long id;
    /**
     * 频道id
     */
    public String ChannelId;
    /**
     * 频道名称
     */
    public String ChannelName;
    /**
     * 图片url
     */
    public String ImageUrl;
    /**
     * 频道类型
     */
    public Integer ChannelType;
    /**
     * 在线状态
     */
    public Integer OnlineState;
    /**
     * 用户Id
     */
    public String UserId;
    /**
     * 排序Id
     */
    public Integer OrderId;
    /**
     * 被选择
     */
    public Integer Selected;

    public Integer Sort;

    /**
     * A Boolean, so it is null after the no-arg or id-only constructor; using it directly in an if
     * then throws NullPointerException on unboxing.
     */
    public Boolean IsNewChannel;


    public ChannelBean() {
    }

    public ChannelBean(Long id) {
        this.id = id;
    }

    /**
     * Name matching is exact and case-sensitive, so "hot" falls through to type 1. A null name
     * throws NullPointerException at name.equals, if not earlier inside getChannelId.
     */
    public static ChannelBean getDefaluChannel(String name){
        ChannelBean channelBean = new ChannelBean();
        channelBean.setChannelName(name);
        // Appending "" turns whatever getChannelId returns into a String; a return of 7, for
        // example, stores "7".
        channelBean.setChannelId(DefaltTopicString.getChannelId(name)+"");
        // Mapping: "Hot" gives 3, "Humor" gives 5, "Video" gives 16, and any other name gives 1.
        if(name.equals("Hot")) {
            channelBean.setChannelType(3);
        }else if(name.equals("Humor")) {
            channelBean.setChannelType(5);
        }else if(name.equals("Video")) {
            channelBean.setChannelType(16);
        }else{
            channelBean.setChannelType(1);
        }
        // A default channel is marked not new and Selected 0; id, ImageUrl, OnlineState, UserId,
        // OrderId and Sort stay null.
        channelBean.setIsNewChannel(false);
        channelBean.setSelected(0);
        return channelBean;
    }

    @Override
    public String toString() {
        return "ChannelBean [id=" + id + ", ChannelId=" + ChannelId
                + ", ChannelName=" + ChannelName + ", ImageUrl=" + ImageUrl
                + ", ChannelType=" + ChannelType + ", OnlineState="
                + OnlineState + ", UserId=" + UserId + ", OrderId=" + OrderId
                + ", Selected=" + Selected + ", Sort=" + Sort
                + ", IsNewChannel=" + IsNewChannel + "]";
    }

    /**
     * Arguments follow field declaration order, from id through IsNewChannel.
     */
    public ChannelBean(Long id, String ChannelId, String ChannelName, String ImageUrl, Integer ChannelType, Integer OnlineState, String UserId, Integer OrderId, Integer Selected, Integer Sort, Boolean IsNewChannel) {
        this.id = id;
        this.ChannelId = ChannelId;
        this.ChannelName = ChannelName;
        this.ImageUrl = ImageUrl;
        this.ChannelType = ChannelType;
        this.OnlineState = OnlineState;
        this.UserId = UserId;
        this.OrderId = OrderId;
        this.Selected = Selected;
        this.Sort = Sort;
        this.IsNewChannel = IsNewChannel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 频道Id
     */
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

    /**
     * 图片url
     */
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    /**
     * 频道类型
     */
    public Integer getChannelType() {
        return ChannelType;
    }

    public void setChannelType(Integer ChannelType) {
        this.ChannelType = ChannelType;
    }

    /**
     * 在线状态
     */
    public Integer getOnlineState() {
        return OnlineState;
    }

    public void setOnlineState(Integer OnlineState) {
        this.OnlineState = OnlineState;
    }

    /**
     * 用户Id
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * 排序Id
     */
    public Integer getOrderId() {
        return OrderId;
    }

    public void setOrderId(Integer OrderId) {
        this.OrderId = OrderId;
    }

    /**
     * 被选择
     */
    public Integer getSelected() {
        return Selected;
    }

    public void setSelected(Integer Selected) {
        this.Selected = Selected;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }

    public Boolean getIsNewChannel() {
        return IsNewChannel;
    }

    public void setIsNewChannel(Boolean IsNewChannel) {
        this.IsNewChannel = IsNewChannel;
    }

}
