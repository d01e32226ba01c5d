/*
 * Holds two network calls behind one shared instance: voting on a news item and loading a
 * channel's news list. Neither call returns its result. Outcomes are posted as events instead,
 * AddVoteEvent for a vote and NewsEvent for a list, so callers must subscribe to those events to
 * learn what happened.
 */
package com.me.module.main.home.hot;

import com.me.common.bean.DataResponse;
import com.me.common.bean.StatusResponse;
import com.me.common.eventbus.AddVoteEvent;
import com.me.common.eventbus.NewsEvent;
import com.me.module.other.news.bean.NewsListRequestBean;
import com.me.module.other.news.bean.NewsListResponseBean;
import com.me.module.other.news.bean.VoteResultBean;

import app.network.ApiRepository2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsRequester {

    private static NewsRequester instance;

    private NewsRequester(){}

    /**
     * Created lazily on first use, with locking only while the instance is still null.
     */
    public static NewsRequester getInstance() {
        if (instance == null) {
            synchronized (NewsRequester.class) {
                if (instance == null) {
                    instance = new NewsRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 投票
     *
     * @param newsId   新闻id
     * @param voteType
     */
    public void voteForNews(final int newsId, final int voteType) {
        ApiRepository2.getInstance().addVote(newsId, voteType, new Observer<DataResponse<VoteResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<VoteResultBean> value) {
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed call posts an event here, a failure event with no data.
                AddVoteEvent.build().postFailedEvent(0, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取资讯列表
     *
     * @param refresh
     * @param channelId
     * @param lastId
     * @param title
     */
    public void loadNewsList(final boolean refresh, final int channelId, int lastId, final String title) {
        // Each request asks for a count of 10 items after lastId within the given channel, with
        // article type 1024.
        NewsListRequestBean bean = new NewsListRequestBean();
        bean.setChannelId(channelId);
        bean.setCount(10);
        bean.setLastId(lastId);
        bean.setArticleType(1024);
        ApiRepository2.getInstance().getNewsList(bean, new Observer<DataResponse<NewsListResponseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<NewsListResponseBean> value) {
                if (StatusResponse.isSuccess(value)) {
                    NewsListResponseBean bean = value.data;
                    // The event is built with channelId and title, so a subscriber can tell which
                    // channel the reply belongs to. On success the data is posted even when it is
                    // null.
                    NewsEvent.build(channelId, 1024, title)
                            .postSuccessEvent(1024, bean);
                } else {
                    // A bad status and a transport error post the same failure event.
                    NewsEvent.build(channelId, 1024, title)
                            .postFailedEvent(1024, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                NewsEvent.build(channelId, 1024, title)
                        .postFailedEvent(1024, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
