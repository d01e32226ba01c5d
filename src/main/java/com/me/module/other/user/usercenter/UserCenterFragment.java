/*
 * Shows one tab of a user's profile feed. It reads a position and a userId from its arguments and
 * loads pages of entries from the user-center request into a RecyclerView through
 * UserCenterListAdapter. It reports load-more and refresh-finished state to a RefreshListener set
 * by its host. page and isRefresh decide whether a response replaces or extends the data list;
 * setPull resets to page 1 and setLoadMore moves to the next page. A single header view serves as
 * both the empty state and the not-connected state and offers reload, while adapter callbacks
 * delete posts or comments and drop the row on success.
 */
package com.me.module.other.user.usercenter;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.me.topnews.interfaces.HttpState;
import com.me.common.fragment.LazyFragment;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.module.other.comment.bean.NewsCommentBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.JsonUtils;
import mvp.ResultCallback2;
import app.network.ApiRepository2;
import app.news.NewsActionManager;
import observer.RequestObserver;

public class UserCenterFragment extends LazyFragment implements UserCenterListAdapter.CommentActionListener, UserCenterListAdapter.ClickEventListener {

    /**
     * 1-based page index. At 1 the next response replaces the list; higher values append to it.
     */
    private int page = 1;
    /**
     * Sent as the type argument of the request; set from the "position" argument.
     */
    private int type = 0;
    private boolean isRefresh = false;
    private List<UserCenterBean.DataBean.DynamicsBean> data = new ArrayList<>();
    private UserCenterListAdapter userCenterListAdapter;
    @BindView(R.id.user_center_list)
    RecyclerView mRecyclerView;
    /**
     * Last parsed response, overwritten on each onNext.
     */
    private UserCenterBean mUserCenterBean;
    /**
     * getData's observer calls this without a null check, so setListener must be called before a
     * response arrives.
     */
    private RefreshListener mListener;
    private View headerView;
    private LoadingImage user_center_loading;
    /**
     * Never reassigned, so the adapter constructor always receives 1.
     */
    private int articleType = 1;
    private String userId;
    /**
     * Counts how many times headerView is in the adapter. It stays at 0 or 1, so addHeaderView
     * adds or removes the header at most once.
     */
    private int headerNum = 0;

    //接口回调
    public interface RefreshListener {
        void OnSmartRefreshLayoutListener(boolean enableLoadMore);

        void OnSmartRefreshFinishListener(boolean success);
    }

