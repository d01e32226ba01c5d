/*
 * Serializable record of one news item: ids, owner, channel, text, up to three image URLs,
 * counters, read state and dismissal details. It has public fields plus plain getters and setters
 * and contains no logic beyond toString.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class MyNewsEntity  implements Serializable{
	/**
	 * Boxed and nullable, unlike NewsId, which is a primitive int and defaults to 0.
	 */
	public Long id;
	
	public String my_user_id;
	
	
	public String ChannelName;  // 频道名称
	public String ChannelId;
	public int NewsId;
	/**
	 * The Integer counters and Status may be null; reading them through an int unboxes and throws
	 * on null.
	 */
	public Integer Status;
	public Integer PushCount;
	public String NewsContent;
	public String NewsTitle;
	public String PublishTime;
	public String DismissedTime;
	public String NewsType;
	public String Pic1;
	public String Pic2;
	public String Pic3;
	public boolean IsLargePic;
	public int CommentCount;
	public String Comment;
	public String CommentUserName;
	public String Local;
	public String NewsSource;
	public String NewsUrl;
	public boolean IsRead;
	public Integer ReadCount;
	public String KeyWord; 
	public Integer UpCount; 
	public String DismissedReason; 
	public Integer DownCount;
	
	
	
	/**
	 * Fields are printed in constructor order, with Status after NewsContent and DismissedTime
	 * after DismissedReason.
	 */
	@Override
	public String toString() {
		return "MyNewsEntity [id=" + id + ", my_user_id=" + my_user_id
				+ ", ChannelName=" + ChannelName + ", ChannelId=" + ChannelId
				+ ", NewsId=" + NewsId + ", PushCount=" + PushCount
				+ ", NewsContent=" + NewsContent + ", Status=" + Status
				+ ", NewsTitle=" + NewsTitle + ", PublishTime=" + PublishTime
				+ ", NewsType=" + NewsType + ", Pic1=" + Pic1 + ", Pic2="
				+ Pic2 + ", Pic3=" + Pic3 + ", IsLargePic=" + IsLargePic
				+ ", CommentCount=" + CommentCount + ", Comment=" + Comment
				+ ", CommentUserName=" + CommentUserName + ", Local=" + Local
				+ ", NewsSource=" + NewsSource + ", NewsUrl=" + NewsUrl
				+ ", IsRead=" + IsRead + ", ReadCount=" + ReadCount
				+ ", KeyWord=" + KeyWord + ", UpCount=" + UpCount
				+ ", DismissedReason="+ DismissedReason+ ", DismissedTime=" + DismissedTime
				+ ", DownCount=" + DownCount + "]";
				
		
	}
	public MyNewsEntity() {
		super();
	}
	/**
	 * Only id is set; reference fields stay null, ints 0 and booleans false.
	 */
	public MyNewsEntity(Long id) {
		super();
		this.id = id;
		
	}
	/**
	 * Positional callers must follow this parameter order, which is not the field declaration
	 * order: PushCount comes before NewsContent, Status comes after it, and DismissedTime comes
	 * after DismissedReason.
	 */
	public MyNewsEntity(Long id, String my_user_id, String ChannelName,
			String ChannelId,int NewsId,Integer PushCount ,String NewsContent,
			Integer Status,String NewsTitle,String PublishTime,String NewsType,
			String Pic1,String Pic2,String Pic3,boolean IsLargePic,int CommentCount ,
			String Comment,String CommentUserName,String Local,String NewsSource,
			String NewsUrl,boolean IsRead,Integer ReadCount,String KeyWord,Integer UpCount,
			String DismissedReason,String  DismissedTime,Integer DownCount) {
		this.id = id;
		this.my_user_id = my_user_id;
		this.ChannelName = ChannelName;
		this.ChannelId = ChannelId;
		this.NewsId = NewsId;
		this.PushCount = PushCount;
		this.NewsContent = NewsContent;
		this.Status = Status;
		this.NewsTitle = NewsTitle;
		this.PublishTime = PublishTime;
		this.NewsType = NewsType;
		this.Pic1 = Pic1;
		this.Pic2 = Pic2;
		this.Pic3 = Pic3;
		this.IsLargePic = IsLargePic;
		this.CommentCount = CommentCount;
		this.Comment = Comment;
		this.CommentUserName = CommentUserName;
		this.Local = Local;
		this.NewsSource = NewsSource;
		this.NewsUrl = NewsUrl;
		this.IsRead = IsRead;
		this.ReadCount = ReadCount;
		this.KeyWord = KeyWord;
		this.UpCount = UpCount;
		this.DismissedReason = DismissedReason;
		this.DismissedTime = DismissedTime;
		this.DownCount = DownCount;
	}
	/**
	 * May return null when the entity was made with the no-arg constructor and never given an id.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getMy_user_id() {
		return my_user_id;
	}
	public void setMy_user_id(String my_user_id) {
		this.my_user_id = my_user_id;
	}
	public String getChannelName() {
		return ChannelName;
	}
	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}
	public String getChannelId() {
		return ChannelId;
	}
	public void setChannelId(String channelId) {
		ChannelId = channelId;
	}
	public int getNewsId() {
		return NewsId;
	}
	public void setNewsId(int newsId) {
		NewsId = newsId;
	}
	/**
	 * May return null; callers that unbox into an int must check for null first.
	 */
	public Integer getPushCount() {
		return PushCount;
	}
	public void setPushCount(Integer pushCount) {
		PushCount = pushCount;
	}
	public String getNewsContent() {
		return NewsContent;
	}
	public void setNewsContent(String newsContent) {
		NewsContent = newsContent;
	}
	public Integer getStatus() {
		return Status;
	}
	public void setStatus(Integer status) {
		Status = status;
	}
	public String getNewsTitle() {
		return NewsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}
	public String getPublishTime() {
		return PublishTime;
	}
	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}
	public String getNewsType() {
		return NewsType;
	}
	public void setNewsType(String newsType) {
		NewsType = newsType;
	}
	public String getPic1() {
		return Pic1;
	}
	public void setPic1(String pic1) {
		Pic1 = pic1;
	}
	public String getPic2() {
		return Pic2;
	}
	public void setPic2(String pic2) {
		Pic2 = pic2;
	}
	public String getPic3() {
		return Pic3;
	}
	public void setPic3(String pic3) {
		Pic3 = pic3;
	}
	/**
	 * Named getIsLargePic rather than isLargePic, so code that looks up accessors by name must use
	 * this spelling.
	 */
	public boolean getIsLargePic() {
		return IsLargePic;
	}
	public void setIsLargePic(boolean isLargePic) {
		IsLargePic = isLargePic;
	}
	public int getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}
	public String getComment() {
		return Comment;
	}
	public void setComment(String comment) {
		Comment = comment;
	}
	public String getCommentUserName() {
		return CommentUserName;
	}
	public void setCommentUserName(String commentUserName) {
		CommentUserName = commentUserName;
	}
	public String getLocal() {
		return Local;
	}
	public void setLocal(String local) {
		Local = local;
	}
	public String getNewsSource() {
		return NewsSource;
	}
	public void setNewsSource(String newsSource) {
		NewsSource = newsSource;
	}
	public String getNewsUrl() {
		return NewsUrl;
	}
	public void setNewsUrl(String newsUrl) {
		NewsUrl = newsUrl;
	}
	/**
	 * Same naming pattern as getIsLargePic; returns false when never set.
	 */
	public boolean getIsRead() {
		return IsRead;
	}
	public void setIsRead(boolean isRead) {
		IsRead = isRead;
	}
	/**
	 * Like the other Integer counters, may be null.
	 */
	public Integer getReadCount() {
		return ReadCount;
	}
	public void setReadCount(Integer readCount) {
		ReadCount = readCount;
	}
	public String getKeyWord() {
		return KeyWord;
	}
	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}
	/**
	 * May be null; unboxing it without a check throws.
	 */
	public Integer getUpCount() {
		return UpCount;
	}
	public void setUpCount(Integer upCount) {
		UpCount = upCount;
	}
	public String getDismissedReason() {
		return DismissedReason;
	}
	public void setDismissedReason(String DismissedReason) {
		this.DismissedReason = DismissedReason;
	}
	public String getDismissedTime() {
		return DismissedTime;
	}
	public void setDismissedTime(String dismissedTime) {
		DismissedTime = dismissedTime;
	}
	/**
	 * May be null; unboxing it without a check throws.
	 */
	public Integer getDownCount() {
		return DownCount;
	}
	public void setDownCount(Integer downCount) {
		DownCount = downCount;
	}
	
}
