/*
 * Wraps a root view and caches findViewById results by id in a SparseArray, so the setters that
 * fill text, images, backgrounds and click listeners look each child up once.
 */
package app.ratedialog;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewFinder {

    private View rootView;
    private SparseArray<View> viewCache;

    private ViewFinder(View rootView) {
        this.rootView = rootView;
        viewCache = new SparseArray<>();
    }

    public static ViewFinder of(View rootView) {
        return new ViewFinder(rootView);
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails with ClassCastException where the
     * caller assigns it. An id that is not found stores null, which reads back as absent and is
     * searched again on the next call.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        View view = viewCache.get(viewId);
        if(view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T)view;
    }

    public void setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
    }

    public void setSubtitle(int viewId, String subtitle) {
        TextView tv = findView(viewId);
        tv.setText(subtitle);
    }

    public void setTitle(int viewId, String title) {
        TextView tv = findView(viewId);
        tv.setText(title);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        view.setOnClickListener(clickListener);
    }

    public void setTextWithBackground(int viewId, String text, Drawable drawable) {
        TextView tv = findView(viewId);
        // Wraps the text in middle dots, so "Hot" displays as "· Hot ·".
        tv.setText("\u00b7 " + text + " \u00b7");
        tv.setBackground(drawable);
    }
}
