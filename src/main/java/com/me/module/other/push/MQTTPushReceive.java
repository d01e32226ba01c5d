package com.me.module.other.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.daldavex.norvano.R;
import storage.UserDataManager;

import com.me.common.util.AppStateUtils;
import com.me.common.util.EmptyHolder;
import com.me.common.util.ImageLoader;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UiUtils;
import com.me.common.util.UnreadCountHelper;
import com.me.module.other.notification.bean.MessageBean;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.viewmodel.MmkvHelper;

import stack.ActivityStackUtil;
import push.parser.MessageBeanParser;

import java.util.UUID;

import utils.JsonUtils;
import utils.LogUtils;
import utils.ResourceUtils;

import prefs.PrefsHelper;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a pushed "Message" extra into a MessageBean, sends medal, level or coin broadcasts, then
 * posts a notification whose layout depends on Type and OperationType. The context and
 * notificationManager fields hold state for the current delivery only.
 */
public class MQTTPushReceive extends BroadcastReceiver {

    private NotificationManager notificationManager;
    private Context context;

    /**
     * From Android 12 (S), a tap broadcasts to NotificationClickReceiver when the app is in the
     * foreground and opens MainActivity directly otherwise. Below S, a tap always broadcasts.
     */
    private void showNotification(NotificationCompat.Builder notifyBuilder, MessageBean data, RemoteViews expandedView) {
        Intent clickIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (AppStateUtils.isAppForeground(context)) {
                clickIntent = new Intent(context, NotificationClickReceiver.class);
            } else {
                clickIntent = new Intent(context, MainActivity.class);
            }
        } else {
            clickIntent = new Intent(context, NotificationClickReceiver.class);
        }
        Bundle bundle = new Bundle();
        // The bean's key is MessageBean's simple class name, which is the key
        // NotificationClickReceiver reads. The same bundle is also nested under "notification".
        bundle.putSerializable(MessageBean.class.getSimpleName(), data);
        clickIntent.putExtras(bundle);
        clickIntent.putExtra("notification", bundle);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtils.log("通知适配---------------->1:" + JsonUtils.toJson(data));
            if (AppStateUtils.isAppForeground(context)) {
                LogUtils.log("通知适配---------------->1 前台处理");
                // PendingIntents are matched by request code and intent, not by extras, so
                // MessageId is what keeps messages apart here. FLAG_ONE_SHOT lets a tap fire only
                // once.
                pendingIntent = PendingIntent.getBroadcast(context, data.MessageId, clickIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                LogUtils.log("通知适配---------------->1 后台处理");
                // A random request code gives every background tap its own PendingIntent. From
                // Android 12, one of FLAG_MUTABLE or FLAG_IMMUTABLE has to be set explicitly.
                pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            }
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, data.MessageId, clickIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        notifyBuilder.setContentIntent(pendingIntent);

        // Empty content falls back to a string resource for the ticker.
        if (TextUtils.isEmpty(data.Content)) {
            notifyBuilder.setTicker(ResourceUtils.getString(R.string.notification_ticker));
        } else {
            notifyBuilder.setTicker(data.Content);
        }

        // One custom view replaces the collapsed, expanded and heads-up layouts alike.
        if (expandedView != null) {
            notifyBuilder.setCustomBigContentView(expandedView)
                    .setCustomHeadsUpContentView(expandedView)
                    .setCustomContentView(expandedView);
        }
        notifyBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(16)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        Notification notification = notifyBuilder.build();
        notifyBuilder.setPublicVersion(notification);
        postNotification(notification);
    }

