package com.me.common.entity;

/**
 * One row per user and news item whose reading points were already granted (table
 * ADD_POINT_NEWS, see AddPointNewsDao).
 */
public class AddPointNews {

    private Long id;
    private Integer NewsId;
    private String UserId;

    public AddPointNews() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNewsId() {
        return NewsId;
    }

    public void setNewsId(Integer NewsId) {
        this.NewsId = NewsId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
