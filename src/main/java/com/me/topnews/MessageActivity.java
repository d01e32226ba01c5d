package com.me.topnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.MessageNotifyFragment;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.util.SPUtils;

/**
 * Registers itself for notifications while alive and unregisters in onDestroy.
 */
public class MessageActivity extends BaseActivity implements Interfaces.NotificationNotify {

	public static final String MessageIntentType = "MessageIntentType";

	private final String TAG = "MessageActivity";
	
	private int intentType;
	
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_message_layout);
	}

	/**
	 * Only builds the intent, so the caller must start it. onCreate reads the type from these
	 * extras.
	 */
	public static Intent setInstance(Context activity,final int intentType) {
		Intent intent = new Intent(activity, MessageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(MessageIntentType, intentType);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Interfaces.sharedInstance().setNotificationNotify(this);
		// Assumes extras are present, as in intents from setInstance. Opening this screen resets
		// "feeds_news_num" to 0.
		intentType = getIntent().getExtras().getInt(MessageIntentType);
		SPUtils.put(this, "feeds_news_num",
				new Integer(0));
		// The layout, which the current version's follow list shares, holds no message list: the
		// notifications list goes over it.
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageNotifyFragment()).commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageManage.getInstanceManager().setMessageBoxRoot(0, 0);
		Interfaces.sharedInstance().deletNotificationNotify();
	}

	@Override
	public void NotificationNotifys(int messageType, int pushType) {

	}

	@Override
	public void doBack(View view) {
		// opened from a notification: go back to the main screen
		if (intentType == 7) {
			startActivity(new Intent(this, MyMainActivity.class));
			finish();
			overridePendingTransition(
					com.daldavex.norvano.R.anim.end_slide_in,
					com.daldavex.norvano.R.anim.end_slide_out);
			System.gc();
		} else {
			super.doBack(view);
			overridePendingTransition(
					com.daldavex.norvano.R.anim.end_slide_in,
					com.daldavex.norvano.R.anim.end_slide_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Mirrors doBack for type 7, so both back paths must be changed together.
			if (intentType == 7) {
				startActivity(new Intent(this, MyMainActivity.class));
				finish();
				overridePendingTransition(
						com.daldavex.norvano.R.anim.end_slide_in,
						com.daldavex.norvano.R.anim.end_slide_out);
				System.gc();
			} else {
				finish();
				overridePendingTransition(
						com.daldavex.norvano.R.anim.end_slide_in,
						com.daldavex.norvano.R.anim.end_slide_out);
			}
		}
		// Returns false even after handling the back key here.
		return false;
	}

}
