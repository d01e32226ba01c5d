package utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * The app's strings, colours, drawables, dimensions and asset fonts, read through the
 * application context.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return BaseApplication.getContext().getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimenPixels(int resId) {
        return getDimensionPixelSize(resId);
    }

    /** The font assets/fonts/&lt;name&gt;.ttf. */
    public static Typeface getTypeface(String name) {
        return Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/" + name + ".ttf");
    }

    public static Typeface getTypeFace(String name) {
        return getTypeface(name);
    }

    private static Resources resources() {
        return BaseApplication.getContext().getResources();
    }
}
