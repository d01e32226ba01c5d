package language;

import java.util.Locale;

/**
 * The Accept-Language value sent with requests: the device language first, English as fallback.
 */
public class LanguageHelper {

    public static String getAcceptLanguage() {
        String tag = Locale.getDefault().toLanguageTag();
        return tag.startsWith("en") ? tag : tag + ",en;q=0.8";
    }

    public static String acceptLanguage() {
        return getAcceptLanguage();
    }
}
