/*
 * Adds EventBus registration, status bar styling, an Rx loading-dialog transformer and
 * notification-aware back handling on top of BaseAty. onCreate registers, styles the bar and reads
 * the IS_FROM_NOTIFY extra before calling super. All of that is therefore in place when BaseAty
 * inflates the layout and runs initViews, initVariables and loadData. onDestroy empties the
 * handler and unregisters before super.
 */
package com.me.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import statusbar.StatusBarStyler;

import com.me.common.util.LoadingDialogUtil;
import com.me.common.view.dialog.fragment.LoadingProgressDialog;
import com.me.mvvm.ui.activity.MainActivity;
import com.trello.rxlifecycle3.android.FragmentEvent;


import stack.ActivityStackUtil;

import io.reactivex.ObservableTransformer;

import app.util.StatusBarHelper;

import tools.MainLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends BaseAty {
    private LoadingProgressDialog loading;

    /**
     * 是否从推送过来的
     */
    protected boolean mIsFromNotification = false;

    /**
     * 显示加载框，请求结束时关闭加载框
     */
    @CheckResult
    @NonNull
    public final <T> ObservableTransformer<T, T> bindToLoading() {
        // The dialog appears as soon as bindToLoading() is called, not when the transformer is
        // subscribed. It is dismissed when the stream completes or errors, and the stream is bound
        // to the dialog's view destruction, or to the activity lifecycle when no dialog came back.
        loading = (LoadingProgressDialog) LoadingDialogUtil.showDefaultLoading(this);
        return upstream -> upstream
                .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(this))
                .compose(loading == null ? this.<T>bindToLifecycle() : loading.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("AppActivity", "onCreate : " + this.getClass().getSimpleName());
        Log.e(TAG, "onCreate: " + System.currentTimeMillis());
        // Registering before super.onCreate lets events posted during initViews or loadData reach
        // this activity. onMainEvent supplies the @Subscribe method that EventBus requires of a
        // registered subscriber.
        EventBus.getDefault().register(this);
        setStatusBar();
        mIsFromNotification = getIntent().getBooleanExtra("IS_FROM_NOTIFY", false);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onMainEvent(String event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public StatusBarHelper getContentView() {
        return mToolBarHelper;
    }

    @Override
    public void onBackPressed() {
        // Only for screens opened from a notification: when checkActivity reports true for
        // MainActivity, the main screen is launched before the default back handling.
        if (mIsFromNotification) {
            if (ActivityStackUtil.checkActivity(mContext, MainActivity.class)) {
                MainLauncher.launch(mContext);
            }
        }
        super.onBackPressed();
    }

    /**
     * 设置状态栏的颜色
     */
    public void setStatusBar(){
        StatusBarStyler.setRootViewFitsSystemWindows(this,true);
        StatusBarStyler.applyStyle(this);
        // Falls back to a semi-transparent black bar color when dark status bar icons cannot be
        // applied.
        if (!StatusBarStyler.setStatusBarDarkTheme(this, true)) {
            StatusBarStyler.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 自定义入参的启动方式
     *
     * @param data 要输入的数据
     * @param des  目标Activity类型
     * @param path 存放数据的 key
     * @param i    进入动画
     * @param ii   退出动画
     * @param flag 请求码
     */
    protected void startActivityForResultWithData(Bundle data, Class<?> des, String path,
                                                  int i, int ii, int flag) {
        // The whole Bundle goes in as one extra under path, so the target reads it with
        // getBundleExtra(path). A null data starts the activity with no extra.
        Intent intent = new Intent(this, des);
        if (data != null) {
            intent.putExtra(path, data);
        }
        startActivityForResult(intent, flag);
        overridePendingTransition(i, ii);
    }
}
