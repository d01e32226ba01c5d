/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class DiscussEvent extends ResultEvent {

    public DiscussEvent() {
        super();
    }

    public static DiscussEvent build(){
        return new DiscussEvent();

    }
}
