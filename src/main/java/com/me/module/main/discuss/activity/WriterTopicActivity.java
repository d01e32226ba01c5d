/*
 * Lets a user write a post of up to 1000 characters with up to nine pictures, taken with the
 * camera or chosen from the gallery once camera and storage permissions are granted. On send, the
 * text is validated and the pictures are compressed on an IO thread into multipart parts keyed
 * pic1, pic2 and so on. Those parts then go to one of two flows. With topictypedetailid 0, the
 * text and pictures go to the friends-circle endpoint in one request. Otherwise the pictures are
 * uploaded first and addComment posts to the topic. A created card goes back to the caller in the
 * launching intent under TOPIC_CARD_BEAN with RESULT_OK, and closing with unsent text or pictures
 * asks for confirmation first.
 */
package com.me.module.main.discuss.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daldavex.norvano.R;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.orhanobut.dialogplus.ListHolder;

import io.reactivex.functions.Consumer;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.me.common.activity.BaseNetworkActivity;
import com.me.common.bean.DataResponse;
import com.me.common.network.imitateasynchttp.RequestParams;
import com.me.common.util.EventFactory;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.PickerImageEngine;
import com.me.common.util.NetworkHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.scrollview.ScrollGridView;
import com.me.module.main.discuss.entity.TopicCardBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.writer.ImageGridAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import app.file.MimeUtils;

import analytics.AnalyticsTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiRepository2;

import okhttp3.RequestBody;

import org.json.JSONObject;

import app.network2.JsonObserver;
import app.network2.RequestConfig;
import app.network2.ApiClient;

import app.activityresult.SocialLoginManager;

import utils.JsonUtils;

import rx.support.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import app.userprofile.UserSession;

/**
 * Serves as the click listener for the send button and as the text watcher for the
 * remaining-character counter.
 */
public class WriterTopicActivity extends BaseNetworkActivity implements View.OnClickListener, TextWatcher {
    /**
     * Extra key under which the created card goes into the result intent that the caller reads.
     */
    public static final String TOPIC_CARD_BEAN = "TopicCardBean";
    /**
     * Request code used by show(), so the caller's onActivityResult should match on it.
     */
    public static final int INTENT_WRITER_CARD = 8081;
    /**
     * Request code for the combined camera and storage permission request, checked only in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 0xE3;
    private static final String TOPIC_TYPE_DETAIL_ID = "topictypedetailid";
    private static final String POST_TYPE = "posttype";
    private EditText editText = null;
    private ScrollGridView gridView = null;
    private TextView tv_send = null;
    private TextView tv_count;
    private ImageGridAdapter gridViewAdapter;
    /**
     * Paths of the picked pictures. The grid adapter holds this same list instance, so every
     * change must be followed by notifyDataSetChanged, and the list order sets the pic1..picN keys
     * at upload.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Drives the branch in sendTopicCard: 0 goes to the friends-circle post, any other value is
     * passed to addComment as the topic id.
     */
    private int topictypedetailid;//为0 时发动态，不为0 时发帖子话题
    /**
     * Forwarded to addComment; a value of 2 also logs extra analytics events when the screen opens
     * and when send is pressed.
     */
    private int posttype = 1;//1：代表默认，2 代表 chatty
    /**
     * The launching intent is kept and reused as the result intent, so the caller's own extras
     * come back along with TOPIC_CARD_BEAN.
     */
    private Intent intent;
    /**
     * Handle of the compression subscription, registered with the request callback under
     * "getBytesCompressed" and removed from it when that work ends.
     */
    private Disposable mDisposable;

    /**
     * Opens the screen for a result with INTENT_WRITER_CARD; the caller later receives RESULT_OK
     * with the card, or RESULT_CANCELED.
     */
    public static void show(Activity activity, int topictypedetailid, int posttype) {
        Intent intent = new Intent(activity, WriterTopicActivity.class);
        intent.putExtra(TOPIC_TYPE_DETAIL_ID, topictypedetailid);
        intent.putExtra(POST_TYPE, posttype);
        activity.startActivityForResult(intent, INTENT_WRITER_CARD);
        activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
    }

