/*
 * Declares the two entry points that send an event or a user property, each tagged with an origin,
 * to analytics.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface AnalyticsConnector {
    @KeepForSdk
    void logEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle parameters);

    @KeepForSdk
    void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value);
}
