/*
 * Fetches one page of hot news and reports the result as a HotNewsEvent of type 0 instead of
 * returning it, so any subscriber such as HotNewsActivity receives it. The single shared instance
 * keeps no state between calls.
 */
package com.me.module.main.home.hot;

import com.me.common.bean.DataResponse;
import com.me.common.bean.StatusResponse;
import com.me.common.eventbus.HotNewsEvent;
import com.me.module.other.news.bean.NewsListResponseBean;

import app.network.ApiRepository2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HotNewsRequester {

    private static HotNewsRequester instance;
    
    private HotNewsRequester(){}

    /**
     * Creates the instance lazily and locks only while it is still null.
     */
    public static HotNewsRequester getInstance() {
        if (instance == null) {
            synchronized (HotNewsRequester.class) {
                if (instance == null) {
                    instance = new HotNewsRequester();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取热门资讯
     *
     * @param page
     */
    public void loadHotNews(final int page) {
        ApiRepository2.getInstance().getHotNews(page, new Observer<DataResponse<NewsListResponseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<NewsListResponseBean> value) {
                if (StatusResponse.isSuccess(value)) {
                    final NewsListResponseBean bean = value.data;
                    // A successful reply without data posts nothing, so subscribers get neither a
                    // success nor a failure for that request.
                    if (bean != null) {
                        HotNewsEvent.build().postSuccessEvent(0, bean);
                    }
                } else {
                    // An unsuccessful status and a transport error both end as the same failure
                    // event, which carries no data.
                    HotNewsEvent.build().postFailedEvent(0, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                HotNewsEvent.build().postFailedEvent(0, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
