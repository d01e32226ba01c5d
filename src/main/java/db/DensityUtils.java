package db;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * dp and screen sizes from the display metrics, and a few view settings built on them.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dpToPxExact(context, dp) + 0.5f);
    }

    public static float dpToPxExact(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The status bar height from the system dimension, 0 where there is none. */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes the view as wide as the screen less marginDp, with a 16:9 height. */
    public static void fitScreenWidth(Context context, View view, int marginDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = getScreenWidth(context) - dpToPx(context, marginDp);
        params.height = params.width * 9 / 16;
        view.setLayoutParams(params);
    }

    public static void resizeToScreenWidth(Context context, View view, int marginDp) {
        fitScreenWidth(context, view, marginDp);
    }

    public static void resizeView(Context context, View view, int marginDp) {
        fitScreenWidth(context, view, marginDp);
    }

    /** Clips the view to a rectangle with corners of the given radius in pixels. */
    public static void setViewRadius(Context context, View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setViewOffset(View view, float offset) {
        view.setTranslationY(offset);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /** A rounded background in the theme colour named by colorAttr. */
    public static void setBackgroundTint(View view, int colorAttr, int radius) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{colorAttr});
        int color = a.getColor(0, 0);
        a.recycle();
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /** An empty shape with corners rounded by radiusDp. */
    public static GradientDrawable createRoundDrawable(Context context, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPxExact(context, radiusDp));
        return drawable;
    }

    /** Fills the shape with the colour resource and makes it the view's background. */
    public static void setRoundBackground(View view, int colorRes, GradientDrawable drawable) {
        drawable.setColor(ContextCompat.getColor(view.getContext(), colorRes));
        view.setBackground(drawable);
    }

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public static void underline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** The row view of an adapter position, or null when that row is not on screen. */
    public static View getViewByPosition(int position, AbsListView listView) {
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    public static View getChildViewAt(int position, AbsListView listView) {
        return getViewByPosition(position, listView);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
