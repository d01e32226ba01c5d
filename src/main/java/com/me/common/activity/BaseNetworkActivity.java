package com.me.common.activity;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import mvp.LoadingDialogView;
import mvp.LoadingRequest;

import app.net.DisposableManager;

import app.ratedialog.LoadingDialogManager;

/**
 * 网络请求的BaseActivity
 */

public abstract class BaseNetworkActivity extends BaseVideoActivity implements LoadingDialogView {


	private DisposableManager mRegisterRequestCallback = new DisposableManager();


	@BindView
	protected Toolbar mToolbar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The toolbar is bound during super.onCreate. When it is missing, finish is requested, but
		// the calls below still run.
		if (null == mToolbar) {
			finish();
		}
		setSupportActionBar(mToolbar);
		initToolbar(mToolbar);
	}

	/**
	 * 由子类来实现,初始化Toolbar参数
	 */
	protected void initToolbar(Toolbar toolbar) {
	}

	@Override
	public void openLoadingDialog(final LoadingRequest request, final Object extra) {
		// The dialog is always shown on the main thread; calls from other threads are posted
		// there.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			LoadingDialogManager.show(this, request, extra, "");
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LoadingDialogManager.show(BaseNetworkActivity.this, request, extra, "");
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
					LoadingDialogManager.dismiss(BaseNetworkActivity.this);
				}
			});
		}
	}
	protected DisposableManager getRegisterRequestCallback() {
		return mRegisterRequestCallback;
	}

	@Override
	protected void onDestroy() {
		// Pending request subscriptions are cleared before the activity is torn down.
		mRegisterRequestCallback.clearAll();
		super.onDestroy();
	}
}
