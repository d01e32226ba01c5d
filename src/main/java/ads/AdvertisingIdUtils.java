package ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising id. The lookup blocks, so it must run off the main thread.
 */
public class AdvertisingIdUtils {

    /** The id, or "" when Play services cannot give one. */
    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info.getId() == null ? "" : info.getId();
        } catch (Exception e) {
            return "";
        }
    }
}
