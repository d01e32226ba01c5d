/*
 * Shared base for screens that host a YouTube player. onCreate records this screen as
 * BaseActivity.rootActivity, sends AppsFlyer tracking, then calls the SetContentView and
 * setStateDockColor hooks that subclasses override to supply a layout and a status-bar colour.
 * onStart and onResume reassign rootActivity so it follows the screen that was last started or
 * resumed. onResume and onPause bracket Umeng page and session tracking under the class name.
 * Memory callbacks and onDestroy empty the ImageLoader memory cache.
 */
package com.me.topnews.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用Acitivty的基类
 */
public class VideoBaseActivity extends YouTubeBaseActivity {
	protected String TAG = "BaseActivity";
	protected int controlId = 0;
	private ProgressDialog progressDialog;// 进度条
	private boolean isEnableGestre = false;
	protected Holder holder;
	private DialogPlus dialogPlus;
	protected int statusBarHeight;
	/**
	 * Static, so one flag is shared by every instance; onResume sets it back to false each time
	 * any screen resumes.
	 */
	public static boolean isClick = false;
	long lastClick;
	private GestureDetector mGestureDetector;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// rootActivity is set here, in onStart and in onResume, so it points at this screen from
		// creation onward.
		BaseActivity.rootActivity=this;
		// The key is set before sendTracking so that the tracking call goes out under this key.
		AppsFlyerLib.setAppsFlyerKey(Constants.AppFlyerId);
		AppsFlyerLib.sendTracking(this);
		super.onCreate(savedInstanceState);
		// Cached for subclasses; setStateDockColor does not use this field and asks SystemUtil for
		// the height again.
		statusBarHeight = SystemUtil.getStatusBarHeight();
		// Runs after super.onCreate and before setStateDockColor, so on API 19–20 the coloured
		// strip is added to the decor view after the subclass layout is in place.
		SetContentView();
		setStateDockColor();
		// Post-increment, so the logged number is the counter value before this creation; with a
		// count of 4, "ActivityRecording4" is logged and the counter becomes 5.
		Tools.Info("ActivityRecording:","ActivityRecording"+Constants.ActivityRecording++);
	}

	/**
	 * The back key still reaches super.onKeyDown after onbackClick, so the hook cannot cancel the
	 * default back behaviour; it only runs extra work first.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onbackClick();
		}
		return super.onKeyDown(keyCode, event);

	}

	//返回键响应事件
	protected void onbackClick(){
	}


    /**
     * Subclasses return true to skip all status-bar tinting in setStateDockColor.
     */
    public boolean isFullScreen() {
		return false;
	}

	public void title_bar_bt_add_click(View v) {

	}
	/**
	 * Holds the coloured status-bar strip, assigned only on API 19–20; on every other level it
	 * stays null.
	 */
	public TextView textView;
	public void setStateDockColor(){
		// On API 19–20 (KITKAT through KITKAT_WATCH), the status bar is made translucent and a
		// full-width TextView of status-bar height, filled with getstateColor, is added to the
		// decor view behind it. On API 21 and above, the window's status-bar colour is set
		// directly and the navigation bar is made translucent.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isFullScreen()){
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH){
				getWindow().addFlags(  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				textView=new TextView(this);
				LinearLayout.LayoutParams lParams =
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.getStatusBarHeight());
				textView.setBackgroundColor(getstateColor());
				textView.setLayoutParams(lParams);
				ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
				decorView.addView(textView);
			}else{
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				getWindow().setStatusBarColor(getstateColor());
			}
		}
	}

	//获取状态栏颜色
	public int getstateColor(){
		// Both tinting branches read this, so one override changes the colour on every API level
		// handled.
		return getResources().getColor(R.color.title_bar_color_green);
	}

	/**
	 * 根据Id设置Contentview
	 *
	 * @param id
	 */
	@TargetApi(14)
	public void setContentViewWithId(int id) {
		// With a null parent, the root element's layout_ attributes are not turned into
		// LayoutParams, and setContentView then gives the view default full-size params.
		View view = View.inflate(this, id, null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

		}

		setContentView(view);
	}

    /**
     * Empty hook, called once from onCreate; subclasses override it to set their layout, for
     * example through setContentViewWithId.
     */
    public void SetContentView( ) {
	}


	@Override
	protected void onStart() {
		super.onStart();
		BaseActivity.rootActivity=this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same class-name key as onPageStart in onResume, so each page start has a
		// matching end.
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	/**
	 * 点击click_back返回
	 *
	 * @param view
	 */
	public void doBack(View view) {
		onBackPressed();
        // Called after onBackPressed, so the closing transition uses end_slide_in and
        // end_slide_out instead of the default animation.
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ImageLoader.getInstance() is a shared singleton, so this empties the memory cache for
		// the whole app, not just for images shown on this screen.
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Clears the cache at every trim level; level is not checked.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Logs only when setLogTag returns non-null; the default returns the simple class name, so a
	 * subclass can silence logging by returning null.
	 */
	public void MyATLog(String str) {
		if (setLogTag() != null)
			Tools.Info(setLogTag(), str);
	}

	/**
	 * 设置log输出Tag
	 */
	public String setLogTag(){
		return getClass().getSimpleName();
	}

	@Override
	protected void onResume() {
		BaseActivity.rootActivity=this;
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
		// Reads the saved language choice, or 0 when none is stored, and applies it through
		// SystemUtil each time the screen resumes.
		int languageid= ConfigManager.getIntValue(this, "language_choice_id", 0);
		SystemUtil.getWithinAppLocale(getApplicationContext(),languageid);
		isClick = false;
	}




}
