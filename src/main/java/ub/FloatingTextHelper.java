package ub;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text (such as "+1") that rises above a view and fades out.
 */
public class FloatingTextHelper {
    private static final long DURATION_MS = 800;

    private final TextView textView;

    public FloatingTextHelper(Context context) {
        textView = new TextView(context);
    }

    public FloatingTextHelper setText(String text) {
        textView.setText(text);
        return this;
    }

    /** The text, its colour and its size in sp. */
    public FloatingTextHelper setTextStyle(String text, int color, int sizeSp) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /** Shows the text centred above the anchor, moves it up and fades it out. */
    public void showAbove(View anchor) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int popupHeight = textView.getMeasuredHeight() + anchor.getHeight();
        final PopupWindow popup = new PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, popupHeight);
        popup.setTouchable(false);
        int xOff = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        int yOff = -(anchor.getHeight() + popupHeight);
        popup.showAsDropDown(anchor, xOff, yOff);
        textView.animate()
                .translationY(-anchor.getHeight())
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(popup::dismiss)
                .start();
    }
}
