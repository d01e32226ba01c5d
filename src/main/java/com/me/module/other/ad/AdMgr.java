/*
 * Keeps one process-wide instance. initialize sets up the ad SDK with a context. As a lifecycle
 * observer it acts only on ON_DESTROY, where it drops its stored owner reference.
 */
package com.me.module.other.ad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.core.api.ATSDK;

import java.util.List;
import utils.LogUtils;

public class AdMgr implements LifecycleEventObserver {

    public final static String APPID = "YOUR_TOPON_APP_ID";
    public final static String APPKEY = "YOUR_TOPON_APP_KEY";
    /**
     * volatile lets the unsynchronised first check in getInstance see only a fully constructed
     * instance.
     */
    private static volatile AdMgr mInstance;
    private static final String TAG = "AdMgr";

    private LifecycleOwner mLifecycleOwner;
    List<Object> mSlotList;

    private AdMgr() {
    }

    /**
     * Double-checked locking on the TAG string. The inner check stops two threads that both saw
     * null from each creating an instance.
     */
    public static AdMgr getInstance() {
        if (mInstance == null) {
            synchronized (TAG) {
                if (mInstance == null) {
                    mInstance = new AdMgr();
                }
            }
        }
        return mInstance;
    }

    public void initialize(Context context) {
        initAds(context);
    }

    private void initAds(Context context) {
        // Network debug logging is switched off before the integration check and init, and again
        // after them.
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context);
        ATSDK.init(context, "YOUR_TOPON_INIT_APP_ID", "YOUR_TOPON_INIT_APP_KEY");
        ATSDK.setNetworkLogDebug(false);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                break;
            case ON_START:
                break;
            case ON_RESUME:
                break;
            case ON_PAUSE:
                break;
            case ON_STOP:
                break;
            case ON_DESTROY:
                if (mLifecycleOwner != null) {
                    mLifecycleOwner = null;
                }
                break;
            case ON_ANY:
                break;
        }
    }

    private static void logDeviceInfo(String content) {
        LogUtils.log("topOn deviceInfo: " + content);
    }
}
