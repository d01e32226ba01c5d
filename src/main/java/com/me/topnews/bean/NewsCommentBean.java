/*
 * Serializable record of one news comment: ids, author, text, time, vote counts, the user's up and
 * down flags, an optional message and its list of replies.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsCommentBean implements Serializable{
	
	public int ReCommentCount;
	public int id;
	public int CommentId;
	public int NewsId;
	public int CommentUserId;
	public int DownCount;
	public int UpCount;
	public String CommentUserName;
	public String Comment;
	public String CommentUserPic;
	public String CommentTime;
	public boolean IsUp;
	public boolean IsDown;
	public String Message;
	/**
	 * Starts as an empty list, so the no-arg and message constructors give a non-null list; the
	 * full constructor replaces it with the caller's list, which may be null.
	 */
	public ArrayList<NewsReCommentBean> ReComment = new ArrayList<NewsReCommentBean>();
	
	
	/**
	 * Only Message is set; numbers stay 0 and flags false.
	 */
	public NewsCommentBean(String message) {
		Message = message;
	}


	public NewsCommentBean() {
		super();
	}

	
	/**
	 * Parameter order (commentId, newsId, then id) differs from the field order, so positional
	 * callers must follow this signature.
	 */
	public NewsCommentBean(int reCommentCount, int commentId, int newsId,
			int id, int commentUserId, int downCount, int upCount,
			String commentUserName, String comment, String commentUserPic,
			String commentTime, boolean isUp, boolean isDown,ArrayList<NewsReCommentBean>  reComment) {
		super();
		ReCommentCount = reCommentCount;
		CommentId = commentId;
		NewsId = newsId;
		this.id = id;
		CommentUserId = commentUserId;
		DownCount = downCount;
		UpCount = upCount;
		CommentUserName = commentUserName;
		Comment = comment;
		CommentUserPic = commentUserPic;
		CommentTime = commentTime;
		IsUp = isUp;
		IsDown = isDown;
		ReComment = reComment;
	}

	/**
	 * Message is not included in the output.
	 */
	@Override
	public String toString() {
		return "NewsCommentBean [ReCommentCount=" + ReCommentCount
				+ ", CommentId=" + CommentId + ", NewsId=" + NewsId + ", id="
				+ id + ", CommentUserId=" + CommentUserId + ", DownCount="
				+ DownCount + ", UpCount=" + UpCount + ", CommentUserName="
				+ CommentUserName + ", Comment=" + Comment + ", CommentUserPic="
				+ CommentUserPic + ", CommentTime=" + CommentTime + ", IsUp="
				+ IsUp + ", IsDown=" + IsDown + ", ReComment=" + ReComment
				+ "]";
	}
	
	

}
