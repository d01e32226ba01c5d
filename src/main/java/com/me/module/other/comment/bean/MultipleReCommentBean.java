/*
 * NewsCommentBean subtype that adds no state; its constructor only runs the parent's.
 */
package com.me.module.other.comment.bean;

public class MultipleReCommentBean extends NewsCommentBean {
    public MultipleReCommentBean() {
        super();
    }
}
