/*
 * Holds one news list item in boxed fields with matching getters and setters, and orders items by
 * NewsId through compareTo. Several field initializers supply defaults: NewsId, UpCount,
 * DownCount, VideoTime and BrowseCount start at 0, ChannelName starts empty, and ArticleType
 * starts at 1. Initializers run before every constructor body, so a default survives only when the
 * chosen constructor does not assign that field. The 24-, 25-, 26- and 29-argument constructors
 * each repeat the previous one and add trailing parameters, so the shorter ones leave the later
 * fields at their defaults or null. The class implements Serializable, and every field is a
 * String, Integer, Long or Boolean.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 *         新闻实体
 * 
 */
public class NewsEntity implements Serializable, Comparable{
	/**
	 * Boxed Long; it is null after the no-arg and five-argument constructors, neither of which
	 * sets it.
	 */
	public Long id;
	/**
	 * Stored as an Integer, unlike the String PublishTime in NewsDetail, so copying a value
	 * between the two needs a conversion.
	 */
	public Integer PublishTime;
	/**
	 * Boxed Booleans such as this one start as null, not false, when no constructor sets them, so
	 * testing one in an if while it is null throws NullPointerException.
	 */
	public Boolean IsLargePic;
	public Boolean IsRead;//是否已经读取
	
	/**
	 * Starts at 0, so compareTo works on instances built without an id. Any constructor or setter
	 * that is given null replaces the 0, and compareTo then throws NullPointerException on that
	 * instance.
	 */
	public Integer NewsId = 0;
	public Integer my_user_id;
	public Integer ChannelId, SaveTime;
	public Integer CommentCount;
	public String NewsTitle, Pic1, Pic2, Pic3, NewsSource, NewsUrl;
	public Boolean IsUp, IsDown, IsCollected;
	/**
	 * These keep 0 with the no-arg, id-only and five-argument constructors. The longer
	 * constructors overwrite them with whatever is passed, null included.
	 */
	public Integer DownCount = 0, UpCount = 0;
	public String NewsContent;
	
	/**
	 * Defaults to an empty string, so it stays non-null unless a constructor or setter passes
	 * null.
	 */
	public String ChannelName = "";
	public String NewsShareUrl;
	public String NewsSourceUrl;
	public String ThirdStatisticsUrl;	
	/**
	 * Defaults to 1; only the 26- and 29-argument constructors and setArticleType change it.
	 */
	public Integer ArticleType = 1;
	//视频新闻时长
	public Integer VideoTime = 0;
	//视频类型
	public Integer VideoType;
	//浏览数
	public Integer BrowseCount = 0;
        
    /**
     * Leaves every field at its initializer value or null.
     */
    public NewsEntity() {
    }

    /**
     * Sets only id; all other fields keep their defaults.
     */
    public NewsEntity(Long id) {
        this.id = id;
    }

