/*
 * Holds one NewsEntity in a final field set once by the constructor, which accepts null without
 * checking.
 */
package com.me.common.eventbus;

import com.me.common.entity.NewsEntity;

/**
 * 新闻详情更新
 */
public final class NewsDetailUpdateEvent {

    public final NewsEntity newsEntity;

    public NewsDetailUpdateEvent(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

}
