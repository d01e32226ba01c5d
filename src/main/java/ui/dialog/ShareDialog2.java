/*
 * Bottom sheet that shares a ShareBean to several targets through SocialShareManager and relays
 * successful shares through ProgressCallback. Each constructor passes this dialog to
 * SocialShareManager.setCallback, so share results arrive in onShareSuccess. show resets
 * sharePicked to false, and each share button sets it true before dismissing. The wrapped cancel
 * and dismiss listeners drop the ProgressCallback when the sheet closes without a pick, after
 * which onShareSuccess forwards nothing. The copy-link button dismisses without setting the flag.
 */
package ui.dialog;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activityresult.SocialShareManager;

import com.me.common.bean.ShareBean;
import com.me.common.util.UiUtils;
import com.me.mvvm.ui.activity.NewsDetailAty;

public class ShareDialog2 extends Dialog implements View.OnClickListener, SocialShareManager.ShareCallback{

    public Activity activity;
    private ProgressCallback callback;
    private View contentView;
    private ShareBean shareBean;
    private boolean showFirstButton;
    /**
     * Defaults to true; only the five-argument constructor changes it, so the three- and
     * four-argument forms show the share-with-others button.
     */
    private boolean showSecondButton = true;


    /**
     * Starts true and is cleared in show; after that it is true only when a share target was
     * chosen.
     */
    private boolean sharePicked = true;

    public ShareDialog2(Activity activity, ShareBean bean, ProgressCallback callback, boolean showFirstButton, boolean showSecondButton) {
        super(activity,R.style.BottomActionDialogTheme);

        this.activity = activity;
        this.shareBean = bean;
        this.callback = callback;
        this.showFirstButton = showFirstButton;
        this.showSecondButton = showSecondButton;

        SocialShareManager.getInstance().setCallback(this);
    }

    public ShareDialog2(Activity activity, ShareBean bean, ProgressCallback callback, boolean showFirstButton){
        super(activity,R.style.BottomActionDialogTheme);

        this.activity = activity;
        this.shareBean = bean;
        this.callback = callback;
        this.showFirstButton = showFirstButton;

        SocialShareManager.getInstance().setCallback(this);
    }

    public ShareDialog2(Activity activity, ShareBean bean, ProgressCallback callback){
        // Delegates with showFirstButton false, so the version check button appears only when the
        // activity is a NewsDetailAty.
        this(activity,bean,callback,false);
    }

    @Override
    public void onShareSuccess (int shareType) {
        // The callback is null after a close without a pick, and the share type is then dropped.
        if (callback !=null){
            callback.onProgress(shareType);
        }
    }

    @Override
    public void onShareError (Throwable throwable) {

    }

    @Override
    public void setOnCancelListener (@Nullable final DialogInterface.OnCancelListener listener) {
        // The clearing only takes effect once some caller has called this method, because the
        // wrapper is installed here; a null listener still gets the wrapper.
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(!sharePicked){
                    callback = null;
                }
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });

    }

    @Override
    public void setOnDismissListener ( @Nullable final DialogInterface.OnDismissListener listener) {
        // Same rule as the cancel wrapper: a dismiss without a pick nulls the callback before the
        // caller's listener runs.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!sharePicked){
                    callback = null;
                }
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });

    }

    public void hideExtraButtons() {
        // contentView is null until onCreate inflates it during the first show, so calling this
        // earlier does nothing.
        if (contentView != null) {
            contentView.findViewById(R.id.share_dialog_layout_version_check).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_dialog_layout_share_with_others).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // When isFastClick returns true the tap is ignored and the dialog stays open.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.share_dialog_layout_twitter:

                SocialShareManager.getInstance().shareToTwitter(activity,shareBean);

                sharePicked = true;
                dismiss();
                break;
            case R.id.share_dialog_layout_facebook:

                SocialShareManager.getInstance().shareToFacebook(activity,shareBean);

                sharePicked = true;
                dismiss();

                break;
            case R.id.share_dialog_layout_google:

                SocialShareManager.getInstance().shareToGoogle(activity,shareBean);

                sharePicked = true;
                dismiss();

                break;

            case R.id.share_dialog_layout_share_with_others:

                SocialShareManager.getInstance().shareViaIntent(activity,shareBean);

                sharePicked = true;
                dismiss();
                break;
            case R.id.share_dialog_layout_version_check:
                // Copy link leaves sharePicked false, so the dismiss wrapper, if installed, nulls
                // the callback.
                SocialShareManager.getInstance().copyShareLink(activity,shareBean);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        wlp.width=WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity= Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
        getWindow().setWindowAnimations(R.style.BottomActionDialogAnim);
        contentView = View.inflate(this.getContext(), R.layout.share_dialog_layout, null);

        TextView facebookBtn = contentView.findViewById(R.id.share_dialog_layout_facebook);
        facebookBtn.setOnClickListener(this);

        TextView twitterBtn = contentView.findViewById(R.id.share_dialog_layout_twitter);
        twitterBtn.setOnClickListener(this);

        TextView googleBtn = contentView.findViewById(R.id.share_dialog_layout_google);
        googleBtn.setOnClickListener(this);

        TextView shareWithOthersBtn = contentView.findViewById(R.id.share_dialog_layout_share_with_others);
        shareWithOthersBtn.setOnClickListener(this);
        // Visibility is fixed here in onCreate; hideExtraButtons can hide the button again later.
        shareWithOthersBtn.setVisibility(showSecondButton?View.VISIBLE:View.GONE);

        TextView versionCheck = contentView.findViewById(R.id.share_dialog_layout_version_check);
        versionCheck.setOnClickListener(this);
        // the version check button stays visible on the news detail page
        if(!(activity instanceof NewsDetailAty) && !showFirstButton){
            versionCheck.setVisibility(View.GONE);
        }

        WindowManager.LayoutParams dialogParam = new WindowManager.LayoutParams();
        dialogParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.setContentView(contentView, dialogParam);
    }

    @Override
    public void show() {
        // Cleared on every show, so a pick from an earlier showing does not keep the callback once
        // this one closes.
        sharePicked = false;
        // Exceptions from super.show() are printed and swallowed. A failed show still leaves
        // sharePicked false.
        try{
            super.show();
            WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
            wlp.width=WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wlp);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the shareType passed to onShareSuccess.
     */
    public interface ProgressCallback {
        void onProgress(int type);

    }


}