    /**
     * Picks a large icon from resources. Type 7 with OperationType 2, and Type 4 with
     * OperationType 8 or 9, get their own icons. Every other pair falls back by OperationType: 1,
     * 2 or 4 versus the rest.
     */
    private Bitmap loadIcon(MessageBean bean) {
        Bitmap icon = null;
        if (bean.Type == 7 && bean.OperationType == 2) {
            icon = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.notification_ic_launcher);
        } else if (bean.getType() == 4) {
            switch (bean.OperationType) {
                case 8:
                    icon = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(),
                            R.mipmap.ic_medal_notify);
                    break;
                case 9:
                    icon = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(),
                            R.mipmap.ic_level_notify);
                    break;
            }
        }
        if (icon == null) {
            if (bean.OperationType == 1 || bean.OperationType == 2 || bean.OperationType == 4) {
                icon = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.android_contact);
            } else {
                icon = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.notification_ic_launcher);
            }
        }
        return icon;
    }

    /**
     * Type 8 with OperationType 8 requests width 720 and height 0. Every other message requests
     * the large icon's own size.
     */
    private String resolvePicUrl(MessageBean bean, int width, int height) {
        if (bean.Type == 8 && bean.OperationType == 8) {
            return UiUtils.resizeNorvanoImageUrl(bean.TopicPostingPic1, 720, 0);
        }
        return UiUtils.resizeNorvanoImageUrl(bean.TopicPostingPic1, width, height);
    }

    /**
     * build push
     */
    private void createNotificationChannel() {
        // Runs on every message. Registering a channel id that already exists does not change its
        // importance or behaviour. A notification gets these settings only if its builder's
        // channel id equals this id.
        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // 创建通知渠道的ID
                String channelId = ResourceUtils.getString(R.string.notification_channel_id);
                // 创建通知渠道的名称
                CharSequence channelName = ResourceUtils.getString(R.string.message_default_title);
                // 创建通知渠道的重要性
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel newChannel =
                        new NotificationChannel(channelId, channelName, channelImportance);
                newChannel.canBypassDnd();
                newChannel.setBypassDnd(true);
                newChannel.canShowBadge();
                newChannel.enableLights(true);
                newChannel.setLightColor(Color.RED);
                newChannel.enableVibration(true);
                // The first value is the delay before vibrating; the rest alternate on and off, in
                // ms. Here: wait 100, vibrate 200, pause 300, vibrate 400, and so on.
                newChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                newChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // 向系统注册通知渠道，注册后不能改变重要性以及其他通知行为
                notificationManager.createNotificationChannel(newChannel);

                newChannel.getImportance();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the picture fails to load. OperationType 1, 2 and 4 get the bitmap layout with the
     * icon; all others get the text-only layout.
     */
    private void chooseStyle(final MessageBean bean, final Bitmap icon, NotificationCompat.Builder builder) {
        if (bean.OperationType == 2
                || bean.OperationType == 1
                || bean.OperationType == 4) {
            buildBitmapLayout(bean, icon, builder);
        } else {
            buildTextLayout(bean, builder);
        }
    }

    /**
     * Replaces a placeholder string resource with the current user's name. An empty name, or
     * "Pendatang", puts the placeholder back in its own place.
     */
    private String replaceUserName(String content) {
        String userId = PrefsHelper.getUserId(context);
        String name = UserDataManager.getInstance().findUserById(userId).getUserName();
        if (TextUtils.isEmpty(name) || name.equals("Pendatang")) {
            name = ResourceUtils.getString(R.string.notification_default_user_name);
        }
        // replaceAll reads the placeholder as a regular expression and the name as a replacement
        // string, so "$" or "\" in either is interpreted.
        return content.replaceAll(ResourceUtils.getString(R.string.notification_default_user_name), name);
    }

    /**
     * Only OperationType 1, 2 or 8, or Type 7, raise the stored news count and post an
     * EmptyHolder. A null bean is skipped.
     */
    private void updateFeedsCount(MessageBean messageBean) {
        if (messageBean != null && (
                messageBean.getOperationType() == 2 ||
                        messageBean.getOperationType() == 1 ||
                        messageBean.getOperationType() == 8 ||
                        messageBean.getType() == 7
        )) {
            int count = (int) SharedPrefs.getPref("feeds_news_num", 0);
            SharedPrefs.putPref("feeds_news_num", count + 1);
            EventBus.getDefault().post(new EmptyHolder());
        }
    }

    /**
     * Order: feed count, channel, base builder, then picture. An empty picture URL posts big-text
     * style with the resource icon at once. Otherwise the layout is chosen once the load ends.
     */
    private void showPushNotification(final MessageBean data) {
        updateFeedsCount(data);
        createNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "norvano_id");
        final Bitmap icon = loadIcon(data);
        builder.setLargeIcon(icon)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentInfo(data.Content)
                .setContentText(data.Content)
                .setContentTitle(data.title);
        builder.setColor(ResourceUtils.getColor(R.color.title_bar_color_green));
        // The icon's size sets the requested picture size, except for Type 8 with OperationType 8.
        String url = resolvePicUrl(data, icon.getWidth(), icon.getHeight());
        if (TextUtils.isEmpty(url)) {
            buildBigTextStyle(data, icon, builder);
            return;
        }
        ImageLoader.getInstance().loadBitmap(context, url, new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // With the loaded bitmap, types outside this list get big-text style.
                if (data.Type == 7
                        || data.Type == 1
                        || data.Type == 9
                        || data.OperationType == 128
                        || data.OperationType == 2
                        || data.OperationType == 1
                        || data.OperationType == 32
                        || data.OperationType == 4
                        || (data.Type == 8 && data.OperationType == 8)) {
                    // Type 7 with OperationType 2, 16, 128 or 8: 8 adds the user's name to the
                    // text, and 128 uses a fixed-icon layout that ignores the bitmap. The others
                    // get big text.
                    if ((data.OperationType == 2
                            || data.OperationType == 16
                            || data.OperationType == 128
                            || (data.OperationType == 8 && data.Type != 8)) &&
                            data.Type == 7) {
                        if (data.OperationType == 8) {
                            buildTextAndStyle(data, bitmap, builder);
                        } else if (data.OperationType == 128) {
                            buildIconLayout(data, builder);
                        } else {
                            buildBigTextStyle(data, bitmap, builder);
                        }
                    } else {
                        Bitmap picture = bitmap;
                        // Without TopicPostingPic1, the loaded bitmap is used uncropped.
                        if (TextUtils.isEmpty(data.TopicPostingPic1)) {
                            if (data.OperationType == 1 || data.OperationType == 2 || data.OperationType == 4) {
                                buildBitmapLayout(data, picture, builder);
                            } else {
                                buildBigTextStyle(data, picture, builder);
                            }
                        } else {
                            // The Type 8 with OperationType 8 picture is shown whole, both as
                            // BigPictureStyle and in the expanded layout.
                            if (data.Type == 8 && data.OperationType == 8) {
                                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(picture);
                                style.setSummaryText(data.Content);
                                style.setBigContentTitle(data.title);
                                builder.setLargeIcon(picture);
                                builder.setStyle(style);
                                buildExpandedImageLayout(data, picture, builder);
                            } else {
                                // crop the image to a centered square
                                int bmWidth = picture.getWidth();
                                int bmHeight = picture.getHeight();
                                if (bmWidth != bmHeight) {
                                    if (bmWidth > bmHeight) {
                                        // Wide images keep the middle square; e.g. 1200x800 gives
                                        // x = 600 - 400 = 200 and an 800x800 crop.
                                        picture = Bitmap.createBitmap(picture, bmWidth / 2 - bmHeight / 2, 0,
                                                bmHeight, bmHeight);
                                    } else {
                                        // Tall images likewise; e.g. 600x900 gives y = 450 - 300 =
                                        // 150 and a 600x600 crop.
                                        picture = Bitmap.createBitmap(picture, 0, bmHeight / 2 - bmWidth / 2,
                                                bmWidth, bmWidth);
                                    }
                                }
                                if (data.OperationType == 1 || data.OperationType == 2 || data.OperationType == 4) {
                                    buildBitmapLayout(data, picture, builder);
                                } else {
                                    buildThumbnailLayout(data, picture, builder);
                                }
                            }
                        }
                    }
                } else {
                    buildBigTextStyle(data, bitmap, builder);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Falls back to the resource icon from loadIcon, with a layout picked only by
                // OperationType.
                chooseStyle(data, icon, builder);
            }
        });
    }

    private void postNotification(Notification notification) {
        // Fetched here when createNotificationChannel did not set it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The id is random, so notifications usually stack rather than replace one another, but
        // two can still share an id.
        notificationManager.notify(randomNotificationId(), notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled();
        }
    }

    private void buildExpandedImageLayout(MessageBean data, Bitmap bitmap, NotificationCompat.Builder builder) {
        // RemoteViews inflates the layout from the named package, so that package must hold these
        // layout and view ids.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notify_layout_bigview);
        // Shows the content, the top activity's name, and the same bitmap in two image views.
        expandedView.setTextViewText(R.id.tv_content, data.Content);
        expandedView.setTextViewText(R.id.tv_time, ActivityStackUtil.getTopActivityName());
        if (bitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_content, bitmap);
            expandedView.setImageViewBitmap(R.id.iv_icon, bitmap);
        }
        showNotification(builder, data, expandedView);
    }


    /**
     * Uses a fixed resource image instead of any loaded bitmap.
     */
    private void buildIconLayout(MessageBean data, NotificationCompat.Builder builder) {
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notify_layout_dailypoint);
        expandedView.setTextViewText(R.id.pointview_content_tv, data.Content);
        expandedView.setTextViewText(R.id.pointview_time_tv, ActivityStackUtil.getTopActivityName());
        expandedView.setImageViewResource(R.id.pointview_icon_iv, R.mipmap.icon_notify_dailypoint);
        showNotification(builder, data, expandedView);
    }


    /**
     * Same layout and view ids as buildBitmapLayout.
     */
    private void buildThumbnailLayout(MessageBean data, Bitmap bitmap, NotificationCompat.Builder builder) {
        builder.setLargeIcon(bitmap);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notify_layout_smallview);
        expandedView.setTextViewText(R.id.tv_small_content, data.Content);
        expandedView.setTextViewText(R.id.tv_small_time, ActivityStackUtil.getTopActivityName());
        if (bitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_small_icon, bitmap);
        }
        showNotification(builder, data, expandedView);
    }


    /**
     * Text-only custom layout with no image.
     */
    private void buildTextLayout(MessageBean data, NotificationCompat.Builder builder) {
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notify_layout_smallview_noimage);
        expandedView.setTextViewText(R.id.tv_content_no_img, data.Content);
        expandedView.setTextViewText(R.id.tv_time_no_img, ActivityStackUtil.getTopActivityName());
        showNotification(builder, data, expandedView);
    }


    private void buildBitmapLayout(MessageBean data, Bitmap bitmap, NotificationCompat.Builder builder) {
        builder.setLargeIcon(bitmap);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                R.layout.notify_layout_smallview);
        expandedView.setTextViewText(R.id.tv_small_content, data.Content);
        expandedView.setTextViewText(R.id.tv_small_time, ActivityStackUtil.getTopActivityName());
        if (bitmap != null) {
            expandedView.setImageViewBitmap(R.id.iv_small_icon, bitmap);
        }
        showNotification(builder, data, expandedView);
    }

    /**
     * Posts no custom view, so the system's big-text style is what shows.
     */
    private void buildBigTextStyle(MessageBean data, Bitmap bitmap, NotificationCompat.Builder builder) {
        NotificationCompat.BigTextStyle bigTextStyle =
                new NotificationCompat.BigTextStyle().bigText(data.Content);
        builder.setLargeIcon(bitmap);
        builder.setStyle(bigTextStyle);
        showNotification(builder, data, null);
    }

    /**
     * Content text, info and big text all pass through replaceUserName.
     */
    private void buildTextAndStyle(MessageBean data, Bitmap bitmap, NotificationCompat.Builder builder) {
        builder.setLargeIcon(bitmap)
                .setContentText(replaceUserName(replaceUserName(data.Content)))
                .setContentInfo(replaceUserName(replaceUserName(data.Content)))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(replaceUserName(data.Content)));

        // Type 7 with OperationType 8 builds its own click intent and posts directly. No ticker,
        // custom view or auto-cancel from showNotification is added.
        if (data.Type == 7 && data.OperationType == 8) {
            Intent clickIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (AppStateUtils.isAppForeground(context)) {
                    clickIntent = new Intent(context, NotificationClickReceiver.class);
                } else {
                    clickIntent = new Intent(context, MainActivity.class);
                }
            } else {
                clickIntent = new Intent(context, NotificationClickReceiver.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("push_data", data);
            clickIntent.putExtras(bundle);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LogUtils.log("通知适配---------------->2");
                if (AppStateUtils.isAppForeground(context)) {
                    LogUtils.log("通知适配---------------->2 前台处理");
                    pendingIntent = PendingIntent.getBroadcast(context, data.MessageId, clickIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    LogUtils.log("通知适配---------------->2 后台处理");
                    pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), clickIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                }
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, data.MessageId, clickIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.setContentIntent(pendingIntent);
            // Builder vibration applies only below Android 8; from 8 on, the channel's pattern
            // decides.
            builder.setVibrate(new long[0]);
            Notification buildNotification = builder.build();
            postNotification(buildNotification);
        } else {
            showNotification(builder, data, null);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be set first, because every helper reads this field.
        this.context = context;
        try {
            // A stored "push_flag" of false drops all pushes; the flag defaults to true.
            boolean pushFlag = MmkvHelper.INSTANCE.decodeBool("push_flag", true);
            if (!pushFlag) {
                return;
            }
            // A delivery with no extras throws here and ends in the catch below, as does any other
            // exception.
            if (!intent.getExtras().containsKey("Message")) {
                return;
            }
            String messageJson = intent.getExtras().getString("Message");
            // The "notification" extra only chooses the log prefix.
            LogUtils.log((intent.getStringExtra("notification") == null ? "from Mqtt:" : "from GCM: ") + messageJson);
            MessageBean messageBean = MessageBeanParser.parse(messageJson);
            if (null == messageBean) {
                return;
            }
            // The push channel defaults to 1.
            messageBean.setPushChannel(intent.getExtras().getInt("push_channel", 1));
            if (intent.getExtras().containsKey("notify_id")) {
                messageBean.setNotifyId(intent.getExtras().getString("notify_id", ""));
            }
            LogUtils.log("type:" + messageBean.Type + " OperationType:" + messageBean.OperationType);
            // Medal (Type 4 with OperationType 8), level (Type 4 with OperationType 9) and
            // positive-coin (Types 100, 101, 103) messages first notify NotifyReceiver. In the
            // foreground that broadcast is the only effect. In the background the message goes on
            // to the unread count and a notification.
            switch (messageBean.Type) {
                case 4:
                    if (messageBean.OperationType == 8) {
                        Intent downGrade = new Intent(this.context, NotifyReceiver.class);
                        downGrade.putExtra("push_medal", messageBean.getMedal());
                        context.sendBroadcast(downGrade);
                        if (AppStateUtils.isAppForeground(context)) {
                            return;
                        }
                    } else if (messageBean.OperationType == 9) {
                        Intent upGrade = new Intent(this.context, NotifyReceiver.class);
                        upGrade.putExtra("push_level", messageBean.getLevel());
                        upGrade.putExtra("push_label", messageBean.getLabel());
                        context.sendBroadcast(upGrade);
                        if (AppStateUtils.isAppForeground(context)) {
                            return;
                        }
                    }
                    break;
                case 103:
                case 100:
                case 101:
                    if (messageBean.coin > 0) {
                        Intent upGrade = new Intent(this.context, NotifyReceiver.class);
                        upGrade.putExtra("push_coin1", messageBean.coin);
                        context.sendBroadcast(upGrade);
                        if (AppStateUtils.isAppForeground(context)) {
                            return;
                        }
                    }
                    break;
            }
            // The unread count changes only for messages that reach a notification.
            UnreadCountHelper.updateUnreadForMessage(this.context, messageBean);
            showPushNotification(messageBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Yields 1000 to 1999; e.g. Math.random() = 0.4567 gives 456.7 + 1000, cast to 1456.
     */
    public int randomNotificationId() {
        return (int) (Math.random() * 1000 + 1000);
    }
}
