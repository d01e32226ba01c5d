package com.me.topnews.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what a user types in the account forms.
 */
public class VerificationUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Digits with an optional leading +, 8 to 15 of them. */
    private static final Pattern MOBILE = Pattern.compile("^\\+?[0-9]{8,15}$");
    /** Letters, digits and underscore, 6 to 20 characters. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_]{6,20}$");
    /** Letters, digits, underscore, dot and space, 2 to 30 characters. */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9_. ]{2,30}$");

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean isUserName(String userName) {
        return !TextUtils.isEmpty(userName) && USER_NAME.matcher(userName.trim()).matches();
    }
}
