// Stand-in for Google Cloud Messaging of Play services (com.google.android.gms:play-services-gcm),
// which no registry here serves. Written from the project's callers. A push service: this one
// delivers nothing by itself.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Topic subscriptions of a registration token. */
public class GcmPubSub {
    private static GcmPubSub instance;
    private final Set<String> subscriptions = new HashSet<>();

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IllegalArgumentException("Invalid registration token: " + registrationToken);
        }
        if (topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        subscriptions.add(registrationToken + " " + topic);
    }

    public synchronized void unsubscribe(String registrationToken, String topic) throws IOException {
        subscriptions.remove(registrationToken + " " + topic);
    }
}
