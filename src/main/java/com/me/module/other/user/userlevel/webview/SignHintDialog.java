package com.me.module.other.user.userlevel.webview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.me.common.entity.UserBean;

/**
 * The sign-in hint the level page shows at its bottom edge: the given layout in a dialog of the
 * given theme, holding the user and the two flags it was bound with.
 */
public class SignHintDialog extends Dialog {

    private UserBean userBean;
    private boolean hasShowSuccessAnim;
    private boolean showToast;

    public SignHintDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }

    public void bindData(UserBean userBean, boolean hasShowSuccessAnim, boolean showToast) {
        this.userBean = userBean;
        this.hasShowSuccessAnim = hasShowSuccessAnim;
        this.showToast = showToast;
    }

    /** Lays the dialog out again along the bottom edge, the full screen width. */
    public void refreshView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
