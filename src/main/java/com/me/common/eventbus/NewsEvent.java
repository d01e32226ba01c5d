/*
 * Result event describing a news load: build() fills in the news id, article type and
 * refresh-state string in one call, with no validation. The EVENT_ int constants are declared
 * alongside it, but build() does not require articleType to be one of them, so any int passes
 * through unchanged.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

/**
 * 新闻
 */
public class NewsEvent extends ResultEvent {

    public static final int EVENT_NEWS = 1;
    public static final int EVENT_MEDIANEWSLIST = 5;
    public static final int EVENT_VIDEO = 512;
    public static final int EVENT_Trending = 1024;
    public static final int EVENT_Ngobrol = 2048;
    public static final int EVENT_TEST = 18888;


    public int articleType;
    public int newsId;
    public String refreshState;


    public NewsEvent() {
        super();
    }

    public static NewsEvent build(int newsId,int articleType,String refreshState){
        NewsEvent news = new NewsEvent();
		news.newsId = newsId;
		news.articleType = articleType;
		news.refreshState = refreshState;
		return news;

    }
}
