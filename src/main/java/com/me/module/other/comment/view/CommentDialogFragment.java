/*
 * A bottom-sheet composer for posting a top-level comment or a reply on an item, with an optional
 * sticker or photo and a like toggle. The static show methods build the fragment with its reply
 * context, show it, and then measure the bars and track the keyboard height on the host window.
 * There are two editor sets, small and large, and isLarge picks which one every getCurrent helper
 * returns, so switching size copies the text and picture into the other set. Sending checks the
 * text, uploads any photo, then calls the comment or reply API and hands the result to the host
 * activity. When the sheet closes, the draft text and picture are cached under mKey in
 * NewsViewCache, and onCreateDialog restores them.
 */
package com.me.module.other.comment.view;

import com.daldavex.norvano.R;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.app.App;
import com.me.common.bean.DataResponse;
import com.me.common.util.EventFactory;
import com.me.common.util.NewsViewCache;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.common.util.DateUtils;
import com.me.common.view.NorvanoEmotionView;
import com.me.common.view.edittext.CommentEditText;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.main.profile.AvatarPickerListener;
import com.me.module.main.video.VideoDetailActivity;
import com.me.module.other.comment.RecommentActivity;
import com.me.module.other.comment.adapter.EmotionAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import emoticon.FaceGridAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.network.ApiRepository2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.net.DisposableManager;

import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;

import app.activityresult.SocialLoginManager;

import app.file.MimeUtils;

import mvp.LoadingDialogView;
import mvp.LoadingRequest;

import statusbar.StatusBarStyler;

import org.greenrobot.eventbus.Subscribe;

import app.ratedialog.LoadingDialogManager;

import app.userprofile.UserSession;

/**
 * Implements LoadingDialogView so request configs can open and close the loading dialog through
 * it, and AvatarPickerListener so the photo popup can call openAlbum and openCamera on it.
 */
