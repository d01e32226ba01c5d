/*
 * Restores a saved music-stream volume and runs an ordered setup on create. onCreate reapplies the
 * volume and calls initWindow. When initArgs accepts the intent, it inflates getContentLayoutId(),
 * styles the status bar, binds views in initWidget, then runs initData and initListener; a
 * rejected intent just finishes. Volume-key releases store the current music volume for the next
 * create. Back presses go first to BaseFragment children.
 */
package com.me.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.me.common.util.NewsViewCache;
import com.me.common.util.SharedPrefs;
import com.me.mvvm.viewmodel.MmkvHelper;
import com.me.topnews.common.fragment.BaseFragment;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import statusbar.StatusBarStyler;

import mvp.LifecycleBindable;

import java.util.List;


import me.norvano.cpframe.ui.ActivityTracker;

public abstract class BaseVideoActivity extends RxAppCompatActivity implements LifecycleBindable {
	// 用于音量调节
	private AudioManager mAudioManager;                             // 音量调节控制器
	private int currentVolume;                                         // 记录当前音量
	private int maxVolume;                                             // 记录最大音量
	private int currentSysVolume;                                            // 记录第一次加载进入应用声音大小

	private Unbinder mUnBinder;

	protected Context mContext;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// 读取保存的音量并应用到媒体音量
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The saved volume is applied to the music stream on every create. When none is saved, the
		// current music-stream volume is used.
		currentSysVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Example: with a saved value of 3 the stream is set to 3 with flags 0, so no volume UI
		// appears.
		currentVolume = SharedPrefs.getIntValue("sp_has_volume_setting",currentSysVolume);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume,0);

		// 在界面未初始化之前调用的初始化窗口
		initWindow();
		// Subclasses return false from initArgs to reject the launch intent, and then nothing is
		// inflated or bound.
		if (initArgs(getIntent())) {
			int layId = getContentLayoutId();
			// Must come before initWidget, because ButterKnife binds against the inflated views.
			setContentView(layId);
			setStatusBar();//设置状态栏颜色
			initWidget();
			initData();
			initListener();
		} else {
			finish();
		}
	}

	protected abstract int getContentLayoutId();

	/**
	 * 初始化相关参数
	 *
	 * @param bundle 参数Bundle
	 * @return 如果参数正确返回True,错误返回False
	 */
	protected boolean initArgs(Intent bundle) {
		return true;
	}

	/**
	 * 初始化窗口
	 */
	protected void initWindow() {

	}

	/**
	 * 初始化控件
	 */
	protected void initWidget() {
		// Subclasses that override initWidget must call super, or @BindView fields such as
		// mToolbar stay null and mUnBinder is never set.
		mUnBinder = ButterKnife.bind(this);
	}

	/**
	 * 初始化数据
	 */
	protected void initData() {

	}

	protected void initListener() {
	}
	// 增加对当前显示 activity 的追踪
	public static Activity getActivity() {
		return ActivityTracker.getInstance().getTopActivity();
	}
	@Override protected void onStart() {
		updateDarkModel();
		super.onStart();
	}

	/**
	 * 设置状态栏颜色
	 */
	public void setStatusBar(){
		StatusBarStyler.setRootViewFitsSystemWindows(this,true);
		StatusBarStyler.setTranslucentStatus(this);
		if (!StatusBarStyler.setStatusBarDarkTheme(this, true)) {
			StatusBarStyler.setStatusBarColor(this, 0x55000000);
		}
	}
	/**
	 * 切换夜间和白天
	 */
	public void updateDarkModel() {
		// 设置日夜间显示
		StatusBarStyler.applyDarkMode(this, MmkvHelper.INSTANCE.decodeBool("dark_model", false));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		//解绑 ButterKnife
		if (mUnBinder != null) {
			// Null when initWidget never ran, for example after initArgs rejected the intent.
			mUnBinder.unbind();
		}
		// 清除所有相关缓存
		NewsViewCache.getInstance().clearViewCache();
	}



	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				// ADJUST_SAME leaves the level as it is and only shows the volume UI and plays a
				// sound. The current level is then read, reapplied and stored under
				// sp_has_volume_setting, which onCreate restores.
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				currentVolume =  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				currentSysVolume = currentVolume;
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume,0);
				SharedPrefs.putIntValue("sp_has_volume_setting",currentVolume);
				return true;

			// Handled exactly like volume up.
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				currentVolume =  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				currentSysVolume = currentVolume;
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentVolume,0);
				SharedPrefs.putIntValue("sp_has_volume_setting",currentVolume);
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 对Fragment进行回退=》判断Fragment为 BaseFragment的实现类
	 */
	@Override
	public void onBackPressed() {
		List<Fragment> strongFragment = null;
		try {
			strongFragment = getSupportFragmentManager().getFragments();
			if (strongFragment != null && strongFragment.size() != 0) {
				// The first BaseFragment whose onBackPressed returns true consumes the press and
				// ends the loop, in the order getFragments() returns.
				for (Fragment fragment : strongFragment) {
					if (fragment instanceof BaseFragment) {
						BaseFragment baseFragment = (BaseFragment) fragment;
						if (baseFragment.onBackPressed()) {
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure while asking fragments is only printed, and the press falls through to the
			// default back handling.
			e.printStackTrace();
		}
		// Counted before super, because super.onBackPressed pops an entry and would change the
		// count.
		boolean popsBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
		super.onBackPressed();
		// The activity finishes after the default back handling unless a back stack entry was popped.
		if (!popsBackStack) {
			finish();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Finishes first, so super's up navigation runs on an activity that is already finishing.
		finish();
		return super.onSupportNavigateUp();
	}
}
