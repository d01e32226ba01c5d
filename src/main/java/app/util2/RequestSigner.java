package app.util2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import config.SdkConfig;
import tools.Md5Util;

/**
 * Adds the offers SDK's common parameters (app id, user id, token, timestamp) to a request and
 * signs it: sign is the MD5 of "k1=v1&k2=v2..." over all parameters sorted by name, followed by
 * the SDK's signKey.
 */
public class RequestSigner {

    public static HashMap<String, String> sign(Map<String, String> params) {
        HashMap<String, String> signed = params == null ? new HashMap<>() : new HashMap<>(params);
        SdkConfig config = SdkConfig.getInstance();
        putIfSet(signed, "app_id", config.appId);
        putIfSet(signed, "user_id", config.userId);
        putIfSet(signed, "token", config.token);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(signed).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(config.signKey == null ? "" : config.signKey);
        signed.put("sign", Md5Util.md5(text.toString()));
        return signed;
    }

    private static void putIfSet(Map<String, String> map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }
}
