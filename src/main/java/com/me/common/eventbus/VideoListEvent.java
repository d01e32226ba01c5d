/*
 * Result event carrying one channel id; build() creates it and stores the id through the setter.
 * The field has package access, so code outside this package reaches it only through the getter
 * and setter.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

/**
 * 视频频道
 */
public class VideoListEvent extends ResultEvent {


    public static VideoListEvent build(int channalId){
        VideoListEvent event = new VideoListEvent();
        event.setChannalId(channalId);
        return event;

    }

    int channalId;

    public int getChannalId() {
        return channalId;
    }

    public void setChannalId(int channalId) {
        this.channalId = channalId;
    }
}
