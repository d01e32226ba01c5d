/*
 * Holds one NewsEntity, named videoBean, in a final field set once by the constructor, with no
 * null check.
 */
package com.me.common.eventbus;

import com.me.common.entity.NewsEntity;

/**
 * 视频更新
 */
public final class VideoUpdateEvent {

    public final NewsEntity videoBean;

    public VideoUpdateEvent(NewsEntity videoBean) {
        this.videoBean = videoBean;
    }

}
