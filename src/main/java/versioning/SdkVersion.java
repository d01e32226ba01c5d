package versioning;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

/**
 * Get the current runtime version name, or null if it cannot be found on the classpath.
 */
public final class SdkVersion {

    @Nullable
    public static String getVersionName() {
        // A missing class raises an Error, not an Exception, so it must be caught explicitly here.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
