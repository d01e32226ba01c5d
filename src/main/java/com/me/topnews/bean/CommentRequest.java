/*
 * Serializable request holding a news id, a user id and a language string, with no default values.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class CommentRequest implements Serializable {
    public int newsId;
    public String userId;
    public String lang;
}
