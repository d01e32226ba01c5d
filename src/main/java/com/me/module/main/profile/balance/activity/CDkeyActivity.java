/*
 * Lets a user redeem an invite code once for points. On start it reads the cached user points: if
 * they are missing or already show an invite, the input is hidden; otherwise the button, skip link
 * and text watcher are wired up. A click on the button sends the code to the server. A success
 * result hides the input, shows a dialog, posts an event and updates the cached points so the next
 * visit opens in the already-redeemed state. Other result codes show a failure dialog or the
 * server message.
 */
package com.me.module.main.profile.balance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daldavex.norvano.R;

import com.me.common.activity.BaseActivity;
import com.me.common.entity.UserPointBean;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.profile.friends.bean.VertifyCdkeyBean;

import app.network.ApiRepository2;

import app.userprofile.UserSession;

import db.ContentBinder;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

import ui.dialog.StatusDialog;

/**
 * Acts as its own click listener, through the base activity's onClick, and as the text watcher for
 * the code field.
 */
public class CDkeyActivity extends BaseActivity implements TextWatcher {

    private TextView mContent;
    private ImageView mIcon;
    private EditText mEtCDkey;
    private TextView btExchange;
    private View skip;
    private DialogFragment mDialogFragment;

    private boolean hasExchanged = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cdkey;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolBarHelper.setAppBarColor(true, getResources().getColor(R.color.colorPrimaryDark));
        mToolBarHelper.getToolbar().setBackgroundColor(getResources().getColor(R.color.white_alpha_100));
        ImageView navi = findViewById(R.id.img_left);
        navi.setImageResource(R.mipmap.ic_back_green);
        final NorvanoTextView titleView = findViewById(R.id.title);
        titleView.setText(R.string.cdkey_title);
        titleView.setTextColor(getResources().getColor(R.color.gray_3a3a3a));

        mContent = findViewById(R.id.cdkey_content);
        mIcon = findViewById(R.id.cdkey_icon);
        mEtCDkey = findViewById(R.id.input_cdkey);
        btExchange = findViewById(R.id.exchange_point_bt);
        skip = findViewById(R.id.skip);

        // Missing points are treated the same as an invite already counted. In that branch no
        // listeners are attached, so the hidden controls stay inert.
        UserPointBean userPoint = UserSession.getInstance().getUserPoint();
        if ((userPoint == null) || (userPoint.getInvite_user() > 0)) {
            haveExchangeView();
        } else {
            btExchange.setOnClickListener(this);
            skip.setOnClickListener(this);
            mEtCDkey.addTextChangedListener(this);

            // The hint string goes to ContentBinder rather than a plain setText. The
            // already-redeemed branch sets plain text instead.
            String cdkey300 = getString(R.string.cdkey_hint);
            ContentBinder.bind(mContent, cdkey300);
        }
    }

    /**
     * Used at start and again after a successful redeem. It swaps the text and icon and removes
     * every input control, so the screen cannot submit a second time.
     */
    private void haveExchangeView() {
        mContent.setText(R.string.cdkey_already_exchanged);
        mIcon.setImageResource(R.mipmap.ic_box_none);
        mEtCDkey.setVisibility(View.GONE);
        btExchange.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exchange_point_bt) {
            // Sends the raw field text. The button is only enabled after the watcher has seen
            // non-empty text.
            exChangePoint(mEtCDkey.getText().toString());
        } else if (v.getId() == R.id.skip) {
            finish();
        }
        // Runs for every click, including after finish() for the skip link.
        super.onClick(v);
    }

    /** 兑换积分, 需要输入邀请码 */
    private void exChangePoint(String code) {
        // The loading dialog is kept in a field so the stream callbacks can dismiss it. If it
        // could not be shown, no request is sent at all.
        mDialogFragment = LoadingDialogUtil.showDefaultLoading(mContext);
        if (mDialogFragment == null) {
            return;
        }
        ApiRepository2.getInstance().verifyInviteCode(code)
            .compose(bindToLifecycle())
            .doOnComplete(() -> {
                mDialogFragment.dismiss();
            })
            .doOnError(throwable -> {
                mDialogFragment.dismiss();
                ToastUtils.postToastText("Kesalahan jaringan");
            })
            .subscribe(new RequestObserver<VertifyCdkeyBean>() {
                @Override
                public void onFailure(Throwable e) {
                    ToastUtils.postToastText(getString(R.string.cdkey_exchange_failed));
                }

                @Override
                public void onSuccess(VertifyCdkeyBean bean) {
                    // Order on success: dialog, then event, then hide the input, then update the
                    // cache. If no cached points exist, a new bean is made with the current user
                    // id.
                    if (bean.getCode() == 0) {
                        showSuccessDialog();
                        EventBus.getDefault().post(new EmptyPlaceholder());
                        haveExchangeView();
                        UserPointBean userPoint = UserSession.getInstance().getUserPoint();
                        if (userPoint == null) {
                            userPoint = new UserPointBean();
                            userPoint.setUid(UserSession.getInstance().getUserId());
                        }
                        // Example: coin 500 gives total_coin 800, and invite_user goes from 0 to
                        // 1. That count above zero is what later sends initViews down the
                        // already-redeemed path.
                        userPoint.setTotal_coin(userPoint.getCoin() + 300);
                        userPoint.setInvite_user(userPoint.getInvite_user() + 1);
                        UserSession.getInstance().setUserPoint(userPoint);
                    } else if (bean.code == 307) {
                        showFailedDialog();
                    } else if (bean.code == 308) {
                        showFailedDialog();
                    } else {
                        ToastUtils.postToastText(bean.message);
                    }
                }
            });
    }

    private void showFailedDialog() {
        // The builder is configured with showTwoButtons and then showSingleButton, in that order.
        // Only the right button gets a listener, and it just closes the dialog.
        StatusDialog.Builder builder = new StatusDialog.Builder(CDkeyActivity.this);
        builder.showTwoButtons()
            .showSingleButton()
            .setTitle(getString(R.string.cdkey_exchange_title))
            .setMessage(getString(R.string.cdkey_exchange_message))
            .setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .show();
    }

    private void showSuccessDialog() {
        // Uses the success style with an icon and title. The neutral button only dismisses.
        StatusDialog.Builder builder = new StatusDialog.Builder(CDkeyActivity.this, R.style.exchange_point_success_dilog);
        builder.showIconWithTitle()
            .setNeutralClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            })
            .show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf keeps a null Editable from throwing, so the empty check covers both null
        // and "". Until the first edit, the button keeps the enabled state the layout gives it.
        String code = String.valueOf(s);
        if (TextUtils.isEmpty(code)) {
            btExchange.setEnabled(false);
        } else {
            btExchange.setEnabled(true);
        }
    }
}
