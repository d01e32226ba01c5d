/*
 * Shows the cash history as a paged list, reusing the list, refresh layout, offset and loading
 * view inherited from PointHistoryFragment. setAdapter installs a HistoryMoneyAdapter, and
 * loadData requests 20 records starting at mOffset. Each reply ends the refresh or load-more
 * gesture and then replaces or appends rows. mOffset is 0 for the first page and grows by each
 * page's size, so it decides both which gesture to stop and whether rows are replaced or appended.
 */
package com.me.module.main.profile.balance.fragment;

import android.view.View;

import com.me.common.util.NetworkHelper;
import com.me.module.main.profile.balance.adapter.HistoryMoneyAdapter;
import com.me.module.main.profile.balance.bean.HistoryMoneyBean;

import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class CashHistoryFragment extends PointHistoryFragment {

    private HistoryMoneyAdapter mAdapter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Only paging by pulling up is offered; pull-down refresh is switched off.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(false);
    }

    @Override
    protected void setAdapter() {
        mAdapter = new HistoryMoneyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // bindToLifecycle ties the request to the fragment's lifecycle before the observer
        // subscribes; loadData relies on setAdapter having already created mAdapter.
        ApiRepository2.getInstance().getMoneyHistory(mOffset, 20)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<HistoryMoneyBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        if(mOffset == 0) {
                            mListView.stopRefresh(false);
                            mRefreshLayout.finishRefresh(500);
                        } else {
                            mListView.stopLoadMore();
                            mRefreshLayout.finishLoadMore(500);
                        }
                        // A failure shows the not-connected view only when the device is offline;
                        // otherwise the loading view is hidden and any rows already shown stay.
                        if(NetworkHelper.isNetworkConnected(getActivity())){
                            loading.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.VISIBLE);
                            loading.setNotConnectedShow();
                        }
                    }

                    @Override
                    public void onSuccess(HistoryMoneyBean response) {
                        if(mOffset == 0) {
                            mListView.stopRefresh(true);
                            mRefreshLayout.finishRefresh(500);
                        } else {
                            mListView.stopLoadMore();
                            mRefreshLayout.finishLoadMore(500);
                        }
                        HistoryMoneyBean.DataList dataList = response.getData();
                        if (dataList != null && dataList.getList() != null && dataList.getList().size() > 0) {
                            List<HistoryMoneyBean.HistoryMoney> list = dataList.getList();
                            // A full page of 20 means more may follow. With 20 rows noMore is
                            // false and load-more stays on; with 7 rows noMore is true and
                            // load-more is turned off.
                            boolean noMore = (list.size()) >= 20 ? false : true;
                            mListView.setPullLoadEnable(!noMore);
                            if (mOffset == 0) {
                                mAdapter.replaceData(list,noMore);
                            } else {
                                mAdapter.appendData(list,noMore);
                            }
                            // Advance by the number of rows that arrived, e.g. from 0 to 20, so
                            // the next request starts after the last row.
                            mOffset += list.size();
                            loading.setVisibility(View.GONE);
                        } else {
                            // An empty later page changes nothing on screen; only an empty first
                            // page shows the no-content view.
                            if(mOffset == 0) {
                                loading.setVisibility(View.VISIBLE);
                                loading.setNoContentShow();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the list view may not exist when the fragment is destroyed.
        if(mListView != null) {
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            mListView.onDestroy();
        }
    }
}
