package com.me.topnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.me.topnews.constant.HttpConstants;
import com.me.topnews.service.MqttService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;

import host.AppHost;
import host.ShadowMMKV;
import stubserver.StubServer;

/**
 * MQTT push: a real broker (Debian's mosquitto) listens on this machine at the push relay's address
 * (HttpConstants.MQTTSERVERADRESS:MQTTSERVERPORT, which stubs/server/hosts points here), over TLS with
 * the server stand-in's certificate and key (the certificate names the relay hosts). The main
 * screen's MQTTPushManager gets its client id and password from the server stand-in and starts
 * MqttService, which connects and subscribes; a message published on the broker becomes the old
 * version's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldMqttPushTest {
    private static Process broker;

    @BeforeClass
    public static void start() throws Exception {
        AppHost.startServer();
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        // The stand-in's key, out of its PKCS12 store, as the PEM file mosquitto reads.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(StubServer.dir(), "server.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        File key = File.createTempFile("mosquitto", ".key");
        key.deleteOnExit();
        Files.writeString(key.toPath(), "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'})
                .encodeToString(ks.getKey(ks.aliases().nextElement(), "changeit".toCharArray()).getEncoded())
                + "\n-----END PRIVATE KEY-----\n");
        key.setReadable(true, false); // mosquitto started as root reads it as its own user
        Files.writeString(conf.toPath(), "listener " + HttpConstants.MQTTSERVERPORT + " 127.0.0.1\ncertfile "
                + new File(StubServer.dir(), "server.crt").getAbsolutePath() + "\nkeyfile " + key.getPath()
                + "\nallow_anonymous true\n");
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 50; i++) {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(HttpConstants.MQTTSERVERPORT))) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("mosquitto did not start");
    }

    @AfterClass
    public static void stop() {
        if (broker != null) broker.destroy();
    }

    @Test
    public void messageOnTheBrokerBecomesANotification() throws Exception {
        Application app = OldHost.boot();
        OldHost.manifestReceivers(app, "com.me.topnews.service.MQTTPushReceive");
        OldHost.toMain(app);

        // The system starts the service MQTTPushManager asks for.
        Intent[] asked = new Intent[1];
        assertTrue("MqttService started", OldHost.waitFor(15, () -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getComponent() != null && MqttService.class.getName().equals(i.getComponent().getClassName())
                        && MqttService.ACTION_START.equals(i.getAction())) asked[0] = i;
            }
            return asked[0] != null;
        }));
        Robolectric.buildService(MqttService.class, asked[0]).create().startCommand(0, 1);

        String text = "Berita baru dari broker";
        String payload = "{\"notification\":\"" + text + "\",\"extras\":{\"id\":1001,\"type\":1,\"url\":\"\"}}";
        MqttClient publisher = new MqttClient("ssl://" + HttpConstants.MQTTSERVERADRESS + ":" + HttpConstants.MQTTSERVERPORT,
                "test-publisher", new MemoryPersistence());
        publisher.connect();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Published again until the service's subscription is in place (it connects on its own thread).
        boolean shown = OldHost.waitFor(15, () -> {
            try {
                publisher.publish("NorvanoNews", new MqttMessage(payload.getBytes("UTF-8")));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                if (text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))) return true;
            }
            return false;
        });
        publisher.disconnect();
        assertTrue("the pushed message shows as a notification", shown);
    }
}
