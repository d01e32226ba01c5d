package ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising id. The lookup blocks, so it must run off the main thread; it throws
 * when Play services cannot give an id.
 */
public class AdvertisingIdUtils {

    public static String getAdvertisingId(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
