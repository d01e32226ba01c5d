/*
 * Holds one comment entry with sender and recipient ids and names, text, two picture strings, two
 * int time values and ids. Its several constructors each fill a different subset of fields and
 * leave the rest at null or 0; getters and setters expose every field as well. PersonHomeItemBean
 * and TopicItemBean keep lists of it, and because it is Serializable, PersonHomeItemBean's list
 * can be serialized along with its owner.
 */
package com.me.topnews.bean.topic;

import java.io.Serializable;

public class TopicDetailResultCommenBean implements Serializable {

	/**
	 * Sets all twelve fields. Its parameter order puts userId and reCommentId before userPic,
	 * unlike the other twelve-argument constructor, and the compiler chooses between the two by
	 * whether the sixth argument is an int or a String.
	 */
	public TopicDetailResultCommenBean(int toUserId, String contents,
			String userName, String toUserName, int topicPostingReplyId,
			int userId, int reCommentId, String userPic, int publishTime,
			int reCommentDate, String userImage, int commentId) {
		super();
		ToUserId = toUserId;
		Contents = contents;
		UserName = userName;
		ToUserName = toUserName;
		TopicPostingReplyId = topicPostingReplyId;
		UserId = userId;
		ReCommentId = reCommentId;
		UserPic = userPic;
		PublishTime = publishTime;
		ReCommentDate = reCommentDate;
		UserImage = userImage;
		CommentId = commentId;
	}
	public int getCommentId() {
		return CommentId;
	}
	public void setCommentId(int commentId) {
		CommentId = commentId;
	}
	public int getToUserId() {
		return ToUserId;
	}
	public void setToUserId(int toUserId) {
		ToUserId = toUserId;
	}
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getToUserName() {
		return ToUserName;
	}
	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}
	public int getTopicPostingReplyId() {
		return TopicPostingReplyId;
	}
	public void setTopicPostingReplyId(int topicPostingReplyId) {
		TopicPostingReplyId = topicPostingReplyId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public int getReCommentId() {
		return ReCommentId;
	}
	public void setReCommentId(int reCommentId) {
		ReCommentId = reCommentId;
	}
	public String getUserPic() {
		return UserPic;
	}
	public void setUserPic(String userPic) {
		UserPic = userPic;
	}
	public int getPublishTime() {
		return PublishTime;
	}
	public void setPublishTime(int publishTime) {
		PublishTime = publishTime;
	}
	public String getUserImage() {
		return UserImage;
	}
	public void setUserImage(String userImage) {
		UserImage = userImage;
	}
	public int getReCommentDate() {
		return ReCommentDate;
	}
	public void setReCommentDate(int reCommentDate) {
		ReCommentDate = reCommentDate;
	}
	public int ToUserId;
	public String   Contents;
	public String   UserName;
	public String   ToUserName;
 
	public int   TopicPostingReplyId;  
	public int   UserId; 
 
	public int  ReCommentId;
	public String  UserPic;
 
	/**
	 * PublishTime and ReCommentDate are ints here, whereas PersonHomeItemBean keeps PublishTime as
	 * a String; this class does not say what unit they hold.
	 */
	public int  PublishTime;
	public int  ReCommentDate;
 
	public String  UserImage;	
	
	public int  CommentId; 		
	
	/**
	 * Ten-argument form: sets everything except UserImage and CommentId, which stay null and 0.
	 */
	public  TopicDetailResultCommenBean(int toUserId, String contents, String userName, String toUserName, int topicPostingReplyId, int userId, int reCommentId, String userPic, int publishTime, int reCommentDate) {
		ToUserId = toUserId;
		Contents = contents;
		UserName = userName;
		ToUserName = toUserName;
		TopicPostingReplyId = topicPostingReplyId;
		UserId = userId;
		ReCommentId = reCommentId;
		UserPic = userPic;
		PublishTime = publishTime;
		ReCommentDate = reCommentDate;
	}
	
	/**
	 * Twelve-argument form with userPic sixth. A call such as (1, "hi", "a", "b", 5, "p.jpg", 7,
	 * 0, ...) resolves here, while an int in sixth place resolves to the other twelve-argument
	 * constructor.
	 */
	public  TopicDetailResultCommenBean(int toUserId, String contents, String userName, String toUserName, int topicPostingReplyId, String userPic, int userId, int reCommentId, int publishTime, int reCommentDate, String userImage, int commentId) {
		ToUserId = toUserId;
		Contents = contents;
		UserName = userName;
		ToUserName = toUserName;
		TopicPostingReplyId = topicPostingReplyId;
		UserPic = userPic;
		UserId = userId;
		ReCommentId = reCommentId;
		PublishTime = publishTime;
		ReCommentDate = reCommentDate;
		UserImage = userImage;
		CommentId = commentId;
	}	

	/**
	 * Sets only the ids, names and text; UserPic, UserImage, PublishTime, ReCommentDate and
	 * CommentId keep their defaults.
	 */
	public  TopicDetailResultCommenBean(int toUserId, String contents, String userName, String toUserName, int topicPostingReplyId, int userId, int reCommentId) {
		this.ToUserId = toUserId;
		this.Contents = contents;
		this.UserName = userName;
		this.ToUserName = toUserName;
		this.TopicPostingReplyId = topicPostingReplyId;
		this.UserId = userId;
		this.ReCommentId = reCommentId;
	}

	public TopicDetailResultCommenBean() {
	}
	
	

	/**
	 * The seven-field form plus UserPic.
	 */
	public TopicDetailResultCommenBean(int toUserId, String contents,
			String userName, String toUserName, int topicPostingReplyId,
			int userId, int reCommentId, String userPic) {
		super();
		ToUserId = toUserId;
		Contents = contents;
		UserName = userName;
		ToUserName = toUserName;
		TopicPostingReplyId = topicPostingReplyId;
		UserId = userId;
		ReCommentId = reCommentId;
		UserPic = userPic;
	}
	/**
	 * Shows only ToUserId, Contents, UserName, ToUserName, TopicPostingReplyId and UserId; this is
	 * also what each comment contributes to the owning beans' toString.
	 */
	@Override
	public String toString() {
		return "TopicDetailResultCommenBean [ToUserId=" + ToUserId
				+ ", Contents=" + Contents + ", UserName=" + UserName
				+ ", ToUserName=" + ToUserName + ", TopicPostingReplyId="
				+ TopicPostingReplyId + ", UserId=" + UserId + "]";
	}

}
