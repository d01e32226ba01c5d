package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog built from one layout: onInit runs first, then computeWidth, then the layout is inflated,
 * set as the content and handed to bindViews.
 */
public abstract class BaseDialog extends Dialog {

    protected View rootView;

    public BaseDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        onInit(context, theme);
        computeWidth(context);
        rootView = View.inflate(context, layoutId, null);
        setContentView(rootView);
        bindViews(rootView);
    }

    /** Hook before the content is built. */
    protected void onInit(Context context, int theme) {
    }

    /** Hook that works out the content width before the views are bound. */
    protected void computeWidth(Context context) {
    }

    /** Finds and sets up the content views. */
    public abstract void bindViews(View rootView);
}
