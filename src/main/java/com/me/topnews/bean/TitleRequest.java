/*
 * Adds a package-private user id string to whatever BaseRequest provides.
 */
package com.me.topnews.bean;

public class TitleRequest extends BaseRequest {
	String userId;
}
