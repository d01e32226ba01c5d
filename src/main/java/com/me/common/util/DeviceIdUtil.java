/*
 * Builds a per-install device identifier and keeps it in static fields for the life of the
 * process. When the legacy "RANDOMUUID" preference is set, the id is an upper-case MD5 of a stored
 * UUID, digits taken from Build field lengths, the Wi-Fi MAC and the Bluetooth address. Otherwise
 * the id comes from DeviceIdFallback. getOrCreateUuid supplies the UUID part and is also the
 * fallback value for both public methods.
 */
package com.me.common.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.me.common.app.App;

import java.util.UUID;

import me.norvano.cpframe.ui.BaseApplication;
import prefs.PrefsHelper;
import tools.Md5Util;

/**
 * DeviceId
 */
public class DeviceIdUtil {
    /**
     * Process-wide cache: once it is set, the preferences are not read again for the UUID.
     */
    private static String cachedUuid;
    private static String cachedDeviceId;

    /**
     * Looks up the UUID in order: the memory cache, the legacy "RANDOMUUID" key, then the
     * "RANDOMUUID_NEW" key. Only if all are empty does it generate a random UUID and store it
     * under the new key, so the legacy key is read here but never written.
     */
    private static String getOrCreateUuid(Context context) {
        if (!TextUtils.isEmpty(cachedUuid)) return cachedUuid;

        String oldUuid = PrefsHelper.getString(context, "RANDOMUUID");
        if (!TextUtils.isEmpty(oldUuid)) {
            cachedUuid = oldUuid;
            return cachedUuid;
        }

        String newUuid = PrefsHelper.getString(context, "RANDOMUUID_NEW");
        if (!TextUtils.isEmpty(newUuid)) {
            cachedUuid = newUuid;
            return cachedUuid;
        }

        String generatedUuid = UUID.randomUUID().toString();
        cachedUuid = generatedUuid;
        PrefsHelper.putString(context, "RANDOMUUID_NEW", generatedUuid);
        return cachedUuid;
    }

    public static String getDeviceId(Context context) {
        if (cachedDeviceId != null) return cachedDeviceId;

        // Only installs that already hold the legacy key take the hashed path; every other install
        // gets its id from DeviceIdFallback.
        boolean canUsePrimaryId = !TextUtils.isEmpty(PrefsHelper.getString(context, "RANDOMUUID"));
        if (!canUsePrimaryId) {
            cachedDeviceId = DeviceIdFallback.getDeviceId(context);
            return cachedDeviceId;
        } else {
            try {
                String randomUUID = getOrCreateUuid(context);

                StringBuilder sb = new StringBuilder();
                // The prefix "35" is followed by thirteen digits, each a Build field length mod
                // 10, giving 15 characters; for example, a MODEL of "Pixel 7 Pro" (11 characters)
                // contributes the digit 1.
                sb.append("35");
                sb.append(Build.BOARD.length() % 10);
                sb.append(Build.BRAND.length() % 10);
                sb.append(Build.CPU_ABI.length() % 10);
                sb.append(Build.DEVICE.length() % 10);
                sb.append(Build.DISPLAY.length() % 10);
                sb.append(Build.HOST.length() % 10);
                sb.append(Build.ID.length() % 10);
                sb.append(Build.MANUFACTURER.length() % 10);
                sb.append(Build.MODEL.length() % 10);
                sb.append(Build.PRODUCT.length() % 10);
                sb.append(Build.TAGS.length() % 10);
                sb.append(Build.TYPE.length() % 10);
                sb.append(Build.USER.length() % 10);

                String hardwareInfo = sb.toString();

                //WIFI MAC地址
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String macAddress = wifi.getConnectionInfo().getMacAddress();

                //蓝牙地址，如果设备有蓝牙的话
                String blueToothAddress = BluetoothAdapter.getDefaultAdapter().getAddress();

                // String concatenation turns a null MAC or Bluetooth address into the text "null"
                // rather than failing.
                String DeviceId = randomUUID + hardwareInfo + macAddress + blueToothAddress;
                DeviceId = Md5Util.md5(DeviceId);
                DeviceId = DeviceId.toUpperCase();

                cachedDeviceId = DeviceId;
                return cachedDeviceId;
            } catch (Exception e) {
                // Any failure, such as a device with no Bluetooth adapter, returns the bare UUID
                // without caching it, so the next call tries the hash again.
                return getOrCreateUuid(context);
            }
        }

    }

    public static String getMacAddress() {
        // mac starts empty, so the Wi-Fi lookup always runs.
        String mac = "";
        if (TextUtils.isEmpty(mac)) {
            WifiManager wm = (WifiManager) (App.getApplicationInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            try {
                WifiInfo wifiInfo = wm.getConnectionInfo();
                //WIFI MAC地址
                mac = wifiInfo.getMacAddress();
            } catch (NullPointerException e) {
            }
        }
        // With no Wi-Fi MAC, the install UUID is returned in its place.
        if (TextUtils.isEmpty(mac)) {
            mac = getOrCreateUuid(BaseApplication.getContext());
        }

        return mac;
    }
}
