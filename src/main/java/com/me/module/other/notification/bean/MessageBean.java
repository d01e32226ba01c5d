/*
 * Holds one user message as a Serializable record with public fields, matching getters and
 * setters, and a few derived operations. Both constructors set title from a string resource, so
 * building one always runs a resource lookup. The long constructor then overwrites title with its
 * own argument. compareTo orders messages by MessageId, and getFeedBackPictrue collects the
 * non-empty picture fields.
 */
package com.me.module.other.notification.bean;

import android.text.TextUtils;

import com.daldavex.norvano.R;
import java.io.Serializable;
import java.util.ArrayList;

import utils.ResourceUtils;

public class MessageBean implements Serializable, Comparable {
    public String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Callers that fill fields one by one start with the default title instead of null.
     */
    public MessageBean() {
        title = ResourceUtils.getString(R.string.message_default_title);
    }

    /**
     * Stays 3 for any bean whose pushChannel is never set.
     */
    public int pushChannel = 3;
    public String notifyId;

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(int pushChannel) {
        this.pushChannel = pushChannel;
    }

    /**
     * Primitive fields such as LogId and OperationType default to 0. The boxed Integer fields
     * default to null and must be checked before being unboxed into int.
     */
    public int LogId;
    public Integer UserId;
    public String UserPic;
    public String UserName;
    public Integer CreateTime;
    public Integer IsFollow;
    public Integer Type;
    public Integer ToUserId;
    public Integer MessageId;
    public Integer OperationId;
    public int OperationType;
    public String ReContent;
    public String CommentContent;
    public String TopicPostingPic1;
    public String Content;
    public String Pic1;
    public String Pic2;
    public String Pic3;
    public String Url;
    public String Pic;

    public String title;
    public int UserNoticeId;

    /**
     * label, coin and level are primitives, so a bean that never receives them reports 0 rather
     * than a missing value.
     */
    public int label;

    public String medal;

    public int coin;

    public int level;

    public Integer getReplaceTime() {
        return ReplaceTime;
    }

    public void setReplaceTime(Integer replaceTime) {
        ReplaceTime = replaceTime;
    }

    public Integer ReplaceTime;

    public boolean isAlive() {
        return isAlive;
    }

    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    /**
     * Starts false and changes only through setAlive or by writing the public field.
     */
    public boolean isAlive = false;
    public int getUserNoticeId() {
        return UserNoticeId;
    }

    public void setUserNoticeId(int userNoticeId) {
        UserNoticeId = userNoticeId;
    }

    public int getLogId() {
        return LogId;
    }

    public void setLogId(int logId) {
        LogId = logId;
    }

    public Integer getUserId() {

        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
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

    public Integer getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(Integer isFollow) {
        IsFollow = isFollow;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public Integer getToUserId() {
        return ToUserId;
    }

    public void setToUserId(Integer toUserId) {
        ToUserId = toUserId;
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

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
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

    public String getPic1() {
        return Pic1;
    }

    public void setPic1(String pic1) {
        Pic1 = pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setPic2(String pic2) {
        Pic2 = pic2;
    }

    public String getPic3() {
        return Pic3;
    }

    public void setPic3(String pic3) {
        Pic3 = pic3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(Integer userLevel) {
        UserLevel = userLevel;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Neither constructor sets UserLevel, so it stays null until setUserLevel is called or the
     * field is written.
     */
    public Integer UserLevel;

    /**
     * Orders ascending by MessageId. The argument is cast without a check, so passing anything but
     * a MessageBean throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        MessageBean rhs = (MessageBean) o;
        // Both MessageId values are unboxed here, so a null on either side throws
        // NullPointerException. For ids 5 and 9 the result is -1, and equal ids give 0.
        if (this.MessageId > rhs.MessageId) {
            return 1;
        } else if (this.MessageId < rhs.MessageId) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Returns a new list on each call holding Pic1, Pic2 and Pic3 in that order, skipping null or
     * empty ones. With Pic1 set, Pic2 empty and Pic3 null, the list holds only Pic1.
     */
    public ArrayList<String> getFeedBackPictrue() {
        ArrayList<String> list = new ArrayList<>();
        // TextUtils.isEmpty treats null and the empty string alike. A string of spaces is not
        // empty, so it is kept.
        if (!TextUtils.isEmpty(Pic1)){
            list.add(Pic1);
        }
        if (!TextUtils.isEmpty(Pic2)){
            list.add(Pic2);
        }
        if (!TextUtils.isEmpty(Pic3)){
            list.add(Pic3);
        }
        return list;
    }

    /**
     * Copies all twenty arguments straight into their fields, passing nulls through unchanged.
     * Fields outside the list, such as LogId, pushChannel, notifyId, medal and UserLevel, keep
     * their defaults.
     */
    public MessageBean(Integer ToUserId, String UserPic, String UserName, Integer CreateTime, int OperationType, Integer Type,
                       Integer MessageId, Integer OperationId, String ReContent, String CommentContent, String TopicPostingPic1, String Content,
                       Integer IsFollow, Integer UserId, String Pic1, String Pic2, String Pic3,Integer ReplaceTime,String title,String deeplink) {
        this.title = ResourceUtils.getString(R.string.message_default_title);
        this.ToUserId = ToUserId;
        this.UserPic = UserPic;
        this.UserName = UserName;
        this.CreateTime = CreateTime;
        this.OperationType = OperationType;
        this.Type = Type;
        this.MessageId = MessageId;
        this.OperationId = OperationId;
        this.ReContent = ReContent;
        this.CommentContent = CommentContent;
        this.TopicPostingPic1 = TopicPostingPic1;
        this.Content = Content;
        this.IsFollow = IsFollow;
        this.UserId = UserId;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.ReplaceTime = ReplaceTime;
        // Replaces the resource default set at the start, so a null title argument leaves title
        // null.
        this.title = title;
        this.deeplink = deeplink;
    }

}
