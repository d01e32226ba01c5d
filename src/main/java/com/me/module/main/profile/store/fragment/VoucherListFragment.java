/*
 * Shows the hot and virtual products from the catalogue request in a vertical list through a
 * VoucherAdapter, using the same getProductList request as MerchandiseListFragment. Within this
 * class, loadData is reached only through onReload, which the loading view triggers after
 * initWidget registers the listener. Guests are skipped. The state methods re-post themselves
 * every 200 ms while mLoadingView is null and the fragment is resumed. The empty state is shown
 * only when both lists are empty; otherwise the adapter receives both lists together.
 */
package com.me.module.main.profile.store.fragment;

import com.daldavex.norvano.R;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.me.common.fragment.BaseAppFragment;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.store.adapter.VoucherAdapter;
import com.me.module.main.profile.store.bean.ProductBean;

import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

public class VoucherListFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener {
    /**
     * Delay in milliseconds between retries while mLoadingView is still null.
     */
    private static final long DELAY_TIME = 200L;
    @BindView(R.id.virtual_list_rv)
    RecyclerView mVirtualListRv;
    @BindView(R.id.loading)
    CustomLoadingView mLoadingView;

    /**
     * Created eagerly, so onDataEmpty can clear it before initWidget runs.
     */
    private VoucherAdapter mAdapter = new VoucherAdapter();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_voucher_list;
    }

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
        if (mLoadingView != null) {
            // Registers this fragment so that the loading view's reload action calls loadData.
            mLoadingView.setOnReloadListener(this);
        }
        mVirtualListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVirtualListRv.setAdapter(mAdapter);
    }


    @Override
    public void onReload() {
        loadData();
    }

    protected void loadData() {
        // Guests get no request, and the loading view is left as it is.
        if (UserSession.getInstance().isGuest()) {
            return;
        }
        onStartLoad();
        ApiRepository2.getInstance().getProductList().compose(bindToLifecycle()).subscribe(new RequestObserver<ProductBean>() {
            @Override
            public void onError(Throwable e) {
                onDataError();
                Log.e(TAG, "", e);
            }

            @Override
            public void onSuccess(ProductBean productBean) {
                if (productBean != null && productBean.isSuccess()) {
                    // Only null data goes straight to the empty state. Otherwise both lists are
                    // passed on without a null check.
                    if (productBean.getData() == null) {
                        onDataEmpty();
                    } else {
                        ProductBean.DataList dataList = productBean.getData();
                        onDataLoaded(dataList.getHotList(), dataList.getVirtualList());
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
        // The adapter is cleared on each call, including each delayed retry, so no stale vouchers
        // stay on screen.
        mAdapter.clear();
        if (mLoadingView != null) {
            mLoadingView.setNoContentShow(getString(R.string.store_voucher_empty), 174);
        } else {
            if (isResumed()) {
                new Handler().postDelayed(this::onDataEmpty, DELAY_TIME);
            }
        }
    }

    /**
     * Both lists must be non-null because isEmpty is called on each. With 0 hot and 3 virtual
     * products, the loading view is hidden and the adapter receives the empty list and the three
     * products.
     */
    public void onDataLoaded(List<ProductBean.Product> hotProducts, List<ProductBean.Product> virtualProducts) {
        if (hotProducts.isEmpty() && virtualProducts.isEmpty()) {
            // display empty layout
            onDataEmpty();
        } else {
            // hide loading layout
            hideLoadingView();
            mAdapter.setData(hotProducts, virtualProducts);
        }
    }
}
