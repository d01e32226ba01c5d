/*
 * Holds the parameters of one news-list request, each public and also behind getters and setters,
 * defaulting to 10 items, channel 0, last id 0 and publish date "0".
 */
package com.me.module.other.news.bean;

public class NewsListRequestBean {
    public int count = 10;

    public int getArticleType() {
        return articleType;
    }

    /**
     * articleType and page have no initializer, so both start at 0.
     */
    public int articleType;
    public int page;
    public int isUpQuery = 0;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int channelId = 0;

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public long lastId = 0;

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    /**
     * Kept as a string, so the default is the text "0" rather than a number.
     */
    public String publishdate = "0";


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIsUpQuery() {
        return isUpQuery;
    }

    public void setIsUpQuery(int isUpQuery) {
        this.isUpQuery = isUpQuery;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

}
