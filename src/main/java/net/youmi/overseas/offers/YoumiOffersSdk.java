/*
 * Entry point of the offers SDK, a lazily created singleton: init must succeed before
 * startOffersWall opens YoumiMainActivity. Both methods share the static Application, which init
 * sets and startOffersWall checks, and both write their ids into SdkConfig.
 */
package net.youmi.overseas.offers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.youmi.overseas.offers.mvp.ui.activity.YoumiMainActivity;

import config.SdkConfig;

import ads.AdvertisingIdUtils;

import bootstrap.SdkBootstrap;

public class YoumiOffersSdk {
    /**
     * Set once, by the first init call that passes a non-null Application; getApp returns null
     * until then.
     */
    private static Application mApp;
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile YoumiOffersSdk sInstance;

    /**
     * One worker thread, so ad-id lookups run one after another in submission order.
     */
    private final ExecutorService SINGLE_EXECUTOR =
            Executors.newSingleThreadExecutor();

    public static Application getApp() {
        return mApp;
    }

    // Reads the advertising id off the main thread and logs it.
    private void logGoogleAdId() {
        SINGLE_EXECUTOR.execute(() -> {
            try {
                Log.i("YoumiOverseasOffers", "gaid --------------> " + AdvertisingIdUtils.getAdvertisingId(mApp));
            } catch (Exception e) {
                Log.e("YoumiOverseasOffers", "Get google ad id exception.", e);
            }
        });
    }


    public static YoumiOffersSdk getInstance() {
        if (sInstance == null) {
            synchronized (YoumiOffersSdk.class) {
                if (sInstance == null) {
                    sInstance = new YoumiOffersSdk();
                }
            }
        }
        return sInstance;
    }

    private void initFlurrySDK() {
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .withLogEnabled(true)
                .build(mApp, "YOUR_FLURRY_API_KEY");
    }

    /**
     * Later calls keep the first Application but repeat every step below, overwriting adAppId. An
     * exception from any step is printed and skips the steps after it; for example, a throw in
     * initFlurrySDK leaves adAppId unchanged.
     */
    public void init(Application app, String adAppId) {
        if (mApp == null) {
            mApp = app;
        }
        if (mApp == null) {
            Log.i("YoumiOverseasOffers", "------YoumiOffersWallSdk init fail-------");
            return;
        }
        try {
            initFlurrySDK();
            SdkConfig.getInstance().adAppId = adAppId;
            logGoogleAdId();
            SdkBootstrap.init(mApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startOffersWall(Context context, String adPlacementId) {
        if (mApp == null) {
            Log.i("YoumiOverseasOffers", "------YoumiOffersWallSdk init fail-------");
            return;
        }
        // Stored before startActivity, so the placement id is already set when YoumiMainActivity
        // is created.
        SdkConfig.getInstance().adPlacementId = adPlacementId;
        Intent intent = new Intent(context, YoumiMainActivity.class);
        context.startActivity(intent);
    }

}
