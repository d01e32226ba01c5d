// Stand-in for Fabric (io.fabric.sdk.android), which no registry here serves: starts the kits it
// is given once and keeps them.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static volatile Fabric singleton;
    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                singleton = new Fabric();
            }
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : kits) {
            if (!singleton.kits.containsKey(kit.getClass())) {
                singleton.kits.put(kit.getClass(), kit);
                kit.onStart(app);
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return (T) singleton.kits.get(type);
    }
}
