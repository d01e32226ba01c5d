package com.me.common.entity;

/**
 * A running event sent by the server: its entry picture and the deep link it opens (table
 * MAIN_EVENT_BEAN, see MainEventBeanDao).
 */
public class MainEventBean {

    private Long id;
    private String ImgUrl;
    private String DeepLink;

    public MainEventBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getDeepLink() {
        return DeepLink;
    }

    public void setDeepLink(String DeepLink) {
        this.DeepLink = DeepLink;
    }
}
