// Stand-in for AppMeasurementSdk of Play services measurement (play-services-measurement-sdk-api),
// which no registry here serves. Written from the project's caller. An analytics SDK: this one
// keeps the events and user properties it is given in memory and sends nothing.
package com.google.android.gms.measurement.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementSdk {
    private static AppMeasurementSdk instance;

    private final List<Bundle> loggedEvents = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private boolean measurementEnabled;

    private AppMeasurementSdk(Bundle params) {
        measurementEnabled = params == null || params.getBoolean("dataCollectionDefaultEnabled", true);
    }

    public static AppMeasurementSdk getInstance(Context context) {
        return getInstance(context, null, null, null, null);
    }

    public static synchronized AppMeasurementSdk getInstance(Context context, String origin, String customAppId, String appInstanceId, Bundle params) {
        if (instance == null) {
            instance = new AppMeasurementSdk(params);
        }
        return instance;
    }

    public void setMeasurementEnabled(boolean enabled) {
        measurementEnabled = enabled;
    }

    public boolean isMeasurementEnabled() {
        return measurementEnabled;
    }

    /** Records the event while measurement is on. */
    public void logEvent(String origin, String name, Bundle params) {
        if (!measurementEnabled) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        loggedEvents.add(event);
    }

    public void setUserProperty(String origin, String name, Object value) {
        if (measurementEnabled) {
            userProperties.put(name, value);
        }
    }

    public List<Bundle> getLoggedEvents() {
        return loggedEvents;
    }

    public Map<String, Object> getUserProperties() {
        return userProperties;
    }
}
