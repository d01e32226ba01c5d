/*
 * Shows task records of one status as a paged list with pull-to-refresh and load-more on scroll.
 * The page field is shared: refresh resets it to 1, scrolling advances it through nextPage, and
 * the presenter callbacks read it to decide whether to replace or append rows. The views from
 * initViews are used by initListeners and initData, so initViews must run first. The success
 * callback turns on the adapter's footer flag when a page of 50 arrives, and that flag gates
 * further loads.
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

import contract.RecordListView;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseFragment;
import net.youmi.overseas.offers.mvp.model.TaskRecordEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiMainActivity;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.offers.mvp.ui.adapter.TaskRecordDiffItemCallback;

import app.offers.presenter.TaskRecordPresenter;

public class YoumiRecordTaskListFragment extends YoumiBaseFragment implements RecordListView {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public TaskRecordAdapter recordAdapter;

    /**
     * Last page requested, where 1 is the first page; the success and error handling both branch
     * on it.
     */
    public int page = 1;
    /**
     * Read from the RECORD_STATUS argument in initData, defaulting to 1; a value of 1 picks the
     * ongoing empty message, and any other value picks the rewarded one.
     */
    public int recordStatus = 1;

    public TaskRecordPresenter presenter;

    public static YoumiRecordTaskListFragment newInstance(int status) {
        YoumiRecordTaskListFragment fragment = new YoumiRecordTaskListFragment();
        Bundle args = new Bundle();
        args.putInt("RECORD_STATUS", status);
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
    }

    @Override
    public final void initListeners() {
        // Refresh restarts at page 1 and also asks the host's presenter to reload the user point;
        // the host must be a YoumiMainActivity or the cast throws.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            presenter.loadTaskRecords(page, recordStatus);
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
                    if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 && getRecordAdapter(YoumiRecordTaskListFragment.this).isShowFoot()) {
                        // nextPage increments page before the value is passed; for example, page 1
                        // becomes 2 for this request.
                        getPresenter(YoumiRecordTaskListFragment.this).loadTaskRecords(nextPage(YoumiRecordTaskListFragment.this), getRecordStatus(YoumiRecordTaskListFragment.this));
                    }
                }
            }
        });
    }

    @Override
    public final void initData() {
        presenter = new TaskRecordPresenter();
        presenter.attachView(this);
        presenter.initScheduler();
        Bundle args = getArguments();
        assert args != null;
        recordStatus = args.getInt("RECORD_STATUS", 1);
        // The adapter is built after recordStatus is read because it takes the status.
        recordAdapter = new TaskRecordAdapter(requireActivity(), recordStatus, new TaskRecordDiffItemCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(recordAdapter);
        presenter.loadTaskRecords(page, recordStatus);
    }

    @Override
    public void getRecordListSuccess(List<TaskRecordEntity> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                recordAdapter.submitList(list);
            } else {
                // getCurrentList is read-only, so the shown rows and the new page are copied into
                // a fresh list; for example, 50 shown rows plus 12 new ones submit 62 rows.
                List<TaskRecordEntity> finalList = new ArrayList<>();
                finalList.addAll(recordAdapter.getCurrentList());
                finalList.addAll(list);
                recordAdapter.submitList(finalList);
            }
            emptyView.setVisibility(View.GONE);
            // A full page of 50 means more records may follow
            recordAdapter.setShowFoot(list.size() == 50);
        } else {
            // A null or empty result ends paging: on page 1 the empty message is shown, and on
            // later pages the existing rows stay and the message is hidden.
            if (page == 1) {
                swipeRefresh.setRefreshing(false);
                emptyView.setText(recordStatus == 1
                        ? R.string.youmi_ongoing_empty_txt
                        : R.string.youmi_rewarded_empty_txt);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            recordAdapter.setShowFoot(false);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void getRecordListError(int code, String msg) {
        swipeRefresh.setRefreshing(false);
        recordAdapter.setShowFoot(false);
        // Only a failed first page clears the rows; a failed later page keeps what was already
        // loaded, but the empty message is shown either way.
        if (page == 1) {
            recordAdapter.submitList(null);
        }
        emptyView.setText(recordStatus == 1
                ? R.string.youmi_ongoing_empty_txt
                : R.string.youmi_rewarded_empty_txt);
        emptyView.setVisibility(View.VISIBLE);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because presenter is assigned only in initData.
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * These static accessors let the anonymous scroll listener reach the fragment's adapter,
     * status, page and presenter.
     */
    public static TaskRecordAdapter getRecordAdapter(YoumiRecordTaskListFragment fragment) {
        return fragment.recordAdapter;
    }

    public static int getRecordStatus(YoumiRecordTaskListFragment fragment) {
        return fragment.recordStatus;
    }

    /**
     * Pre-increments, so the returned value is the new page, and page itself is updated for the
     * callbacks' replace-or-append check.
     */
    public static int nextPage(YoumiRecordTaskListFragment fragment) {
        return ++fragment.page;
    }

    public static TaskRecordPresenter getPresenter(YoumiRecordTaskListFragment fragment) {
        return fragment.presenter;
    }
}
