/*
 * Builds a full-size FrameLayout that holds an optional app bar and the activity's inflated
 * content, and keeps the content's top margin in step with the status bar and toolbar heights.
 * When translucent is true, the constructor adds an app bar with a toolbar, default or custom,
 * sized to cover the status bar plus the toolbar. The content is then added below it by a top
 * margin. setStatusBarColor asks for dark or light status bar icons through the platform flag
 * first, then through vendor reflection. If a dark request fails on every route, it colors the
 * status bar and adds a placeholder. setStatusBarPlaceholder and setAppBarColor later replace the
 * content's layout params, so they all share container, contentView, appBarLayout and
 * placeholderView.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;

import db.DensityUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {

    /**
     * Pixel size of the toolbar dimension resource, read once. It is added to the status bar
     * height for the app bar height and for the content margin.
     */
    private final float toolbarHeight;

    private FrameLayout container;
    /**
     * The toolbar and appBarLayout are set only when the constructor gets translucent true.
     * Otherwise they stay null, and getToolbar returns null.
     */
    private Toolbar toolbar;
    /**
     * placeholderView is created in inflateContent, but only setStatusBarPlaceholder adds it to
     * the container.
     */
    private View contentView, placeholderView;
    private AppBarLayout appBarLayout;
    private Activity activity;
    private LayoutInflater inflater;
    private int statusBarHeight;
    /**
     * The constructor flag says whether an app bar exists above the content.
     * setStatusBarPlaceholder's parameter of the same name shadows it, so that method reads this
     * flag through this.translucent.
     */
    private boolean translucent;
    /**
     * -1 means no white offset has been applied yet. After that it holds the last margin that
     * setAppBarColor set for white, which keeps repeated calls from stacking the offset.
     */
    private int whiteTopMargin = -1;

    /**
     * @param activity            the activity to create a status bar
     * @param contentLayout       the layout res id of the content view
     * @param translucent         whether to use Translucent status bar
     * @param customToolbarLayout a layout res id of custom toolbar. set it to 0 to
     *                            use the default one
     */
    public StatusBarHelper(Activity activity, int contentLayout,
                           boolean translucent, int customToolbarLayout) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.toolbarHeight = activity.getResources().getDimension(R.dimen.toolbar_height_normal);
        // This must run before the toolbar is inflated, because inflateDefaultToolbar attaches to
        // the container and uses statusBarHeight.
        initContainer();
        this.translucent = translucent;
        if (translucent) {
            if (customToolbarLayout == 0) {
                inflateDefaultToolbar();
            } else {
                setCustomToolbar(customToolbarLayout);
            }
        }
        // The content is inflated last, so it becomes the later child of the FrameLayout and sits
        // below the app bar through its top margin.
        inflateContent(contentLayout);
    }

    private void initContainer() {
        container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        statusBarHeight = (int) DensityUtils.getStatusBarHeight(activity);
    }

    private void setCustomToolbar(int layout) {
        // Reuses the default app bar for its height and status bar padding. It then clears the
        // toolbar's children and fills the toolbar with the custom layout, centered.
        inflateDefaultToolbar();
        toolbar.removeAllViewsInLayout();
        // With a null parent, the custom root's own layout params are dropped, and the params
        // built below replace them.
        ViewGroup customToolbar = (ViewGroup) inflater.inflate(layout, null);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        toolbar.addView(customToolbar, params);
    }

    private void inflateDefaultToolbar() {
        // Inflating with the container as root attaches the layout and returns the container
        // itself. The findViewById calls below therefore search the whole container.
        View toolbar = inflater.inflate(R.layout.toolbar_layout, container);
        this.appBarLayout = (AppBarLayout) toolbar.findViewById(R.id.appbar);
        this.toolbar = (Toolbar) toolbar.findViewById(R.id.toolbar);
        // 移除导航图标
        this.toolbar.setNavigationIcon(null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // For example, a status bar of 63 px and a toolbar of 147 px give an app bar 210 px tall.
        params.height = statusBarHeight + (int) toolbarHeight;

        appBarLayout.setLayoutParams(params);
        // The extra top padding of statusBarHeight lets the app bar background run behind the
        // status bar while the toolbar's contents start below it.
        appBarLayout.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    private void inflateContent(int layout) {
        try {
            contentView = inflater.inflate(layout, null);
        } catch (Throwable e) {
            e.printStackTrace();
            contentView = new View(activity);
            // delay 200 milliseconds to destroy the activity
            container.postDelayed(StatusBarHelper.this::finishActivity, 200L);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // This is the same sum as the app bar height. With 147 px and 63 px, the content starts at
        // 210 px, right under the app bar.
        float margin = toolbarHeight + DensityUtils.getStatusBarHeight(activity);

        // 透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        placeholderView = new View(activity);
        if (translucent) {
            params.topMargin = (int) margin;
        } else {
            params.topMargin = 0;
        }
        container.addView(contentView, params);
    }

    // call Activity#finish()
    private void finishActivity() {
        activity.finish();
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param darkIcon 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private boolean setMeizuDarkIcon(boolean darkIcon) {
        // Works through reflection on vendor fields of WindowManager.LayoutParams. Where they are
        // missing, an exception is thrown and false is returned, which tells setStatusBarColor to
        // try something else.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null target. meizuFlags is read
                // from this window's params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    // Setting ORs the bit in and clearing ANDs with its complement, so other bits
                    // stay as they were. With value 0b0100 and bit 0b0001, the result is 0b0101,
                    // and clearing gives back 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed params must be set on the window again before they take effect.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 设置Miui特定的状态栏文字风格
     * 可以用来判断是否为MIUI用户
     *
     * @param darkText 状态栏上的文字是否为深色
     * @return boolean 成功执行返回true
     */
    private boolean setMiuiDarkMode(boolean darkText) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkText) {
                    // setExtraFlags takes a value and a mask. Passing the flag for both sets that
                    // one bit, and passing 0 with the flag as mask clears only that bit.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 设置Marshmallow特定的状态栏文字风格
     * 可以用来判断是否为Marshmallow以上
     *
     * @param darkText 状态栏上的文字是否为深色
     * @return boolean 成功执行返回true
     */
    private boolean setMarshmallowDarkIcon(boolean darkText) {
        // From API 23, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status bar icons. Below that
        // level it returns false so callers fall through to the vendor routes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            if (darkText) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
            return true;
        }
        return false;
    }

    /**
     * The caller gets this container, which holds the app bar and content, and decides where to
     * place it.
     */
    public FrameLayout getContainer() {
        return container;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 根据状态栏颜色是否为黑色设置文字颜色,
     * 都无法设置时设置状态栏颜色并且添加状态栏占位View
     *
     * @param statusBarColor 状态栏颜色
     */
    public void setStatusBarColor(@ColorInt int statusBarColor) {

        Window window = activity.getWindow();
        // Only exact opaque black counts as a dark request. Each route returns at its first
        // success, so the vendor routes run only when the platform flag is unavailable.
        if (statusBarColor == Color.BLACK) {
            // 设置文字颜色，Android 6.0
            if (setMarshmallowDarkIcon(true)) {
                return;
            }
            // The && short-circuits, so the reflection runs only when the brand check matches.
            if (UiUtils.isBrandMatch("mi") && setMiuiDarkMode(true)) {
                return;
            }
            if (UiUtils.isBrandMatch("flyme") && setMeizuDarkIcon(true)) {
                return;
            }
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            // The placeholder then pushes the content below the status bar, using a fixed color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            setStatusBarPlaceholder(true, Color.parseColor("#50000000"));
        } else {
            // 改变文字颜色
            // android 6.0以下版本没有状态栏图标和文字颜色的更改
            if (setMarshmallowDarkIcon(false)) {
                return;
            }
            if (UiUtils.isBrandMatch("mi") && setMiuiDarkMode(false))
                return;
            // 魅族
            if (UiUtils.isBrandMatch("flyme")) {
                setMeizuDarkIcon(false);
            }
        }

    }

    /**
     * The translucent parameter chooses between adding and removing the placeholder. The
     * placeholder view is always removed first, so repeated calls never add it twice.
     */
    public void setStatusBarPlaceholder(boolean translucent, @ColorInt int color) {
        container.removeView(placeholderView);
        float contentMargin = 0;
        if (translucent) { // add placeholder
            if (this.translucent) { // with default toolbar
                // With an app bar of 147 px and a status bar of 63 px, the content margin becomes
                // 210 px. Without an app bar it becomes 63 px.
                contentMargin += toolbarHeight;
            }
            contentMargin += statusBarHeight;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = (int) contentMargin;
            container.updateViewLayout(contentView, params);
            // A nonzero color tints the app bar when one exists, and then no strip is added.
            // Without an app bar, a strip statusBarHeight tall is added at the top. A color of 0
            // uses the colorAccent resource instead.
            if (this.translucent && color != 0) {
                appBarLayout.setBackgroundColor(color);
            } else if (color != 0) {
                ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                placeholderView.setBackgroundColor(color);
                container.addView(placeholderView, params1);
            } else {
                ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                placeholderView.setBackgroundResource(R.color.colorAccent);
                container.addView(placeholderView, params1);
            }
        } else { // remove placeholder
            // When the placeholder is removed, the content keeps only the toolbar height as its
            // margin, or 0 when there is no app bar.
            if (this.translucent) {
                contentMargin += toolbarHeight;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = (int) contentMargin;
            container.updateViewLayout(contentView, params);
        }
    }

    public void setAppBarColor(boolean translucent, @ColorInt int color) {
        // This requires the helper to have been built with translucent true, because appBarLayout
        // is set only then.
        appBarLayout.setBackgroundColor(color);
        if (color == Color.WHITE || color == Color.parseColor("#FFFFFF")) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout.LayoutParams formerParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // For white, the content moves 2 px below its current margin, for example 80 to 82.
            // Repeated calls keep the same offset instead of adding 2 again.
            int margin = formerParams.topMargin == whiteTopMargin
                    ? whiteTopMargin : formerParams.topMargin + 2;
            whiteTopMargin = margin;
            if (this.translucent) {
                params.topMargin = margin;
            } else {
                params.topMargin = 0;
            }
            container.updateViewLayout(contentView, params);
        }
        // Shadows are cleared by setting elevation to 0 directly on both views and also through
        // DensityUtils.
        toolbar.setElevation(0);
        appBarLayout.setElevation(0);
        DensityUtils.setElevation(appBarLayout, 0);
        DensityUtils.setElevation(toolbar, 0);
    }

}
