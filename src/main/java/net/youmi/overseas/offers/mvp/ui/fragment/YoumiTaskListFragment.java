/*
 * Shows the task list in pages, with pull-to-refresh and load-more on scroll. The page field is
 * shared: the refresh handler resets it to 1, the scroll listener advances it through nextPage,
 * and the presenter callbacks replace the rows on page 1 and append on later pages. The adapter's
 * footer flag, set by the success callback only when a page of 50 arrives, allows the next load.
 * initViews must run first, since the other setup methods use its views.
 */
package net.youmi.overseas.offers.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contract.TaskListView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseFragment;
import net.youmi.overseas.offers.mvp.model.TaskEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiMainActivity;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskDiffItemCallback;

import app.offers.presenter.TaskListPresenter;

public class YoumiTaskListFragment extends YoumiBaseFragment implements TaskListView {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public TaskAdapter adapter;
    /**
     * Last page requested; the callbacks read it to choose between replacing and appending rows.
     */
    public int page = 1;

    public TaskListPresenter presenter;

    public static YoumiTaskListFragment newInstance() {
        return new YoumiTaskListFragment();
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
    }

    @Override
    public final void initListeners() {
        // Resets to page 1 and also reloads the user point through the host's presenter when that
        // presenter is set; the host must be a YoumiMainActivity.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            presenter.loadTaskList(page);
            YoumiMainActivity activity = (YoumiMainActivity) requireActivity();
            if (activity.presenter != null) {
                activity.presenter.loadUserPoint();
            }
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
                    if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 && getAdapter(YoumiTaskListFragment.this).isFooterVisible()) {
                        getPresenter(YoumiTaskListFragment.this).loadTaskList(nextPage(YoumiTaskListFragment.this));
                    }
                }
            }
        });
    }

    @Override
    public final void initData() {
        presenter = new TaskListPresenter();
        presenter.attachView(this);
        presenter.initScheduler();
        // The adapter must be assigned before loadTaskList, because the callbacks use it.
        adapter = new TaskAdapter(requireActivity(), new TaskDiffItemCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        presenter.loadTaskList(page);
    }

    @Override
    public void getTaskListSuccess(List<TaskEntity> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                adapter.submitList(list);
            } else {
                // A new list is built because getCurrentList cannot be changed; for example, 50
                // current tasks plus a second page of 8 submit 58 rows.
                List<TaskEntity> finalList = new ArrayList<>();
                finalList.addAll(adapter.getCurrentList());
                finalList.addAll(list);
                adapter.submitList(finalList);
            }
            emptyView.setVisibility(View.GONE);
            // A full page of 50 means more tasks may follow
            adapter.setFooterVisible(list.size() == 50);
        } else {
            // A null or empty result ends paging; the empty view is shown only on page 1, and
            // earlier rows stay on later pages.
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setFooterVisible(false);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void getTaskListError(int code, String msg) {
        swipeRefresh.setRefreshing(false);
        adapter.setFooterVisible(false);
        // An error on page 1 clears the list; on later pages the loaded tasks remain and only the
        // footer is hidden. The empty view is not changed here.
        if (page == 1) {
            adapter.submitList(null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because presenter is assigned only in initData.
        if (presenter != null) {
            presenter.detach();
        }
    }

    public static TaskAdapter getAdapter(YoumiTaskListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the incremented page, so the request and the stored page agree; for example, page 2
     * becomes 3.
     */
    public static int nextPage(YoumiTaskListFragment fragment) {
        return ++fragment.page;
    }

    public static TaskListPresenter getPresenter(YoumiTaskListFragment fragment) {
        return fragment.presenter;
    }
}
