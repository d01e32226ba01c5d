/*
 * Serializable pair of news items, Push1 and Push2, either possibly null.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class NewNewsPullJson implements Serializable{
	public NewsEntity Push1;
	public NewsEntity Push2;
	public NewNewsPullJson() {
		super();
	}
	@Override
	public String toString() {
		return "NewNewsPullJson [Push1=" + Push1 + ", Push2=" + Push2 + "]";
	}

}
