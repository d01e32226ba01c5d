/*
 * Turns response bytes into text for HTTP response handlers, and the constructor only passes its
 * url to E. G returns null for null bytes, and logs and returns null when the charset name is not
 * supported.
 */
package com.loopj.android.http;

import java.io.UnsupportedEncodingException;

/**
 *
 *   进行解码操作
 */
public abstract class v_2 extends c_2 {

    public v_2(String url) {
        E(url);
    }

    public static String G(byte[] responseBytes, String charset) {
        try {
            String responseBody = responseBytes == null ? null : new String(responseBytes, charset);
            if (responseBody != null && responseBody.startsWith("\ufeff")) {// 去掉开头的 BOM 字符
                return responseBody.substring(1);
            }
            return responseBody;
        } catch (UnsupportedEncodingException e) {
            a_2.j.e("TextHttpRH", "Encoding response into string failed", e);
            return null;
        }
    }
}
