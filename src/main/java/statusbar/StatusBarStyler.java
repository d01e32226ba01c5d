package statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour, icon shade, translucency, and the system bar heights.
 */
public class StatusBarStyler {

    /** Colours the status bar with colorRes; darkIcons asks for dark icons on a light bar. */
    public static void setStatusBarColor(Activity activity, boolean darkIcons, int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
        setDarkMode(activity, darkIcons);
    }

    public static void setStatusBar(Activity activity, boolean darkIcons, int colorRes) {
        setStatusBarColor(activity, darkIcons, colorRes);
    }

    public static void setColor(Activity activity, boolean darkIcons, int colorRes) {
        setStatusBarColor(activity, darkIcons, colorRes);
    }

    public static void applyColor(Activity activity, boolean darkIcons, int colorRes) {
        setStatusBarColor(activity, darkIcons, colorRes);
    }

    /** Colours the status bar with a colour value. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons when dark is true, light ones otherwise. Returns false where the
     * system cannot draw dark icons (before Android 6).
     */
    public static boolean setDarkMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static boolean applyDarkMode(Activity activity, boolean dark) {
        return setDarkMode(activity, dark);
    }

    public static boolean setDarkStatusBar(Activity activity, boolean dark) {
        return setDarkMode(activity, dark);
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        return setDarkMode(activity, dark);
    }

    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        return setDarkMode(activity, dark);
    }

    /** Lays the content out under a transparent status bar. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static void applyStyle(Activity activity) {
        setTranslucentStatus(activity);
    }

    /** Sets fitsSystemWindows on the first child of the content view. */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        }
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** The theme's actionBarSize. */
    public static int getToolbarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return height;
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
