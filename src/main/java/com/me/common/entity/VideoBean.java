/*
 * Holds one video item's text, URLs, counters and flags as a serializable value object that
 * greenDAO can attach to a session. Instances come from the constructors or from
 * entityToVideoBean, which copies a NewsEntity's fields and then derives the video type and ad
 * type itself. Once __setDaoSession has supplied a session, delete, refresh and update hand this
 * instance to that session's VideoBeanDao; before that, each of them throws DaoException.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class VideoBean implements Serializable  {

	/**
	 * Fixed so previously serialized instances still deserialize after the class changes; changing
	 * the number makes those older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 235126L;

    private Long id;
    private String Title;
    private String Source;
    private String VideoUrl;
    private String VideoPic;
    private Integer PublishTime;
    private Integer VideoListId;
    /**
     * VideoTime, UpCount, DownCount and CommentCount start at 0, which the no-arg and
     * null-skipping constructors keep when no value is given.
     */
    private Integer VideoTime = 0;
    private Integer VideoType;
    private Integer UpCount = 0;
    private Integer BrowseCount;
    private Integer DownCount = 0;
    private String ShareUrl;

    private Boolean IsDown;
    private Boolean IsUp;
    private Integer CommentCount = 0;
    private Boolean IsCollected;
    private Boolean IsRead;
    private Integer SaveTime;
    private Integer ChannelId;
    private Integer Video_adv_type;
    private Integer shareCount;
    private Integer videoChannelId;

	/**
	 * Leaves every field at its declared default: the four counters at 0, everything else null.
	 */
	public VideoBean() {
	}


    /**
     * Copies only non-null arguments, so declared defaults survive; for example, passing VideoTime
     * null leaves it at 0 rather than null. Video_adv_type, shareCount and videoChannelId are not
     * parameters and stay null.
     */
    public VideoBean(Long id, String Title, String Source, String VideoUrl, String VideoPic, Integer PublishTime, Integer VideoListId, Integer VideoTime, Integer VideoType, Integer UpCount, Integer BrowseCount, Integer DownCount, String ShareUrl,
    		Boolean IsDown, Boolean IsUp, Integer CommentCount, Boolean IsCollected, Boolean IsRead, Integer SaveTime, Integer ChannelId) {
		if(id != null) {
			this.id = id;
		}
		if(Title != null) {
			this.Title = Title;
		}
		if(Source != null) {
			this.Source = Source;
		}
		if(VideoUrl != null) {
			this.VideoUrl = VideoUrl;
		}
		if(VideoPic != null) {
			this.VideoPic = VideoPic;
		}
		if(PublishTime != null) {
			this.PublishTime = PublishTime;
		}
		if(VideoListId != null) {
			this.VideoListId = VideoListId;
		}
		if(VideoTime != null) {
			this.VideoTime = VideoTime;
		}
		if(VideoType != null) {
			this.VideoType = VideoType;
		}
		if(UpCount != null) {
			this.UpCount = UpCount;
		}
		if(BrowseCount != null) {
			this.BrowseCount = BrowseCount;
		}
		if(DownCount != null) {
			this.DownCount = DownCount;
		}
		if(ShareUrl != null) {
			this.ShareUrl = ShareUrl;
		}
		if(IsDown != null) {
			this.IsDown = IsDown;
		}
		if(IsUp != null) {
			this.IsUp = IsUp;
		}
		if(CommentCount != null) {
			this.CommentCount = CommentCount;
		}
		if(IsCollected != null) {
			this.IsCollected = IsCollected;
		}
		if(IsRead != null) {
			this.IsRead = IsRead;
		}
		if(SaveTime != null) {
			this.SaveTime = SaveTime;
		}
		if(ChannelId != null) {
			this.ChannelId = ChannelId;
		}
    }

    /**
     * Assigns every argument as given, nulls included, so VideoTime null here yields null instead
     * of the 0 the other constructors keep.
     */
    public VideoBean(Long id, String Title, String Source, String VideoUrl, String VideoPic, Integer PublishTime, Integer VideoListId, Integer VideoTime, Integer VideoType, Integer UpCount, Integer BrowseCount, Integer DownCount,
    		String ShareUrl, Boolean IsDown, Boolean IsUp, Integer CommentCount, Boolean IsCollected, Boolean IsRead, Integer SaveTime, Integer ChannelId, Integer video_adv_type, Integer shareCount, Integer videoChannelId) {
        this.id = id;
        this.Title = Title;
        this.Source = Source;
        this.VideoUrl = VideoUrl;
        this.VideoPic = VideoPic;
        this.PublishTime = PublishTime;
        this.VideoListId = VideoListId;
        this.VideoTime = VideoTime;
        this.VideoType = VideoType;
        this.UpCount = UpCount;
        this.BrowseCount = BrowseCount;
        this.DownCount = DownCount;
        this.ShareUrl = ShareUrl;
        this.IsDown = IsDown;
        this.IsUp = IsUp;
        this.CommentCount = CommentCount;
        this.IsCollected = IsCollected;
        this.IsRead = IsRead;
        this.SaveTime = SaveTime;
        this.ChannelId = ChannelId;
        this.Video_adv_type = video_adv_type;
        this.shareCount = shareCount;
        this.videoChannelId = videoChannelId;
    }

	/**
	 * Builds a bean through the null-skipping constructor, mapping news title, source, URL, first
	 * picture and news id onto Title, Source, VideoUrl, VideoPic and VideoListId. The return type
	 * is Object, so callers must cast. The news URL must be non-null because the next step calls
	 * startsWith on it.
	 */
	public static Object entityToVideoBean(NewsEntity videoEntity) {
		VideoBean videoBean = new VideoBean(videoEntity.getId(), videoEntity.getNewsTitle(),
				videoEntity.getNewsSource(), videoEntity.getNewsUrl(), videoEntity.getPic1(),
				videoEntity.getPublishTime(), Integer.valueOf(videoEntity.getNewsId()), videoEntity.getVideoTime(),
				videoEntity.getVideoType(), videoEntity.getUpCount(), videoEntity.getBrowseCount(),
				videoEntity.getDownCount(), videoEntity.getNewsShareUrl(), videoEntity.getIsDown(),
				Boolean.valueOf(videoEntity.getIsUp()), Integer.valueOf(videoEntity.getCommentCount()), videoEntity.getIsCollected(),
				Boolean.valueOf(videoEntity.getIsRead()), videoEntity.getSaveTime(), videoEntity.getChannelId());
		if(videoEntity.getNewsUrl().startsWith("http")){
			videoBean.setVideoType(1);
		}else{
			videoBean.setVideoType(2);
		}
		// Only this article type sets Video_adv_type to 1; for any other value the field stays
		// null, because the constructor used above never sets it.
		if(videoEntity.getArticleType() == 513){
			videoBean.setVideo_adv_type(1);
		}
		return videoBean;
	}
    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getVideoPic() {
        return VideoPic;
    }

    public void setVideoPic(String VideoPic) {
        this.VideoPic = VideoPic;
    }

    public Integer getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(Integer PublishTime) {
        this.PublishTime = PublishTime;
    }

	public Integer getVideoListId() {
        return VideoListId;
    }

    public void setVideoListId(Integer VideoListId) {
        this.VideoListId = VideoListId;
    }

    public Integer getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(Integer VideoTime) {
        this.VideoTime = VideoTime;
    }

    public Integer getVideoType() {
        return VideoType;
    }

    /**
     * entityToVideoBean calls this after construction, so a type set there always replaces the one
     * passed to the constructor.
     */
    public void setVideoType(Integer VideoType) {
        this.VideoType = VideoType;
    }

    public Integer getUpCount() {
        return UpCount;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public Integer getBrowseCount() {
        return BrowseCount;
    }

    public void setBrowseCount(Integer BrowseCount) {
        this.BrowseCount = BrowseCount;
    }

    public Integer getDownCount() {
        return DownCount;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public Boolean getIsDown() {
        return IsDown;
    }

    public void setIsDown(Boolean IsDown) {
        this.IsDown = IsDown;
    }

    public Boolean getIsUp() {
        return IsUp;
    }

    public void setIsUp(Boolean IsUp) {
        this.IsUp = IsUp;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public Boolean getIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(Boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public Integer getChannelId() {
        return ChannelId;
    }

    public void setChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
    }

    /**
     * Set only by the full constructor, this setter or entityToVideoBean; beans from the other
     * constructors return null.
     */
    public Integer getVideo_adv_type() {
        return Video_adv_type;
    }

    public void setVideo_adv_type(Integer Video_adv_type) {
        this.Video_adv_type = Video_adv_type;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getVideoChannelId() {
        return videoChannelId;
    }

    public void setVideoChannelId(Integer videoChannelId) {
        this.videoChannelId = videoChannelId;
    }

	/**
	 * Transient, so it is skipped by Java serialization; a deserialized bean is detached until
	 * __setDaoSession runs again.
	 */
	private transient DaoSession daoSession;

	/**
	 * Cached DAO that delete, refresh and update share; a null value is what marks the bean as
	 * detached.
	 */
	private transient VideoBeanDao myDao;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// A null session clears the DAO as well, detaching the bean so that later delete, refresh
		// or update calls throw.
		myDao = daoSession != null ? daoSession.getVideoBeanDao() : null;
	}

	/**
	 * Removes this entity's row through the attached DAO; a detached bean throws DaoException
	 * instead of silently doing nothing.
	 */
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Reloads this instance's fields from the database through the DAO, replacing any unsaved
	 * changes made with the setters.
	 */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/**
	 * Writes the current field values back through the DAO, so setter changes persist only once
	 * this is called on an attached bean.
	 */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

}
