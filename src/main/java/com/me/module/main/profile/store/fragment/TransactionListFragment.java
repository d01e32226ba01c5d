/*
 * Lists the user's product orders vertically, loading them from getMyProductOrders into a
 * TransactionAdapter. initFirst triggers the first load, the first onResume is skipped, and later
 * resumes and reload requests from the loading view load again. loadData and its callbacks use
 * mLoadingView and mAdapter directly, so they rely on initWidget having bound the views and
 * created the adapter first. A non-empty order list hides the loading view; any other result shows
 * a single empty message.
 */
package com.me.module.main.profile.store.fragment;

import com.daldavex.norvano.R;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.me.common.fragment.BaseAppFragment;
import com.me.common.view.SpaceItemDecoration;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.store.adapter.TransactionAdapter;
import com.me.module.main.profile.store.bean.MyProductBean;

import db.DensityUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class TransactionListFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener {

    @BindView(R.id.transaction_rv)
    RecyclerView mTransactionListRv;
    @BindView(R.id.loading)
    CustomLoadingView mLoadingView;
    /**
     * Stays null until initWidget creates it; onSuccess relies on it being set.
     */
    private TransactionAdapter mAdapter;

    /**
     * Makes the first onResume skip loading, leaving the initial load to initFirst; every later
     * resume reloads.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_transaction_list;
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        loadData();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if (mLoadingView != null) {
            // Registers this fragment so that onReload runs when the loading view asks for a
            // reload.
            mLoadingView.setOnReloadListener(this);
        }
        mTransactionListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 16 dp of spacing, converted to pixels, goes between rows.
        mTransactionListRv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 16), 0));
        mAdapter = new TransactionAdapter();
        mTransactionListRv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            loadData();
        }
    }

    @Override
    public void onReload() {
        loadData();
    }

    private void loadData() {
        // The loading state is shown before the request starts, so it covers the whole wait.
        mLoadingView.setLoadingShow();

        ApiRepository2.getInstance().getMyProductOrders().compose(bindToLifecycle())
                .subscribe(new RequestObserver<MyProductBean>() {

                    @Override
                    public void onError(Throwable e) {
                        mLoadingView.setNotConnectedShow();
                        // Errors are logged at debug level, and the view switches to the
                        // not-connected state.
                        Log.d(TAG, "onFailure: " + e);
                    }

                    @Override
                    public void onSuccess(MyProductBean collectionBean) {
                        // Unlike the catalogue lists, isSuccess is not read here. A null bean,
                        // null data, or a null or empty list all lead to the same empty message,
                        // and only a list with at least one item reaches the adapter.
                        if (collectionBean != null) {
                            MyProductBean.DataList dataList = collectionBean.getData();
                            if (dataList != null) {
                                if (dataList.getList() != null && dataList.getList().size() > 0) {
                                    mLoadingView.setVisibility(View.GONE);
                                    mAdapter.setData(dataList.getList());
                                } else {
                                    mLoadingView.setNoContentShow(getString(R.string.store_transaction_empty), 174);
                                }
                            } else {
                                mLoadingView.setNoContentShow(getString(R.string.store_transaction_empty), 174);
                            }
                        } else {
                            mLoadingView.setNoContentShow(getString(R.string.store_transaction_empty), 174);
                        }
                    }
                });

    }
}
