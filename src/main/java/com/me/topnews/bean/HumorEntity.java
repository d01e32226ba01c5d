/*
 * Holds one humor item as a plain data record: a Long id, list and user ids, a save time, title,
 * content and share link, up, down and comment counts, four Boolean flags and a free Extra string.
 * Every field is public and also has a matching getter and setter that reads or writes it
 * directly, with no checks or conversion.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, which needs every field
 * type to be serializable too; each field here is a boxed number, Boolean or String, all of which
 * are.
 */
public class HumorEntity implements Serializable{
	/**
	 * All fields use boxed types, so any field never assigned stays null, and unboxing a getter
	 * result such as getUpCount() into an int would then throw NullPointerException.
	 */
	public Long id;
	public Integer JokesListId;
	public Integer my_user_id;
	public Integer SaveTime;
	public String Title;
	public String Content;
	public String ShareUrl;
	public Integer UpCount;
	public Integer DownCount;
	public Integer CommentCount;
	public Boolean IsRead;
	public Boolean IsUp;
	public Boolean IsDown;
	public Boolean IsCollected;
	public String Extra;
	
	/**
	 * Leaves every field null.
	 */
	public HumorEntity()
	{
		
	}
	
	public HumorEntity(Long id) {
		super();
		this.id = id;
	}

	/**
	 * Assigns each argument to the field of the same name; null arguments are stored as they are.
	 */
	public HumorEntity(Long id, Integer JokesListId, Integer my_user_id,
			Integer SaveTime, String Title, String Content, String ShareUrl,
			Integer UpCount, Integer DownCount, Integer CommentCount,
			Boolean IsRead, Boolean IsUp, Boolean IsDown, Boolean IsCollected,
			String Extra) {
		super();
		this.id = id;
		this.JokesListId = JokesListId;
		this.my_user_id = my_user_id;
		this.SaveTime = SaveTime;
		this.Title = Title;
		this.Content = Content;
		this.ShareUrl = ShareUrl;
		this.UpCount = UpCount;
		this.DownCount = DownCount;
		this.CommentCount = CommentCount;
		this.IsRead = IsRead;
		this.IsUp = IsUp;
		this.IsDown = IsDown;
		this.IsCollected = IsCollected;
		this.Extra = Extra;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getJokesListId() {
		return JokesListId;
	}

	public void setJokesListId(Integer JokesListId) {
		this.JokesListId = JokesListId;
	}

	public Integer getMy_user_id() {
		return my_user_id;
	}

	public void setMy_user_id(Integer my_user_id) {
		this.my_user_id = my_user_id;
	}

	public Integer getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(Integer SaveTime) {
		this.SaveTime = SaveTime;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String Content) {
		this.Content = Content;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String ShareUrl) {
		this.ShareUrl = ShareUrl;
	}

	public Integer getUpCount() {
		return UpCount;
	}

	public void setUpCount(Integer UpCount) {
		this.UpCount = UpCount;
	}

	public Integer getDownCount() {
		return DownCount;
	}

	public void setDownCount(Integer DownCount) {
		this.DownCount = DownCount;
	}

	public Integer getCommentCount() {
		return CommentCount;
	}

	public void setCommentCount(Integer CommentCount) {
		this.CommentCount = CommentCount;
	}

	public Boolean getIsRead() {
		return IsRead;
	}

	public void setIsRead(Boolean IsRead) {
		this.IsRead = IsRead;
	}

	public Boolean getIsUp() {
		return IsUp;
	}

	public void setIsUp(Boolean IsUp) {
		this.IsUp = IsUp;
	}

	public Boolean getIsDown() {
		return IsDown;
	}

	public void setIsDown(Boolean IsDown) {
		this.IsDown = IsDown;
	}

	public Boolean getIsCollected() {
		return IsCollected;
	}

	public void setIsCollected(Boolean IsCollected) {
		this.IsCollected = IsCollected;
	}

	public String getExtra() {
		return Extra;
	}

	public void setExtra(String Extra) {
		this.Extra = Extra;
	}
	
}
