/*
 * Deprecated result event with no data of its own; its factory is named buid and returns a new
 * instance.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

@Deprecated 
public class InitEvent extends ResultEvent {

	public InitEvent() {
		super();
	}

	
	public static InitEvent buid(){
		return new InitEvent();
		
	}
}
