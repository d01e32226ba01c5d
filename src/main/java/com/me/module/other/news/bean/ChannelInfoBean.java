/*
 * Holds a channel-list reply: a status code, a message and a list of channel descriptors. Every
 * field is public and also reachable through getters and setters that read and write that same
 * field, with no copying or checks.
 */
package com.me.module.other.news.bean;

import java.util.List;

public class ChannelInfoBean {

    public int code;
    public String message;
    /**
     * Stored and returned as the same list reference, so changes made through getData show up in
     * the bean.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Describes one channel with name, titles, background, type, sort and web-page settings;
     * fields keep PascalCase names while accessors use Java bean names.
     */
    public static class DataBean {

        /**
         * Declared as Object, so its value has no fixed type and a reader must check or cast it
         * before use.
         */
        public Object BackImgUrl;
        public String BackgroundContent;
        public int BackgroundType;
        /**
         * Exposed through isCanRemove rather than getCanRemove.
         */
        public boolean CanRemove;
        public int ChannelId;
        public String ChannelName;
        public int ChannelType;
        public int ContentType;
        /**
         * Accessor names drop the Is prefix: isWebPage and setWebPage read and write this field.
         */
        public boolean IsWebPage;
        public int Sort;
        public String TitleSelected;
        public int TitleType;
        public String TitleUnSelected;
        /**
         * Unlike the other fields this name starts in lower case; its accessors follow the usual
         * bean naming.
         */
        public String webPageUrl;

        public Object getBackImgUrl() {
            return BackImgUrl;
        }

        public void setBackImgUrl(Object BackImgUrl) {
            this.BackImgUrl = BackImgUrl;
        }

        public String getBackgroundContent() {
            return BackgroundContent;
        }

        public void setBackgroundContent(String BackgroundContent) {
            this.BackgroundContent = BackgroundContent;
        }

        public int getBackgroundType() {
            return BackgroundType;
        }

        public void setBackgroundType(int BackgroundType) {
            this.BackgroundType = BackgroundType;
        }

        public boolean isCanRemove() {
            return CanRemove;
        }

        public void setCanRemove(boolean CanRemove) {
            this.CanRemove = CanRemove;
        }

        public int getChannelId() {
            return ChannelId;
        }

        public void setChannelId(int ChannelId) {
            this.ChannelId = ChannelId;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public int getChannelType() {
            return ChannelType;
        }

        public void setChannelType(int ChannelType) {
            this.ChannelType = ChannelType;
        }

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int ContentType) {
            this.ContentType = ContentType;
        }

        public boolean isWebPage() {
            return IsWebPage;
        }

        /**
         * Assigns without this because the parameter name WebPage differs from the field
         * IsWebPage.
         */
        public void setWebPage(boolean WebPage) {
            IsWebPage = WebPage;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getTitleSelected() {
            return TitleSelected;
        }

        public void setTitleSelected(String TitleSelected) {
            this.TitleSelected = TitleSelected;
        }

        public int getTitleType() {
            return TitleType;
        }

        public void setTitleType(int TitleType) {
            this.TitleType = TitleType;
        }

        public String getTitleUnSelected() {
            return TitleUnSelected;
        }

        public void setTitleUnSelected(String TitleUnSelected) {
            this.TitleUnSelected = TitleUnSelected;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }
    }
}
