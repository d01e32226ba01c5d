/*
 * Shows and dismisses loading dialogs on the UI thread from any calling thread, and applies the
 * stored dark-mode flag on start. Each resumed screen is reported to AnalyticsTracker by its class
 * simple name. The public DisposableManager is cleared on destroy.
 */
package com.me.common.activity;

import android.os.Looper;

import com.me.mvvm.viewmodel.MmkvHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import analytics.AnalyticsTracker;

import mvp.LoadingDialogView;
import mvp.LifecycleBindable;
import mvp.LoadingRequest;

import app.net.DisposableManager;

import app.ratedialog.LoadingDialogManager;

import statusbar.StatusBarStyler;

public abstract class CpBaseRequestDialogActivity extends RxAppCompatActivity implements LifecycleBindable, LoadingDialogView {

	public DisposableManager mRegisterRequestCallback = new DisposableManager();

	@Override
	protected void onDestroy() {
		// Subclasses add request subscriptions to this public manager, and they are cleared here
		// before super.onDestroy.
		mRegisterRequestCallback.clearAll();
		super.onDestroy();
	}

	@Override protected void onStart() {
		updateDarkModel();
		super.onStart();
	}

	@Override protected void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance().trackPage(getClass().getSimpleName());
	}

	@Override
	public void openLoadingDialog(final LoadingRequest request, final Object extra) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			LoadingDialogManager.show(this, request, extra, "");
		} else {
			// Off the UI thread the call is posted with runOnUiThread, so it returns before the
			// dialog appears.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoadingDialogManager.show(CpBaseRequestDialogActivity.this, request, extra, "");
				}
			});
		}
	}

	@Override
	public void closeLoadingDialog() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			LoadingDialogManager.dismiss(this);
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoadingDialogManager.dismiss(CpBaseRequestDialogActivity.this);
				}
			});
		}
	}


	/**
	 * 切换夜间和白天
	 */
	public void updateDarkModel() {
		// 设置日夜间显示
		StatusBarStyler.applyDarkMode(this, MmkvHelper.INSTANCE.decodeBool("dark_model", false));
	}
}
