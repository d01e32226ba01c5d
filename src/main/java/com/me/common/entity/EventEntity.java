/*
 * Holds one event record as plain fields that can be serialized, plus an optional link to a
 * DaoSession that lets the entity delete, update or refresh itself. Binding happens through
 * __setDaoSession, which looks up the event DAO from the session. Until that happens, after a null
 * session is set, or after the object is deserialized, those three calls throw a DaoException. The
 * full constructor fills every data field in declaration order, while the no-argument one leaves
 * the fields null, except imageType, which is zero.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class EventEntity implements Serializable {

	/**
	 * A fixed serial version keeps previously serialized instances readable for as long as the
	 * number stays unchanged. Changing it makes deserialization of older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 235112L;
	/**
	 * id and the other wrapper-typed fields can hold null, for instance on an object built with
	 * the no-argument constructor. imageType is a primitive and defaults to 0.
	 */
	private Long id;
    private Integer EventPageId;
    private Integer EventConfig;
    private String Content;
    private String Title;
    private String Pic1;
    private String Pic2;
    private String Pic3;
    private Integer CretaTime;
    private String Url;
    private String Address;
    private Integer CommentCount;
    private String EventDate;
    private Integer SaveTime;
    private Integer UserId;
    private Boolean IsCollected;
    /**
     * These four fields are public, so code can change them without going through their setters.
     * The full constructor still assigns them like the private fields.
     */
    public String EventStartDate;
    public String EventEndDate;
    public String ShareUrl;
    public int imageType;
    /**
     * Marked transient, so serialization skips the session link. A deserialized copy has both
     * daoSession and myDao set to null until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    
    private transient EventEntityDao myDao;

    public EventEntity() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order. Swapping two of the many
     * String or Integer parameters still compiles, so callers must keep this exact order.
     */
    public EventEntity(Long id, Integer EventPageId, Integer EventConfig, String Content, String Title, String Pic1, String Pic2, String Pic3, Integer CretaTime, String Url, String Address, Integer CommentCount, String EventDate, Integer SaveTime, Integer UserId, Boolean IsCollected, String EventStartDate, String EventEndDate, String ShareUrl, int imageType) {
        this.id = id;
        this.EventPageId = EventPageId;
        this.EventConfig = EventConfig;
        this.Content = Content;
        this.Title = Title;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.CretaTime = CretaTime;
        this.Url = Url;
        this.Address = Address;
        this.CommentCount = CommentCount;
        this.EventDate = EventDate;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.IsCollected = IsCollected;
        this.EventStartDate = EventStartDate;
        this.EventEndDate = EventEndDate;
        this.ShareUrl = ShareUrl;
        this.imageType = imageType;
    }

    /**
     * Setting a session also caches that session's event DAO in myDao. Passing null clears both,
     * after which delete, update and refresh throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEventEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getEventPageId() {
        return EventPageId;
    }

    public void setEventPageId(Integer EventPageId) {
        this.EventPageId = EventPageId;
    }

    public Integer getEventConfig() {
        return EventConfig;
    }

    public void setEventConfig(Integer EventConfig) {
        this.EventConfig = EventConfig;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPic1() {
        return Pic1;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public String getPic3() {
        return Pic3;
    }

    public void setPic3(String Pic3) {
        this.Pic3 = Pic3;
    }

    public Integer getCretaTime() {
        return CretaTime;
    }

    public void setCretaTime(Integer CretaTime) {
        this.CretaTime = CretaTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String EventDate) {
        this.EventDate = EventDate;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

    public Boolean getIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(Boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

	public String getEventStartDate() {
		return EventStartDate;
	}

	public void setEventStartDate(String eventStartDate) {
		EventStartDate = eventStartDate;
	}

	public String getEventEndDate() {
		return EventEndDate;
	}

	public void setEventEndDate(String eventEndDate) {
		EventEndDate = eventEndDate;
	}

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl (String ShareUrl) {
        this.ShareUrl = ShareUrl;

    }

    /**
     * Because imageType is a primitive, this never returns null; it returns 0 when nothing has set
     * it.
     */
    public int getImageType(){return imageType;}

    public void setImageType(int imageType){ this.imageType = imageType;}
    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // This guard is shared by the three active calls. It fails fast with a DaoException,
        // instead of a NullPointerException, when no session has been bound.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
