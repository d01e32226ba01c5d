/*
 * Holds the fields of one history record and acts as a greenDAO active entity, passing delete,
 * refresh and update to the HistoryEntityDao taken from the session given to __setDaoSession.
 * Until that call, and after deserialization, the DAO reference is null and those three methods
 * throw DaoException. The remaining methods read or set single fields.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class HistoryEntity implements Serializable {

	private static final long serialVersionUID = 235128L;
	private Long id;
	private String my_user_id;
	private String ChannelName;
	private int NewsId;
	private String NewsContent;
	private String NewsTitle;
	private String PublishTime;
	private String Pic1;
	private int CommentCount;
	/**
	 * This defaults to 0 only through the no-argument constructor; the full constructor stores
	 * whatever it is given, including null.
	 */
	private Integer VideoTime = 0;
	private boolean isSelected = false;
	private Integer Type;
	private long time;

	/**
	 * Both this and myDao are transient, so they are not serialized. A deserialized instance stays
	 * detached until __setDaoSession is called again.
	 */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient HistoryEntityDao myDao;

	public HistoryEntity() {
	}

	public HistoryEntity(Long id, String my_user_id, String ChannelName, int NewsId, String NewsContent,
			String NewsTitle, String PublishTime, String Pic1, int CommentCount, Integer VideoTime, boolean isSelected,
			Integer Type, long time) {
		this.id = id;
		this.my_user_id = my_user_id;
		this.ChannelName = ChannelName;
		this.NewsId = NewsId;
		this.NewsContent = NewsContent;
		this.NewsTitle = NewsTitle;
		this.PublishTime = PublishTime;
		this.Pic1 = Pic1;
		this.CommentCount = CommentCount;
		this.VideoTime = VideoTime;
		this.isSelected = isSelected;
		this.Type = Type;
		this.time = time;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Passing null detaches the entity: myDao becomes null, and delete, refresh and update
		// then throw.
		myDao = daoSession != null ? daoSession.getHistoryEntityDao() : null;
	}

	public void delete() {
		// update and refresh make the same check, because without a DAO there is no database
		// connection to act on.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	public String getChannelName() {
		return ChannelName;
	}

	public int getCommentCount() {
		return CommentCount;
	}

	public Long getId() {
		return id;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public String getMy_user_id() {
		return my_user_id;
	}

	public String getNewsContent() {
		return NewsContent;
	}

	public int getNewsId() {
		return NewsId;
	}

	public String getNewsTitle() {
		return NewsTitle;
	}

	public String getPic1() {
		return Pic1;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public long getTime() {
		return time;
	}

	public Integer getType() {
		return Type;
	}

	public Integer getVideoTime() {
		return VideoTime;
	}

	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	public void setChannelName(String ChannelName) {
		this.ChannelName = ChannelName;
	}

	public void setCommentCount(int CommentCount) {
		this.CommentCount = CommentCount;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setMy_user_id(String my_user_id) {
		this.my_user_id = my_user_id;
	}

	public void setNewsContent(String NewsContent) {
		this.NewsContent = NewsContent;
	}

	public void setNewsId(int NewsId) {
		this.NewsId = NewsId;
	}

	public void setNewsTitle(String NewsTitle) {
		this.NewsTitle = NewsTitle;
	}

	public void setPic1(String Pic1) {
		this.Pic1 = Pic1;
	}

	public void setPublishTime(String PublishTime) {
		this.PublishTime = PublishTime;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(Integer Type) {
		this.Type = Type;
	}

	public void setVideoTime(Integer VideoTime) {
		this.VideoTime = VideoTime;
	}

	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

}
