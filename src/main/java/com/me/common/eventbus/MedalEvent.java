/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class MedalEvent extends ResultEvent {

	public MedalEvent() {
		super();
	}

	
	public static MedalEvent build(){
		return new MedalEvent();
		
	}
}
