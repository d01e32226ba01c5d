/*
 * Records whether a user has read a hub entry, along with its title and read time. All fields are
 * public and also have getters and setters, and unlike most sibling beans the class does not
 * implement Serializable.
 */
package com.me.topnews.bean;

/**
 * user readhub
 */
public class UserReadHub {
	/**
	 * Long key, null unless set by the id-taking constructors or setId.
	 */
	public Long id;
    /**
     * User ID
     */
    public String UserId;
    /**
     * Has been read
     */
    public Boolean IsRead;
    /**
     * Hub title
     */
    public String HubTitle;
    /**
     * Read time
     */
    public String ReadTime;
    /**
     * Lists all five fields in square brackets; a null value prints as the text null.
     */
    @Override
	public String toString() {
		return "UserReadHub [id=" + id + ", UserId=" + UserId + ", IsRead="
				+ IsRead + ", HubTitle=" + HubTitle + ", ReadTime=" + ReadTime
				+ "]";
	}

	public UserReadHub() {
	}
	public UserReadHub(Long id) {
		this.id = id;
	}

	public UserReadHub(Long id, String userId, Boolean isRead,
			String hubTitle, String readTime) {
		super();
		this.id = id;
		UserId = userId;
		IsRead = isRead;
		HubTitle = hubTitle;
		ReadTime = readTime;
	}
    
	/**
	 * Same as the five-argument constructor without id, which stays null.
	 */
	public UserReadHub(String userId, Boolean isRead, String hubTitle,
			String readTime) {
		super();
		UserId = userId;
		IsRead = isRead;
		HubTitle = hubTitle;
		ReadTime = readTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public Boolean getIsRead() {
		return IsRead;
	}

	public void setIsRead(Boolean isRead) {
		IsRead = isRead;
	}

	public String getHubTitle() {
		return HubTitle;
	}

	public void setHubTitle(String hubTitle) {
		HubTitle = hubTitle;
	}

	/**
	 * ReadTime is a String; this class does no time parsing.
	 */
	public String getReadTime() {
		return ReadTime;
	}

	public void setReadTime(String readTime) {
		ReadTime = readTime;
	}

}
