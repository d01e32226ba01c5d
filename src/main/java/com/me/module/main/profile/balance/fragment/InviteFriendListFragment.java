/*
 * Loads the user's invited friends once and shows them in a list, or shows an empty-state icon and
 * text when none come back. initWidget finds the views, adds a centered CustomLoadingView to the
 * root and turns off both pull gestures. initData and the loading view's reload callback both call
 * loadData. In loadData the stream sets the loading view to not-connected on error and hides it on
 * completion, while the observer chooses between showFriendList and setEmptyContent.
 */
package com.me.module.main.profile.balance.fragment;

import com.daldavex.norvano.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.ImageLoader;
import com.me.common.view.freshlv.XListView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.friends.bean.InviteFriendsBean;

import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class InviteFriendListFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener {

    private XListView mXListView;

    private TextView mEmptyConent;
    private ImageView mFragmentIcon;

    private CustomLoadingView mCustomLoadingView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_invite_friend_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mFragmentIcon = root.findViewById(R.id.base_fragment_icon);
        mEmptyConent = root.findViewById(R.id.base_fragment_content);
        mXListView = root.findViewById(R.id.invite_friend_list);

        // The loading view is built in code and added last to the root, so it is drawn over the
        // list. root must be a ViewGroup for the cast to succeed, and the CENTER_IN_PARENT rule
        // only takes effect if root is a RelativeLayout.
        mCustomLoadingView = new CustomLoadingView(getContext());
        mCustomLoadingView.setOnReloadListener(this);
        mCustomLoadingView.setLoadingShow();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mCustomLoadingView.setGravity(Gravity.CENTER);
        mCustomLoadingView.setLayoutParams(params);
        ((ViewGroup) root).addView(mCustomLoadingView);

        // The list comes from a single fetch, so neither pull-to-refresh nor load-more is offered.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mXListView != null) {
            mXListView.onDestroy();
        }
    }

    /**
     * Called from the loading view's reload action; it repeats the same request.
     */
    @Override
    public void onReload() {
        loadData();
    }

    private void loadData() {
        ApiRepository2.getInstance().getInviteFriends()
                .compose(bindToLifecycle())
                .doOnError(throwable -> {
                    mCustomLoadingView.setNotConnectedShow();
                })
                .doOnComplete(() -> mCustomLoadingView.setVisibility(View.GONE))
                .subscribe(new RequestObserver<InviteFriendsBean>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(InviteFriendsBean response) {
                        InviteFriendsBean.DataList dataList = response.data;
                        // A null payload, a null list or an empty list all lead to the empty
                        // state.
                        if (dataList != null && dataList.getList() != null && dataList.getList().size() > 0) {
                            showFriendList(dataList.getList());
                        } else {
                            setEmptyContent();
                        }
                    }
                });
    }

    /**
     * A new adapter is set on every call and captures the given list; getCount treats a null list
     * as empty.
     */
    public void showFriendList(List<InviteFriendsBean.Friend> list) {
        mXListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public Object getItem(int i) {
                return list.get(i);
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Each row shows the friend's avatar through ImageLoader, with a placeholder
                // drawable, and the friend's nickname.
                View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_invite_friend_layout, null, false);
                ImageView mIcon = convertView.findViewById(R.id.item_invite_friend_icon);
                TextView mNickName = convertView.findViewById(R.id.item_invite_friend_name);
                ImageLoader.getInstance().loadWithPlaceholder(mIcon, list.get(i).getUser_image(), R.drawable.default_dum);
                mNickName.setText(list.get(i).getNick_name());
                return convertView;
            }
        });
        mFragmentIcon.setVisibility(View.GONE);
        mEmptyConent.setVisibility(View.GONE);
        mXListView.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showFriendList's visibility change: the empty icon and text are shown and the
     * list is hidden.
     */
    public void setEmptyContent() {
        mFragmentIcon.setVisibility(View.VISIBLE);
        mEmptyConent.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }


}
