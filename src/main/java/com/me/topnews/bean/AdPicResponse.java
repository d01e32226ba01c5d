/*
 * Serializable response carrying an ad picture and title, a user's name, picture and id, several
 * counters and int flags, version numbers with their names, a list of HubEntity items and an
 * activity URL. Two constructors fill the same fields and differ only in IsTopicAdd: the first
 * leaves it false, and the second sets it. Every other field is public and also has a getter and
 * setter; IsTopicAdd is reachable only as a public field.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告返回类
 *
 */
public class AdPicResponse implements Serializable {
    public String PicUrl;
    public String SoftTitle;
    public String UserPic;
    public String UserName;
    /**
     * These flags are kept as ints rather than booleans; the class stores whatever number it
     * receives and checks no range.
     */
    public int IsNewChannel;
    public int IsHub;
    public int SendNews;
    /**
     * An int here, while ChannelBean and the request classes in this package hold user ids as
     * Strings.
     */
    public int UserId;
    public int TrendingCount;
    /**
     * Each int version number is paired with a String name in the next field, LatestVersionName
     * for this one and MinVersionName for MinVersion.
     */
    public int LatestVersion;
    public String LatestVersionName;
    public int MinVersion;
    public String MinVersionName;
    public String Description;
    public String Path;
    public String ActivityUrl;
    /**
     * The constructors and setListItems store the caller's list reference directly, so later
     * changes made by the caller show through this object.
     */
    public List<HubEntity> ListItems;
    public int ReplyCount;
    public int NotificationCount;
    /**
     * Stays false unless the second constructor is used; there is no getter or setter for it.
     */
    public boolean IsTopicAdd;

    /**
     * Same argument order as the other constructor minus isTopicAdd, so IsTopicAdd keeps its
     * default of false.
     */
    public AdPicResponse(String picUrl, String softTitle, String userPic, String userName, int isNewChannel, int isHub, int sendNews, int userId, int trendingCount, int latestVersion, String latestVersionName, int minVersion, String minVersionName, String description, String path, List<HubEntity> listItems, int replyCount, int notificationCount, String activityUrl) {
        PicUrl = picUrl;
        SoftTitle = softTitle;
        UserPic = userPic;
        UserName = userName;
        IsNewChannel = isNewChannel;
        IsHub = isHub;
        SendNews = sendNews;
        UserId = userId;
        TrendingCount = trendingCount;
        LatestVersion = latestVersion;
        LatestVersionName = latestVersionName;
        MinVersion = minVersion;
        MinVersionName = minVersionName;
        Description = description;
        Path = path;
        ListItems = listItems;
        ReplyCount = replyCount;
        NotificationCount = notificationCount;
        ActivityUrl = activityUrl;
    }

    /**
     * isTopicAdd sits right after trendingCount. Many neighbouring parameters share a type
     * (isNewChannel through trendingCount are all ints), so swapped arguments still compile and
     * must be matched by position with care.
     */
    public AdPicResponse(String picUrl, String softTitle, String userPic, String userName, int isNewChannel, int isHub, int sendNews, int userId, int trendingCount, boolean isTopicAdd, int latestVersion, String latestVersionName, int minVersion, String minVersionName, String description, String path, List<HubEntity> listItems, int replyCount, int notificationCount, String activityUrl) {
        PicUrl = picUrl;
        SoftTitle = softTitle;
        UserPic = userPic;
        UserName = userName;
        IsNewChannel = isNewChannel;
        IsHub = isHub;
        SendNews = sendNews;
        UserId = userId;
        TrendingCount = trendingCount;
        IsTopicAdd = isTopicAdd;
        LatestVersion = latestVersion;
        LatestVersionName = latestVersionName;
        MinVersion = minVersion;
        MinVersionName = minVersionName;
        Description = description;
        Path = path;
        ListItems = listItems;
        ReplyCount = replyCount;
        NotificationCount = notificationCount;
        ActivityUrl = activityUrl;
    }

    /**
     * Getters and setters below read and write the public fields directly, with no checks or
     * copies.
     */
    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getSoftTitle() {
        return SoftTitle;
    }

    public void setSoftTitle(String softTitle) {
        SoftTitle = softTitle;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getIsNewChannel() {
        return IsNewChannel;
    }

    public void setIsNewChannel(int isNewChannel) {
        IsNewChannel = isNewChannel;
    }

    public int getIsHub() {
        return IsHub;
    }

    public void setIsHub(int isHub) {
        IsHub = isHub;
    }

    public int getSendNews() {
        return SendNews;
    }

    public void setSendNews(int sendNews) {
        SendNews = sendNews;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getLatestVersion() {
        return LatestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        LatestVersion = latestVersion;
    }

    public String getLatestVersionName() {
        return LatestVersionName;
    }

    public void setLatestVersionName(String latestVersionName) {
        LatestVersionName = latestVersionName;
    }

    public int getMinVersion() {
        return MinVersion;
    }

    public void setMinVersion(int minVersion) {
        MinVersion = minVersion;
    }

    public String getMinVersionName() {
        return MinVersionName;
    }

    public void setMinVersionName(String minVersionName) {
        MinVersionName = minVersionName;
    }

    public String getDescription() {
        return Description;
    }

    public int getTrendingCount() {
        return TrendingCount;
    }

    public void setTrendingCount(int trendingCount) {
        TrendingCount = trendingCount;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public List<HubEntity> getListItems() {
        return ListItems;
    }

    public void setListItems(List<HubEntity> listItems) {
        ListItems = listItems;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    public int getNotificationCount() {
        return NotificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        NotificationCount = notificationCount;
    }
    public void setActivityUrl(String activityUrl) {
        ActivityUrl = activityUrl;
    }

    public String getActivityUrl() {
        return ActivityUrl;
    }
}
