/*
 * Serializable request naming a user, a news item and the commented id; lang starts as "cn" unless
 * set.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * 评论2内容数据结构
 */
public class Comment2Request implements Serializable {
    public String userId;
    public int newsId;
    public int commentedId;
    public String lang = "cn";
}
