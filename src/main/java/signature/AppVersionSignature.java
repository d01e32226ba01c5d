/*
 * Builds a Glide cache key from the app's version code and keeps one key per package name for the
 * life of the process. getVersionSignature checks a concurrent map first and builds a key only on
 * a miss. putIfAbsent makes threads that race on a miss all return whichever key was stored first.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A signature based on the current versionCode of the application.
 */
public final class AppVersionSignature {
  private static final String TAG = "AppVersionSignature";
  /**
   * Static, so once a key is stored it is never rebuilt during the process's life.
   */
  private static final ConcurrentMap<String, Key> VERSION_SIGNATURES = new ConcurrentHashMap<>();

  @Nullable
  private static PackageInfo getPackageInfo(@NonNull Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
    }
    return null;
  }

  @NonNull
  private static String getVersionString(@Nullable PackageInfo packageInfo) {
    String versionCode = "";
    if (packageInfo != null) {
      versionCode = String.valueOf(packageInfo.versionCode);
    } else {
      // If the package info cannot be read, a random UUID is used instead; because it is cached,
      // it stays fixed within one run but differs between runs.
      versionCode = UUID.randomUUID().toString();
    }

    return versionCode;
  }

  @NonNull
  public static Key getVersionSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    Key result = VERSION_SIGNATURES.get(packageName);
    if (result == null) {
      result = buildVersionSignature(context);
      Key alreadyInserted = VERSION_SIGNATURES.putIfAbsent(packageName, result);
      if (alreadyInserted != null) {
        result = alreadyInserted;
      }
    }

    return result;
  }

  @NonNull
  private static Key buildVersionSignature(@NonNull Context context) {
    PackageInfo packageInfo = getPackageInfo(context);
    String versionCode = getVersionString(packageInfo);
    return new ObjectKey(versionCode);
  }
}
