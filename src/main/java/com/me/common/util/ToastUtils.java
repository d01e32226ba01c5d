/*
 * Shows toasts through the application context, from a string resource id or from text. The show*
 * methods build and show the toast on the calling thread. The post* methods queue the same work on
 * a Handler bound to the main looper, so they can be called off the UI thread. The shared
 * toastEnabled flag gates every method. Each toast is created with null text and then filled by
 * setText, so one path handles both ids and CharSequences.
 */
package com.me.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import me.norvano.cpframe.ui.BaseApplication;

public class ToastUtils {
    /**
     * Package-visible switch: while it is false, every method here returns without showing
     * anything.
     */
    static boolean toastEnabled = true;
    /**
     * Created at class load on the main looper. The post* methods create it again if it has been
     * set to null.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToastWithDuration(int messageId, int duration) {
        if (toastEnabled) {
            Toast toast = Toast.makeText(BaseApplication.getContext(), null, duration);
            toast.setText(messageId);
            toast.show();
        }
    }

    public static void showToast(int messageId) {
        if (toastEnabled) {
            Toast toast = Toast.makeText(BaseApplication.getContext(), null, Toast.LENGTH_LONG);
            toast.setText(messageId);
            toast.show();
        }
    }


    public static void showToastText(@Nullable final CharSequence text) {
        if (toastEnabled && text != null) {
            Toast toast = Toast.makeText(BaseApplication.getContext(), null, Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }

    /**
     * Always uses LENGTH_SHORT, while showToast uses LENGTH_LONG. Exceptions thrown while posting
     * are caught and printed; nothing is rethrown to the caller.
     */
    public static void postToast(final int messageId) {
        if (toastEnabled) {
            try {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(BaseApplication.getContext(), null, Toast.LENGTH_SHORT);
                        toast.setText(messageId);
                        toast.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void postToastText(@Nullable final CharSequence text) {
        // Drops empty text as well as null before posting, while showToastText rejects only null.
        if (toastEnabled && text != null && !TextUtils.isEmpty(text)) {
            try {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(BaseApplication.getContext(), null, Toast.LENGTH_SHORT);
                        toast.setText(text);
                        toast.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
