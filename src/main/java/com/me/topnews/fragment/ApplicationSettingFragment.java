/*
 * Drives the app settings screen. It inflates the layout and binds each row to a click handler.
 * Most actions (clear cache, update check, language, logout, notifications, leaving) go to the
 * hosting ApplicationSetting activity, which reports back through public setters such as
 * setCacheSize, setIsPushService, showUpdateDialog and showAlreadyTheLeastestVersion. The
 * image-load mode lives in the shared position field as 1, 2 or 4: radio checks in the
 * choose-network dialog change it, and confirm saves it under "image_load_config_key" and
 * refreshes the label. One lazily built ProgressDialog spins during an update check and is
 * dismissed by those callbacks.
 */
package com.me.topnews.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.me.topnews.AppAboutActivity;
import com.me.topnews.ApplicationSetting;
import com.me.topnews.UserAgreementActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UpdateInfoBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomUpdateDialog;
import com.me.topnews.view.SwitchButton;

/**
 * Serves as the click listener for the page rows and the dialog controls, and as the radio group
 * listener, so onClick and onCheckedChanged dispatch purely by view id.
 */
public class ApplicationSettingFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static String TAG = "ApplicationSettingFragment";
    private RelativeLayout choose_language;
    private RelativeLayout clear_cache;
    private SwitchButton toggleButton;
    /**
     * Holds the most recently built choose-network dialog and stays null until
     * showChooseNetWorkDialog first runs, which is why the close branches check it before
     * dismissing.
     */
    private DialogPlus dialog_choose_network;
    /**
     * Pending image-load mode: 1 best, 2 relatively saves traffic, 4 no image download, as
     * labelled in setNetWorkSateInfo. Radio checks change it before confirm, while cancel and
     * close reload it from storage. The host can set it through setNetworkCheck, and the back
     * button passes it to finishedPager.
     */
    private int position = 1;
    private RelativeLayout choose_network;
    private TextView tv_cache, setting_title_app;
    private TextView tv_networkstate, application_setting_fragment_layout_tv_network, application_setting_fragment_layout_tv_cear_cache,
            application_setting_fragment_layout_checkbox_tv, application_setting_fragment_layout_tv_check_update, application_setting_fragment_layout_tv_language,
            application_setting_fragment_layout_tv_check_update_version, application_setting_fragment_layout_tv_abort, application_setting_fragment_layout_tv_rating,
            application_setting_fragment_layout_tv_use_help, application_setting_fragment_layout_tv_setting_language, application_setting_logout;
    private TextView tv_version;
    private TextView application_setting_back;
    /**
     * Built once on the first update check and then reused; each later check only resets the
     * message and shows it again.
     */
    private ProgressDialog progressDialog;
    private RelativeLayout user_help;

    /**
     * Cancelling the spinner by back press or outside touch routes through disProgressDialog, the
     * same path the host callbacks use.
     */
    private DialogInterface.OnCancelListener progressDialogCancerlListner = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            disProgressDialog();
        }
    };

    public ApplicationSettingFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container passed in.
        View view = View.inflate(getActivity(), R.layout.application_setting_fragment_layout, null);
        initview(view);

        // The network hint shows until this flag is stored as true, and the default of false means
        // a fresh install sees it.
        boolean isChoose = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.is_app_setting_choose_netWork_show, false);
        if (!isChoose) {
            // Runs 300 ms later through the language row's message queue. The flag is set only
            // inside the isVisible branch, so if the fragment is hidden at that moment the hint is
            // tried again the next time the view is created.
            choose_language.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // 仅在碎片可见时显示提示
                    if (isVisible()) {
                        PopuWindowTools.showFeedHelpAction(tv_networkstate,
                                4, R.string.network_action_help_text, R.style.channel_action_help_popupwindow_animation,
                                null);

                        ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.is_app_setting_choose_netWork_show, true);
                    }

                }
            }, 300);
        }
        return view;
    }


    private void initview(View view) {

        choose_network = view.findViewById(R.id.application_seeting_choose_network);
        choose_network.setOnClickListener(this);
        user_help = view.findViewById(R.id.application_seeting_userhelp);
        user_help.setOnClickListener(this);
        clear_cache = view.findViewById(R.id.application_seeting_clear_cahe);
        clear_cache.setOnClickListener(this);
        tv_cache = view.findViewById(R.id.application_setting_fragment_layout_tv_cear_cache_count);
        tv_networkstate = view.findViewById(R.id.application_setting_fragment_layout_tv_network_state);
        tv_version = view.findViewById(R.id.application_setting_fragment_layout_tv_version);
        choose_language = view.findViewById(R.id.application_seeting_settinglanguage);

        application_setting_fragment_layout_tv_language = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_language);
        view.findViewById(R.id.application_seeting_rate_and_review).setOnClickListener(this);
        // Needs the language label assigned on the line above, since showLanguage writes into it.
        showLanguage();
        choose_language.setOnClickListener(this);
        toggleButton = view.findViewById(R.id.application_setting_fragment_layout_checkbox);
        // Clicks inside the short double-click window are dropped. Otherwise the switch's checked
        // state, as read when this listener runs, goes to onToggle, which hands it to the host's
        // SetService.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemUtil.isClickDoubleShort()) {
                    return;
                }
                onToggle(toggleButton.isChecked());
            }
        });

        application_setting_back = view.findViewById(R.id.application_setting_back);
        application_setting_back.setOnClickListener(this);
        view.findViewById(R.id.application_seeting_norvano_abort).setOnClickListener(this);
        setting_title_app = (TextView) view.findViewById(R.id.setting_title_app);
        application_setting_fragment_layout_tv_check_update_version = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_check_update_version);
        application_setting_fragment_layout_tv_network = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_network);
        application_setting_fragment_layout_tv_cear_cache = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_cear_cache);
        application_setting_fragment_layout_checkbox_tv = (TextView) view.findViewById(R.id.application_setting_fragment_layout_checkbox_tv);
        application_setting_fragment_layout_tv_check_update = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_check_update);
        application_setting_fragment_layout_tv_use_help = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_use_help);
        application_setting_fragment_layout_tv_setting_language = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_setting_language);
        application_setting_fragment_layout_tv_rating = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_rating);
        application_setting_fragment_layout_tv_abort = (TextView) view.findViewById(R.id.application_setting_fragment_layout_tv_abort);

        application_setting_logout = (TextView) view.findViewById(R.id.application_setting_logout);
        // For anonymous users logout is hidden and gets no listener, so the logout case in onClick
        // is reachable only for signed-in users.
        UserData mUserData = UserData.GetInstance(AppApplication.getApp());
        if (mUserData.getIsAnonymous()) {
            application_setting_logout.setVisibility(View.GONE);
        } else {
            application_setting_logout.setVisibility(View.VISIBLE);
            application_setting_logout.setOnClickListener(this);
        }
        setVersionInfo();
    }

    /**
     * Shows the installed version name, then compares the installed version code with the latest
     * code stored under LASTEST_VERSION_CODE. Equal codes show a green up-to-date label; any
     * mismatch shows a white update button. For example, installed 12 against stored 13 gives the
     * button.
     */
    private void setVersionInfo() {
        application_setting_fragment_layout_tv_check_update_version.setText(Common.getVersionName(AppApplication.getApp()));
        int netLastedVersionCode = ConfigManager.getIntValue(AppApplication.getApp(), Constants.LASTEST_VERSION_CODE);
        if (Common.getVersionCode(AppApplication.getApp()) == netLastedVersionCode) {    //最新版本
            tv_version.setText(R.string.app_setting_up_to_date);
            tv_version.setBackgroundColor(0);
            tv_version.setTextColor(getResources().getColor(R.color.title_bar_color_green));
            // The up-to-date label loses its listener, so it cannot start a check. Both branches
            // set every property because setVersionInfo runs again after a check and may switch
            // the row from one state to the other.
            tv_version.setOnClickListener(null);
        } else {    //有新版本
            tv_version.setOnClickListener(this);
            tv_version.setText(R.string.app_setting_update);
            tv_version.setBackgroundResource(R.drawable.round_shape);
            tv_version.setTextColor(Color.WHITE);
        }
    }


    /**
     * 语言切换通知文字更新
     */
    public void setNotifyLanguage() {
        // Re-reads each string resource so the labels follow a language change without rebuilding
        // the view; the current-language label itself is refreshed separately by showLanguage.
        setting_title_app.setText(getString(R.string.setting_activity_title));
        application_setting_fragment_layout_tv_network.setText(getString(R.string.setting_load_image));
        application_setting_fragment_layout_tv_cear_cache.setText(getString(R.string.clear_cache));
        application_setting_fragment_layout_checkbox_tv.setText(getString(R.string.setting_notify));
        application_setting_fragment_layout_tv_check_update.setText(getString(R.string.setting_update));
        application_setting_fragment_layout_tv_use_help.setText(getString(R.string.setting_use_help));
        application_setting_fragment_layout_tv_rating.setText(getString(R.string.app_setting_rate_and_review));
        application_setting_fragment_layout_tv_abort.setText(getString(R.string.abort));
        application_setting_fragment_layout_tv_setting_language.setText(getString(R.string.language));
        application_setting_logout.setText(getString(R.string.personal_homepage_logout));

    }

    /**
     * Maps the stored language_choice_id to a display name written in that language. Id 0, which
     * is also the default when nothing is stored, means follow the system. Ids outside 0 to 3
     * leave the label's existing text.
     */
    public void showLanguage() {

        int languageid = ConfigManager.getIntValue(getActivity(), "language_choice_id", 0);
        if (languageid == 0) {
            application_setting_fragment_layout_tv_language.setText("Follow the system");

        } else if (languageid == 1) {

            application_setting_fragment_layout_tv_language.setText("简体中文");
        } else if (languageid == 2) {

            application_setting_fragment_layout_tv_language.setText("English");

        } else if (languageid == 3) {

            application_setting_fragment_layout_tv_language.setText("Bahasa Indonesia");
        }

    }

    /**
     * Handles both the page rows and the close and confirm controls of the choose-network dialog,
     * because showChooseNetWorkDialog registers this fragment on those controls too.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.application_setting_choose_network_staue_close_dialog:

                if (dialog_choose_network != null) {
                    dialog_choose_network.dismiss();
                    // Closing reverts the pending choice to the stored value, the same as
                    // cancelling. The default here is 1, the same as the initial position.
                    position = ConfigManager.getIntValue(getActivity(), "image_load_config_key", 1);
                }

                break;
            case R.id.application_choose_network_state_bt_confirm:

                // Saves the pending position and refreshes the row label. Only the confirm button
                // inside the dialog reaches this branch, so the dialog field is set by then.
                dialog_choose_network.dismiss();
                ConfigManager.setIntValue(getActivity(), "image_load_config_key", position);
                setNetWorkSateInfo();
                break;

            case R.id.application_setting_back:          //返回按键

                // isAdded guards the cast and call on getActivity, which returns null once the
                // fragment is detached.
                if (isAdded()) {
                    ((ApplicationSetting) getActivity()).finishedPager(position);
                }
                break;

            case R.id.application_seeting_choose_network:       //选择网络

                GoogleAnalyticsUtils.getInstance().event("Mobile Data");
                showChooseNetWorkDialog();

                break;
            case R.id.application_seeting_clear_cahe:           //清理缓存
                if (isAdded()) {
                    ((ApplicationSetting) getActivity()).clearCache();
                }

                break;

            case R.id.application_seeting_norvano_abort://关于应用
                AppAboutActivity.newInstance();
                break;

            case R.id.application_setting_fragment_layout_tv_version: //版本更新

                // The spinner is shown first on every path. With no network it stays for 2 seconds
                // and is then replaced by a disconnected toast, and the break inside the if skips
                // the host's checkUpdate.
                showcheckUpdateDialog();
                if (!NetUtil.isNetEnable(getActivity())) {
                    tv_version.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismisionUpdateDialog();
                            if (isAdded()) {
                                CustomToast.showToast(getActivity(), getString(R.string._toast_network_disconnected));
                            }
                        }
                    }, 2000);

                    break;
                }
                // When attached, the host runs the check, and the spinner is ended by
                // showUpdateDialog, showAlreadyTheLeastestVersion or dismisionUpdateDialog. When
                // not attached, the spinner is dismissed after 100 ms and an error toast is shown.
                if (isAdded()) {

                    ((ApplicationSetting) getActivity()).checkUpdate();
                } else {
                    tv_version.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismisionUpdateDialog();
                            CustomToast.showToast(getActivity(), getString(R.string.unkown_error));
                        }
                    }, 100);
                }
                break;

            case R.id.application_seeting_userhelp://打开用户帮助
                // A second tap within the double-click window returns without opening the help
                // page again.
                if (SystemUtil.isClickDoubleShort()) {
                    return;
                }
                UserAgreementActivity.newInstance("http://m.topnews.example/Html/AppHelper.html");
                break;
            case R.id.application_seeting_rate_and_review:
                // The rating row opens CustomUpdateDialog only while the network is up; offline,
                // it only shows a toast.
                if (NetUtil.isNetEnable(AppApplication.getApp())) {
                    CustomUpdateDialog customUpdateDialog = new CustomUpdateDialog(getActivity());
                    customUpdateDialog.update();
                } else {
                    CustomToast.showToast(getString(R.string._toast_network_disconnected));
                }
                break;
            case R.id.application_seeting_settinglanguage:
                // Returns early on a rapid second tap, before the analytics event and before the
                // host opens the language chooser.
                if (SystemUtil.isClickDoubleShort()) {
                    return;
                }
                GoogleAnalyticsUtils.getInstance().event("Choose Language");
                ((ApplicationSetting) getActivity()).openChooseLanguage();

                break;

            case R.id.application_setting_logout:

                if (isAdded()) {
                    ((ApplicationSetting) getActivity()).showLogoutHint();
                }
                break;

            default:

                break;

        }

    }

    /**
     * 设置网络状态信息
     */
    private void setNetWorkSateInfo() {

        // Turns position into the row's label; any value other than 1, 2 or 4 leaves the previous
        // text in place.
        if (position == 1) {
            tv_networkstate.setText(getString(R.string.application_choose_network_best));
        } else if (position == 2) {

            tv_networkstate.setText(getString(R.string.application_choose_network_save_traffic_relatively));
        } else if (position == 4) {

            tv_networkstate.setText(getString(R.string.application_choose_network_not_download_image));
        }

    }

    /**
     * Creates the spinner on first use, tied to BaseActivity.getActivity() rather than this
     * fragment's getActivity(), and makes it cancelable by back press or outside touch. Every call
     * resets the message and shows it.
     */
    private void showcheckUpdateDialog() {

        if (progressDialog == null) {

            progressDialog = new ProgressDialog(BaseActivity.getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setOnCancelListener(progressDialogCancerlListner);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(SystemUtil.getString(R.string.loading));
        progressDialog.show();
    }

    /**
     * Does nothing if no check has ever created the spinner, so every callback can call it without
     * checking first.
     */
    private void disProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();
        }

    }

    /**
     * Builds a fresh dialog from a newly inflated layout on every call. The radio listener is
     * attached before the initial check, and RadioGroup.check notifies that listener, so
     * onCheckedChanged runs once and sets position to the value it already holds.
     */
    private void showChooseNetWorkDialog() {

        View view = View.inflate(getActivity(), R.layout.application_setting_choose_network_state, null);
        ViewHolder holder = new ViewHolder(view);
        ImageView img_close = view.findViewById(R.id.application_setting_choose_network_staue_close_dialog);
        img_close.setOnClickListener(this);

        RadioGroup radioGroup = view.findViewById(R.id.application_choose_network_state_radioGroup);
        RadioButton button0 = view.findViewById(R.id.application_choose_network_state_radio0);
        RadioButton button1 = view.findViewById(R.id.application_choose_network_state_radio1);
        RadioButton button2 = view.findViewById(R.id.application_choose_network_state_radio2);
        radioGroup.setOnCheckedChangeListener(this);

        radioGroupSetChildCHecked();

        // Selects the radio that matches the current position, so the dialog opens on the mode
        // currently in use.
        int id = setcheckedId();
        radioGroup.check(id);
        TextView bt_confirmButton = view.findViewById(R.id.application_choose_network_state_bt_confirm);
        bt_confirmButton.setOnClickListener(this);
        // Cancelling discards any radio choice made in the dialog by reloading position from
        // storage, with 1 as the default.
        dialog_choose_network = DialogPlus.newDialog(getActivity()).setContentHolder(holder).setOnClickListener(listener).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {

                position = ConfigManager.getIntValue(getActivity(), "image_load_config_key", 1);
            }
        }).setGravity(android.view.Gravity.CENTER)
                .setMargin((int) getResources().getDimension(R.dimen.person_select_picture_margin), 50, (int) getResources().getDimension(R.dimen.person_select_picture_margin), 50)
                .create();
        dialog_choose_network.show();
    }


    /**
     * Maps position to a radio id: 1 to radio0, 2 to radio1 and 4 to radio2. Any other position
     * returns the initial value 1 as it is.
     */
    private int setcheckedId() {
        int id = 1;
        if (position == 1) {
            id = R.id.application_choose_network_state_radio0;
        } else if (position == 2) {

            id = R.id.application_choose_network_state_radio1;
        } else if (position == 4) {

            id = R.id.application_choose_network_state_radio2;
        }
        return id;
    }

    private void radioGroupSetChildCHecked() {

        if (position == 0) {


        } else if (position == 1) {

        } else if (position == 2) {


        }
    }

    //点击设置通知
    public void onToggle(boolean on) {

        ((ApplicationSetting) getActivity()).SetService(on);

    }

    /**
     * Shows the size string exactly as the host formatted it.
     */
    public void setCacheSize(String totalCacheSize) {

        tv_cache.setText(totalCacheSize);
    }

    /**
     * 设置版本号
     */
    public void setVersionCode(String versionCode) {
        // Prefixes V to the given string, so "2.3" shows as V2.3. setVersionInfo instead writes
        // the version name without a prefix into the same view.
        application_setting_fragment_layout_tv_check_update_version.setText("V" + versionCode);
    }

    /**
     * 展示检测更新Dialog
     */
    public void showUpdateDialog(UpdateInfoBean updateInfoBean) {

        // Ends the spinner first, then builds the title from the update_to_ text,
        // LatestVersionName and " Version". Appending "" to Description turns a null value into
        // the text "null" rather than passing null to setText.
        disProgressDialog();
        View view = View.inflate(getActivity(), R.layout.application_setting_has_new_version_to_download, null);
        TextView tv_titleTextView = view.findViewById(R.id.application_setting_has_new_version_to_download_tv_title);
        TextView tv_desTextView = view.findViewById(R.id.application_setting_has_new_version_to_download_tv_des);
        tv_titleTextView.setText(getString(R.string.update_to_) + updateInfoBean.LatestVersionName + " Version");
        tv_desTextView.setText(updateInfoBean.Description + "");
        Holder holder = new ViewHolder(view);
        DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentHolder(holder)
                .setGravity(android.view.Gravity.CENTER).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Taps inside the double-click window are ignored. Cancel only closes the
                        // dialog; download calls CustomUpdateDialog.update() and then closes it.
                        if (!SystemUtil.isClickDoubleShort()) {
                            switch (view.getId()) {
                                case R.id.application_setting_has_new_version_to_download_bt_cancerl://取消下载
                                    dialog.dismiss();
                                    break;
                                case R.id.application_setting_has_new_version_to_download_bt_download://立即下载
                                    CustomUpdateDialog.update();
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }
                }).create();
        dialogPlus.show();

    }

    /**
     * Public entry for the host to end the spinner, for example when a check fails; it just
     * delegates to disProgressDialog.
     */
    public void dismisionUpdateDialog() {

        disProgressDialog();
    }

    /**
     * Updates the switch from the host's push state. This goes through setChecked, not a click, so
     * the click listener that calls onToggle does not run.
     */
    public void setIsPushService(boolean isPush) {
        toggleButton.setChecked(isPush);
    }

    /**
     * Set as the choose-network dialog's DialogPlus click listener. It handles the same ids as
     * onClick and onCheckedChanged: each radio maps to 1, 2 or 4, and confirm saves and relabels.
     */
    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            switch (view.getId()) {

                case R.id.application_setting_choose_network_staue_close_dialog:

                    if (dialog_choose_network != null) {
                        dialog_choose_network.dismiss();
                        // This fallback default is 2, while the other reloads use 1. If the key
                        // was never stored, the two paths leave position with different values.
                        position = ConfigManager.getIntValue(getActivity(), "image_load_config_key", 2);
                    }

                    break;

                case R.id.application_choose_network_state_radio0:

                    position = 1;
                    break;
                case R.id.application_choose_network_state_radio1:
                    position = 2;
                    break;
                case R.id.application_choose_network_state_radio2:
                    position = 4;

                    break;

                case R.id.application_choose_network_state_bt_confirm:

                    dialog_choose_network.dismiss();
                    ConfigManager.setIntValue(getActivity(), "image_load_config_key", position);
                    setNetWorkSateInfo();
                    break;

            }

        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only updates the pending position; nothing is written to storage until confirm.
        switch (checkedId) {

            case R.id.application_choose_network_state_radio0:

                position = 1;
                break;
            case R.id.application_choose_network_state_radio1:
                position = 2;
                break;
            case R.id.application_choose_network_state_radio2:
                position = 4;

                break;

        }


    }

    /**
     * Lets the host apply a mode and relabel the row. For example, which = 2 shows the
     * relatively-save-traffic text. It does not write storage.
     */
    public void setNetworkCheck(int which) {

        position = which;
        setNetWorkSateInfo();
    }

    /**
     * Ends the spinner and shows a toast, then reruns setVersionInfo so the version row reflects
     * the latest stored version code.
     */
    public void showAlreadyTheLeastestVersion() {
        disProgressDialog();
        Toast.makeText(getActivity(), getString(R.string.str_already_newest), Toast.LENGTH_LONG).show();
        setVersionInfo();
    }
}
