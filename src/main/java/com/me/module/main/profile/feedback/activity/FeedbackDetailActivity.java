/*
 * Form for writing one feedback entry with required text, an optional email and up to three
 * images. Text changes toggle the send button, and the grid's add cell opens a camera or gallery
 * chooser; runtime permission results return through onRequestPermissionsResult. Picked file paths
 * are appended to mImageStrList, and tapping an image opens ShowPicActivity, whose returned list
 * replaces it. Sending validates the input, compresses the images on an io thread into bodies
 * keyed pic1 to picN, then posts them with the text and email through FeedbackManager on the main
 * thread. A successful send finishes with WRITER_FEED_BACK_RESULT_CODE so the list screen reloads;
 * backing out with a draft asks for confirmation first.
 */
package com.me.module.main.profile.feedback.activity;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.orhanobut.dialogplus.ListHolder;

import io.reactivex.functions.Consumer;

import com.me.common.activity.BaseNetworkActivity;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.NetworkHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;

import mvp.ResultCallback2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import utils.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network2.RequestConfig;

import grid.ImageGridAdapter;

import app.file.MimeUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;


import analytics.AnalyticsTracker;

import feedback.FeedbackManager;

import clipboard.ClipboardUtil;

/**
 * [description] 意见反馈主页面之二
 **/
public class FeedbackDetailActivity extends BaseNetworkActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextWatcher {

    private TextView mSendButton;
    private EditText feedback_edittext_content;
    private EditText feedback_write_email_edittext;
    private GridView mGridView;
    private ImageGridAdapter mGridViewAdapter;
    /**
     * Permission request codes; onRequestPermissionsResult uses them to open the gallery or the
     * camera once the matching permission is granted.
     */
    private static final int REQUEST_READ_STORAGE_CODE = 0xE3;
    private static final int REQUEST_CAMERA_CODE = 0xE4;

    /**
     * Request code for ShowPicActivity, whose result carries the image list after any deletions.
     */
    private final int IMAGE_SHOW_CODE = 0x1e;
    /**
     * LengthFilter caps the content field at 250 characters, whether typed or pasted.
     */
    private final int maxInput = 250;
    /**
     * The grid adapter is built on this same list instance, so additions and removals here show up
     * after notifyDataSetChanged; chooseImage and onItemClick keep it at three entries or fewer.
     */
    private ArrayList<String> mImageStrList = new ArrayList<String>();//存储的图片地址；

