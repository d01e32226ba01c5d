/*
 * Serializable model of one post in a personal feed, holding author info, text, up to nine picture
 * URLs, counters, topic and share data, and a few "Ngobrol" extras. Four overloaded constructors
 * fill different subsets of fields with different parameter orders, and anything a constructor
 * skips keeps its Java default. getPictrue turns the nine picture slots into a compact list of
 * resized image URLs for display. Most fields are public and can also be read or written directly.
 */
package com.me.module.main.profile.personal.bean;

import android.text.TextUtils;

import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonHomeItemBean implements Serializable {

	public String UserName;
	public String UserPic;
	public String PublishTime;
	public String Contents;
	/**
	 * The nine slots are independent and may be sparse; getPictrue skips empty slots rather than
	 * assuming they are filled from Pic1 onward.
	 */
	public String Pic1,Pic2,Pic3,Pic4,Pic5,Pic6,Pic7,Pic8,Pic9;
	public String TopicTypeDetailTitle;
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
	public String Source;
	/**
	 * Starts as an empty list, but the constructors taking resultComment overwrite it with
	 * whatever is passed, including null.
	 */
	public ArrayList<TopicDetailResultCommenBean> ResultComment = new ArrayList<TopicDetailResultCommenBean>();
	public String ShareUrl;

	public String NgobrolBgPic;
	public int NgobrolBrowseCount;
	public int NgobrolCommentCount;
	public Integer UserLevel;
	public String UserHonor;

	public String getNgobrolBgPic() {
		return NgobrolBgPic;
	}

	public void setNgobrolBgPic(String ngobrolBgPic) {
		NgobrolBgPic = ngobrolBgPic;
	}

	public int getNgobrolBrowseCount() {
		return NgobrolBrowseCount;
	}

	public void setNgobrolBrowseCount(int ngobrolBrowseCount) {
		NgobrolBrowseCount = ngobrolBrowseCount;
	}

	public int getNgobrolCommentCount() {
		return NgobrolCommentCount;
	}

	public void setNgobrolCommentCount(int ngobrolCommentCount) {
		NgobrolCommentCount = ngobrolCommentCount;
	}

	/**
	 * Walks Pic1 to Pic9 in order and keeps only non-empty entries, each passed through
	 * UiUtils.resizeImageUrl at one shared size, so the result has zero to nine URLs in slot order
	 * with gaps removed. For example, with only Pic1 and Pic3 set, Pic2 is empty, so the size is
	 * 900 and the list holds two 900x900 URLs.
	 */
	public ArrayList<String> getPictrue() {
		ArrayList<String> imageUrlList = new ArrayList<String>();

		// a single picture is shown larger than a grid of several
		int size = TextUtils.isEmpty(Pic2) ? 900 : 350;

		// The size depends only on Pic2, not on the total count: with Pic1 empty and Pic2 and Pic3
		// set, the list starts with Pic2 and both images use 350. With only Pic1 set, the single
		// image uses 900.
		if (!TextUtils.isEmpty(Pic1)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic1, size, size));
		}

		if (!TextUtils.isEmpty(Pic2)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic2, size, size));
		}
		if (!TextUtils.isEmpty(Pic3)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic3, size, size));
		}

		if (!TextUtils.isEmpty(Pic4)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic4, size, size));
		}

		if (!TextUtils.isEmpty(Pic5)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic5, size, size));
		}

		if (!TextUtils.isEmpty(Pic6)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic6, size, size));
		}

		if (!TextUtils.isEmpty(Pic7)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic7, size, size));
		}

		if (!TextUtils.isEmpty(Pic8)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic8, size, size));
		}

		if (!TextUtils.isEmpty(Pic9)) {
			imageUrlList.add(UiUtils.resizeImageUrl(Pic9, size, size));
		}

		return imageUrlList;
	}

	/**
	 * Fullest of the older constructors, and the only one taking both Source and ResultComment
	 * together with the three Ngobrol values; UserLevel and UserHonor stay null.
	 */
	public PersonHomeItemBean(String userName, String userPic, String timestamp, String content, String pic1, String pic2, String pic3, String pic4, String pic5, String pic6, String pic7, String pic8, String pic9, String topicTypeDetailTitle, int id, int isUp, int userId,int commentCount, int upCount, int forwardCount,int type,int topicTypeDetailId,String newsTitle,int commentId,String source,
							  ArrayList<TopicDetailResultCommenBean> resultComment,String shareurl, String ngobrolBgPic, int ngobrolBrowseCount, int ngobrolCommentCount) {
		UserName = userName;
		UserPic = userPic;
		PublishTime = timestamp;
		Contents = content;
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
		NewsTitle =newsTitle;
		CommentId = commentId;
		Source=source;
		ResultComment = resultComment;
		ShareUrl = shareurl;
		NgobrolBgPic = ngobrolBgPic;
		NgobrolBrowseCount = ngobrolBrowseCount;
		NgobrolCommentCount = ngobrolCommentCount;
	}

	/**
	 * Same as the constructor above minus the Ngobrol values, so NgobrolBgPic is null and both
	 * Ngobrol counts are 0.
	 */
	public PersonHomeItemBean(String userName, String userPic, String timestamp, String content, String pic1, String pic2, String pic3, String pic4, String pic5, String pic6, String pic7, String pic8, String pic9, String topicTypeDetailTitle, int id, int isUp, int userId,int commentCount, int upCount, int forwardCount,int type,int topicTypeDetailId,String newsTitle,int commentId,String source,
							  ArrayList<TopicDetailResultCommenBean> resultComment,String shareurl) {
		UserName = userName;
		UserPic = userPic;
		PublishTime = timestamp;
		Contents = content;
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
		NewsTitle =newsTitle;
		CommentId = commentId;
		Source=source;
		ResultComment = resultComment;
		ShareUrl = shareurl;
	}

	/**
	 * Takes neither source nor resultComment, so Source stays null and ResultComment keeps its
	 * initial empty list; Ngobrol fields, UserLevel and UserHonor stay at their defaults.
	 */
	public PersonHomeItemBean(String userName, String userPic, String timestamp, String content, String pic1, String pic2, String pic3, String pic4, String pic5, String pic6, String pic7, String pic8, String pic9, String topicTypeDetailTitle, int id, int isUp, int userId, int commentCount, int upCount, int forwardCount,int type,int topicTypeDetailId,String newsTitle,int commentId,String shareurl) {
		UserName = userName;
		UserPic = userPic;
		PublishTime = timestamp;
		Contents = content;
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
		NewsTitle =newsTitle;
		CommentId = commentId;
		ShareUrl = shareurl;
	}
	public String getUserHonor() {
		return UserHonor;
	}

	public void setUserHonor(String userHonor) {
		UserHonor = userHonor;
	}

	public Integer getUserLevel() {
		return UserLevel;
	}

	public void setUserLevel(Integer userLevel) {
		UserLevel = userLevel;
	}

	/**
	 * Parameter order differs from the other constructors, with id first and pictures near the
	 * end, so arguments must be matched by position with care. userLevel is boxed into the Integer
	 * field, so it is never null here. NewsTitle and Source stay null, and ResultComment keeps its
	 * empty list.
	 */
	public PersonHomeItemBean(int id, int commentId, String userPic, int userId, int userLevel, String userName, String userHonor, String publishTime, int type, String contents,
							  int isUp, int upCount, int commentCount, int forwardCount, String topicTypeDetailTitle,
							  String ngobrolBgPic, int ngobrolBrowseCount, int ngobrolCommentCount,
							  String pic1, String pic2, String pic3, String pic4, String pic5, String pic6, String pic7, String pic8, String pic9,String shareUrl,int topicTypeDetailId) {
		Id = id;
		CommentId = commentId;
		UserPic = userPic;
		UserId = userId;
		UserLevel = userLevel;
		UserName = userName;
		UserHonor = userHonor;
		PublishTime = publishTime;
		Type = type;
		Contents = contents;
		IsUp = isUp;
		UpCount = upCount;
		CommentCount = commentCount;
		ForwardCount = forwardCount;
		TopicTypeDetailTitle = topicTypeDetailTitle;
		NgobrolBgPic = ngobrolBgPic;
		NgobrolBrowseCount = ngobrolBrowseCount;
		NgobrolCommentCount = ngobrolCommentCount;
		Pic1 = pic1;
		Pic2 = pic2;
		Pic3 = pic3;
		Pic4 = pic4;
		Pic5 = pic5;
		Pic6 = pic6;
		Pic7 = pic7;
		Pic8 = pic8;
		Pic9 = pic9;
		ShareUrl=shareUrl;
		TopicTypeDetailId=topicTypeDetailId;
	}

	/**
	 * Leaves every field at its default: ResultComment an empty list, the other references null
	 * and the ints 0.
	 */
	public PersonHomeItemBean() {
	}

	/**
	 * Omits the Ngobrol fields, UserLevel and UserHonor, so two beans differing only in those
	 * print the same.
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
}
