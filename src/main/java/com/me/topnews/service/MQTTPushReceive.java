/*
 * Turns push broadcasts that carry a JSON "Message" extra into system notifications. onReceive
 * checks the "push_key" preference and parses the JSON. setNotificationType copies the
 * "notification" text and the "extras" fields into a MessageBean. setNotificationIntent then picks
 * the target screen and, for some types, sends an in-app broadcast. sendNotification builds the
 * notification, sometimes waiting for a remote image, and showNotification posts it. Notification
 * ids come from the static NOTIID counter, which every instance shares.
 */
package com.me.topnews.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.EventsDetailActivity;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.MessageActivity;
import com.me.topnews.MyMainActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MQTTPushReceive extends BroadcastReceiver {
    /**
     * Shared instance handed out by getInstance and created on its first call.
     */
    private static MQTTPushReceive mqttPushReceive = null;
    /**
     * Next notification id, also used as the PendingIntent request code. getNotiId wraps it into
     * 100..102, so a fourth push reuses id 100 and replaces the first notification.
     */
    private static int NOTIID = 100;

    public static MQTTPushReceive getInstance() {
        if (mqttPushReceive == null) {
            mqttPushReceive = new MQTTPushReceive();
        }
        return mqttPushReceive;
    }

    /**
     * 处理cusomer message
     */
    private void processCustomMessage(Context context, int messageType,
                                      int pushType) {
        // MessageBroadReceiver listens for this action and hands MessageType and PushType to
        // Interfaces to update the in-app indicators.
        Intent mIntent = new Intent(MyMainActivity.ACTION_INTENT_RECEIVER);
        Tools.debugger("MessageReceiver", "messageType　：" + messageType);
        mIntent.putExtra("MessageType", messageType);
        mIntent.putExtra("PushType", pushType);
        context.sendBroadcast(mIntent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog("MQTTPushReceive  receive");
        try {
            // A stored false turns pushes off; if the key is missing, pushes count as enabled.
            boolean pushBoolean = ConfigManager.getBooleanValue(AppApplication.getApp(), "push_key", true);
            if (pushBoolean) {
                // Anything thrown here, including by getExtras on an intent with no extras,
                // reaches the outer catch, so a malformed broadcast is only logged.
                if (intent != null && intent.getExtras().containsKey("Message")) {
                    String json = intent.getExtras().getString("Message");
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        setNotificationType(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog(e.toString());
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            MyLog(e.toString());
        }
    }

    private void setNotificationType(JSONObject jsonObject) {

        try {
            // An empty "notification" text or an extras id of 0 drops the push silently. A missing
            // "notification", "extras", "id", "type" or "url" key throws JSONException, which is
            // logged below, so no notification is shown.
            if (TextUtils.isEmpty(jsonObject.getString("notification")) || jsonObject.getJSONObject("extras").getInt("id") == 0) {
                return;
            } else {
                final MessageBean messageBean = new MessageBean();
                messageBean.MessageId = jsonObject.getJSONObject("extras").getInt("id");
                messageBean.Content = jsonObject.getString("notification");
                messageBean.Type = jsonObject.getJSONObject("extras").getInt("type");
                // The "url" value serves both as the notification image source and as the events
                // page address in setNotificationIntent.
                messageBean.TopicPostingPic1 = jsonObject.getJSONObject("extras").getString("url");
                // "operationtype" is the only optional field; when it is absent it counts as 0.
                if (jsonObject.getJSONObject("extras").has("operationtype")) {
                    messageBean.OperationType = jsonObject.getJSONObject("extras").getInt("operationtype");
                } else {
                    messageBean.OperationType = 0;
                }
                // The intent is built first because building it can send in-app broadcasts before
                // the notification is posted.
                Intent resultIntent = setNotificationIntent(messageBean);
                sendNotification(messageBean, resultIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();

            Tools.debugger("setNotificationType", "setNotificationType e : " + e.getMessage().toString());
        }
    }

    /**
     * Routes on Type and OperationType in order, and the first matching branch wins. Type 1 with
     * OperationType 0, 1 or 2, Type 8 with OperationType 2 or 8, and every other branch set a
     * component. Type 1 or Type 8 with any other OperationType returns an intent without one.
     */
    private Intent setNotificationIntent(MessageBean messageBean) {
        Intent resultIntent = new Intent();
        // A news push with OperationType 0 opens the article by id. OperationType 1 or 2 opens the
        // activity detail screen instead.
        if (messageBean.Type == 1) {
            if (messageBean.OperationType == 0) {
                resultIntent.setClass(AppApplication.getApp(), NewsDetailActivity.class);
                resultIntent.putExtra("NewsId", messageBean.MessageId);
                resultIntent.putExtra("isFromMain", false);
            } else if ((messageBean.OperationType == 2 || messageBean.OperationType == 1)) {
                // Sends the in-app broadcast with MessageType 6 and PushType 6 before routing to
                // the detail screen.
                processCustomMessage(AppApplication.getApp(), 6, 6);
                IntoActivityDetailActivity(messageBean, resultIntent);
            }
        } else if (messageBean.Type == 3 || (messageBean.Type == 7 && messageBean.OperationType == 8)) {
            //show the menu red point in leftside menu with yellow color
            processCustomMessage(AppApplication.getApp(), 7, 7);
            // Reached for Type 3, or for Type 7 with OperationType 8, after a 7/7 broadcast.
            resultIntent.setClass(AppApplication.getApp(), MessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MessageIntentType", 7);
            resultIntent.putExtras(bundle);
        } else if (messageBean.Type == 4 || messageBean.Type == 5 || messageBean.Type == 6) {
            // Types 4, 5 and 6 all open ActivityDetailActivity; IntoActivityDetailActivity turns
            // the Type into the screen's own type code.
            processCustomMessage(AppApplication.getApp(), 6, 6);
            IntoActivityDetailActivity(messageBean, resultIntent);
        } else if (messageBean.Type == 7 && messageBean.OperationType == 16) {
            // Events pushes send no in-app broadcast. The url goes into the cache under
            // "Save_Events_URL_key" as well as into the intent extras.
            CacheUtils.putString(AppApplication.getApp(), "Save_Events_URL_key", messageBean.TopicPostingPic1);
            resultIntent.setClass(AppApplication.getApp(), EventsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("EventsDetailIntentType", 7);
            bundle.putString("EventsDetailURL", messageBean.TopicPostingPic1);
            resultIntent.putExtras(bundle);
        } else if (messageBean.Type == 7 && messageBean.OperationType == 2) {
            //show the menu red point in leftside menu with yellow color
            processCustomMessage(AppApplication.getApp(), 7, 2);
            resultIntent.setClass(AppApplication.getApp(), FeedBackListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MessageIntentType", 7);
            resultIntent.putExtras(bundle);

        } else if (messageBean.Type == 8) {
            // Type 8 pushes send no in-app broadcast at all.
            if (messageBean.OperationType == 8) {
                resultIntent.setClass(AppApplication.getApp(), TopicDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("MessageIntentType", 7);
                bundle.putBoolean("isFromAndroidNotificationCenter", true);
                bundle.putInt("NGOBROALTypeDetailId", messageBean.MessageId);
                resultIntent.putExtras(bundle);
            }

            if (messageBean.OperationType == 2) {
                IntoActivityDetailActivity(messageBean, resultIntent);
            }
        } else {
            //show the menu red point in leftside menu with yellow color
            processCustomMessage(AppApplication.getApp(), 7, 7);
            // Fallback for Type 2, for Type 7 with an OperationType other than 2, 8 or 16, and for
            // any unknown Type.
            resultIntent.setClass(AppApplication.getApp(), MessageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MessageIntentType", 7);
            resultIntent.putExtras(bundle);
        }

        return resultIntent;
    }

    /**
     * Has no body; showNotification calls it before each post.
     */
    public static void showNotificationBroadcast() {
    }

    private void IntoActivityDetailActivity(MessageBean messageBean, Intent resultIntent) {
        // Maps the push Type to the detail screen's type code: 1→1, 6→4, 4→8, 5→16, 8→2048, and
        // anything else stays 0. For example, a Type 5 push with id 42 opens
        // ActivityDetailActivity with DetailId 42 and Type 16.
        int type = 0;
        if (messageBean.Type == 1) {
            type = 1;
        } else if (messageBean.Type == 6) {
            type = 4;
        } else if (messageBean.Type == 4) {
            type = 8;
        } else if (messageBean.Type == 5) {
            type = 16;
        }
        if (messageBean.Type == 8) {
            type = 2048;
        }
        // Overrides any component the caller set earlier on the same intent.
        resultIntent.setClass(AppApplication.getApp(), ActivityDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("DetailId", messageBean.MessageId);
        bundle.putInt("Type", type);
        bundle.putBoolean("isFromAndroidNotificationCenter", true);
        resultIntent.putExtras(bundle);
    }

    private void sendNotification(final MessageBean messageBean,
                                  final Intent resultIntent) {
        try {
            // The builder is final because the asynchronous image callbacks below finish
            // configuring it and post it.
            final NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(AppApplication.getApp())
                            .setSmallIcon(com.daldavex.norvano.R.drawable.notification_log)
                            .setColor(AppApplication.getApp().getResources().getColor(com.daldavex.norvano.R.color.title_bar_color_green))
                            .setContentTitle(SystemUtil.getString(R.string.app_name))
                            .setTicker(SystemUtil.getString(R.string.app_name) + "\n" + messageBean.Content)
                            .setContentText(messageBean.Content)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBean.Content));


            // The default large icon is the news icon for Type 1, Type 16 or topic pushes (Type 8,
            // OperationType 8), and the contact icon otherwise. Its size later sets the size of
            // the image requested from the server.
            Bitmap bitmap = BitmapFactory.decodeResource(AppApplication.getApp().getResources(), (messageBean.Type == 1 || messageBean.Type == 16) || (messageBean.Type == 8 && messageBean.OperationType == 8) ? com.daldavex.norvano.R.drawable.capingnews_icon : com.daldavex.norvano.R.drawable.android_contact);
            mBuilder.setLargeIcon(bitmap);

            // Only these combinations try a remote image. All others post at once with the default
            // large icon from the line above.
            if (messageBean.Type == 7 || messageBean.Type == 1 || messageBean.OperationType == 2 || messageBean.OperationType == 1 ||
                    messageBean.OperationType == 32 || messageBean.OperationType == 4 || (messageBean.Type == 8 && messageBean.OperationType == 8)) {
                // Type 7 pushes with OperationType 2 or 8 are shown without any large icon.
                if (((messageBean.OperationType == 2) || (messageBean.OperationType == 8 && messageBean.Type != 8)) && (messageBean.Type == 7)) {
                    mBuilder.setLargeIcon(null);
                    showNotification(resultIntent, mBuilder);
                } else {
                    // The resource bitmap's pixel size is passed on so the server is asked for an
                    // image of the same dimensions.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // With no url, the notification is posted with no large icon.
                    if (TextUtils.isEmpty((messageBean.TopicPostingPic1))) {
                        mBuilder.setLargeIcon(null);
                        showNotification(resultIntent, mBuilder);
                    } else {
                        String url = messageBean.TopicPostingPic1;
                        if (messageBean.Type == 8 && messageBean.OperationType == 8) { //Topic 推送图片URL的width最大为720
                            url = SystemUtil.getSitSizeImagePathInTopicDetail(messageBean.TopicPostingPic1, 720, 0);
                        } else {
                            url = SystemUtil.getSitSizeImagePath(messageBean.TopicPostingPic1, width, height);
                        }
                        // Loading is asynchronous, so sendNotification returns before the
                        // notification appears. The failed, complete and cancelled callbacks each
                        // end in showNotification; onLoadingStarted does not post.
                        ImageLoader.getInstance().loadImage(url,
                                ImageLoaderOptions.User_photo_square_NORMAL_OPTION,
                                new ImageLoadingListener() {

                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        // On failure the fallback icon is the news icon for Type 1
                                        // or topic pushes, and the contact icon otherwise. Unlike
                                        // the initial choice, Type 16 is not covered here.
                                        mBuilder.setLargeIcon(BitmapFactory.decodeResource
                                                (AppApplication.getApp().getResources(), (messageBean.Type == 1) || (messageBean.Type == 8 && messageBean.OperationType == 8) ? com.daldavex.norvano.R.drawable.capingnews_icon : com.daldavex.norvano.R.drawable.android_contact));
                                        showNotification(resultIntent, mBuilder);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                        if (bitmap == null) {
                                            mBuilder.setLargeIcon(BitmapFactory.decodeResource
                                                    (AppApplication.getApp().getResources(), (messageBean.Type == 1) || (messageBean.Type == 8 && messageBean.OperationType == 8) ? com.daldavex.norvano.R.drawable.capingnews_icon : com.daldavex.norvano.R.drawable.android_contact));
                                            // This clears the icon just set, so a null result is
                                            // posted with no large icon.
                                            mBuilder.setLargeIcon(null);
                                        } else {
                                            // Topic pushes show the image as an expanded
                                            // BigPictureStyle with the text as its summary,
                                            // replacing BigTextStyle. The large icon stays the
                                            // default set earlier.
                                            if (messageBean.Type == 8 && messageBean.OperationType == 8) {
                                                NotificationCompat.BigPictureStyle bigstype = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
                                                bigstype.setSummaryText(messageBean.Content);
                                                mBuilder.setStyle(bigstype);
                                            } else {
                                                int width = bitmap.getWidth();
                                                int height = bitmap.getHeight();

                                                // crop the loaded picture to a centered square
                                                if (width != height) {
                                                    if (width > height) {
                                                        // Center-crops landscape images: for 300×200 the
                                                        // crop starts at x = 150−100 = 50 and is 200×200.
                                                        bitmap = Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, height, height);
                                                    } else {
                                                        // Center-crops portrait images: for 200×300 the crop
                                                        // starts at y = 150−100 = 50 and is 200×200.
                                                        bitmap = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 2, width, width);
                                                    }
                                                }
                                                mBuilder.setLargeIcon(bitmap);
                                                mBuilder.setSmallIcon(com.daldavex.norvano.R.drawable.notification_log);
                                            }
                                        }
                                        showNotification(resultIntent, mBuilder);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                        mBuilder.setLargeIcon(BitmapFactory.decodeResource
                                                (AppApplication.getApp().getResources(), (messageBean.Type == 1) || (messageBean.Type == 8 && messageBean.OperationType == 8) ? com.daldavex.norvano.R.drawable.capingnews_icon : com.daldavex.norvano.R.drawable.android_contact));
                                        showNotification(resultIntent, mBuilder);
                                    }
                                });
                    }
                }
            } else {
                showNotification(resultIntent, mBuilder);
            }
        } catch (Exception e) {
            // If building fails, the error is only printed and no notification is posted.
            e.printStackTrace();
        }
    }

    private void showNotification(Intent resultIntent, NotificationCompat.Builder mBuilder) {
        try {
            showNotificationBroadcast();
            // The target intent is placed on top of the parent stack declared for MyMainActivity,
            // so Back from the opened screen walks that stack.
            TaskStackBuilder stackBuilder = TaskStackBuilder
                    .create(AppApplication.getApp());
            stackBuilder.addParentStack(MyMainActivity.class);
            // Adds the Intent to the top of the stack
            stackBuilder.addNextIntent(resultIntent);
            // Gets a PendingIntent containing the entire back stack
            PendingIntent resultPendingIntent = stackBuilder
                    .getPendingIntent(getNotiId(),
                            PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code above equals the notification id. FLAG_UPDATE_CURRENT therefore
            // only rewrites the PendingIntent for that slot, and up to three live notifications
            // keep their own extras.
            mBuilder.setContentIntent(resultPendingIntent);

            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            mBuilder.setPriority(Notification.PRIORITY_HIGH);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setVibrate(new long[0]);
            }
            final Notification mNotification = mBuilder.build();
            final NotificationManagerCompat mNotificationManager = NotificationManagerCompat
                    .from(AppApplication.getApp());
            // FLAG_AUTO_CANCEL removes the notification once it is tapped.
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Both getNotiId calls here return the same value, because nothing changes NOTIID
            // between them.
            mNotificationManager.notify(getNotiId(), mNotification);

            MyLog("MOTIID=" + NOTIID);
            // Advances to the next slot: after id 102 NOTIID becomes 103, and the next getNotiId
            // call resets it to 100.
            ++NOTIID;
        } catch (Exception e) {
            e.printStackTrace();
            MyLog(e.toString());
        }
    }

    public void MyLog(String msg) {
        Tools.Info(getClass().getSimpleName(), msg);
    }

    public static int getNotiId() {
        // NOTIID starts at 100 and only ever rises by one, so this wrap keeps every returned id
        // within 100..102.
        if (NOTIID >= 103) {
            NOTIID = 100;
        }
        return NOTIID;
    }
}
