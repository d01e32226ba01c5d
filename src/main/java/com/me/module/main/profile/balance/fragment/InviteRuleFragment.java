/*
 * Shows the user's invite code, lets the user copy it to the clipboard, and opens a share dialog
 * with an invite message. initWidget looks up the code view and the invite button by id, fills in
 * the code from UserSession through setView, and sends clicks to onClick. The @BindView text
 * fields are filled by InviteRuleFragment_ViewBinding. An EventBus event refreshes the code, and
 * activity results and teardown are passed on to SocialShareManager so that share flows can report
 * back and drop their callback.
 */
package com.me.module.main.profile.balance.fragment;

import com.daldavex.norvano.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.bean.ShareBean;
import com.me.common.entity.UserPointBean;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.ToastUtils;

import app.activityresult.SocialShareManager;
import app.config2.AppConfigManager;
import app.userprofile.UserSession;

import helper.AnalyticsReporter;

import org.greenrobot.eventbus.Subscribe;

import ui.dialog.ShareDialog2;

public class InviteRuleFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Bound by InviteRuleFragment_ViewBinding, not by findViewById like mCopyCodey and mInviteBt.
     */
    @BindView(R.id.constrain_layout2_tips2)
    TextView constrain_layout2_tips2;
    @BindView(R.id.invite_friend_plus)
    TextView invite_friend_plus;
    @BindView(R.id.constrain_layout2_tips1)
    TextView constrain_layout2_tips1;
    @BindView(R.id.constrain_layout2_tips3)
    TextView constrain_layout2_tips3;
    @BindView(R.id.constrain_layout3_tips)
    TextView constrain_layout3_tips;
    @BindView(R.id.constrain_layout4_tips)
    TextView constrain_layout4_tips;
    private TextView mCopyCodey;
    private View mInviteBt;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_invite_rule_layout;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mCopyCodey = root.findViewById(R.id.fragment_invite_rule_code);
        mInviteBt = root.findViewById(R.id.invite_friend_bt);
        // Fills in the code at once if UserSession already holds a user point.
        setView();
        mCopyCodey.setOnClickListener(this);
        mInviteBt.setOnClickListener(this);
        // setLineSpacing(2.0f, 1.0f) adds 2 pixels between lines and keeps the normal line-height
        // multiplier.
        invite_friend_plus.setLineSpacing(2.0f, 1.0f);
        constrain_layout2_tips1.setLineSpacing(2.0f, 1.0f);
        constrain_layout2_tips2.setLineSpacing(2.0f, 1.0f);
        constrain_layout2_tips3.setLineSpacing(2.0f, 1.0f);
        constrain_layout3_tips.setLineSpacing(2.0f, 1.0f);
        constrain_layout4_tips.setLineSpacing(2.0f, 1.0f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results from share targets started through SocialShareManager reach
        // it.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SocialShareManager.getInstance().clearCallback();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_invite_rule_code) {
            // Copies whatever text the code view shows, under the label "data". Any exception,
            // such as one from a missing context, is printed, and no toast appears.
            try {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("data", mCopyCodey.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtils.postToast(R.string.copy_success);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.invite_friend_bt) {
            shareClick();
        }

    }


    /**
     * EventBus delivers this only while the fragment is registered; the event carries no data and
     * only triggers a re-read of the code.
     */
    @Subscribe
    public void onUserPointUpdate(EmptyPlaceholder event) {
        setView();
    }

    private void shareClick() {
        GlobalAppConfigBean.GlobalAppConfigEntity globalAppConfig = AppConfigManager.getInstance().getAppConfig();
        String sharedUrl;
        if (globalAppConfig != null && !TextUtils.isEmpty(globalAppConfig.getShareUrl())) {
            sharedUrl = globalAppConfig.getShareUrl();
        } else {
            sharedUrl = "https://play.google.com/store/apps/details?id=com.example.app";
        }
        // Sharing needs the invite code, so nothing happens until UserSession holds a user point.
        UserPointBean userPoint = UserSession.getInstance().getUserPoint();
        if (userPoint == null) {
            return;
        }
        // The invite code and the chosen URL fill the two format arguments of the share string.
        String shareText = getResources().getString(R.string.invite_share_content, userPoint.getInvite_code(), sharedUrl);
        final ShareBean shareBean = new ShareBean("NORVANO", shareText, "", "", sharedUrl, "");
        shareBean.articleType = 1111;
        shareBean.articleId = -1;
        // The dialog is shown only while the host activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ShareDialog2 mDialog = new ShareDialog2(getActivity(), shareBean, new ShareDialog2.ProgressCallback() {
                @Override
                public void onProgress(int position) {
                    // The callback reports the same fixed values whatever position is passed.
                    AnalyticsReporter.report(0, String.valueOf(0));
                }
            }, true, false);
            mDialog.show();
        }
    }


    /**
     * With no user point yet, the code view keeps its current text.
     */
    private void setView() {
        UserPointBean userPointBean = UserSession.getInstance().getUserPoint();
        if (userPointBean != null) {
            mCopyCodey.setText(userPointBean.getInvite_code());
        }
    }
}
