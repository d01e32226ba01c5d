package com.me.common.view.dialog.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ratedialog.ViewFinder;

/**
 * A centred dialog built from a layout: subclasses give the layout and fill its views. Its width
 * is the screen width less the margin on each side; the callback hears when it closes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Hears when the dialog closes. */
    public static class DialogCallback {
        /** The dialog was closed. */
        public void onDismiss(BaseDialogFragment dialog) {
        }

        /** The dialog is done; the next step can follow. */
        public void onResult(BaseDialogFragment dialog) {
        }

        /** The dialog's confirm button was tapped. */
        public void onConfirm(BaseDialogFragment dialog) {
        }
    }

    private int marginDp;
    protected DialogCallback mLisener;

    /** Layout of the dialog's content. */
    public abstract int setUpLayoutId();

    /** Fills the content views. */
    public abstract void convertView(ViewFinder viewFinder, BaseDialogFragment fragment);

    /** Margin on each side, in dp. */
    public BaseDialogFragment setMargin(int marginDp) {
        this.marginDp = marginDp;
        return this;
    }

    public BaseDialogFragment setCallback(DialogCallback callback) {
        this.mLisener = callback;
        return this;
    }

    public BaseDialogFragment show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(ViewFinder.of(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels - 2 * margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mLisener != null) {
            mLisener.onDismiss(this);
            mLisener.onResult(this);
        }
    }
}
