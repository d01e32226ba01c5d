/*
 * Holds one posting: author, text, nine picture slots, counters, the IsFollow and IsTop ints,
 * attached comments and a share link. It has the same picture-slot layout and getPictrue logic as
 * PersonHomeItemBean, but it is not Serializable and does not initialize ResultComment.
 */
package com.me.topnews.bean.topic;

import android.text.TextUtils;

import java.util.ArrayList;

public class TopicItemBean {

	@Override
	public String toString() {
		return "TopicItemBean [UserName=" + UserName + ", UserPic=" + UserPic
				+ ", PublicTime=" + PublicTime + ", Contents=" + Contents
				+ ", Pic1=" + Pic1 + ", Pic2=" + Pic2 + ", Pic3=" + Pic3
				+ ", Pic4=" + Pic4 + ", Pic5=" + Pic5 + ", Pic6=" + Pic6
				+ ", Pic7=" + Pic7 + ", Pic8=" + Pic8 + ", Pic9=" + Pic9
				+ ", TopicPostingId=" + TopicPostingId + ", IsUp=" + IsUp
				+ ", UserID=" + UserID + ", CommentCount=" + CommentCount
				+ ", UpCount=" + UpCount + ", ForwardCount=" + ForwardCount
				+ ", IsFollow=" + IsFollow + ", IsTop=" + IsTop
				+ ", ResultComment=" + ResultComment + ", ShareUrl=" + ShareUrl
				+ "]";
	}

	public String UserName;
	public String UserPic;
	public String PublicTime;
	public String Contents;
	public String Pic1;
	public String Pic2;
	public String Pic3;
	public String Pic4;
	public String Pic5;
	public String Pic6;
	public String Pic7;
	public String Pic8;
	public String Pic9;
	public int TopicPostingId;
	public int IsUp;
	public int UserID;
	public int CommentCount;
	public int UpCount;
	public int ForwardCount;
	/**
	 * IsFollow and IsTop have no constructor parameter, so they stay 0 unless assigned directly.
	 */
	public int IsFollow;
	public int IsTop;
	/**
	 * Has no initial value, so it is null after the no-argument constructor; code that iterates
	 * over it must check for null or set it first.
	 */
	public ArrayList<TopicDetailResultCommenBean> ResultComment;
	public String ShareUrl;

	/**
	 * Stores resultComment by reference and leaves IsFollow and IsTop at 0.
	 */
	public TopicItemBean(String userName, String userPic, String publicTime,
			String contents, String pic1, String pic2, String pic3,
			String pic4, String pic5, String pic6, String pic7, String pic8,
			String pic9, int topicPostingId, int isUp, int userID,
			int commentCount, int upCount, int forwardCount,ArrayList<TopicDetailResultCommenBean> resultComment,String shareUrl) {
		super();
		UserName = userName;
		UserPic = userPic;
		PublicTime = publicTime;
		Contents = contents;
		Pic1 = pic1;
		Pic2 = pic2;
		Pic3 = pic3;
		Pic4 = pic4;
		Pic5 = pic5;
		Pic6 = pic6;
		Pic7 = pic7;
		Pic8 = pic8;
		Pic9 = pic9;
		TopicPostingId = topicPostingId;
		IsUp = isUp;
		UserID = userID;
		CommentCount = commentCount;
		UpCount = upCount;
		ForwardCount = forwardCount; 
		ResultComment = resultComment;
		ShareUrl = shareUrl;
	}

	public TopicItemBean() {
		super();
	}

	/**
	 * Uses the same compaction as PersonHomeItemBean: the non-empty slots from Pic1 to Pic9 go in
	 * order into a fresh list. For example, if only Pic2 and Pic5 are set, the list has two
	 * entries with Pic2 at index 0.
	 */
	public ArrayList<String> getPictrue(){
		ArrayList<String> pictureArray = new ArrayList<String>();
		if(!TextUtils.isEmpty(Pic1)){
			pictureArray.add(Pic1);
		}
		if(!TextUtils.isEmpty(Pic2)){
			pictureArray.add(Pic2);
		}
		if(!TextUtils.isEmpty(Pic3)){
			pictureArray.add(Pic3);
		}
		if(!TextUtils.isEmpty(Pic4)){
			pictureArray.add(Pic4);
		}
		if(!TextUtils.isEmpty(Pic5)){
			pictureArray.add(Pic5);
		}
		if(!TextUtils.isEmpty(Pic6)){
			pictureArray.add(Pic6);
		}
		if(!TextUtils.isEmpty(Pic7)){
			pictureArray.add(Pic7);
		}
		if(!TextUtils.isEmpty(Pic8)){
			pictureArray.add(Pic8);
		}
		if(!TextUtils.isEmpty(Pic9)){
			pictureArray.add(Pic9);
		}
		return pictureArray;
		
	}
	
}
