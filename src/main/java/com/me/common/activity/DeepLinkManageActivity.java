/*
 * Handles external deep links. A URI in the intent goes to NotificationRouter.handleDeepLink as a
 * string. With no URI, the main screen is launched only if the process is not in the foreground.
 * The activity finishes in both cases, and the layout is set through BaseAty's wrapping
 * setContentView.
 */
package com.me.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.daldavex.norvano.R;
import com.me.common.app.ProcessLifecycleObserver;
import com.me.common.util.NotificationRouter;

import tools.MainLauncher;

//处理外部路由访问
public class DeepLinkManageActivity extends BaseActivity {

    private void launchApp() {
        if (!ProcessLifecycleObserver.INSTANCE.getMForeground()) {
            MainLauncher.launch(this);
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deeplink);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			Log.d(TAG, "deepLink== " + uri.toString());
			NotificationRouter.handleDeepLink(this, null, uri.toString(), "");
		} else {
			launchApp();
		}
		finish();
	}

}
