/*
 * Holds one article's detail values as public fields with matching getters and setters: channel,
 * URLs, vote and comment counts, title, keyword, source, city code, publish time, share URL, a
 * list of ReCommendNewsBean entries and three flags. Because the fields are public, writing a
 * field directly and calling its setter have the same effect. The single constructor fills every
 * field at once, and each setter then replaces one field in place. It implements Serializable, so
 * when RecommendNews is non-empty its elements must be serializable too, or writing the object
 * throws NotSerializableException.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsDetail implements Serializable{
	public String ChannelName,NewsUrl;
	/**
	 * Primitive ints default to 0 and can never be null, unlike the boxed Integer fields of
	 * NewsEntity.
	 */
	public int ChannelId,UpCount,DownCount,NewsId,ClientStatus,CommentCount;
	public String NewsTitle,KeyWord,NewsSource,CityCode,NewsSourceUrl;
	public String PublishTime,NewsShareUrl;
	/**
	 * Starts as an empty list, but the constructor and setRecommendNews replace it with whatever
	 * reference they are given, null included. No copy is made, so later changes to the caller's
	 * list show up here.
	 */
	public ArrayList<ReCommendNewsBean> RecommendNews = new ArrayList<ReCommendNewsBean>();
	
	/**
	 * Primitive booleans default to false. Each one has two getters that return the same field:
	 * isUp() and isIsUp() both read IsUp, and the same holds for IsDown and IsCollected.
	 */
	public boolean IsUp,IsDown,IsCollected;
	
	public int getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}
	public boolean isCollected() {
		return IsCollected;
	}
	public boolean isDown() {
		return IsDown;
	}
	public boolean isUp() {
		return IsUp;
	}
	/**
	 * This is the only constructor and it assigns all nineteen fields, so an instance cannot be
	 * built without supplying every value, including the list.
	 */
	public NewsDetail(String channelName, String newsUrl, int channelId,
			int upCount, int downCount, int newsId, int clientStatus,
			int commentCount, String newsTitle, String keyWord,
			String newsSource, String cityCode, String newsSourceUrl,
			String publishTime, String newsShareUrl,
			ArrayList<ReCommendNewsBean> recommendNews, boolean isUp,
			boolean isDown, boolean isCollected) {
		super();
		// The parameters differ from the fields only in the case of their first letter, so these
		// plain assignments reach the fields without needing this.
		ChannelName = channelName;
		NewsUrl = newsUrl;
		ChannelId = channelId;
		UpCount = upCount;
		DownCount = downCount;
		NewsId = newsId;
		ClientStatus = clientStatus;
		CommentCount = commentCount;
		NewsTitle = newsTitle;
		KeyWord = keyWord;
		NewsSource = newsSource;
		CityCode = cityCode;
		NewsSourceUrl = newsSourceUrl;
		PublishTime = publishTime;
		NewsShareUrl = newsShareUrl;
		RecommendNews = recommendNews;
		IsUp = isUp;
		IsDown = isDown;
		IsCollected = isCollected;
	}
	
	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public void setNewsUrl(String newsUrl) {
		NewsUrl = newsUrl;
	}

	public void setChannelId(int channelId) {
		ChannelId = channelId;
	}

	public void setUpCount(int upCount) {
		UpCount = upCount;
	}

	public void setDownCount(int downCount) {
		DownCount = downCount;
	}

	public void setNewsId(int newsId) {
		NewsId = newsId;
	}

	public void setClientStatus(int clientStatus) {
		ClientStatus = clientStatus;
	}

	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public void setNewsSource(String newsSource) {
		NewsSource = newsSource;
	}


	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public void setNewsSourceUrl(String newsSourceUrl) {
		NewsSourceUrl = newsSourceUrl;
	}

	public void setIsUp(boolean isUp) {
		IsUp = isUp;
	}

	public void setIsDown(boolean isDown) {
		IsDown = isDown;
	}

	public void setIsCollected(boolean isCollected) {
		IsCollected = isCollected;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public String getNewsUrl() {
		return NewsUrl;
	}

	public int getChannelId() {
		return ChannelId;
	}

	public int getUpCount() {
		return UpCount;
	}

	public int getDownCount() {
		return DownCount;
	}

	public int getNewsId() {
		return NewsId;
	}

	public int getClientStatus() {
		return ClientStatus;
	}

	public String getNewsTitle() {
		return NewsTitle;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public String getNewsSource() {
		return NewsSource;
	}

	public String getCityCode() {
		return CityCode;
	}

	public boolean isIsUp() {
		return IsUp;
	}

	public boolean isIsDown() {
		return IsDown;
	}

	public boolean isIsCollected() {
		return IsCollected;
	}

	public String getPublishTime() {
		return PublishTime;
	}
	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}
	public String getNewsShareUrl() {
		return NewsShareUrl;
	}
	public void setNewsShareUrl(String newsShareUrl) {
		NewsShareUrl = newsShareUrl;
	}
	/**
	 * Returns the stored list itself, so adding or removing items through it changes this object.
	 */
	public ArrayList<ReCommendNewsBean> getRecommendNews() {
		return RecommendNews;
	}
	public void setRecommendNews(ArrayList<ReCommendNewsBean> recommendNews) {
		RecommendNews = recommendNews;
	}
	public String getNewsSourceUrl() {
		return NewsSourceUrl;
	}
	@Override
	public String toString() {
		// Prints each field, then the same values again through the getters. It then adds the
		// runtime class, the identity-based hashCode and Object's own toString, none of which are
		// overridden here. RecommendNews prints through ArrayList's toString, which calls toString
		// on each element, and null strings print as the text null.
		return "NewsDetail [ChannelName=" + ChannelName + ", NewsUrl="
				+ NewsUrl + ", ChannelId=" + ChannelId + ", UpCount="
				+ UpCount + ", DownCount=" + DownCount + ", NewsId=" + NewsId
				+ ", ClientStatus=" + ClientStatus + ", NewsTitle=" + NewsTitle
				+ ", KeyWord=" + KeyWord + ", NewsSource=" + NewsSource
				+ ", CityCode=" + CityCode + ", NewsSourceUrl=" + NewsSourceUrl
				+ ", PublishTime=" + PublishTime + ", NewsShareUrl="
				+ NewsShareUrl + ", RecommendNews=" + RecommendNews
				+ ", IsUp=" + IsUp + ", IsDown=" + IsDown + ", IsCollected="
				+ IsCollected + ", getChannelName()=" + getChannelName()
				+ ", getNewsUrl()=" + getNewsUrl() + ", getChannelId()="
				+ getChannelId() + ", getUpCount()=" + getUpCount()
				+ ", getDownCount()=" + getDownCount() + ", getNewsId()="
				+ getNewsId() + ", getClientStatus()=" + getClientStatus()
				+ ", getNewsTitle()=" + getNewsTitle() + ", getKeyWord()="
				+ getKeyWord() + ", getNewsSource()=" + getNewsSource()
				+ ", getCityCode()=" + getCityCode() + ", isIsUp()=" + isIsUp()
				+ ", isIsDown()=" + isIsDown() + ", isIsCollected()="
				+ isIsCollected() + ", getPublishTime()=" + getPublishTime()
				+ ", getNewsShareUrl()=" + getNewsShareUrl()
				+ ", getRecommendNews()=" + getRecommendNews()
				+ ", getNewsSourceUrl()=" + getNewsSourceUrl()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}
	
	
}
