// Stand-in for Google Cloud Messaging of Play services (com.google.android.gms:play-services-gcm),
// which no registry here serves. Written from the project's callers. A push service: this one
// delivers nothing by itself.
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {
    /** The scope of an InstanceID token used for GCM. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }
}
