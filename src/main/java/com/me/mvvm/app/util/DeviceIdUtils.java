/*
 * Builds a device identifier. getDeviceId joins the non-empty pieces with "|", hashes the joined
 * string with SHA-1 and turns the digest into uppercase hex. The pieces are a context id,
 * Build.SERIAL and a UUID derived from Build fields. getSerial and buildHardwareUuid catch their
 * own exceptions. When the hex result is empty or hashing throws, a random UUID is returned
 * instead, so the value only repeats across calls when hashing succeeds.
 */
package com.me.mvvm.app.util;

import android.content.Context;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * Each byte is masked with 255 so negative bytes become 0 to 255, and single digits are
     * zero-padded. Example: -1 gives "ff", 10 gives "0a", and the whole string is then uppercased.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                builder.append("0");
            }

            builder.append(hex);
        }

        return builder.toString().toUpperCase(Locale.CHINA);
    }

    private static String getContextId(Context context) {
        String contextId = "";
        return contextId;
    }

    /**
     * 由设备信息拼接后做 SHA1 得到标识，失败时返回随机 UUID
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        StringBuilder builder = new StringBuilder();
        String contextId = getContextId(context);
        String serial = getSerial();
        String hardwareId = buildHardwareUuid().replace("-", "");
        if (contextId != null && contextId.length() > 0) {
            builder.append(contextId);
            builder.append("|");
        }

        if (serial != null && serial.length() > 0) {
            builder.append(serial);
            builder.append("|");
        }

        if (hardwareId != null && hardwareId.length() > 0) {
            builder.append(hardwareId);
        }

        // SHA-1 yields 20 bytes, so a successful result is 40 hex characters. Example:
        // "SERIAL|HWID" hashes to one fixed 40-character string.
        if (builder.length() > 0) {
            try {
                byte[] digest = sha1(builder.toString());
                deviceId = bytesToHex(digest);
                if (deviceId != null && deviceId.length() > 0) {
                    return deviceId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This fallback is 32 hex characters and is different on every call.
        deviceId = UUID.randomUUID().toString().replace("-", "");
        return deviceId;
    }

    private static String buildHardwareUuid() {
        String uuid = "";

        try {
            // The seed is a fixed digit prefix followed by one digit per Build field, each being
            // that field's length mod 10. Example: a BOARD length of 12 contributes "2".
            String seed = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // The seed's hash becomes the UUID's high 64 bits and the serial's hash its low 64
            // bits, each int sign-extended to long. The caller strips the dashes from the
            // 36-character string form.
            uuid = (new UUID((long)seed.hashCode(), (long)Build.SERIAL.hashCode())).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uuid;
    }

    private static byte[] sha1(String text) {
        byte[] digest = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(text.getBytes("UTF-8"));
            digest = messageDigest.digest();
        } catch (Exception e) {
            digest = "".
                    getBytes();
        }

        return digest;
    }

    private static String getSerial() {
        String serial = "";

        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }
}
