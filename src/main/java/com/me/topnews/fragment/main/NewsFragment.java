/*
 * Shows the news tab: a channel strip above a ViewPager with one page per channel, plus a loading
 * and error overlay. The first view creation posts a load that builds the channel list from the
 * channels stored on the device. If none are stored, it shows the loading overlay and asks the
 * server, and the server callback either rebuilds the view or shows a no-network or no-content
 * state. The static savedPosition carries the selected page across rebuilds; strip taps, the
 * channel-manager button and onPositionChange all update it. Most UI work is posted to the shared
 * NewsCacheUtils handler with short delays, so it runs after the current call returns.
 */
package com.me.topnews.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.me.topnews.ChannelMangerActivity;
import com.me.topnews.adapter.MyNewFragmentAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.NorvanoChannelManager;
import com.me.topnews.manager.InitUserDefaultChannel;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.MyViewPagerNavigation;
import com.me.topnews.view.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment implements
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
        MyViewPagerNavigation.OnViewPagerNavigationChangedListener,View.OnClickListener{
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy; it is null
     * while no instance exists.
     */
    public static NewsFragment newsFragemnt = null;
    public static int ScrollState = 0;
    /**
     * Static, so the selected page outlives the view and the fragment instance. The server
     * callback resets it to 0 when it points past the end of the returned list.
     */
    public static int savedPosition = 0;//记录当前的位置
    /**
     * Backs the strip and the adapter. It is only changed in place with clear and addAll and never
     * reassigned, so every holder of this reference sees the current channels.
     */
    private List<ChannelBean> userChannelList = new ArrayList<ChannelBean>();
    private String TAG = NewsFragment.class.getSimpleName();
    private MyNewFragmentAdapter mAdapetr;
    private CustomLoadingView customLoadingView = null;
    private FrameLayout frameLayout_error = null;
    /**
     * Receives the server channel request started in initUserChannel. A failure is replayed as a
     * success carrying the local channels, so both outcomes end in the success branch.
     */
    private MyHttpCallBack<List<ChannelBean>> getAllChannelNamagerCallBack = new MyHttpCallBack<List<ChannelBean>>() {
        @Override
        public void CallBack(HttpState state, List<ChannelBean> list) {

            if (state == HttpState.Success) {
                try {
                    if (list != null && list.size() > 0) {
                        // Keeps the restored page in range, e.g. 5 channels with savedPosition 7
                        // gives page 0.
                        if (savedPosition >= list.size()) {
                            savedPosition = 0;
                        }
                        // The returned list is used only for its size and the range check;
                        // setChangelView() rebuilds from the locally stored channels.
                        setChangelView();

                    } else {
                        // A null or empty list leads, after a 2 s delay, to the no-connection view
                        // when the network is off and to the no-content view otherwise.
                        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    customLoadingView.setNotConnectedshow();
                                }
                            }, 2000);
                        } else {
                            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    customLoadingView.setNoContentShow();
                                }
                            }, 2000);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "Exception:" + e.toString());

                }


            } else {
                // 请求失败时退回到本地频道
                ArrayList<ChannelBean> localChannels = NorvanoChannelManager.getNorvanoChannelManager().getLocalChannel();
                // Copies usable local channels before replaying; a null or empty local list is
                // passed on unchanged and ends in the empty-list branch.
                if (localChannels != null && localChannels.size() > 0) {
                    userChannelList.clear();
                    userChannelList.addAll(localChannels);
                    // Recursive call into the same callback, now with state Success, so it cannot
                    // loop back into this branch.
                    getAllChannelNamagerCallBack.CallBack(HttpState.Success,localChannels);
                } else {
                    getAllChannelNamagerCallBack.CallBack(HttpState.Success,localChannels);
                }

            }

        }
    };
    public ViewPager mViewPager;
    private MyViewPagerNavigation mColumnHorizontalScrollView;
    // 控件初始化
    private ImageView ll_more_columns;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsFragemnt = this;
    }


    public String getTAG() {
        return TAG;
    }

    /**
     * Loads the stored channels and forces a "Video" channel into index 1. For example [Top,
     * Sports] becomes [Top, Video, Sports], and [Top] becomes [Top, Video]. A null or empty stored
     * list leaves userChannelList as it was, and exceptions are only printed. The userId is read
     * only for logging.
     */
    private void initColumnData() {
        try {
            String userId = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
            MyATLog("InitUserDefaultChannel userId" + userId);

            // 获取本地的
            List<ChannelBean> allChannel = NorvanoChannelManager.getNorvanoChannelManager().getLocalChannel();
            if (allChannel != null && allChannel.size() > 0) {
                // The size check comes first so that get(1) runs only when a second entry exists.
                if (allChannel.size() < 2 || !allChannel.get(1).ChannelName.equals("Video")) {
                    allChannel.add(1, ChannelBean.getDefaluChannel("Video"));
                }
                userChannelList.clear();
                userChannelList.addAll(allChannel);

            }
            Tools.debugger(TAG, "main中，获取本地频道size : " + userChannelList.size());

        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    public void MyATLog(String text) {
        Tools.Info(TAG, text);
    }

    // 获取服务器频道数据
    private void initUserChannel() {
        try {
            // The result arrives in getAllChannelNamagerCallBack, which decides between rebuilding
            // the view and showing an overlay state.
            InitUserDefaultChannel.getINstance().channelManagerGetAllChannel(
                    getAllChannelNamagerCallBack);
        } catch (Exception e) {
            e.printStackTrace();

            Tools.debugger(TAG, "Exception:" + e.toString());
        }
    }

    /**
     * A non-empty argument replaces the channel list; null or empty keeps the current one. An
     * empty list starts a server request, while a filled list rebuilds the strip and pages at
     * currentitem.
     */
    public void setChangelView(List<ChannelBean> ClickChannelBeans, int currentitem) {
        try {


            if (ClickChannelBeans != null && ClickChannelBeans.size() > 0) {
                userChannelList.clear();
                userChannelList.addAll(ClickChannelBeans);


            }
            if (userChannelList.size() == 0) {
                // The loading state is set only when the overlay is hidden, so a retry while it
                // already shows a no-content or no-network state leaves that state in place.
                if (frameLayout_error.getVisibility() == View.GONE) {
                    frameLayout_error.setVisibility(View.VISIBLE);
                    customLoadingView.setLoadingShow();
                }
                initUserChannel();

            } else if (userChannelList.size() != 0) {
                updateColumnAndFragments(currentitem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChangelView(List<ChannelBean> ClickChannelBeans) {
        setChangelView(ClickChannelBeans, savedPosition);

    }

    /**
     * Reloads the stored channels and rebuilds at savedPosition. It is used by the initial load
     * and by the server success path.
     */
    public void setChangelView() {

        initColumnData();
        setChangelView(null, savedPosition);
    }

    /**
     * Hides the overlay, gives the strip the channel list and selects currentitem at once. The
     * pager is built or refreshed 50 ms later on the handler.
     */
    private void updateColumnAndFragments(final int currentitem) {
        if (frameLayout_error.getVisibility() == View.VISIBLE) {
            frameLayout_error.setVisibility(View.GONE);
        }


        mColumnHorizontalScrollView.setCount(userChannelList);
        mColumnHorizontalScrollView.setOnItemChangedListener(this);
        if (mColumnHorizontalScrollView != null) {
            mColumnHorizontalScrollView.onPageScrolled(currentitem, 0, 0);

        }

        mColumnHorizontalScrollView.setSelectedColor(currentitem);
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // initFragment first jumps to savedPosition; the two lines after it then force
                // currentitem, so currentitem wins when they differ.
                initFragment();
                mViewPager.setCurrentItem(currentitem, false);
                mColumnHorizontalScrollView.setSelectedColor(currentitem);
            }
        }, 50);
    }

    /**
     * The first call creates the adapter on the activity's support fragment manager, registers
     * pageListener and may show the home help. Later calls only notify the adapter and jump to
     * savedPosition without animation.
     */
    private void initFragment() {
        try {
            if (mAdapetr != null) {
                mAdapetr.notifyDataSetChanged();
                if (savedPosition >= 0) {
                    mViewPager.setCurrentItem(savedPosition, false);
                }
            } else {

                mAdapetr = new MyNewFragmentAdapter(getActivity().getSupportFragmentManager(), userChannelList);

                // ViewPager raises limits below 1 to 1, so one neighbour page on each side is
                // still kept.
                mViewPager.setOffscreenPageLimit(0);
                mViewPager.setAdapter(mAdapetr);

                mViewPager.addOnPageChangeListener(pageListener);
                if (savedPosition >= 0) {
                    mViewPager.setCurrentItem(savedPosition, false);
                }
                showHOmeHelp();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
            //去显示初次加载的那些条目的界面
            mAdapetr = new MyNewFragmentAdapter(getActivity().getSupportFragmentManager(), userChannelList);
            mAdapetr.notifyDataSetChanged();
            mViewPager.setOffscreenPageLimit(0);
            mViewPager.setAdapter(mAdapetr);

            mViewPager.addOnPageChangeListener(pageListener);
            if (savedPosition >= 0) {
                mViewPager.setCurrentItem(savedPosition, false);
            }

        }
    }

    /**
     * Shows the channel-manager hint once. The stored flag is set only when the popup is actually
     * shown. Visibility is checked both when scheduling and after the 100 ms delay, so a hidden
     * fragment leaves the flag false and the hint is tried again later.
     */
    private void showCHannelHelp() {
        // 首次显示帮助
        if (!ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.HAS_CHANNEL_MANGER_SHOW, false)) {
            if (isVisible())
                NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isVisible()) {

                            PopuWindowTools.showFeedHelpAction(ll_more_columns, 0, R.string.Click_to_Choose_Categories, R.style.channel_action_help_popupwindow_animation, null);
                            ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.HAS_CHANNEL_MANGER_SHOW, true);
                        }

                    }

                }, 100);


        }
    }

    /**
     * Same one-time pattern for the home hint. Its dismiss listener chains to showCHannelHelp, so
     * the home hint always comes before the channel hint.
     */
    private void showHOmeHelp() {
        if (!ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.HAS_HOME_PAGE_HELP_SHOW, false)) {

            if (isVisible())
                NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isVisible()) {

                            PopuWindowTools.showHomePage(ll_more_columns, simpleAnimationListener);
                            ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.HAS_HOME_PAGE_HELP_SHOW, true);
                        }
                    }

                }, 100);
        }
    }

    private PopupWindow.OnDismissListener simpleAnimationListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {

            // The channel hint is skipped when SystemUtil.isClickDoubleShort() reports true at
            // dismissal.
            if (!SystemUtil.isClickDoubleShort()) {
                showCHannelHelp();
            }
        }

    };

    /**
     * Called when a strip item is chosen. Choosing the page already shown does nothing; otherwise
     * the position is stored, the channel id is saved under CHANNEL_CLICK_DIRECTION, and the pager
     * jumps without animation.
     */
    @Override
    public void onItemChanged(int position) {
        // position，来标志当前的选中按钮
        // 在这个方法里做点击item的切换等操作
        Tools.debugger("MainonItemChanged", "onItemChanged");
        if (mViewPager.getCurrentItem() != position) {
            if (position >= 0) {
                savedPosition = position;
                String chaennelId = userChannelList.get(position).ChannelId;
                ConfigManager.setStringValue(Constants.CHANNEL_CLICK_DIRECTION, chaennelId);
                if (position > userChannelList.size() - 1) {
                    position = 0;
                    savedPosition = 0;
                }


                mViewPager.setCurrentItem(position, false);


            }
        }


    }

    @Override
    public void Onclick(CustomLoadingView.ClickType type) {
        initUserChannel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private RelativeLayout rootView = null;

    /**
     * Posts the server request 10 ms later rather than running it inside the caller.
     */
    private void setUpdateChannel() {
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initUserChannel();
            }
        }, 10);
    }

    /**
     * The view is inflated once and kept in rootView. Later calls reuse it, so finding views,
     * setting listeners, installing the scroller and the initial load happen once per instance.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView != null) {
            // A view can have only one parent, so a cached view still attached to an old container
            // must be detached before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                //如果不为空，则移除view

                parent.removeView(rootView);
            }
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.home_page_news_layout, null);

            mViewPager = rootView.findViewById(R.id.home_page_news_layout_viewpager2);
            customLoadingView = rootView.findViewById(R.id.my_main_loading2);
            customLoadingView.setOnNoContentAndNoConnectedCLickListerner(this);
            frameLayout_error = rootView.findViewById(R.id.home_page_news_layout_error_framelayout2);
            mColumnHorizontalScrollView = rootView.findViewById(R.id.home_page_news_layout_MyViewPagerNavigation2);
            ll_more_columns=rootView.findViewById(R.id.home_page_news_layout_button_more_columns2);
            ll_more_columns.setOnClickListener(NewsFragment.this);
            ViewPagerScroller scroler = new ViewPagerScroller(AppApplication.getApp(), new DecelerateInterpolator());
            // Sets page transitions to 220 ms with deceleration through the custom scroller.
            scroler.setScrollDuration(220);
            scroler.initViewPagerScroll(mViewPager);


            //数据
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setChangelView();
                }
            }, 50);


        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        newsFragemnt = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reports a screen view named "newsfragment_" plus the channel id, e.g. id 12 gives
     * "newsfragment_12".
     */
    private void sendScreenImageName(String name) {
        Tracker mTracker = AppApplication.getApp().getDefaultTracker();
        Log.i(TAG, "Setting screen name: " + name);
        mTracker.setScreenName("newsfragment_" + name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // OnPageChangeListener
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            MyATLog("onPageScrollStateChanged state = " + state + " ; time = " + SystemUtil.getCurrentSecond());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MyATLog("onPageScrolled position=" + position + "   positionOffset="
                    + positionOffset + "   positionOffsetPixels=" + positionOffsetPixels);
            if (mColumnHorizontalScrollView != null) {
                mColumnHorizontalScrollView.onPageScrolled(position,
                        positionOffset, positionOffsetPixels);
            }

        }

        @Override
        public void onPageSelected(int position) {
            MyATLog("onPageSelected position" + position);
            sendScreenImageName("" + userChannelList.get(position).getChannelId());

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.home_page_news_layout_button_more_columns2:
                // Stores the current page before leaving, so a later rebuild restores it. The
                // channel manager is started on BaseActivity.getActivity() with request code 1.
                savedPosition = mViewPager.getCurrentItem();

                Activity activity = BaseActivity.getActivity();
                Intent intent = new Intent(activity, ChannelMangerActivity.class);
                activity.startActivityForResult(intent, 1);
                activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server for the channel list again after a 10 ms delay.
     */
    public void onChannelChanged() {
        setUpdateChannel();
    }

    /**
     * Sets the page to restore, then waits 1 s before asking the server again. The rebuild that
     * follows lands on this position unless the new list is shorter, in which case it lands on
     * page 0.
     */
    public void onPositionChange(int position) {
        savedPosition = position;
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onChannelChanged();
            }
        }, 1000);
    }

}
