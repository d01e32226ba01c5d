/*
 * Serializable detail of one comment together with its news item: ids, title, picture, URL and
 * times, UpCount with an UpUser list, replies with a count, and an action id and name. Its
 * primitive int and boolean fields default to 0 and false when unset.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.List;

public class CommentDetaiBean implements Serializable {
    public int NewsId;
    public String NewsTitle;
    public String NewsPic;
    public String NewsUrl;
    public String PublishTime;
    public int CommentId;
    public String Comment;
    public String ReComment;
    public String UserName;
    public int UpCount;
    public List<UserBean> UpUser;
    public boolean IsUp;
    public List<ReCommentBean> ReComments;
    public int ReCommentCount;
    public int ActionId;
    public String ActionName;
}
