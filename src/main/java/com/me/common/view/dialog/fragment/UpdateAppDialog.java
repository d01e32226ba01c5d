/*
 * Shows an app-update dialog that fills in a version name and release notes from the global app
 * config and, when the button is tapped, opens this app's store page. The mandatory flag is read
 * from saved state first and from the fragment arguments second. When the flag is set, the dialog
 * cannot be cancelled and it swallows the back key. onCreateView binds the views through
 * ButterKnife before initData writes to them, and onDestroyView releases that binding. If no
 * config is available, the dialog dismisses itself.
 */
package com.me.common.view.dialog.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.bean.GlobalAppConfigBean;

import app.config2.AppConfigManager;
import db.ContentBinder;

/**
 * Des:update app dialog
 */

public class UpdateAppDialog extends DialogFragment {

    /**
     * Key used both in the fragment arguments and in the saved state; callers store a boolean
     * under it to make the update mandatory.
     */
    public static final String BUNDLE_MUST_UPDATE = "bundle_must_update";
    Unbinder unbinder;
    @BindView(R.id.txt_update_title)
    TextView txtUpdateTitle;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    private DestroyListener iDistoryListener;
    /**
     * Is it Mandatory upgrade?
     */
    private boolean isMustUpdate;

    private void initData() {
        GlobalAppConfigBean.GlobalAppConfigEntity configEntity = AppConfigManager.getInstance().getAppConfig();
        // With no config the dialog closes, allowing state loss so that the dismiss still works
        // after state has been saved.
        if (configEntity == null) {
            dismissAllowingStateLoss();
        } else {
            txtVersion.setText(configEntity.getVersionName());
            // Release notes are bound only when they are non-empty; otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(configEntity.getVersionDetail())) {
                ContentBinder.bindText(txtContent, configEntity.getVersionDetail());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Saved state wins over the arguments, so a recreated dialog keeps the flag it saved in
        // onSaveInstanceState; with neither present, the flag stays false.
        if (savedInstanceState != null) {
            isMustUpdate = savedInstanceState.getBoolean(BUNDLE_MUST_UPDATE, false);
        } else if (getArguments() != null) {
            isMustUpdate = getArguments().getBoolean(BUNDLE_MUST_UPDATE, false);
        }
        if (isMustUpdate) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true consumes every back-key event, both down and up, while other keys
            // pass through to the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        // Binding must happen before initData, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_MUST_UPDATE, isMustUpdate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran its bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setDistoryListener(DestroyListener distoryListener) {

    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Tries the market scheme first; if no activity can handle it, the same package id is
        // opened through the web store URL instead.
        intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        }
        startActivity(intent);
    }

    public interface DestroyListener {

    }

}
