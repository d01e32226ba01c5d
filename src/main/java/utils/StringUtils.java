package utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Null defaults, the one-letter text shown in place of a missing avatar, and input checks.
 */
public class StringUtils {
    /** Letters, digits, spaces, dots and underscores. */
    private static final Pattern NAME = Pattern.compile("[\\p{L}\\p{N} ._]+");
    /** Visible ASCII characters, no spaces. */
    private static final Pattern PASSWORD = Pattern.compile("[\\x21-\\x7E]+");

    public static String orDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String nullToDefault(String value, String defaultValue) {
        return orDefault(value, defaultValue);
    }

    public static String defaultString(String value, String defaultValue) {
        return orDefault(value, defaultValue);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return orDefault(value, defaultValue);
    }

    public static String orEmpty(String value) {
        return orDefault(value, "");
    }

    /** The first character of the name in upper case, "" for an empty name. */
    public static String getAvatarText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.isEmpty() ? "" : trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
    }

    public static String getAvatarInitial(String name) { return getAvatarText(name); }
    public static String getInitial(String name) { return getAvatarText(name); }
    public static String getInitials(String name) { return getAvatarText(name); }
    public static String firstChar(String name) { return getAvatarText(name); }
    public static String format(String name) { return getAvatarText(name); }
    public static String formatNickName(String name) { return getAvatarText(name); }
    public static String formatNickname(String name) { return getAvatarText(name); }
    public static String toDisplayText(String name) { return getAvatarText(name); }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
