/*
 * Carries one message entry as a Serializable record of user ids, names, times, type codes, text
 * and picture links, with a getter and setter for each field. Instances order by MessageId through
 * compareTo, so sorting a list of them by natural order puts lower ids first, and
 * getFeedBackPictrue gathers the non-empty ones of Pic1 to Pic3 into a fresh list.
 */
package com.me.topnews.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @Description: 消息管理
 */
public class MessageBean implements Serializable ,Comparable {

	public Integer ToUserId; // 本人ID
	public String UserPic; // 被关注人的头像
	public String UserName; // 关注人昵称
	public Integer CreateTime; // 时间
	/**
	 * OperationType is a primitive int and defaults to 0, unlike the Integer fields, which default
	 * to null.
	 */
	public int OperationType;// 操作类型

	public Integer Type; // 消息类型 用来判断是否有用户头像
	public Integer MessageId; // 消息Id
	public Integer OperationId; // 操作Id

	public String ReContent; // 反馈内容
	public String CommentContent; // 评论内容
	public String TopicPostingPic1; // 图片

	// 系统更新
	public String Content; // 内容
	// end
	public Integer IsFollow; // 判断是否被本人关注，用来判断关注是否显示的标志.1为本人是否关注了每个item,有这个值说明是别人关注本人
	public Integer UserId; // 被的Id 用来判断我的话题 或 我的关注 或 我的粉丝是否跳转的
	public String Pic1;
	public String Pic2;
	public String Pic3;
	
	public Integer ReplaceTime;

	/**
	 * Leaves every Integer and String field null and OperationType at 0.
	 */
	public MessageBean() {
		super();
	}

	public MessageBean(Integer toUserId, String userPic, String userName,
			Integer createTime, int operationType, Integer type,
			Integer messageId, Integer operationId, String reContent,
			String commentContent, String topicPosPic1, String content,
			Integer isFollow, Integer userId, String pic1, String pic2,
			String pic3, Integer replaceTime) {
		super();
		ToUserId = toUserId;
		UserPic = userPic;
		UserName = userName;
		CreateTime = createTime;
		OperationType = operationType;
		Type = type;
		MessageId = messageId;
		OperationId = operationId;
		ReContent = reContent;
		CommentContent = commentContent;
		TopicPostingPic1 = topicPosPic1;
		Content = content;
		IsFollow = isFollow;
		UserId = userId;
		Pic1 = pic1;
		Pic2 = pic2;
		Pic3 = pic3;
		ReplaceTime = replaceTime;
	}

	public void  setReplaceTime(Integer replaceTime) {
		ReplaceTime = replaceTime;
	}

	public Integer getReplaceTime() {
		return ReplaceTime;
	}
	
	
	
	public void setPic1(String pic1) {
		Pic1 = pic1;
	}

	public String getPic1() {
		return Pic1;
	}

	public void setPic2(String pic2) {
		Pic2 = pic2;
	}

	public String getPic2() {
		return Pic2;
	}

	public void setPic3(String pic3) {
		Pic3 = pic3;
	}

	public String getPic3() {
		return Pic3;
	}

	public void setUserId(Integer userId) {
		UserId = userId;
	}

	public Integer getUserId() {
		return UserId;
	}

	public Integer getToUserId() {
		return ToUserId;
	}

	public void setToUserId(Integer toUserId) {
		ToUserId = toUserId;
	}

	public String getUserPic() {
		return UserPic;
	}

	public void setUserPic(String userPic) {
		UserPic = userPic;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public Integer getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Integer createTime) {
		CreateTime = createTime;
	}

	public int getOperationType() {
		return OperationType;
	}

	public void setOperationType(int operationType) {
		OperationType = operationType;
	}

	public Integer getType() {
		return Type;
	}

	public void setType(Integer type) {
		Type = type;
	}

	public Integer getMessageId() {
		return MessageId;
	}

	public void setMessageId(Integer messageId) {
		MessageId = messageId;
	}

	public Integer getOperationId() {
		return OperationId;
	}

	public void setOperationId(Integer operationId) {
		OperationId = operationId;
	}

	public String getReContent() {
		return ReContent;
	}

	public void setReContent(String reContent) {
		ReContent = reContent;
	}

	public String getCommentContent() {
		return CommentContent;
	}

	public void setCommentContent(String commentContent) {
		CommentContent = commentContent;
	}

	public String getTopicPostingPic1() {
		return TopicPostingPic1;
	}

	public void setTopicPostingPic1(String topicPostingPic1) {
		TopicPostingPic1 = topicPostingPic1;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public Integer getIsFollow() {
		return IsFollow;
	}

	public void setIsFollow(Integer isFollow) {
		IsFollow = isFollow;
	}

	/**
	 * Compares by MessageId alone, so two messages with equal ids compare as 0 even when other
	 * fields differ; a message with id 5 compared to one with id 9 returns -1, and the reverse
	 * returns 1.
	 */
	@Override
	public int compareTo(Object another) {
		// The raw Comparable signature accepts any Object; the cast throws ClassCastException for
		// anything that is not a MessageBean, and a null argument throws NullPointerException when
		// its MessageId is read.
		MessageBean  anotherBean = (MessageBean)another;
		
		// Both MessageId values are unboxed for these comparisons, so either being null throws
		// NullPointerException; the ids are compared as numbers, not by reference.
		if(this.MessageId > anotherBean.MessageId ){
			return 1;
		}else if (this.MessageId < anotherBean.MessageId) {
			return -1;
		}
		return 0;
	}

	/**
	 * Builds a new list on each call from Pic1, Pic2 and Pic3 in that order, skipping any that
	 * TextUtils.isEmpty reports as null or zero-length. With Pic1 set, Pic2 null and Pic3 set, the
	 * result holds two entries, Pic1 then Pic3; with all three empty it is an empty list, never
	 * null.
	 */
	public ArrayList<String> getFeedBackPictrue() {

		ArrayList<String> list = new ArrayList<String>();

		if (!TextUtils.isEmpty(Pic1)) {
			list.add(Pic1);
		}

		if (!TextUtils.isEmpty(Pic2)) {
			list.add(Pic2);
		}

		if (!TextUtils.isEmpty(Pic3)) {
			list.add(Pic3);
		}
		return list;
	}

}
