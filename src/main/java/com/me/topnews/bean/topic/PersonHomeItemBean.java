/*
 * Holds one post as public mutable fields: author, text, nine picture slots, counters, a list of
 * comments and a few extra display fields. Callers fill it through one of the constructors or by
 * assigning fields directly, then read the picture slots as a compacted list through getPictrue.
 * It is Serializable, and its comment elements are Serializable too, so an item can be serialized
 * together with its comments.
 */
package com.me.topnews.bean.topic;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonHomeItemBean implements Serializable {

	/**
	 * Prints the fields from UserName through ShareUrl, with ResultComment rendered by the list's
	 * own toString, which calls each comment's toString; Source and the three Ngobrol fields are
	 * not part of the output.
	 */
	@Override
	public String toString() {
		return "PersonHomeItemBean{" +
				"UserName='" + UserName + '\'' +
				", UserPic='" + UserPic + '\'' +
				", PublishTime='" + PublishTime + '\'' +
				", Contents='" + Contents + '\'' +
				", Pic1='" + Pic1 + '\'' +
				", Pic2='" + Pic2 + '\'' +
				", Pic3='" + Pic3 + '\'' +
				", Pic4='" + Pic4 + '\'' +
				", Pic5='" + Pic5 + '\'' +
				", Pic6='" + Pic6 + '\'' +
				", Pic7='" + Pic7 + '\'' +
				", Pic8='" + Pic8 + '\'' +
				", Pic9='" + Pic9 + '\'' +
				", TopicTypeDetailTitle='" + TopicTypeDetailTitle + '\'' +
				", Id=" + Id +
				", IsUp=" + IsUp +
				", UserId=" + UserId +
				", CommentCount=" + CommentCount +
				", UpCount=" + UpCount +
				", ForwardCount=" + ForwardCount +
				", Type=" + Type +
				", TopicTypeDetailId=" + TopicTypeDetailId +
				", NewsTitle='" + NewsTitle + '\'' +
				", CommentId=" + CommentId +
				", ResultComment=" + ResultComment +
				", ShareUrl='" + ShareUrl + '\'' +
				'}';
	}

	public String UserName;
	public String UserPic;
	public String PublishTime;
	public String Contents;
	/**
	 * Pic1 to Pic9 are independent slots; getPictrue treats a null or empty slot as no picture, so
	 * gaps between filled slots are allowed.
	 */
	public String Pic1;
	public String Pic2;
	public String Pic3;
	public String Pic4;
	public String Pic5;
	public String Pic6;
	public String Pic7;
	public String Pic8;
	public String Pic9;
	public String TopicTypeDetailTitle;
	/**
	 * The int fields stay 0 when neither a constructor nor a caller sets them.
	 */
	public int Id;
	public int IsUp;
	public int UserId;
	public int CommentCount;
	public int UpCount;
	public int ForwardCount;
	public int Type;
	public int TopicTypeDetailId;
	public String NewsTitle;
	public int CommentId;
	/**
	 * Starts as an empty list, so the no-argument and 25-argument constructors leave it non-null;
	 * the two longer constructors replace it with whatever list is passed, including null.
	 */
	public ArrayList<TopicDetailResultCommenBean> ResultComment = new ArrayList<TopicDetailResultCommenBean>();
	public String ShareUrl;
	public String Source;
	public String  NgobrolBgPic;
	public  int NgobrolCommentCount;
	public int  NgobrolBrowseCount ;
	

	/**
	 * Leaves every field at its default, with ResultComment as the empty list, for callers that
	 * assign fields one by one.
	 */
	public PersonHomeItemBean() {
	}

	
	/**
	 * Sets every field except Source, ResultComment and the Ngobrol fields; ResultComment keeps
	 * its initial empty list.
	 */
	public PersonHomeItemBean(String userName, String userPic,
			String publishTime, String contents, String pic1, String pic2,
			String pic3, String pic4, String pic5, String pic6, String pic7,
			String pic8, String pic9, String topicTypeDetailTitle,
			int id, int isUp, int userId, int commentCount, int upCount,
			int forwardCount, int type, int topicTypeDetailId,
			String newsTitle, int commentId, String shareUrl) {
		super();
		UserName = userName;
		UserPic = userPic;
		PublishTime = publishTime;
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
		TopicTypeDetailTitle = topicTypeDetailTitle;
		Id = id;
		IsUp = isUp;
		UserId = userId;
		CommentCount = commentCount;
		UpCount = upCount;
		ForwardCount = forwardCount;
		Type = type;
		TopicTypeDetailId = topicTypeDetailId;
		NewsTitle = newsTitle;
		CommentId = commentId;
		ShareUrl = shareUrl;
	}

	/**
	 * Same as the shorter constructor plus Source and ResultComment; the list reference is stored
	 * as given, so later changes the caller makes to that list show through this bean.
	 */
	public PersonHomeItemBean(String userName, String userPic,
			String publishTime, String contents, String pic1, String pic2,
			String pic3, String pic4, String pic5, String pic6, String pic7,
			String pic8, String pic9, String topicTypeDetailTitle,
			int id, int isUp, int userId, int commentCount, int upCount,
			int forwardCount, int type, int topicTypeDetailId,
			String newsTitle, int commentId, String source,ArrayList<TopicDetailResultCommenBean> resultComment, String shareUrl) {
		super();
		UserName = userName;
		UserPic = userPic;
		PublishTime = publishTime;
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
		TopicTypeDetailTitle = topicTypeDetailTitle;
		Id = id;
		IsUp = isUp;
		UserId = userId;
		CommentCount = commentCount;
		UpCount = upCount;
		ForwardCount = forwardCount;
		Type = type;
		TopicTypeDetailId = topicTypeDetailId;
		NewsTitle = newsTitle;
		CommentId = commentId;
		Source = source;
		ResultComment = resultComment;
		ShareUrl = shareUrl;
	}
	/**
	 * Adds the Ngobrol fields; the parameter order is ngobrolBrowseCount before
	 * ngobrolCommentCount, the reverse of the field declarations, and since both are int a call
	 * with the two swapped still compiles.
	 */
	public PersonHomeItemBean(String userName, String userPic,
			String publishTime, String contents, String pic1, String pic2,
			String pic3, String pic4, String pic5, String pic6, String pic7,
			String pic8, String pic9, String topicTypeDetailTitle,
			int id, int isUp, int userId, int commentCount, int upCount,
			int forwardCount, int type, int topicTypeDetailId,
			String newsTitle, int commentId, String source,ArrayList<TopicDetailResultCommenBean> resultComment, String shareUrl, String ngobrolBgPic, int ngobrolBrowseCount, int ngobrolCommentCount) {
		super();
		UserName = userName;
		UserPic = userPic;
		PublishTime = publishTime;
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
		TopicTypeDetailTitle = topicTypeDetailTitle;
		Id = id;
		IsUp = isUp;
		UserId = userId;
		CommentCount = commentCount;
		UpCount = upCount;
		ForwardCount = forwardCount;
		Type = type;
		TopicTypeDetailId = topicTypeDetailId;
		NewsTitle = newsTitle;
		CommentId = commentId;
		Source = source;
		ResultComment = resultComment;
		ShareUrl = shareUrl;
		NgobrolBgPic = ngobrolBgPic;
		NgobrolBrowseCount = ngobrolBrowseCount;
		NgobrolCommentCount = ngobrolCommentCount;
	}

	
	
	
	public String getNgobrolBgPic() {
		return NgobrolBgPic;
	}

	public void setNgobrolBgPic(String ngobrolBgPic) {
		NgobrolBgPic = ngobrolBgPic;
	}

	public int getNgobrolCommentCount() {
		return NgobrolCommentCount;
	}

	public void setNgobrolCommentCount(int ngobrolCommentCount) {
		NgobrolCommentCount = ngobrolCommentCount;
	}

	public int getNgobrolBrowseCount() {
		return NgobrolBrowseCount;
	}

	public void setNgobrolBrowseCount(int ngobrolBrowseCount) {
		NgobrolBrowseCount = ngobrolBrowseCount;
	}

	/**
	 * Builds a new list on each call from the nine slots in order Pic1 to Pic9, skipping any that
	 * TextUtils.isEmpty rejects, meaning null or "". Example: Pic1="a", Pic2=null, Pic3="",
	 * Pic4="b" and the rest null gives ["a","b"], so a list index is not the slot number. The
	 * result has 0 to 9 entries, and editing it does not change the fields.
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
