/*
 * Collects a text comment, optionally with a sticker, and posts it either as a new comment or as a
 * reply, then hands the server result back to the caller. newInstance starts it for a result with
 * request code 8080, and callers test the returned result with isFromCommentActivity and
 * onSuccessResult. initArgs copies the launch extras into the result intent and reads the reply
 * context; initWidget shows the quoted comment when both name and comment are set. The text
 * watcher debounces the remaining-character counter, the sticker button swaps between the keyboard
 * and the sticker panel, and a login event clicks publish again.
 */
package com.me.module.other.writer;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norvano.ad.NorvanoAdView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.DataResponse;
import com.me.common.entity.NewsEntity;
import com.me.common.util.EventFactory;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.DateUtils;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.NorvanoEmotionView;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.login.activity.LoginDialogActivity;

import app.activityresult.SocialLoginManager;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import analytics.AnalyticsTracker;
import db.DensityUtils;
import emoticon.FaceGridAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import helper.KeyboardUtil;
import org.greenrobot.eventbus.Subscribe;

public class WriteCommentActivity extends BaseToolbarActivity implements TextWatcher, View.OnClickListener{

    /**
     * name, avator and comment describe the comment being replied to; when all three are empty,
     * publishClick posts a top-level comment instead of a reply.
     */
    private String name;
    private int userid;
    private int subId;
    private String comment;
    private int type;
    private String avator;
    private int typicId;
    private String pic;
    private String slotId;
    private EditText et_content;
    private TextView tv_note;
    /**
     * Set in onResume from getKeyboardHeight.
     */
    private int keybordHeight;
    /**
     * Bounds checked against the trimmed text in publishClick; maxLength is also the base of the
     * remaining-character counter.
     */
    private int maxLength = 1000;
    private int minLength = 4;
    /**
     * Trimmed text saved when the sticker panel opens and restored when it closes.
     */
    private String mTempWhenToggle;
    private ImageView tv_preview;
    private TextView publish;
    private NorvanoEmotionView emotionLayou;
    private ImageView img_emotion;
    /**
     * Result intent: it starts as a copy of the launch extras and is returned on both cancel and
     * success.
     */
    private Intent it;
    private NorvanoAdView mNorvanoAdView;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the remaining count while the sticker panel is hidden, e.g. 12 typed characters give
     * "988/1000"; otherwise it shows the sticker prompt.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isEmotion = emotionLayou.getVisibility() == View.GONE;
            if (isEmotion) {
                int length = maxLength - et_content.getText().toString().length();
                tv_note.setText(length + "/" + maxLength);
            } else {
                tv_note.setText("Pilih Stiker");
            }
        }
    };
    private TextView mCommentContentHintTv;
    private RelativeLayout mCommentContentRl;
    private ImageView mUserImgIv;
    private TextView mUserNameTv;
    private TextView mComtTv;
    private ImageView mPicTv;

    /**
     * The extra keys, including the "avater" spelling, must match those read in initArgs. slotId
     * is added only when non-empty, so otherwise initArgs reads null and no ad is shown.
     */
    public static void newInstance(Activity activity, String name, int userid, String avater, String comment, int type, int typicId, int subId, Bundle bundle, String pic, String slotId) {
        Intent intent = new Intent(activity, WriteCommentActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("avater", avater);
        intent.putExtra("comment", comment);
        intent.putExtra("type", type);
        intent.putExtra("typicId", typicId);
        intent.putExtra("userid", userid);
        intent.putExtra("subId", subId);
        intent.putExtra("bundle", bundle);
        intent.putExtra("pic", pic);
        if (!TextUtils.isEmpty(slotId)) {
            intent.putExtra("slotId", slotId);
        }
        activity.startActivityForResult(intent, Intent_WriterCard);
        activity.overridePendingTransition(R.anim.translated_100, R.anim.from_push_to_left);
    }

    /**
     * Empty reply fields make publishClick take the new-comment path.
     */
    public static void newInstance(Activity activity, int typicId, int type) {
        WriteCommentActivity.newInstance(activity, "", 0, "", "", type, typicId, 0, null, "", "");
    }

    /**
     * Accepts any result code, so it is true for a cancel as well, because onBackPressed also
     * returns the result intent.
     */
    public static boolean isFromCommentActivity(int requestCode, Intent data) {
        return requestCode == Intent_WriterCard && data != null;
    }

    /**
     * True only after a successful publish, since only the publish callbacks set RESULT_OK.
     */
    public static boolean onSuccessResult(int requestCode, int resultCode) {
        return requestCode == Intent_WriterCard && resultCode == RESULT_OK;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.comment_input_layout;
    }

    @Override
    protected boolean initArgs(Intent intent) {

        // Copies all launch extras, including the nested bundle, into the result intent, so the
        // caller gets back what it passed in along with the publish results.
        it = new Intent();
        Bundle bundle = intent.getExtras();
        if(null != bundle){
            it.putExtras(bundle);
        }

        name = intent.getStringExtra("name");
        avator = intent.getStringExtra("avater");
        userid = intent.getIntExtra("userid",0);
        subId = intent.getIntExtra("subId", 0);
        typicId = intent.getIntExtra("typicId",0);
        comment = intent.getStringExtra("comment");
        type = intent.getIntExtra("type",0);
        pic = intent.getStringExtra("pic");
        slotId = intent.getStringExtra("slotId");
        return super.initArgs(intent);
    }

    /**
     * Uses the name-formatted hint when a reply target is set, otherwise the default hint.
     */
    private void setEditEmotion() {
        if (!TextUtils.isEmpty(name)) {
            et_content.setHint(String.format(getString(R.string.hint_text), name));
        } else {
            et_content.setHint(getString(R.string.hint_text_def));
        }
    }

    /**
     * Chooses the reply hint formatted with the target's name when one is set; the same method
     * restores the hint when the sticker panel closes with no saved text.
     */
    private void setEditTextHint() {
        if (!TextUtils.isEmpty(name)) {
            et_content.setHint(String.format(getString(R.string.article_reply_other), name));
        } else {
            et_content.setHint(String.format(getString(R.string.article_replay), name));
        }
    }

    @Override
    protected void initData() {
        // Opens the keyboard on the input field once the widgets are bound.
        KeyboardUtil.showKeyboard(this, et_content);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back);
        toolbar.setTitle("");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        AnalyticsTracker.getInstance().trackPage("Input RecordCommentBean Page");
        mCommentContentHintTv = findViewById(R.id.comment_content_hint_tv);
        mCommentContentRl = findViewById(R.id.comment_content_rl);
        mUserImgIv = findViewById(R.id.user_img_iv);
        mUserNameTv = findViewById(R.id.user_name_tv);
        mComtTv = findViewById(R.id.comt_tv);
        mPicTv = findViewById(R.id.pic_tv);

        et_content = findViewById(R.id.et_content);
        et_content.setTypeface(UiUtils.loadHindTypeface());

        tv_preview = findViewById(R.id.tv_preview);
        publish = findViewById(R.id.tv_publish);
        tv_note = findViewById(R.id.tv_note);
        emotionLayou = findViewById(R.id.norvano_emotion_layout);
        img_emotion = findViewById(R.id.img_emotion);
        mNorvanoAdView = findViewById(R.id.native_big_layout);

        tv_preview.setOnClickListener(this);
        tv_note.setText(maxLength + "/" + maxLength);
        et_content.setSelection(0);
        et_content.addTextChangedListener(this);
        publish.setOnClickListener(this);
        img_emotion.setOnClickListener(this);
        emotionLayou.setItemClickListner(onItemClick);

        // The quoted comment card appears only when both name and comment are non-empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(comment)) {
            mCommentContentHintTv.setVisibility(View.VISIBLE);
            mCommentContentRl.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImageWithResource(this, avator, mUserImgIv, com.me.common.R.drawable.ic_avatar_default);
            mUserNameTv.setText(name);
            mComtTv.setText(comment);
            // A comment in sticker form, such as "[face=...]", shows no text; its picture is bound
            // below instead.
            if (!TextUtils.isEmpty(comment) && comment.startsWith("[face=") && comment.endsWith("]")) {
                mComtTv.setText("");
            } else {
                mComtTv.setText(comment);
            }
            // pic takes precedence over comment as the image source for the quoted card.
            if (!TextUtils.isEmpty(pic)) {
                ImageViewBinder.bindImageOrFace(pic, mPicTv);
            } else if (!TextUtils.isEmpty(comment)) {
                ImageViewBinder.bindImageOrFace(comment, mPicTv);
            }
        }else{
            mCommentContentHintTv.setVisibility(View.GONE);
            mCommentContentRl.setVisibility(View.GONE);
        }
        setEditTextHint();
        //加广告
        if (!TextUtils.isEmpty(slotId)) {
            NewsEntity entity = new NewsEntity();
            entity.setSlotId(slotId);
            entity.setArticleType(1);
            mNorvanoAdView.setVisibility(View.VISIBLE);
        } else {
            mNorvanoAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only LinearLayout cells that carry a holder. The sticker id tagged on holder.label
     * is loaded into the preview and also stored on the preview under id_pic, where checkContent
     * and publishClick read it.
     */
    private AdapterView.OnItemClickListener onItemClick = (parent, view, position, id) -> {
        if (view instanceof LinearLayout) {
            FaceGridAdapter.ViewHolder holder = (FaceGridAdapter.ViewHolder) view.getTag();
            if (holder == null) return;
            tv_preview.setVisibility(View.VISIBLE);
            int tagId = (int) holder.label.getTag();
            ImageLoader.getInstance().loadImage(this, FaceGridAdapter.getPicUrl(tagId), tv_preview);
            tv_preview.setTag(R.id.id_pic, tagId);
        }
    };

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit cancels the pending counter update and schedules a new one 200ms later, so the
        // counter refreshes once typing pauses; the null check skips this after onDestroy.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 200);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void onBackPressed() {
        // The result is set to canceled first, so both exit paths return the intent with that
        // code.
        setResult(Activity.RESULT_CANCELED, it);
        // When there is content, the screen closes only from the confirm dialog's button;
        // otherwise the default back behaviour runs.
        if (checkContent()) {
            PopupDialogHelper.showCustomDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(0, R.anim.rightout);
                }
            });
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.rightout);
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap within 1000ms of the previous one is ignored.
        if (UiUtils.isFastClick(1000)) return;
        switch (v.getId()) {
            case R.id.tv_publish:
                publishClick();
                break;
            case R.id.img_emotion:
                emotionClick();
                break;
            case R.id.tv_preview:
                if(tv_preview.getVisibility() == View.VISIBLE){
                    tv_preview.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * With the sticker preview visible, content means a tagged sticker id of 0 or more; otherwise
     * it means non-blank text.
     */
    private boolean checkContent() {
        boolean emotion = tv_preview.getVisibility() == View.VISIBLE;
        if (emotion) {
            int pid = (int) tv_preview.getTag(R.id.id_pic);
            return pid >= 0;
        } else {
            return !TextUtils.isEmpty(et_content.getText().toString().trim());
        }
    }

    /**
     * Opening the panel disables the input, hides the keyboard and saves the trimmed text. Closing
     * it restores that text or the hint, and rebuilds the counter from the saved text, e.g. 20
     * characters give "980/1000", before showing the keyboard again.
     */
    private void emotionClick() {
        boolean isEmotion = emotionLayou.getVisibility() == View.GONE;
        et_content.setEnabled(isEmotion ? false : true);
        if (isEmotion) {
            et_content.requestFocus();
            KeyboardUtil.hideKeyboard(this, getCurrentFocus());
            AnalyticsTracker.getInstance().trackEvent("", "stickerbutton", "Input RecordCommentBean Page - Sticker Button");
            img_emotion.setImageResource(R.drawable.ic_input_lijie);
            mTempWhenToggle = et_content.getText().toString().trim();
            tv_note.setText("Pilih Stiker");
            emotionLayou.setVisibility(View.VISIBLE);
        } else {
            emotionLayou.setVisibility(View.GONE);
            img_emotion.setImageResource(R.drawable.ic_input_emoja);
            if (!TextUtils.isEmpty(mTempWhenToggle)) {
                et_content.setText(mTempWhenToggle);
            } else {
                setEditTextHint();
            }
            int textLen = maxLength - mTempWhenToggle.length();
            tv_note.setText(textLen + "/" + maxLength);
            et_content.setVisibility(View.VISIBLE);
            et_content.requestFocus();
            KeyboardUtil.showKeyboard(this, et_content);
        }
    }

    /**
     * A sticker URL is added only when the preview is both visible and tagged. The text is still
     * required: 4 to 1000 characters after trimming, so a sticker on its own does not pass. Guests
     * are sent to login, and onUserStateChanged clicks publish again once the login succeeds.
     */
    private void publishClick() {
        AnalyticsTracker.getInstance().trackEvent("", "postbutton", "Input RecordCommentBean Page - Post Button");
        String urlName = "";
        if (tv_preview.getTag(R.id.id_pic) != null && tv_preview.getVisibility() == View.VISIBLE) {
            urlName = FaceGridAdapter.getFaceName((int) tv_preview.getTag(R.id.id_pic));
            urlName = FaceGridAdapter.getPicUrlByName(urlName);
        }
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.postToast(R.string.txt_comment_empty);
            return;
        }
        if (content.length() < minLength) {
            ToastUtils.postToast(R.string.txt_comment_minlimit);
            return;
        }
        if (content.length() > maxLength) {
            ToastUtils.postToast(R.string.txt_comment_maxlimit);
            return;
        }
        KeyboardUtil.hideKeyboard(this, getCurrentFocus());
        if (UserSession.getInstance().isUserIdEmpty()) {
            AnalyticsTracker.getInstance().trackPage("Login Pop Up Before RecordCommentBean");
            SocialLoginManager.getInstance().guestLogin(this, true);
        } else {
            // Reply context decides the endpoint: none of the three fields means a new comment,
            // any of them means a reply.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(avator) && TextUtils.isEmpty(comment)) {
                publish(content, urlName);
            } else {
                publishRe(content, urlName);
            }
        }
    }

    /**
     * Checks the network, shows the loading dialog, then posts. onNext toasts the server message
     * and dismisses the loading dialog on a non-zero code. When data is present, it puts content,
     * pic and the returned bean into the result intent, sets RESULT_OK, may open the login dialog
     * on a new day, and finishes.
     */
    private void publish(final String content, String pic) {
        if (!NetworkHelper.checkNetworkOrToast(this)) return;
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance().addComment(content, typicId, type, 0, pic, bindToLifecycle(), new Observer<DataResponse<NewsCommentBean>>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.dismissDialogFragments(WriteCommentActivity.this);
                ToastUtils.postToast(R.string.comment_sent_failure);
            }

            @Override
            public void onComplete() { }

            @Override
            public void onNext(DataResponse<NewsCommentBean> value) {
                if (value.code != 0) {
                    ToastUtils.postToastText(value.message);
                    LoadingDialogUtil.dismissDialogFragments(WriteCommentActivity.this);
                }
                if (value.data == null) return;
                ToastUtils.postToast(R.string.txt_comment_rank);
                KeyboardUtil.hideKeyboard(WriteCommentActivity.this);
                it.putExtra("content", content);
                it.putExtra("pic", pic);
                it.putExtra("result", value.data);
                setResult(RESULT_OK, it);
                if(DateUtils.isNewDaySinceLogin()){
                    LoginDialogActivity.newInstance(1);
                }
                finish();
                overridePendingTransition(0, R.anim.rightout);
            }

            @Override
            public void onSubscribe(Disposable d) { }
        });
    }


    /**
     * Same flow as publish, but also sends userid as the reply target. It copies CommentUserPic
     * and CommentUserName into UserImage and UserName and sets Pic, so the returned bean carries
     * its display fields, and it adds beCommentId to the result.
     */
    private void publishRe(final String content, final String pic) {
        if (!NetworkHelper.checkNetworkOrToast(this)) return;
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance().addReComment(content, typicId, userid, type, 0, pic, "", bindToLifecycle(), new Observer<DataResponse<NewsReCommentBean>>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogUtil.dismissDialogFragments(WriteCommentActivity.this);
                ToastUtils.postToast(R.string.comment_sent_failure);
            }

            @Override
            public void onComplete() { }

            @Override
            public void onNext(DataResponse<NewsReCommentBean> value) {
                if (value.code != 0) {
                    ToastUtils.postToastText(value.message);
                    LoadingDialogUtil.dismissDialogFragments(WriteCommentActivity.this);
                }
                if (value.data == null) return;
                value.data.UserImage = value.data.CommentUserPic;
                value.data.UserName = value.data.CommentUserName;
                value.data.Pic = pic;
                ToastUtils.postToast(R.string.txt_comment_rank);
                KeyboardUtil.hideKeyboard(WriteCommentActivity.this);
                it.putExtra("content", content);
                it.putExtra("result", value.data);
                it.putExtra("pic", pic);
                it.putExtra("beCommentId", value.data.CommentId);
                setResult(RESULT_OK, it);
                if(DateUtils.isNewDaySinceLogin()){
                    LoginDialogActivity.newInstance(1);
                }
                finish();
                overridePendingTransition(0, R.anim.rightout);
            }

            @Override
            public void onSubscribe(Disposable d) { }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher and all pending callbacks; nulling the handler makes
        // afterTextChanged skip posting afterwards.
        super.onDestroy();
        if (null != et_content) et_content.removeTextChangedListener(this);
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    @Subscribe
    public void onUserStateChanged(UserStateEvent2 event) {
        // A login event clicks publish again through performClick, so the pending post resumes
        // without another tap.
        if (event.state == EventFactory.UserStateChange.LoginIn) {
            if (publish != null) publish.performClick();
        }
    }

    /**
     * Worked example on a 1080px display at 3x density: 6dp = 18px and 14dp = 42px, so the width
     * is 1080 - 36 - 84 - 12 = 948; 948 * 3 / 4 = 711, plus 18 + 84 + 8 gives 821px.
     */
    private int getKeyboardHeight() {
        int singleItemWidth = UiUtils.getDisplayWidth();
        singleItemWidth -= DensityUtils.dpToPx(this, 6) * 2;
        singleItemWidth -= DensityUtils.dpToPx(this, 14) * 2;
        singleItemWidth -= 6 * 2;
        double height = singleItemWidth * 3 / 4.0;
        height += DensityUtils.dpToPx(this, 6);
        height += DensityUtils.dpToPx(this, 14) * 2;
        height += 8;
        return (int) height;
    }


    @Override
    protected void onResume() {
        super.onResume();
        keybordHeight = getKeyboardHeight();
    }

    @Override
    public boolean onSupportNavigateUp() {
        KeyboardUtil.hideKeyboard(this);
        return super.onSupportNavigateUp();
    }

    /**
     * The request code shared by newInstance and both result checks.
     */
    private static int Intent_WriterCard = 8080;
}