    /**
     * Sets the first 24 fields. ThirdStatisticsUrl and VideoType stay null, while ArticleType,
     * VideoTime and BrowseCount keep 1, 0 and 0.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId, Integer my_user_id, Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle, String Pic1, String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown, Boolean IsCollected, Integer DownCount, Integer UpCount, String NewsContent, String ChannelName, String NewsShareUrl, String NewsSourceUrl) {
        // The parameters share the fields' names, so each line needs this. to reach the field
        // instead of reassigning the parameter.
        this.id = id;
        this.PublishTime = PublishTime;
        this.IsLargePic = IsLargePic;
        this.IsRead = IsRead;
        this.NewsId = NewsId;
        this.my_user_id = my_user_id;
        this.ChannelId = ChannelId;
        this.SaveTime = SaveTime;
        this.CommentCount = CommentCount;
        this.NewsTitle = NewsTitle;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.DownCount = DownCount;
        this.UpCount = UpCount;
        this.NewsContent = NewsContent;
        this.ChannelName = ChannelName;
        this.NewsShareUrl = NewsShareUrl;
        this.NewsSourceUrl = NewsSourceUrl;
    }

    /**
     * Adds ThirdStatisticsUrl. ArticleType stays 1, and VideoTime, VideoType and BrowseCount keep
     * their defaults.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId, Integer my_user_id, Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle, String Pic1, String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown, Boolean IsCollected, Integer DownCount, Integer UpCount, String NewsContent, String ChannelName, String NewsShareUrl, String NewsSourceUrl, String ThirdStatisticsUrl) {
        this.id = id;
        this.PublishTime = PublishTime;
        this.IsLargePic = IsLargePic;
        this.IsRead = IsRead;
        this.NewsId = NewsId;
        this.my_user_id = my_user_id;
        this.ChannelId = ChannelId;
        this.SaveTime = SaveTime;
        this.CommentCount = CommentCount;
        this.NewsTitle = NewsTitle;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.DownCount = DownCount;
        this.UpCount = UpCount;
        this.NewsContent = NewsContent;
        this.ChannelName = ChannelName;
        this.NewsShareUrl = NewsShareUrl;
        this.NewsSourceUrl = NewsSourceUrl;
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
    }

    /**
     * Adds ArticleType, which replaces the default 1 even when the argument is null.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId, Integer my_user_id, Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle, String Pic1, String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown, Boolean IsCollected, Integer DownCount, Integer UpCount, String NewsContent, String ChannelName, String NewsShareUrl, String NewsSourceUrl, String ThirdStatisticsUrl, Integer ArticleType) {
        this.id = id;
        this.PublishTime = PublishTime;
        this.IsLargePic = IsLargePic;
        this.IsRead = IsRead;
        this.NewsId = NewsId;
        this.my_user_id = my_user_id;
        this.ChannelId = ChannelId;
        this.SaveTime = SaveTime;
        this.CommentCount = CommentCount;
        this.NewsTitle = NewsTitle;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.DownCount = DownCount;
        this.UpCount = UpCount;
        this.NewsContent = NewsContent;
        this.ChannelName = ChannelName;
        this.NewsShareUrl = NewsShareUrl;
        this.NewsSourceUrl = NewsSourceUrl;
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
        this.ArticleType = ArticleType;
    }

    /**
     * Sets every field, so no default survives. Passing null for NewsId, UpCount, DownCount,
     * ChannelName, ArticleType, VideoTime or BrowseCount leaves that field null.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId, Integer my_user_id, Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle, String Pic1, String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown, Boolean IsCollected, Integer DownCount, Integer UpCount, String NewsContent, String ChannelName, String NewsShareUrl, String NewsSourceUrl, String ThirdStatisticsUrl, Integer ArticleType, Integer VideoTime, Integer VideoType, Integer BrowseCount) {
        this.id = id;
        this.PublishTime = PublishTime;
        this.IsLargePic = IsLargePic;
        this.IsRead = IsRead;
        this.NewsId = NewsId;
        this.my_user_id = my_user_id;
        this.ChannelId = ChannelId;
        this.SaveTime = SaveTime;
        this.CommentCount = CommentCount;
        this.NewsTitle = NewsTitle;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.DownCount = DownCount;
        this.UpCount = UpCount;
        this.NewsContent = NewsContent;
        this.ChannelName = ChannelName;
        this.NewsShareUrl = NewsShareUrl;
        this.NewsSourceUrl = NewsSourceUrl;
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
        this.ArticleType = ArticleType;
        this.VideoTime = VideoTime;
        this.VideoType = VideoType;
        this.BrowseCount = BrowseCount;
    }
    
    
	/**
	 * The lower-case parameters assign straight to the fields. ChannelName shares its field's name
	 * and needs this., otherwise the parameter would be assigned to itself and the field would
	 * keep its empty default. Pic3, id and the other unset fields stay null or at their defaults.
	 */
	public NewsEntity(String newsTitle,Integer newsId,String ChannelName ,String pic1, String pic2) {
		NewsTitle=newsTitle;
		NewsId = newsId;
		this.ChannelName = ChannelName;
		Pic1=pic1;
		Pic2=pic2;
		
	}

