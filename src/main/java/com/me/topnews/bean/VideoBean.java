/*
 * Holds one video entry as a Serializable set of public fields, each also reachable through a
 * getter and setter that read or write the field directly. Four constructors fill different
 * subsets of the fields. The counters VideoTime, UpCount, BrowseCount, DownCount and CommentCount
 * start at 0, and every other field starts null unless a constructor sets it.
 * NewsEntityToVideoBean builds a bean from a NewsEntity through the full constructor and then
 * recomputes VideoType from the URL, so the entity's own VideoType never survives the conversion.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
	/**
	 * Stays null under the no-argument constructor and both String-first constructors; only the
	 * Long-taking constructors and setId assign it.
	 */
	public Long id;

	/**
	 * 新闻标题
	 */
	public String Title;

	/**
	 * 新闻来源
	 */
	public String Source;

	/**
	 * 视频地址
	 */
	public String VideoUrl;

	/**
	 * 视频封面图地址
	 */
	public String VideoPic;

	/**
	 * 新闻发布时间
	 */
	public Integer PublishTime;
	
	/**
	 * 新闻板块ID
	 */
	public Integer VideoListId;
	
	/**
	 * 视频时长
	 */
	public Integer VideoTime = 0;
	
	/**
	 * 视频类型
	 */
	public Integer VideoType;

	/**
	 * 点赞数量
	 */
	public Integer UpCount = 0;

	/**
	 * 阅读量
	 */
	public Integer BrowseCount = 0;

	/**
	 * 踩数量
	 */
	public Integer DownCount = 0;

	/**
	 * 分享地址
	 */
	public String ShareUrl;

	/**
	 * 是否已经踩
	 */
	public Boolean IsDown;

	/**
	 * 是否已经赞
	 */
	public Boolean IsUp;

	/**
	 * 评论数量
	 */
	public Integer CommentCount = 0;

	/**
	 * 是否已收藏
	 */
	public Boolean IsCollected;

	/**
	 * 是否已读
	 */
	public Boolean IsRead;

	/**
	 * 保存时间
	 */
	public Integer SaveTime;

	/**
	 * Leaves every reference field null except the five counters, which keep their 0 initialisers.
	 */
	public VideoBean() {
	}

	public VideoBean(Long id) {
		this.id = id;
	}

	/**
	 * Assigns all nineteen fields in declaration order. A null passed for a counter replaces its 0
	 * default with null.
	 */
	public VideoBean(Long id, String title, String source, String videoUrl,
			String videoPic, Integer publishTime, Integer videoListId,
			Integer videoTime, Integer videoType, Integer upCount,
			Integer browseCount, Integer downCount, String shareUrl,
			Boolean isDown, Boolean isUp, Integer commentCount,
			Boolean isCollected, Boolean isRead, Integer saveTime) {
		super();
		this.id = id;
		Title = title;
		Source = source;
		VideoUrl = videoUrl;
		VideoPic = videoPic;
		PublishTime = publishTime;
		VideoListId = videoListId;
		VideoTime = videoTime;
		VideoType = videoType;
		UpCount = upCount;
		BrowseCount = browseCount;
		DownCount = downCount;
		ShareUrl = shareUrl;
		IsDown = isDown;
		IsUp = isUp;
		CommentCount = commentCount;
		IsCollected = isCollected;
		IsRead = isRead;
		SaveTime = saveTime;
	}
	
	/**
	 * The int parameters are autoboxed into the Integer fields, so none of those can be null here.
	 * id, SaveTime and the four Boolean flags stay null, and CommentCount keeps 0.
	 */
	public VideoBean(String title, String source, String videoUrl,
			String videoPic, int publishTime, int videoListId,
			int videoTime, int videoType, int upCount, int browseCount,
			int downCount, String shareUrl) {
		this.Title = title;
		this.Source = source;
		this.VideoUrl = videoUrl;
		this.VideoPic = videoPic;
		this.PublishTime = publishTime;
		this.VideoListId = videoListId;
		this.VideoTime = videoTime;
		this.VideoType = videoType;
		this.UpCount = upCount;
		this.BrowseCount = browseCount;
		this.DownCount = downCount;
		this.ShareUrl = shareUrl;
	}
	
	/**
	 * Works like the twelve-argument form and adds isDown and isUp. Their primitive booleans are
	 * boxed, so those two flags are never null, while IsCollected, IsRead, id and SaveTime stay
	 * null.
	 */
	public VideoBean(String title, String source, String videoUrl,
			String videoPic, int publishTime, int videoListId,
			int videoTime, int videoType, int upCount, int browseCount,
			int downCount, String shareUrl, boolean isDown, boolean isUp) {
		this.Title = title;
		this.Source = source;
		this.VideoUrl = videoUrl;
		this.VideoPic = videoPic;
		this.PublishTime = publishTime;
		this.VideoListId = videoListId;
		this.VideoTime = videoTime;
		this.VideoType = videoType;
		this.UpCount = upCount;
		this.BrowseCount = browseCount;
		this.DownCount = downCount;
		this.ShareUrl = shareUrl;
		this.IsDown = isDown;
		this.IsUp = isUp;
	}
	
	/**
	 * NewsTitle and NewsSource fill Title and Source, NewsUrl becomes VideoUrl, Pic1 becomes
	 * VideoPic, NewsId becomes VideoListId and NewsShareUrl becomes ShareUrl; the rest copy their
	 * same-named fields. Both entity and entity.NewsUrl must be non-null, because startsWith is
	 * called on the URL after construction.
	 */
	public static VideoBean NewsEntityToVideoBean(NewsEntity entity){
		VideoBean bean = new VideoBean(
				entity.id,
				entity.NewsTitle,
				entity.NewsSource,
				entity.NewsUrl, 
				entity.Pic1, 
				entity.PublishTime,
				entity.NewsId,
				entity.VideoTime,
				entity.VideoType,
				entity.UpCount,
				entity.BrowseCount,
				entity.DownCount,
				entity.NewsShareUrl,
				entity.IsDown,
				entity.IsUp,
				entity.CommentCount,
				entity.IsCollected,
				entity.IsRead,
				entity.SaveTime);
		
		// 地址以http开头为1，否则为2
		if(entity.NewsUrl.startsWith("http")){
			bean.VideoType = 1;
		}else{
			bean.VideoType = 2;
		}
		
		return bean;
	}
	
	/**
	 * These accessors read and write the public fields with no copies or checks. Boolean getters
	 * such as getIsUp return null when the flag was never set, so unboxing their result then
	 * throws NullPointerException.
	 */
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return this.Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getSource() {
		return this.Source;
	}

	public void setSource(String Source) {
		this.Source = Source;
	}

	public String getVideoUrl() {
		return this.VideoUrl;
	}

	public void setVideoUrl(String VideoUrl) {
		this.VideoUrl = VideoUrl;
	}

	public String getVideoPic() {
		return this.VideoPic;
	}

	public void setVideoPic(String VideoPic) {
		this.VideoPic = VideoPic;
	}

	public Integer getPublishTime() {
		return this.PublishTime;
	}

	public void setPublishTime(Integer PublishTime) {
		this.PublishTime = PublishTime;
	}

	public Integer getVideoListId() {
		return VideoListId;
	}

	public void setVideoListId(Integer videoListId) {
		VideoListId = videoListId;
	}

	public Integer getVideoTime() {
		return VideoTime;
	}

	public void setVideoTime(Integer videoTime) {
		VideoTime = videoTime;
	}

	public Integer getVideoType() {
		return VideoType;
	}

	public void setVideoType(Integer videoType) {
		VideoType = videoType;
	}

	public Integer getUpCount() {
		return UpCount;
	}

	public void setUpCount(Integer upCount) {
		UpCount = upCount;
	}

	public Integer getBrowseCount() {
		return BrowseCount;
	}

	public void setBrowseCount(Integer browseCount) {
		BrowseCount = browseCount;
	}

	public Integer getDownCount() {
		return DownCount;
	}

	public void setDownCount(Integer downCount) {
		DownCount = downCount;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}

	public Boolean getIsDown() {
		return IsDown;
	}

	public void setIsDown(Boolean isDown) {
		IsDown = isDown;
	}

	public Boolean getIsUp() {
		return IsUp;
	}

	public void setIsUp(Boolean isUp) {
		IsUp = isUp;
	}

	public Integer getCommentCount() {
		return CommentCount;
	}

	public void setCommentCount(Integer commentCount) {
		CommentCount = commentCount;
	}

	public Boolean getIsCollected() {
		return IsCollected;
	}

	public void setIsCollected(Boolean isCollected) {
		IsCollected = isCollected;
	}

	public Boolean getIsRead() {
		return IsRead;
	}

	public void setIsRead(Boolean isRead) {
		IsRead = isRead;
	}

	public Integer getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(Integer saveTime) {
		SaveTime = saveTime;
	}
	
}
