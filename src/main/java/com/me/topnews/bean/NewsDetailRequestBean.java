/*
 * Holds a client id, a language string and a news id as three public fields, with no methods.
 */
package com.me.topnews.bean;

public class NewsDetailRequestBean {
	public String clientId,lang;
	public int newsId;
}
