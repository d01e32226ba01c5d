/*
 * Holds one comment-page response: a content item, a list of comments, a hottest-comments list and
 * two lists of recommended NewsEntity items. Each field is public and also has a plain getter and
 * setter over the same field.
 */
package com.me.module.other.comment.bean;

import com.me.common.entity.NewsEntity;

import java.util.List;

public class CommentResponseBean extends ListResponseBean<NewsCommentBean> {

    public NewsEntity contentDetail;
    /**
     * This declares its own list, which hides the package-private list inherited from
     * ListResponseBean, so getList and setList reach only this field and never the parent's.
     */
    public List<NewsCommentBean> list;
    public List<NewsCommentBean> hottestList;
    public List<NewsEntity> RecommendTopic;
    public List<NewsEntity> RcmNews;

    public NewsEntity getContentDetail() {
        return contentDetail;
    }

    public List<NewsCommentBean> getHottestList() {
        return hottestList;
    }

    public List<NewsCommentBean> getList() {
        return list;
    }

    public List<NewsEntity> getRcmNews() {
        return RcmNews;
    }

    public List<NewsEntity> getRecommendTopic() {
        return RecommendTopic;
    }

    public void setContentDetail(NewsEntity contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setHottestList(List<NewsCommentBean> hottestList) {
        this.hottestList = hottestList;
    }

    public void setList(List<NewsCommentBean> list) {
        this.list = list;
    }

    public void setRcmNews(List<NewsEntity> rcmNews) {
        RcmNews = rcmNews;
    }

    public void setRecommendTopic(List<NewsEntity> recommendTopic) {
        RecommendTopic = recommendTopic;
    }
}
