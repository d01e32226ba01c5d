/*
 * Shows four language rows, each with a check image, and keeps the tapped choice in memory until
 * it is written to config under "language_choice_id". A language id is used directly as an index
 * into list_img, so the order in which initview adds the images must match the ids 0 to 3 that
 * onClick assigns to the rows. Saving stores the id, refreshes the language setting, notifies the
 * shared language observable, closes the screen with a slide animation and zeroes static width
 * fields held by other view classes.
 */
package com.me.topnews;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.SearchTopicAdapter;
import com.me.topnews.adapter.holder.AllChannelChooseTopicHold;
import com.me.topnews.adapter.holder.MessageNotifyFocusHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.interfaces.SwitchLanguageObservable;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.SwitchLanguageSettingUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.NewsDetailReCommendNews;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = ChooseLanguageActivity.class.getSimpleName();

    private ImageView img_follow_sstem, img_chinese, img_english, img_indio;
    private RelativeLayout layout_fllowsystem, layout_chinese, layout_english, layout_indio;
    private RelativeLayout choose_language_textview_save;
    private TextView choose_language_textview_cancle;
    /**
     * Check images indexed by language id: 0 follow system, 1 Chinese, 2 English, 3 the fourth
     * row. An id outside 0 to 3 throws IndexOutOfBoundsException wherever it is used as an index
     * here.
     */
    List<ImageView> list_img = new ArrayList<ImageView>();
    private int saveLanguageId;//已保存的语言版本ID
    private int changedLanguageId;//点击切换后的语言版本ID
    private int setLanguageId;//点击切换后的语言版本ID
    private SwitchLanguageSettingUtil languageSetting;
    /**
     * Shared observable from the application, notified after each save so its observers can react
     * to the switch.
     */
    private SwitchLanguageObservable obs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication app = AppApplication.getApp();
        languageSetting = app.getLanguageSetting();
        obs = app.getSwitchLangObs();
        // initview must run before initdate, because initdate indexes list_img, which initview
        // fills.
        initview();
        initdate();
    }

    private void initdate() {
        saveLanguageId = ConfigManager.getIntValue(ChooseLanguageActivity.this, "language_choice_id");
        // The pending choice starts equal to the stored one, so the cancel path can detect whether
        // the user picked a different row.
        changedLanguageId = saveLanguageId;
        list_img.get(changedLanguageId).setVisibility(View.VISIBLE);
    }

    private void initview() {
        choose_language_textview_cancle = findViewById(R.id.choose_language_textview_cancle);
        choose_language_textview_save = findViewById(R.id.choose_language_textview_save);
        layout_fllowsystem = findViewById(R.id.choose_language_activity_fllow_system);
        layout_chinese = (RelativeLayout) findViewById(R.id.choose_language_activity_chinese_the_system);
        layout_english = (RelativeLayout) findViewById(R.id.choose_language_activity_english_the_system);
        layout_indio = (RelativeLayout) findViewById(R.id.choose_language_activity_indio_the_system);
        img_follow_sstem = findViewById(R.id.choose_language_activity_fllow_system_img);
        img_chinese = (ImageView) findViewById(R.id.choose_language_activity_chineses_img);
        img_english = (ImageView) findViewById(R.id.choose_language_activity_english_img);
        img_indio = (ImageView) findViewById(R.id.choose_language_indio_img);
        list_img.add(img_follow_sstem);
        list_img.add(img_chinese);
        list_img.add(img_english);
        list_img.add(img_indio);
        choose_language_textview_cancle.setOnClickListener(this);
        choose_language_textview_save.setOnClickListener(this);
        layout_fllowsystem.setOnClickListener(this);
        layout_chinese.setOnClickListener(this);
        layout_english.setOnClickListener(this);
        layout_indio.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_language_textview_cancle:
                Tools.debugger(TAG, "changedLanguageId : " + changedLanguageId + ",saveLanguageId : " + saveLanguageId);
                // Cancel still saves when the selection changed. For example, with 0 stored and
                // English tapped, changedLanguageId is 2, which is not 0, so 2 is written before
                // closing.
                if (changedLanguageId != saveLanguageId) {
                    Tools.debugger(TAG, "有选择变化");
                    saveLanguageChoice(changedLanguageId);
                } else {
                    Tools.debugger(TAG, "不保存");
                }
                finish();
                ChooseLanguageActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                break;
            case R.id.choose_language_textview_save:
                // Save writes the pending id even when it equals the stored one, and
                // saveLanguageChoice finishes the screen itself.
                saveLanguageChoice(changedLanguageId);
                break;
            case R.id.choose_language_activity_fllow_system:
                setLanguageId = 0;
                setImageShow(setLanguageId);
                break;
            case R.id.choose_language_activity_chinese_the_system:
                setLanguageId = 1;
                setImageShow(setLanguageId);
                break;
            case R.id.choose_language_activity_english_the_system:
                setLanguageId = 2;
                setImageShow(setLanguageId);
                break;
            case R.id.choose_language_activity_indio_the_system:
                setLanguageId = 3;
                setImageShow(setLanguageId);
                break;
        }
    }

    /**
     * Moves the check mark only when the tapped row differs from the pending one. For example,
     * with 1 pending and English tapped, image 1 is hidden, image 2 is shown and changedLanguageId
     * becomes 2. Tapping the already checked row changes nothing.
     */
    public void setImageShow(int setLanguageId) {
        if (changedLanguageId != setLanguageId) {
            list_img.get(changedLanguageId).setVisibility(View.INVISIBLE);
            list_img.get(setLanguageId).setVisibility(View.VISIBLE);
            changedLanguageId = setLanguageId;
        }
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_choose_language);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        // Back closes with the same animation as cancel but never saves. Other keys are passed to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ChooseLanguageActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /*保存选择*/
    private void saveLanguageChoice(int languageId) {
        // The id is written before the language refresh and the observer notification run.
        ConfigManager.setIntValue(ChooseLanguageActivity.this, "language_choice_id", languageId);
        SwitchLanguageSettingUtil.get().refreshLanguage();
        obs.notifyObservers();
        finish();
        ChooseLanguageActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        // The static widths are zeroed after finish() is requested. The fields are still set here
        // because finish() does not stop this method.
        follwingWidth();
    }

    /**
     * Sets to 0 the static following-width fields kept by four other classes, so each of them
     * starts from 0 the next time it reads the field.
     */
    private void follwingWidth() {
        NewsDetailReCommendNews.FollowingWidth = 0;
        AllChannelChooseTopicHold.FolloWith = 0;
        SearchTopicAdapter.FolloWith = 0;
        MessageNotifyFocusHolder.FollowingWidth = 0;
        NewsDetailReCommendNews.FollowingWidth = 0;
    }
}
