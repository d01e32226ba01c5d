/*
 * Common base for the app's screens. It tracks the most recently created, started or resumed
 * activity in a static field, and it wires page and install analytics into the lifecycle. It also
 * sets up status bar handling before and after subclasses build their layout in SetContentView. It
 * offers a progress dialog and a popup dialog, which dismissDialog closes together, plus a click
 * listener that funnels clicks into BaseOnClick with debouncing and helpers that start activities
 * with a bundle and a transition animation. Every activity start that reaches
 * startActivityForResult is logged as a caller-to-target event.
 */
package com.me.topnews.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.me.topnews.MyMainActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.MyCommentDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	protected String TAG = "BaseActivity";
	public static Activity rootActivity = null;
	private DialogPlus dialogPlus;
	/**
	 * 控件id,根据需要决定是否要用这个. 0:无控件;
	 */
	protected int controlId = 0;

	/***
	 * 按钮是否可点击
	 * 
	 */
	public static boolean isClick = false;
	/**
	 * Filled in onCreate before any layout is built, so subclasses can already read it inside
	 * SetContentView.
	 */
	protected int statusBarHeight = 0;
	/**
	 * 是否需要设置全屏
	 * 
	 * @return
	 */
	public boolean isFullScreen() {
		return false;
	}
	public boolean getrueEnable(){
		return true;
	}
	private ProgressDialog progressDialog;
	protected Holder holder;
	private GestureDetector mGestureDetector;
	private boolean isEnableGestre = false;

	protected void onCreate(Bundle savedInstanceState) {
		// Also reset in onStart and onResume, so it follows the most recently shown activity;
		// onDestroy clears it if it still points to this activity.
		this.rootActivity = this;

		//turn on andrid tracking
		AppsFlyerLib.setAppsFlyerKey(Constants.AppFlyerId);
		AppsFlyerLib.sendTracking(this);

		super.onCreate(savedInstanceState);
		statusBarHeight = SystemUtil.getStatusBarHeight();
		// The title feature must be requested before any content view is set, which is why this
		// runs ahead of SetContentView.
		if (this.isFullScreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// 需要全屏
		if (this instanceof TopicDetailActivity //话题详情页面/个人中心/首页需要内容区域覆盖状态栏区域
				|| this instanceof NewsDetailActivity
				|| this instanceof PersonHomePager
				|| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this instanceof MyMainActivity)) {

			// The three detail pages on every version, and the main screen from Lollipop on, draw
			// under the status bar. For them the window flags are set before the layout, and
			// setStateDockColor is skipped.
			fullActivity();
			SetContentView();
		} else {
			SetContentView();
			// Every other screen gets a colored status bar after its layout exists.
			setStateDockColor();
		}

		// Constants.ActivityRecording goes up on every creation; the log shows the value from
		// before the increment.
		Tools.Info("ActivityRecording:","ActivityRecording" + Constants.ActivityRecording ++);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Subclasses override onbackClick to change back handling; the event is consumed here
			// and does not reach super.onKeyDown.
			onbackClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onbackClick() {
		doBack(null);
	}

	public void fullActivity() {
		// Nothing happens below KitKat (API 19). On API 19 exactly, the layout extends under a
		// translucent status bar; on API 20 and later, the window is laid out in screen without
		// limits.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
				View decorView = getWindow().getDecorView();
				int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
				decorView.setSystemUiVisibility(option);
				getWindow().addFlags(
						(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
			} else {
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				ViewGroup decorView = (ViewGroup) getWindow()
						.getDecorView();
			}
		}
	}

	public void title_bar_bt_add_click(View view){

	}

	public void setStateDockColor() {
		boolean bFullScreen = isFullScreen();
		// Skipped below KitKat and on activities whose isFullScreen returns true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& !bFullScreen) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
				getWindow().addFlags(
						(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
				// On API 19 and 20 the status bar can only be made translucent. A TextView as tall
				// as the status bar is therefore added to the decor view and painted with
				// getstateColor to tint it, and it is kept in the public textView field.
				textView = new TextView(this);
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						SystemUtil.getStatusBarHeight());
				textView.setBackgroundColor(getstateColor());
				textView.setLayoutParams(lParams);
				ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
				view.addView(textView);
			} else {
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 半透明导航栏
				// From Lollipop on, the color is set directly on the window.
				getWindow().setStatusBarColor(getstateColor());
			}
		}
	}

	public TextView textView;

	/**
	 * Subclasses override this to change the status bar tint applied in setStateDockColor.
	 */
	public int getstateColor() {
		return getResources().getColor(R.color.title_bar_color_green);
	}

	public Activity getMyActivity() {
		return null;
	}

	/**
	 * 不需要设置全屏的view是在这里设置contentview. 全屏的页面是在SetContentView中
	 */
	public void setContentViewWithId(int viewId) {
		View view = View.inflate(this, viewId, null);
		// Worked cases: a TopicDetailActivity on Lollipop or later skips the first block, but the
		// second block sets fitsSystemWindows to true. A MyMainActivity on Lollipop or later gets
		// it from the first block. So both sets of exclusions hold together only below Lollipop.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				&& !(this instanceof TopicDetailActivity)
				&& !(this instanceof PersonHomePager)
				&& !(this instanceof NewsDetailActivity)) {// 这是为了状态栏的设置
			view.setFitsSystemWindows(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& !(this instanceof MyMainActivity)) {
			view.setFitsSystemWindows(true);
		}

		setContentView(view);
	}

	public void setContentViewWithView(View view){
		// Same rules as setContentViewWithId, applied to a view the caller has already built.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				&& !(this instanceof TopicDetailActivity)
				&& !(this instanceof PersonHomePager)
				&& !(this instanceof NewsDetailActivity)) {// 这是为了状态栏的设置
			view.setFitsSystemWindows(true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& !(this instanceof MyMainActivity)) {
			view.setFitsSystemWindows(true);
		}

		setContentView(view);
	}
	/**
	 * 子类可以实现该方法来实现不同的View内容.
	 */

	public void SetContentView() {
	}

	/**
	 * 子类可以通过该方法实现 对控件，布局，或者其他的一些属性的设置。 例如：控件的显示，控件id 的获取 等等.
	 */
	protected void setThisClick() {

	}

	/**
	 * 该方法可以实现对 点击事件的统一处理 减少代码 子类点击事件时:
	 * 
	 * <pre/>
	 *     1，对控件重新 赋值一个 id
	 *     2，指定控件的visibility 状态
	 *     3. 为控件设置 OnClickListener事件
	 * 	   4, 重写此方法。
	 * <b>切记 ：这样子类就不需要在继续设置OnClickListener 事件</b>
	 * </pre>
	 */
	protected void BaseOnClick(View v) {

	}

	/**
	 * Returns whichever BaseActivity last ran onCreate, onStart or onResume, or null once that one
	 * is destroyed; it is not necessarily the screen in front.
	 */
	public static Activity getActivity() {
		return rootActivity;
	}

	@Override
	protected void onStart() {
		super.onStart();
		rootActivity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause pair with the page start and resume in onResume, keyed by the full
		// class name.
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		this.rootActivity = this;
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		int languageId = ConfigManager.getIntValue(this,
				"language_choice_id", 0);
		// The stored language choice is re-applied on every resume.
		SystemUtil.getWithinAppLocale(getApplicationContext(), languageId);

		// Clearing the static flag lets the next click through onBtnClick reach BaseOnClick again.
		isClick = false;
	}

	/**
	 * 返回事件
	 * 
	 * @param view
	 */
	public void doBack(View view) {
		onBackPressed();
		// Set right after onBackPressed so the finishing transition uses the end slide animations.
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if no newer activity has taken the slot.
		if (rootActivity == this) {
			rootActivity = null;
		}
		// Images held in memory are released whenever any screen is destroyed.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.clearMemoryCache();
		System.gc();

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.clearMemoryCache();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.clearMemoryCache();
	}

	@Override
	public void onDetachedFromWindow() {

		super.onDetachedFromWindow();
	}

	public void MyATLog(String strlog) {
		// Subclasses can return null from setLogTag to silence this logging.
		if (setLogTag() != null) {
			Tools.Info(setLogTag(), strlog);
		}
	}

	/**
	 * 设置log tag 请在子类重写这个
	 * 
	 * @return
	 */
	public String setLogTag() {
		return this.getClass().getSimpleName();
	}

	public void showDialog(Context context, int id) {

		// One dialog is built per activity and reused. Back cancels and dismisses it; touches
		// outside do not.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog
					.setOnCancelListener(progressDialogCancerlListner);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(SystemUtil.getString(R.string.loading));
		progressDialog.show();
		// After show, the content is replaced with loading_layout inflated from the application
		// context, so the message set above belongs to the default layout that is replaced.
		View view = View.inflate(AppApplication.getApp(),
				R.layout.loading_layout, null);

		progressDialog.setContentView(view);
	}

	private DialogInterface.OnCancelListener progressDialogCancerlListner = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			progressDialog
					.dismiss();

		}
	};

	public void showPopupDialog(Context context, int contentId,
			OnClickListener listener, boolean bCancelable) {
		View view = View.inflate(context, contentId, null);
		// holder is kept in a protected field so subclasses can look up views inside the popup and
		// in their click listener.
		holder = new ViewHolder(view);
		float margin = getResources().getDimension(
				R.dimen.person_select_picture_margin);
		// Each call builds a new centered popup and replaces the reference. The side margins come
		// from a dimension resource, and the top and bottom margins are 50 pixels.
		dialogPlus = DialogPlus.newDialog(context).setContentHolder(holder)

		.setGravity(android.view.Gravity.CENTER).setCancelable(bCancelable)
				.setMargin((int) margin, 50, (int) margin,

				50).setOnClickListener(listener).create();
		dialogPlus.show();
	}

	public void dismissDialog() {
		// Closes whichever of the two dialogs exist.
		if (dialogPlus != null && dialogPlus.isShowing()) {
			dialogPlus.dismiss();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	/**
	 * 统一处理点击事件
	 * 
	 */
	public class onBtnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
			// lastClick belongs to the activity, so every onBtnClick instance in it shares one
			// window: clicks at 0 ms and 1500 ms pass, and one at 800 ms is dropped. lastClick is
			// updated even when isClick then blocks the call.
			if (System.currentTimeMillis() - lastClick <= 1000) {
				Tools.debugger(TAG,"点击的太快了");
				return;
			}
			lastClick = System.currentTimeMillis();

			// isClick is static. After one call reaches BaseOnClick, further clicks on any
			// BaseActivity are ignored until an onResume clears the flag.
			if (!BaseActivity.isClick) {
				Tools.debugger(TAG,"isClick之后 :"+isClick);
				BaseActivity.isClick = true;
				BaseOnClick(v);
			}

		}

	}
	// 上次点击时间
	long	lastClick;

	/**
	 * 启动单个参数的Activity
	 * 
	 * @param data
	 * @param clas
	 * @param intentdata
	 */
	protected void startActivityWithData(Bundle data, Class<?> clas,
			String intentdata, int animId, int outAnimID) {
		Intent intent = new Intent(this, clas);
		// With null data no extra is added; otherwise the whole bundle goes under the single key
		// intentdata.
		if (data != null) {
			intent.putExtra(intentdata, data);
		}
		startActivity(intent);
		overridePendingTransition(animId, outAnimID);
	}

	/**
	 * 启动单个参数的Activity
	 * 
	 * @param data
	 * @param clas
	 * @param intentdata
	 */
	protected void startActivityForResultWithData(Bundle data, Class<?> clas,
			String intentdata, int animId, int outAnimID, int reqid) {
		Intent intent = new Intent(this, clas);
		if (data != null) {
			intent.putExtra(intentdata, data);
		}
		// This goes through the overridden startActivityForResult below, so the start is logged.
		startActivityForResult(intent, reqid);
		overridePendingTransition(animId, outAnimID);
	}

	/*
	 * 统计
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// Any open comment dialog is hidden before leaving. Plain startActivity calls also reach
		// this method through Activity, so every start is logged.
		MyCommentDialog.HiddenDIalog();
		//统计透传到下一个类名
		try{
			String str=intent.getComponent().getClassName();//com.me.topnews.LoginActivity
			// Keeps the text after the last dot: a MyMainActivity starting
			// com.me.topnews.LoginActivity logs MyMainActivity_To_LoginActivity.
			int index=str.lastIndexOf(".") + 1;
			str = str.substring(index);
			String realStr=getClass().getSimpleName() + "_To_" + str;

			MobclickAgent.onEvent(BaseActivity.this, realStr);
		}catch(Exception e){
			e.printStackTrace();
		}


		super.startActivityForResult(intent, requestCode, options);

	}
}
