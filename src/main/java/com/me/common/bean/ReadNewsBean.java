/*
 * Serializable holder of five private int fields reached only through getters and setters; times
 * starts at 1, and status and the rest start at 0.
 */
package com.me.common.bean;

import java.io.Serializable;

public class ReadNewsBean implements Serializable {
	private int newsId;
	private int times = 1;
	/**
	 * As an int, totalms tops out at 2,147,483,647 ms, about 24.8 days, and wraps negative if a
	 * caller keeps adding past that.
	 */
	private int totalms;
	private int articleType;
	private int status = 0;

	public int getArticleType() {
		return articleType;
	}

	public int getNewsId() {
		return newsId;
	}

	public int getStatus() {
		return status;
	}

	public int getTimes() {
		return times;
	}

	public int getTotalms() {
		return totalms;
	}

	public void setArticleType(int articleType) {
		this.articleType = articleType;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setTotalms(int totalms) {
		this.totalms = totalms;
	}
}