    @Override
	public int compareTo(Object another) {
		// The cast means any argument other than a NewsEntity throws ClassCastException.
		NewsEntity bean=(NewsEntity) another;
		// Both NewsId values are unboxed to int, so the comparison is by value and not by
		// reference. For example, 5 against 9 gives -1, 9 against 5 gives 1, and 7 against 7 gives
		// 0, so sorting a list puts lower ids first. A null NewsId on either side throws
		// NullPointerException.
		return NewsId>bean.NewsId?1:(NewsId<bean.NewsId?-1:0);
	}
    
    public Long getId() {
        return id;
    }

	public void setId(Long id) {
        this.id = id;
    }

    public Integer getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(Integer PublishTime) {
        this.PublishTime = PublishTime;
    }

    /**
     * Returns the stored Boolean as is, null included, so a caller that unboxes it must handle
     * null.
     */
    public Boolean getIsLargePic() {
        return IsLargePic;
    }

    public void setIsLargePic(Boolean IsLargePic) {
        this.IsLargePic = IsLargePic;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    /**
     * This can return null if a constructor or setNewsId was given null, even though the field
     * starts at 0.
     */
    public Integer getNewsId() {
        return NewsId;
    }

    public void setNewsId(Integer NewsId) {
        this.NewsId = NewsId;
    }

    public Integer getMy_user_id() {
        return my_user_id;
    }

    public void setMy_user_id(Integer my_user_id) {
        this.my_user_id = my_user_id;
    }

    public Integer getChannelId() {
        return ChannelId;
    }

    public void setChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String NewsTitle) {
        this.NewsTitle = NewsTitle;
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

    public String getNewsSource() {
        return NewsSource;
    }

    public void setNewsSource(String NewsSource) {
        this.NewsSource = NewsSource;
    }

    public String getNewsUrl() {
        return NewsUrl;
    }

    public void setNewsUrl(String NewsUrl) {
        this.NewsUrl = NewsUrl;
    }

    /**
     * IsUp, IsDown and IsCollected have no defaults, so these three getters return null until
     * something sets them.
     */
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

    public Integer getDownCount() {
        return DownCount;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }

    /**
     * Returns 0 unless a 24-argument or longer constructor, or setUpCount, changed it.
     */
    public Integer getUpCount() {
        return UpCount;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public void setNewsContent(String NewsContent) {
        this.NewsContent = NewsContent;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public String getNewsShareUrl() {
        return NewsShareUrl;
    }

    public void setNewsShareUrl(String NewsShareUrl) {
        this.NewsShareUrl = NewsShareUrl;
    }

    public String getNewsSourceUrl() {
        return NewsSourceUrl;
    }

    public void setNewsSourceUrl(String NewsSourceUrl) {
        this.NewsSourceUrl = NewsSourceUrl;
    }

    public String getThirdStatisticsUrl() {
        return ThirdStatisticsUrl;
    }

    public void setThirdStatisticsUrl(String ThirdStatisticsUrl) {
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
    }

    /**
     * Returns 1 unless a 26- or 29-argument constructor, or setArticleType, changed it.
     */
    public Integer getArticleType() {
        return ArticleType;
    }

    public void setArticleType(Integer ArticleType) {
        this.ArticleType = ArticleType;
    }

    public Integer getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(Integer VideoTime) {
        this.VideoTime = VideoTime;
    }

    /**
     * VideoType has no default, so this returns null unless the 29-argument constructor or
     * setVideoType set it.
     */
    public Integer getVideoType() {
        return VideoType;
    }

    public void setVideoType(Integer VideoType) {
        this.VideoType = VideoType;
    }

    /**
     * Returns 0 unless the 29-argument constructor or setBrowseCount changed it.
     */
    public Integer getBrowseCount() {
        return BrowseCount;
    }

    public void setBrowseCount(Integer BrowseCount) {
        this.BrowseCount = BrowseCount;
    }
    
    
    
}
