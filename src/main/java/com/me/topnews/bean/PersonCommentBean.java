/*
 * Describes one comment by a user together with the news item it belongs to, including like and
 * reply counts; it implements Serializable so instances can be passed as serialized data.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class PersonCommentBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	public UserBean CommentUser;
	public int ActionId;
	public String ActionName;
	public String Comment;
	public int UpCount;
	public boolean IsUp;
	public String ReComment;
	public int ReCommentCount;
	public int NewsId;
	public String NewsPic;
	public String NewsTitle;
	public String NewsUrl;
	public int CommentId;
	public String PublishTime;
	public String UserName;

	/**
	 * UserName is not included in this output, and CommentUser is printed through its own
	 * toString.
	 */
	@Override
	public String toString() {
		return "PersonCommentBean [CommentUser=" + CommentUser + ", ActionId=" + ActionId + ", ActionName=" + ActionName + ", Comment=" + Comment
				+ ", UpCount=" + UpCount + ", IsUp=" + IsUp + ", ReComment=" + ReComment + ", ReCommentCount=" + ReCommentCount + ", NewsId=" + NewsId + ", NewsPic="
				+ NewsPic + ", NewsTitle=" + NewsTitle + ", NewsUrl=" + NewsUrl + ", CommentId=" + CommentId + ", PublishTime=" + PublishTime + "]";
	}

}
