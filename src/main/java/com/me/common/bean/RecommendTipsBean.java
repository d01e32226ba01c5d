package com.me.common.bean;

/**
 * The recommend-tips entry of the app config: the text shown in the snackbar, the link it opens
 * and the snackbar types (as digits) it is shown for.
 */
public class RecommendTipsBean {

    private String title;
    private String url;
    private String showType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
