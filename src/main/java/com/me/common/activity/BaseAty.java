/*
 * Builds each screen through StatusBarHelper and runs a fixed startup sequence. onCreate picks a
 * main-thread handler and inflates getLayoutResId() inside the helper's container, with a toolbar
 * when hasTitle() is true. It then calls initViews, initVariables and loadData in that order.
 * onStart applies the stored dark-mode flag, and onResume reports the page to AnalyticsTracker
 * under TAG.
 */
package com.me.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.daldavex.norvano.R;

import com.me.mvvm.viewmodel.MmkvHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import analytics.AnalyticsTracker;

import app.util.StatusBarHelper;

import statusbar.StatusBarStyler;

import me.norvano.cpframe.ui.ActivityTracker;

public abstract class BaseAty extends RxAppCompatActivity implements View.OnClickListener {
	/**
	 * Holds the runtime subclass's simple name, which is also used as the analytics page name.
	 */
	protected String TAG = getClass().getSimpleName();

	protected Handler mHandler;

	// -------------------布局相关-----------------------

	protected StatusBarHelper mToolBarHelper; //布局辅助类

	protected Button btn_left;
	protected Button btn_right;
	protected TextView mTitle;
	protected ImageView img_left;
	protected ImageView img_right;
	/**
	 * Assigned in attachBaseContext, so it is already non-null when onCreate runs.
	 */
	protected BaseAty mContext;


	// 增加对当前显示 activity 的追踪
	public static Activity getActivity() {
		return ActivityTracker.getInstance().getTopActivity();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		mContext = this;
	}

	protected abstract void initViews(Bundle savedInstanceState);

	protected abstract void initVariables();

	protected abstract void loadData();



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Uses the decor view's handler when there is one, else a new main-looper handler, so
		// callbacks run on the main thread either way.
		mHandler = getWindow().getDecorView().getHandler();
		if (null == mHandler) {
			mHandler = new Handler(Looper.getMainLooper());
		}
		int layoutResId = getLayoutResId();
		// A layout id of 0, the default, skips inflation so a subclass can set its content itself.
		if (layoutResId != 0) {
			setContentView(layoutResId, hasTitle());
		}
		initViews(savedInstanceState);
		initVariables();
		loadData();


	}

	protected int titleResId(){
		return 0;
	}

	@Override
	protected void onResume() {
		mContext = this;
		super.onResume();
		AnalyticsTracker.getInstance().trackPage(TAG);
	}

	@Override protected void onStart() {
		updateDarkModel();
		super.onStart();
	}

	protected boolean hasTitle() {
		return false;
	}

	/**
	 * 获取 xml
	 */
	protected int getLayoutResId() {
		return 0;
	}

	private void setContentView(int layoutResID, boolean hasTitle) {
		if (layoutResID == 0) {
			return;
		}
		if (mToolBarHelper != null) {
			mToolBarHelper = null;
		}
		int titleId = titleResId();
		mToolBarHelper = new StatusBarHelper(mContext, layoutResID, hasTitle, titleId);
		// Toolbar views are looked up and wired only when a title is wanted and titleResId() is 0.
		// Otherwise mTitle, btn_left, btn_right, img_left and img_right stay null, and setTitle,
		// setLeft, setRight and setImgRight must not be called.
		if (hasTitle&&titleId==0) {
			Toolbar toolbar = mToolBarHelper.getToolbar();
			mTitle = toolbar.findViewById(R.id.title);
			btn_left = toolbar.findViewById(R.id.btn_left);
			btn_right = toolbar.findViewById(R.id.btn_right);
			img_left = toolbar.findViewById(R.id.img_left);
			img_right = toolbar.findViewById(R.id.img_right);
			img_left.setOnClickListener(this);
			btn_left.setOnClickListener(this);
			setSupportActionBar(toolbar);
			toolbar.setContentInsetsRelative(0, 0);
		}
		// The helper's container, not the raw layout, becomes the window content.
		super.setContentView(mToolBarHelper.getContainer());
		mToolBarHelper.setStatusBarPlaceholder(true,0);
	}

	@Override
	public void setTitle(int titleId) {
		mTitle.setText(titleId);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	protected void clearToolBarForFragment() {
		mToolBarHelper.getContentView().setPadding(0, 0, 0, 0);
	}

	public void setTitleBackgroundColor(@ColorInt int color) {
		mToolBarHelper.setAppBarColor(false, color);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(layoutResID, hasTitle());
	}

	public View setLeft(@StringRes final int resId) {
		btn_left.setText(resId);
		img_left.setVisibility(View.GONE);
		return btn_left;
	}

	public View setRight(@StringRes final int resId) {
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setText(resId);
		img_right.setVisibility(View.GONE);
		return btn_right;
	}

	// 右边图标设置
	public void setImgRight(@DrawableRes int resId) {
		btn_right.setVisibility(View.GONE);
		img_right.setVisibility(View.VISIBLE);
		img_right.setImageResource(resId);
	}

	public void updateDarkModel() {
		// 设置日夜间显示
		StatusBarStyler.applyDarkMode(this, MmkvHelper.INSTANCE.decodeBool("dark_model", false));
	}

	/**
	 * Only img_left and btn_left get this listener here, and both lead to onBackPressed.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_left:
				onBackPressed();
				break;
			case R.id.btn_left:
				onBackPressed();
				break;
		}
	}
}
