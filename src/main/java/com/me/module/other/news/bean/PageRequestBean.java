/*
 * Holds paging parameters for one news item: its id, article type, page type, a page number
 * starting at 0 and a page size of 10.
 */
package com.me.module.other.news.bean;

public class PageRequestBean {

    /**
     * Fields are package-private, so code outside this package goes through the accessors.
     */
    int newsId;
    int articleType;
    int pagetype;
    int pageNo =0;

    public int getPagetype() {
        return pagetype;
    }

    public void setPagetype(int pagetype) {
        this.pagetype = pagetype;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    int pageSize=10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

}
