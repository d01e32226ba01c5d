/*
 * Shows a ranking list fetched with ApiRepository2.getRankPeople in a vertical RecyclerView.
 * getInstance stores a data type in the arguments, and onCreate reads it into mDataType. initView
 * finds the views, then initData sets up the adapter and runs the first load. CustomLoadingView
 * reports states, and its reload callback calls loadData again.
 */
package com.me.module.main.profile.balance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import io.reactivex.functions.Consumer;

import com.me.common.fragment.BaseFragment;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.balance.adapter.TopuserAdapter;
import com.me.module.main.profile.balance.bean.RankPeopleBean;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class TopFragment extends BaseFragment implements CustomLoadingView.ReloadListener {

    private RecyclerView mRecyclerView;
    private CustomLoadingView mLoading;
    /**
     * Stays 0 when no "DataType" argument was supplied.
     */
    private int mDataType = 0;
    private TopuserAdapter mTopuserAdapter;
    private CardView mContainer;

    /**
     * The "DataType" key must match the one read in onCreate.
     */
    public static TopFragment getInstance(int dataType) {
        Bundle bundle = new Bundle();
        bundle.putInt("DataType", dataType);
        TopFragment fragment = new TopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_topuser;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mLoading.setLoadingShow();
        // 创建
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 创建适配器
        mTopuserAdapter = new TopuserAdapter();
        // 设置适配器
        mRecyclerView.setAdapter(mTopuserAdapter);

        loadData();
    }

    @Override
    protected void initView(FrameLayout mFlContainer, Toolbar mToolbar, View mRootView) {

        mContainer = mRootView.findViewById(R.id.topuser_container);
        mRecyclerView = mRootView.findViewById(R.id.topuser_rv);
        mLoading = mRootView.findViewById(R.id.topuser_loading);
        mLoading.setOnReloadListener(this);
    }

    public void loadData() {
        mLoading.setLoadingShow();
        // Only 0 maps to request value 1, and any other type maps to 2; getInstance(0) sends 1,
        // while getInstance(1) or getInstance(5) sends 2.
        ApiRepository2.getInstance().getRankPeople(mDataType == 0 ? 1 : 2)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mLoading.setNotConnectedShow();
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<RankPeopleBean>() {
                    // Left empty because the error state is already shown by doOnError above.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(RankPeopleBean bean) {
                        RankPeopleBean.DataList data = bean.data;
                        // A missing or empty list shows the no-content state and leaves the
                        // adapter with whatever it held before.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            mLoading.setVisibility(View.GONE);
                            mTopuserAdapter.setData(data.getList());
                        } else {
                            mLoading.setNoContentShow();
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        loadData();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing key leave mDataType at its default.
        if (bundle != null) {
            if(bundle.containsKey("DataType")){
                mDataType = bundle.getInt("DataType");
            }
        }
    }
}
