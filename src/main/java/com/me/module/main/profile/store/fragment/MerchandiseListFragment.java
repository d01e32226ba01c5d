/*
 * Shows the real-category products from the catalogue request in a two-column grid and switches a
 * CustomLoadingView between loading, error, empty and hidden states. loadData returns early for
 * guests. Otherwise it shows the loading state, subscribes to getProductList, and routes the
 * outcome to onDataError, onDataEmpty or onDataLoaded. While mLoadingView is not yet bound, each
 * state method re-posts itself every 200 ms as long as the fragment is resumed. The first onResume
 * only clears a flag; every later resume reloads the data.
 */
package com.me.module.main.profile.store.fragment;

import com.daldavex.norvano.R;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.me.common.fragment.BaseAppFragment;
import com.me.common.view.SpaceItemDecoration;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.store.adapter.MerchandiseAdapter;
import com.me.module.main.profile.store.bean.ProductBean;

import db.DensityUtils;

import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

public class MerchandiseListFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener {
    /**
     * Delay in milliseconds before a state method retries while mLoadingView is still null.
     */
    private static final long DELAY_TIME = 200L;
    @BindView(R.id.merchandise_list_rv)
    RecyclerView mMerchandiseListRv;
    @BindView(R.id.loading)
    CustomLoadingView mLoadingView;

    /**
     * Created when the field is initialized, so the adapter exists before initWidget attaches it
     * and onDataEmpty can clear it at any time.
     */
    private MerchandiseAdapter mAdapter = new MerchandiseAdapter();

    /**
     * Starts true so that the first onResume skips loading; each later onResume calls loadData.
     */
    private boolean fristIn = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_merchandise_list;
    }

    /**
     * When the view is not bound, a new Handler on the calling thread's Looper posts this method
     * again after DELAY_TIME. This repeats until the view is bound. If the fragment is not
     * resumed, the call is dropped and no retry is scheduled.
     */
    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        } else {
            if (isResumed()) {
                new Handler().postDelayed(this::hideLoadingView, DELAY_TIME);
            }
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mMerchandiseListRv.setAdapter(mAdapter);
        // A span count of 2 lays the products out in two columns.
        mMerchandiseListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 10 dp is converted to pixels for the current display density before it is passed to the
        // decoration.
        mMerchandiseListRv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 10), 1));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (fristIn) {
            fristIn = false;
        } else {
            loadData();
        }
    }

    @Override
    public void onReload() {
        loadData();
    }

    protected void loadData() {
        // Guests get no request and no change to the loading view.
        if (UserSession.getInstance().isGuest()) {
            return;
        }
        onStartLoad();
        // The stream is composed with bindToLifecycle(), so the subscription ends with the
        // fragment's lifecycle.
        ApiRepository2.getInstance().getProductList().compose(bindToLifecycle()).subscribe(new RequestObserver<ProductBean>() {
            @Override
            public void onError(Throwable e) {
                onDataError();
                Log.e(TAG, "", e);
            }

            @Override
            public void onSuccess(ProductBean productBean) {
                // A null bean or one whose isSuccess is false shows the not-connected state, not
                // the empty state.
                if (productBean != null && productBean.isSuccess()) {
                    // Null data or a null realList goes straight to the empty state. An empty but
                    // non-null realList reaches the same state through onDataLoaded.
                    if (productBean.getData() == null || productBean.getData().getRealList() == null) {
                        onDataEmpty();
                    } else {
                        ProductBean.DataList dataList = productBean.getData();
                        // Only realList is shown.
                        onDataLoaded(dataList.getRealList());
                    }
                } else {
                    onDataError();
                }
            }
        });
    }

    public void onStartLoad() {
        if (mLoadingView != null) {
            mLoadingView.setLoadingShow();
        } else {
            if (isResumed()) {
                new Handler().postDelayed(this::onStartLoad, DELAY_TIME);
            }
        }
    }

    public void onDataError() {
        if (mLoadingView != null) {
            mLoadingView.setNotConnectedShow();
        } else {
            if (isResumed()) {
                new Handler().postDelayed(this::onDataError, DELAY_TIME);
            }
        }
    }

    public void onDataEmpty() {
        // The adapter is cleared before the view check, so stale products disappear even while a
        // retry is pending. Each retry clears it again.
        mAdapter.clear();
        if (mLoadingView != null) {
            mLoadingView.setNoContentShow(getString(R.string.store_merchandise_empty), 174);
        } else {
            if (isResumed()) {
                new Handler().postDelayed(this::onDataEmpty, DELAY_TIME);
            }
        }
    }

    /**
     * A null or empty list shows the empty view; otherwise the loading view is hidden before the
     * adapter receives the products.
     */
    public void onDataLoaded(List<ProductBean.Product> products) {
        if (products == null || products.isEmpty()) {
            // display empty layout
            onDataEmpty();
        } else {
            // hide loading layout
            hideLoadingView();
            // The products are handed to the adapter at once, even when hiding the loading view
            // was deferred to a later retry.
            mAdapter.setData(products);
        }
    }

}
