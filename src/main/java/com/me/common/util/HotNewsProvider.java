package com.me.common.util;

import com.me.module.other.comment.bean.NewsCommentBean;

/**
 * Event-bus event telling comment lists that one comment changed: {@link #type} names the
 * action, {@link #comment} is the new row (null when it was removed) and {@link #count} is the
 * change in the comment count.
 */
public class HotNewsProvider {
    public final String type;
    public final NewsCommentBean comment;
    public final int commentId;
    public final int count;

    public HotNewsProvider(String type, NewsCommentBean comment, int commentId, int count) {
        this.type = type;
        this.comment = comment;
        this.commentId = commentId;
        this.count = count;
    }
}
