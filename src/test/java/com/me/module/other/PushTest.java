package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daldavex.norvano.R;

import com.google.firebase.messaging.RemoteMessage;
import com.me.module.other.push.fcm.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import com.me.common.util.SharedPrefs;
import com.me.common.view.dialog.fragment.LevelDialog;
import com.me.common.view.dialog.fragment.MedalDialog;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * A push message shows a notification; tapping it opens the screen the message names. A new push
 * token is bound on the server, and the topics the server answers are subscribed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PushTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @Test
    public void pushedNewsOpensFromItsNotification() throws Exception {
        Application app = Screens.app();
        Screens.open("norvano://?type=3010&id=0");
        shadowOf(app).clearNextStartedActivities();

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("news@fcm.example")
                .addData("alert", "Hujan deras melanda Jakarta")
                .addData("extras", "{\"Type\":1,\"OperationType\":0,\"MessageId\":1001}")
                .build());
        // The system hands the service's broadcast to the receiver it names.
        deliverLast(app, "MQTTPushReceive");

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        deliver(app, tap);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.me.mvvm.ui.activity.NewsDetailAty", opened.getComponent().getClassName());
        Activity detail = Screens.start(opened);
        assertTrue(Screens.waitFor(() -> OtherLinksTest.shows(detail, "Hujan deras melanda Jakarta"), 20_000));
    }

    /** A news push with a picture is posted in the app's own expanded layout. */
    @Test
    public void picturedPushIsPostedInItsLayout() throws Exception {
        Application app = Screens.app();
        Screens.open("norvano://?type=3010&id=0");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("pic@fcm.example")
                .addData("alert", "Banjir surut")
                .addData("extras", "{\"Type\":1,\"OperationType\":1,\"MessageId\":1002,\"TopicPostingPic1\":\"https://ai2.newsapp.example/img/news/n1.png\"}")
                .build());
        deliverLast(app, "MQTTPushReceive");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1, 10_000));
        assertEquals(app.getPackageName(), shadowOf(manager).getAllNotifications().get(0).bigContentView.getPackage());
    }

    /** A news push whose text quotes someone is still posted. */
    @Test
    public void pushWithQuotedTextIsPosted() throws Exception {
        Application app = Screens.app();
        Screens.open("norvano://?type=3010&id=0");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("quote@fcm.example")
                .addData("alert", "Gubernur: \"Jakarta siap\"")
                .addData("extras", "{\"Type\":1,\"OperationType\":0,\"MessageId\":1001}")
                .build());
        deliverLast(app, "MQTTPushReceive");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1, 10_000));
    }

    /** A push for the reader's level page opens that page, which stays open. */
    @Test
    public void levelPagePushOpensTheLevelPage() throws Exception {
        Application app = Screens.app();
        Screens.open("norvano://?type=3010&id=0");
        shadowOf(app).clearNextStartedActivities();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("saya@fcm.example")
                .addData("alert", "Lihat level kamu")
                .addData("extras", "{\"Type\":3,\"OperationType\":128,\"MessageId\":7003}")
                .build());
        deliverLast(app, "MQTTPushReceive");
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        deliver(app, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.me.module.other.user.userlevel.webview.WebLeveLSayaActivity", opened.getComponent().getClassName());
        assertFalse(Screens.start(opened).isFinishing());
    }

    /** A level-up push while the app is open shows the level dialog over the screen on top. */
    @Test
    public void levelUpPushShowsTheLevelDialog() throws Exception {
        Application app = Screens.app();
        FragmentActivity main = (FragmentActivity) Screens.open("norvano://?type=3010&id=0");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("level@fcm.example")
                .addData("alert", "Level naik")
                .addData("extras", "{\"Type\":4,\"OperationType\":9,\"MessageId\":7001,\"level\":3,\"label\":2}")
                .build());
        deliverLast(app, "MQTTPushReceive");
        deliverLast(app, "NotifyReceiver");
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LevelDialog), 5_000));
    }

    /** Firebase hands the service a new token: the server keeps it and answers the signed-in user's topics. */
    @Test
    public void newTokenIsBoundAndTheServersTopicsSubscribed() throws Exception {
        Screens.open("norvano://?type=3010&id=0");
        Screens.signIn("628111111111", "rahasia1");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-5001");
        // The topics are kept once each was handed to FirebaseMessaging.subscribeToTopic.
        assertTrue(Screens.waitFor(() -> Arrays.asList("all", "user", "user_5001").equals(SharedPrefs.getList("fcm_topic_user")), 10_000));
    }

    /** A medal push while the app is open shows the medal dialog with the medal's name. */
    @Test
    public void medalPushShowsTheMedalDialog() throws Exception {
        Application app = Screens.app();
        FragmentActivity main = (FragmentActivity) Screens.open("norvano://?type=3010&id=0");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("medal@fcm.example")
                .addData("alert", "Medali baru")
                .addData("extras", "{\"Type\":4,\"OperationType\":8,\"MessageId\":7002,"
                        + "\"medal\":\"http://img.example/medal/rajin.png|**|Membaca 7 hari berturut-turut|**|Pembaca Rajin\"}")
                .build());
        deliverLast(app, "MQTTPushReceive");
        deliverLast(app, "NotifyReceiver");
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MedalDialog), 5_000));
        TextView name = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_medal_name);
        assertEquals("Pembaca Rajin", name.getText().toString());
    }

    /** The last broadcast to the named receiver (other parts of the app broadcast meanwhile). */
    private static void deliverLast(Application app, String receiver) throws Exception {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getComponent() != null && sent.get(i).getComponent().getClassName().endsWith("." + receiver)) {
                deliver(app, sent.get(i));
                return;
            }
        }
    }

    private static void deliver(Application app, Intent intent) throws Exception {
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance();
        receiver.onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
