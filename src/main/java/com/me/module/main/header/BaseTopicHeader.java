/*
 * Abstract base for a list header tied to one topic id: a subclass builds the header view, fills
 * it from a TopicDetailBean and fetches pages of topic items. The layout is created lazily by
 * whichever of addHeader or bind runs first, and is reused after that. requestData refuses to
 * start a fetch until setDataCallback has supplied a receiver for the results.
 */
package com.me.module.main.header;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.me.topnews.interfaces.HttpState;
import com.me.common.view.list.RefreshingXListView;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicItemBean;

import java.util.ArrayList;

public abstract class BaseTopicHeader {

    /**
     * Receiver for fetched pages: a refresh reports through onRefreshed and a further page through
     * onLoadedMore, each with the whole current list.
     */
    public interface DataCallback<T> {
        void onRefreshed(HttpState state, ArrayList<T> items);

        void onLoadedMore(HttpState state, ArrayList<T> items);

        void onCountChanged(int counts);
    }

    public TopicDetailBean topicDetail = null;
    public RelativeLayout headerLayout = null;
    public int topicId;
    public DataCallback dataCallback = null;

    protected BaseTopicHeader(int topicId) {
        this.topicId = topicId;
    }

    protected abstract RelativeLayout createHeaderLayout();

    protected abstract void bindViews(ListView listView);

    public abstract void addItem(TopicItemBean item);

    public abstract void removeItem(int postingId);

    public abstract float getHeaderHeight();

    public abstract void updateCounts(int concernCount, int postingCount);

    public abstract void release();

    public void addHeader(RefreshingXListView listView) {
        if (headerLayout == null) {
            headerLayout = createHeaderLayout();
        }
        // createHeaderLayout may return null, and then no header view is added to the list.
        if (headerLayout != null) {
            listView.addHeaderView(headerLayout);
        }
    }

    public void bind(TopicDetailBean detailBean, final ListView listView) {
        topicDetail = detailBean;
        // topicDetail is set before the layout is created, so a subclass can read it during
        // creation; bindViews runs on every bind call.
        if (headerLayout == null) {
            headerLayout = createHeaderLayout();
        }
        bindViews(listView);
    }

    public void requestData(int type, int page, int count, int maxId) {
        if (dataCallback == null) {
            throw new RuntimeException("getDataCallBack 不能为空！！！！！");
        } else {
            fetchItems(type, page, count, maxId);
        }
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    protected abstract void fetchItems(int type, int page, int count, int maxId);
}
