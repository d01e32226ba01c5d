/*
 * Holds a user name, a user picture and a title string, all package-private, in a serializable
 * object.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class TitleResponse implements Serializable {
	String UserName;
	String UserPic;
	String SoftTitle;
}
