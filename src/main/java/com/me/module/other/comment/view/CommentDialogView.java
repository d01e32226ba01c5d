/*
 * Contract for a comment dialog: getCommenBean supplies one NewsCommentBean, updateView receives a
 * list, plus showDialog and hideDialog.
 */
package com.me.module.other.comment.view;

import com.me.module.other.comment.bean.NewsCommentBean;

import java.util.List;

public interface CommentDialogView {
    NewsCommentBean getCommenBean();
    void updateView(List<NewsCommentBean> newsCommentBeans);
    void showDialog();
    void hideDialog();
}
