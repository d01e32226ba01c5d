/*
 * Adapts a list of NewsEntity items to one-picture or three-picture news rows, followed by a
 * single loading row. getItemType maps each position to a row type: the last position is always
 * the loading row, and every other entity takes its type from MyNewsListViewAdapter.getDataType,
 * with any value above 3 folded into the three-picture type. getView builds rows through
 * BaseHolder objects from createViewWithViewType, which tags each content view with its holder so
 * a recycled view can be reused when its holder type matches. The loading view comes from the
 * listener set in the constructor or in setNewsListViewApaterListener.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.OnePictrueHolder;
import com.me.topnews.adapter.holder.ThreePictrueHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NewsEntity;

import java.util.List;

public class SearchNewsResultAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    private List<NewsEntity> newsEntities;
    public int OnePicItem = MyNewsListViewAdapter.OnePicItem;
    public int ThreePicItem = MyNewsListViewAdapter.ThreePicItem;
    /**
     * The third row type; getViewTypeCount returns 3 to cover it alongside the two picture types.
     */
    public int LoadingItem = 2;
    private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);

    }

    public int getItemType(int position) {
        // getCount adds one row after the entities, so this last position has no entity behind it.
        if (position == getCount() - 1) {
            return LoadingItem;
        } else {
            NewsEntity newsEntity = newsEntities.get(position);
            int dataType = MyNewsListViewAdapter.getDataType(newsEntity);
            // Example: a data type of 5 is shown with the three-picture layout.
            if (dataType > 3) {
                return ThreePicItem;
            }
            return dataType;
        }
    }


    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public SearchNewsResultAdapter(Activity context, List<NewsEntity> newsEntities) {
        // The inflater is built from the application object, and the passed Activity is not
        // stored.
        inflater = LayoutInflater.from(AppApplication.getApp());
        this.newsEntities = newsEntities;
    }

    public SearchNewsResultAdapter(Activity context,
                                   List<NewsEntity> newsEntities,
                                   MyNewsListViewAdapter.NewsListViewApaterListener listViewApaterListener) {
        inflater = LayoutInflater.from(AppApplication.getApp());
        this.apaterListener = listViewApaterListener;
        this.newsEntities = newsEntities;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so no loading row appears then; otherwise 10
        // entities give 11 rows.
        return newsEntities == null || newsEntities.size() == 0 ? 0 : newsEntities
                .size() + 1;
    }

    @Override
    public NewsEntity getItem(int position) {
        if (position == getCount() - 1) {
            return null;
        } else
            return newsEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int dataType = getItemType(position);
        if (dataType == LoadingItem) {
            view = apaterListener.getLoadingView();
            return view;
        } else {
            BaseHolder mHolder;
            if (convertView != null) {
                mHolder = (BaseHolder) (convertView.getTag());
                if (mHolder != null) {
                    // A holder of a different type cannot show this row, so a new one is built
                    // instead of rebinding the recycled one.
                    if (mHolder.getHolderType() != getItemViewType(position)) {
                        mHolder = createViewWithViewType(dataType);
                    }
                } else {
                    mHolder = createViewWithViewType(dataType);
                }
            } else {
                mHolder = createViewWithViewType(dataType);
            }
            // The returned view is the holder's own content view, which is the recycled view when
            // its holder was reused.
            mHolder.setDate(newsEntities.get(position));
            return mHolder.getContentView();
        }
    }

    public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
        this.apaterListener = apaterListener;
    }

    public BaseHolder<NewsEntity> createViewWithViewType(int viewType) {
        BaseHolder<NewsEntity> holder = null;
        if (viewType == OnePicItem) {
            holder = new OnePictrueHolder(AppApplication.getApp());
        } else if (viewType == ThreePicItem) {
            holder = new ThreePictrueHolder(AppApplication.getApp());
        } else {
            holder = new OnePictrueHolder(AppApplication.getApp());
        }
        View contentView = holder.getContentView();
        // The tag lets getView recover this holder when its view later comes back as convertView.
        contentView.setTag(holder);
        return holder;
    }
}
