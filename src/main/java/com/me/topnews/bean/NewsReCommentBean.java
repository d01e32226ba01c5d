/*
 * Carries one reply to a comment: ids of both users, the reply and the parent comment, the text
 * and both user names, with an empty and a full constructor.
 */
package com.me.topnews.bean;

/**
 * 某条评论的回复信息实体
 */
public class NewsReCommentBean {
	public int ToUserId;
	public int UserId;
	public int ReCommentId;
	public int CommentId;
	public String Contents;
	public String ToUserName;
	public String UserName;

	@Override
	public String toString() {
		// The Contents field is printed under the label ReComentContent.
		return "NewsReCommentBean [ToUserId=" + ToUserId + ", UserId=" + UserId + ", ReCommentId=" + ReCommentId + ", CommentId=" + CommentId + ", ReComentContent=" + Contents
				+ ", ToUserName=" + ToUserName + ", UserName=" + UserName + "]";
	}

	public NewsReCommentBean() {

	}

	/**
	 * Arguments map to fields in order, with reComentContent stored in Contents.
	 */
	public NewsReCommentBean(int toUserId, int userId, int reCommentId, int commentId, String reComentContent, String toUserName, String userName) {
		super();
		ToUserId = toUserId;
		UserId = userId;
		ReCommentId = reCommentId;
		CommentId = commentId;
		Contents = reComentContent;
		ToUserName = toUserName;
		UserName = userName;
	}

}
