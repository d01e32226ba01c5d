/*
 * A CommentBean with the commented user's id and name added.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class Comment2Result extends CommentBean implements Serializable {
   public String CommentedUserId;
   public String CommentedUserName;
}
