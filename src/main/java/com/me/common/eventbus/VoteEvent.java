/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class VoteEvent extends ResultEvent {

    public VoteEvent() {
        super();
    }


    public static VoteEvent build(){
        return new VoteEvent();

    }
}
