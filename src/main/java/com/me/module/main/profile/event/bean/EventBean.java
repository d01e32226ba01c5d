package com.me.module.main.profile.event.bean;

import java.io.Serializable;

/**
 * An event (campaign) as the server sends it: text, picture, web page, end time and counters.
 */
public class EventBean implements Serializable {
    private int id;
    private int type;
    private int status;
    private String title;
    private String content;
    private String img_url;
    private String h5_url;
    private String end_time;
    private int comment_count;
    private int up_count;
    private int view_count;
    private int share_count;
    private boolean up;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public int getView_count() {
        return view_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }
}
