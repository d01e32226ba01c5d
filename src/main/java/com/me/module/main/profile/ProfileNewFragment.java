/*
 * Builds the account screen: a collapsing header with avatar, name, level progress and medals,
 * counters for points, wallet and invited friends, a seven-slot daily check-in strip, and a menu
 * list loaded from the server. initWidget registers with EventBus, calls freshView and starts the
 * menu request; freshView picks the guest or logged-in layout from UserSession and ends with
 * updateLevel. Check-in state comes from CheckSign, the InitEvent path through updateSign, or a
 * check-in request in addPointEvent, and all of them draw through setSignView. The streak count is
 * stored in MMKV under a key that includes the user id, and EventBus events received on the main
 * thread trigger partial or full redraws until onDestroyView unregisters.
 */
package com.me.module.main.profile;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.DeepLinkManageActivity;
import com.me.common.bean.DataResponse;
import com.me.common.entity.MainEventBean;
import com.me.common.entity.UserBean;
import com.me.common.entity.UserPointBean;
import com.me.common.eventbus.InitEvent;
import com.me.common.eventbus.LevelEvent;
import com.me.common.eventbus.MedalEvent;
import com.me.common.eventbus.NotifyDotEvent;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.DateUtils;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.ImageLoader;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.MedalManager;
import com.me.common.util.NewsViewCache;
import com.me.common.util.SharedPrefs;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.util.UnreadCountHelper;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.dialog.fragment.LoadingProgressDialog;
import com.me.module.main.profile.balance.activity.InviteFriendActivity;
import com.me.module.main.profile.balance.activity.MyPointHistoryActivity;
import com.me.module.main.profile.balance.adapter.AccountMenuItemAdapter;
import com.me.module.main.profile.balance.bean.SignEventBean;
import com.me.module.main.profile.balance.bean.SignRecordBean;
import com.me.module.main.profile.balance.bean.UserFunctionsBean;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.me.module.other.notification.MessageActivity;
import com.me.module.other.user.usercenter.UserCenterActivity;
import com.me.module.other.webview.WebViewActivity;
import com.me.mvvm.ui.activity.SettingAty;
import com.me.mvvm.ui.activity.TaskCenterActivity;
import com.me.mvvm.viewmodel.MmkvHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import utils.LogUtils;
import utils.ResourceUtils;

import com.me.common.view.textview.CustomTypefaceSpan;
import me.norvano.cpframe.ui.ActivityTracker;
import me.norvano.cpframe.ui.BaseApplication;
import com.me.common.view.textview.FontTextView;

import app.network.ApiRepository2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activityresult.SocialLoginManager;

import app.ratedialog.DiamondDialogUtils;

import app.config2.AppConfigManager;
import app.userprofile.UserSession;
import callbacks.SimpleCallbacks;
import analytics.AnalyticsTracker;
import observer.RequestObserver;
import mainevent.MainEventManager;

