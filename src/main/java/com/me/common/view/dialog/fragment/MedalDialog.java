/*
 * Shows a medal dialog whose image, description and name come from one string split on the
 * separator |**|. The confirm view dismisses the dialog and then notifies mLisener. The info view
 * opens a help page in WebViewActivity and dismisses.
 */
package com.me.common.view.dialog.fragment;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.me.common.util.ImageLoader;
import com.me.common.view.dialog.base.BaseDialogFragment;
import com.me.module.other.webview.WebViewActivity;

import app.ratedialog.ViewFinder;

public class MedalDialog extends BaseDialogFragment {

    private String mMedal;

    public static MedalDialog newInstance() {
        return new MedalDialog();
    }

    public static MedalDialog newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("type", params);

        MedalDialog dialog = new MedalDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public int setUpLayoutId() {
        return R.layout.norvano_dialog_medal;
    }

    @Override
    public void convertView(final ViewFinder viewFinder, final BaseDialogFragment fragment) {
        if (!TextUtils.isEmpty(mMedal)) {
            // | and * are regex metacharacters, so they are escaped. For example,
            // "img|**|desc|**|name" splits into image, description and name. With fewer than three
            // parts, only the image is set.
            String[] medalInfo = mMedal.split("\\|\\*\\*\\|");
            ImageView ivMedal = viewFinder.findView(R.id.iv_medal);
            ImageLoader.getInstance().loadImage(getContext(), medalInfo[0], ivMedal);
            if (medalInfo.length > 2) {
                viewFinder.setSubtitle(R.id.tv_medal_desc, medalInfo[1]);
                viewFinder.setTitle(R.id.tv_medal_name, medalInfo[2]);
            }
        }
        viewFinder.setOnClickListener(R.id.dlevel_confirm_tv, view -> {
            // The dialog is dismissed before the listener is called, and the listener receives
            // this dialog.
            fragment.dismiss();
            if (mLisener != null) {
                mLisener.onConfirm(MedalDialog.this);
            }
        });

        View tvInfo = viewFinder.findView(R.id.tv_medal_info);
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No title is passed, and the dialog closes after the page is opened.
                WebViewActivity.actionStart(getContext(), null, "http://support.app.example/faq.html#/medal");
                dismiss();
            }
        });
    }

    /**
     * Returns the base type, so chained calls continue on BaseDialogFragment.
     */
    public BaseDialogFragment setMedal(String medalInfo) {
        this.mMedal = medalInfo;
        return this;
    }
}