    /**
     * Opened for a result with the list screen's request code, so that screen can reload after a
     * successful send.
     */
    public static void show(Activity act) {
        act.startActivityForResult(new Intent(act, FeedbackDetailActivity.class), FeedBackListActivity.WRITER_FEED_BACK_REQUEST_CODE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        AnalyticsTracker.getInstance().trackPage("Input Page");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mSendButton = findViewById(R.id.feedback_send_button);
        mSendButton.setOnClickListener(this);

        mGridView = findViewById(R.id.feedback_add_img_pic);
        feedback_edittext_content = ((EditText) findViewById(R.id.feedback_edittext_content));
        feedback_edittext_content.setTypeface(UiUtils.loadHindTypeface());
        feedback_edittext_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
        feedback_edittext_content.addTextChangedListener(this);

        feedback_write_email_edittext = ((EditText) findViewById(R.id.feedback_write_email_edittext));
        feedback_write_email_edittext.setTypeface(UiUtils.loadHindTypeface());
        feedback_write_email_edittext.addTextChangedListener(this);

        // The adapter gets the live list and the number 3, the same image cap that chooseImage and
        // onItemClick use.
        mGridViewAdapter = new ImageGridAdapter(this, mImageStrList, 3);
        mGridView.setAdapter(mGridViewAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * Checks run in order: empty, fewer than 4 characters, more than 1000, non-empty but malformed
     * email, no network; the first failure shows a toast and stops. Example: "  abc " trims to
     * "abc", length 3, giving toast_content_length_error. An empty email is allowed.
     */
    public void clickSendContent() {
        String content = feedback_edittext_content.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(R.string.level_feedback_toast_input_lingth_error);
            return;
        }

        int length = content.length();

        if (length < 4) {
            showToast(R.string.toast_content_length_error);
            return;
        }

        if (length > 1000) {
            showToast(R.string.content_too_long);
            return;
        }

        if (!TextUtils.isEmpty(feedback_write_email_edittext.getText().toString()) && !StringUtils.isEmail(feedback_write_email_edittext.getText().toString())) {
            showToast(R.string.email_format_is_not_correct);
            return;
        }

        if (!NetworkHelper.isNetworkConnected(this)) {
            showToast(R.string.error_connect_net_state);
            return;
        }
        sendFeedbackContent(content);
    }

    /**
     * 异步处理图片压缩，待处理完成后发送意见反馈到主线程UI上
     */
    private void sendFeedbackContent(String content) {
        // Reading and compressing the images happens inside the Observable, so this work runs on
        // Schedulers.io rather than the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, RequestBody>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Map<String, RequestBody>> e) throws Exception {
                Map<String, RequestBody> photoBytesMap = new HashMap<>();
                int imgCount = 0;
                // Keys follow each path's place in the list, so if image 2 yields null bytes the
                // map holds pic1 and pic3 but no pic2.
                for (String imgUrl : mImageStrList) {
                    imgCount++;
                    String key = "pic" + imgCount;
                    // The MIME type is taken from the file and passed to MediaType.parse for that
                    // image's body.
                    String type = MimeUtils.getMimeType(new File(imgUrl));
                    byte[] bytes = ImagePickerUtils.loadCompressedImageBytes(imgUrl);
                    if (bytes != null) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse(type), bytes);
                        photoBytesMap.put(key, requestBody);
                    }
                }
                // The map is emitted once even when it is empty, so feedback without images still
                // gets sent.
                e.onNext(photoBytesMap);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getRegisterRequestCallback().addSubscription("getBytesCompressed", disposable);
                        openLoadingDialog(getRegisterRequestCallback(), "getBytesCompressed");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getRegisterRequestCallback().unsubscribe("getBytesCompressed");
                    closeLoadingDialog();
                })
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Map<String, RequestBody>>() {
                    @Override
                    public void accept(Map<String, RequestBody> bodyMap) throws Exception {
                        // Passes the finished map to the overload that does the network send.
                        sendFeedbackContent(content, bodyMap);
                    }
                }, throwable -> showToast(R.string.rationale_set_customize_location));
    }

    /**
     * True when the trimmed text is non-empty or at least one image is attached; an email alone
     * does not count. onBackPressed uses it to decide whether to confirm.
     */
    private boolean checkhasDetail() {
        boolean hasDetail;
        boolean hasText = !TextUtils.isEmpty(feedback_edittext_content.getText().toString().trim());
        hasDetail = hasText || mImageStrList.size() > 0;
        return hasDetail;
    }

    private void chooseImage() {
        // Allows only the remaining slots: with 1 image, 2 more may be picked; with 3, it returns
        // without showing the chooser.
        int showCount = 3 - mImageStrList.size();
        if (showCount <= 0) {
            return;
        }
        imagesPick(this, showCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or a null list leaves the current images untouched; otherwise the returned
        // list replaces the old one completely.
        if (requestCode == IMAGE_SHOW_CODE && resultCode == RESULT_OK && data != null) {
            // 图片预览页可能删除了图片，同步最新列表
            ArrayList<String> lists = data.getStringArrayListExtra("imageurl");
            if (lists != null) {
                mImageStrList.clear();
                mImageStrList.addAll(lists);
                mGridViewAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String photoFilePath = ImagePickerUtils.handleImageResult(this, requestCode, resultCode, data);
            mImageStrList.add(photoFilePath);
            mGridViewAdapter.notifyDataSetChanged();
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            String pickedAlbumFilePath = ImagePickerUtils.handleImageResult(this, requestCode, resultCode, data);
            mImageStrList.add(pickedAlbumFilePath);
            mGridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // With a draft, the confirm dialog decides; otherwise the screen finishes with result 0,
        // so the list screen does not reload.
        if (checkhasDetail()) {
            showWantQiutDialog();
        } else {
            super.onBackPressed();
            cancelActivity(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.isFastClick())
            return;
        int i_id = view.getId();
        if (i_id == R.id.feedback_send_button) {
            clickSendContent();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (UiUtils.isFastClick()) {
            return;
        }
        // With three images every cell is an image; with fewer, the code treats the last position,
        // getCount() - 1, as the add cell and every other position as an image preview.
        if (mImageStrList.size() == 3) {
            startShowPicActivity(position);
        } else {
            if (position == mGridViewAdapter.getCount() - 1) {
                chooseImage();
            } else {
                startShowPicActivity(position);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked; for the storage request, which asks for read and write,
        // the read permission's answer alone decides.
        if (requestCode == REQUEST_READ_STORAGE_CODE) {
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                openAlbum();
            } else {
                showToast(R.string.rationale_set_customize_location);
            }
        } else if (requestCode == REQUEST_CAMERA_CODE) {
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                openCamera();
            } else {
                showToast(R.string.rationale_set_customize_location);
            }
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the same back logic, so the draft confirmation applies here
        // too.
        onBackPressed();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A change in either field rechecks the send button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setSendButtonState(String.valueOf(feedback_write_email_edittext.getText()), String.valueOf(feedback_edittext_content.getText()));
    }

    private void sendFeedbackContent(String content, Map<String, RequestBody> bodyMap) {
        // Here the loading dialog is enabled; the email is sent exactly as typed, without
        // trimming.
        FeedbackManager.getInstance().sendFeedback(getRxAsyncHttpRequestCallback("sendFeedbackContent", true),
                content, feedback_write_email_edittext.getText().toString(), bodyMap, new ResultCallback2<String>() {
                    @Override
                    public void onResult(HttpState state, String message) {
                        // On success the event is tracked, a toast is shown and the screen
                        // finishes with the success code. On failure the server message is shown
                        // if there is one, otherwise a generic toast, and the screen stays open.
                        if (state == HttpState.Success) {
                            AnalyticsTracker.getInstance().trackEvent("", "Feedback",
                                    "Input Feedback success");
                            ToastUtils.showToastText(getString(R.string.write_successfully));
                            cancelActivity(true);
                        } else if (!TextUtils.isEmpty(message)) {
                            ToastUtils.postToastText(message);
                        } else {
                            ToastUtils.postToast(R.string.rationale_set_customize_location);
                        }
                    }
                });
    }

    private RequestConfig getRxAsyncHttpRequestCallback(String tag, boolean loading) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setTag(tag);
        requestConfig.setLifecycleProvider(this);
        requestConfig.setLoadingDialog(loading ? this : null);
        requestConfig.setCallback(getRegisterRequestCallback());
        requestConfig.setShowLoading(true);
        return requestConfig;
    }

    /**
     * Uses the untrimmed content, so four spaces enable the button, yet clickSendContent still
     * rejects them after trimming.
     */
    public void setSendButtonState(String email, String content) {
        if (!TextUtils.isEmpty(content) && (content.length() >= 4)) {
            mSendButton.setEnabled(true);
        } else {
            mSendButton.setEnabled(false);
        }
    }

    //提示是否要退出
    private void showWantQiutDialog() {
        PopupDialogHelper.showCustomDialog(FeedbackDetailActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming discards the draft and finishes with result 0.
                cancelActivity(false);
            }
        });
    }

    //关闭页面，发送成功时返回结果码
    private void cancelActivity(boolean sentCompletion) {
        // Every exit through this method clears the clipboard, whether the send succeeded or not.
        ClipboardUtil.clearClipboard(this);

        // 0 equals Activity.RESULT_CANCELED, which FeedBackListActivity ignores.
        setResult(sentCompletion ? FeedBackListActivity.WRITER_FEED_BACK_RESULT_CODE : 0);
        finish();
    }

    /*显示一个更大的图片*/
    private void startShowPicActivity(int position) {
        Intent intent = new Intent();
        // Extras are copied into the Intent, so the preview works on its own copy, and deletions
        // come back only through the result.
        intent.putStringArrayListExtra("infos", mImageStrList);
        intent.putExtra("click_position", position);
        intent.setClass(this, ShowPicActivity.class);
        startActivityForResult(intent, IMAGE_SHOW_CODE);
    }

    /*
       打开本地相册
    */
    private void openAlbum() {
        ImagePickerUtils.openImagePicker(this, 0);
    }

    /*
     * 打开相机
     * */
    private void openCamera() {
        ImagePickerUtils.openImagePicker(this, 1);
    }

    /*
    选取图片源，相册或者拍照
    * */
    public void imagesPick(Activity activity, int maxNum) {
        ListHolder config = new ListHolder();
        // Two options: position 0 leads to the camera, any other position to the gallery.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(activity, R.layout.item_choose_popup, new String[]{activity.getString(R.string.tostu_app_dialog_camera), activity.getString(R.string.tostu_app_dialog_gallery)});
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(config)
                .setContentBackgroundResource(R.drawable.base_dialog_bg)
                .setPadding(45, 50, 45, 50)
                .setGravity(android.view.Gravity.CENTER)
                .setAdapter(mAdapter)
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    if (position == 0) {
                        // The camera needs the runtime CAMERA permission; if it is missing, a
                        // request is made, and on grant onRequestPermissionsResult opens the
                        // camera.
                        if (ContextCompat.checkSelfPermission(FeedbackDetailActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(FeedbackDetailActivity.this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
                        } else {
                            openCamera();
                        }
                    } else {
                        // Storage permissions are requested only on API 23 through 28; on other
                        // versions the album opens without a check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE_CODE);
                            } else {
                                openAlbum();
                            }
                        } else {
                            openAlbum();
                        }
                    }
                    // The dialog closes after either choice, even while a permission prompt is
                    // still pending.
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
    }

    /*显示弹窗，停留一段时间*/
    private void showToast(int msgId) {
        // Every message on this screen is posted through ToastUtils by resource id.
        ToastUtils.postToast(msgId);
    }


}
