package com.me.common.util;

import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;

/**
 * Event-bus event: a reply was added to a comment.
 */
public class CommentPair {
    public final NewsCommentBean comment;
    public final NewsReCommentBean reply;

    public CommentPair(NewsCommentBean comment, NewsReCommentBean reply) {
        this.comment = comment;
        this.reply = reply;
    }
}
