/*
 * Holds one post in a topic feed: author, text, up to nine picture slots, like, comment and
 * forward counts, flags, a preview list of comments and a share URL. getPictrue turns the filled
 * picture slots into resized image URLs, and changePostImageList simply returns that result.
 */
package com.me.module.main.discuss.bean;

import android.text.TextUtils;

import com.me.common.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicItemBean  implements Serializable{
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
	public int IsFollow;
	public int IsTop;
	public ArrayList<TopicDetailResultCommenBean> ResultComment;
	public String ShareUrl;
	//等级和荣誉
	public int UserLevel;
	public String UserHonor;

	/**
	 * Not set by the constructor, so it stays 0 unless assigned directly.
	 */
	public int FristCommentCount;

	/**
	 * IsFollow, IsTop and FristCommentCount are not parameters and stay 0 after this constructor.
	 */
	public TopicItemBean(String userName, String userPic, String publicTime,
			String contents, String pic1, String pic2, String pic3,
			String pic4, String pic5, String pic6, String pic7, String pic8,
			String pic9, int topicPostingId, int isUp, int userID,
			int commentCount, int upCount, int forwardCount,
			ArrayList<TopicDetailResultCommenBean> resultComment,
			String shareUrl, int userLevel, String userHonor) {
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
		UserLevel = userLevel;
		UserHonor = userHonor;
	}

	//排版后的图片
	public List<String> changePostImageList(){
		// A new list is built on each call, so callers may modify it without affecting the bean.
		return  getPictrue();
	}

    // 单图用 900 的尺寸，多图用 350
    public ArrayList<String> getPictrue() {
        // Only Pic2 decides the size. If Pic1 is set and Pic2 is empty, Pic1 is sized 900x900. If
        // both are set, every picture uses 350x350. If only Pic3 is set, it still gets 900 because
        // Pic2 is empty. If only Pic2 is set, it gets 350.
        int imgTag = TextUtils.isEmpty(Pic2)?900:350;
        ArrayList<String> picArrayList = new ArrayList<String>();
        // TextUtils.isEmpty treats both null and "" as empty, and empty slots are skipped without
        // a placeholder. So a list index need not match the slot number: with Pic1 and Pic3 set,
        // the list has two entries and Pic3 is at index 1.
        if (!TextUtils.isEmpty(Pic1))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic1, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic2))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic2, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic3))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic3, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic4))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic4, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic5))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic5, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic6))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic6, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic7))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic7, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic8))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic8, imgTag, imgTag));
        if (!TextUtils.isEmpty(Pic9))
            picArrayList.add(UiUtils.resizeNorvanoImageUrl(Pic9, imgTag, imgTag));

        return picArrayList;
    }

	@Override
	public String toString() {
		// Omits UserLevel, UserHonor and FristCommentCount. ResultComment prints through each
		// comment's own toString.
		return "TopicItemBean [UserName=" + UserName + ", UserPic=" + UserPic
				+ ", PublicTime=" + PublicTime + ", Contents=" + Contents
				+ ", Pic1=" + Pic1 + ", Pic2=" + Pic2 + ", Pic3=" + Pic3
				+ ", Pic4=" + Pic4 + ", Pic5=" + Pic5 + ", Pic6=" + Pic6
				+ ", Pic7=" + Pic7 + ", Pic8=" + Pic8 + ", Pic9=" + Pic9
				+ ", TopicPostingId=" + TopicPostingId + ", IsUp=" + IsUp
				+ ", UserID=" + UserID + ", CommentCount=" + CommentCount
				+ ", UpCount=" + UpCount + ", ForwardCount=" + ForwardCount
				+ ", IsFollow=" + IsFollow + ", IsTop=" + IsTop
				+ ", ResultComment=" + ResultComment + ", ShareUrl="
				+ ShareUrl + "]";
	}
	
}