public class CommentDialogFragment extends BottomSheetDialogFragment implements LoadingDialogView, View.OnClickListener,
        AvatarPickerListener {
    /**
     * Whether this sticker panel is VISIBLE is the only record of "sticker mode";
     * isEmotionLayoutShown reads it, and showSoftKeyboard always hides it.
     */
    @BindView(R.id.emotion_layout)
    ViewGroup emotionLayout;
    @BindView(R.id.emotionVp)
    ViewPager emotionVp;
    @BindView(R.id.pointContainer)
    LinearLayout pointContainer;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.like)
    ImageView like;
    /**
     * Clicking this flips isLarge and swaps the editor set through setCurrentCommentView.
     */
    @BindView(R.id.amplification)
    ImageView amplification;
    @BindView(R.id.send)
    TextView send;
    /**
     * The container whose height setCurrentCommentView changes: 100dp when small, and a value
     * derived from the screen and bar heights when large.
     */
    @BindView(R.id.comment_bottom_layout)
    FrameLayout commentLayout;
    /**
     * Each small/big pair below is one widget in two sizes; code reaches them through the
     * getCurrent helpers, so only the pair selected by isLarge is read or changed, except by
     * picClean, textClean and setCurrentCommentView.
     */
    @BindView(R.id.small_comment_count)
    NorvanoTextView smallCommentCount;
    @BindView(R.id.big_comment_count)
    NorvanoTextView bigCommentCount;
    @BindView(R.id.small_comment_edit)
    CommentEditText smallCommentEdit;
    @BindView(R.id.big_comment_edit)
    CommentEditText bigCommentEdit;
    @BindView(R.id.big_pic_delete)
    ImageView bigPicDelete;
    @BindView(R.id.small_pic_delete)
    ImageView smallPicDelete;
    /**
     * Also the fallback picture source in onCreateDialog when no draft image is cached; it has no
     * drawable when freshly inflated, so nothing is copied from it.
     */
    @BindView(R.id.big_comment_pic)
    ImageView bigCommentPic;
    @BindView(R.id.small_comment_pic)
    ImageView smallCommentPic;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.emotion)
    ImageView emotion;
    @BindView(R.id.big_comment_view)
    ConstraintLayout bigCommentLayout;
    @BindView(R.id.small_comment_view)
    ConstraintLayout smallCommentLayout;

    @BindView(R.id.like_tv)
    TextView like_tv;
    /**
     * Passed to the photo popup as the storage permission code; onRequestPermissionsResult acts on
     * this code alone.
     */
    public static final int REQUEST_READ_EXTERNAL_STORAGE_CODE = 111;
    /**
     * Passed to the photo popup as the camera request code.
     */
    private static final int REQUEST_CAMERA_CODE = 112;
    /**
     * Index of the enabled page dot; it starts at 0 to match the first dot, which
     * initEmotionLayout enables.
     */
    private int mLastPointIndex;
    private View sheetView;
    /**
     * Host activity, set only by the argument constructor, so it is null after the no-argument
     * constructor; most methods dereference it and assume it is set.
     */
    private Activity mActivity;
    /**
     * Selects the editor set: false means the small views, true means the big ones.
     */
    boolean isLarge = false;
    /**
     * Starts true, matching like.setSelected(true) in onCreateDialog; onDismiss reports it to the
     * host.
     */
    private boolean mIsLike = true;
    /**
     * Toolbar, status bar, navigation bar and keyboard heights are filled by initDialogHeight and
     * the layout listener, and feed the large-mode height in setCurrentCommentView.
     */
    private int toolbarHeight;
    private int statusBarHeight;
    private int mNavigationBarHeight;
    private View mDecorView;
    /**
     * Largest hidden height of the host window seen so far; it only grows, so closing the keyboard
     * does not reset it.
     */
    private int keyboardHeight;
    private String mName;//回复给谁
    /**
     * When mName, mAvatar and mComment are all empty, sendComment posts a top-level comment;
     * otherwise it posts a reply, and mUserId goes to addReComment.
     */
    private int mUserId;
    private String mAvatar;
    private String mComment;
    private int mNewsId;
    /**
     * Chooses both the like label (2048, 512, anything else) and the upload category in publish
     * (16, 32 or 4 respectively).
     */
    private int mType;
    /**
     * Position of the target comment in the host list, used when scrolling the host list and
     * refreshing its comment view.
     */
    private int mFirstIndex;
    /**
     * Users shown as @ mentions in a reply. The constructor removes the current user from this
     * list, and resetAtUsers narrows it to the mentions still present in the editor.
     */
    private List<NewsReCommentBean.AtUserBean> mAtUsers;
    /**
     * Key for the draft cache in NewsViewCache, read in onCreateDialog and written or cleared in
     * onDismiss.
     */
    private int mKey;
    /**
     * Collects request disposables through RequestConfig and is cleared in onDestroy.
     */
    private DisposableManager mRegisterRequestCallback = new DisposableManager();
    /**
     * Limits checked against the trimmed content in sendComment; MAX_LENGTH is also the
     * denominator of the character counter.
     */
    private static final int MIN_LENGTH = 4;
    private static final int MAX_LENGTH = 1000;
    /**
     * View-tag keys on the comment picture: EMOTION_TAG holds an Integer sticker id, and PHOTO_TAG
     * holds a local file path String. The sticker and photo setters each clear the other key, so
     * at most one is set at a time.
     */
    private static final int EMOTION_TAG = R.id.emotion_tag;
    private static final int PHOTO_TAG = R.id.photo_tag;
    /**
     * Confirm dialog from showSaveCommentDialog; the queren and exit clicks dismiss it.
     */
    private Dialog mDialog;

    /**
     * Empty name, avatar and comment send the later sendComment call down the top-level comment
     * path; the first index and the key are 0.
     */
    public static void showCommentDialogFragment(Activity activity, int mNewsId, int mType) {
        showCommentDialogFragment(activity, "", 0, "", "", mType, mNewsId,0, 0);
    }

    /**
     * Same as the full form, but with no @ users.
     */
    public static void showCommentDialogFragment(Activity activity, String mName, int mUserId, String mAvatar, String mComment,
                                                 int mType, int mNewsId, int mFirstIndex, int mKey) {
        showCommentDialogFragment(activity, mName, mUserId, mAvatar, mComment, mType, mNewsId,mFirstIndex, null, mKey);
    }

    /**
     * The activity must be a FragmentActivity because of the cast. After show, initDialogHeight
     * reads the bar heights from the host and starts tracking the keyboard height.
     */
    public static void showCommentDialogFragment(Activity activity, String mName, int mUserId, String mAvatar, String
            mComment, int mType, int mNewsId, int mFirstIndex, List<NewsReCommentBean.AtUserBean> mAtUsers, int mKey) {
        CommentDialogFragment dialog = new CommentDialogFragment(activity, mName, mUserId, mAvatar, mComment, mType,
                mNewsId, mFirstIndex, mAtUsers, mKey);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "CommentDialogFragment");
        dialog.initDialogHeight();
    }

    /**
     * A fragment built this way has no activity or context, so onCreateDialog closes it at once.
     */
    public CommentDialogFragment() {
    }

    /**
     * Stores the context, removes the current user from the mention list, and asks the host to
     * scroll to the target comment while the fragment is still being built.
     */
    public CommentDialogFragment(Activity activity, String mName, int mUserId, String mAvatar, String mComment, int mType,
                                 int mNewsId, int mFirstIndex, List<NewsReCommentBean.AtUserBean> mAtUsers, int mKey) {
        this.mActivity = activity;
        this.mNewsId = mNewsId;
        this.mType = mType;
        this.mName = mName;
        this.mAvatar = mAvatar;
        this.mComment = mComment;
        this.mUserId = mUserId;
        this.mFirstIndex = mFirstIndex;
        this.mAtUsers = mAtUsers;
        this.mKey = mKey;
        deleteOwn();
        scrollToTopComment(mFirstIndex);
    }

    /**
     * Brings the keyboard back through showSoftKeyboard, which also hides the sticker panel.
     */
    @Override
    public void onDismiss() {
        utils.LogUtils.log(this, "onDismiss");
        showSoftKeyboard();
    }

    /**
     * Removes, in place, every entry of the caller's list whose UserId equals the logged-in user's
     * id; Iterator.remove allows removal during the loop without a
     * ConcurrentModificationException.
     */
    private void  deleteOwn(){


        if (mAtUsers != null){

            Iterator<NewsReCommentBean.AtUserBean> iterator = mAtUsers.iterator();

            while (iterator.hasNext()){
                NewsReCommentBean.AtUserBean user = iterator.next();
                if (user.UserId.equals(UserSession.getInstance().getUserId())){
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Toggles sticker mode from the panel's current visibility. Showing it hides the keyboard
     * first and makes the panel visible 50 ms later; hiding it brings the keyboard back.
     */
    private void emotionClick() {
        boolean isEmotionLayoutShown = !isEmotionLayoutShown();
        // 表情
        emotion.setSelected(isEmotionLayoutShown);
        if (isEmotionLayoutShown) {//显示表情布局
            hideSoftKeyboard();//隐藏键盘
            AnalyticsTracker.getInstance().trackEvent("", "stickerbutton", "Input RecordCommentBean Page - Sticker Button");
            emotionLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emotionLayout.setVisibility(View.VISIBLE);
                }
            }, 50);

        } else {// 隐藏表情布局
            emotionLayout.setVisibility(View.GONE);
            showSoftKeyboard();//显示键盘
        }
    }

    /**
     * These getters all pick the big view when isLarge is true and the small one otherwise, so
     * callers always work on the visible editor set.
     */
    private TextView getCurrentCommentCount() {
        return isLarge ? bigCommentCount : smallCommentCount;
    }

    private CommentEditText getCurrentCommentEditText() {
        return isLarge ? bigCommentEdit : smallCommentEdit;
    }

    private ConstraintLayout getCurrentCommentLayout() {
        return isLarge ? bigCommentLayout : smallCommentLayout;
    }

    private ImageView getCurrentCommentPic() {
        return isLarge ? bigCommentPic : smallCommentPic;
    }

    private ImageView getCurrentCommentPicDelete() {
        return isLarge ? bigPicDelete : smallPicDelete;
    }

    /**
     * Returns the photo path when PHOTO_TAG is set, and otherwise the sticker id, or null when
     * neither is set.
     */
    private Object getCurrentCommentPicTag() {
        return getCurrentCommentPic().getTag(getCurrentCommentPic().getTag(PHOTO_TAG) != null ? PHOTO_TAG : EMOTION_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // With no live activity to inflate from (as when the framework recreates the fragment,
        // which loses what it was built with), the fragment shows no dialog and closes.
        if (mActivity == null || mActivity.isFinishing()) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }

        // ButterKnife binding must come before every use of the @BindView fields that follows.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.DialogStyle);
        sheetView = mActivity.getLayoutInflater().inflate(R.layout.dialog_comment, null);
        ButterKnife.bind(this, sheetView);
        // Restores a cached draft for mKey. A non-empty cached text is treated as a top view, so
        // the @ mentions are not added again in front of the draft.
        CharSequence text = NewsViewCache.getInstance().getText(mKey);
        ImageView image = NewsViewCache.getInstance().getImage(mKey);
        ImageView imagePublic;
        if (image != null) {
            imagePublic = image;
        } else {
            imagePublic = bigCommentPic;
        }
        initCommentView(imagePublic, text, !TextUtils.isEmpty(text));
        initEmotionLayout();
        // Matches the initial mIsLike of true.
        like.setSelected(true);
        send.setOnClickListener(this);
        llLike.setOnClickListener(this);
        amplification.setOnClickListener(this);
        clean.setOnClickListener(this);
        pic.setOnClickListener(this);
        emotion.setOnClickListener(this);
       // 2048 and 512 select their own label texts; any other type gets the default one.
       if(mType ==2048){
           like_tv.setText("Suka topik Ngobrol ini");
       }else if (mType ==512){
           like_tv.setText("Suka video ini");
       }else{
           like_tv.setText("Suka berita ini");
       }

        Window window = bottomSheetDialog.getWindow();
        // Asks for the keyboard to be shown when the sheet window gains focus.
        Objects.requireNonNull(window).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bottomSheetDialog.setContentView(sheetView);

        // Opens the sheet fully expanded instead of peeking; design_bottom_sheet is the Material
        // container inside BottomSheetDialog.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return bottomSheetDialog;
    }

    /**
     * Prepares the current editor set, chosen by isLarge at the time of the call, from a source
     * picture and text. Callers set isLarge first, so the content lands in the newly selected set.
     */
    private void initCommentView(ImageView picImage, CharSequence text, boolean isTopView) {
        CommentEditText commentEditText = getCurrentCommentEditText();
        TextView cursorCountText = getCurrentCommentCount();
        ImageView currentCommentPicDelete = getCurrentCommentPicDelete();
        ImageView currentCommentPic = getCurrentCommentPic();
        commentEditText.setText("");
        commentEditText.resetSpan(commentEditText.getText());
        // Returns false, so the editor still handles the touch itself, for example cursor
        // placement, after the keyboard is requested.
        commentEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showSoftKeyboard();
            }
            return false;
        });
        // Adds one @ span per mention user and then a space to type after; a non-numeric UserId
        // would make parseInt throw.
        if (!isTopView && mAtUsers != null && mAtUsers.size() > 0) {
            for (NewsReCommentBean.AtUserBean bean : mAtUsers) {
                commentEditText.setAtUser(Integer.parseInt(bean.UserId), bean.UserName);
            }
            commentEditText.append(" ");
        }
        // The counter counts the whole text, @ spans included, while sendComment checks only the
        // trimmed content, so "2/1000" can show when validation will still fail.
        commentEditText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable s) {
                int cursor = commentEditText.getText().length();
                cursorCountText.setText(cursor + "/" + MAX_LENGTH);
                // An empty editor greys out send and makes it unclickable; any text turns it blue
                // and clickable.
                if (cursor == 0) {
                    send.setTextColor(mActivity.getResources().getColor(R.color.text_c9c9c9));
                    send.setClickable(false);
                } else {
                    send.setTextColor(mActivity.getResources().getColor(R.color.b3333f9));
                    send.setClickable(true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Copies the drawable and one tag from the source, but shows the picture and its delete
        // button only if the source view was visible.
        if (picImage.getDrawable() != null) {
            currentCommentPic.setImageDrawable(picImage.getDrawable());
            setCurrentCommentPicTag(picImage);
            if (picImage.getVisibility() == View.VISIBLE) {
                currentCommentPic.setVisibility(View.VISIBLE);
                currentCommentPicDelete.setVisibility(View.VISIBLE);
            }
        }
        // Draft text is appended only in keyboard mode; with the sticker panel showing, the editor
        // stays empty.
        if (!isEmotionLayoutShown()) {
            commentEditText.append(text);
            commentEditText.setSelection(commentEditText.getText().length());//光标移动到文本末端
            commentEditText.requestFocus();
        }
        currentCommentPicDelete.setOnClickListener(this);
    }

    /**
     * When both tags are set, only the photo path is copied.
     */
    private void setCurrentCommentPicTag(ImageView picImage) {
        if (picImage.getTag(PHOTO_TAG) != null) {
            getCurrentCommentPic().setTag(PHOTO_TAG, picImage.getTag(PHOTO_TAG));
        } else if (picImage.getTag(EMOTION_TAG) != null) {
            getCurrentCommentPic().setTag(EMOTION_TAG, picImage.getTag(EMOTION_TAG));
        }
    }

    /**
     * Builds a detached copy of the picture for the draft cache. It returns null when the source
     * has neither tag, so a removed picture is cached as null.
     */
    public ImageView getImg(ImageView imageView) {
        ImageView image = new ImageView(mActivity);
        image.setVisibility(View.VISIBLE);
        image.setImageDrawable(imageView.getDrawable());
        if (imageView.getTag(PHOTO_TAG) != null) {
            image.setTag(PHOTO_TAG, imageView.getTag(PHOTO_TAG));
        } else if (imageView.getTag(EMOTION_TAG) != null) {
            image.setTag(EMOTION_TAG, imageView.getTag(EMOTION_TAG));
        } else {
            return null;
        }
        return image;
    }

    /**
     * Sticker cells are LinearLayouts tagged with a FaceGridAdapter.ViewHolder whose label tag
     * holds the integer sticker id. Setting EMOTION_TAG and clearing PHOTO_TAG makes sendComment
     * send the sticker and not an older photo.
     */
    private AdapterView.OnItemClickListener onEmotionItemClick = (source, view, position, id) -> {
        if (view instanceof LinearLayout) {
            FaceGridAdapter.ViewHolder vh = (FaceGridAdapter.ViewHolder) view.getTag();
            if (vh == null) return;
            getCurrentCommentPic().setVisibility(View.VISIBLE);
            getCurrentCommentPicDelete().setVisibility(View.VISIBLE);
            int picId = (int) vh.label.getTag();
            ImageLoader.getInstance().loadImage(getContext(), FaceGridAdapter.getPicUrl(picId), getCurrentCommentPic());
            getCurrentCommentPic().setTag(EMOTION_TAG, picId);
            getCurrentCommentPic().setTag(PHOTO_TAG, null);
        }
    };

    /**
     * 根据views的数量创建分页以及表情布局
     */
    private void initEmotionLayout() {
        // The first page starts at entry 0, and a second page starting at entry 8 is added only
        // when App.pics has more than 8 entries; with 9 entries there are two pages.
        List<ViewGroup> pageViewList = new ArrayList<>();
        NorvanoEmotionView page1 = new NorvanoEmotionView(mActivity, 0);
        page1.setItemClickListner(onEmotionItemClick);
        pageViewList.add(page1);

        if (App.pics != null && App.pics.size() > 8) {
            pointContainer.setVisibility(View.VISIBLE);

            NorvanoEmotionView page2 = new NorvanoEmotionView(mActivity, 8);
            page2.setItemClickListner(onEmotionItemClick);
            pageViewList.add(page2);
        }

        // Reads the first two dots without a check, so pointContainer must already hold at least
        // two children.
        pointContainer.getChildAt(0).setEnabled(true);
        pointContainer.getChildAt(1).setEnabled(false);

        EmotionAdapter adapter = new EmotionAdapter(pageViewList);
        emotionVp.setAdapter(adapter);
        emotionVp.setCurrentItem(0);
        emotionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 切换圆点
                pointContainer.getChildAt(mLastPointIndex).setEnabled(false);
                // Moves the enabled dot from the last page to the selected one, then remembers the
                // new index for the next change.
                pointContainer.getChildAt(position).setEnabled(true);
                mLastPointIndex = position;
            }
        });
    }

    /**
     * The status bar height must be read before isNavigationBarShow, which adds it to the usable
     * height. The layout listener attaches to the host decor view and is removed in onDestroy.
     */
    public void initDialogHeight() {
        if (mActivity == null || mActivity.isFinishing()) return;
        this.statusBarHeight = StatusBarStyler.getStatusBarHeight(mActivity);
        this.toolbarHeight = StatusBarStyler.getToolbarHeight(mActivity);
        if (isNavigationBarShow()) {
            utils.LogUtils.log(this, "isNavigationBarShow");
            this.mNavigationBarHeight = StatusBarStyler.getNavigationBarHeight(mActivity);
        }
        this.mDecorView = mActivity.getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Hidden height = decor height − visible frame height. Example: decor 2000, visible frame from
     * 80 to 1280 gives 2000 − 1200 = 800, kept only if larger than the stored value.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.bottom - rect.top;
            int height = mDecorView.getHeight() - visibleHeight;
            if (height > keyboardHeight) keyboardHeight = height;
        }
    };

    // 判断当前Android设备是否有虚拟导航栏
    public boolean isNavigationBarShow() {
        if (mActivity == null || mActivity.isFinishing()) return false;
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return false;
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // 真实屏幕高度超过可用高度与状态栏高度之和时，存在导航栏
        return realSize.y > size.y + statusBarHeight;
    }

    /**
     * Every path that checks for sticker mode goes through this visibility test.
     */
    private boolean isEmotionLayoutShown() {
        return emotionLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        // Any click within 1000 ms of the last one is dropped; this covers the confirm dialog
        // buttons and the replayed send click too.
        if (UiUtils.isFastClick(1000)) return;//防止重复点击
        switch (view.getId()) {
            case R.id.amplification:
                // Mentions are pruned before isLarge flips, because resetAtUsers reads the editor
                // that is still current.
                resetAtUsers();
                isLarge = !isLarge;
                setCurrentCommentView();
                break;
            case R.id.big_pic_delete:
            case R.id.small_pic_delete:
                picClean();
                break;
            case R.id.clean:
                clean();
                break;
            case R.id.send:
                sendComment();
                break;
            case R.id.ll_like:
                changeLike(!mIsLike);
                break;
            case R.id.pic:
                hideSoftKeyboard();
                // Handler() with no argument binds to the main looper here, since clicks arrive on
                // the UI thread; the popup opens 50 ms after the keyboard hide request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopupDialogHelper.showPhotoPickPopup(mActivity, sheetView, CommentDialogFragment.this, REQUEST_CAMERA_CODE, REQUEST_READ_EXTERNAL_STORAGE_CODE);
                    }
                }, 50);
                break;
            case R.id.emotion:
                emotionClick();
                break;
            case R.id.queren:
                // Closes the confirm dialog and shows a new fragment with the same context, key
                // and mentions.
                mDialog.dismiss();
                showCommentDialogFragment(mActivity, mName, mUserId, mAvatar, mComment, mType, mNewsId, mFirstIndex,
                        mAtUsers, mKey);
                break;
            case R.id.exit:
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void scrollToTopComment(int index) {
        // Only these three host types are asked to scroll; any other host is left as it is.
        if (mActivity instanceof VideoDetailActivity) {
            ((VideoDetailActivity) mActivity).scrollToCurrentComment(index);
        } else if (mActivity instanceof NgobrolDetailActivity) {
            ((NgobrolDetailActivity) mActivity).scrollToCurrentComment(index);
        }else if (mActivity instanceof RecommentActivity) {
            ((RecommentActivity) mActivity).scrollToCurrentComment(index);
        }
    }

    private void refreshActivityCommentView(String name, String pic, Object commentBean, int index, boolean isTop) {
        // Hands the posted comment to the three known host types; any other host gets no list
        // update.
        if (mActivity instanceof VideoDetailActivity) {
            ((VideoDetailActivity) mActivity).refreshCommentView(name, pic, commentBean, index, isTop);
        } else if (mActivity instanceof RecommentActivity) {
            ((RecommentActivity) mActivity).refreshCommentView(name, pic, commentBean, index, isTop);
        } else if (mActivity instanceof NgobrolDetailActivity) {
            ((NgobrolDetailActivity) mActivity).refreshCommentView(name, pic, commentBean, index, isTop);
        }
    }

    private void changeLike(boolean isLike) {
        like.setSelected(isLike);
        this.mIsLike = isLike;
    }

    /**
     * A sticker becomes a URL string in pic, looked up by the face name of its id; a photo goes
     * instead into the multipart map under "pic" and leaves pic empty.
     */
    private void sendComment() {//发表
        //点击评论按钮
        AnalyticsTracker.getInstance().trackEvent("", "postbutton", "Input RecordCommentBean Page - Post Button");
        Map<String, RequestBody> map = new HashMap<>();
        String pic = "";
        if (getCurrentCommentPic().getVisibility() == View.VISIBLE) {
            if (getCurrentCommentPic().getTag(EMOTION_TAG) != null) {
                //获取表情时的类型是int.
                pic = FaceGridAdapter.getPicUrlByName(FaceGridAdapter.getFaceName((Integer) getCurrentCommentPic().getTag(EMOTION_TAG)));
            } else if (getCurrentCommentPic().getTag(PHOTO_TAG) != null) {
                String picPath = (String) getCurrentCommentPic().getTag(PHOTO_TAG);
                String mimeType = MimeUtils.getMimeType(new File(picPath));
                byte[] compressed = ImagePickerUtils.loadCompressedImageBytes(picPath);
                // When compression gives null, nothing is attached and the text is posted without
                // the photo.
                if (compressed != null) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), compressed);
                    map.put("pic", requestFile);
                }
            }
        }
        utils.LogUtils.log(this, "expression = " + pic);
        String content = getCurrentCommentEditText().getContentOnly().trim();
        utils.LogUtils.log(this, "content = " + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.input_comment_content);
            return;
        }
        // Checks apply to the trimmed content. Example: "  ab " trims to "ab", whose length of 2
        // is below 4, so the minimum-length toast is shown and nothing is sent.
        if (content.length() < MIN_LENGTH) {
            ToastUtils.showToast(R.string.comment_min_length);
            return;
        }
        if (content.length() > MAX_LENGTH) {
            ToastUtils.showToast(R.string.comments_maximum_length);
            return;
        }
        hideSoftKeyboard();
        //非登录用户在发表评论的时候点击发送按钮弹出登录框
        if (UserSession.getInstance().isUserIdEmpty()) {
            //触发登录弹层pv
            AnalyticsTracker.getInstance().trackPage("Login Pop Up Before RecordCommentBean");
            // A guest gets the login flow and nothing is sent; after login, onUserStateChanged
            // clicks send again.
            SocialLoginManager.getInstance().guestLogin((RxAppCompatActivity) mActivity, true);
        } else {
            // Any reply context that is not empty selects the reply path.
            if (TextUtils.isEmpty(mName) && TextUtils.isEmpty(mAvatar) && TextUtils.isEmpty(mComment)) {//true是发表
                publish(content, pic, map, true);
            } else {//false是回复
                publish(content, pic, map, false);
            }
        }
    }

    /**
     * getServiceId gives comma-separated ids ending in a comma; split drops the trailing empty
     * part. Example: "12,34," keeps the beans whose ids are "12" or "34", in id order.
     */
    private void resetAtUsers() {// 只保留输入框中仍存在的@用户
        if (mAtUsers != null && !mAtUsers.isEmpty()) {
            String[] idArr = getCurrentCommentEditText().getServiceId().split(",");
            List<NewsReCommentBean.AtUserBean> list = new ArrayList<>();
            for (int i = 0; i < idArr.length; i++) {
                for (NewsReCommentBean.AtUserBean bean : mAtUsers) {
                    if (idArr[i].equals(bean.UserId)) {
                        list.add(bean);
                    }
                }
            }
            mAtUsers = list;
        }
    }

    /**
     * The network check runs before the loading dialog, so an offline attempt only shows a toast.
     * Only a photo map triggers the upload; otherwise addComment gets the sticker URL or "".
     */
    private void publish(final String content, String pic, Map<String, RequestBody> map, final boolean isTop) {
        if (!NetworkHelper.checkNetworkOrToast(mActivity)) {
            return;
        }
        LoadingDialogUtil.showDefaultLoading(getActivity());
        // 卡片发送-图
        if (map.size() > 0) {
            // Uploads the photo under category 16, 32 or 4 chosen by mType; a non-empty Message in
            // the response is passed on as the comment's picture value.
            try {
                new ApiClient(getRxAsyncHttpRequestCallback("publish", true)).
                        uploadImage("https://upload.example/Start/uploadpics", mType == 2048 ?
                                        16 : (mType == 512 ? 32 : 4),
                                map, new JsonObserver("TopicDetailWriteNewCard", "sendTopicCardForTopic") {
                            @Override
                            public void onRawText(String responseText) {
                                // A response that is not parsed as JSON is treated as a failed
                                // upload.
                                super.onRawText(responseText);
                                LoadingDialogUtil.dismissDialogFragments(getActivity());
                                ToastUtils.showToast(R.string.msg_error);
                            }

                            @Override
                            public void onJsonParsed(JSONObject response) {
                                super.onJsonParsed(response);
                                try {
                                    // Success needs a Result other than "fail" and a non-empty
                                    // Message. Everything else, including a JSON error, closes
                                    // the loading dialog and ends in the error toast.
                                    if (response.has("Result") && !"fail".equals(response.getString("Result"))) {
                                        if (TextUtils.isEmpty(response.getString("Message"))) {
                                            LoadingDialogUtil.dismissDialogFragments(getActivity());
                                            ToastUtils.showToast(R.string.msg_error);
                                        } else {
                                            addComment(isTop, content, response.getString("Message"));
                                        }
                                    } else {
                                        LoadingDialogUtil.dismissDialogFragments(getActivity());
                                        ToastUtils.showToast(R.string.msg_error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LoadingDialogUtil.dismissDialogFragments(getActivity());
                                    ToastUtils.showToast(R.string.msg_error);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                LoadingDialogUtil.dismissDialogFragments(getActivity());
                ToastUtils.showToast(R.string.msg_error);
            }
        } else {
            // 卡片发送-无图
            addComment(isTop, content, pic);
        }
    }

    /**
     * isTop：是否是写评论 还是某一条评论下的回复；
     * content：文本内容
     * pic：评论图片
     */
    private void addComment(boolean isTop, String content, String pic) {
        // The host must be a BaseVideoActivity for the lifecycle binding cast to succeed.
        if (isTop) {
            ApiRepository2.getInstance().addComment(content, mNewsId, mType, 0/*该参数不传*/, pic, ((BaseVideoActivity) mActivity).bindToLifecycle(), new Observer<DataResponse<NewsCommentBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(DataResponse<NewsCommentBean> responseBody) {
                    // A non-zero code shows the server message and closes loading, but handling
                    // stops only when data is null.
                    if (responseBody.code != 0) {
                        ToastUtils.showToastText(responseBody.message);
                        closeLoadingDialog();
                    }
                    LoadingDialogUtil.dismissDialogFragments(getActivity());
                    if (responseBody.data == null) return;
                    // The editor is emptied only once the comment is posted; a refused one keeps
                    // the text.
                    getCurrentCommentEditText().setText("");
                    ToastUtils.showToast(R.string.comment_success);
                    hideSoftKeyboard();
                    String commentPic = pic;
                    // The first picture returned by the server takes precedence over the local pic
                    // value.
                    if (responseBody.data.Pics != null && responseBody.data.Pics.size() > 0) {
                        commentPic = responseBody.data.Pics.get(0);
                    }
                    refreshActivityCommentView(content, commentPic, responseBody.data, mFirstIndex, true);
                    // On the first comment of a new day since login, a login dialog activity is
                    // launched.
                    if (DateUtils.isNewDaySinceLogin() && mActivity != null && !mActivity.isFinishing()) {
                        AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login_comments");
                        LoginDialogActivity.newInstance(1);
                    }
                    // The editor was emptied above, so the onDismiss run by this call finds no
                    // text and drops the cached draft for mKey instead of saving it.
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    closeLoadingDialog();
                    LoadingDialogUtil.dismissDialogFragments(getActivity());
                    ToastUtils.showToast(R.string.msg_error);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {

            // Replies send the raw content and the mention ids separately.
            CommentEditText commentEditText = getCurrentCommentEditText();
            String atUserIds = commentEditText.getServiceId();
            // Drops the trailing comma. Example: "12,34," becomes "12,34", and "" stays "".
            atUserIds = atUserIds.length() > 0 ? atUserIds.substring(0, atUserIds.length() - 1) : atUserIds;
            String reContent = commentEditText.getContentOnly();

            ApiRepository2.getInstance().addReComment(reContent, mNewsId, mUserId, mType, 0, pic, atUserIds, ((BaseVideoActivity) mActivity).bindToLifecycle(), new Observer<DataResponse<NewsReCommentBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(DataResponse<NewsReCommentBean> responseBody) {
                    if (responseBody.code != 0) {
                        ToastUtils.showToastText(responseBody.message);
                        closeLoadingDialog();
                    }
                    LoadingDialogUtil.dismissDialogFragments(getActivity());
                    if (responseBody.data == null) return;
                    getCurrentCommentEditText().setText("");
                    String commentPic = pic;
                    if (responseBody.data.Pics != null && responseBody.data.Pics.size() > 0) {
                        commentPic = responseBody.data.Pics.get(0);
                    }
                    // Copies the commenter's fields into the generic user and picture fields so
                    // the host can render the reply like any other comment.
                    responseBody.data.UserImage = responseBody.data.CommentUserPic;
                    responseBody.data.UserName = responseBody.data.CommentUserName;
                    responseBody.data.Pic = commentPic;
                    refreshActivityCommentView(reContent, commentPic, responseBody.data, mFirstIndex, false);
                    ToastUtils.showToast(R.string.comment_success);
                    hideSoftKeyboard();
                    if (DateUtils.isNewDaySinceLogin() && mActivity != null && !mActivity.isFinishing()) {
                        AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login_comments");
                        LoginDialogActivity.newInstance(1);
                    }
                    // Closing the sheet runs onDismiss, which finds the emptied editor and drops
                    // the draft for mKey.
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // Failure keeps the text and the sheet open; only the loading dialogs close.
                    LoadingDialogUtil.dismissDialogFragments(getActivity());
                    closeLoadingDialog();
                    ToastUtils.showToast(R.string.msg_error);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Always hides the sticker panel; the editor is focused and the keyboard shown only when an
     * InputMethodManager is available. The cursor is moved to the end.
     */
    public void showSoftKeyboard() {
        emotionLayout.setVisibility(View.GONE);
        CommentEditText editText = getCurrentCommentEditText();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editText.setText(editText.getText());
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Uses the current editor's window token, so the editor must be attached to a window.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentCommentEditText().getWindowToken(), 0);
    }

    /**
     * Runs after isLarge has flipped. It shows the selected layout, sizes the container, and
     * copies the content-only text and picture from the set that was just hidden.
     */
    private void setCurrentCommentView() {
        amplification.setSelected(isLarge);
        if (!isLarge) {//缩小
            smallCommentLayout.setVisibility(View.VISIBLE);
            bigCommentLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = commentLayout.getLayoutParams();
            params.height = DensityUtils.dpToPx(mActivity, 100);//设置当前控件布局的高度
            commentLayout.setLayoutParams(params);//将设置好的布局参数应用到控件中
            initCommentView(bigCommentPic, bigCommentEdit.getContentOnly(), false);
        } else {//放大
            smallCommentLayout.setVisibility(View.GONE);
            bigCommentLayout.setVisibility(View.VISIBLE);
            // Large height = screen − (toolbar + status + keyboard − nav) − toolbar/2. Example:
            // screen 2000, toolbar 150, status 80, keyboard 800, nav 0 gives 2000 − 1030 − 75 =
            // 895.
            int topLayoutHeight = toolbarHeight + statusBarHeight + keyboardHeight - mNavigationBarHeight;
            int emtionHeight = DensityUtils.getScreenHeight(mActivity) - topLayoutHeight - (toolbarHeight / 2);
            ViewGroup.LayoutParams params = commentLayout.getLayoutParams();
            params.height = emtionHeight;
            commentLayout.setLayoutParams(params);
            initCommentView(smallCommentPic, smallCommentEdit.getContentOnly(), false);
        }
    }

    /**
     * The dialog is shown before its content view is set on the window. Its two buttons route to
     * onClick as queren and exit.
     */
    private void showSaveCommentDialog() {
        mDialog = new AlertDialog.Builder(mActivity).create();
        mDialog.show();
        View dialogView = View.inflate(mActivity, R.layout.dialog_report_comfirm, null);
        TextView confirm = dialogView.findViewById(R.id.queren);
        TextView exit = dialogView.findViewById(R.id.exit);
        ((TextView) dialogView.findViewById(R.id.dialog_title))
                .setText("Anda memiliki konten komentar yang tidak terkirim, apakah anda yakin untuk meninggalkan halaman ini?");
        // 交换两个按钮的文字颜色
        ColorStateList exitColors = exit.getTextColors();
        // Swaps the two button text colours, using the saved copy of the exit colours.
        exit.setTextColor(confirm.getTextColors());
        confirm.setTextColor(exitColors);
        confirm.setOnClickListener(this);
        exit.setOnClickListener(this);
        Window window = mDialog.getWindow();
        window.setContentView(dialogView);
        // Width is 83% of the screen; height wraps the content.
        window.setLayout((int) (DensityUtils.getScreenWidth(mActivity) * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.commentdialogAniStyle);
    }

    /**
     * Clears both editors and both pictures, whichever set is showing.
     */
    private void clean() {
        textClean();
        picClean();
    }

    /**
     * Clearing both tags on both pictures makes sendComment and getImg see no picture, even if the
     * other set held one.
     */
    private void picClean() {
        bigCommentPic.setVisibility(View.GONE);
        smallCommentPic.setVisibility(View.GONE);
        bigCommentPic.setTag(EMOTION_TAG, null);
        bigCommentPic.setTag(PHOTO_TAG, null);
        smallCommentPic.setTag(EMOTION_TAG, null);
        smallCommentPic.setTag(PHOTO_TAG, null);
        bigPicDelete.setVisibility(View.GONE);
        smallPicDelete.setVisibility(View.GONE);
    }

    private void textClean() {
        smallCommentEdit.setText("");
        bigCommentEdit.setText("");
    }

    /**
     * In keyboard mode, each resume focuses the editor with the cursor at the end and shows the
     * keyboard.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isEmotionLayoutShown()) {
            getCurrentCommentEditText().setSelection(getCurrentCommentEditText().getText().length());//光标移动到文本末端
            getCurrentCommentEditText().requestFocus();
            showSoftKeyboard();
        }
    }

    /**
     * Removing the listener matters because it lives on the host's decor view, which would
     * otherwise keep calling into this fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        mRegisterRequestCallback.clearAll();
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (smallCommentEdit != null) smallCommentEdit = null;
        if (bigCommentEdit != null) bigCommentEdit = null;
        if (mDialog != null) mDialog = null;
        super.onDestroy();
    }

    /**
     * Saves the draft from the current editor set; empty text removes the cache entry even when a
     * picture is attached.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 保存数据
        Editable text = getCurrentCommentEditText().getText();
        // Null when no picture is tagged.
        ImageView image = getImg(getCurrentCommentPic());
        if (!TextUtils.isEmpty(text)) {//保存评论数据
            NewsViewCache.getInstance().cacheTextAndView(text, mKey, image);
        } else {
            NewsViewCache.getInstance().removeCacheEntry(mKey);
        }
        // Only the video and Ngobrol detail hosts receive the like state; each dismissal with
        // mIsLike true also sends one analytics event.
        if (mActivity instanceof VideoDetailActivity) {
            ((VideoDetailActivity) mActivity).changeLikeVideo(mIsLike);
        } else if (mActivity instanceof NgobrolDetailActivity) {
            ((NgobrolDetailActivity) mActivity).changeLike(mIsLike);
        }
        if (mIsLike) {
            AnalyticsTracker.getInstance().trackEvent("", "comment", "comments_likenews");
        }
    }

    /**
     * On a login event, replays the send click so the pending comment is posted; the click still
     * passes through the 1000 ms guard in onClick.
     */
    @Subscribe
    public void onUserStateChanged(UserStateEvent2 event) {//登录之后走onUserStateChanged回调
        if (event.state == EventFactory.UserStateChange.LoginIn) {
            if (send != null) {
                send.performClick();
            }
        }
    }

    /**
     * Gets an image path from the result; a path that contains "gif" anywhere is rejected with a
     * toast. The keyboard is shown in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在onActivityResult方法中处理相册打开携带的uri
        String imgPath = ImagePickerUtils.handleImageResult(mActivity, requestCode, resultCode,
                data);
        // Sets PHOTO_TAG and clears EMOTION_TAG so that sendComment uploads this file; Glide loads
        // it center-cropped into the current picture.
        if (!TextUtils.isEmpty(imgPath)) {
            if (!imgPath.contains("gif")) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                getCurrentCommentPic().setVisibility(View.VISIBLE);
                getCurrentCommentPicDelete().setVisibility(View.VISIBLE);
                getCurrentCommentPic().setTag(EMOTION_TAG, null);//置空表情的图片类型
                getCurrentCommentPic().setTag(PHOTO_TAG, imgPath);//存入照片的路径
                Glide.with(this).load(Uri.fromFile(new File(imgPath))).
                        apply(options).
                        into(getCurrentCommentPic());
            } else {
                ToastUtils.showToast(R.string.s_unknow_image);
            }
        }
        showSoftKeyboard();
    }

    //图库
    @Override
    public void openAlbum() {
        // The picker is opened from the host activity and not from this fragment.
        ImagePickerUtils.openImagePicker(mActivity, 0);
    }


    // 拍照
    @Override
    public void openCamera() {
        ImagePickerUtils.openImagePicker(mActivity, 1);
    }


    /**
     * The permission request is judged by its first entry only: a granted CAMERA opens the camera,
     * and anything else granted opens the album.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    openCamera();//有权限,调相机;
                } else {
                    openAlbum();//有权限,调相册;
                }
            } else {
                ToastUtils.showToast(R.string.dialog_permission_on);
            }
        }
    }

    protected DisposableManager getRegisterRequestCallback() {
        return mRegisterRequestCallback;
    }

    /**
     * Ties the request to the host lifecycle, whose cast needs a BaseVideoActivity, and to this
     * fragment's disposables. setShowLoading is true whatever isShowLoading is; the flag only
     * decides whether this fragment is the dialog.
     */
    private RequestConfig getRxAsyncHttpRequestCallback(String pageName, boolean isShowLoading) {
        RequestConfig requestCallback = new RequestConfig();
        requestCallback.setTag(pageName);
        requestCallback.setLifecycleProvider((BaseVideoActivity) mActivity);
        requestCallback.setLoadingDialog(isShowLoading ? this : null);
        requestCallback.setCallback(getRegisterRequestCallback());
        requestCallback.setShowLoading(true);
        return requestCallback;
    }


    @Override
    public void closeLoadingDialog() {
        // Runs at once on the main thread; otherwise it posts to the host's UI thread, which needs
        // mActivity.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LoadingDialogManager.dismiss(getActivity());
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogManager.dismiss(getActivity());
                }
            });
        }
    }

    @Override
    public void openLoadingDialog(LoadingRequest loadingRequest, Object tag) {
        // Returns without showing anything when the fragment has no live activity.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LoadingDialogManager.show(getActivity(), loadingRequest, tag, "");
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogManager.show(getActivity(), loadingRequest, tag, "");
                }
            });
        }
    }

}