    /**
     * 获取展示的先数据
     */
    private void getData() {
        // Without a user id nothing is requested and no listener method is called, so the refresh
        // layout is not told to finish.
        if (userId == null) return;
        // Page 1 marks the response as a refresh, so onNext clears the old entries first. This
        // overwrites whatever setPull set, so page is what decides.
        isRefresh = page == 1;
        ApiRepository2.getInstance().getUserCenterData(page, userId, type, bindToLifecycle(), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                // A parse result of null or a nonzero code takes the else branch, which shows the
                // not-connected header and disables load-more.
                mUserCenterBean = JsonUtils.fromJson(json, UserCenterBean.class);
                if (mUserCenterBean != null && mUserCenterBean.getCode() == 0) {
                    if (isRefresh) {
                        data.clear();
                        isRefresh = false;
                    }
                    data.addAll(mUserCenterBean.getData().getDynamics());
                    // Next, the header record goes to the hosting activity, which must be a
                    // UserCenterActivity or the cast throws.
                    userCenterListAdapter.notifyDataSetChanged();
                    ((UserCenterActivity) getActivity()).OnUserListener(mUserCenterBean.getData().getUserHome());
                    // If the list is empty after a first page, this shows the no-contributions
                    // header and disables load-more; with entries, load-more is enabled.
                    if (data != null && data.size() > 0) {
                        mListener.OnSmartRefreshLayoutListener(true);
                    }else {
                        addHeaderView(true, getString(R.string.no_contributions));
                        mListener.OnSmartRefreshLayoutListener(false);
                    }
                }else {
                    addHeaderView(true,"NotConnected");
                    mListener.OnSmartRefreshLayoutListener(false);
                }
                mListener.OnSmartRefreshFinishListener(true);
            }

            // Errors show the not-connected header, disable load-more and report the load as
            // failed.
            @Override
            public void onError(Throwable e) {
                addHeaderView(true,"NotConnected");
                mListener.OnSmartRefreshLayoutListener(false);
                mListener.OnSmartRefreshFinishListener(false);
            }

            // Runs after onNext when the stream succeeds. If the list holds entries it removes the
            // status header and re-enables load-more, then reports success to the listener again.
            @Override
            public void onComplete() {
                if (data.size() != 0) {
                    addHeaderView(false,null);
                    mListener.OnSmartRefreshLayoutListener(true);
                }
                mListener.OnSmartRefreshFinishListener(true);
            }
        });
    }

    public static UserCenterFragment newInstance(Bundle bundle) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_center_fragment;
    }


    /**
     * Reads the arguments, wires the adapter and, if online, loads the first page; offline it
     * shows the not-connected header and a toast. getArguments must be non-null here, so create
     * the fragment through newInstance with a Bundle.
     */
    @Override
    public void lazyInitView(View view, Bundle savedInstanceState) {
        type = getArguments().getInt("position");
        userId = getArguments().getString("userId");
        userCenterListAdapter = new UserCenterListAdapter(this, data, articleType,userId);
        userCenterListAdapter.setClickEeventListener(this);
        userCenterListAdapter.setContentClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(userCenterListAdapter);
        if (!NetworkHelper.isNetworkConnected(getActivity())) {
            addHeaderView(true, "NotConnected");
        }
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            getData();
        } else {
            ToastUtils.postToast(R.string.get_data_fail);
        }
        // Returns false, so touches are not consumed and the RecyclerView keeps its normal
        // scrolling.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });


    }

    @Override
    public void ContentClick(int clickType) {

    }

    /**
     * Deletes a topic posting by id. The row is removed only if position is still inside the
     * adapter's list; for example, position 3 with three rows is left alone. doFinally dismisses
     * the loading dialog on both outcomes.
     */
    @Override
    public void deletePostT(int position, int TT_id) {
        LoadingDialogUtil.showDefaultLoading(getActivity());
        ApiRepository2.getInstance().deleteTopicPosting(TT_id).compose(bindToLifecycle())
                .doFinally(() -> LoadingDialogUtil.dismissDialogFragments(getActivity())).subscribe(new RequestObserver() {
            @Override
            public void onSuccess(Object o) {
                List<UserCenterBean.DataBean.DynamicsBean> dynamics = userCenterListAdapter.getData();
                if (dynamics != null & dynamics.size() > position) {
                    userCenterListAdapter.removeAt(position);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.postToastText(e.getMessage());
            }
        });

    }

    /**
     * Same flow as deletePostT but calls deleteComment, and it shows a toast for both success and
     * failure.
     */
    @Override
    public void deletePost(int position, int TT_id) {
        LoadingDialogUtil.showDefaultLoading(getActivity());
        ApiRepository2.getInstance().deleteComment(TT_id).compose(bindToLifecycle())
                .doFinally(() -> LoadingDialogUtil.dismissDialogFragments(getActivity())).subscribe(new RequestObserver() {
            @Override
            public void onSuccess(Object o) {
                List<UserCenterBean.DataBean.DynamicsBean> dynamics = userCenterListAdapter.getData();
                if (dynamics != null & dynamics.size() > position) {
                    userCenterListAdapter.removeAt(position);
                }
                ToastUtils.postToast(R.string.delete_success);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.postToast(R.string.delete_fail);
            }
        });
    }

    /**
     * Deletes a reply identified by both ids. The row goes only when the result is exactly the
     * String "success"; any other result shows the failure toast.
     */
    @Override
    public void deleteComment(int TT_id, int cc_id, int position) {
        LoadingDialogUtil.showDefaultLoading(getActivity());
        ApiRepository2.getInstance().deleteRecomment(TT_id, cc_id).compose(bindToLifecycle())
                .doFinally(() -> LoadingDialogUtil.dismissDialogFragments(getActivity())).subscribe(new RequestObserver() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof String && "success".equals(o)) {
                    List<UserCenterBean.DataBean.DynamicsBean> dynamics = userCenterListAdapter.getData();
                    if (dynamics != null & dynamics.size() > position) {
                        userCenterListAdapter.removeAt(position);
                    }
                } else {
                    ToastUtils.postToast(R.string.delete_comment_fail);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.postToastText(e.getMessage());
            }
        });
    }

    /**
     * Deletes through NewsActionManager rather than ApiRepository2, and removes the row only on
     * HttpState.Success.
     */
    @Override
    public void deletePostV(int position, int TT_id) {
        UiUtils.showLoading(getActivity());


        NewsActionManager.getInstance().deleteCommentDirect(TT_id, new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String result) {
                if (state == HttpState.Success) {
                    List<UserCenterBean.DataBean.DynamicsBean> dynamics = userCenterListAdapter.getData();
                    if (dynamics != null & dynamics.size() > position) {
                        userCenterListAdapter.removeAt(position);
                    }
                } else {
                    ToastUtils.postToast(R.string.delete_fail);
                }
            }
        });

    }

    public void addDown(NewsCommentBean bean) {

    }

    public void addUp(NewsCommentBean bean) {

    }

    public void addSecondUp(int p) {

    }

    public void addSecondDown(int p) {

    }

    /**
     * Shows or hides the shared status header. With show true, content "NotConnected" selects the
     * not-connected view and any other text is shown as the no-content message. The header is
     * added only when headerNum is 0; with show false it is removed only if present. Each actual
     * add or remove also toggles load-more when a listener is set.
     */
    public void addHeaderView(boolean show, String content) {
        // The header and its reload listener are built once, on first use, and reused afterwards.
        if (headerView == null) {
            headerView = View.inflate(getActivity(), R.layout.view_head_news, null);
            user_center_loading = headerView.findViewById(R.id.layout_loading_view);
            user_center_loading.setLoadingShow();
            user_center_loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
                @Override
                public void onReload() {
                    // Reload fetches the current page again; it does not reset page to 1.
                    if (NetworkHelper.isNetworkConnected(getActivity())) {
                        getData();
                    } else {
                        ToastUtils.postToast(R.string.get_data_fail);
                    }
                }
            });
        }
        if (show) {
            if ("NotConnected".equals(content)) {
                user_center_loading.setNotConnectedShow();
            } else {
                user_center_loading.setNoContentShow(content);
            }

            if (headerNum == 0) {
                headerNum++;
                userCenterListAdapter.addHeaderView(headerView);
                if (mListener != null){
                    mListener.OnSmartRefreshLayoutListener(false);
                }
            }
        } else if (headerNum > 0) {
            headerNum--;
            userCenterListAdapter.removeHeaderView(headerView);
            if (mListener != null){
                mListener.OnSmartRefreshLayoutListener(true);
            }
        }
    }

    public void setListener(RefreshListener Listener) {
        this.mListener = Listener;
    }

    //刷新之前将参数置为初始值
    public void setPull() {
        // Only resets state; it does not request data itself.
        isRefresh = true;
        page = 1;
    }

    //加载更多的实现
    public void setLoadMore(String userId) {
        this.userId = userId;
        // page advances only when online, so an offline attempt does not skip a page.
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            this.page = this.page + 1;
            getData();
        } else {
            ToastUtils.postToast(R.string.get_data_fail);
        }
    }
}
