/*
 * Hosts a three-tab store screen (virtual, physical and transactions) under a header that shows
 * the user's cash balance. One product-list request feeds both the voucher and merchandise
 * fragments: each is told to start loading and then gets data, an empty state or an error. The tab
 * fragments live in fields that the pager adapter hands out. After recreation,
 * reuseRestoredFragments swaps in the instances the fragment manager restored, before the adapter
 * is set. The balance is refreshed on every resume, and tapping it either sends a guest to log in
 * or opens the point history.
 */
package com.me.module.main.profile.store.activity;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.entity.UserPointBean;
import com.me.common.util.DateUtils;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.balance.activity.MyPointHistoryActivity;
import com.me.module.main.profile.store.bean.ProductBean;
import com.me.module.main.profile.store.fragment.MerchandiseListFragment;
import com.me.module.main.profile.store.fragment.TransactionListFragment;
import com.me.module.main.profile.store.fragment.VoucherListFragment;
import com.me.module.other.login.activity.LoginDialogActivity;

import analytics.AnalyticsTracker;

import app.network.ApiRepository2;

import app.userprofile.UserSession;

import observer.RequestObserver;

public class CouponActivity extends BaseToolbarActivity {

    @BindView(R.id.pay_account_tv_mycash)
    TextView mMyCashTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * These are fresh instances created with the activity, and reuseRestoredFragments may replace
     * them with restored ones. Other code should read these fields rather than keep its own
     * references.
     */
    private VoucherListFragment voucherListFragment = new VoucherListFragment();
    private MerchandiseListFragment merchandiseListFragment = new MerchandiseListFragment();
    private TransactionListFragment transactionListFragment = new TransactionListFragment();


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // This runs before the adapter is set so that the fields loadData updates point at the
        // fragments the pager actually shows, not at new instances that were never attached.
        reuseRestoredFragments();
        mViewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps all three pages alive at once, so switching tabs does not destroy the
        // lists loadData has already filled.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    protected void loadData() {
        // The balance comes from the cached session value and needs no request.
        loadMyCash();
        voucherListFragment.onStartLoad();
        merchandiseListFragment.onStartLoad();
        ApiRepository2.getInstance()
                .getProductList()
                .compose(this.bindToLifecycle())
                .subscribe(new RequestObserver<ProductBean>() {
                    @Override
                    public void onError(Throwable e) {

                        voucherListFragment.onDataError();
                        merchandiseListFragment.onDataError();
                    }

                    @Override
                    public void onSuccess(ProductBean bean) {
                        // A null bean, a bean that reports failure and a successful bean with no
                        // data all end in the empty state. Only a successful bean with data fills
                        // the lists.
                        if (bean != null && bean.isSuccess()) {
                            if (bean.getData() == null) {
                                voucherListFragment.onDataEmpty();
                                merchandiseListFragment.onDataEmpty();
                            } else {
                                ProductBean.DataList dataList = bean.getData();
                                // The voucher tab gets two lists (hot and virtual) and the
                                // merchandise tab gets only the real list. The transaction tab is
                                // not fed here.
                                voucherListFragment.onDataLoaded(dataList.getHotList(), dataList.getVirtualList());
                                merchandiseListFragment.onDataLoaded(dataList.getRealList());
                            }

                        } else {
                            voucherListFragment.onDataEmpty();
                            merchandiseListFragment.onDataEmpty();
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume so that a balance changed on another screen, for example after an
        // exchange, shows when the user returns.
        loadMyCash();
    }


    private void reuseRestoredFragments() {
        // After recreation the fragment manager restores the tab fragments and the pager reuses them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Fragments are matched by type, so if two of the same class were restored, the later
            // one in the list wins.
            if (f instanceof VoucherListFragment) {
                voucherListFragment = (VoucherListFragment) f;
            } else if (f instanceof MerchandiseListFragment) {
                merchandiseListFragment = (MerchandiseListFragment) f;
            } else if (f instanceof TransactionListFragment) {
                transactionListFragment = (TransactionListFragment) f;
            }
        }
    }

    private void loadMyCash() {
        UserPointBean userCashBean = UserSession.getInstance().getUserPoint();
        // Missing point data still shows the row: a null bean fills the format with "0" instead of
        // hiding it.
        if (userCashBean != null) {
            mMyCashTv.setVisibility(View.VISIBLE);
            mMyCashTv.setText(getString(R.string.detail_cash_format, DateUtils.formatNumberGrouped(userCashBean.getMoney())));
        } else {
            mMyCashTv.setVisibility(View.VISIBLE);
            mMyCashTv.setText(getString(R.string.detail_cash_format, "0"));
        }
        // The guest check runs last and overrides the visibility set above, so guests never see
        // the balance, whatever the point data is.
        if (UserSession.getInstance().isGuest()) {
            mMyCashTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.pay_account_tv_mycash)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation binds only this id, so this branch is the only path through the handler.
        if (id == R.id.pay_account_tv_mycash) {
            if (UserSession.getInstance().isGuest()) {
                AnalyticsTracker.getInstance().trackEvent("", "Login Page", "login_profilecoins");
                LoginDialogActivity.newInstance(0);
            } else {
                // Logged-in users go to the point history, with start_index 1 passed as an extra.
                startActivity(new Intent(this, MyPointHistoryActivity.class).putExtra("start_index", 1));
            }

        }
    }


    /**
     * Inner class so getItem can return the activity's current fragment fields.
     * FragmentPagerAdapter calls getItem only for positions it has no fragment for yet, and a
     * count of 3 limits requests to positions 0 to 2.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return voucherListFragment;
            } else if (i == 1) {
                return merchandiseListFragment;
            } else if (i == 2) {
                return transactionListFragment;
            } else {
                // Unreachable while getCount returns 3. It falls back to the voucher tab instead
                // of returning null.
                return voucherListFragment;
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.tab_title_virtual);
            } else if (position == 1) {
                return getString(R.string.tab_title_physical);
            } else if (position == 2) {
                return getString(R.string.tab_title_transaction);
            }
            // Titles follow the same order as getItem, and any other position gets no title.
            return null;
        }
    }


}
