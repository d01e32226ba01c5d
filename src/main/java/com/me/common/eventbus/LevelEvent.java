/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

/**
 * 等级
 */
public class LevelEvent extends ResultEvent {

    public LevelEvent() {
        super();
    }

	public static LevelEvent build(){
		return new LevelEvent();
	}

}
