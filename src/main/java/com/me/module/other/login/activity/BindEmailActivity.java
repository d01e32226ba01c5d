/*
 * Binds a new email address or removes the bound one, and chains to ToVerifyActivity under request
 * 60011. initData reads an int type from the "BindEmail" bundle, and initView then uses that type
 * to choose the visible layout and title, so initData must run first. Type 5 skips this screen's
 * form and forwards straight to verification. The continue buttons call toBindEmail, which sends
 * the request under a loading dialog. BindResultObserver then either returns to the caller with
 * result 60011 or opens verification, and onActivityResult passes that screen's results 60012 and
 * 60013 back up.
 */
package com.me.module.other.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import storage.UserDataManager;

import com.me.common.activity.BaseActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;

import com.me.common.util.NetworkHelper;
import utils.StringUtils;

import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class BindEmailActivity extends BaseActivity {
    /**
     * Bind_Success                    成功
     * Bind_Failed                     失败
     * Bind_ContectFailed              网络链接失败
     * Remove_Bind_Success             解绑成功
     * Remove_Bind_faile_state         解绑失败
     */
    public static final int Bind_Success = 0;
    public static final int Bind_Failed = 1;
    public static final int Bind_ContectFailed = 2;
    public static final int Remove_Bind_Success = 3;
    public static final int Remove_Bind_faile_state = 4;

    private RelativeLayout unwrap_email_continue_layout;
    private EditText bindemail_edittext;
    /**
     * Tags that BindResultObserver uses to choose between the bind and removal handling; the
     * request itself is sent with intentType, not with these.
     */
    private int BindType_Bind = 1;
    private int BindType_RemoveBind = 2;
    private RelativeLayout bindemail_continue_layout;
    /**
     * Set only when the incoming type is 2. The removal button sends it unchanged, so for other
     * types it stays null.
     */
    private String email;
    /**
     * Read from the "BindEmail" bundle and left at 0 when the bundle is absent. It steers the
     * layout, the request parameter and the success handling.
     */
    private int intentType;

    /**
     * Blank is checked first, on trimmed text, so whitespace-only input shows the empty message
     * rather than the invalid one. Only input that passes isValidEmail starts a bind request, and
     * the untrimmed text is what gets validated and sent.
     */
    private void getEditContent() {
        String enteredEmail = this.bindemail_edittext.getText().toString();
        if (enteredEmail.trim().isEmpty()) {
            ToastUtils.postToast(R.string.email_empty);
        } else if (StringUtils.isValidEmail(enteredEmail)) {
            this.toBindEmail(enteredEmail, this.BindType_Bind);
        } else {
            ToastUtils.postToast(R.string.email_invalid);
        }
    }

    private void initData() {
        Intent intent = this.getIntent();
        Bundle bundleExtra = intent.getBundleExtra("BindEmail");
        if (bundleExtra != null) {
            this.intentType = bundleExtra.getInt("BindEmailType");
            // Type 5 sends the stored third-party name for type 5 to ToVerifyActivity as type 5,
            // and the outcome returns through onActivityResult under request 60011.
            if (this.intentType == 5) {
                Bundle bundle = new Bundle();
                bundle.putString("BindEmailStr", UserDataManager.getInstance().getThirdPartyName(5));
                bundle.putInt("BindEmailType", 5);
                this.startActivityForResultWithData(bundle,
                        ToVerifyActivity.class,
                        "BindEmail",
                        R.anim.start_slide_in,
                        R.anim.start_slide_out,
                        60011);
            } else if (this.intentType == 2) {
                this.email = bundleExtra.getString("BindEmailStr");
            }

        }
    }

    /**
     * Types 8 and 32 show the new-email input, title the screen as binding and hide the removal
     * block. Every other type, including 2 and 5, hides the input block and uses the change title.
     */
    private void initView() {
        TextView titleView = this.findViewById(R.id.bind_email_title);
        LinearLayout bottomLayout = this.findViewById(R.id.bind_email_layout);
        LinearLayout unwrapLayout = this.findViewById(R.id.unwrap_email_layout_linear);
        this.bindemail_continue_layout = this.findViewById(R.id.bind_email_continue_layout);
        this.unwrap_email_continue_layout = this.findViewById(R.id.unwrap_email_continue_layout);
        this.bindemail_edittext = this.findViewById(R.id.bind_email_et);
        this.bindemail_edittext.setTypeface(UiUtils.getDefaultTypeface());
        if (this.intentType == 8) {
            titleView.setText(this.getString(R.string.bind_email_title));
            unwrapLayout.setVisibility(View.GONE);
        } else if (this.intentType == 32) {
            titleView.setText(this.getString(R.string.bind_email_title));
            unwrapLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            titleView.setText(this.getString(R.string.bind_email_title_change));
        }

        this.bindemail_continue_layout.setOnClickListener(this);
        this.unwrap_email_continue_layout.setOnClickListener(this);
    }

    /**
     * With no network it only shows a toast. Otherwise doOnTerminate dismisses the loading dialog
     * after both success and failure, and bindToLifecycle ties the request to this activity's
     * lifecycle.
     */
    private void toBindEmail(String email, final int bindType) {
        if (NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
            LoadingDialogUtil.showDefaultLoading(this.mContext);
            ApiRepository2.getInstance().bindEmail(email, this.intentType).compose(this.bindToLifecycle()).doOnTerminate(() -> {
                LoadingDialogUtil.dismissDialogFragments(this.mContext);
            }).subscribe(new BindResultObserver(bindType));
        } else {
            ToastUtils.postToast(R.string.toast_network_unavailable);
        }

    }

    /**
     * Reacts only to the back view; any other view id is ignored.
     */
    public void BindEmailBtn(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bind_email_back) {
            this.onBackPressed();
        }

    }

    /**
     * Verification results 60012 and 60013 are handed on unchanged to this screen's caller before
     * closing. Any other result code under 60011 leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60011) {
            if (resultCode == 60012) {
                this.setResult(60012);
                this.onBackPressed();
            } else if (resultCode == 60013) {
                this.setResult(60013);
                this.onBackPressed();
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps for which isFastClick returns true are dropped, so a quick double tap does not
        // start the request twice.
        if (!UiUtils.isFastClick()) {
            int id = view.getId();
            if (id == R.id.bind_email_continue_layout) {
                this.getEditContent();
            } else if (id == R.id.unwrap_email_continue_layout) {
                this.toBindEmail(this.email, this.BindType_RemoveBind);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bind_email);
        this.initData();
        this.initView();
    }

    /**
     * Keeps the bindType chosen when the request started, so one observer class can handle both
     * the bind and the removal outcome.
     */
    private class BindResultObserver extends RequestObserver {
        private int bindType;

        BindResultObserver(int bindType) {
            this.bindType = bindType;
        }

        @Override
        public void onFailure(Throwable throwable) {
            // The network is checked again when the failure arrives, to pick between a generic
            // failure toast and a no-network toast.
            if (NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
                ToastUtils.postToastText(BindEmailActivity.this.getString(R.string.toast_request_failed));
            } else {
                ToastUtils.postToastText(BindEmailActivity.this.getString(R.string.toast_network_unavailable));
            }

            // A failed unbind keeps the stored email, returns a cancelled result and closes the screen.
            if (this.bindType == BindEmailActivity.this.BindType_RemoveBind) {
                BindEmailActivity.this.setResult(RESULT_CANCELED);
                BindEmailActivity.this.onBackPressed();
            }

        }

        @Override
        public void onSuccess(Object obj) {
            // On bind success with type 32, the caller's own intent is returned with result 60011,
            // the entered text as "IntentEmail" and type 8, and the screen finishes. Any other
            // type opens ToVerifyActivity with the same text as type 8.
            if (bindType == BindEmailActivity.this.BindType_Bind) {
                Bundle bundle = new Bundle();
                // The address is read again from the input at success time, so it is the field's
                // current text.
                bundle.putString("BindEmailStr", BindEmailActivity.this.bindemail_edittext.getText().toString());
                bundle.putInt("BindEmailType", 8);
                Intent intent;
                if (BindEmailActivity.this.intentType == 32) {
                    intent = BindEmailActivity.this.getIntent();
                    intent.putExtra("IntentEmail", BindEmailActivity.this.bindemail_edittext.getText().toString());
                    intent.putExtra("IntentEmailType", 8);
                    BindEmailActivity.this.setResult(60011, intent);
                    BindEmailActivity.this.finish();
                } else {
                    BindEmailActivity.this.startActivityForResultWithData(bundle,
                            ToVerifyActivity.class,
                            "BindEmail",
                            R.anim.start_slide_in,
                            R.anim.start_slide_out,
                            60011);
                }
            } else if (bindType == BindEmailActivity.this.BindType_RemoveBind) {
                // Removal success opens ToVerifyActivity with the stored email as type 2, and its
                // result returns under request 60011.
                Bundle bundle = new Bundle();
                bundle.putString("BindEmailStr", BindEmailActivity.this.email);
                bundle.putInt("BindEmailType", 2);
                BindEmailActivity.this.startActivityForResultWithData(bundle,
                        ToVerifyActivity.class,
                        "BindEmail",
                        R.anim.start_slide_in,
                        R.anim.start_slide_out,
                        60011);
            }

        }
    }
}
