/*
 * Glide cache key that pairs the app version key with the night-mode bits of the current
 * configuration, so images cached in light mode and dark mode are kept apart.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
    private final Key wrapped;
    private final int uiMode;

    private UiModeSignature(int uiMode, Key wrapped) {
        this.uiMode = uiMode;
        this.wrapped = wrapped;
    }

    @NonNull
    public static Key of(@NonNull Context context) {
        Key signature = AppVersionSignature.getVersionSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Keeps only the night-mode bits, so changes to other parts of uiMode do not alter the
        // key.
        uiMode &= Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
        // The mode is written as 4 big-endian bytes after the wrapped key's data; equals and
        // hashCode use the same two fields.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && wrapped.equals(other.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrapped, uiMode);
    }
}
