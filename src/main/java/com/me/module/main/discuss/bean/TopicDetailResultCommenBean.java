/*
 * Holds one comment on a topic post: its text, author and addressed user, several ids, two int
 * time values, a reply count, nested replies and the author's level and honor. Two constructors
 * exist. The nine-argument one fills ids, names, text, level and honor. The no-argument one leaves
 * every field at its default. All fields are public, so the getters and setters are optional paths
 * to the same values.
 */
package com.me.module.main.discuss.bean;

import com.me.module.other.comment.bean.NgobrolReCommentBean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailResultCommenBean implements Serializable{
	
	public int ToUserId;
	public String Contents;
	public String UserName;
	public String ToUserName;
	public int TopicPostingReplyId;
	public String UserPic;
	public int UserId;
	public int ReCommentId;
	public int PublishTime;
	public int ReCommentDate;
	public String UserImage;
	public int CommentId;
	public int TwoCommentCount;
	/**
	 * Nested replies; null unless assigned directly, since no constructor or setter fills it. Java
	 * serialization of this bean succeeds only if the list and its elements are serializable.
	 */
	public List<NgobrolReCommentBean> ReCommentList;
	// 等级和荣誉
	public int UserLevel;
	public String UserHonor;

	/**
	 * Fields not passed here stay at their defaults: PublishTime, ReCommentDate, CommentId and
	 * TwoCommentCount are 0, while UserPic, UserImage and ReCommentList are null.
	 */
	public TopicDetailResultCommenBean(int toUserId, String contents,
									   String userName, String toUserName, int topicPostingReplyId, int userId, int reCommentId,
									   int userLevel, String userHonor) {
		ToUserId = toUserId;
		Contents = contents;
		UserName = userName;
		ToUserName = toUserName;
		TopicPostingReplyId = topicPostingReplyId;
		UserId = userId;
		ReCommentId = reCommentId;
		UserLevel = userLevel;
		UserHonor = userHonor;
	}

	public TopicDetailResultCommenBean(){

	}

	public int getCommentId() {
		return CommentId;
	}

	public String getContents() {
		return Contents;
	}

	public int getPublishTime() {
		return PublishTime;
	}

	public int getReCommentDate() {
		return ReCommentDate;
	}

	public int getReCommentId() {
		return ReCommentId;
	}

	public int getToUserId() {
		return ToUserId;
	}

	public String getToUserName() {
		return ToUserName;
	}

	public int getTopicPostingReplyId() {
		return TopicPostingReplyId;
	}

	public String getUserHonor() {
		return UserHonor;
	}

	public int getUserId() {
		return UserId;
	}

	public String getUserImage() {
		return UserImage;
	}

	public String getUserName() {
		return UserName;
	}

	public String getUserPic() {
		return UserPic;
	}

	public void setCommentId(int commentId) {
		CommentId = commentId;
	}

	public void setContents(String contents) {
		Contents = contents;
	}

	public void setPublishTime(int publishTime) {
		PublishTime = publishTime;
	}

	public void setReCommentDate(int reCommentDate) {
		ReCommentDate = reCommentDate;
	}

	public void setReCommentId(int reCommentId) {
		ReCommentId = reCommentId;
	}

	public void setToUserId(int toUserId) {
		ToUserId = toUserId;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public void setTopicPostingReplyId(int topicPostingReplyId) {
		TopicPostingReplyId = topicPostingReplyId;
	}

	public void setUserHonor(String userHonor) {
		UserHonor = userHonor;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setUserPic(String userPic) {
		UserPic = userPic;
	}

	@Override
	public String toString() {
		// Includes ReCommentList through its own toString, printing "null" when unset. UserLevel
		// and UserHonor are not part of the output.
		return "TopicDetailResultCommenBean{" +
				"ToUserId=" + ToUserId +
				", Contents='" + Contents + '\'' +
				", UserName='" + UserName + '\'' +
				", ToUserName='" + ToUserName + '\'' +
				", TopicPostingReplyId=" + TopicPostingReplyId +
				", UserPic='" + UserPic + '\'' +
				", UserId=" + UserId +
				", ReCommentId=" + ReCommentId +
				", PublishTime=" + PublishTime +
				", ReCommentDate=" + ReCommentDate +
				", UserImage='" + UserImage + '\'' +
				", CommentId=" + CommentId +
				", TwoCommentCount=" + TwoCommentCount +
				", ReCommentList=" + ReCommentList +
				'}';
	}
}
