/*
 * Provides one process-wide connector that passes events and user properties to the measurement
 * SDK once they pass gate checks. getInstance builds it lazily under the class lock. For the
 * default app it also forwards data-collection changes to the SDK and seeds the SDK with the
 * current default. logEvent and setUserProperty each run ConnectorChecks in order and silently
 * drop the call at the first rejection, so only accepted calls reach measurementSdk.
 */
package analytics;

import com.google.firebase.events.Subscriber;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.ConnectorChecks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl
        implements AnalyticsConnector {
    /**
     * Volatile, so the unlocked first read in getInstance sees a fully built connector once
     * another thread has published it.
     */
    private static volatile AnalyticsConnector instance;
    @VisibleForTesting
    final AppMeasurementSdk measurementSdk;
    @VisibleForTesting
    final Map listeners;

    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    @KeepForSdk
    @NonNull
    @RequiresPermission(allOf={"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static AnalyticsConnector getInstance(@NonNull FirebaseApp app, @NonNull Context context, @NonNull Subscriber eventDispatcher) {
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventDispatcher);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked: the outer test skips the lock after creation, and the inner test stops
        // two threads that both saw null from building two connectors.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Sized for the single key below. When app.isDefaultApp() is false, the bundle stays
                    // empty.
                    Bundle bundle = new Bundle(1);
                    if (app.isDefaultApp()) {
                        // Forward changes of the data collection default to the measurement SDK
                        eventDispatcher.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurementSdk.setMeasurementEnabled(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(AppMeasurementSdk.getInstance(context, null, null, null, bundle));
                }
            }
        }
        return instance;
    }

    @Override
    @KeepForSdk
    public void logEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle parameters) {
        // A null bundle becomes an empty one, so the checks and the put below always have a bundle
        // to read and write.
        if (parameters == null) {
            parameters = new Bundle();
        }
        if (!ConnectorChecks.isOriginAllowed(origin)) {
            return;
        }
        if (!ConnectorChecks.isEventAllowed(name, parameters)) {
            return;
        }
        if (!ConnectorChecks.isEventParamsAllowed(origin, name, parameters)) {
            return;
        }
        // For origin clx and event _ae only, _r is set to 1 on the caller's own bundle before
        // sending, so the caller also sees the added key.
        if ("clx".equals(origin)) {
            if ("_ae".equals(name)) {

                parameters.putLong("_r", 1L);
            }
        }
        this.measurementSdk.logEvent(origin, name, parameters);
    }

    @Override
    @KeepForSdk
    public void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value) {
        // The origin is checked before the property name; a rejected call returns without reaching
        // the SDK or reporting failure.
        if (!ConnectorChecks.isOriginAllowed(origin)) {
            return;
        }
        if (!ConnectorChecks.isUserPropertyAllowed(origin, name)) {
            return;
        }
        this.measurementSdk.setUserProperty(origin, name, value);
    }
}