public class ProfileNewFragment extends BaseAppFragment {
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.img_putar)
    View layoutPutar;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.card_checkin)
    View cardCheckin;
    @BindView(R.id.img_avatar_title)
    RoundedImageView imgAvatarTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_id)
    TextView txtId;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.txt_edit)
    ImageView txtEdit;
    @BindView(R.id.btn_checkin)
    FontTextView btnCheckin;
    @BindView(R.id.txt_level)
    FontTextView txtLevel;
    @BindView(R.id.txt_checkin_title)
    FontTextView txtCheckinTitle;
    @BindView(R.id.profileSetting)
    ImageView profileSetting;
    @BindView(R.id.top_score)
    FontTextView mTotalScore;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_level_1)
    FontTextView mTvLevel1;
    @BindView(R.id.tv_level_2)
    FontTextView mTvLevel2;
    /**
     * Created in initWidget with no data and filled by setMenu; onResume dereferences it, so it
     * relies on initWidget having run before the first resume.
     */
    private AccountMenuItemAdapter menuItemAdapter;

    public long[] nextTimeStamp;

    @BindView(R.id.tv_wallet)
    FontTextView mTvWallet;
    @BindView(R.id.tv_point)
    FontTextView mTvPoint;
    @BindView(R.id.tv_friend)
    FontTextView mTvFriend;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.notify)
    ImageView notify;
    @BindView(R.id.tv_notify)
    TextView tvNotify;

    @BindView(R.id.img_undang)
    ImageView imgUndang;

    @BindView(R.id.cl_head_bg)
    ConstraintLayout mClHead;
    @BindView(R.id.layout_point_item)
    LinearLayout mPointRuleContainer;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_level)
    FontTextView mTvLevel;
    @BindView(R.id.layout_medal)
    LinearLayout layoutMedal;
    @BindView(R.id.tv_setting_new)
    TextView tvSettingNew;
    @BindView(R.id.tv_tomorrow_sign_tips)
    TextView mTvTomorrowSignTips;
    @BindView(R.id.layout_checkin_title)
    RelativeLayout layoutCheckinTitle;



    /**
     * Dialog shown by addPointEvent while a check-in request runs; that request's completion or
     * error hook dismisses it, and onDestroy dismisses and releases it if it is still held.
     */
    private LoadingProgressDialog loading;

    private View mGuideView;
    /**
     * Posts to the main thread; onDestroy clears its queue and sets it to null, which is why other
     * uses check it for null first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the first stored timestamp, or 0 when the array has never been set.
     */
    public long GetNetTimeString() {
        return nextTimeStamp != null ? nextTimeStamp[0] : 0;
    }

    /**
     * Set at the end of initWidget; onResume redraws only after that, because initWidget already
     * calls freshView for the first display.
     */
    private boolean isLoaded = false;



    /**
     * Creates a new Typeface from assets/fonts/<name>.ttf on every call; setNextLevelInfo calls it
     * twice per redraw, for Roboto-Regular and Roboto-Medium.
     */
    public static Typeface getTypeFace(String name) {
        return Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/" + name + ".ttf");
    }

    @Override
    public void initFirst() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every menu row each time the screen resumes, so rows pick up any state they read
        // while binding.
        menuItemAdapter.notifyDataSetChanged();
        if (isLoaded){
            freshView();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on every start, so the settings badge shows only while checkVersion returns a
        // positive value and hides again otherwise.
        if (AppConfigManager.getInstance().checkVersion(getActivity())>0){
            tvSettingNew.setVisibility(View.VISIBLE);
        }else {
            tvSettingNew.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profile_new;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registration comes before the post below so this fragment's own handlers can receive it;
        // the sticky UserStateEvent2, if one was posted earlier, is also delivered now and reloads
        // the user points.
        EventBus.getDefault().register(this);
        NotifyDotEvent.build().postSuccess();
        // freshView does not use the menu adapter, so it can run before the adapter is created a
        // few lines below.
        freshView();
        rvMenu.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The list stays empty until the menu request in setMenu returns a non-empty result.
        menuItemAdapter = new AccountMenuItemAdapter(null);
        rvMenu.setAdapter(menuItemAdapter);

        setMenu();
        isLoaded = true;

    }

    @Override
    protected void initData() {
        super.initData();
        // The listener keeps both header versions in step with the scroll offset for as long as
        // the app bar exists.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // expandedFraction is 1 when the app bar is fully expanded and 0 when it is fully
                // collapsed; a range of 300 and an offset of -150 give 0.5. The large header fades
                // out while the small title avatar and name fade in.
                float expandedFraction = (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset * 1.0f)) / appBarLayout.getTotalScrollRange();

                mClHead.setAlpha(expandedFraction);
                imgAvatarTitle.setAlpha(1 - expandedFraction);
                txtTitle.setAlpha(1 - expandedFraction);

            }
        });
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Undoes the registration made in initWidget, so no event handler touches the bound views
        // after they are gone.
        EventBus.getDefault().unregister(this);

        if (mHandler != null) {
            //移除定时器相关操作
            mHandler.removeCallbacks(null);
        }
        super.onDestroyView();
    }


    /**
     * Reads the unread count stored under sp_notify_unread_count (default 0); for example 3 shows
     * "3", and 0 or less hides the badge. The null check covers an event that arrives before views
     * are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyDotEvent event) {
        if (tvNotify != null) {
            int read = (Integer) SharedPrefs.getPref("sp_notify_unread_count", 0);
            if (read > 0) {
                tvNotify.setText(read + "");
                tvNotify.setVisibility(View.VISIBLE);
            } else {
                tvNotify.setVisibility(View.GONE);
            }

        }
    }

    /**
     * An EmptyPlaceholder event serves only as a signal to redraw the whole header and counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPoint(EmptyPlaceholder event) {
        freshView();
    }


    /**
     * Guest branch: resets every counter to zero and the level labels to Lv1/Lv2, loads the guest
     * user's picture at full size, and resets the check-in strip. Logged-in branch: fills the name
     * and id, loads resized avatars, redraws the counters from cached points and starts a
     * sign-status request. When a logged-in session has no user object, neither branch changes
     * anything, and only updateLevel runs.
     */
    public void freshView() {
        if (layoutLogin == null) {
            return;
        }
        if (UserSession.getInstance().isGuest()) {
            layoutLogin.setVisibility(View.VISIBLE);
            layoutUser.setVisibility(View.GONE);
            mTvPoint.setText(getString(R.string.balance_pv, 0));
            mTvWallet.setText(getString(R.string.my_wallet, DateUtils.formatNumberGrouped(0.0)));
            mTvFriend.setText(getString(R.string.text_friend, 0));
            txtEdit.setVisibility(View.GONE);

            mTvLevel1.setText("Lv1");
            mTvLevel2.setText("Lv2");
            mTotalScore.setText("0");

            UserBean userBean = UserSession.getInstance().getUser();
            ImageLoader.getInstance().loadImageWithResource(mContext, userBean.getUserPic(), imgAvatar, R.mipmap.default_avatar);
            ImageLoader.getInstance().loadImageWithResource(mContext, userBean.getUserPic(), imgAvatarTitle, R.mipmap.default_avatar);

            txtTitle.setText(R.string.profile_login_txt);
            txtLevel.setText(R.string.nologin);
            txtLevel.setBackgroundResource(R.drawable.btn_nologin);
            // A null medal string draws every medal as not owned.
            updateMedal(null);

            mProgressBar.setProgress(0);
            // Passing isInitDone as false forces position 0, so every slot gets the not-done style
            // and the check-in button background is left as it was.
            setSignView(0, false, false);

        } else {
            if (UserSession.getInstance().getUser() != null) {
                layoutLogin.setVisibility(View.GONE);
                layoutUser.setVisibility(View.VISIBLE);
                txtEdit.setVisibility(View.VISIBLE);
                UserBean userBean = UserSession.getInstance().getUser();

                setUserName(userBean);
                txtId.setText(getString(R.string.s_userId, UserSession.getInstance().getUserId()));
                // Each avatar URL is resized to the pixel size of its view's dimension (the 72 and
                // 50 dimens), so the large header and the collapsed title each fetch an image
                // matching their size.
                int mAvatarSize = ResourceUtils.getDimensionPixelSize(R.dimen.profile_avator_size_72);
                ImageLoader.getInstance().loadImageWithResource(mContext, UiUtils.resizeImageUrl(userBean.getUserPic(), mAvatarSize, mAvatarSize), imgAvatar, R.mipmap.default_avatar);

                int mAvatarSizeForTitle = ResourceUtils.getDimensionPixelSize(R.dimen.profile_avator_size_50);
                ImageLoader.getInstance().loadImageWithResource(mContext, UiUtils.resizeImageUrl(userBean.getUserPic(), mAvatarSizeForTitle, mAvatarSizeForTitle), imgAvatarTitle, R.mipmap.default_avatar);

                // updatePointView uses cached values and draws immediately, while CheckSign
                // redraws the check-in strip later, when its response arrives.
                updatePointView();
                CheckSign();
                txtLevel.setBackgroundResource(R.drawable.btn_login);
            }
        }
        updateLevel();
    }

    /**
     * Prefers the nickname and falls back to the user name when the nickname is null or empty; the
     * same text goes to the expanded name and the collapsed title.
     */
    private void setUserName(@NonNull UserBean userBean) {
        String nick = userBean.getUserNickName();
        String name = TextUtils.isEmpty(nick) ? userBean.getUserName() : nick;
        txtName.setText(name);
        txtTitle.setText(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes every pending callback and message, then drops the handler, so later null
            // checks skip it.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (loading != null) {
            loading.dismiss();
            loading.onDestroy();
            loading = null;
        }
    }

    /**
     * Sticky, so the last UserStateEvent2 posted before registration is still delivered on
     * registration; it only triggers a point reload with no callback.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserStateChanged(UserStateEvent2 event) {
        SocialLoginManager.getInstance().loadUserPoints(null);
    }

    /**
     * Requests the menu entries through the fragment's bindToLifecycle transformer. A stream error
     * shows a toast through doOnError, and onFailure then closes any loading dialogs. On success,
     * a non-zero code shows the server message, but a non-empty list in the response is still
     * applied.
     */
    private void setMenu() {
        ApiRepository2.getInstance().getUserFunctions().compose(this.<UserFunctionsBean>bindToLifecycle())
                .doOnComplete(() -> LogUtils.debug("doOnComplete"))
                .doOnError(throwable -> ToastUtils.postToastText("Kesalahan jaringan"))
                .subscribe(new RequestObserver<UserFunctionsBean>() {
            @Override
            public void onFailure(Throwable mException) {
                LoadingDialogUtil.dismissDialogFragments(getActivity());
                Log.d(TAG, "onFailure: e==" + mException);
            }

            @Override
            public void onSuccess(UserFunctionsBean bean) {
                LoadingDialogUtil.dismissDialogFragments(getActivity());
                UserFunctionsBean.DataList data = bean.getData();
                if (bean.getCode() != 0) {
                    ToastUtils.postToastText(bean.getMessage());
                }
                // A null or empty list keeps the rows already shown instead of clearing them.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    menuItemAdapter.setNewData(data.getList());
                }
            }
        });
    }

    /**
     * 0 签到获取积分
     */
    private void addPointEvent(int type) {
        // When no dialog can be shown, the request is not sent at all, so a tap has no effect.
        loading = ((LoadingProgressDialog) LoadingDialogUtil.showPersistentLoading(getActivity(), true));
        if (loading == null) {
            return;
        }
        // The dialog is closed on completion or on error; doOnError also shows a network-error
        // toast before onFailure runs.
        ApiRepository2.getInstance().signEvent(type).compose(this.<SignEventBean>bindToLifecycle())
                .doOnComplete(() -> {
                    loading.dismiss();
                }).doOnError(throwable -> {
            loading.dismiss();
            ToastUtils.postToast(R.string.network_error);
        }).subscribe(new RequestObserver<SignEventBean>() {
            @Override
            public void onFailure(Throwable mException) {
                LoadingDialogUtil.dismissDialogFragments(getActivity());
                Log.d(TAG, "onFailure: e==" + mException);
            }

            @Override
            public void onSuccess(SignEventBean bean) {
                LoadingDialogUtil.dismissDialogFragments(getActivity());
                SignEventBean.Sign sign = bean.getData();
                if (bean.getCode() != 0) {
                    ToastUtils.postToastText(bean.getMessage());
                }

                if (sign != null) {
                    // Server totals update the cached points only when a cached UserPointBean
                    // exists; otherwise nothing is redrawn and no coin dialog appears.
                    UserPointBean userPoint = UserSession.getInstance().getUserPoint();
                    if (userPoint != null) {
                        userPoint.setTotal_coin(sign.getTotal_coin());
                        // The server replaces total_coin, while coin is increased by the amount
                        // just earned, for example 120 plus a get_coin of 30 gives 150.
                        userPoint.setCoin(userPoint.getCoin() + sign.getGet_coin());
                        UserSession.getInstance().setUserPoint(userPoint);
                        updatePointView();
                        AppConfigManager.getInstance().refreshSession(getActivity());
                        if (type == 0) { //签到
                            // Both keys include the user id, so each account on the device keeps
                            // its own last check-in time and streak.
                            MmkvHelper.INSTANCE.encodeLong("last_sign_timestamp" + UserSession.getInstance().getUserId(), System.currentTimeMillis());
                            MmkvHelper.INSTANCE.encodeInt("continue_count" + UserSession.getInstance().getUserId(), sign.getContinue_count(), "");
                            // With nextDone false, a streak of 3 marks the first three slots as
                            // done, and a streak of 7 marks all seven.
                            setSignView(sign.getContinue_count(), false, true);
                        } else {
                            NewsViewCache.lastRefreshTime = System.currentTimeMillis();
                            // For reward types other than check-in, the news cache timing is set
                            // instead: the refresh time becomes now and the next update time comes
                            // from the server's next_timestamp.
                            NewsViewCache.lastUpdateTime = sign.getNext_timestamp();
                        }

                        DiamondDialogUtils.showCoinDialog(1, mContext, String.valueOf(sign.getGet_coin()), new SimpleCallbacks());
                    }
                } else {
                    // With no sign data, a check-in still records its time and redraws from the
                    // stored streak; a stored value of 0 is shown as 1, so the slot just claimed
                    // appears done.
                    if (type == 0) { //签到
                        MmkvHelper.INSTANCE.encodeLong("last_sign_timestamp" + UserSession.getInstance().getUserId(), System.currentTimeMillis());
                        int continue_count = MmkvHelper.INSTANCE.decodeInt("continue_count" + UserSession.getInstance().getUserId(), "");
                        if (continue_count == 0) {
                            continue_count = 1;
                        }
                        setSignView(continue_count, false, true);
                    } else {
                        NewsViewCache.lastRefreshTime = System.currentTimeMillis();
                        // Without server data, the next update time falls back to 3 * 60 * 60 *
                        // 1000 = 10,800,000 ms, which is three hours.
                        NewsViewCache.lastUpdateTime = 3 * 60 * 60 * 1000;
                    }
                }

            }
        });
    }


    /**
     * Draws the three counters from the cached UserPointBean, or zeros when none is cached; the
     * wallet amount goes through formatNumberGrouped.
     */
    private void updatePointView() {
        UserPointBean pointStr = UserSession.getInstance().getUserPoint();
        if (pointStr != null) {
            mTvFriend.setText(getString(R.string.text_friend, pointStr.getTotal_invite_user()));
            mTvPoint.setText(getString(R.string.balance_pv, pointStr.getCoin()));
            mTvWallet.setText(getString(R.string.my_wallet, DateUtils.formatNumberGrouped(pointStr.getMoney())));
        } else {
            mTvFriend.setText(getString(R.string.text_friend, 0));
            mTvPoint.setText(getString(R.string.balance_pv, 0));
            mTvWallet.setText(getString(R.string.my_wallet, DateUtils.formatNumberGrouped(0.00)));
        }
    }

    /**
     * Uses the cached next-sign record rather than a network call: next_timestamp at or below 0
     * sets nextDone. With no record, isInitDone is false, which resets the strip and ignores
     * nextDone.
     */
    private void updateSign() {
        SignRecordBean sign = AppConfigManager.getInstance().getNextSignIn();
        if (sign != null) {
            long next_timestamp = sign.getNext_timestamp();
            setSignView(sign.getContinue_count(), next_timestamp <= 0, true);
        } else {
            setSignView(0, true, false);
        }
    }

    private void CheckSign() {
        // Errors and responses whose message is not exactly "OK" are ignored, so the strip keeps
        // its previous state.
        ApiRepository2.getInstance().getUserSign(null,new Observer<DataResponse<SignRecordBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<SignRecordBean> value) {
                if ("OK".equals(value.message)) {
                    int continue_count = value.data.getContinue_count();
                    MmkvHelper.INSTANCE.encodeInt("continue_count" + UserSession.getInstance().getUserId(), continue_count, "");
                    // Stores the server streak for this user first, so a later check-in that
                    // returns no data can fall back to it; next_timestamp at or below 0 sets
                    // nextDone.
                    setSignView(continue_count, value.getData().getNext_timestamp() > 0 ? false : true, true);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * tempContinue_count 连续的几天
     * nextDone 明日签到是否完成
     * isInitDone  签到API 是否完成
     */
    private void setSignView(int tempContinue_count, boolean nextDone, boolean isInitDone) {
        String tips;
        // position is the number of slots drawn as done, from 0 to 7; it also picks which rule
        // value the tip names.
        int position = 0;
        if (!isInitDone) {
            position = 0;
        } else {
            // The streak cycles weekly, for example 9 % 7 gives 2; the button is enabled whenever
            // the sign state is known.
            position = tempContinue_count % 7;
            btnCheckin.setEnabled(true);
            if (nextDone) {
                btnCheckin.setBackgroundResource(R.mipmap.checkin_done_fill_bg);
            } else {
                // Without nextDone, a multiple of 7 (including 0) becomes 7, so the whole row
                // shows done; with nextDone, a streak of 7 stays at 0 and no slot is lit.
                if (position == 0) {
                    position = 7;
                }
                btnCheckin.setBackgroundResource(R.mipmap.checkin_done_bg);
            }
        }

        // The rule is a comma-separated list of per-day rewards, by default seven values; anything
        // empty or without a comma skips the tip and the slot creation.
        String pointRule = MmkvHelper.INSTANCE.decodeString("profile_point_rule", "10,20,30,40,50,60,70");
        if (!TextUtils.isEmpty(pointRule) && pointRule.contains(",")) {
            String tempArray[] = pointRule.split(",");
            // Position 7 wraps to index 0, the first day of the next cycle; the length check keeps
            // a shorter stored rule from indexing past its end.
            if (tempArray.length > (position >= 7 ? 0 : position)) {
                String todayTips = tempArray[position >= 7 ? 0 : position];
                tips = ResourceUtils.formatString(R.string.task_checkin_tips, todayTips);
                SpannableString spanString = new SpannableString(tips);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f54f4f"));
                // Colors the text from the first occurrence of today's value up to the first
                // "poin" in the formatted tip.
                spanString.setSpan(colorSpan, tips.indexOf(todayTips), tips.indexOf("poin"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTomorrowSignTips.setText(spanString);
            }
            // Labels come from the point_rule string array by the same index as the rule values,
            // so both lists are read in parallel.
            String arrayStr[] = mContext.getResources().getStringArray(R.array.point_rule);

            // Slots are inflated only when the container is empty, so a later change to the rule
            // length does not add or remove slots; later calls only restyle them.
            if (mPointRuleContainer.getChildCount() == 0) {
                for (int i = 0; i < tempArray.length; i++) {
                    View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_profile_sign_item, null);
                    mPointRuleContainer.addView(itemLayout);

                    // A width of 0 with weight 1 gives every slot an equal share of the row.
                    itemLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

                    FontTextView mTvTitle = itemLayout.findViewById(R.id.tv_point_title);
                    FontTextView mTvPoint = itemLayout.findViewById(R.id.tv_point);
                    mTvTitle.setText(tempArray[i]);
                    mTvPoint.setText(arrayStr[i]);
                }
            }
        }
        if (mPointRuleContainer.getChildCount() > 0) {
            for (int i = 0; i < mPointRuleContainer.getChildCount(); i++) {
                View itemLayout = mPointRuleContainer.getChildAt(i);
                FontTextView mTvTitle = itemLayout.findViewById(R.id.tv_point_title);

                // Slots before position get the done background, white text and the point icon;
                // the rest get the hint style.
                if (i < position) {  // 已完成
                    mTvTitle.setBackground(ResourceUtils.getDrawable(R.drawable.layer_item_sign));
                    mTvTitle.setTextColor(ResourceUtils.getColor(R.color.white));
                    Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_point_point);
                    // setCompoundDrawables draws using the drawable's existing bounds, so the
                    // bounds are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvTitle.setCompoundDrawables(null, drawable, null, null);
                } else {
                    mTvTitle.setBackground(ResourceUtils.getDrawable(R.drawable.layer_item_sign_hint));
                    mTvTitle.setTextColor(ResourceUtils.getColor(R.color.black_gray));
                    Drawable drawable = ResourceUtils.getDrawable(R.mipmap.mine_point_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvTitle.setCompoundDrawables(null, drawable, null, null);
                }
            }
        }
    }

    /**
     * Builds "Level saat ini: <level>" plus a fullwidth comma and "Kumpulin <score> poin untuk
     * naik level". The whole text is Roboto-Regular at 10 dp. The level number and the score are
     * then set to Roboto-Medium at 12 dp, with spans added after the whole-text spans they
     * overlap.
     */
    private void setNextLevelInfo(int level, Integer nextScore) {
        String levelPart = "Level saat ini: " + level;
        String scorePrefix = levelPart + "\uff0cKumpulin ";
        String scorePart = scorePrefix + nextScore;
        String text = scorePart + " poin untuk naik level";
        SpannableString spanString = new SpannableString(text);
        Typeface regular = getTypeFace("Roboto-Regular");
        spanString.setSpan(new CustomTypefaceSpan(regular), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(10, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // level number and required points are emphasized
        Typeface medium = getTypeFace("Roboto-Medium");
        // 16 is the length of "Level saat ini: ", so for level 5 the span runs from 16 to 17 and
        // covers just "5".
        spanString.setSpan(new CustomTypefaceSpan(medium), 16, levelPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The score span starts after "Kumpulin " and ends where the score digits end, for example
        // covering "200".
        spanString.setSpan(new CustomTypefaceSpan(medium), scorePrefix.length(), scorePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(12, true), 16, levelPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(12, true), scorePrefix.length(), scorePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLevel.setText(spanString);
    }


    /**
     * Fills a null score with 0 and a null level with 1 on the session's UserBean itself, not on a
     * copy made here.
     */
    private void updateLevel() {
        UserBean userBean = UserSession.getInstance().getUser();
        if (userBean.getUserScore() == null) {
            userBean.setUserScore(0);
        }
        mTotalScore.setText(userBean.getUserScore() + "");
        // The bar spans the current score plus the points still needed; for example a score of 300
        // with 200 to go gives a maximum of 500, so the bar is 60% full.
        mProgressBar.setMax(userBean.getUserScore() + userBean.getNextUpgradeScore());
        mProgressBar.setProgress(userBean.getUserScore());
        if (userBean.getUserLevel() == null) {
            userBean.setUserLevel(1);
        }
        Integer level = userBean.getUserLevel();
        // From level 18 up, the next-level hint is replaced by a fixed string.
        if (level >= 18) {
            mTvLevel.setText(R.string.level_desc_disable);
        } else {
            int nextScore = userBean.getNextUpgradeScore();
            setNextLevelInfo(level, nextScore);
        }
        if (userBean.getUserLevel() == null) {
            userBean.setUserLevel(1);
        }
        mTvLevel1.setText("Lv" + userBean.getUserLevel());
        // A next-upgrade score of 0 or less labels the right end "Max" instead of the next level
        // number.
        if (userBean.getNextUpgradeScore() > 0) {
            mTvLevel2.setText("Lv" + (userBean.getUserLevel() + 1));
        } else {
            mTvLevel2.setText("Max");
        }
        imgLevel.setImageResource(DateUtils.getLevelIconRes(userBean.getUserLevel()));
        String userHonor = userBean.getUserHonor();
        // A non-empty honor replaces the level text, and the background switches to the logged-in
        // style only for a non-guest; otherwise the text becomes the level-1 name.
        if (userHonor != null && !userHonor.isEmpty()) {
            txtLevel.setText(userBean.getUserHonor());
            if (!UserSession.getInstance().isGuest()) {
                txtLevel.setBackgroundResource(R.drawable.btn_login);
            }
        } else {
            txtLevel.setText(R.string.level_name_lv1);
        }
        updateMedal(userBean.getUserMedal());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MedalEvent event) {
        UserBean userBean = UserSession.getInstance().getUser();
        // A missing user draws every medal as not owned.
        updateMedal(userBean != null ? userBean.getUserMedal() : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LevelEvent event) {
        // A level change redraws the whole header, not just the level widgets.
        freshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitEvent event) {
        // InitEvent redraws the check-in strip from cached config, with no request.
        updateSign();
    }

    /**
     * Clears the row and redraws one icon per known medal id. The user's comma-separated medal ids
     * mark which icons show as owned, and an empty entry counts as 0.
     */
    private void updateMedal(String userMedal) {
        layoutMedal.removeAllViews();
        List<Integer> medalIds = MedalManager.getInstance().getMedalIds();
        List<Integer> myMedals = new ArrayList<>();
        if (medalIds != null && medalIds.size() > 0) {
            if (!TextUtils.isEmpty(userMedal)) {
                // Integer.valueOf throws NumberFormatException on a non-numeric entry, which stops
                // the redraw part way.
                String as[] = userMedal.split(",");
                if (as != null && as.length > 0) {
                    for (String s : as) {
                        Integer id = Integer.valueOf((s == null || TextUtils.isEmpty(s)) ? "0" : s);
                        myMedals.add(id);
                        if (medalIds.contains(id)) {
                            // remove(id) receives an Integer, so it removes by value, not by
                            // index. Each owned id moves to the front in turn, so the last one
                            // listed ends up first: [1,2,3,4] with "2,4" becomes [2,1,3,4] and
                            // then [4,2,1,3].
                            medalIds.remove(id);
                            medalIds.add(0, id);
                        }
                    }
                }
            }
            // Each icon is a square of the d_23 dimension with a d_5 left margin; loadMedalIcon
            // receives whether the id is owned.
            int widthSize = ResourceUtils.getDimensionPixelSize(R.dimen.d_23);
            int marginHorizontal = ResourceUtils.getDimensionPixelSize(R.dimen.d_5);
            for (Integer id : medalIds) {
                if (id == null) {
                    id = 0;
                }
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthSize, widthSize);
                lp.setMargins(marginHorizontal, 0, 0, 0);
                imageView.setLayoutParams(lp);
                MedalManager.getInstance().loadMedalIcon(getContext(), id, myMedals.contains(id), imageView);
                layoutMedal.addView(imageView);
            }
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a NotifyDotEvent is built and posted again, so the
        // unread badge is redrawn from the stored count.
        if (isVisibleToUser) {
            NotifyDotEvent.build().postSuccess();
        } else {
            if (mHandler != null) {
                //移除定时器相关操作
                mHandler.removeCallbacks(null);
            }
        }
    }


    /**
     * Most account entries follow the same rule: a guest is sent to the login dialog with request
     * 0 after an analytics event, and a logged-in user goes to the target screen.
     */
    @OnClick({
            R.id.img_avatar_title,
            R.id.img_avatar,
            R.id.btn_checkin, R.id.edit, R.id.ll_setting, R.id.setting_new,
            R.id.ll_feed_back, R.id.rl_medal_detail, R.id.rl_user_point,
            R.id.tv_point_title, R.id.ll_balance_page, R.id.ll_invite_friend, R.id.ll_check_in_menu, R.id.rl_message, R.id.item_avg_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_checkin:
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                } else {
                    addPointEvent(0);
                }
                break;
            case R.id.img_avatar_title:
            case R.id.img_avatar:
            case R.id.layout_login:
                if (!UserSession.getInstance().isGuest()) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    // The user id is passed as the decimal string of its int value.
                    intent.putExtra("userId", "" + UserSession.getInstance().getUserIdAsInt());
                    startActivity(intent);
                } else {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_signup&login");
                    LoginDialogActivity.newInstance(0);
                }
                break;
            case R.id.setting_new:
                // Uses the part of support_email between its first and second colon as the only
                // recipient.
                String url[] = {ResourceUtils.getString(R.string.support_email).split(":")[1]};

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The message/rfc822 type limits the chooser to apps that handle email; the
                // chooser title is the feedback menu label.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, url);
                Intent chooser = Intent.createChooser(intent, ResourceUtils.getString(R.string.menu_about_feedback));
                startActivity(chooser);
                break;
            case R.id.profileSetting:
                if (getActivity() != null) {
                    // Started from the host activity with the DARK_MODEL_CHANGED request code, so
                    // the result reaches that activity's onActivityResult, not this fragment.
                    getActivity().startActivityForResult(new Intent(getActivity(), SettingAty.class), SettingAty.DARK_MODEL_CHANGED);
                }
                break;
            case R.id.txt_edit:
                if (!UserSession.getInstance().isGuest()) {
                    Intent editProfileIntent = new Intent(getContext(), EditProfileActivity.class);
                    getContext().startActivity(editProfileIntent);
                } else {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_signup&login");
                    LoginDialogActivity.newInstance(0);
                }
                break;
            case R.id.layout_medal:
                // Opens the medal page on top of the current live activity; when there is none,
                // the tap does nothing.
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                if (activity != null) {
                    Intent medalIntent = new Intent(activity, WebViewActivity.class);
                    medalIntent.putExtra("webView_title", "Medal Introduce");
                    medalIntent.putExtra("webView_url", "https://m2.profile.example/levelMedal");
                    activity.startActivity(medalIntent);
                }
                break;
            case R.id.tv_wallet:
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                } else {
                    // Opens the point history with start_index 1, while tv_point opens the same
                    // screen without that extra.
                    startActivity(new Intent(getContext(), MyPointHistoryActivity.class).putExtra("start_index", 1));
                }
                break;
            case R.id.tv_point:
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                } else {
                    startActivity(new Intent(getContext(), MyPointHistoryActivity.class));
                }
                break;
            case R.id.ll_balance_page:
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                } else {
                    startActivity(new Intent(getContext(), InviteFriendActivity.class));
                }
                break;
            case R.id.tv_friend:
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                } else {
                    startActivity(new Intent(getContext(), InviteFriendActivity.class).putExtra("start_index", 1));
                }
                break;
            case R.id.ll_check_in_menu:
                MainEventBean mainEventBean = MainEventManager.getInstance().getMainEvent();
                // Does nothing unless the current main event has a non-empty deep link, which the
                // deep-link activity then receives as its data URI.
                if (mainEventBean != null && !TextUtils.isEmpty(mainEventBean.getDeepLink())) {
                    Intent deepLinkIntent = new Intent(getContext(), DeepLinkManageActivity.class);
                    deepLinkIntent.setData(Uri.parse(mainEventBean.getDeepLink()));
                    startActivity(deepLinkIntent);
                }
                break;

            case R.id.item_avg_center:
                startActivity(new Intent(getContext(), TaskCenterActivity.class));
                break;

            case R.id.notify:
                // Clears the unread count before opening the message list.
                UnreadCountHelper.clearUnreadCount(getContext());
                startActivity(MessageActivity.setInstance(getContext()));
                break;
        }
    }



}
