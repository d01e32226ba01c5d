/*
 * Result event with no data of its own that relies on the implicit default constructor; its
 * factory is named buid.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

/**
 * 视频频道
 */
public class VideoChannelEvent extends ResultEvent {


    public static VideoChannelEvent buid(){
        return new VideoChannelEvent();
        
    }
}
