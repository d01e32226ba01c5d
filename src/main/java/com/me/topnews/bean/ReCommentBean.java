/*
 * Holds one reply to a comment: its own id, the parent comment id, the text, publish time, author
 * as a UserBean, an int count, and the target user's id and name. The text lives in two fields,
 * ReComment and ReComentContent, and each of their setters writes both, so either getter returns
 * the last value set through a setter. Assigning either public field directly skips that pairing
 * and lets the two differ.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class ReCommentBean implements Serializable{
	
	public long ReCommentId;

	public long CommentId;

	public String ReComment;

	public String ReComentContent;

	public String PublishTime;

	public UserBean CommentUser;

	public int ReCommentCount;
	
	public String ToUserId;
	
	public String ToUserName;
	
	public String getToUserName() {
		return ToUserName;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	/**
	 * Reads and writes ToUserId despite the lower-case accessor name.
	 */
	public String getTouserid() {
		return ToUserId;
	}

	public void setTouserid(String touserid) {
		ToUserId = touserid;
	}

	public long getReCommentId() {
		return ReCommentId;
	}

	public void setReCommentId(long reCommentId) {
		ReCommentId = reCommentId;
	}

	public String getReComment() {
		return ReComment;
	}

	/**
	 * Also copies the value into ReComentContent; for example setReComment("hi") makes
	 * getReComentContent() return "hi" as well.
	 */
	public void setReComment(String reComment) {
		ReComment = reComment;
		this.ReComentContent = reComment;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	public UserBean getCommentUser() {
		return CommentUser;
	}

	public void setCommentUser(UserBean commentUser) {
		CommentUser = commentUser;
	}

	public long getCommentId() {
		return CommentId;
	}

	public void setCommentId(long commentId) {
		CommentId = commentId;
	}

	public String getReComentContent() {
		return ReComentContent;
	}

	/**
	 * Mirrors setReComment by also writing ReComment, so both fields keep the same text.
	 */
	public void setReComentContent(String reComentContent) {
		ReComentContent = reComentContent;
		this.ReComment = reComentContent;
	}

	public int getReCommentCount() {
		return ReCommentCount;
	}

	public void setReCommentCount(int reCommentCount) {
		ReCommentCount = reCommentCount;
	}

	@Override
	public String toString() {
		return "ReCommentBean [ReCommentId=" + ReCommentId + ", ReComment="
				+ ReComment + ", PublishTime=" + PublishTime + ", CommentUser="
				+ CommentUser + ", CommentId=" + CommentId
				+ ", ReComentContent=" + ReComentContent + ", ReCommentCount="
				+ ReCommentCount + ", ToUserId=" + ToUserId + ", ToUserName="
				+ ToUserName + "]";
	}
	
}
