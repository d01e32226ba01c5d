/*
 * Carries no data of its own; build() returns a fresh instance on each call.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

/**
 * 通知点
 */
public class NotifyDotEvent extends ResultEvent {

	public NotifyDotEvent() {
		super();
	}

	
	public static NotifyDotEvent build(){
		return new NotifyDotEvent();
		
	}
}