    @Override
    protected boolean initArgs(Intent intent) {
        if (intent != null) {
            this.intent = intent;
            // Bundle.getInt returns 0 for a missing key, so without these extras both fields read
            // 0. The field's initial posttype of 1 is kept only when the intent is null.
            topictypedetailid = intent.getExtras().getInt(TOPIC_TYPE_DETAIL_ID);
            posttype = intent.getExtras().getInt(POST_TYPE);
            if (posttype == 2) {
                AnalyticsTracker.getInstance().logEvent("", "", "Input Ngobrol Post Page");
            }
        }
        return true;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_close_gray);
        toolbar.setTitle("");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.writer_topic_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        editText = findViewById(R.id.writer_topic_activity_edit_content);
        editText.setTypeface(UiUtils.loadHindTypeface());
        gridView = findViewById(R.id.writer_topic_activity_gridview);
        tv_count = findViewById(R.id.writer_topic_activity_edit_count);
        ImageView iv_pic = findViewById(R.id.writerTopic_selectImg_iv);
        tv_send = findViewById(R.id.writer_topic_activity_send);
        // The picture icon goes through the permission check first, while the send button is
        // handled by this activity's onClick.
        iv_pic.setOnClickListener(v -> getPhotoAndCameraPermission());
        tv_send.setOnClickListener(this);
        // The adapter gets picList itself, which is why onActivityResult only appends to the list
        // and notifies the adapter.
        gridViewAdapter = new ImageGridAdapter(this, picList);
        gridView.setAdapter(gridViewAdapter);
    }

    /**
     * The checks are joined with a non-short-circuit &, so all three run; the picker opens only
     * when every permission is granted, and otherwise all three are requested in one call.
     */
    public void getPhotoAndCameraPermission() {
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        hasPermission = hasPermission & (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        hasPermission = hasPermission & (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            chooseImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
            // Result indexes 0 to 2 follow the order of the requested array: camera, read storage,
            // write storage. All three must be granted to open the picker, and any denial shows
            // toast_request_failed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                chooseImage();
            } else {
                showToast(R.string.toast_request_failed);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        quit();
        return true;
    }

    @Override
    public void onBackPressed() {
        quit();
    }

    /**
     * Shared by the toolbar close icon and the back key. Unsent text or pictures open the confirm
     * dialog; otherwise the platform back handling runs and cancelActivity sets RESULT_CANCELED.
     */
    private void quit() {
        if (checkHasDetail()) {
            showWantQuitDialog();
        } else {
            super.onBackPressed();
            cancelActivity(null);
        }
    }

    /**
     * The only exit path that sets a result: a non-null intent means success and returns RESULT_OK
     * with it, and null returns RESULT_CANCELED. The exit animations pair with the enter
     * animations used in show().
     */
    private void cancelActivity(final Intent intent) {
        setResult((intent != null) ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
        overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
    }

    private boolean checkHasDetail() {
        // The text is checked untrimmed here, so whitespace-only text still counts as a draft,
        // while the send check trims it.
        return (!TextUtils.isEmpty(editText.getText().toString())) || (picList.size() > 0);
    }

    private void showWantQuitDialog() {
        // The listener passed here leaves with RESULT_CANCELED, discarding the draft.
        PopupDialogHelper.showCustomDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelActivity(null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that UiUtils reports as too fast are dropped before any check or request.
        if (UiUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.writer_topic_activity_send) {
            // A guest is sent to login instead of posting; onUserStateChanged clicks send again on
            // LoginIn, so this path resumes after login.
            if (UserSession.getInstance().isUserIdEmpty()) {
                SocialLoginManager.getInstance().guestLogin(this, true);
                return;
            }
            if (posttype == 2) {
                AnalyticsTracker.getInstance().logEvent("", "", "Input Ngobrol Post Page - Post Button");
            }
            // Validation works on the trimmed text, in order: empty, shorter than 4, longer than
            // 1000. For example "  ab  " trims to "ab", length 2, which shows post_too_short.
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast(R.string.post_empty);
                return;
            }
            if (content.length() < 4) {
                showToast(R.string.post_too_short);
                return;
            }
            if (content.length() > 1000) {
                showToast(R.string.post_too_long);
                return;
            }
            // Connectivity is checked last, so the length toasts take precedence over the network
            // toast.
            if (!NetworkHelper.isNetworkConnected(this)) {
                showToast(R.string.toast_network_unavailable);
                return;
            } else {
                sendTopicCard(content);
            }
        }
    }

    /**
     * Builds the picture parts off the main thread, then picks the endpoint on the main thread
     * with the same text.
     */
    private void sendTopicCard(final String contents) {
        Observable.create(new ObservableOnSubscribe<Map<String, RequestBody>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Map<String, okhttp3.RequestBody>> e) throws Exception {
                Map<String, okhttp3.RequestBody> requestBodyMap = new HashMap<>();
                // Keys are 1-based in list order, so three pictures give pic1, pic2 and pic3. A
                // picture whose compressed bytes are null is skipped without renumbering, so if
                // the second fails the map holds pic1 and pic3.
                for (int i = 0, size = picList.size(); i < size; i++) {
                    String pic = picList.get(i);
                    String keyItem = "pic" + (i + 1);
                    String mimeType = MimeUtils.getMimeType(new File(pic));

                    byte[] data = ImagePickerUtils.loadCompressedImageBytes(pic);
                    if (data != null) {
                        // The part's media type comes from the file's MIME type found above, not
                        // from the compressed bytes.
                        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse(mimeType), data);
                        requestBodyMap.put(keyItem, requestBody);
                    }
                }
                // Emits one map, which is empty when no pictures were picked;
                // sendTopicCardForTopic branches on that empty case.
                e.onNext(requestBodyMap);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Stores the handle so doAfterTerminate can unregister the same subscription, and
                // opens the loading dialog under the same "getBytesCompressed" tag.
                mDisposable = disposable;
                getRegisterRequestCallback().addSubscription("getBytesCompressed", mDisposable);
                openLoadingDialog(getRegisterRequestCallback(), "getBytesCompressed");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
            // Runs after the map is delivered or after an error, unregistering the subscription
            // and closing the compression loading dialog.
            getRegisterRequestCallback().removeSubscription("getBytesCompressed", mDisposable);
            closeLoadingDialog();
        }).compose(WriterTopicActivity.this.bindToLifecycle()).subscribe(new Consumer<Map<String, RequestBody>>() {
            @Override
            public void accept(Map<String, RequestBody> params) throws Exception {
                if (topictypedetailid == 0) {
                    sendTopicCardForFriendsCircle(contents, params);
                } else {
                    sendTopicCardForTopic(contents, params);
                }
            }
        });
    }

    private void showToast(String msg){
        ToastUtils.postToastText(msg);
    }

    private void showToast(int id){
        ToastUtils.postToast(id);
    }

    private RequestConfig getRxAsyncHttpRequestCallback(String loadingDialogTag, boolean isShowLoading) {
        // Sets the tag, lifecycle provider and shared request callback. The activity hosts the
        // loading dialog only when isShowLoading is true, while setShowLoading receives true
        // whatever the argument is.
        RequestConfig RequestConfig = new RequestConfig();
        RequestConfig.setTag(loadingDialogTag);
        RequestConfig.setLifecycleProvider(WriterTopicActivity.this);
        RequestConfig.setLoadingDialog((isShowLoading) ? WriterTopicActivity.this : null);
        RequestConfig.setCallback(WriterTopicActivity.this.getRegisterRequestCallback());
        RequestConfig.setShowLoading(true);
        return RequestConfig;
    }

    public void sendTopicCardForTopic(String content, Map<String, RequestBody> multipartBodyMap) {
        // A non-null empty map means no pictures, so the comment is posted at once with an empty
        // image URL; a null map falls through to the upload branch.
        if ((multipartBodyMap != null) && (multipartBodyMap.size() <= 0)) {
            // 2048 goes to addComment as its bellcomm argument, and posttype is forwarded
            // unchanged.
            addComment(content, topictypedetailid, 2048, posttype, "");
            return;
        } else {
            try {
                final String contents = content;
                ApiClient apiClient = new ApiClient(getRxAsyncHttpRequestCallback("sendTopicCard", true));
                // Uploads only the picture parts; the text is held in contents until the response
                // arrives.
                apiClient.uploadImage("https://api.example/Start/uploadpics", 16, multipartBodyMap, new JsonObserver("TopicDetailWriteNewCard", "sendTopicCardForTopic") {
                    @Override
                    public void onRawText(String rawText) {
                        // A raw-text reply shows the post_sent toast and leaves the screen open.
                        super.onRawText(rawText);
                        showToast(R.string.post_sent);
                    }

                    @Override
                    public void onJsonParsed(JSONObject response) {
                        super.onJsonParsed(response);
                        try {
                            // Continues only when Result is present, is not "fail" and Message is
                            // non-empty; that Message becomes addComment's image URL. Every other
                            // case, including a parse exception, shows post_sent and stays on the
                            // screen.
                            if (response.has("Result") && !"fail".equals(response.getString("Result"))) {
                                if (TextUtils.isEmpty(response.getString("Message"))) {
                                    showToast(R.string.post_sent);
                                } else {
                                    addComment(contents, topictypedetailid, 2048, posttype, response.getString("Message"));
                                }
                            } else {
                                showToast(R.string.post_sent);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.post_sent);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.post_sent);
            }
        }
    }

    public void sendTopicCardForFriendsCircle(String content, Map<String, RequestBody> multipartBodyMap) {
        try {
            final String contents = content;
            RequestConfig callback = getRxAsyncHttpRequestCallback("sendTopicCard", true);
            ApiClient apiClient = new ApiClient(callback);
            RequestParams requestParams = new RequestParams();
            // The text goes as the form field "contents" in the same multipart request as the
            // picture parts; with no pictures the map is empty.
            requestParams.put("contents", contents);
            HashMap<String, String> paramsHashMap = requestParams.getParamsHashMap();
            apiClient.postMultipartForm("https://api.example/FriendsCircle/addfriendscircle", paramsHashMap, multipartBodyMap, new JsonObserver("TopicDetailWriteNewCard", "sendTopicCardForFriendsCircle") {
                @Override
                public void onRawText(String rawText) {
                    super.onRawText(rawText);
                    showToast(R.string.post_sent);
                }

                @Override
                public void onJsonParsed(JSONObject response) {
                    super.onJsonParsed(response);
                    try {
                        // On success the FriendsCircle object is parsed into a TopicCardBean,
                        // marked with Type 32, and returned through the kept intent with
                        // RESULT_OK.
                        if (response.has("Result") && !"fail".equals(response.getString("Result"))) {
                            String topicCardStr = response.getJSONObject("FriendsCircle").toString();
                            TopicCardBean topiccardbean = JsonUtils.fromJson(topicCardStr, TopicCardBean.class);
                            topiccardbean.Type=32;
                            showToast(R.string.post_card_added);
                            intent.putExtra(TOPIC_CARD_BEAN, topiccardbean);
                            cancelActivity(intent);
                        } else {
                            // On failure the server's Message is shown when present, and post_sent
                            // otherwise.
                            if (TextUtils.isEmpty(response.getString("Message"))) {
                                showToast(R.string.post_sent);
                            } else {
                                showToast(response.getString("Message"));
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(R.string.post_sent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.post_sent);
        }
    }

    /**
     * *********************** comment **************************
     */
    public void addComment(final String content, final int mPid, final int bellcomm, final int posttype, final String imgurl) {
        // Success needs a non-null response, code 0 and non-null data. A non-zero code shows the
        // server message and closes the loading dialog, while a null response or null data returns
        // without a toast and leaves the screen open.
        ApiRepository2.getInstance().addComment(content, mPid, bellcomm, posttype, imgurl, bindToLifecycle(), new Observer<DataResponse<NewsCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<NewsCommentBean> res) {
                if (res == null) return;
                if (res.getCode() != 0) {
                    showToast(res.getMessage());
                    closeLoadingDialog();
                    return;
                }
                if (res.data == null) return;
                showToast(R.string.post_card_added);

                AnalyticsTracker.getInstance().logEvent("ngobrol detail", "Post", "Post Success");
                AnalyticsTracker.getInstance().logEvent("", "WriteTopic", "Ngobrol Detail Post Success");

                // The comment is converted with toTopicCard, so the caller finds the same bean
                // type under TOPIC_CARD_BEAN as in the friends-circle flow.
                intent.putExtra(TOPIC_CARD_BEAN, toTopicCard(res.getData()));
                cancelActivity(intent);

            }

            @Override
            public void onError(Throwable e) {
                closeLoadingDialog();
                showToast(R.string.post_sent);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The posted comment as the card the caller reads under TOPIC_CARD_BEAN: its id, writer name, text,
     * time and up to nine pictures.
     */
    private static TopicCardBean toTopicCard(NewsCommentBean comment) {
        TopicCardBean card = new TopicCardBean();
        card.TopicPostingId = comment.CommentId;
        card.UserName = comment.CommentUserName;
        card.TopicContent = comment.Comment;
        card.TopicTime = comment.CommentTime;
        // Arrays.copyOf pads with null or truncates to nine. For example two pictures give [a, b]
        // plus seven nulls, so Pic3 to Pic9 are null; twelve keep the first nine; null Pics leaves
        // all nine null.
        String[] pics = Arrays.copyOf(comment.Pics == null ? new String[0] : comment.Pics.toArray(new String[0]), 9);
        card.Pic1 = pics[0];
        card.Pic2 = pics[1];
        card.Pic3 = pics[2];
        card.Pic4 = pics[3];
        card.Pic5 = pics[4];
        card.Pic6 = pics[5];
        card.Pic7 = pics[6];
        card.Pic8 = pics[7];
        card.Pic9 = pics[8];
        return card;
    }

    private void addRecomment(String content, int topicCommentID, int replyID, String imgurl) {
        // Passes 0 for the parent comment and type arguments. onNext toasts and finishes with no
        // code or null check, and puts res.getData() into the intent as is.
        ApiRepository2.getInstance().addReComment(content, topicCommentID, 0, replyID, 0, imgurl, "", bindToLifecycle(), new Observer<DataResponse<NewsCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<NewsCommentBean> res) {
                showToast(R.string.post_card_added);

                AnalyticsTracker.getInstance().logEvent("ngobrol detail", "Post", "Post Success");
                AnalyticsTracker.getInstance().logEvent("", "WriteTopic", "Ngobrol Detail Post Success");

                // Here the result extra holds the NewsCommentBean itself, not a converted
                // TopicCardBean.
                intent.putExtra(TOPIC_CARD_BEAN, res.getData());
                cancelActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.post_sent);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void addSecondRecomment(String content, int topicCommentID, int parentCommentID, int replyID, int commonType, String imgurl) {
        // Same flow as addRecomment, but the parent comment id and commonType are forwarded
        // instead of 0.
        ApiRepository2.getInstance().addReComment(content, topicCommentID, parentCommentID, replyID, commonType, imgurl, "", bindToLifecycle(), new Observer<DataResponse<NewsCommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataResponse<NewsCommentBean> res) {
                showToast(R.string.post_card_added);

                AnalyticsTracker.getInstance().logEvent("ngobrol detail", "Post", "Post Success");
                AnalyticsTracker.getInstance().logEvent("", "WriteTopic", "Ngobrol Detail Post Success");

                intent.putExtra(TOPIC_CARD_BEAN, res.getData());
                cancelActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                showToast(R.string.post_sent);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher is attached only while the screen is resumed, so the counter is updated only
        // by edits made between onResume and onPause.
        editText.addTextChangedListener(this);
    }

    @Override
    protected void onPause() {
        editText.removeTextChangedListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining characters are 1000 minus the untrimmed length. For example 12 characters show
        // "988/1000", and 1005 show "-5/1000".
        int leftCount = 1000 - s.length();
        tv_count.setText(leftCount + "/1000");
    }

    /**
     * 选择图
     */
    public void chooseImage() {
        // The remaining picks are 9 minus the pictures already held, so with 7 held the gallery
        // allows 2, and at 9 no dialog opens.
        int maxPicCount = 9 - picList.size();//最多选择9张图片
        if (maxPicCount <= 0) {
            return;
        }
        // Makes sure the public Pictures directory exists before a picker opens.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!file.exists()) {
            file.mkdirs();
        }
        imagesPick(this, maxPicCount);
    }

    public void imagesPick(Activity activity, final int maxSelectNum) {
        String[] items = new String[]{activity.getString(R.string.picker_take_photo), activity.getString(R.string.picker_choose_from_album)};
        final ListHolder holder = new ListHolder();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simple_textview_listitem, items);
        DialogPlus dialog = DialogPlus.newDialog(activity).setContentHolder(holder).setContentBackgroundResource(R.drawable.image_picker_dialog_bg).setMargin(45, 50, 45, 50).setGravity(android.view.Gravity.CENTER).setAdapter(adapter).setOnItemClickListener((dialogPlus, item, view, position) -> {
            // Position 0 is "take photo", which opens the camera for one image. Any other position
            // opens the gallery limited to maxSelectNum, and both return through CHOOSE_REQUEST.
            if (position == 0) {
                PictureSelector.create(WriterTopicActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(PickerImageEngine.get())
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                PictureSelector.create(WriterTopicActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PickerImageEngine.get())
                        .maxSelectNum(maxSelectNum)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
            dialogPlus.dismiss();
        }).create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is used, so a cancelled pick leaves picList unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //获取选择器返回的数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                for (LocalMedia media : selectList) {
                    // Paths are appended with no duplicate check, so picking the same picture
                    // twice shows it twice and uploads it twice.
                    picList.add(media.getPath());
                }
            }
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onUserStateChanged(UserStateEvent2 event) {
        // On LoginIn, a send is replayed by clicking the button, which runs the whole onClick path
        // again, fast-click check and validation included.
        if (event.state == EventFactory.UserStateChange.LoginIn) {
            tv_send.performClick();
        }
    }
}
