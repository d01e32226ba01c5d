/*
 * Receives Firebase Cloud Messaging traffic and turns it into app actions. Incoming messages pass
 * two gates: the "push_flag" preference and the system notification permission. Messages with the
 * test collapse key are dropped. A message with "extras" and "alert" is rebuilt as a JSON
 * "Message" string and broadcast to MQTTPushReceive. A topic message with a "message" field is
 * parsed by handleMqttMessage, and showNotification posts a notification that opens the news
 * detail screen. On a new token, the service registers it with the server, subscribes to the
 * comma-separated topics it returns, unsubscribes from stored topics no longer listed, and stores
 * the new list under a guest or user key.
 */
package com.me.module.other.push.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.RequestParams;
import com.me.common.bean.BaseBean;
import com.me.common.util.AppStateUtils;
import com.me.common.util.SharedPrefs;
import com.me.module.other.push.MQTTPushReceive;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.viewmodel.MmkvHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import utils.LogUtils;
import utils.ResourceUtils;

import com.daldavex.norvano.R;

import app.network.ApiRepository2;

import org.json.JSONObject;

import app.userprofile.UserSession;

import observer.RequestObserver;

import analytics.AnalyticsTracker;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used as both notification id and PendingIntent request code, and bumped after each post so
     * notifications do not replace each other. It is static, so new service instances continue
     * the count; it starts again at 10 only when the process restarts.
     */
    private static int nextNotificationId = 10;

    /**
     * Both branches below share the same gating and test-key filter. They differ in how they
     * require the payload: with a notification part, only the data keys are checked; in a
     * data-only message, extras and alert must also be non-empty.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtils.debug("onMessageReceived: ");
        Map<String, String> data = null;
        if (remoteMessage.getData().size() > 0) {
            LogUtils.debug("onMessageReceived: remoteMessage.getData()==" + remoteMessage.getData());
        }

        // The flag defaults to true, so pushes are handled unless it was explicitly stored as
        // false.
        boolean pushflag = SharedPrefs.getBoolean("push_flag", true);
        if (!pushflag) {
            return;
        }

        // Check if the user has granted notification permission
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }

        // A message with a notification part but an empty data payload passes through this method
        // without any action.
        if (remoteMessage.getNotification() != null) {
            LogUtils.debug("Message Notification Body: " + remoteMessage.getNotification().getBody());
            if (remoteMessage.getData().size() > 0) {
                data = remoteMessage.getData();
                if (data.containsKey("collapse_key")) {
                    String collapseKey = data.get("collapse_key");
                    if ("NorvanoNews-Test".equals(collapseKey)) {
                        LogUtils.debug("this is acme test");
                        return;
                    }
                }

                String extras = data.get("extras");
                String alert = data.get("alert");
                String notificationId = data.get("notificationId");
                if (!TextUtils.isEmpty(notificationId)) {
                    // The event is tracked whenever notificationId is present, before the
                    // extras/alert keys are checked.
                    AnalyticsTracker.getInstance().trackEvent("screen_push_model", "action_fcm_push_click", notificationId);
                }

                if (data.containsKey("extras") && data.containsKey("alert")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("notification", alert);
                    // The alert is quoted as a JSON string, but extras is spliced in verbatim, so
                    // it must already be JSON text. Example: alert "Hi" and extras {"type":1} give
                    // {"notification":"Hi","extras":{"type":1},"num":0}. In this branch num is
                    // always 0.
                    String jsonMessage = "{" +
                            "\"" + "notification" + "\":" + JSONObject.quote(alert) + "," +
                            "\"" + "extras" + "\":" + extras + "," +
                            "\"num\":" + 0 +
                            "}";
                    bundle.putString("Message", jsonMessage);
                    bundle.putInt("push_channel", 3);
                    bundle.putString("notify_id", notificationId);
                    LogUtils.debug("onMessageReceived  Message=" + jsonMessage);
                    intent.putExtras(bundle);
                    intent.setClass(this, MQTTPushReceive.class);
                    // The broadcast is explicit: setClass targets MQTTPushReceive directly. It
                    // carries the raw alert, the built JSON, push_channel 3 and the notification
                    // id.
                    sendBroadcast(intent);
                } else {
                    LogUtils.debug("from gcm but key{ extras or alert }is empty return , do nothing");
                    return;
                }
            }
        } else {
            if (remoteMessage.getData().size() > 0) {
                String from = remoteMessage.getFrom();
                data = remoteMessage.getData();
                LogUtils.debug("from:" + from + "data: " + data);
                if (data.containsKey("collapse_key")) {
                    String collapseKey = data.get("collapse_key");
                    if ("NorvanoNews-Test".equals(collapseKey)) {
                        LogUtils.debug("this is acme test");
                        return;
                    }
                }
                if (data.containsKey("message")) {
                    String message = data.get("message");
                    LogUtils.debug("Message: " + message);
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    // A "message" payload is acted on only when it came through a topic (its
                    // sender starts with "/topics/"); otherwise it is only logged.
                    if (from != null && from.startsWith("/topics/")) {
                        handleMqttMessage(message);
                    }
                } else if (data.containsKey("extras") && data.containsKey("alert")) {
                    String extras = data.get("extras");
                    String alert = data.get("alert");
                    String notificationId = data.get("notificationId");
                    // The badge defaults to "0" and is inserted unquoted into the JSON. A badge of
                    // "5" therefore becomes "num":5.
                    String num = "0";
                    if (data.containsKey("badge")) {
                        num = data.get("badge");
                    }
                    if (TextUtils.isEmpty(extras) || TextUtils.isEmpty(alert)) {
                        LogUtils.debug("find extras or alert value is nul/l return ,");
                        return;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("notification", alert);
                    String jsonMessage = "{" +
                            "\"" + "notification" + "\":" + JSONObject.quote(alert) + "," +
                            "\"" + "extras" + "\":" + extras + "," +
                            "\"num\":" + num +
                            "}";
                    bundle.putString("Message", jsonMessage);
                    bundle.putInt("push_channel", 3);
                    bundle.putString("notify_id", notificationId);
                    LogUtils.debug("onMessageReceived  Message=" + jsonMessage);
                    intent.putExtras(bundle);
                    intent.setClass(this, MQTTPushReceive.class);
                    sendBroadcast(intent);
                } else {
                    LogUtils.debug("from gcm but key{ extras or alert }is empty return , do nothing");
                    return;
                }
            }

        }


    }

    /**
     * Expects JSON like {"notification":"text","extras":{"type":1,"id":42}}. Only type 1 posts a
     * notification, here for news 42. A missing key or malformed JSON throws inside the try and is
     * only printed, so nothing is shown.
     */
    public void handleMqttMessage(String message) {
        LogUtils.debug("onMQttMessageReceive-------------->1");
        try {
            JSONObject jsonObject = new JSONObject(message);
            String text = jsonObject.getString("notification");
            // The type is read as an int and turned into text. A type that is not numeric
            // therefore throws, rather than simply failing the comparison.
            String type = jsonObject.getJSONObject("extras").getInt("type") + "";
            if ("1".equals(type)) {
                int newsId = jsonObject.getJSONObject("extras").getInt("id");
                // An empty text or an id of 0 is treated as unusable, and no notification is
                // posted.
                if (TextUtils.isEmpty(text) || newsId==0) return;
                LogUtils.debug("onMQttMessageReceive-------------->notification");
                showNotification(text, newsId);
            }
            LogUtils.debug("onMQttMessageReceive-------------->else ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String message, int newsId) {
        try {

            NotificationCompat.Builder mBuilder;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O. Calling createNotificationChannel again with the
            // same id does not create a duplicate; the system keeps the existing channel's
            // settings such as importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
                NotificationChannel channel = new NotificationChannel(ResourceUtils.getString(R.string.default_notification_channel_id), ResourceUtils.getString(R.string.app_name), importance);
                channel.canBypassDnd();
                channel.setBypassDnd(true); //Set bypass DND Mode
                channel.canShowBadge();
                channel.enableLights(true); //Set whether to flash
                channel.setLightColor(Color.RED); //Set the notification light color
                channel.enableVibration(true); //Set if vibration is enabled
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                manager.createNotificationChannel(channel);
            }
            // On versions before O, the channel id is ignored and the priority set below decides
            // how intrusive the notification is.
            mBuilder = new NotificationCompat.Builder(this, ResourceUtils.getString(R.string.default_notification_channel_id))
                    .setSmallIcon(R.mipmap.ic_stat_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setTicker(getString(R.string.app_name) + "\n" + message).setContentText(message);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            //点击跳转页面
            Intent intent = new Intent(this, NewsDetailAty.class);
            intent.putExtra("detail_news_id", newsId);
            // The parent stack puts MainActivity under NewsDetailAty, so pressing back from the
            // opened news goes to the main screen instead of leaving the app.
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addParentStack(MainActivity.class);
            taskStackBuilder.addNextIntent(intent);


            PendingIntent resultPendingIntent;
            // From Android S, a PendingIntent must declare FLAG_IMMUTABLE or FLAG_MUTABLE. In the
            // foreground, the back-stack intent is used with the running id as request code. In
            // the background, the detail activity is launched directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtils.debug("通知适配---------------->3");
                if (AppStateUtils.isAppForeground(this)) {
                    LogUtils.debug("通知适配---------------->3 前台处理");
                    resultPendingIntent = taskStackBuilder.getPendingIntent(nextNotificationId, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    LogUtils.debug("通知适配---------------->3 后台处理");
                    // A random request code gives each notification its own PendingIntent. Without
                    // it, FLAG_UPDATE_CURRENT would overwrite the news id held by an earlier
                    // notification that shares a request code.
                    resultPendingIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                }
            } else {
                resultPendingIntent = taskStackBuilder.getPendingIntent(nextNotificationId, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            mBuilder.setContentIntent(resultPendingIntent);
            Notification notification = mBuilder.build();
            // This assignment replaces any flags the builder set, leaving only auto-cancel, so the
            // notification is removed once tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_ALL;
            // The same counter value is used as the notification id and, on the back-stack paths,
            // as the request code. Example: the first post uses 10 and the next uses 11. If
            // anything above throws, the counter is not advanced.
            manager.notify(nextNotificationId, notification);
            nextNotificationId++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void onTopicBindComplete(String topic, Task task) {
        if (task.isSuccessful()) {
            LogUtils.debug("topic bind success:" + topic);
        } else {
            LogUtils.debug("topic bind fail");
        }
    }

    /**
     * The server replies with the topic list as one string, either a single name or a
     * comma-separated list. An empty reply, or a failed request, leaves both subscriptions and
     * stored lists unchanged.
     */
    private void sendTokenToServer(String token) {
        RequestParams params = new RequestParams();
        params.add("deviceregid", token);
        ApiRepository2.getInstance().registerFcmToken(token, new RequestObserver<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                String topic = response.data;
                if (!TextUtils.isEmpty(topic)) {
                    List<String> topicRegex;
                    // Guest and signed-in users keep separate stored lists. The list is chosen
                    // when the response arrives, so the login state at that moment decides which
                    // list is compared and overwritten.
                    if (UserSession.getInstance().isGuest()) {
                        topicRegex = SharedPrefs.getList("fcm_topic_visitor");
                    } else {
                        topicRegex = SharedPrefs.getList("fcm_topic_user");
                    }
                    List<String> newTopics = new ArrayList<>();
                    // String.split drops trailing empty strings, so "a,b," yields [a, b].
                    if (topic.contains(",")) {
                        newTopics.addAll(Arrays.asList(topic.split(",")));
                    } else {
                        newTopics.add(topic);
                    }
                    for (int i = 0; i < newTopics.size(); i++) {
                        subscribeTopic(newTopics.get(i));
                    }
                    // Only topics stored under the current list key are compared. Example: stored
                    // [a, b] and a reply of "b,c" subscribe to b and c, unsubscribe from a, then
                    // store [b, c].
                    if (topicRegex != null && topicRegex.size() > 0) {
                        for (String s : topicRegex) {
                            if (!newTopics.contains(s)) {
                                unsubscribeTopic(s);
                            }
                        }
                    }
                    if (UserSession.getInstance().isGuest()) {
                        SharedPrefs.putList("fcm_topic_visitor", newTopics);
                    } else {
                        SharedPrefs.putList("fcm_topic_user", newTopics);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.debug("sendRegistrationToServer fail e");
            }
        });
    }

    private static void onTopicUnbindComplete(String topic, Task task) {
        if (task.isSuccessful()) {
            LogUtils.debug("topic unbind success:" + topic);
        } else {
            LogUtils.debug("topic unbind fail");
        }
    }

    /**
     * The lock covers only starting the request. The subscription completes asynchronously, and
     * its result is only logged by onTopicBindComplete.
     */
    public synchronized void subscribeTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> onTopicBindComplete(topic, task));
    }

    public synchronized void unsubscribeTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(task -> onTopicUnbindComplete(topic, task));
    }

    /**
     * Every token refresh re-registers with the server, which also reconciles topic subscriptions
     * through sendTokenToServer.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // Send the generated token to the server
        sendTokenToServer(token);
    }
}
