/*
 * Receives GCM push bundles and routes them by their keys. A bundle whose collapse_key is the test
 * key is only logged. A bundle with a message from a /topics/ sender goes to onMQttMessageReceive,
 * which can post a news notification through notification(). A bundle with extras, alert and
 * collapse_key is rebuilt into a JSON Message string and handed to MQTTPushReceive. Notification
 * ids come from the static NOTIID counter, which getNotiId wraps into 10 to 12.
 */
package com.me.topnews.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.daldavex.norvano.R;
import com.google.android.gms.gcm.GcmListenerService;
import com.me.topnews.MyMainActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.service.MQTTPushReceive;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import org.json.JSONObject;

public class MyGcmListenerService extends GcmListenerService {

	private static final String TAG = "MyGcmListenerService";
	/**
	 * Known extras.type codes; onMQttMessageReceive acts only on TYPENEWS (1), so payloads of any
	 * other type are parsed and then dropped.
	 */
	private static int TYPEUEL=0;
	private static int TYPENEWS=1;
	private static int TYPEQIUTE=2;
	private static int TYPEPERSONHOMEPAGE=3;
	private  static int TYPEHUMOR=4;
	private  static int TYPEGALLERY=5;
	private static int TYPETOPIC=6;
	/**
	 * Called when message is received.
	 *
	 * @param from SenderID of the sender.
	 * @param data Data bundle containing message data as key/value pairs.
	 *             For Set of keys use data.keySet().
	 */
	@Override
	public void onMessageReceived(String from, Bundle data) {

		// All routing sits in one try, so a malformed bundle, or a null from reaching startsWith,
		// is logged instead of escaping the service callback.
		try {
			MyLog("from== " + from + "boundle: " + data.toString() + " ");

			// This check runs first, so a bundle with collapse_key "NorvanoNews-Test" is only
			// logged, even if it also carries message or extras and alert.
			if (data.containsKey("collapse_key") && "NorvanoNews-Test".equals(data.getString("collapse_key")))//测试推送
			{
				MyLog( "this is norvano test");
			}
			//来自mqtt的推送
			else if (data.containsKey("message")) {
				String message = data.getString("message");
				Log.d(TAG, "From: " + from);
				Log.d(TAG, "Message: " + message);

				// Forwarding needs a non-empty message and a topic sender such as /topics/X; a
				// direct message carrying the same key is only logged above.
				if (!TextUtils.isEmpty(message)
						&& from.startsWith("/topics/")
						// Specify the topic by the pattern
						&& !TextUtils.isEmpty(message)) {
						onMQttMessageReceive(message);
				}
			}
			//带 extras/alert/collapse_key 的服务器推送
			else if (data.containsKey("extras") && data.containsKey("alert") && data.containsKey("collapse_key"))
			{
				String extras = data.getString("extras");
				String alert = data.getString("alert");
				String topic = data.getString("collapse_key");
				// badge falls back to "0" when the key is absent; its text becomes the num value
				// without quotes.
				String badge = "0";
				if (data.containsKey("badge"))
					badge = data.getString("badge");
				if (!TextUtils.isEmpty(extras) && !TextUtils.isEmpty(alert)) {

					Intent intent = new Intent();
					// alert is added to the bundle as notification, and putExtras copies the whole
					// bundle, so the receiver sees the original keys plus notification and
					// Message.
					data.putString("notification",alert);
					// Only alert is escaped by quote; extras, badge and topic go in as given.
					// Example: alert Hi, extras {"type":1,"id":7} and badge 3 give
					// {"notification":"Hi","extras":{"type":1,"id":7},"num":3,"topic":...}.
					String  Message="{\"notification\":" + JSONObject.quote(alert) + ",\"extras\":"+extras+",\"num\":"+badge+",\"topic\":"+topic+"}";
					data.putString("Message",Message);
					MyLog("onMessageReceived  Message="+Message);
					intent.putExtras(data);
					MQTTPushReceive.getInstance().onReceive(getApplicationContext(),intent);
				} else {
					MyLog("find extras or alert value is null return ,");
				}
			} else {
				MyLog("from gcm but key{ extras or alert or collapse_key }is empty return , do nothing");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MyLog(e.toString());
		}
		
		
	}

	/**
	 * Create and show a simple notification containing the received GCM message.
	 *
	 * @param message GCM message received.
	 */
	private void sendNotification(String message) {
		Intent intent = new Intent(this, MyMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
				PendingIntent.FLAG_ONE_SHOT);

		Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.capingnews_icon)
				.setContentTitle("GCM Message")
				.setContentText(message)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id 0 means each call replaces the notification this method posted before.
		notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
	}
	public void onMQttMessageReceive(String message)
	{
		MyLog("MQTTPushReceive  receive");

		try {
			// push_key defaults to true, so news notifications show until that setting is saved as
			// false.
			boolean mqtpushkey = ConfigManager.getBooleanValue(AppApplication.getApp(), "push_key", true);
			ConfigManager.getIntValue("MQTT_PUSH_KEY");
			if (mqtpushkey) {
				try
				{
					// Example: {"notification":"Hi","extras":{"type":1,"id":7}} calls
					// notification("Hi", 7). Type 2, id 0 or an empty notification posts nothing,
					// and a missing key throws JSONException, which the inner catch logs.
					JSONObject jsonObject = new JSONObject(message);
					String notification = jsonObject.getString("notification");
					int type= jsonObject.getJSONObject("extras").getInt("type");
					if(type==TYPENEWS)
					{
						int newsId= jsonObject.getJSONObject("extras").getInt("id");
                        if(!TextUtils.isEmpty(notification)&&(newsId!=0))
						{
							notification(notification,newsId);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					MyLog(e.toString());
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MyLog(e.toString());
		}
	}

	public void MyLog(String message)
	{
		Tools.Info(getClass().getSimpleName(), message);
	}

	private static int NOTIID=10;
	private void notification(String notification,int id ){
		try{
			NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(AppApplication.getApp())
					.setSmallIcon(R.drawable.ic_stat_notification)
					.setContentTitle(SystemUtil.getString(R.string.app_name))
					.setTicker(SystemUtil.getString(R.string.app_name) + "\n" + notification)
					.setContentText(notification);

			Intent resultIntent=new Intent(AppApplication.getApp(), NewsDetailActivity.class);
			resultIntent.putExtra("NewsId",id);
			resultIntent.putExtra("isFromMain",false);


			TaskStackBuilder stackBuilder=TaskStackBuilder.create(AppApplication.getApp());
			// Builds the back stack from the manifest parent chain of MyMainActivity, then puts
			// NewsDetailActivity on top.
			stackBuilder.addParentStack(MyMainActivity.class);
			stackBuilder.addNextIntent(resultIntent);
			SystemUtil.getCurrentSecond();
			// The request code equals the notification id, so each of the three slots keeps its
			// own PendingIntent; FLAG_UPDATE_CURRENT overwrites the NewsId extra when a slot is
			// reused.
			PendingIntent resultPendintIntent=stackBuilder.getPendingIntent(getNotiId(),PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendintIntent);

			Notification notifications=mBuilder.build();
			notifications.flags |=Notification.FLAG_AUTO_CANCEL;
			notifications.defaults |=Notification.DEFAULT_VIBRATE;
			notifications.defaults |=Notification.DEFAULT_SOUND;
			// DEFAULT_ALL already includes the vibrate and sound bits, so default sound, vibration
			// and lights are all requested.
			notifications.defaults |=Notification.DEFAULT_ALL;

			NotificationManager mNotificationManager=(NotificationManager)AppApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
			// NOTIID has not changed since the PendingIntent was made, so this id matches its
			// request code.
			mNotificationManager.notify(getNotiId(),notifications);
			MyLog("MOTIID="+NOTIID);
			// The increment comes after posting and the wrap happens in the next getNotiId call.
			// Ids run 10, 11, 12, then 13 wraps to 10 and replaces the first notification. A
			// failure above skips the increment.
			NOTIID++;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}



	}
	// Notification ids cycle through 10..12
	public static  int getNotiId()

	{
		if(NOTIID>12)
			NOTIID=10;

		return  NOTIID;
	}
}
