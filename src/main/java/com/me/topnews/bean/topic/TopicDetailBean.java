/*
 * Holds a topic's title, text, two picture strings, two counts, an HTML link, a follow flag and a
 * font color string as public Serializable fields. Every field except HtmlUrl also has a setter.
 */
package com.me.topnews.bean.topic;

import java.io.Serializable;

public class TopicDetailBean implements Serializable {

	/**
	 * The only constructor that sets HtmlUrl.
	 */
	public TopicDetailBean(String thumbnailPic, String topicTitle,
			String contents, String backgroundPic, int concernCount,
			int postingCount, String htmlUrl,boolean isConcern,String fontColor) {  
		super(); 
		ThumbnailPic = thumbnailPic;
		TopicTitle = topicTitle;
		Contents = contents; 
		BackgroundPic = backgroundPic;
		ConcernCount = concernCount;
		PostingCount = postingCount;
		this.HtmlUrl = htmlUrl;
		IsConcern = isConcern;
		FontColor = fontColor;
	}  
	
	

	/**
	 * Leaves strings null, counts at 0 and IsConcern false until setters or direct assignment fill
	 * them.
	 */
	public TopicDetailBean() {
		super();
	}

	/**
	 * Like the full constructor but without htmlUrl, so HtmlUrl stays null.
	 */
	public TopicDetailBean(String thumbnailPic, String topicTitle,
			String contents, String backgroundPic, int concernCount,
			int postingCount, boolean isConcern, String fontColor) {
		super();
		ThumbnailPic = thumbnailPic;
		TopicTitle = topicTitle;
		Contents = contents; 
		BackgroundPic = backgroundPic;
		ConcernCount = concernCount;
		PostingCount = postingCount;
		IsConcern = isConcern;
		FontColor = fontColor;
	}

	public String ThumbnailPic;
	public String TopicTitle;
	public String Contents;
	public String BackgroundPic;
	public int ConcernCount ;
	public int PostingCount;
	public String HtmlUrl;
	public boolean IsConcern;
	/**
	 * Stored exactly as received; nothing here parses or checks it as a color.
	 */
	public String FontColor;

	public void setThumbnailPic(String ThumbnailPic) {
		this.ThumbnailPic = ThumbnailPic;
	}
	public void setTopicTitle(String TopicTitle) {
		this.TopicTitle = TopicTitle;
	}
	public void setContents(String Contents) {
		this.Contents = Contents;
	}
	public void setBackgroundPic(String BackgroundPic) {
		this.BackgroundPic = BackgroundPic;
	}
	public void setConcernCount(int ConcernCount) {
		this.ConcernCount = ConcernCount;
	}
	public void setPostingCount(int PostingCount) {
		this.PostingCount = PostingCount;
	}
	public void setIsConcern(boolean IsConcern) {
		this.IsConcern = IsConcern;
	}
	public void setFontColor(String FontColor) {
		this.FontColor = FontColor;
	}



}
