package com.me.mvvm.ui.activity;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * ToastUtils makes its toasts with null text and sets the text afterwards, which a device takes;
 * Robolectric's ShadowToast reads the text at once, so this one hands it "" in place of null.
 */
@Implements(Toast.class)
public class ShadowBlankToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
