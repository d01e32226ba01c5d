/*
 * Hosts the feeds tab's title bar: it fills the bar's avatar, message button and count badge,
 * opens the main activity's drawer on an avatar tap and starts MessageActivity from the message
 * button. The badge reads a stored count, and the avatar reflects login state and a cached
 * email-binding flag; both public methods can be called again to refresh them.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.MessageActivity;
import com.me.topnews.MyMainActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SPUtils;
import com.me.topnews.util.UserData;
import com.me.topnews.view.MainTitleBar;
import com.me.topnews.view.RedBotCircleIShadowImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MainFeedsFragment extends com.me.topnews.fragment.base.BaseFragment {

    private MainTitleBar mTitleBar;

    private RedBotCircleIShadowImageView mUserIcIv;
    private ImageView mRightMenuIv;
    private TextView mPointView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View fragmentView = inflater.inflate(R.layout.fragment_mainfeeds_layout, container, false);
        initView(fragmentView);
        return fragmentView;
    }

    private void initView(View view) {
        mTitleBar = view.findViewById(R.id.main_feeds_titleBar);
        mTitleBar.setCenterText(R.string.main_feeds_center);
        mUserIcIv = mTitleBar.getUserIcView();
        mRightMenuIv = mTitleBar.getRightMenuIv();
        mPointView = mTitleBar.getPointView();
        mRightMenuIv.setImageResource(R.drawable.main_title_newmsg);
        // The avatar is filled before the click listeners are set.
        updateUserIc();

        // The cast assumes the host activity is MyMainActivity.
        mUserIcIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyMainActivity) getActivity()).openDrawerLayout();
            }
        });
        mRightMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageActivity.setInstance(getActivity(),6));
            }
        });
        isShowTitlePoint();
    }

    public void isShowTitlePoint() {
        // Example: 0 hides the badge, 42 shows "42", and 100 or more shows "..."; a negative value
        // also reaches the "..." branch.
        int feeds_news_num = (int) SPUtils.get(getActivity(), "feeds_news_num", 0);
        if (feeds_news_num == 0)
            mPointView.setVisibility(View.GONE);
        else if (feeds_news_num > 0 && feeds_news_num < 100) {
            mPointView.setVisibility(View.VISIBLE);
            mPointView.setText("" + feeds_news_num);
        } else {
            mPointView.setVisibility(View.VISIBLE);
            mPointView.setText("...");
        }
    }

    public void updateUserIc() {
        // The view is null until initView runs, so an early call does nothing.
        if (mUserIcIv != null) {
            // Anonymous users and an empty avatar URL both get the default head image.
            if (!UserData.GetInstance(getActivity()).getIsAnonymous()) {
                String userIcUrl = ((MyMainActivity) getActivity()).getUserIc();
                if (!TextUtils.isEmpty(userIcUrl)) {
                    ImageLoader.getInstance().displayImage(
                            userIcUrl,
                            mUserIcIv, ImageLoaderOptions.ROUND_HEAD_OPTION);
                    // The flag is read under the user id followed by "IsBindEmail" and defaults to
                    // false.
                    boolean isBindEmail = CacheUtils.getBoolean(getActivity(), UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId() + "IsBindEmail", false);
                    mUserIcIv.setShowRebotTwo(isBindEmail);

                } else
                    mUserIcIv.setImageResource(R.drawable.no_user_header);
            } else
                mUserIcIv.setImageResource(R.drawable.no_user_header);
        }
    }
}
