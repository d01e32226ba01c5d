/*
 * A screen that hosts a feeds fragment taken from its own layout and remembers whether it was
 * opened from a notification. newsInstance passes that flag as an intent extra, and onCreate reads
 * it. Both back paths, onbackClick and the title-bar doBack, first let the fragment run its own
 * back step. A notification launch then starts MyMainActivity before finishing; otherwise the
 * screen just finishes, and both cases use a slide-out animation. Activity results are forwarded
 * to the fragment.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.main.FeedsFrament;
import com.me.topnews.util.Tools;

/**
 * 显示动态列表的界面
 * 
 */
public class FeedsActivity extends BaseActivity {
	/**
	 * A request code constant; onActivityResult forwards every request code to the fragment
	 * without testing it.
	 */
	public static final int ActivityDetailRequest = 13;

	/**
	 * Stays null if the fragment lookup in onCreate finds nothing, so every use below checks it
	 * first.
	 */
	private FeedsFrament feedsFrament = null;

	/**
	 * 是否是点击通知进入的
	 */
	private boolean isFromNotionfication = false;

	public static void newsInstance(final Activity activity) {
		newsInstance(activity, false);
	}

	/**
	 * The extra key must match the one read in onCreate. The transition set right after
	 * startActivity applies to this launch.
	 */
	public static void newsInstance(final Activity activity,
			boolean isFromNotionficationCenter) {
		Intent intent = new Intent(activity, FeedsActivity.class).putExtra(
				"isFromAndroidNotificationCenter", isFromNotionficationCenter);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// When the extra is absent, the hasExtra check leaves isFromNotionfication at false.
		if (intent != null
				&& intent.hasExtra("isFromAndroidNotificationCenter")) {
			isFromNotionfication = intent.getBooleanExtra(
					"isFromAndroidNotificationCenter", false);
		}
		// The lookup only finds the fragment if the layout is already in place when super.onCreate
		// returns; otherwise every forwarding call below is skipped.
		feedsFrament = (FeedsFrament) getSupportFragmentManager()
				.findFragmentById(R.id.friends_activity_layout_frament);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onbackClick() {
		// After a notification launch this screen starts MyMainActivity before finishing, so
		// leaving the feeds lands on the main screen rather than on whatever was below.
		if (isFromNotionfication) {
			if (feedsFrament != null) {
				feedsFrament.onbackClick();
			}
			startActivity(new Intent(this, MyMainActivity.class));
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			System.gc();
		} else {
			if (feedsFrament != null) {
				feedsFrament.onbackClick();
			}
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
	}

	@Override
	public void doBack(View view) {
		if (isFromNotionfication) {
			if (feedsFrament != null) {
				feedsFrament.onbackClick();
			}
			startActivity(new Intent(this, MyMainActivity.class));
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			System.gc();
		} else {
			if (feedsFrament != null) {
				feedsFrament.onbackClick();
			}
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			// The base doBack runs only in this branch, after finish and the exit animation have
			// been requested.
			super.doBack(view);
		}
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.friends_activity_layout);
		this.findViewById(R.id.friends_activity_layout_container_title_bar_details)
				.setBackgroundColor(Color.parseColor("#F4F4F4"));
		TextView tv_title = (TextView) this
				.findViewById(android.support.design.R.id.title);
		tv_title.setText(R.string.feeds);

		TextView tv_backTextView = this.findViewById(R.id.back);
		// setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
		// its minimum size before it is attached.
		Drawable drawable = getResources().getDrawable(R.drawable.btn_back_green);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawable, null, null, null);
		tv_title.setTextColor(Color.parseColor("#232323"));
		((Button) findViewById(R.id.title_bar_bt_add_click))
				.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The fragment is never told about results on its own here, so this forwarding is its only
		// source of them.
		if (feedsFrament != null) {
			feedsFrament.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void MyLog(String msg) {
		Tools.Info(this.getClass().getSimpleName(), msg);
	}

	/*
	 * 监听"返回"button的点击
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
