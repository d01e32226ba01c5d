/*
 * Builds an Authorization value: "BASIC " plus Base64 of the token, a colon, and an MD5 hex
 * digest. The digest covers the token, user id, current time, device id and a call counter. Every
 * build increments the static counter and overwrites the static timestamp. getRequestCount and
 * getTimestamp report those values, so they match the last header built.
 */
package app.network2;

import android.util.Base64;

import com.me.common.util.DeviceIdUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.userprofile.UserSession;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * 接口请求头
 */
public class AuthHeaderBuilder {

    //请求次数
    private static int count = 0;
    private static long timestamp;

    /**
     * 构建网络请求头
     */
    public static String buildAuthHeader() {

        timestamp = System.currentTimeMillis();
        AuthHeaderBuilder.count++;
        String token = UserSession.getInstance().getToken();
        String personId = UserSession.getInstance().getUserId();
        String deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getContext());
        String s = token + ":" + personId + "!" + timestamp + "@" + deviceId + ":" + count;

        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes(StandardCharsets.UTF_8));
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // BigInteger drops leading zero digits. For example, a digest whose first byte is 0x0a
        // yields 31 hex characters, which the loop pads back to 32.
        String md5String = new BigInteger(1, digest).toString(16);
        // 补齐为32位十六进制
        while (md5String.length() < 32) {
            md5String = "0" + md5String;
        }

        String AuthHead = token + ":" + md5String;
        String encodeWords = encodeBase64(AuthHead);
        String result = "BASIC " + encodeWords;
        return result;
    }

    /**
     * 获取次数
     */
    public static String getRequestCount(){
        return String.valueOf(count);
    }

    /**
     * 获取时间戳
     */
    public static String getTimestamp(){
        return String.valueOf(timestamp);
    }

    /**
     * 对请求头做 Base64 编码
     */
    public static String encodeBase64(String text) {
        // NO_WRAP keeps the encoded value on a single line, as a header value requires.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
