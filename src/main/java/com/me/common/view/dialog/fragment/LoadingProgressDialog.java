/*
 * Shows a full-screen loading dialog with a Lottie animation and an optional message, driven by
 * LoadingDialogParams. Params set before start are applied in onStart through setInfo; params
 * passed while the fragment is resumed are applied at once by updateInfo. Both paths may schedule
 * an automatic dismiss on a main-looper handler, which is cleared when the view or the fragment is
 * destroyed. Once the activity is created, the stored dark-mode flag is also applied to the status
 * bar.
 */
package com.me.common.view.dialog.fragment;

import com.daldavex.norvano.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.mvvm.viewmodel.MmkvHelper;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import statusbar.StatusBarStyler;

public class LoadingProgressDialog extends RxDialogFragment {
    /**
     * The delay before a finished progress closes itself when no explicit timeout is given.
     */
    private final static long TOAST_DURATION = 2000L;

    private Dialog dialog;

    private LottieAnimationView loadingProgress;
    private NorvanoTextView loadingText;
    private LoadingDialogParams dialogParams;
    private FragmentActivity mContext;

    private void initDialog() {

        // The views are looked up in the dialog's content view, so this must run after
        // setContentView in onCreateDialog.
        loadingProgress = dialog.findViewById(R.id.loading_progress);
        loadingProgress.setImageAssetsFolder("raw");
        loadingProgress.setAnimation(R.raw.progres_loading);

        loadingText = dialog.findViewById(R.id.loading_text);
        loadingText.setText(getString(R.string.str_plis_wait));
    }

    @Override
    public void dismiss() {
        try {
            // The dialog is dismissed first and the animation stopped afterwards. Any exception is
            // printed and not passed on.
            super.dismiss();
            if (loadingProgress != null) {
                loadingProgress.cancelAnimation();
            }
            if (dialog != null) {
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateDarkModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context == null) {
            mContext = getActivity();
        } else {
            // The dialog is built on this activity in onCreateDialog.
            mContext = (FragmentActivity) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(mContext, R.style.FullScreen);
        dialog.setContentView(R.layout.norvano_dialog_loading);
        // By default the back key can cancel the dialog but touching outside cannot. setInfo and
        // updateInfo can change both.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        initDialog();
        return dialog;
    }

    @Override
    public void onDestroy() {
        mContext = null;
        dialog = null;
        loadingProgress = null;
        loadingText = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pending auto-dismiss posts are removed so they do not run after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        mContext = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadingProgress.playAnimation();
        setInfo(dialogParams);
    }

    @Override
    public void onStop() {
        super.onStop();
        loadingProgress.cancelAnimation();
    }

    public void setLoadingText(@StringRes int text) {
        if (text == 0) {
            loadingText.setText("");
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setText(text);
            loadingText.setVisibility(View.VISIBLE);
        }
    }

    public void setTimeOutHidden(long millis) {
        // A positive timeout takes priority. With a timeout of zero or less, a finished progress
        // closes after 2000 ms; otherwise nothing is scheduled. This branch reads dialogParams, so
        // params must be set before it is reached.
        if (millis > 0) {
            mHandler.postDelayed(this::dismiss, millis);
        } else if (dialogParams.progressDone) {
            mHandler.postDelayed(this::dismiss, TOAST_DURATION);
        }
    }

    public void updateDarkModel() {
        // Reads the stored "dark_model" flag, which defaults to false, and applies it only while
        // an activity is attached.
        boolean dark = MmkvHelper.INSTANCE.decodeBool("dark_model", false);
        if (getActivity() != null) {
            StatusBarStyler.setDarkMode(getActivity(), dark);
        }
    }

    public void updateInfo(LoadingDialogParams dialogParams) {
        this.dialogParams = dialogParams;
        // When the fragment is not resumed and added, the params are only stored, and onStart
        // applies them later.
        if (isResumed() && isAdded()) {
            setLoadingText(dialogParams.text);
            setCancelable(dialogParams.cancelable);
            if (dialogParams.progressDone) {
                // A finished progress forces the animation off, and the change is written back
                // into the caller's params object.
                dialogParams.showProgress = false;
            } else {
                dialogParams.showProgress = dialogParams.showProgress;
            }
            setProgress(dialogParams.showProgress);

            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(dialogParams.cancelOnTouchOutside);
            }
            // Each call can post another dismiss. Earlier posts are left in the queue.
            setTimeOutHidden(dialogParams.timeoutMillis);
        }


    }

    private void setInfo(LoadingDialogParams dialogParams) {
        if (dialogParams != null) {
            this.dialogParams = dialogParams;
            setLoadingText(dialogParams.text);
            setCancelable(dialogParams.cancelable);
            if (dialogParams.progressDone) {
                dialogParams.showProgress = false;
            } else {
                dialogParams.showProgress = dialogParams.showProgress;
            }
            setProgress(dialogParams.showProgress);
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(dialogParams.cancelOnTouchOutside);
            }
            setTimeOutHidden(dialogParams.timeoutMillis);
        }

    }

    private void setProgress(boolean hide) {
        // True shows the animation. Callers pass showProgress.
        loadingProgress.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    public void setLoadingText(CharSequence text) {
        // Null or empty text hides the label.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
    }

    public static class LoadingDialogParams {
        public String text = "";
        public boolean showProgress = true;
        public boolean progressDone = false;
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = false;
        public long timeoutMillis = 0;
    }

    /**
     * Bound to the main looper, so a delayed dismiss always runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
}
