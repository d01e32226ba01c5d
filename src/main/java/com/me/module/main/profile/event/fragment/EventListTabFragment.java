/*
 * Shows a paged list of events that the user can pull to refresh. Once a first page has more than
 * 5 items, the user can also scroll to load more. onRefresh resets mPageNum to 1, and loadData
 * requests 20 items per page through getActiveList. Page 1 replaces the adapter content, later
 * pages are appended, and each success that reaches the end advances mPageNum for the next
 * onLoadMore. The error or empty views appear only while isFirst is true, so a failed or empty
 * refresh after data has been shown keeps the old list on screen.
 */
package com.me.module.main.profile.event.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zaldelia.pull.PullListener;
import com.zaldelia.pull.PullRecyclerView;
import com.daldavex.norvano.R;
import com.me.common.fragment.BaseFragment;
import com.me.common.view.refreshview.SimpleRefreshHeadView;
import com.me.common.view.refreshview.SimpleRefreshMoreView;
import com.me.module.main.profile.event.adapter.EventListAdapter;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.main.profile.event.bean.EventsBean;

import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class EventListTabFragment extends BaseFragment implements PullListener {


    @BindView(R.id.pull_recycler)
    PullRecyclerView pullRecycler;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.empty_event_img)
    ImageView empty_event_img;

    @BindView(R.id.fail_result)
    TextView failResult;

    private EventListAdapter mAdapter;

    /**
     * Set to false the first time page 1 brings data, and never set back to true.
     */
    private boolean isFirst = true;

    /**
     * Next page to request: onRefresh resets it to 1 and each completed success adds 1, so after
     * the first page it is 2.
     */
    private int mPageNum = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new EventListAdapter(null,this);
        mAdapter.setActivity(getActivity());
        pullRecycler.setHeadRefreshView(new SimpleRefreshHeadView(getContext()))
                .setMoreRefreshView(new SimpleRefreshMoreView(getContext()))
                .setUseLoadMore(false)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(getContext()))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(mAdapter);

        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_list;
    }

    /**
     * Left empty; the list and its adapter are set up in initData.
     */
    @Override
    protected void initView(FrameLayout container, Toolbar toolbar, View root) {

    }

    @Override
    public void onDestroyView() {
        if (pullRecycler != null){
            pullRecycler.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // Requests mPageNum, which the last success already advanced; a failed request leaves it
        // unchanged, so the same page is asked for again.
        loadData(mPageNum);
    }

    @Override
    public void onRefresh() {
        // Reset so that after this page-1 success the counter is 2 again, however far earlier
        // paging went.
        mPageNum = 1;
        loadData(1);
    }

    void loadData(int pageNum) {
        ApiRepository2.getInstance().getActiveList(pageNum,20)
                .subscribe(new RequestObserver<EventsBean>() {

                    @Override
                    public void onFailure(Throwable e) {
                        // unbind nulls this field once the view is destroyed, so a late response
                        // is dropped here.
                        if (pullRecycler == null) return;
                        // Stops the pull or load indicator before deciding what, if anything, to
                        // show.
                        pullRecycler.onComplete(true);
                        if(isFirst) {
                            showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(EventsBean data) {
                        if (pullRecycler == null) return;
                        pullRecycler.onComplete(true);
                        List<EventBean> list = data.getList();

                        if(pageNum == 1) {
                            if (list != null && list.size() > 0) {
                                isFirst = false;
                                showData();
                                mAdapter.freshData(list);
                                // A first page of 6 items turns load-more on, and one of 5 turns
                                // it off, even though a page can hold 20.
                                if(list.size() > 5) {//只有一页则不显示加载更多
                                    pullRecycler.setUseLoadMore(true);
                                }else{
                                    pullRecycler.setUseLoadMore(false);
                                }
                            }else{
                                pullRecycler.setUseLoadMore(false);
                                // After data has been shown once, an empty or null page 1 keeps
                                // the old rows and also skips the page counter increment below.
                                if(!isFirst) return;
                                // A null list shows the error view and an empty list shows the
                                // empty view; the two methods currently set the same visibilities.
                                if(list == null)
                                    showErrorView();
                                else
                                    showEmptyView();
                            }
                        }else{
                            // Later pages are appended as they come; addData ignores a null or
                            // empty page without notifying.
                            mAdapter.addData(list);
                        }

                        // Also runs after an empty appended page, so the counter moves past that
                        // page too.
                        mPageNum++;
                    }
                });
    }

    private void showData() {
        pullRecycler.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        failResult.setVisibility(View.GONE);
        empty_event_img.setVisibility(View.GONE);
    }

    private void showErrorView() {
        pullRecycler.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        failResult.setVisibility(View.VISIBLE);
        empty_event_img.setVisibility(View.VISIBLE);
    }

    private void showEmptyView(){
        pullRecycler.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        failResult.setVisibility(View.VISIBLE);
        empty_event_img.setVisibility(View.VISIBLE);
    }

}
