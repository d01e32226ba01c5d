/*
 * Builds the values sent with network requests: a Basic-style Authorization header from the
 * session token and an MD5 digest, a user cookie, a user-agent and an API version. One lazily
 * created instance keeps the counter and timestamp that only buildAuthHeader advances, while the
 * companion holds the shared session id.
 */
package com.me.mvvm.app.util

import android.content.Context
import android.util.Base64
import com.me.common.app.App
import com.me.common.util.DeviceIdUtil
import prefs.PrefsHelper
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import app.userprofile.UserSession

class HeadUtils {

    companion object {
        /**
         * Renames the Java getter so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("getInstanceLazy")
        val instance: HeadUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HeadUtils() }

        @JvmStatic
        fun getInstance(): HeadUtils = instance

        @JvmField
        var sessionId: String? = null
    }

    private var requestCount = 0
    private var lastRequestTime: Long = 0

    /**
     * base 编码
     */
    private fun base64Encode(input: String): String {
        val data = input.toByteArray(charset(Charsets.UTF_8.name()))
        val result = Base64.encodeToString(data, Base64.NO_WRAP)
        return result

    }

    /**
     * 编译header Authorization: Basic
     */
    fun buildAuthHeader(): String {
        lastRequestTime = System.currentTimeMillis()
        // Each call bumps the counter and timestamp, so two headers built in the same millisecond
        // still hash differently.
        requestCount++
        val passport = UserSession.getInstance().getToken()
        val uid = UserSession.getInstance().getUserId()
        val deviceId = DeviceIdUtil.getDeviceId(App.getContext())
        // Example: token t, uid 7, time 1000, device d and count 3 give t:7!1000@d:3.
        var param = "$passport:$uid!$lastRequestTime@$deviceId:$requestCount"
        var messageDigest: ByteArray? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(param.toByteArray(charset(Charsets.UTF_8.name())))
            messageDigest = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Signum 1 reads the digest as positive; toString(16) drops leading zero digits, so the
        // result can be shorter than 32.
        var s = BigInteger(1, messageDigest).toString(16)
        // left-pad the hex digest with zeros to 32 characters
        while ((32 - s.length).let { i ->
                for (j in 0 until i) {
                    s = "0$s"
                }
                // Yielding false ends the while after one check, after the for loop has added 32
                // minus length zeros, none when already 32.
                false
            }) {
        }

        s = "$passport:$s"
        s = base64Encode(s)
        return "BASIC $s"
    }


    /**
     * n接口版本号
     * @return String
     */
    fun getApiVersion(): String {
        return "1"
    }


    fun buildUserCookie(): String {
        val userId = when (UserSession.getInstance().isUserIdEmpty()) {
            //内存中的userId为空，使用Preference中的AsynousId的id
            true -> PrefsHelper.getString(App.getContext(), "Asynous_userId")
            else -> UserSession.getInstance().getUserId()
        }
        return "u=" + userId + ";n=" + DeviceIdUtil.getDeviceId(App.getContext())
    }

    fun getUserAgent(): String {
        return "Mozilla/5.0 (Linux; Android 5.1.1; SM-J200G Build/LMY47X; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.121 Mobile Safari/537.36;NorvanoNews/${getVersionTag()}"
    }

    fun getLastRequestTime(): Long {
        return lastRequestTime
    }

    fun getRequestCount(): Int {
        return requestCount
    }

    fun getSessionId(context: Context): String {
        if (sessionId.isNullOrEmpty()) {
            // Created once from the device id plus current millis; later calls reuse the stored
            // companion value.
            sessionId = DeviceIdUtils.getDeviceId(context) + System.currentTimeMillis()
        }
        return sessionId!!
    }

    fun getVersionTag(): String {
        // Reads the field without creating it, so the tag carries an id only after getSessionId
        // has run.
        return "5.4.8/306/" + sessionId
    }


}
