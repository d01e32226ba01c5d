package host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV (com.tencent:mmkv) on the JVM: its native library is built for Android only and does not
 * load here, so under Robolectric each store keeps its values in memory, one store per id. Covers
 * what the app calls (MMKV.initialize, MMKV.mmkvWithID and MmkvHelper's encode/decode).
 * Used with @Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv").
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (STORES) {
            MMKV store = STORES.get(mmapID);
            if (store == null) {
                store = ReflectionHelpers.callConstructor(MMKV.class,
                        ReflectionHelpers.ClassParameter.from(long.class, (long) STORES.size() + 1));
                STORES.put(mmapID, store);
            }
            return store;
        }
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(String key) {
        return decodeString(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        if (v instanceof Long) return (Long) v;
        if (v instanceof Integer) return (Integer) v;
        return defaultValue;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Implementation
    protected boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    @Implementation
    protected void removeValueForKey(String key) {
        synchronized (values) {
            values.remove(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
        }
        return true;
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (STORES) {
            // A store the app still holds (MmkvHelper keeps its MMKV) starts empty too, as on a new install.
            for (MMKV store : STORES.values()) {
                ShadowMMKV shadow = org.robolectric.shadow.api.Shadow.extract(store);
                synchronized (shadow.values) {
                    shadow.values.clear();
                }
            }
            STORES.clear();
        }
        rootDir = null;
    }
}
