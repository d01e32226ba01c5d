/*
 * Polls a push-news endpoint: on creation and on each start request it makes sure one Timer
 * exists, and a chain of one-shot 10-second tasks calls PushService over and over. PushService
 * reads the "push_key" setting (default true) and, when set, queues this Runnable on the shared
 * ThreadPool; run posts the language and two push ids to the server and only logs the response.
 * The static helpers look for a class name among running services and stop that service if it is
 * found.
 */
package com.me.topnews.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class MyNewsPushService extends Service implements Runnable {
	private String TAG = MyNewsPushService.class.getSimpleName();
	private static final int MAX_LIST_SRV = 50;
	/**
	 * Last read value of the "push_key" setting, refreshed on every PushService call.
	 */
	private boolean isPush;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startService();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		startService();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startService();
		// super.onStartCommand calls onStart, which calls startService again; the timer null check
		// keeps this to one timer.
		return super.onStartCommand(intent, flags, startId);
	}

	public void startService() {
		Tools.debugger(TAG,"PushService success:");
		// Only the first caller creates the timer and starts the chain; later calls just log.
		if (timer == null) {
			timer = new Timer();
			scheduleNext();
		}
	}

	/**
	 * Shares the this lock with onDestroy, so once the timer is cancelled and nulled the chain
	 * ends instead of scheduling on a cancelled timer.
	 */
	private synchronized void scheduleNext() {
		if (timer == null) {
			return;
		}
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				PushService();
			}
		}, 10000);// 10秒
	}

	@Override
	public void onDestroy() {
		synchronized (this) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
		super.onDestroy();
	}

	public void PushService() {
		isPush = ConfigManager
				.getBooleanValue(this, "push_key", true);
		Tools.debugger(TAG,"PUSH_KEY:"+isPush);
		if (isPush) {
			ThreadPool.getThreadPool().addTask(this);
		}
		// Rescheduled whether or not push is on, so turning the setting back on takes effect
		// within 10 seconds.
		scheduleNext();
	}

	int intValue;

	@Override
	public void run() {
		String pushId1 = "10237", pushId2 = "10237";
		RequestParams params = new RequestParams();
		params.put("lang", Common.getLanguage(getApplicationContext()));
		params.put("pushId1", pushId1);
		params.put("pushId2", pushId2);
		AsyncHttpClient client = AsnycUtils.getClient();
		// The request is asynchronous; its result goes to handler, which only logs success or
		// failure.
		client.post(getApplicationContext(), "https://news.example/Misc/pushnews", AsnycUtils.getHeaders(getApplicationContext()), params, null, handler);
	}

	private Timer timer;
	private JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			Tools.debugger(TAG,"PushService onSuccess:"+response.toString());
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			Tools.debugger(TAG,"PushService onFailure:");
		}

	};

	/**
	 * 判断服务是否已启动
	 * 
	 * @param ctx
	 * @param serviceClass
	 * @return
	 */
	public static boolean isServiceRunning(Context ctx, String serviceClass) {
		// Compares the full class name against at most MAX_LIST_SRV running services; returns
		// false when none matches.
		ActivityManager manager = (ActivityManager) ctx
				.getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningServiceInfo> list = manager
				.getRunningServices(MAX_LIST_SRV);

		for (int i = 0; i < list.size(); i++) {
			if (serviceClass.equals(list.get(i).service.getClassName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 如果服务已启动则关闭
	 * 
	 * @param ctx
	 * @param serviceClassName
	 *            服务全限定名
	 * @param serviceClass
	 *            服务类型
	 */
	public static void stopService(Context ctx, String serviceClassName,
			Class serviceClass) {
		// Stops the service only when it was found running, so no stop request is sent otherwise.
		if (isServiceRunning(ctx, serviceClassName)) {
			ctx.stopService(new Intent(ctx, serviceClass));
		}
	}
}
