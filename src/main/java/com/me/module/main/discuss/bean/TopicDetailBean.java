/*
 * Serializable holder for one topic's details: title, text, image and colour strings, two URLs,
 * two counters and a follow flag. Every field is public, so the three setters do the same as
 * direct assignment.
 */
package com.me.module.main.discuss.bean;

import java.io.Serializable;

public class TopicDetailBean implements Serializable{
	public String TopicTitle;
	public String Contents;
	public String BackgroundPic;
	public String ThumbnailPic;
	public String FontColor;
	public int ConcernCount;
	public String HtmlUrl;
	public String ShareUrl;
	public int PostingCount;
	public boolean IsConcern;

	public void setConcernCount(int concernCount) {
		ConcernCount = concernCount;
	}

	public void setContents(String contents) {
		Contents = contents;
	}

	public void setThumbnailPic(String thumbnailPic) {
		ThumbnailPic = thumbnailPic;
	}
}
