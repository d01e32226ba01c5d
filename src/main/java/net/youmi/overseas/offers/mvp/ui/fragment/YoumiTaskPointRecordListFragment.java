/*
 * Lists point records for one category, with pull-to-refresh and load-more on scroll. The category
 * comes from the CATEGORY argument and is sent with every request. The page field is reset by
 * refresh, advanced by nextPage from the scroll listener, and read by the presenter callbacks to
 * replace or append rows. Unlike the other list screens, refresh here reloads only the records.
 * The success callback turns on the adapter's footer flag only after a full page, and that flag
 * gates the next load.
 */
package net.youmi.overseas.offers.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contract.PointRecordListView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseFragment;
import net.youmi.overseas.offers.mvp.model.PointRecordListEntity;
import net.youmi.overseas.offers.mvp.ui.adapter.PointRecordAdapter;

import app.offers.presenter.PointRecordPresenter;

public class YoumiTaskPointRecordListFragment extends YoumiBaseFragment implements PointRecordListView {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public PointRecordAdapter pointRecordAdapter;

    public int page = 1;
    /**
     * Read in initData from the CATEGORY argument, defaulting to 1, and passed both to the adapter
     * and to each load.
     */
    public int category;

    public PointRecordPresenter presenter;

    public static YoumiTaskPointRecordListFragment newInstance(int category) {
        YoumiTaskPointRecordListFragment fragment = new YoumiTaskPointRecordListFragment();
        Bundle args = new Bundle();
        args.putInt("CATEGORY", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_youmi_common_list;
    }

    @Override
    public final void initViews(View view) {
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.rv_data_list);
        emptyView = view.findViewById(R.id.tv_error_msg);
        // The empty text is set once here, so the callbacks only toggle the view's visibility.
        emptyView.setText(R.string.youmi_no_records);
    }

    @Override
    public final void initListeners() {
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            presenter.loadPointRecords(page, category);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    assert layoutManager != null;
                    int itemCount = layoutManager.getItemCount();
                    // Load the next page once the last item is visible
                    if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 && getAdapter(YoumiTaskPointRecordListFragment.this).isFooterVisible()) {
                        getPresenter(YoumiTaskPointRecordListFragment.this).loadPointRecords(nextPage(YoumiTaskPointRecordListFragment.this), getCategory(YoumiTaskPointRecordListFragment.this));
                    }
                }
            }
        });
    }

    @Override
    public final void initData() {
        Bundle args = getArguments();
        assert args != null;
        // The category is read first because both the adapter and the first load take it.
        category = args.getInt("CATEGORY", 1);
        pointRecordAdapter = new PointRecordAdapter(requireActivity(), category, new PointRecordAdapter.DiffItemCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(pointRecordAdapter);
        // The presenter is created after the adapter, and it is attached and scheduled before the
        // first request.
        presenter = new PointRecordPresenter();
        presenter.attachView(this);
        presenter.initScheduler();
        presenter.loadPointRecords(page, category);
    }

    @Override
    public void getRecordListSuccess(List<PointRecordListEntity.PointRecordEntity> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                pointRecordAdapter.submitList(list);
            } else {
                // Copies the read-only current list and the new page into a new list; for example,
                // 100 rows from pages 1 and 2 plus 50 more gives 150 rows, and the footer stays
                // shown.
                List<PointRecordListEntity.PointRecordEntity> finalList = new ArrayList<>();
                finalList.addAll(pointRecordAdapter.getCurrentList());
                finalList.addAll(list);
                pointRecordAdapter.submitList(finalList);
            }
            emptyView.setVisibility(View.GONE);
            // A full page of 50 means more records may follow
            pointRecordAdapter.setFooterVisible(list.size() == 50);
        } else {
            // A null or empty page ends paging; the empty view is shown only if it was page 1, and
            // otherwise the loaded rows stay visible.
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            pointRecordAdapter.setFooterVisible(false);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void getRecordListError(int code, String msg) {
        swipeRefresh.setRefreshing(false);
        // Hiding the footer stops the scroll listener from loading more after the failure.
        pointRecordAdapter.footerVisible = false;
        // Only a first-page failure drops the rows; the empty view is made visible in both cases.
        if (page == 1) {
            pointRecordAdapter.submitList(null);
        }
        emptyView.setVisibility(View.VISIBLE);
        pointRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because presenter is assigned only in initData.
        if (presenter != null) {
            presenter.detach();
        }
    }

    public static PointRecordAdapter getAdapter(YoumiTaskPointRecordListFragment fragment) {
        return fragment.pointRecordAdapter;
    }

    public static int getCategory(YoumiTaskPointRecordListFragment fragment) {
        return fragment.category;
    }

    /**
     * Increments before returning, so the value sent to the presenter equals the page the
     * callbacks later check.
     */
    public static int nextPage(YoumiTaskPointRecordListFragment fragment) {
        return ++fragment.page;
    }

    /**
     * The static accessors give the anonymous scroll listener the adapter, category, page and
     * presenter.
     */
    public static PointRecordPresenter getPresenter(YoumiTaskPointRecordListFragment fragment) {
        return fragment.presenter;
    }
}
