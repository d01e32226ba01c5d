/*
 * Pairs a date string with the news entries grouped under it.
 */
package com.me.topnews.bean;

import java.util.List;

/**
 * 新闻组信息
 */
public class NewsGroupInfo {
	public String date;
	public List<NewsEntity> newsEntitys;

	@Override
	public String toString() {
		return "NewsGroupInfo [date=" + date + ", newsEntitys=" + newsEntitys + "]";
	}

}
