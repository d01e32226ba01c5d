/*
 * Adds package-private user id and channel id strings to whatever BaseRequest provides.
 */
package com.me.topnews.bean;

public class SaveMyChannelRequest extends BaseRequest{
	String userId;
	String channelId;

}
