/*
 * Builds the root layout and optional toolbar through StatusBarHelper, binds ButterKnife views,
 * keeps the fragment registered on the default EventBus from onCreate to onDestroy, and turns
 * hide/show changes, resume/pause and pager visibility hints into onFragmentPageStart and
 * onFragmentPageStop. onActivityCreated runs onInitShot once per instance and initData every time.
 * Resume and pause drive the page only until setUserVisibleHint is first called; onHiddenChanged
 * works on either path.
 */
package com.me.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import com.daldavex.norvano.R;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;

import analytics.AnalyticsTracker;

import app.event.ResultEvent;

import app.util.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 1.fragment懒加载(1.通过hidden来判定当前界面的显示逻辑 2.通过vp的 setUserVisibleHint 来判定界面的显示逻辑 )
 * 2.封装rootview布局
 * 3.layout统一处理
 * 4.统一处理页面统计跟踪
 **/

public abstract class BaseFragment extends RxFragment {

    protected String TAG = getClass().getSimpleName();
    /**
     * Kept across view re-creation, so onInitShot runs once per instance while initData runs on
     * every onActivityCreated.
     */
    private boolean isCreated = false;
    private boolean hasVisibled = false;
    /**
     * Set on the first setUserVisibleHint call and never reset, which permanently switches off the
     * onResume and onPause paths.
     */
    private boolean isVP = false;

    /**
     * ------------------标题设置---------------------------
     */
    protected StatusBarHelper toolBarHelper;
    protected FrameLayout rootView;
    protected Toolbar toolbar;
    protected TextView mTitle;
    protected Button leftbtn; //左边按钮
    protected ImageView leftimgbtn; //左边图片按钮
    protected Button rightbtn; //右边按钮
    protected ImageView rightimgbtn; //右边图片按钮
    private Unbinder unBinder;


    /**
     * ------------------handle---------------------------
     */
    protected Handler mHandler;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isCreated) {
            // 初始化 View 的一些状况
            onInitShot();
        }
        isCreated = true;
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new main-looper Handler is created on each attach; onDestroy removes its pending work
        // using a null token, which removes every callback and message.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate; onDestroy calls EventBus.getDefault().unregister(this) on the same object.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        // unBinder is still null if onCreateView never ran, hence the check.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(ResultEvent event) {
    }

    @Subscribe
    public void onMainEvent(String mainEvent) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toolBarHelper = new StatusBarHelper(getActivity(), getLayoutId(), hasTitle(), setTitleLayoutResId());
        rootView = toolBarHelper.getContainer();
        toolbar = toolBarHelper.getToolbar();
        // The standard title and button views are looked up only when hasTitle() is true and the
        // default title layout is used (id 0); with a custom layout id these fields stay
        // unassigned and the subclass must find its own views.
        if (toolbar != null && hasTitle() && setTitleLayoutResId() == 0) {
            mTitle = toolbar.findViewById(R.id.title);
            leftbtn = toolbar.findViewById(R.id.btn_left);
            leftimgbtn = toolbar.findViewById(R.id.img_left);
            rightbtn = toolbar.findViewById(R.id.btn_right);
            rightimgbtn = toolbar.findViewById(R.id.img_right);
        }
        // Binding happens before initView, so annotated fields are ready when the subclass sets up
        // its views.
        unBinder = ButterKnife.bind(this, rootView);
        initView(rootView, toolbar, toolBarHelper.getContentView());
        return rootView;
    }

    protected boolean hasTitle() {
        return false;
    }


    protected abstract int getLayoutId();

    protected abstract void initView(FrameLayout rootView, Toolbar toolbar, View mainContent);

    protected void initData(Bundle savedInstanceState) {
    }

    protected int setTitleLayoutResId() {
        return 0;
    }

    /**
     * 第一次显示
     */
    protected void onInitShot() {
    }

    /**
     * notFistVisible is never reset, so onFirstInitShot fires on the first page start of the
     * instance, even across view re-creation.
     */
    protected void onFragmentPageStart() {
        if (!notFistVisible) {
            notFistVisible = true;
            onFirstInitShot();
        }

    }

    protected void onFragmentPageStop() {

    }

    /**
     * 第一次前台onfragment第一次显示
     */
    public void onFirstInitShot() {

    }

    /**
     * Starts true, so a first onHiddenChanged(false) counts as a change and starts the page, while
     * a first onHiddenChanged(true) or any repeat of the current value is ignored.
     */
    private boolean isHidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isHidden != hidden) {
            if (!hidden) {
                onFragmentPageStart();
            } else {
                onFragmentPageStop();
            }
            isHidden = hidden;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isVP) {
            onFragmentPageStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isVP) {
            onFragmentPageStart();
            AnalyticsTracker.getInstance().trackPage(TAG);
        }
    }

    public boolean notFistVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVP = true;
        // A false hint stops the page only if a true hint started it; for example, a pager marking
        // an off-screen page invisible before it was ever shown causes no stop. Every true hint
        // starts and tracks again.
        if (!isVisibleToUser && hasVisibled) {
            onFragmentPageStop();
            hasVisibled = false;
        }
        if (isVisibleToUser) {
            onFragmentPageStart();
            hasVisibled = true;
            AnalyticsTracker.getInstance().trackPage(TAG);
        }
    }
}
