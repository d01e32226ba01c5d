/*
 * Shows one YouTube player view full screen in landscape by moving it out of a list row holder and
 * back again. newInstance must run first. It moves the view from VideoJVDViewHold's static field
 * into this class's static field, then starts the activity, and SetContentView detaches the view
 * from its old parent and makes it the whole content. The back key or the player's own full-screen
 * listener hands the view back with RESULT_OK, while onPause or ended() releases it and finishes
 * with RESULT_CANCELED. Each exit nulls the static field, so an onPause that follows another exit
 * returns early.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.base.BaseActivity;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerWebView;

public class YouTubeWebFullScreenActivity extends BaseActivity {

	public YouTubeWebFullScreenActivity() {
	}

	/**
	 * Request code for startActivityForResult, so the starting activity can tell this result from
	 * others.
	 */
	public static final int MAINACTIVITY_FULL_SCREENPLAY = 1256;
	private static YouTubePlayerWebView youTubePlayerWebView;

	/**
	 * Points at the live instance from onCreate until onPause, and is null otherwise.
	 */
	public static YouTubeWebFullScreenActivity fullScreenActivity = null;

	public static void newInstance() {

		Activity activity = getActivity();
		// take over the player view from the list holder
		youTubePlayerWebView = VideoJVDViewHold.youTubePlayerWebView;
		VideoJVDViewHold.youTubePlayerWebView = null;
		activity.startActivityForResult(new Intent(activity, YouTubeWebFullScreenActivity.class), MAINACTIVITY_FULL_SCREENPLAY);
		// Passing 0, 0 turns off the open animation, so the player seems to switch to full screen
		// in place.
		activity.overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fullScreenActivity = this;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		View mDecorView = getWindow().getDecorView();
		mDecorView.setSystemUiVisibility(View.INVISIBLE);
		// IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again on
		// their own.
		mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

		// Relies on newInstance having filled the static view; if the activity is started any
		// other way, the field is null here.
		youTubePlayerWebView.playVideo();
		if(textView!=null){
			textView.setVisibility(View.GONE);
		}
	}

	@Override
	public void SetContentView() {
		// A view can have only one parent, so it must leave the list row before setContentView
		// adds it here; otherwise the add throws IllegalStateException.
		ViewGroup vg = (ViewGroup) youTubePlayerWebView.getParent();
		if (vg != null) {
			vg.removeView(youTubePlayerWebView);
		}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        }

		youTubePlayerWebView.isFullScreen = true;
		youTubePlayerWebView.setContext(this);

		// The player's own full-screen control closes this screen the same way the back key does.
		youTubePlayerWebView.setonFullActivityListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CloseActivity();
			}
		});

		setContentView(youTubePlayerWebView);

	}


	/**
	 * Hands the player back to the list holder and closes the activity.
	 */
	private void CloseActivity() {

		ViewGroup vg = (ViewGroup) youTubePlayerWebView.getParent();
		if (vg != null) {
			vg.removeView(youTubePlayerWebView);
		}
		// The view goes back into the holder's static field for the list row to reattach. Nulling
		// this copy makes the onPause that follows finish() return early instead of releasing it.
		VideoJVDViewHold.youTubePlayerWebView = youTubePlayerWebView;
		youTubePlayerWebView = null;

		setResult(RESULT_OK);
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		fullScreenActivity = null;
		// The view is still held here only when the screen is left without CloseActivity or
		// ended(). It is then released, not returned, and the caller gets RESULT_CANCELED.
		if (youTubePlayerWebView != null) {
			youTubePlayerWebView.release();
		} else {
			return;
		}
		youTubePlayerWebView = null;

		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(0, 0);
	}

	// back key closes the full screen player
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CloseActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Adds LOW_PROFILE and LAYOUT_STABLE to the flags that onCreate sets.
	 */
	public void hiddenStatueBar() {
		View decorView = getWindow().getDecorView();
		hideSystemUI(decorView);
	}

	// hide system UI to go to full screen
	private void hideSystemUI(View mDecorView) {
		mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
				| // hide status bar
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}
	
	public void ended() {
		// Unlike CloseActivity, this releases the player instead of returning it to the holder. It
		// needs the static view to be non-null.
		ViewGroup vg = (ViewGroup) youTubePlayerWebView.getParent();
		if (vg != null) {
			vg.removeView(youTubePlayerWebView);
		}
		youTubePlayerWebView.release();
		youTubePlayerWebView = null;

		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(0, 0);
	}
}
