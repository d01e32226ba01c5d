/*
 * Holds the fields of one favorite record (user id, channel name, news id, text, picture paths,
 * counts and up/down/read/collected flags) with plain getters and setters. The record is
 * serializable, but the session and DAO references are transient, so a deserialized copy starts
 * detached. Once __setDaoSession has linked it to a DaoSession, delete, refresh and update forward
 * to the session's FavoriteEntityDao. Without that link they throw DaoException.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class FavoriteEntity implements Serializable {

	/**
	 * Fixed serialization version, so serialized copies stay readable as long as this value is
	 * left unchanged.
	 */
	private static final long serialVersionUID = 235113l;
    /**
     * Transient, so the session is not written when the object is serialized and comes back null
     * after deserialization.
     */
    private transient DaoSession daoSession;
 
    /** Used for active entity operations. */
    private transient FavoriteEntityDao myDao;

	private Long id;
	private String userId;
	private String channelName;
	private int newsId;
	private Integer pushCount;
	private String newsContent;
	private Integer status;
	private String newsTitle;
	private String publishTime;
	private String pic1;
	private String pic2;
	private String pic3;
	private boolean isLargePic;
	private int commentCount;
	private String comment;
	private String commentUserName;
	private String local;
	private String newsSource;
	private String newsUrl;
	private Integer readCount;
	private String keyWord;
	private Integer type;
	private boolean isUp;
	private boolean isDown;
	private boolean  isRead;
	private Integer upCount;
	private Integer downCount;
	/**
	 * Public and starting as true, so an instance made with the no-argument constructor already
	 * counts as collected. The full constructor overwrites it with its argument.
	 */
	public boolean  isCollected = true;
	

	/**
	 * Assigns every field from its argument in declaration order. Callers must pass all 28 values
	 * positionally, so two adjacent arguments of the same type, such as pic1 and pic2, can be
	 * swapped without a compile error.
	 */
	public FavoriteEntity(Long id, String userId, String channelName, int newsId, Integer pushCount,
			String newsContent, Integer status, String newsTitle,
			String publishTime, String pic1, String pic2, String pic3,
			boolean isLargePic, int commentCount, String comment,
			String commentUserName, String local, String newsSource,
			String newsUrl, Integer readCount, String keyWord, Integer type,
			boolean isUp, boolean isDown, boolean isRead, Integer upCount,
			Integer downCount, boolean isCollected) {
		super();
		this.id = id;
		this.userId = userId;
		this.channelName = channelName;
		this.newsId = newsId;
		this.pushCount = pushCount;
		this.newsContent = newsContent;
		this.status = status;
		this.newsTitle = newsTitle;
		this.publishTime = publishTime;
		this.pic1 = pic1;
		this.pic2 = pic2;
		this.pic3 = pic3;
		this.isLargePic = isLargePic;
		this.commentCount = commentCount;
		this.comment = comment;
		this.commentUserName = commentUserName;
		this.local = local;
		this.newsSource = newsSource;
		this.newsUrl = newsUrl;
		this.readCount = readCount;
		this.keyWord = keyWord;
		this.type = type;
		this.isUp = isUp;
		this.isDown = isDown;
		this.isRead = isRead;
		this.upCount = upCount;
		this.downCount = downCount;
		this.isCollected = isCollected;
	}
	public String getChannelName() {
		return channelName;
	}

	public String getComment() {
		return comment;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCommentUserName() {
		return commentUserName;
	}

	public Integer getDownCount() {
		return downCount;
	}

	public Long getId() {
		return id;
	}

	public boolean getIsCollected() {
		return isCollected;
	}

	public boolean getIsDown() {
		return isDown;
	}

	public boolean getIsLargePic() {
		return isLargePic;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public boolean getIsUp() {
		return isUp;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public String getLocal() {
		return local;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public int getNewsId() {
		return newsId;
	}

	public String getNewsSource() {
		return newsSource;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public String getPic1() {
		return pic1;
	}

	public String getPic2() {
		return pic2;
	}

	public String getPic3() {
		return pic3;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public Integer getPushCount() {
		return pushCount;
	}

	public Integer getReadCount() {
		return readCount;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public Integer getUpCount() {
		return upCount;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Leaves id and the other object fields null and primitives at false or 0; isCollected still
	 * takes its initializer value of true.
	 */
	public FavoriteEntity() {
	}
	 /** Binds this entity to the given session and its DAO. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao too, which detaches the entity so delete, refresh and update
        // throw.
        myDao = daoSession != null ? daoSession.getFavoriteEntityDao() : null;
    }        

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        // Fails fast with DaoException when no session has been attached, including after
        // deserialization, since myDao is transient.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from the stored row with the same key through the DAO.
        myDao.refresh(this);
    }
    public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentUserName(String commentUserName) {
		this.commentUserName = commentUserName;
	}

	public void setDownCount(Integer downCount) {
		this.downCount = downCount;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Replaces the true default or the constructor value; the change reaches the database only
	 * when update or a DAO write is called.
	 */
	public void setIsCollected(boolean isCollected) {
		this.isCollected = isCollected;
	}

	public void setIsDown(boolean isDown) {
		this.isDown = isDown;
	}

	public void setIsLargePic(boolean isLargePic) {
		this.isLargePic = isLargePic;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setIsUp(boolean isUp) {
		this.isUp = isUp;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setNewsSource(String newsSource) {
		this.newsSource = newsSource;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public void setPushCount(Integer pushCount) {
		this.pushCount = pushCount;
	}

	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUpCount(Integer upCount) {
		this.upCount = upCount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row matching this entity's key, under the same
        // detached-entity rule as delete and refresh.
        myDao.update(this);
    }

}
