/*
 * Shows one user post or comment with its attached content, its likers and its comment thread, and
 * lets the viewer like, share, comment, reply, report, copy or delete it. A caller opens it
 * through one of the newInstance methods, passing either a full PersonHomeItemBean or only an id
 * and type. initVariables reads those extras, and initViews builds the two list headers and picks
 * the adapter. processLogic then either renders the bean at once or waits for MsgDetailPresenter
 * to load the detail. The presenter answers through the MsgDetailView callbacks, which update
 * mData, mList and mLikeList and refresh the views; mList is shared with whichever adapter is
 * active. mType is fixed at start and decides which id (CommentId or Id) each request carries. On
 * delete and on back, EventBus events let the calling screen update its own copy.
 */
package com.me.module.other.message.mvp;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.activity.CpBaseActivity;
import com.me.common.bean.ShareBean;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.PersonHomeItemEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.CommonGrayTitleBar;
import com.me.common.view.freshlv.XListView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.discuss.activity.TopicDetailActivity;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.comment.bean.CommentSuccessBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.bean.NgobrolReCommentBean;
import com.me.module.other.gallery.activity.GalleryDetailActivity;
import com.me.module.other.humor.mvp.HumorDetailActivity;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;
import com.me.module.other.message.adapter.CommentAdapter;
import com.me.module.other.message.adapter.ReplyCommentAdapter;
import com.me.module.other.message.baseui.UserTitleView;
import com.me.module.other.message.liker.LikerActivity;
import com.me.module.other.message.upuserphoto.UpUserBean;
import com.me.module.other.message.upuserphoto.UpUserPhotoCollectionView;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import db.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import app.activityresult.SocialShareManager;
import app.config.AppConfig;
import app.dialog2.DialogManager;
import app.network2.RequestConfig;
import app.ratedialog.ChoiceDialog;
import app.ui.itembar.ItemActionBar;
import app.userprofile.UserSession;
import app.util.DateUtils;
import emoticon.FaceResolver;
import ui.dialog.ShareDialog2;
import event.CommentDeleteEvent;
import events.MsgDeleteEvent;
import event.MsgPositionDeleteEvent;
import events.PersonHomeItemUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import analytics.AnalyticsTracker;
import stack.ActivityStackUtil;
import clipboard.ClipboardUtil;
import tools.MainLauncher;
import score.ScoreToast;

/**
 * The XListView listener supplies pull-to-refresh through onRefresh, and the MsgDetailView
 * callbacks are how MsgDetailPresenter returns results to this screen.
 */
public class MsgDetailActivity extends CpBaseActivity implements XListView.XListViewListener, MsgDetailView {
    /**
     * Page size passed to every loadComments call, both for the first page and for later pages.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Intent extra keys. When MSG_DETAIL_DATA is present, initVariables takes the id and type from
     * that bean and ignores MSG_DETAIL_ID and MSG_DETAIL_TYPE.
     */
    public static final String MSG_DETAIL_DATA = "msg_detail_data";
    public static final String MSG_DETAIL_ID = "msg_detail_id";
    public static final String MSG_DETAIL_TYPE = "msg_detail_type";
    public static final String MSG_DETAIL_POSITION = "msg_detail_position";
    public static final String MSG_DETAIL_FORM = "msg_detail_form";
    public static final String MSG_DETAIL_ISPUSH = "msg_detail_isPush";

    /**
     * Caller codes stored in mForm. Only FORM_NGOBROL_DETAIL and FORM_PERSON_MSG_CENTRE are tested
     * by name; FORM_FEEDS, FORM_PERSON_CENTER and an absent form (0) all take the default branches
     * in onDeleteMsgSuccess and onBackPressed.
     */
    public static final int FORM_FEEDS = 2;
    public static final int FORM_NGOBROL_DETAIL = 1;
    public static final int FORM_PERSON_CENTER = 3;
    public static final int FORM_PERSON_MSG_CENTRE = 4;

    private CommonGrayTitleBar mTitleBar;//title
    private LoadingImage mLoading;//进入处理loading 和处理断网
    private View deletedView;//全部评论被删除的时候的View显示
    private XListView mListView;//listview
    private View mCommentView;//发表评论
    private View mHeaderView;//整个ListView的头部
    private UserTitleView mUserTitleView;//用户部分+评论
    private LinearLayout mContainersLl;//帖子内容

    /**
     * Like, comment and share bar appended to mHeaderView; its counts are pushed again after every
     * like, comment or delete callback.
     */
    private ItemActionBar mLikeCommentShareView;
    private RelativeLayout mReLayoutUpList;
    private TextView mTvUpListMore;
    private UpUserPhotoCollectionView mLikeListsView;
    private View mLineUplist;//点赞头像下边短分割线
    private View mNewHeaderView;
    private UserLevelHeaderView mOriginUserImage;
    private NorvanoTextView mOriginUserName, mOriginUserHonor, mOriginUserPublishTime;
    private NorvanoTextView mOriginUserContent;
    private NorvanoTextView mWriterCommentTv;

    /**
     * Created in initViews; every request goes through it, and its results return through the
     * MsgDetailView methods below.
     */
    private MsgDetailPresenter mPresenter;

    /**
     * Both adapters are built on the same mList instance, so every change to mList must be
     * followed by notifyAdapterDataSetChanged.
     */
    private CommentAdapter mAdapter;
    private ReplyCommentAdapter mNgobrolAdapter;
    /**
     * Set to true by any comment-load callback, whether it returns data, no data or no connection;
     * onBackPressed sends the position-based update event only after this is true.
     */
    private boolean isGetCommentFinish = false;

    /**
     * mId and mType stay 0 when no extras arrive. mPosition starts at -1, but initVariables
     * overwrites it with 0 whenever a bundle exists and has no position extra.
     */
    private int mId = 0;
    private int mType = 0;
    private int mPosition = -1;
    private int mForm = 0;
    /**
     * Display width read once in initViews; the add*View methods size thumbnails from it.
     */
    private int mScreenWidth;
    /**
     * Set only by the push overload of newInstance. When true, back and delete may open the main
     * screen through MainLauncher.
     */
    private boolean isPush = false;

    /**
     * Null until the bean arrives, either from the intent or from setMsgDetail; processLogic,
     * setMsgDetailDelete and setMsgDetailError branch on it.
     */
    private PersonHomeItemBean mData;
    /**
     * Backing list for the comment adapter: a refresh replaces its contents, load-more appends,
     * and setComment inserts at the top or the bottom depending on type.
     */
    private List<TopicDetailResultCommenBean> mList = new ArrayList();//被评论流
    /**
     * Likers shown in mLikeListsView and passed to LikerActivity. It is changed in place so that
     * the same instance stays shared with those views.
     */
    private ArrayList<UpUserBean> mLikeList = new ArrayList<UpUserBean>();

