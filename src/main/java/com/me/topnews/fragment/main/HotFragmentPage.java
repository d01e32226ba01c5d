/*
 * Hosts the hot-news ViewPager and lets the main activity drive it. onCreate publishes the
 * instance in the static hotFragmentPage. onCreateView inflates the layout once and schedules
 * initRealView, which attaches HotFragmentAdapter and the activity's page-change listener.
 * setCurrentPage and the listener returned by getHomePageTitleBarListener switch pages after
 * checking that the pager exists.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.MyMainActivity;
import com.me.topnews.adapter.HotFragmentAdapter;
import com.me.topnews.view.HomePagScroll;



public class HotFragmentPage extends Fragment {
    /**
     * Points at the most recently created instance; set in onCreate.
     */
    public static HotFragmentPage   hotFragmentPage               = null;

    private HomePagScroll   viewPager                = null;
    private RelativeLayout  rootView                 = null;
    private HotFragmentAdapter    hotFragmentAdapter          = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotFragmentPage = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reuse pattern: the first inflated root is kept and detached from any previous
        // parent before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.hot_fragment_page_layout, null);
            viewPager = rootView.findViewById(R.id.hot_fragment_page_layout_viewpage);
            // Pager setup runs 10 ms later on the root view's queue, so viewPager has no adapter
            // when onCreateView returns.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initRealView();
                }
            }, 10);
        }
        return rootView;
    }

    private void initRealView() {
        // The adapter is created once, from the main activity's fragment manager reached through
        // its static field, and reused on later calls.
        if(hotFragmentAdapter == null) {
            hotFragmentAdapter = new HotFragmentAdapter(MyMainActivity.mainActivity.getSupportFragmentManager());
        }

        viewPager.setAdapter(hotFragmentAdapter);
        // The activity is cast and queried only while the fragment is attached, since the delayed
        // runnable may fire after detachment.
        if(isAdded()) {
            MyMainActivity activity = (MyMainActivity) getActivity();
            ViewPager.OnPageChangeListener oPageChangeListener = activity.getPageChangeListeners();
            if(oPageChangeListener != null) {
                viewPager.addOnPageChangeListener(oPageChangeListener);
            }
        }
    }

    public void setCurrentPage(int item) {
        // viewPager is null until onCreateView has run, so earlier calls are ignored.
        if(viewPager != null) {
            viewPager.setCurrentItem(item, true);
        }
    }


    private MyMainActivity.HomePageTitleBarListener homePageTitleBarListener = new MyMainActivity.HomePageTitleBarListener() {
        @Override
        public String getLeftName() {
            return null;
        }

        @Override
        public String getRightName() {
            return null;
        }

        @Override
        public void backClick(int ioc) {
            if (viewPager != null) {
                // For every target page except index 2, the normal news fragment's root is hidden
                // before switching; e.g. ioc 0 hides it and scrolls to page 0, while ioc 2 only
                // scrolls.
                if(ioc != 2) {
                    if(HotFragmentAdapter.normalNewsFragment != null) {
                        HotFragmentAdapter.normalNewsFragment.setRootViewVisible(View.INVISIBLE);
                    }
                }

                viewPager.setCurrentItem(ioc, true);
            }
        }

        @Override
        public void onSelection(boolean isSelection) {
            if(viewPager != null) {
                viewPager.setEnableScroll(isSelection);
            }
        }

        @Override
        public void setHomePageTitleBarVisible(int visible) {
        }
    };

    public MyMainActivity.HomePageTitleBarListener getHomePageTitleBarListener() {
        return homePageTitleBarListener;
    }
}
