/*
 * Shows a full-screen loading dialog with a Lottie animation and an optional message, configured
 * by a CpDialogParams object. updateInfo only stores the params. onStart starts the animation and
 * applies them: text, animation visibility, cancelability, outside-touch behaviour and a key
 * listener. The views are created in onCreateDialog and released in onDestroy, so params are
 * applied only while those views exist.
 */
package com.me.common.view.dialog.fragment;

import com.daldavex.norvano.R;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.view.textview.NorvanoTextView;

import mvp.LoadingRequest;

public class CpLoadingDialog extends DialogFragment {
    private LottieAnimationView loadingProgress;

    private NorvanoTextView loadingText;

    private CpDialogParams dialogParams;

    @Override
    public void dismiss() {
        // Any exception raised while dismissing is printed and not passed on to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.FullScreen);
        // The layout is inflated with no parent and handed to the builder, which hosts it in the
        // created dialog.
        View mLoadingView = getActivity().getLayoutInflater().inflate(R.layout.norvano_dialog_loading, null);
        loadingProgress = mLoadingView.findViewById(R.id.loading_progress);
        loadingProgress.setImageAssetsFolder("raw");
        loadingProgress.setAnimation(R.raw.progres_loading);

        loadingText = mLoadingView.findViewById(R.id.loading_text);
        loadingText.setText(getString(R.string.str_plis_wait));

        dialog.setView(mLoadingView);

        return dialog.create();
    }


    @Override
    public void onDestroy() {
        loadingProgress = null;
        loadingText = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateDialog, so the animation and text views are already set here.
        loadingProgress.playAnimation();
        setInfo(dialogParams);
    }

    @Override
    public void onStop() {
        loadingProgress.cancelAnimation();
        super.onStop();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from showing, for example after the host state was saved,
            // is printed instead of being thrown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored only. A dialog that is already started keeps its current settings until its next
     * onStart, although the back key reads these newer params.
     */
    public void updateInfo(CpDialogParams dialogParams) {
        this.dialogParams = dialogParams;
    }

    private void setInfo(CpDialogParams dialogParams) {
        if (dialogParams != null) {
            this.dialogParams = dialogParams;
            setLoadingText(dialogParams.text);
            // hideProgress overrides showProgress and is written back into the caller's params
            // object.
            if (dialogParams.hideProgress) {
                dialogParams.showProgress = false;
            } else {
                dialogParams.showProgress = dialogParams.showProgress;
            }
            setProgress(dialogParams.showProgress);
            // With cancelable false, the key listener below returns false and leaves key handling
            // to the dialog.
            setCancelable(dialogParams.cancelable);

            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(dialogParams.cancelOnTouchOutside);
                // A cancelable dialog consumes every key event and is dismissed by it; a
                // non-cancelable one leaves keys to the dialog. Only the back key also reports the
                // cancel with the params tag.
                getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                    if (!isCancelable()) {
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 使用按键时的参数，可能已被 updateInfo 替换
                        CpDialogParams currentParams = this.dialogParams;
                        if (currentParams != null) {
                            if (currentParams.cancelListener != null) {
                                // The params tag is handed to the listener's unsubscribe before
                                // the dialog closes.
                                currentParams.cancelListener.unsubscribe(currentParams.tag);
                            }
                        }
                    }
                    dismiss();

                    return true;
                });
            }
        }
    }


    /**
     * True makes the animation visible. The caller passes showProgress.
     */
    private void setProgress(boolean hidden) {
        loadingProgress.setVisibility(hidden ? View.VISIBLE : View.GONE);
    }


    private void setLoadingText(CharSequence text) {
        // Null or empty text hides the label, leaving only the animation.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
    }

    public static class CpDialogParams {
        /**
         * By default the progress is shown, the text is empty (so the label is hidden) and the
         * dialog cannot be cancelled.
         */
        public Object tag = "defult";
        public String text = "";
        public boolean showProgress = true;
        public boolean hideProgress = false;
        public boolean cancelable = false;
        public boolean cancelOnTouchOutside = false;
        public LoadingRequest cancelListener = null;
    }
}