    /**
     * Launch with a bean already in hand, so the screen can render before any request returns.
     * MSG_DETAIL_ISPUSH is not written, so isPush reads as false.
     */
    public static void newInstance(final Context context, final PersonHomeItemBean mData, final int position, final int form) {
        Intent newIntent = new Intent(context, MsgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MSG_DETAIL_DATA, mData);
        bundle.putSerializable(MSG_DETAIL_POSITION, position);
        bundle.putSerializable(MSG_DETAIL_FORM, form);
        newIntent.putExtras(bundle);
        context.startActivity(newIntent);
    }


    /**
     * Launch with only an id and type; mData stays null, so processLogic shows the loading view
     * and requests the detail.
     */
    public static void newInstance(final Context context, final int id, final int type, final int position, final int form) {
        Intent newIntent = new Intent(context, MsgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MSG_DETAIL_ID, id);
        bundle.putSerializable(MSG_DETAIL_TYPE, type);
        bundle.putSerializable(MSG_DETAIL_POSITION, position);
        bundle.putSerializable(MSG_DETAIL_FORM, form);
        newIntent.putExtras(bundle);
        context.startActivity(newIntent);
    }

    /**
     * Push launch. Position and form are not written, so initVariables reads both as 0, which
     * sends onDeleteMsgSuccess into its CommentDeleteEvent branch.
     */
    public static void newInstance(final Context context, final int id, final int type, boolean isPush) {
        Intent newIntent = new Intent(context, MsgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MSG_DETAIL_ID, id);
        bundle.putSerializable(MSG_DETAIL_TYPE, type);
        bundle.putSerializable(MSG_DETAIL_ISPUSH, isPush);
        newIntent.putExtras(bundle);
        context.startActivity(newIntent);
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // A missing bundle leaves the field defaults. A bean extra wins over the id and type
        // extras, and mId then comes from its CommentId rather than its Id.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey(MSG_DETAIL_DATA)) {
                mData = (PersonHomeItemBean) bundle.getSerializable(MSG_DETAIL_DATA);
                mId = mData.CommentId;
                mType = mData.Type;
            } else {
                mId = bundle.getInt(MSG_DETAIL_ID);
                mType = bundle.getInt(MSG_DETAIL_TYPE);
            }

