/*
 * Holds one EventEntity in a final field set once by the constructor, which accepts null without
 * checking.
 */
package com.me.common.eventbus;

import com.me.common.entity.EventEntity;

/**
 * 事件详情更新
 */
public final class EventDetailUpdateEvent {

    public final EventEntity eventEntity;

    public EventDetailUpdateEvent(EventEntity eventEntity) {
        this.eventEntity = eventEntity;
    }

}
