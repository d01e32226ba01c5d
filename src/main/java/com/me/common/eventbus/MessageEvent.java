/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class MessageEvent extends ResultEvent {

    public MessageEvent() {
        super();
    }

    public static MessageEvent build(){
        return new MessageEvent();

    }
}