            // Bundle.getInt returns 0 for absent keys, so mForm and mPosition fall back to 0
            // rather than to -1.
            mForm = bundle.getInt(MSG_DETAIL_FORM);
            mPosition = bundle.getInt(MSG_DETAIL_POSITION);
            isPush = bundle.getBoolean(MSG_DETAIL_ISPUSH, false);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_detail_activity);

        // Built right after setContentView, so the retry listener below and processLogic, which
        // runs later, can use it.
        mPresenter = new MsgDetailPresenter(this);

        mScreenWidth = UiUtils.getDisplayWidth();

        mTitleBar = findViewById(R.id.neighbour_detail_title);
        mTitleBar.setTitle(R.string.neighbour_detail_title_name);
        mTitleBar.setBackClickListener(v -> onBackPressed());

        mLoading = findViewById(R.id.neighbour_detail_loading);
        // Retry from the not-connected state repeats the same detail request that processLogic
        // makes for id-only launches, with the loading dialog off.
        mLoading.setLoadingViewListener(loadingType ->
                mPresenter.loadMsgDetail(getRxAsyncHttpRequestCallback("getLikeList", false), mId, mType, isPush, true));

        deletedView = findViewById(R.id.msg_detail_deleted);

        mListView = findViewById(R.id.neighbour_detail_listview);

        mCommentView = findViewById(R.id.neighbour_detail_line);
        // Tapping the bottom comment bar opens the comment writer, just as the comment button in
        // the action bar does.
        mCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentClick();
            }
        });
        mWriterCommentTv = mCommentView.findViewById(R.id.neighbour_detail_line_tv);

        // mHeaderView holds the user title, the content container, the action bar and the liker
        // strip; mNewHeaderView, built below, holds the original author and text.
        mHeaderView = View.inflate(this, R.layout.neighbour_detail_header_view, null);
        mUserTitleView = mHeaderView.findViewById(R.id.neighbour_detail_title_tilte_view);
        mContainersLl = mHeaderView.findViewById(R.id.msg_detail_containers);

        // The action bar is inflated without a parent and then appended to mHeaderView, which is
        // cast to LinearLayout, so the root of that header layout must be a LinearLayout.
        View actionBar = View.inflate(this, R.layout.item_action_bar_normal, null);
        mLikeCommentShareView = new ItemActionBar(this, actionBar);
        ((LinearLayout) mHeaderView).addView(actionBar);

        mReLayoutUpList = mHeaderView.findViewById(R.id.liker_content);
        mTvUpListMore = mHeaderView.findViewById(R.id.tv_liker_list_more);
        mLikeListsView = mHeaderView.findViewById(R.id.discuss_header_up_user_collection);
        mLineUplist = mHeaderView.findViewById(R.id.uplist_line_view);
        // The "more" counter opens the full liker screen with the current mLikeList and mData.
        mTvUpListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikerActivity.newsINstance(mLikeList, mData);
            }
        });

        mNewHeaderView = View.inflate(this, R.layout.item_ngobrol_detail, null);

        mOriginUserImage = mNewHeaderView.findViewById(R.id.item_follow_head);
        mOriginUserName = mNewHeaderView.findViewById(R.id.item_follow_name);
        mOriginUserHonor = (NorvanoTextView) mNewHeaderView.findViewById(R.id.item_follow_honnor);
        mOriginUserPublishTime = (NorvanoTextView) mNewHeaderView.findViewById(R.id.item_follow_time);
        // The divider line for a forwarded item is hidden in this header.
        mNewHeaderView.findViewById(R.id.item_follow_tranmit_line).setVisibility(View.GONE);
        mOriginUserContent = mNewHeaderView.findViewById(R.id.item_follow_topictype_content);
        mNewHeaderView.setBackgroundColor(getResources().getColor(R.color.sub_background));

        // mNewHeaderView is added first, so it sits above mHeaderView; both are added before the
        // adapter is set below.
        mListView.addHeaderView(mNewHeaderView);
        mListView.addHeaderView(mHeaderView);

        // Only pull-to-refresh is enabled; it calls onRefresh, which reloads the first comment
        // page.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // When the user starts dragging the list, the currently focused view loses focus.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currenFocus = getCurrentFocus();
                    if (currenFocus != null) {
                        currenFocus.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Type 2048 uses the reply adapter and every other type uses the comment adapter, so
        // exactly one of the two is non-null. notifyAdapterDataSetChanged must keep the same test.
        if (mType == 2048) {
            mNgobrolAdapter = new ReplyCommentAdapter(this, mList);
            mListView.setAdapter(mNgobrolAdapter);
        } else {
            mAdapter = new CommentAdapter(this, mList);
            mListView.setAdapter(mAdapter);
        }

        // Logs the screen view once the views and the adapter are ready.
        googleAnalyticsScreen();
    }

    /**
     * Types 1 and 64 share one screen name, and types 512, 8 and 16 each have their own; any other
     * type, such as 4, 32 or 2048, logs no screen.
     */
    private void googleAnalyticsScreen() {
        if (mType == 1 || mType == 64) {
            AnalyticsTracker.getInstance().trackScreen("Article RecordCommentBean detail");
        }
        if (mType == 512) {
            AnalyticsTracker.getInstance().trackScreen("Video RecordCommentBean Detail");
        }
        if (mType == 8) {
            AnalyticsTracker.getInstance().trackScreen("Humor RecordCommentBean Detail");
        }
        if (mType == 16) {
            AnalyticsTracker.getInstance().trackScreen("FunPic RecordCommentBean Detail");
        }
    }

    @Override
    protected void processLogic() {
        // Without a bean, the screen shows the loading view and, if the network check passes,
        // requests the detail. With a bean, it renders at once and still requests the detail using
        // the bean's CommentId and Type, with the last flag false instead of true.
        if (mData == null) {
            mLoading.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.INVISIBLE);
            mCommentView.setVisibility(View.INVISIBLE);

            if (NetworkHelper.checkNetworkOrToast(this)) {
                mLoading.setLoadingShow();
                mPresenter.loadMsgDetail(getRxAsyncHttpRequestCallback("getLikeList", false), mId, mType, isPush, true);
            } else {
                mLoading.setNotConnectedShow();
            }
        } else {
            initDataView();

            //邻居资讯是mId 评论，点赞的，需要评论的id ===== 内容id
            mPresenter.loadMsgDetail(getRxAsyncHttpRequestCallback("getLikeList", false), mData.CommentId, mData.Type, isPush, false);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The share manager gets the result first, so a share flow that returns here finishes
        // before the result is checked for a comment.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that WriteCommentActivity recognises as its own are handled; any other
        // request simply returns after super.
        if (WriteCommentActivity.isFromCommentActivity(requestCode, data)) {
            boolean isSuccess = WriteCommentActivity.onSuccessResult(requestCode, resultCode);
            String content = data.getStringExtra("content");
            int type = data.getIntExtra("type", 0);
            String replyName = data.getStringExtra("name");
            Bundle bundle = data.getBundleExtra("bundle");
            String avater = data.getStringExtra("avater");
            int index = -1;
            if (null != bundle) {
                index = bundle.getInt("index", -1);
            }
            int commentUid = data.getIntExtra("userid", 0);
            // The "result" extra may hold either bean type. The instanceof checks fill at most one
            // of commentSuccess and result, and any other type leaves both null.
            Serializable resultExtra = data.getSerializableExtra("result");
            CommentSuccessBean commentSuccess = null;
            if (resultExtra instanceof CommentSuccessBean) {
                commentSuccess = (CommentSuccessBean) resultExtra;
            }
            NewsReCommentBean result = resultExtra instanceof NewsReCommentBean ? (NewsReCommentBean) resultExtra : null;

            // A NewsReCommentBean result reloads the first comment page and then shows the score
            // toast. A CommentSuccessBean result shows only the toast, and a result with neither
            // does nothing.
            if (isSuccess) {
                if (commentSuccess == null && result != null) {
                    onRefresh();
                    ScoreToast.show(this,result.UserScore,result.UserLevel,result.UserHonor);
                } else if (commentSuccess != null) {
                    ScoreToast.show(this,commentSuccess.getUserScore(),commentSuccess.getUserLevel(),commentSuccess.getUserHonor());
                }
            }
        }
    }

    /**
     * Each request gets a fresh RequestConfig. The tag names the request, the lifecycle is tied to
     * this activity, and every request reports to the shared mRegisterRequestCallback.
     * setShowLoading is always true, but a dialog host is given only when isShowLoading is true:
     * loads pass false, while like, delete and report pass true.
     */
    private RequestConfig getRxAsyncHttpRequestCallback(String tag, boolean isShowLoading) {
        RequestConfig config = new RequestConfig();
        config.setTag(tag);
        config.setLifecycleProvider(this);
        config.setLoadingDialog(isShowLoading ? this : null);
        config.setCallback(mRegisterRequestCallback);
        config.setShowLoading(true);
        return config;
    }

    //item点击事件
    private void commentClick() {
        // Opens the writer for a top-level comment: the index is -1, the reply uid is 0 and the
        // picture and honor are empty. Types 4 and 2048 target mData.Id; types 1, 8, 16, 32, 64
        // and 512 target mData.CommentId; any other type opens nothing.
        googleAnalyticsEventInputComment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", -1);

        if (mType == 8 || mType == 16 || mType == 64 || mType == 1) {
            WriteCommentActivity.newInstance(this, mData.UserName, 0, "", "", mType, mData.CommentId, 0, bundle, "", "");
        } else if (mType == 512) {
            WriteCommentActivity.newInstance(this, mData.UserName, 0, "", "", mType, mData.CommentId, 0, bundle, "", "");
        } else if (mType == 4) {
            WriteCommentActivity.newInstance(this, mData.UserName, 0, "", "", mType, mData.Id, 0, bundle, "", "");
        } else if (mType == 32) {
            WriteCommentActivity.newInstance(this, mData.UserName, 0, "", "", mType, mData.CommentId, 0, bundle, "", "");
        } else if (mType == 2048) {
            WriteCommentActivity.newInstance(this, mData.UserName, 0, "", "", mType, mData.Id, 0, bundle, "", "");
        }
    }

    //share点击事件
    private void shareClick() {
        // Builds the share payload from mData: share URL, title, picture, description, article id
        // and type, and a combined text.
        ShareBean shareContent = new ShareBean();

        if (!TextUtils.isEmpty(mData.ShareUrl))
            shareContent.NewsShareUrl = mData.ShareUrl;

        if (!TextUtils.isEmpty(mData.NewsTitle)) {
            shareContent.NewsTitle = mData.NewsTitle;
        }
        //需要处理的item
        if (TextUtils.isEmpty(shareContent.NewsTitle) && !TextUtils.isEmpty(mData.TopicTypeDetailTitle)) {
            // The title falls back in order from NewsTitle to TopicTypeDetailTitle to Contents.
            // For example, an empty NewsTitle with TopicTypeDetailTitle "A" gives the title "A".
            shareContent.NewsTitle = mData.TopicTypeDetailTitle;
        }

        if (TextUtils.isEmpty(shareContent.NewsTitle) && !TextUtils.isEmpty(mData.Contents)) {
            shareContent.NewsTitle = mData.Contents;
        }

        // The first picture is used when there is one, but an empty picture or a type of 4 or 2048
        // always switches to NgobrolBgPic.
        if (mData.getPictrue() != null && mData.getPictrue().size() != 0) {
            shareContent.Pictrue = mData.getPictrue().get(0);
        }

        if (TextUtils.isEmpty(shareContent.Pictrue) || mData.Type == 2048 || mData.Type == 4) {
            shareContent.Pictrue = mData.NgobrolBgPic;
        }

        // For types 4 and 2048, the description is "@" plus the user name, a colon and the
        // contents, and the content is the topic title.
        if (mData.Type == 4 || mData.Type == 2048) {
            shareContent.NewsDescription = "@" + mData.UserName + ": " + mData.Contents;
            shareContent.Content = mData.TopicTypeDetailTitle;
        }

        // Type 64 is shared as AppConfig.TYPE_NEWS. Only the share payload carries that type;
        // mData keeps 64.
        int articleType = mData.Type;
        // For example, an item of type 64 reaches the share dialog with AppConfig.TYPE_NEWS, while
        // any other type is passed through unchanged.
        if (articleType == 64) {
            articleType = AppConfig.TYPE_NEWS;
        }

        shareContent.articleId = mData.Id;
        shareContent.articleType = articleType;
        // Contents and share URL joined by two spaces; null fields appear as the text "null".
        shareContent.NotFaceBookContent = mData.Contents + "  " + mData.ShareUrl;

        ShareDialog2 shareDialog = new ShareDialog2(this, shareContent, new ShareDialog2.ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress callback raises ForwardCount on mData only; the action bar shows
                // the new value the next time setTitleData binds it.
                mData.ForwardCount++;
            }
        });
        shareDialog.show();
    }

    /**
     * Toggles the like. Types 4, 32 and 2048 send mData.Id and the others send mData.CommentId;
     * the last argument is 1 when IsUp is 0 and 2 otherwise. The result returns through
     * setLikeSuccess or setCancelLikeSuccess.
     */
    private void likeClick() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (mType == 4 || mType == 32 || mType == 2048) {
                mPresenter.likeMsg(getRxAsyncHttpRequestCallback("likeClick", true), mData.Id, mType, mData.IsUp == 0 ? 1 : 2);
            } else {
                mPresenter.likeMsg(getRxAsyncHttpRequestCallback("likeClick", true), mData.CommentId, mType, mData.IsUp == 0 ? 1 : 2);
            }
        } else {
            showToast(R.string.dialog_net_tips_text);
        }
    }

    /**
     * Ownership is tested by comparing strings: a UserId of 42 becomes "42" and is compared with
     * the session's user id. The owner gets delete and copy; everyone else gets report and copy.
     */
    private void moreClick() {
        googleAnalyticsEventMore();
        UserSession userSession = UserSession.getInstance();
        if (userSession.getUserId().equals("" + mData.UserId)) {
            DialogManager.getInstance().showConfirmDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMsg(mData.Type, mData.Id);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyContentToClipboard(mData.Contents);
                        }
                    });
        } else {
            DialogManager.getInstance().showAlertDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportMsg(mData.Type, mData.Id);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyContentToClipboard(mData.Contents);
                        }
                    });
        }
    }

    /**
     * Handles a tap on a top-level comment. If the tapped comment's author is the current user, a
     * popup offers delete with -1 as the parent index. Otherwise the writer opens with the row
     * index in its bundle; types 4 and 2048 reply under mData.Id with uParentId as the parent, and
     * the other types use CommentId and 0.
     */
    public void replyL1Comment(final int index, final int uId, final int uParentId, final String userName, final String userPic, final String userHonor) {
        if (uId == UserSession.getInstance().getUserIdAsInt()) {
            PopupDialogHelper.showDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteComment(getRxAsyncHttpRequestCallback("deleteComment", true), mType, uParentId, index, -1);
                }
            }, getString(R.string.user_detail_follow_list_delete), getString(R.string.online_shop_cancel),
                    getString(R.string.difference_recommend_write_alert_title));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);

            if (mType == 8 || mType == 16 || mType == 64 || mType == 1) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 512) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 4) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.Id, uParentId, bundle, "", "");
            } else if (mType == 32) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 2048) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.Id, uParentId, bundle, "", "");
            }
        }
    }

    //评论(2级)
    public void replyL1Comment(final int index, final int uId, final int uParentId, final String userName, final String userPic, final String userHonor, int postId, final int commentId) {
        // Same as the six-argument overload except for the delete branch, which chooses between
        // commentId and postId.
        if (uId == UserSession.getInstance().getUserIdAsInt()) {
            PopupDialogHelper.showDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type 4 the delete request carries commentId; every other type carries
                    // postId.
                    final int deleteArg1;
                    if (mType == 4) {
                        deleteArg1 = commentId;
                    } else {
                        deleteArg1 = postId;
                    }

                    mPresenter.deleteComment(getRxAsyncHttpRequestCallback("deleteComment", true), mType, deleteArg1, index, -1);
                }
            }, getString(R.string.user_detail_follow_list_delete), getString(R.string.online_shop_cancel),
                    getString(R.string.difference_recommend_write_alert_title));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);

            if (mType == 8 || mType == 16 || mType == 64 || mType == 1) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 512) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 4) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.Id, uParentId, bundle, "", "");
            } else if (mType == 32) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.CommentId, 0, bundle, "", "");
            } else if (mType == 2048) {
                WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.Id, uParentId, bundle, "", "");
            }
        }
    }

    //评论（3级）
    public void replyL2Comment(final int index, final int parentId, final int uId,
                               final int uParentId, final int uParentCommentId, final String userName, final String userPic, final String userHonor) {
        // Handles a tap on a nested reply. Delete passes parentId as the last argument where the
        // top-level versions pass -1. The reply branch, for every type, uses mData.Id and
        // uParentCommentId with no type check.
        if (uId == UserSession.getInstance().getUserIdAsInt()) {
            PopupDialogHelper.showDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteComment(getRxAsyncHttpRequestCallback("deleteComment", true), mType, uParentId, index, parentId);
                }
            }, getString(R.string.user_detail_follow_list_delete), getString(R.string.online_shop_cancel),
                    getString(R.string.difference_recommend_write_alert_title));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            WriteCommentActivity.newInstance(this, userName, uId, userPic, userHonor, mType, mData.Id, uParentCommentId, bundle, "", "");
        }
    }

    /**
     * Logs the profile tap, then opens the profile of the item's author.
     */
    private void enterPersonCenter() {
        googleAnalyticsEventProfpic();
        PersonHomeActivity.newInstance(this, mData.UserId);
    }

    /**
     * Fills the user title, with the type-64 flag and the more and avatar handlers, sets the
     * comment hint, appends the content view for the type and binds the action bar. mContainersLl
     * is not cleared first, so each call appends one more child; types without a case, such as 32,
     * add none.
     */
    private void setTitleData() {
        mUserTitleView.setUserData(mData.UserPic, mData.UserId, mData.getUserLevel(), mData.UserName, mData.getUserHonor(),
                mData.PublishTime, mData.Type == 64, mData.Contents, v -> moreClick(), v -> enterPersonCenter());
        mWriterCommentTv.setText("Apa tanggapan kamu untuk " + mData.UserName);

        switch (mData.Type) {
            case 1:
                addNewsView(mData);
                break;
            case 4:
                addTopicView(mData);
                break;
            case 8:
                addJokeView(mData);
                break;
            case 16:
                addImgNewsView(mData);
                break;
            case 64:
                addNewsView(mData);
                break;
            case 512:
                addVideoView(mData);
                break;
            case 2048:
                addNgobrolView(mData);
                break;
            default:
                break;
        }

        // The like state is IsUp == 1; the counts and the like, comment and share handlers are
        // bound together here.
        mLikeCommentShareView.bind(mData.IsUp == 1, mData.UpCount, mData.PublishTime,
                v -> likeClick(), mData.CommentCount,
                v -> commentClick(), mData.ForwardCount,
                v -> shareClick());
    }

    /**
     * Switches from the loading view to the list, fills the author header and requests the first
     * comment page. It runs from processLogic and again from setMsgDetail, and each run sends that
     * request.
     */
    private void initDataView() {
        mLoading.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mCommentView.setVisibility(View.VISIBLE);
        setOriginCommentData();

        getRefreshComment();
    }

    /**
     * Returns quietly before data exists. The avatar is 40dp square, the time is shown in relative
     * form and the text goes through setContent. A header tap opens the source by type: 1 and 64
     * open news detail, 8 humor, 16 gallery, 512 video, 4 topic and 2048 ngobrol detail, using
     * TopicTypeDetailId for the last two.
     */
    private void setOriginCommentData() {
        if (mData == null) {
            return;
        }
        mOriginUserImage.setUserLevelData(DensityUtils.dp2px(this, 40F), DensityUtils.dp2px(this, 40F), mData.UserLevel, mData.UserPic, R.drawable.default_userhead);
        mOriginUserName.setText(mData.UserName);
        mOriginUserHonor.setText(mData.getUserHonor());
        mOriginUserPublishTime.setText(DateUtils.formatRelativeDateTime(mData.PublishTime));
        setContent(mData.Contents, mOriginUserContent);

        mNewHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mData.Type) {
                    case 1:
                        NewsDetailAty.Companion.start(MsgDetailActivity.this, mData.Id, null);
                        break;
                    case 64:
                        NewsDetailAty.Companion.start(MsgDetailActivity.this, mData.Id, null);
                        break;
                    case 8:
                        MsgDetailActivity.this.startActivity(HumorDetailActivity.newInstance(MsgDetailActivity.this, mData.Id, false));
                        break;
                    case 16:
                        MsgDetailActivity.this.startActivity(GalleryDetailActivity.newInstance(MsgDetailActivity.this, mData.Id));
                        break;
                    case 512:
                        NavigationHelper.openVideoDetailSimple(MsgDetailActivity.this, mData.Id, 0, 0);
                        break;
                    case 4:
                        TopicDetailActivity.newIntsance(MsgDetailActivity.this, mData.TopicTypeDetailId);
                        break;
                    case 2048:
                        NavigationHelper.openNgobrolDetail(MsgDetailActivity.this, mData.TopicTypeDetailId, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * With no pictures the image is hidden; otherwise Pic1 is shown. For example, at 1080px wide
     * with 20dp equal to 60px, the width is (1080-60)/3 = 340 and the height is 1080/3*9/16 = 202,
     * and the image is requested at 360px.
     */
    private void addNewsView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_news, null);

        ImageView itemImg = view.findViewById(R.id.ngobrol_detail_img);
        TextView title = (NorvanoTextView) view.findViewById(R.id.ngobrol_detail_title);
        TextView publish = (NorvanoTextView) view.findViewById(R.id.ngobrol_detail_publish);

        if (itemBean.getPictrue().size() == 0) {
            itemImg.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemImg.getLayoutParams();
            params.width = (int) ((mScreenWidth - DensityUtils.dp2px(this, 20F)) / 3.0);
            params.height = (int) (mScreenWidth / 3.0 * 9 / 16);

            ImageLoader.getInstance().loadImageWithResource(this, UiUtils.resizeNorvanoImageUrl(itemBean.Pic1, mScreenWidth / 3, 0), itemImg, R.drawable.default_cuistom);
        }

        title.setText(itemBean.NewsTitle);
        publish.setText(itemBean.Source);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailAty.Companion.start(MsgDetailActivity.this, itemBean.Id, null);
            }
        });

        mContainersLl.addView(view);
    }

    /**
     * Shows the title and the source; a tap opens the humor detail with false as the last
     * argument.
     */
    private void addJokeView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_humor, null);

        TextView title = (NorvanoTextView) view.findViewById(R.id.ngobrol_detail_title);
        TextView publish = (NorvanoTextView) view.findViewById(R.id.ngobrol_detail_publish);

        title.setText(itemBean.NewsTitle);
        publish.setText(itemBean.Source);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HumorDetailActivity.newInstance(MsgDetailActivity.this, itemBean.Id, false));
            }
        });

        mContainersLl.addView(view);
    }

    /**
     * The image spans the width minus 20dp at 16:9; for example, 1020px wide gives a height of
     * 1020*9/16 = 573. A tap on the image opens the picture viewer at index 0, and a tap on the
     * album strip opens the gallery.
     */
    private void addImgNewsView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_imgs_news, null);

        ImageView itemImg = view.findViewById(R.id.ngobrol_detail_img);
        LinearLayout contain = view.findViewById(R.id.ngobrol_detail_img_album_contain);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemImg.getLayoutParams();
        params.width = mScreenWidth - DensityUtils.dp2px(this, 20F);
        params.height = (int) (params.width * 9.0 / 16);
        ImageLoader.getInstance().loadImageWithResource(this, UiUtils.resizeNorvanoImageUrl(itemBean.Pic1, params.width, 0), itemImg, R.drawable.default_cuistom);

        itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageShowActivity.showImageWithClarity(MsgDetailActivity.this, v, itemBean.getPictrue(), 0, true);
            }
        });

        contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GalleryDetailActivity.newInstance(MsgDetailActivity.this, itemBean.Id));
            }
        });

        mContainersLl.addView(view);
    }

    /**
     * The nine-grid appears only when there are pictures. The card below it shows NgobrolBgPic,
     * the topic title and counts, and a tap opens the ngobrol detail with mData.TopicTypeDetailId.
     */
    private void addNgobrolView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_bolitopic, null);

        NineGridView imgs = view.findViewById(R.id.ngobrol_detail_imgs_nine);
        View childNews = view.findViewById(R.id.ngobrol_detail_child_news);
        ImageView itemImg = childNews.findViewById(R.id.ngobrol_detail_img);
        TextView title = (NorvanoTextView) childNews.findViewById(R.id.ngobrol_detail_title);
        TextView detail = (NorvanoTextView) childNews.findViewById(R.id.ngobrol_detail_publish);

        childNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openNgobrolDetail(MsgDetailActivity.this, mData.TopicTypeDetailId, 0);
            }
        });

        ArrayList<String> pictrues = itemBean.getPictrue();
        ArrayList<String> thumbs = new ArrayList<String>();
        if (pictrues != null && pictrues.size() > 0) {
            imgs.setAdapter(new NineGridViewClickAdapter(this, pictrues));
        } else {
            imgs.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemImg.getLayoutParams();
        params.width = (int) ((mScreenWidth - DensityUtils.dp2px(this, 20F)) / 3.0);
        params.height = (int) (mScreenWidth / 3.0 * 9 / 16);

        ImageLoader.getInstance().loadImageWithResource(this, UiUtils.resizeNorvanoImageUrl(itemBean.getNgobrolBgPic(), mScreenWidth / 3, 0), itemImg, R.drawable.default_cuistom);

        title.setText(itemBean.TopicTypeDetailTitle);
        // Each count is left out when it is 0. For example, 12 views and 0 comments give "12 Views
        // ", and both at 0 give an empty line.
        detail.setText((itemBean.getNgobrolBrowseCount() == 0 ? "" : itemBean.getNgobrolBrowseCount() + " Views   ") + (itemBean.getNgobrolCommentCount() == 0 ? "" : itemBean.getNgobrolCommentCount() + " Comments"));

        mContainersLl.addView(view);
    }

    /**
     * The nine-grid appears only when there are pictures; the content label is the tag title, a
     * colon and TopicTypeDetailTitle, and a tap on it opens the topic.
     */
    private void addTopicView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_topic, null);

        NineGridView imgs = view.findViewById(R.id.ngobrol_detail_topic_nine);
        NorvanoTextView content = view.findViewById(R.id.ngobrol_detail_topic_content);

        ArrayList<String> pictrues = itemBean.getPictrue();
        if (pictrues != null && pictrues.size() > 0) {
            imgs.setAdapter(new NineGridViewClickAdapter(this, pictrues));
        } else {
            imgs.setVisibility(View.GONE);
        }

        content.setText(UiUtils.getString(R.string.topic_tags_title) + ":" + itemBean.TopicTypeDetailTitle);

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.newIntsance(MsgDetailActivity.this, itemBean.TopicTypeDetailId);
            }
        });

        mContainersLl.addView(view);
    }

    /**
     * Full-width 16:9 cover like addImgNewsView; only the play button opens the video detail.
     */
    private void addVideoView(PersonHomeItemBean itemBean) {
        View view = View.inflate(this, R.layout.item_ngobrol_detail_child_videos, null);

        ImageView itemImg = view.findViewById(R.id.item_video_news_icon);
        ImageView playBtn = view.findViewById(R.id.item_video_news_playbtn);
        TextView title = (NorvanoTextView) view.findViewById(R.id.item_video_news_title_txt);
        TextView publish = (NorvanoTextView) view.findViewById(R.id.item_video_news_publish_txt);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemImg.getLayoutParams();
        params.width = mScreenWidth - DensityUtils.dp2px(this, 20F);
        params.height = (int) (params.width * 9.0 / 16);

        ImageLoader.getInstance().loadImageWithResource(this, UiUtils.resizeNorvanoImageUrl(itemBean.Pic1, params.width, 0), itemImg, R.drawable.default_cuistom);

        title.setText(itemBean.NewsTitle);
        publish.setText(itemBean.Source);

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openVideoDetailSimple(MsgDetailActivity.this, itemBean.Id, 0, 0);
            }
        });

        mContainersLl.addView(view);
    }

    //更新数据
    private void notifyAdapterDataSetChanged() {
        // Only one adapter exists, decided by mType in initViews, so this test must match that
        // one.
        if (mType == 2048) {
            mNgobrolAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The counter appears only above 8 likers. UpCount 20 shows "+12", any count above 999 shows
     * "+999", and 8 or fewer hides it.
     */
    private void setTvUpUserMore() {
        if (mData.UpCount > 8) {
            mTvUpListMore.setVisibility(View.VISIBLE);
            if (mData.UpCount > 999) {
                mTvUpListMore.setText("+999");
            } else {
                mTvUpListMore.setText("+" + (mData.UpCount - 8));
            }

        } else {
            mTvUpListMore.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the more dialog, then offers two reasons whose position, 0 or 1, is sent. Types 1, 8,
     * 16, 64 and 512 report mData.CommentId with 2; types 4, 32 and 2048 report Id with 1; other
     * types send nothing.
     */
    private void reportMsg(final int type, final int Id) {
        googleAnalyticsEventReport();
        DialogManager.getInstance().dismissDialog();
        final int[] items = {R.string.difference_reasons_option_one, R.string.difference_reasons_option_two};

        new ChoiceDialog(this, R.string.alert_title,
                items, (parent, view, position, id) -> {
            if (type == 1 || type == 64 || type == 16 || type == 8 || type == 512) {
                mPresenter.reportMsg(getRxAsyncHttpRequestCallback("NorvanoReportComment", true), mData.CommentId, position, type, 2);
            } else if (type == 32 || type == 4 || type == 2048) {
                mPresenter.reportMsg(getRxAsyncHttpRequestCallback("NorvanoReportBody", true), Id, position, type, 1);
            }
        }).show();
    }

    /**
     * Closes the dialog and sends mData.Id for types 2048, 4 and 32 and mData.CommentId for all
     * others; success ends in onDeleteMsgSuccess.
     */
    private void deleteMsg(int type, int Id) {
        googleAnalyticsEventDelete();
        DialogManager.getInstance().dismissDialog();
        mPresenter.deleteMsg(getRxAsyncHttpRequestCallback("deleteMsg", true), type, (type != 2048 && type != 4 && type != 32) ? mData.CommentId : mData.Id);
    }

    /**
     * Copies the text, shows a success or failure toast based on the return value of
     * ClipboardUtil.copy, then closes the dialog.
     */
    private void copyContentToClipboard(String content) {
        googleAnalyticsEventCopy();
        if (ClipboardUtil.copy(this, content)) {
            showToast(R.string.msg_detail_copy_success);
        } else {
            showToast(R.string.msg_detail_copy_fail);
        }
        DialogManager.getInstance().dismissDialog();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh and a successful comment result both reload from the first page.
        getRefreshComment();
    }

    @Override
    public void onLoadMore() {
        // Builds a cursor from the last loaded comment, or 0 when mList is empty. Types 1, 8, 16,
        // 64 and 512 pass the last ReCommentId as the position with CommentId. Types 4 and 2048
        // pass the last TopicPostingReplyId as the final argument with a position of 0. Type 32
        // passes the last PublishTime as the position with Id. For example, a last ReCommentId of
        // 345 sends position 345 with PAGE_SIZE 20.
        int position = -1;
        if (mType == 1) {
            if (this.mList.size() == 0) {
                position = 0;
            } else {
                position = mList.get(mList.size() - 1).ReCommentId;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, position, MsgDetailActivity.PAGE_SIZE, 0, 0);
        } else if (mType == 8 || mType == 16) {
            if (this.mList.size() == 0) {
                position = 0;
            } else {
                position = mList.get(mList.size() - 1).ReCommentId;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, position, MsgDetailActivity.PAGE_SIZE, 0, 0);
        } else if (mType == 64) {
            if (this.mList.size() == 0) {
                position = 0;
            } else {
                position = mList.get(mList.size() - 1).ReCommentId;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, position, MsgDetailActivity.PAGE_SIZE, 0, 0);
        } else if (mType == 512) {
            if (this.mList.size() == 0) {
                position = 0;
            } else {
                position = mList.get(mList.size() - 1).ReCommentId;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, position, MsgDetailActivity.PAGE_SIZE, 0, 0);
        } else if (mType == 4) {
            if (this.mList.size() > 0) {
                position = mList.get(mList.size() - 1).getTopicPostingReplyId();
            } else {
                position = 0;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, 0, MsgDetailActivity.PAGE_SIZE, 0, position);
        } else if (mType == 32) {
            if (this.mList.size() == 0) {
                position = 0;
            } else {
                position = mList.get(mList.size() - 1).PublishTime;
            }

            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, position, MsgDetailActivity.PAGE_SIZE, 0, 0);
        } else if (mType == 2048) {
            if (this.mList.size() > 0) {
                position = mList.get(mList.size() - 1).getTopicPostingReplyId();
            } else {
                position = 0;
            }
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, 0, MsgDetailActivity.PAGE_SIZE, 0, position);
        }
    }

    private void showToast(int stringId) {
        ToastUtils.showToast(stringId);
    }

    /**
     * An empty or null message is replaced with "Failure".
     */
    private void showToast(String error) {
        if (TextUtils.isEmpty(error)) {
            error = "Failure";
        }
        ToastUtils.showToastText(error);
    }

    /**
     * First page: the position is 0 and the sixth argument is 1, where load-more passes 0. Types
     * 4, 32 and 2048 use mData.Id and the others use CommentId; any other type sends no request.
     */
    private void getRefreshComment() {
        if (mType == 1) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 8 || mType == 16) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 64) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 512) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.CommentId, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 4) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 32) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, 0, PAGE_SIZE, 1, 0);
        } else if (mType == 2048) {
            mPresenter.loadComments(getRxAsyncHttpRequestCallback("getMsgDetailComment", false), mType, mData.Id, 0, PAGE_SIZE, 1, 0);
        }
    }

    /**
     * Text that is only a face token, such as "[face=smile]", gives the name "smile"; if
     * FaceResolver returns a non-zero drawable, it is shown at the left and the text is emptied.
     * Any other text, or an unknown face, is shown as plain text with the drawables cleared.
     */
    private void setContent(String content, TextView textView) {
        boolean isAddEmoji = false;
        //表情处理
        if (content.startsWith("[face=") && content.endsWith("]")) {
            String faceName = content.substring("[face=".length(), content.length() - 1);
            int res = FaceResolver.resolveFaceId(faceName);
            if (res != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                textView.setText("");
                isAddEmoji = true;
            }
        }
        if (isAddEmoji == false) {
            isAddEmoji = false;
            textView.setText(content);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void setCancelLikeSuccess(UserBean bean) {
        // Marks the item as not liked, lowers the count and removes the first liker whose id
        // matches the session user. The break is required because removing during a for-each loop
        // would make the next iteration throw ConcurrentModificationException. The strip hides
        // once no likers remain.
        mData.IsUp = 0;
        int likeCount = --mData.UpCount;

        mLikeCommentShareView.setLikeState(false, likeCount);
        for (UpUserBean upUserBean : mLikeList) {
            if (upUserBean.getUserId() == UserSession.getInstance().getUserIdAsInt()) {
                mLikeList.remove(upUserBean);
                break;
            }
        }
        mLikeListsView.setData(mData, mLikeList);
        setTvUpUserMore();

        if (mLikeList.size() == 0) {
            mReLayoutUpList.setVisibility(View.GONE);
            mLineUplist.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikeList(ArrayList<UpUserBean> list) {
        // Shows the strip and replaces the likers in place, then refreshes the avatars and the
        // overflow counter.
        mReLayoutUpList.setVisibility(View.VISIBLE);
        mLineUplist.setVisibility(View.VISIBLE);

        mLikeList.clear();
        mLikeList.addAll(list);
        mLikeListsView.setData(mData, mLikeList);

        setTvUpUserMore();
    }

    @Override
    public void setLikeSuccess(UserBean result) {
        // Marks the item as liked, raises the count and puts the current user first. The name
        // "Capinger" is used when the session user id is empty, and the liker's first field is set
        // to 0.
        mData.IsUp = 1;
        int likeCount = ++mData.UpCount;

        mLikeCommentShareView.setLikeState(true, likeCount);
        UpUserBean upUserBean = new UpUserBean(0, result.getUserPic(), UserSession.getInstance().getUserIdAsInt(), UserSession.getInstance().isUserIdEmpty() ? "Capinger" : result.getUserName(), result.getUserSign());
        mLikeList.add(0, upUserBean);

        mLikeListsView.setData(mData, mLikeList);
        setTvUpUserMore();

        mReLayoutUpList.setVisibility(View.VISIBLE);
        mLineUplist.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMsgDetail(PersonHomeItemBean data) {
        // Replaces the bean, builds the title and content, then shows the list and requests the
        // first comment page through initDataView.
        mData = data;
        setTitleData();

        initDataView();
    }


    @Override
    public void setGetMsgDetailCommentNoData() {
        // No comments: stops both list animations, marks loading as finished and shows the list's
        // empty state.
        isGetCommentFinish = true;
        mListView.stopRefresh(true);
        mListView.stopLoadMore();
        mListView.setNoData();
    }

    @Override
    public void setGetMsgDetailCommentNoConnect() {
        // Same as the no-data case, but shows the list's no-connection state.
        isGetCommentFinish = true;
        mListView.stopRefresh(true);
        mListView.stopLoadMore();
        mListView.setNoConnect();
    }

    @Override
    public void setRefreshComments(ArrayList<TopicDetailResultCommenBean> list) {
        // Replaces the whole comment list and stops only the refresh animation.
        isGetCommentFinish = true;
        mListView.stopRefresh(true);
        mList.clear();
        mList.addAll(list);
        notifyAdapterDataSetChanged();
    }

    @Override
    public void setLoadMoreComments(ArrayList<TopicDetailResultCommenBean> list) {
        // Appends one page and stops only the load-more animation.
        isGetCommentFinish = true;
        mListView.stopLoadMore();
        mList.addAll(list);
        notifyAdapterDataSetChanged();
    }

    @Override
    public void onReportMsgSuccess() {
        showToast(R.string.report_submit_success_text);
    }

    @Override
    public void onReportMsgErr(String err) {
        // Without an available network, shows the network tip. Otherwise it shows the server
        // message if there is one, then the network tip if isNetworkConnected fails, and finally
        // the msg_detail_copy_fail string.
        if (!NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
            showToast(R.string.dialog_net_tips_text);
        } else {
            if (!TextUtils.isEmpty(err)) {
                showToast(err);
            } else if (!NetworkHelper.isNetworkConnected(this)) {
                showToast(R.string.dialog_net_tips_text);
            } else {
                showToast(R.string.msg_detail_copy_fail);
            }
        }
    }

    @Override
    public void onDeleteMsgSuccess() {
        // Tells the caller based on mForm. FORM_NGOBROL_DETAIL sends MsgDeleteEvent with the
        // position and Id, FORM_PERSON_MSG_CENTRE sends MsgPositionDeleteEvent, and any other form
        // sends CommentDeleteEvent with CommentId. Afterwards a push launch may open the main
        // screen, and the activity always finishes.
        ToastUtils.showToast(R.string.deleted_success_text);
        if (this.mForm == FORM_NGOBROL_DETAIL) {
            EventBus.getDefault().post(new MsgDeleteEvent(this.mPosition, this.mData.Id));
        } else if (mForm == FORM_PERSON_MSG_CENTRE) {
            EventBus.getDefault().post(new MsgPositionDeleteEvent(this.mPosition));
        } else {
            EventBus.getDefault().post(new CommentDeleteEvent(this.mData.CommentId));
        }

        if (isPush && ActivityStackUtil.checkActivity(this, MainActivity.class)) {
            MainLauncher.launch(this);
        }
        finish();
    }

    @Override
    public void onDeleteMsgErr(String err) {
        ToastUtils.showToast(R.string.deleted_fail_text);
    }

    @Override
    public void setMsgDetailDelete() {
        // When a bean is already shown, the deleted state is ignored. Otherwise the deleted view
        // replaces everything, and the message centre is told only when it supplied a position
        // other than -1.
        if (mData != null) {
            return;
        }
        mListView.setVisibility(View.GONE);
        mCommentView.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        deletedView.setVisibility(View.VISIBLE);
        if (mForm == FORM_PERSON_MSG_CENTRE && mPosition != -1) {
            EventBus.getDefault().post(new MsgPositionDeleteEvent(this.mPosition));
        }
    }

    @Override
    public void setMsgDetailError() {
        // Ignored once data is shown; otherwise it returns to the not-connected loading state,
        // whose retry repeats the detail request.
        if (mData != null) {
            return;
        }
        mLoading.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.INVISIBLE);
        mCommentView.setVisibility(View.INVISIBLE);
        mLoading.setNotConnectedShow();
    }

    @Override
    public void onBackPressed() {
        // For a push launch, when checkActivity returns true, the main screen opens and no event
        // is sent. Otherwise, loaded comments are copied into mData.ResultComment only when mList
        // is non-empty. The position-based update is sent when the form is FORM_NGOBROL_DETAIL and
        // a comment load has finished; any other case sends PersonHomeItemEvent.
        // super.onBackPressed always runs last.
        if (isPush && ActivityStackUtil.checkActivity(this, MainActivity.class)) {
            MainLauncher.launch(this);
        } else {
            if (mData != null && mData.ResultComment != null) {
                if (mList != null && mList.size() > 0) {
                    mData.ResultComment.clear();
                    mData.ResultComment.addAll(mList);
                }

                if (mForm == FORM_NGOBROL_DETAIL && isGetCommentFinish) {
                    EventBus.getDefault().post(new PersonHomeItemUpdateEvent(mPosition, mData));
                } else {
                    EventBus.getDefault().post(new PersonHomeItemEvent(mData));
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Types 16, 8, 32, 512 and 2048 show a new comment at the top, while types 1, 64 and 4 append
     * it to the end; the total comment count rises by one either way.
     */
    public void setComment(TopicDetailResultCommenBean commentBean) {
        if (mType == 16 || mType == 8 || mType == 32 || mType == 512 || mType == 2048) {
            mList.add(0, commentBean);
        } else {
            mList.add(commentBean);
        }

        notifyAdapterDataSetChanged();
        int commentCount = ++mData.CommentCount;
        mLikeCommentShareView.setReplyCount(commentCount);
    }

    @Override
    public void setLikeErr(String msg) {
        // Shows the server message, or "Failure" when it is empty.
        showToast(msg);
    }


    @Override
    public void onDestroy() {
        // Calls the list view's own onDestroy after the activity's, guarding for a list that was
        // never found.
        super.onDestroy();
        if (mListView != null) {
            mListView.onDestroy();
        }
    }

    /**
     * position indexes mList, not the ListView, whose rows include the two headers. The reply is
     * added to that comment's nested list, and both the total and that comment's TwoCommentCount
     * rise by one.
     */
    public void setNgobrolCommentL2(NgobrolReCommentBean commentBean, int position) {
        mList.get(position).ReCommentList.add(commentBean);
        notifyAdapterDataSetChanged();

        mData.CommentCount++;
        mList.get(position).TwoCommentCount++;

        mLikeCommentShareView.setReplyCount(mData.CommentCount);
    }

    @Override
    public void onDeleteCommentSuccess(int position) {
        // Deleting a top-level comment also removes its nested replies from the total: with 3
        // replies, CommentCount drops by 4.
        mData.CommentCount -= (mList.get(position).ReCommentList == null ? 0 : mList.get(position).ReCommentList.size()) + 1;
        mList.remove(mList.get(position));
        notifyAdapterDataSetChanged();

        mLikeCommentShareView.setReplyCount(mData.CommentCount);
    }

    @Override
    public void onDeleteCommentSuccess(int position, int commentPosition) {
        // Removes one nested reply and lowers both the total and that comment's TwoCommentCount by
        // one.
        mList.get(position).ReCommentList.remove(mList.get(position).ReCommentList.get(commentPosition));
        notifyAdapterDataSetChanged();

        mData.CommentCount--;
        mList.get(position).TwoCommentCount--;
        mLikeCommentShareView.setReplyCount(mData.CommentCount);
    }


    //google analytics
    private void googleAnalyticsEvent(String label) {
        // Every event uses an empty first argument, "CommentDetail" as the second and the given
        // label.
        AnalyticsTracker.getInstance().trackEvent("", "CommentDetail", label);
    }

    /**
     * Like the other event helpers below, it logs only for types 8, 16, 1 or 64, and 512; types 4,
     * 32 and 2048 log nothing.
     */
    private void googleAnalyticsEventCopy() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - Copy");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - Copy");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - Copy");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - Copy");
        }
    }

    /**
     * The News and Video labels here use a lowercase "delete", while the other two use "Delete";
     * reports built on these labels must match them exactly.
     */
    private void googleAnalyticsEventDelete() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - Delete");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - Delete");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - delete");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - delete");
        }
    }

    /**
     * Logged in reportMsg before the reason dialog appears, so it counts opened dialogs rather
     * than submitted reports.
     */
    private void googleAnalyticsEventReport() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - Report");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - Report");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - Report");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - Report");
        }
    }

    /**
     * Logged at the start of moreClick, before the owner check picks which dialog to show.
     */
    private void googleAnalyticsEventMore() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - More");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - More");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - More");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - More");
        }
    }

    /**
     * Logged in commentClick for the bottom bar and the action bar button, but not for replies to
     * a comment.
     */
    private void googleAnalyticsEventInputComment() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - Input RecordCommentBean");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - Input RecordCommentBean");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - Input RecordCommentBean");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - Input RecordCommentBean");
        }
    }

    /**
     * Logged only from enterPersonCenter, the avatar handler given to the user title view.
     */
    private void googleAnalyticsEventProfpic() {
        if (mType == 8) {
            googleAnalyticsEvent("Humor RecordCommentBean Detail - Profpic");
        }
        if (mType == 16) {
            googleAnalyticsEvent("FunPic RecordCommentBean Detail - Profpic");
        }
        if (mType == 1 || mType == 64) {
            googleAnalyticsEvent("News RecordCommentBean Detail - Profpic");
        }
        if (mType == 512) {
            googleAnalyticsEvent("Video RecordCommentBean Detail - Profpic");
        }
    }
}
