/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class AddVoteEvent extends ResultEvent{

    public AddVoteEvent() {
        super();
    }

    public static AddVoteEvent build(){
        return new AddVoteEvent();

    }
}
