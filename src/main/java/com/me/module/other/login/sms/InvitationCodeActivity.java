/*
 * Screen where the user enters an invitation code; the confirm button is enabled only while the
 * field holds exactly six characters. Confirm sends the code through ApiRepository2 behind a
 * loading dialog. An accepted code (response code 0) shows a success dialog, posts an
 * EmptyPlaceholder event on EventBus, raises the cached user point counters in UserSession and
 * opens UpdateInfoActivity. Any other response code shows the inline error text. Skip opens
 * UpdateInfoActivity directly, and the toolbar back arrow finishes the screen.
 */
package com.me.module.other.login.sms;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.network.ApiRepository2;
import app.userprofile.UserSession;
import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.entity.UserPointBean;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.profile.friends.bean.VertifyCdkeyBean;
import com.me.module.other.login.updateInfo.view.UpdateInfoActivity;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

import ui.dialog.StatusDialog;

public class InvitationCodeActivity extends BaseToolbarActivity implements View.OnClickListener {
    @BindView(R.id.edit_input_code)
    FontEditTextView editInputCode;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.btn_confirm)
    FontTextView btnConfirm;
    @BindView(R.id.tv_input_code_error)
    FontTextView tvInputCodeError;

    @Override
    protected int getContentLayoutId() {
        return R.layout.me_activity_invitation_code;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setNavigationIcon(R.drawable.mine_back_black_icon);
        mToolbar.setTitle(R.string.friend_invite_code_1);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters enable confirm. Any other length disables it and hides an earlier
                // error, so the message clears as soon as the user edits a rejected code.
                if (s.toString().length() == 6) {
                    setConfirmBg(true);
                } else {
                    setConfirmBg(false);
                    isShowError(false);
                }
            }
        };
        editInputCode.addTextChangedListener(watcher);
    }

    @Override
    protected void navigationOnclick() {
        super.navigationOnclick();
        // finish runs only after the base navigation handler.
        finish();
    }

    @OnClick({R.id.btn_skip, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                vertifyInvitationCode(editInputCode.getText().toString());
                break;
            case R.id.btn_skip:
                closeToHome();
                break;
            default:
                break;
        }
    }

    /**
     * When the loading dialog cannot be shown, the method returns without sending any request.
     */
    private void vertifyInvitationCode(String code) {
        DialogFragment dialogFragment =   LoadingDialogUtil.showDefaultLoading(this);
        if(dialogFragment==null){
            return;
        }
        // The dialog is dismissed on completion and on error, so it closes whichever way the
        // request ends.
        ApiRepository2.getInstance().verifyInviteCode(code)
                .compose(bindToLifecycle())
                .doOnComplete(()-> dialogFragment.dismiss())
                .doOnError(t-> {
                    dialogFragment.dismiss();
                }).subscribe(new RequestObserver<VertifyCdkeyBean>() {
            @Override
            public void onSuccess(VertifyCdkeyBean vertifyCdkeyBean) {
                // Only code 0 counts as accepted; any other code shows the inline error rather
                // than a toast.
                if (vertifyCdkeyBean.code == 0) {
                    showSuccessDialog();
                    EventBus.getDefault().post(new EmptyPlaceholder());
                    // If no user point record is cached yet, a new one is made for the current
                    // user id before the counters are raised.
                    UserPointBean userPointBean = UserSession.getInstance().getUserPoint() ;
                    if(userPointBean==null){
                        userPointBean = new UserPointBean() ;
                        userPointBean.setUid(UserSession.getInstance().getUserId());
                    }
                    // Total coin becomes the cached coin value plus 300 (a coin of 120 gives 420),
                    // and the invite count rises by one. The record is then stored back in
                    // UserSession.
                    userPointBean.setTotal_coin((userPointBean.getCoin() + 300L));
                    userPointBean.setInvite_user(userPointBean.getInvite_user()+1L);
                    UserSession.getInstance().setUserPoint(userPointBean);
                    closeToHome();
                } else {
                    isShowError(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures reported through onError show a connection toast and leave the inline
                // error as it was.
                ToastUtils.postToastText(getString(R.string.bollle_common_connected_broken));
            }
        });
    }

    private void setConfirmBg(boolean isClick) {
        if (isClick) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * Used by both the skip button and a successful confirm; it starts UpdateInfoActivity without
     * finishing this activity, which stays on the back stack.
     */
    private void closeToHome() {
        startActivity(new Intent(InvitationCodeActivity.this,UpdateInfoActivity.class));
    }

    private void isShowError(boolean isShow) {
        if (isShow) {
            tvInputCodeError.setVisibility(View.VISIBLE);
        } else {
            tvInputCodeError.setVisibility(View.GONE);
        }
    }

    private void showSuccessDialog() {
        StatusDialog.Builder builder = new StatusDialog.Builder(this, R.style.StatusDialog);
        // The neutral button only dismisses the dialog.
        builder.showIconWithTitle().setNeutralClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).show();
    }
}
