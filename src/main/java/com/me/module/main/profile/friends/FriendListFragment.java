/*
 * Loads one user's relation list of a given type from the server into a paging list view, 20
 * entries a page, and lets the viewer follow or unfollow an entry. initData reads the user id and
 * type, sets isSelf when the user is the logged-in one, and requests page 1. onLoadMore asks for
 * the next page while more may exist. A follow-button click calls addFollow or deleteFollow
 * according to the entry's IsFollow flag, and on success posts a PersonFriendEvent. onEvent
 * applies such events only in own-list fragments: it adds, removes or flips entries and reports
 * the change to the hosting FriendListActivity.
 */
package com.me.module.main.profile.friends;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.me.common.eventbus.PersonFriendEvent;
import com.me.common.fragment.BaseFragment;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.freshlv.XListView;
import com.me.module.main.profile.friends.bean.UserRelationBean;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import app.network.ApiRepository2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import u8.UserRelationAdapter;

import observer.RequestObserver;

import app.userprofile.UserSession;

public class FriendListFragment extends BaseFragment implements XListView.XListViewListener, View.OnClickListener,
        AdapterView.OnItemClickListener {

    private XListView mListView;
    private int userId;
    private int type;
    private UserRelationAdapter mAdapter;
    /**
     * True when the listed user is the session user. In that case follow changes are applied
     * through onEvent and not directly in the click handler.
     */
    private boolean isSelf;
    private boolean isHaveMore = true;
    /**
     * Number of the last page that loaded successfully; the first load requests page 1.
     */
    private int mCurrentPage = 1;

    public static FriendListFragment newInstance(int userId, int type) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("type", type);
        FriendListFragment follow = new FriendListFragment();
        follow.setArguments(args);
        return follow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fans;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        userId = bundle.getInt("userId", 0);
        type = bundle.getInt("type", 0);
        isSelf = userId == UserSession.getInstance().getUserIdAsInt();

        mAdapter = new UserRelationAdapter(this, getActivity(), type, isSelf);
        mListView.setAdapter(mAdapter);

        // Shows the loading state before the first request so the list is not blank while it
        // waits.
        mListView.setLoading();
        requestDataFromNet(1);
    }

    private void requestDataFromNet(final int page) {
        if (!NetworkHelper.checkNetworkOrToast(getContext())) {
            // Without a network the list shows its no-connection state and nothing is requested.
            mListView.setNoConnect();
            return;
        }

        ApiRepository2.getInstance().getUserRelations(userId, page, type)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        List<UserRelationBean> userRelationBeans = (List<UserRelationBean>) object;
                        // The page number moves only on success, so a failed page is asked for
                        // again. Example: pages 1 and 2 load, so mCurrentPage is 2; if page 3
                        // fails, the next load-more requests 3 again.
                        mCurrentPage = page;
                        if (page == 1) {
                            // Page 1 replaces the items, which is how onRefresh restarts the list;
                            // every later page is appended.
                            mAdapter.setItems(userRelationBeans);
                        } else {
                            mAdapter.appendItems(userRelationBeans);
                        }
                        // A page holds 20 entries; a shorter one is the last
                        if (userRelationBeans.size() < 20) {
                            // Example: a page of 20 leaves paging on and ends the spinner, while a
                            // page of 7 sets isHaveMore to false and shows the no-data footer.
                            isHaveMore = false;
                            mListView.setNoData();
                        } else {
                            mListView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed page only stops the load-more spinner; the items already shown
                        // stay.
                        mListView.stopLoadMore();
                    }
                });
    }

    @Override
    protected void initView(FrameLayout frameLayout, Toolbar toolbar, View view) {
        mListView = view.findViewById(R.id.rlv_follow);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        requestDataFromNet(1);
    }

    @Override
    public void onLoadMore() {
        if (isHaveMore) {
            // The next page follows the last page that loaded successfully.
            requestDataFromNet(mCurrentPage + 1);
        } else {
            // After a short page, further load-more requests end at once without calling the
            // server.
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks the helper reports as coming within 1000 ms of the last one are dropped, so a
        // quick double tap does not send two follow requests.
        if (UiUtils.isFastClick(1000)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_follow) {
            // The button's tag is read as the row index; a button with no tag acts on row 0.
            final int selectIndex = (int) (v.getTag() == null ? 0 : v.getTag());
            requestFollowStateChange(selectIndex);
        }
    }

    private void requestFollowStateChange(final int selectIndex) {
        if (!NetworkHelper.checkNetworkOrToast(getContext())) {
            return;
        }
        LoadingDialogUtil.showDefaultLoading(getActivity());
        // The flag is read once before the request. The request choice and the success or failure
        // message then all refer to the same action.
        final boolean isFollowing = mAdapter.getItems().get(selectIndex).IsFollow;
        Observable observable = isFollowing ? ApiRepository2.getInstance().deleteFollow(mAdapter.getItems().get(selectIndex).UserId)
                : ApiRepository2.getInstance().addFollow(mAdapter.getItems().get(selectIndex).UserId);
        // doOnTerminate closes the loading dialog on both success and error.
        observable.compose(bindToLifecycle())
                .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(getActivity()))
                .subscribe(new RequestObserver() {
                    @Override
                    public void onSuccess(Object object) {
                        // The entry is looked up again by index when the response arrives.
                        UserRelationBean userRelationBean = mAdapter.getItems().get(selectIndex);
                        if (isSelf) {
                            // Own lists are updated through the posted event
                            if (isFollowing) {
                                ToastUtils.postToast(R.string.follow_cancel_success);
                                EventBus.getDefault().post(new PersonFriendEvent(false, userRelationBean));
                            } else {
                                ToastUtils.postToast(R.string.follow_success);
                                EventBus.getDefault().post(new PersonFriendEvent(true, userRelationBean));
                            }
                        } else {
                            // For another user's list the flag is flipped here and the list is
                            // redrawn. The event is still posted so the session user's own lists
                            // can update through onEvent.
                            if (isFollowing) {
                                ToastUtils.postToast(R.string.follow_cancel_success);
                                userRelationBean.IsFollow = false;
                                EventBus.getDefault().post(new PersonFriendEvent(false, userRelationBean));
                            } else {
                                ToastUtils.postToast(R.string.follow_success);
                                userRelationBean.IsFollow = true;
                                EventBus.getDefault().post(new PersonFriendEvent(true, userRelationBean));
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure changes no data; it only shows the message for the attempted
                        // action.
                        if (isFollowing) {
                            ToastUtils.postToast(R.string.follow_cancel_fail);
                        } else {
                            ToastUtils.postToast(R.string.follow_fail);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListView != null) {
            mListView.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonFriendEvent personFriendEvent){
        // Only fragments showing the session user's own lists react, so on another user's lists
        // the click handler's direct update is the only one.
        if (!isSelf) return;
        UserRelationBean userRelationBean = personFriendEvent.userRelationBean;
        boolean isFollow = personFriendEvent.isFollow;
        // Type 0 lists the followed users: add or remove the entry; other types only flip the flag
        if (isFollow){
            if (type == 0){
                // The event's bean is appended itself, not a copy, and the host activity's Follow
                // counter goes up by one. The cast requires the fragment to be hosted in
                // FriendListActivity.
                mAdapter.getItems().add(userRelationBean);
                ((FriendListActivity) getContext()).followChange(true);
            }else {
                // On the other list type, the first entry with the same UserId gets its flag set;
                // if none matches, nothing changes.
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    if (mAdapter.getItems().get(i).UserId == userRelationBean.UserId) {
                        mAdapter.getItems().get(i).IsFollow = true;
                        break;
                    }
                }
            }
        }else {
            if (type == 0){
                // An iterator is used so the entry can be removed during the loop. Only the first
                // match is removed, and Follow goes down only when a match is actually found.
                for (Iterator<UserRelationBean> iterator = mAdapter.getItems().iterator(); iterator.hasNext();) {
                    UserRelationBean userRelationBean1 = iterator.next();
                    if (userRelationBean1.UserId == userRelationBean.UserId) {
                        iterator.remove();
                        ((FriendListActivity) getContext()).followChange(false);
                        break;
                    }
                }
            }else {
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    if (mAdapter.getItems().get(i).UserId == userRelationBean.UserId) {
                        mAdapter.getItems().get(i).IsFollow = false;
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // An event that empties the list switches it to the no-data footer.
        if (mAdapter.getItems().size() == 0){
            mListView.setNoData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        if (UiUtils.isFastClick()){
            return;
        }
        // ListView reports a negative id for header and footer rows, so those clicks are ignored.
        // For data rows the id is used as the index into the items.
        if (id < 0 || mAdapter.getItems().size() < 1) {
            return;
        }
        PersonHomeActivity.newInstance(getContext(), mAdapter.getItems().get((int) id).UserId);
    }
}
