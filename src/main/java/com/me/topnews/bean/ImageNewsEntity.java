/*
 * Holds one image news item as a plain data record: ids for the row, the news item and the user, a
 * title, news and image links, a source, publish and save times, and a channel id, each public and
 * with a direct getter and setter.
 */
package com.me.topnews.bean;

public class ImageNewsEntity {
	
	public Long id;
	public Integer NewsId;
	public String NewsTitle;
	public String NewsUrl;
	public String ImageUrl;
	public String NewsSource;
	public Integer PublishTime;
	public Integer UserId;
	public Integer SaveTime;
	/**
	 * Unlike the other fields, ChannelId is a primitive int, so it defaults to 0 instead of null
	 * and the full constructor cannot receive null for it.
	 */
	public int ChannelId;
	
	/**
	 * Leaves the boxed fields null and ChannelId at 0.
	 */
	public ImageNewsEntity()
	{
		
	}
	
	public ImageNewsEntity(Long id) {
		super();
		this.id = id;
	}

	/**
	 * Copies each argument into the field of the same name; boxed arguments may be null.
	 */
	public ImageNewsEntity(Long id, Integer NewsId, String NewsTitle,
			String NewsUrl, String ImageUrl, String NewsSource,
			Integer PublishTime, Integer UserId, Integer SaveTime,
			int ChannelId) {
		super();
		this.id = id;
		this.NewsId = NewsId;
		this.NewsTitle = NewsTitle;
		this.NewsUrl = NewsUrl;
		this.ImageUrl = ImageUrl;
		this.NewsSource = NewsSource;
		this.PublishTime = PublishTime;
		this.UserId = UserId;
		this.SaveTime = SaveTime;
		this.ChannelId = ChannelId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getNewsId() {
		return NewsId;
	}

	public void setNewsId(Integer NewsId) {
		this.NewsId = NewsId;
	}

	public String getNewsTitle() {
		return NewsTitle;
	}

	public void setNewsTitle(String NewsTitle) {
		this.NewsTitle = NewsTitle;
	}

	public String getNewsUrl() {
		return NewsUrl;
	}

	public void setNewsUrl(String NewsUrl) {
		this.NewsUrl = NewsUrl;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String ImageUrl) {
		this.ImageUrl = ImageUrl;
	}

	public String getNewsSource() {
		return NewsSource;
	}

	public void setNewsSource(String NewsSource) {
		this.NewsSource = NewsSource;
	}

	public Integer getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(Integer PublishTime) {
		this.PublishTime = PublishTime;
	}

	public Integer getUserId() {
		return UserId;
	}

	public void setUserId(Integer UserId) {
		this.UserId = UserId;
	}

	public Integer getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(Integer SaveTime) {
		this.SaveTime = SaveTime;
	}

	public int getChannelId() {
		return ChannelId;
	}

	public void setChannelId(int ChannelId) {
		this.ChannelId = ChannelId;
	}
	
	

}
