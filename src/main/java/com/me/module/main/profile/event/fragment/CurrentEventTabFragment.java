/*
 * Shows the current event in one of three ways, chosen by a single request that initData starts
 * through onRefresh. onRefresh calls getActiveEvents(0, 20) and dispatches on the response. Type 1
 * makes the event the only row of an EventListAdapter flagged as new, and type 2 loads the event's
 * H5 URL in the web view. A null response, any other type or a failure shows the empty view.
 * initWidget turns off both pull-to-refresh and load-more on the list.
 */
package com.me.module.main.profile.event.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zaldelia.pull.PullListener;
import com.zaldelia.pull.PullRecyclerView;
import com.daldavex.norvano.R;
import com.me.common.util.NetworkHelper;
import com.me.common.view.refreshview.SimpleRefreshHeadView;
import com.me.common.view.refreshview.SimpleRefreshMoreView;
import com.me.module.main.profile.event.adapter.EventListAdapter;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.other.webview.WebViewInitedView;
import com.me.topnews.common.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class CurrentEventTabFragment extends BaseFragment implements PullListener {

    @BindView(R.id.pull_recycler)
    PullRecyclerView mRecyclerView;

    @BindView(R.id.webview)
    WebViewInitedView webview;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created in initWidget and filled only by showEventView.
     */
    private EventListAdapter mAdapter;

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_current_event;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mAdapter = new EventListAdapter(null,this);
        mAdapter.setActivity(getActivity());
        // Every row in this tab is bound as new; EventListTabFragment leaves this flag false.
        mAdapter.setCurrentNew(true);
        mRecyclerView.setHeadRefreshView(new SimpleRefreshHeadView(getContext()))
                .setMoreRefreshView(new SimpleRefreshMoreView(getContext()))
                .setUseLoadMore(false)
                .setUseRefresh(false)
                .setPullLayoutManager(new LinearLayoutManager(getContext()))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(mAdapter);

    }
    /**
     * Releases the web view helper and the pull list before the superclass teardown; the null
     * checks skip views whose fields are already cleared.
     */
    @Override
    public void onDestroyView() {
        if (webview != null) {
            webview.getHelper().destroy();
            webview.stopLoadingAnimation();
        }
        if (mRecyclerView != null) {
            mRecyclerView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Left empty because load-more is disabled in initWidget and showEventView only ever puts one
     * event in the list.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        ApiRepository2.getInstance().getActiveEvents(0,20)
                .subscribe(new RequestObserver<EventBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // The response can arrive after unbind has set the view fields to null;
                        // returning here keeps the callbacks from touching cleared views.
                        if (mRecyclerView == null) return;
                        showEmptyView();
                    }

                    @Override
                    public void onSuccess(EventBean response) {
                        if (mRecyclerView == null) return;

                        // type 1 shows the event in the list, type 2 opens its H5 page
                        if (response == null ){
                            showEmptyView();
                        } else if (response.getType() == 1){
                            showEventView(response);
                        } else if (response.getType() == 2){
                            showCapimView(response);
                        } else {
                            showEmptyView();
                        }
                    }
                });
    }

    private void initWebView(String url) {
        webview.setStyle(WebViewInitedView.ProgressStyle.WHOLEPAGE);
        if (url != null && url.startsWith("www.")) {
            url = "http://" + url;
        }
        // The user parameters are added after the scheme fix, so they end up on the final URL that
        // is loaded.
        url = NetworkHelper.appendUserParams(url);
        webview.loadUrl(url);
    }
    /**
     * Starts loading the page first, then hides the list, empty and loading views before revealing
     * the web view.
     */
    private void showCapimView(EventBean response) {
        initWebView(response.getH5_url());
        mRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

        webview.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        // Ends any refresh indicator on the list; the list's own visibility is not changed here.
        mRecyclerView.onComplete(true);
        loading.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
    }
    private void showEventView(EventBean response) {
        mRecyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);

        // Wraps the single event in a list so that freshData replaces any earlier content with
        // exactly one row.
        List<EventBean> list = new ArrayList<>();
        list.add(response);
        mAdapter.freshData(list);
    }
}
