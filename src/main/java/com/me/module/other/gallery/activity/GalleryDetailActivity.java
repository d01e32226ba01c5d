/*
 * Shows one gallery item, a picture with its text, above a paged list of hot and latest comments,
 * with like, dislike, collect, share, report and comment actions. The item arrives either as a
 * serialized entity in the intent or is fetched by id behind a loading view; initVariables,
 * initViews and processLogic run in that order, and once the item is present initViewAndData
 * builds the list, header and bottom comment bar and starts the comment requests. The data field
 * is shared by every action and is changed in place only after the server reports success; the
 * change is then written to NewsCache and broadcast through EventBus and FavoriteManager. Comment
 * paging relies on pageNumber and the isRefreshing, isLoading and isGetHotestNews flags, which
 * stop the same request from being sent twice.
 */
package com.me.module.other.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.daldavex.norvano.R;
import com.me.common.activity.CpBaseActivity;
import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.FavoriteEntity;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.FavoriteUpdateEvent;
import com.me.common.eventbus.GalleryEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.module.other.comment.adapter.CommentWithHeaderAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.NewsCommentAdapterItem;
import com.me.module.other.imageshow.ImageShowActivity;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.MainActivity;

import mvp.ResultCallback2;

import java.io.Serializable;
import java.util.ArrayList;

import me.norvano.cpframe.ui.BaseApplication;

import app.network2.RequestConfig;

import app.ratedialog.ChoiceDialog;

import storage.NewsCache;
import app.news.NewsActionManager;
import analytics.AnalyticsTracker;
import db.DensityUtils;
import app.config.AppConfig;
import app.util.Vec2;
import data.store.FavoriteManager;
import score.ScoreToast;
import tools.MainLauncher;
import stack.ActivityStackUtil;
import org.greenrobot.eventbus.EventBus;
import app.userprofile.UserSession;
import app.activityresult.SocialShareManager;
import ui.dialog.BottomActionDialog;
import ui.dialog.ShareDialog2;

/**
 * Besides being the screen, the activity acts as the retry listener for the loading image and the
 * comment footer, and as the LoadingViewProvider the comment adapter asks for its footer;
 * answering that request also starts the next page load.
 */
public class GalleryDetailActivity extends CpBaseActivity
        implements PlaceholderView.ReloadListener,
        NewsListAdapter.LoadingViewProvider,
        View.OnClickListener,
        CustomLoadingView.ReloadListener {

    private ImageView img_pic;
    /**
     * Filled in processLogic and used as the rows of the popup menu in showFunction, so it is null
     * until processLogic has run.
     */
    private String[] reportReasons;
    /**
     * Created lazily by getAutoLoadingFooter and reused for every page, switching between its
     * loading, empty and error states.
     */
    private PlaceholderView autoLoadingFooter;
    private ListView listview_Main;
    private TextView tv_content;
    private TextView tv_down;
    private TextView tv_up;
    /**
     * The gallery item being shown; null until the intent or the detail request supplies it, and
     * the like, dislike, collect and comment handlers change its flags and counts in place.
     */
    private GalleryEntity data;

    /**
     * Created lazily by getNormalCommentsList and never replaced, because the adapter holds this
     * same list instance; changes must be made in place and followed by notifyDataSetChanged.
     */
    private ArrayList<NewsCommentBean> normalComments = null;
    private ArrayList<NewsCommentBean> hotestComments = null;
    private CommentWithHeaderAdapter adapter;
    /**
     * Set once the adapter is attached; comment callbacks that arrive before then only store their
     * results and skip the adapter refresh.
     */
    private boolean isInited = false;
    /**
     * Guards the first-page request so that repeated refreshes cannot overlap; cleared in its
     * callback whatever the outcome.
     */
    private boolean isRefreshing = false;
    /**
     * Guards the next-page request; cleared by its callback and also by onPause.
     */
    private boolean isLoading = false;
    /**
     * Guards the extra hot-comment request started from the "see more" button; cleared by its
     * callback on success or failure.
     */
    private boolean isGetHotestNews = false;
    private ImageView mTitleBackBtn;
    private ImageView mTitleMoreIv;
    private TextView clickToSeeMoreButton = null;
    private LoadingImage loadingImage;
    private RelativeLayout rootView = null;
    /**
     * Only read when the intent carries no serialized entity; -1 means no id was given, and
     * processLogic then starts no request.
     */
    private int NewsID = -1;
    private boolean isFromNotionfication = false;
    /**
     * Result of the fetch by id. On success the loading image is removed and the screen is built;
     * on failure the loading image stays and shows either the no-content or the not-connected
     * state, and its reload goes back through onReload to getGalleryDetail.
     */
    private ResultCallback2<GalleryEntity> getGalleryDetailCallBack = new ResultCallback2<GalleryEntity>() {
        @Override
        public void onResult(HttpState state, GalleryEntity gallery) {
            if (state == HttpState.Success) {
                data = gallery;
                loadingImage.setVisibility(View.GONE);
                rootView.removeView(loadingImage);
                initViewAndData();
            } else {
                if (NetworkHelper.isNetworkConnected(GalleryDetailActivity.this)) {
                    loadingImage.setNoContentShow();
                } else {
                    loadingImage.setNotConnectedShow();
                }
            }
        }
    };
    private ImageView img_share;
    private TextView tv_CommentCOunt;
    private PopupWindow popupWindow;
    private ListView founctionListView;
    private View commentBar;

    /**
     * Step counter for the font buttons in onClick, kept within 1 to 5 and starting at 3, so the
     * text can be enlarged twice or shrunk twice from the start; changeSize applies its own pixel
     * limits on top of this.
     */
    private int textSizeFlag = 3;

    /**
     * Reads the current size from tv_content's tag, which setDate sets to the Integer 17, and
     * moves it by 3. Enlarging is refused only once the size is above 30 (17 → 20 → … → 29 → 32,
     * then stops), and shrinking only once it is below 12 (17 → 14 → 11, then stops).
     */
    private void changeSize(int type) {//0缩小 1放大
        int size;
        size = (int) tv_content.getTag();
        if (type == 1) {
            if (size > 30) {
                return;
            } else {
                size += 3;
                tv_content.setTextSize(size);
                tv_content.setTag(size);
            }
        } else {
            if (size < 12) {
                return;
            } else {
                size -= 3;
                tv_content.setTextSize(size);
                tv_content.setTag(size);
            }
        }

    }

    /**
     * Sends 2 when the item is already disliked, meaning undo, and 1 otherwise. Only after success
     * does it flip isDown, move the count by one, redraw the button, store the new state in
     * NewsCache and broadcast it, so a failed call leaves the screen as it was.
     */
    private void downNews() {
        NewsActionManager.getInstance().addDownRecord(getRxAsyncHttpRequestCallback("downNews", true),
                data.getImageNewsId(),
                16,
                data.getIsDown() ? 2 : 1,
                new ResultCallback2<String>() {
                    @Override
                    public void onResult(HttpState state, String result) {
                        if (state == HttpState.Success) {

                            data.setIsDown(!data.getIsDown());

                            if (data.getIsDown()) {
                                data.setDownCount(data.getDownCount() + 1);
                            } else {
                                data.setDownCount(data.getDownCount() - 1);
                            }

                            setDownView();

                            NewsCache.getInstance().updateGalleryDown(data.getImageNewsId(), data.getIsDown(), data.getDownCount());
                            sendBoradCast();
                        } else {
                            UiUtils.showErrorMessage(result);
                        }
                    }
                });


    }

    /**
     * Sends 0 to remove the item from the collection and 1 to add it. On success the flag is
     * flipped, both cache entries are updated and sendBoradCast saves or deletes the local
     * favorite record to match; the toast is shown only when the item was added.
     */
    private void favoritaNews() {
        if (data != null) {
            NewsActionManager.getInstance().addCollectionRecord(getRxAsyncHttpRequestCallback("JokePicCollectionFavorite", true),
                    data.getImageNewsId(),
                    16,
                    data.getIsCollected() ? 0 : 1,
                    new ResultCallback2<String>() {
                        @Override
                        public void onResult(HttpState state, String result) {
                            if (state == HttpState.Success) {

                                data.setIsCollected(!data.getIsCollected());

                                updateCollectionFavorite();

                                NewsCache.getInstance().updateGalleryCollected(data.getImageNewsId(), data.getIsCollected());
                                NewsCache.getInstance().updateFavorite(data.getIsCollected(), data);
                                sendBoradCast();
                                if (data.getIsCollected()) {
                                    ToastUtils.postToast(R.string.favorite_added);
                                }
                            } else {
                                UiUtils.showErrorMessage(result);
                            }
                        }
                    });
        }

    }

    /**
     * 发送统计事件
     */
    private void trackEvent(String event) {
        // Every detail-screen event is logged under the "FunpicDetail" category.
        AnalyticsTracker.getInstance().logEvent("", "FunpicDetail", event);
    }

    private void updateCollectionFavorite() {
    }

    /**
     * Handles the later pages started by loadMoreNormalComment. A success appends them to the end
     * and advances pageNumber, so the next call asks for the following page; NoDate turns the
     * footer into its empty state and any other failure into its error state, leaving pageNumber
     * unchanged.
     */
    private void getEearlyNormalCommentCallBack(HttpState state, ArrayList<NewsCommentBean> comments) {
        isLoading = false;
        if (state == HttpState.Success) {
            pageNumber++;
            getNormalCommentsList().addAll(comments);
            if (isInited) {
                adapter.notifyDataSetChanged();
                setCommentCount();
            }
        } else if (state == HttpState.NoDate) {
            getAutoLoadingFooter().showEmptyState();
        } else {
            getAutoLoadingFooter().showError();
        }
    }

    /**
     * Rebuilds the image URL for the screen width. It keeps everything up to and including the
     * first underscore, puts the screen width in pixels followed by the fixed suffix string in the
     * middle, and keeps the extension from the last dot. For ".../p_abc.jpg" on a 1080 px screen
     * the result is ".../p_1080", then the suffix, then ".jpg". With no underscore the prefix is
     * empty; the URL must contain a dot, or substring(-1) throws.
     */
    public static String getFitScreenWidth(String url) {
        String width = DensityUtils.getScreenWidth(BaseApplication.getContext()) + "A0A1A90";
        int positionA = url.indexOf("_");
        String prefix = url.substring(0, positionA + 1);
        url = url.substring(url.lastIndexOf("."));
        return prefix + width + url;
    }

    private void getGalleryDetail() {

        // Fetches by NewsID without a loading dialog; the result goes to getGalleryDetailCallBack.
        // Also used as the retry from onReload.
        NewsActionManager.getInstance().getGalleryDetail(getRxAsyncHttpRequestCallback("getGalleryDetail", false),
                NewsID,
                getGalleryDetailCallBack);

    }

    /**
     * Works out the next page from what is already held: 0 when no hot comments are loaded,
     * otherwise size / page size + 1. If the page size were 5 and 10 hot comments were held, the
     * request would be for page 3. The duplicate guard is set by the caller in onClick, not here.
     */
    private void getLeastestHotComment() {
        int pageNumber = 0;
        if (hotestComments != null && hotestComments.size() != 0) {
            pageNumber = getHotestCommentsList().size() / AppConfig.hotCommentPageSize + 1;
        }
        NewsActionManager.getInstance().getHotCommentList(
                getRxAsyncHttpRequestCallback("getJokePicDtailHotestCommentList", false),
                data.getImageNewsId(), AppConfig.hotCommentPageSize, pageNumber, 16,
                new ResultCallback2<ArrayList<NewsCommentBean>>() {
                    @Override
                    public void onResult(HttpState state, ArrayList<NewsCommentBean> comments) {
                        getLeastestHotCommentCallBack(state, comments);
                    }
                });
    }

    /**
     * Appends at the end so that earlier hot comments keep their place. isGetHotestNews is reset
     * before the state is checked, so a failed request still allows the button to be pressed
     * again.
     */
    private void getLeastestHotCommentCallBack(HttpState state, ArrayList<NewsCommentBean> comments) {
        isGetHotestNews = false;
        if (state == HttpState.Success) {
            getHotestCommentsList().addAll(getHotestCommentsList().size(), comments);
            if (isInited) {
                adapter.notifyDataSetChanged();
                setCommentCount();
            }
        }
    }

    /**
     * Always requests page 1 and resets pageNumber to 1 first. The callback then moves it to 2, so
     * the first load-more asks for page 2.
     */
    private void getLeastestNormalComment() {
        if (isRefreshing) {
            return;//防止多次刷新
        }
        pageNumber = 1;
        isRefreshing = true;
        NewsActionManager.getInstance().getLatestCommentList(getRxAsyncHttpRequestCallback("getJokePicLatestCommentList", false),
                data.getImageNewsId(), AppConfig.commentPageSize, 1, 16,
                new ResultCallback2<ArrayList<NewsCommentBean>>() {
                    @Override
                    public void onResult(HttpState state, ArrayList<NewsCommentBean> comments) {
                        getLeastestNormalCommentCallBack(state, comments);
                    }
                });
    }

    /**
     * Inserts the first page at the front of the list rather than the end, so that it comes before
     * any later pages that may already have been appended.
     */
    private void getLeastestNormalCommentCallBack(HttpState state, ArrayList<NewsCommentBean> comments) {
        isRefreshing = false;
        if (state == HttpState.Success) {
            pageNumber++;
            getNormalCommentsList().addAll(0, comments);
            if (isInited) {
                adapter.notifyDataSetChanged();
                setCommentCount();
            }
        } else if (state == HttpState.NoDate) {
            getAutoLoadingFooter().showEmptyState();
        } else {
            getAutoLoadingFooter().showError();
        }
    }

    /**
     * Builds the request settings shared by every server call on this screen: the tag names the
     * request, the activity is passed as lifecycle provider, and the activity is given as
     * loading-dialog host only when showLoading is true. setShowLoading is passed true in every
     * case, and mRegisterRequestCallback is attached as the common callback.
     */
    private RequestConfig getRxAsyncHttpRequestCallback(String configTag, boolean showLoading) {
        RequestConfig rxHttpCallback = new RequestConfig();
        rxHttpCallback.setTag(configTag);
        rxHttpCallback.setLifecycleProvider(this);
        rxHttpCallback.setLoadingDialog(showLoading ? this : null);
        rxHttpCallback.setCallback(mRegisterRequestCallback);
        rxHttpCallback.setShowLoading(true);
        return rxHttpCallback;
    }

    /**
     * Inflates the bottom comment bar and sends its write, comment-count and share taps to
     * onClick. The count starts hidden when the item has no comments, and setCommentCount then
     * recalculates it from the loaded lists. It must run before initViewAndData adds commentBar to
     * rootView.
     */
    private void initToolBar() {
        // bottom comment bar
        commentBar = View.inflate(this, R.layout.layout_comment_bar, null);
        TextView textView_RecordCommentBean = commentBar.findViewById(R.id.action_write_comment);
        ImageView img_CommentBtn = commentBar.findViewById(R.id.humor_action_comment_count);
        tv_CommentCOunt = commentBar.findViewById(R.id.humor_action_comment_tv_count);
        if (data != null && data.getCommentCount() != 0) {
            tv_CommentCOunt.setText(data.getCommentCount() + "");
        } else {
            tv_CommentCOunt.setText("");
            tv_CommentCOunt.setVisibility(View.INVISIBLE);
        }
        setCommentCount();
        img_share = commentBar.findViewById(R.id.humor_action_share);
        textView_RecordCommentBean.setOnClickListener(this);
        img_CommentBtn.setOnClickListener(this);
        img_share.setOnClickListener(this);

        updateCollectionFavorite();
    }

    /**
     * Builds the list screen once. If the list already exists, for example when the detail arrives
     * a second time, it only makes the comment bar visible again. The header is added before
     * setAdapter, which older Android versions require. Both comment requests are started before
     * the adapter exists, and isInited is what keeps their callbacks away from it until then.
     */
    private void initViewAndData() {
        if (listview_Main != null) {
            commentBar.setVisibility(View.VISIBLE);
            return;
        }
        listview_Main = getListView();
        getLeastestHotComment();
        getLeastestNormalComment();

        View headerView = View.inflate(this, R.layout.activity_gallery_layout_listview_header_info_layout, null);

        listview_Main.addHeaderView(headerView);

        adapter = new CommentWithHeaderAdapter(this, getNormalCommentsList(), this, this, 16);
        listview_Main.setAdapter(adapter);
        isInited = true;
        tv_content = headerView.findViewById(R.id.activity_gallery_detail_content);
        // setDate, called further down, replaces this with the Integer 17 that changeSize reads,
        // before any font control can be used.
        tv_content.setTag(Boolean.valueOf(false));
        tv_down = headerView.findViewById(R.id.activity_gallery_detail_tv_down);
        tv_up = headerView.findViewById(R.id.activity_gallery_detail_tv_up);
        img_pic = headerView.findViewById(R.id.activity_gallery_detail_imageView2);
        // The placeholder is sized before the real image arrives. Height is available width /
        // vec2.x * vec2.y, so x = 1040, y = 600 with 1040 px available gives 600. If the size
        // cannot be parsed, the layout size is left alone.
        Vec2 vec2 = UiUtils.parseImageSize(data.getPic());
        if (vec2 != null) {
            float defaultWidth = UiUtils.getDisplayWidth() - DensityUtils.dip2px(GalleryDetailActivity.this, 20);
            int defaultHeight = (int) (defaultWidth / vec2.x * vec2.y);
            ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
            layoutParams.width = (int) defaultWidth;
            layoutParams.height = defaultHeight;
            img_pic.setLayoutParams(layoutParams);
            // CENTER_INSIDE keeps the small loading placeholder unstretched inside the reserved
            // box; setGif and setImage switch to CENTER_CROP once the real image is in.
            img_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img_pic.setImageResource(R.mipmap.norvano_default_loading_image);
        }

        RelativeLayout.LayoutParams down_layoutParams = (RelativeLayout.LayoutParams) tv_down.getLayoutParams();
        // Each of the two buttons takes half of the screen width minus 40dp, so together they fill
        // the row. On a 1080 px screen at density 3, (1080 − 120) / 2 = 480 px each, and the left
        // padding below, 240 − 42 = 198 px, puts the icon near the middle of each half.
        int tv_width = (DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 40)) / 2;
        down_layoutParams.width = tv_width;
        down_layoutParams.bottomMargin = DensityUtils.dip2px(this, 10);
        img_pic.setOnClickListener(this);
        tv_down.setLayoutParams(down_layoutParams);
        tv_down.setPadding(tv_width / 2 - DensityUtils.dip2px(GalleryDetailActivity.this, 14), 10, 0, 10);
        tv_down.setCompoundDrawablePadding(DensityUtils.dip2px(this, 3));
        tv_up.setCompoundDrawablePadding(DensityUtils.dip2px(this, 3));
        RelativeLayout.LayoutParams up_layoutParams = (RelativeLayout.LayoutParams) tv_up.getLayoutParams();
        up_layoutParams.width = tv_width;
        up_layoutParams.bottomMargin = DensityUtils.dip2px(this, 10);
        tv_up.setLayoutParams(up_layoutParams);
        tv_up.setPadding(tv_width / 2 - DensityUtils.dip2px(GalleryDetailActivity.this, 14), 10, 0, 10);
        tv_up.setOnClickListener(this);
        tv_down.setOnClickListener(this);
        // Needs tv_content, tv_up, tv_down and img_pic, which are looked up above, so it must come
        // after those lookups.
        setDate();
        initToolBar();
        // The list sits below the title bar (same height) and above view tool_bar_humor_container. The comment
        // bar reuses that height.
        int titleHeight = (int) this.getResources().getDimension(R.dimen.toolbar_height_normal);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = titleHeight;
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tool_bar_humor_container);
        rootView.addView(listview_Main, layoutParams);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int bottomHeight  = (int) this.getResources().getDimension(R.dimen.toolbar_height_normal);
        toolbarParams.height = bottomHeight;
        commentBar.setLayoutParams(toolbarParams);
        // -1 is the value RelativeLayout uses for TRUE, so this sets ALIGN_PARENT_BOTTOM on. The
        // params object is already attached to commentBar, so the added rule takes effect when the
        // bar is added below.
        int ALIGN_PARENT_BOTTOM = -1;
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, ALIGN_PARENT_BOTTOM);
        rootView.addView(commentBar);
    }

    /**
     * The page the next load-more will request. getLeastestNormalComment resets it to 1, and each
     * successful page moves it up by one.
     */
    private int pageNumber = 0;

    /**
     * Reached through load(), which getLoadingView calls every time the adapter asks for its
     * footer; isLoading drops those calls while a page is still pending.
     */
    private void loadMoreNormalComment() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        NewsActionManager.getInstance().getLatestCommentList(getRxAsyncHttpRequestCallback("getJokePicLatestCommentList", false),
                data.getImageNewsId(), AppConfig.commentPageSize, pageNumber, 16,
                new ResultCallback2<ArrayList<NewsCommentBean>>() {
                    @Override
                    public void onResult(HttpState state, ArrayList<NewsCommentBean> comments) {
                        getEearlyNormalCommentCallBack(state, comments);
                    }
                });
    }

    /**
     * Builds an intent that carries only the item id under "Id"; the screen then shows a loading
     * view and fetches the item.
     */
    public static Intent newInstance(Context context, int id) {
        Intent intent = new Intent(context, GalleryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Id", id);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds an intent that carries the whole entity under "MainEventData"; the screen is then
     * built at once without a detail request.
     */
    public static Intent newInstance(Context context, GalleryEntity data) {
        Intent intent = new Intent(context, GalleryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MainEventData", data);
        intent.putExtras(bundle);
        return intent;

    }

    /**
     * Offers two choices and passes the chosen row position, 0 or 1, straight to reportGallery as
     * the report type.
     */
    private void reportClick() {
        if (data == null) {
            return;
        }
        new ChoiceDialog(this, getString(R.string.report_dialog_title), new String[]{getString(R.string.option_report),
                getString(R.string.option_block_source)}, (parent, view, position, id) -> reportGallery(position)).showDialog();
    }

    private void reportGallery(int reportType) {
        // A loading dialog is shown; success posts a confirmation toast, and failure shows the
        // returned message.
        NewsActionManager.getInstance().reportNewsWithContext(getRxAsyncHttpRequestCallback("reportNews", true),
                data.getImageNewsId(), reportType, 16, 1, new ResultCallback2<String>() {
                    @Override
                    public void onResult(HttpState state, String result) {
                        if (state == HttpState.Success) {
                            ToastUtils.postToast(R.string.action_done);
                        } else {
                            UiUtils.showErrorMessage(result);
                        }
                    }
                });

    }

    /**
     * Fills the header from data. The text size tag starts at 17, and the picture shows the
     * placeholder until the loader delivers the image. An image type of 2 takes the animated GIF
     * path; any other value takes the static drawable path. Both use the screen-width URL.
     */
    private void setDate() {
        tv_content.setText(data.getContent());
        tv_content.setTag(17);
        setUpdateView();
        setDownView();
        img_pic.setImageResource(R.mipmap.norvano_default_loading_image);
        img_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (data.getImageType() == 2) {
            setGif(getFitScreenWidth(data.getPic()));
        } else {
            setImage(getFitScreenWidth(data.getPic()));
        }
    }

    private void setDownView() {
        // A negative count is shown as 0.
        tv_down.setText((data.getDownCount() > 0 ? data.getDownCount() : 0) + "");
        tv_down.setCompoundDrawablesWithIntrinsicBounds(data.getIsDown() ? R.mipmap.topic_detail_bad_pressed : R.mipmap.topic_detail_bad_normal,
                0, 0, 0);
    }

    /**
     * Loads the animated image and, once it is ready, sets the view's height to keep the GIF's
     * aspect ratio at the available width: a 400×300 GIF with 1020 px available gives a ratio of
     * 2.55 and a height of 765. Both listener methods return true, telling Glide the result is
     * handled here, so on failure the placeholder stays.
     */
    private void setGif(String uri) {
        ImageLoader.getInstance().loadGif(this, uri, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return true;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_pic.getLayoutParams();
                float radio = (float) (UiUtils.getDisplayWidth() - DensityUtils.dip2px(GalleryDetailActivity.this, 20)) / w;
                int height = (int) (h * radio);
                params.height = height;
                img_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img_pic.setLayoutParams(params);
                img_pic.setImageDrawable(resource);
                // A GifDrawable set on the view this way does not animate until start is called.
                resource.start();
                return true;
            }
        });
    }

    /**
     * Asks for a copy resized to the available width, with 0 passed as the height. When the result
     * is a BitmapDrawable, the view's height is set from the bitmap's aspect ratio in the same way
     * as setGif. Any other drawable makes the cast throw; that is caught, and the drawable is
     * shown without resizing.
     */
    private void setImage(String uri) {
        int width = UiUtils.getDisplayWidth() - DensityUtils.dip2px(GalleryDetailActivity.this, 20);
        String thumbnailUrl = UiUtils.resizeImageUrl(uri, width, 0);
        ImageLoader.getInstance().loadDrawable(this, thumbnailUrl, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = null;
                try {
                    BitmapDrawable drawable = (BitmapDrawable) resource;
                    bitmap = drawable.getBitmap();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    img_pic.setImageDrawable(resource);
                    return true;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_pic.getLayoutParams();
                float radio = (float) (UiUtils.getDisplayWidth() - DensityUtils.dip2px(GalleryDetailActivity.this, 20)) / w;
                int height = (int) (h * radio);
                params.height = height;
                img_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img_pic.setLayoutParams(params);
                img_pic.setImageDrawable(resource);
                return true;
            }
        });
    }

    /**
     * Only used on the fetch-by-id path. The loading image is centred in rootView, retries through
     * onReload, and is removed by getGalleryDetailCallBack on success.
     */
    private void setLoadingView() {
        loadingImage = new LoadingImage(this);
        loadingImage.setOnReloadListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView.addView(loadingImage, layoutParams);
    }

    private void setUpdateView() {
        // Like setDownView, a negative count is shown as 0, and the pressed icon marks an existing
        // like.
        tv_up.setText((data.getUpCount() > 0 ? data.getUpCount() : 0) + "");
        tv_up.setCompoundDrawablesWithIntrinsicBounds(data.getIsUp() ? R.mipmap.topic_detail_good_pressed : R.mipmap.topic_detail_good_normal, 0, 0, 0);
    }

    /**
     * The share text is the item text followed by its share URL, and the original picture URL is
     * used as the thumbnail. The dialog's progress callback only logs an analytics event.
     */
    private void shareClick() {
        String thumbnailUrl = data.getPic();
        ShareBean shareBean = new ShareBean(
                data.getContent(),
                data.getContent() + " . . . " + data.ShareUrl,
                "",
                thumbnailUrl,
                data.ShareUrl,
                ""
        );
        shareBean.articleType = 16;
        shareBean.articleId = data.getImageNewsId();
        ShareDialog2 dialog = new ShareDialog2(this, shareBean, new ShareDialog2.ProgressCallback() {
            @Override
            public void onProgress(int type) {
                trackEvent("FunPic Detail - Share Success");
            }
        });
        dialog.show();
    }

    /**
     * Opens a popup menu, half the display width wide, at the top-right of the window, offset 10dp
     * and 70dp, with reportReasons as its rows. Taps are handled by position: 0 enlarges the text,
     * 1 shrinks it and 2 opens the report choice; the popup is then dismissed and the field
     * cleared.
     */
    private void showFunction(View view) {
        View founction = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        founctionListView = founction.findViewById(R.id.lv_dialog);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.text, R.id.tv_text, reportReasons);
        founctionListView.setAdapter(arrayAdapter);
        popupWindow = new PopupWindow(founction, UiUtils.getDisplayWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A focusable PopupWindow needs a background drawable set before it will dismiss on an
        // outside touch on older platforms.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int popWidth = popupWindow.getWidth() / 2;
        int xoffsite = DensityUtils.dip2px(this, 10);
        int yoffsite = DensityUtils.dip2px(this, 70);
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, xoffsite, yoffsite);
        founctionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    changeSize(1);// 放大
                } else if (position == 1) {
                    changeSize(0);// 缩小
                } else if (position == 2) {
                    if (data == null) {
                        return;
                    }
                    UiUtils.showSingleChoiceDialog(GalleryDetailActivity.this, data.getImageNewsId(), getString(R.string.report_dialog_title), new String[]{getString(R.string.gallery_report_reason_fake), getString(R.string.option_report),
                            getString(R.string.gallery_report_reason_other)}, 16);
                }
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    private void upNews() {
        // Works like downNews: 2 undoes an existing like and 1 adds one, and the local flag and
        // count change only after success. A new like also shows the score, level and honor from
        // the returned user, and a failure shows that user's message or a default error.
        NewsActionManager.getInstance().addUpRecordWithContext(getRxAsyncHttpRequestCallback("jokeGalleryUp", true),
                data.getImageNewsId(),
                16,
                data.getIsUp() ? 2 : 1,
                new ResultCallback2<UserBean>() {
                    @Override
                    public void onResult(HttpState state, UserBean user) {
                        if (state == HttpState.Success) {

                            data.setIsUp(!data.getIsUp());

                            if (data.getIsUp()) {
                                data.setUpCount(data.getUpCount() + 1);
                            } else {
                                data.setUpCount(data.getUpCount() - 1);
                            }

                            setUpdateView();

                            NewsCache.getInstance().updateGalleryUp(data.getImageNewsId(), data.getIsUp(), data.getUpCount());
                            sendBoradCast();
                            if (data.getIsUp()) {
                                ScoreToast.showScore(GalleryDetailActivity.this,
                                        user.getUserScore(),
                                        user.getUserLevel(),
                                        user.getUserHonor());
                            }
                        } else {
                            if (!TextUtils.isEmpty(user.Message)) {
                                ToastUtils.postToastText(user.Message);
                            } else {
                                UiUtils.showDefaultError();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the root layout in code: a RelativeLayout whose only child at first is the title bar,
     * at toolbar height. The loading image, the list and the comment bar are added to rootView
     * later, so it must exist before processLogic runs. The more and collect icons go to onClick,
     * and back goes to onBackPressed.
     */
    public void SetContentView() {
        rootView = new RelativeLayout(this);
        View view = View.inflate(this, R.layout.layout_detail_titlebar, null);
        RelativeLayout.LayoutParams paramsForTitleView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) this.getResources().getDimension(R.dimen.toolbar_height_normal));
        rootView.addView(view, paramsForTitleView);
        this.setContentView(rootView);
        mTitleBackBtn = view.findViewById(R.id.titleBar_back_imgBtn);
        mTitleMoreIv = view.findViewById(R.id.titleBar_more_iv);
        mTitleMoreIv.setOnClickListener(this);
        view.findViewById(R.id.titleBar_collect_iv).setOnClickListener(this);
        mTitleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Called after a comment has been deleted on the server. It lowers the stored count by one and
     * hides the label with GONE once the count reaches 0.
     */
    public void commentCountDelete() {

        data.setCommentCount(data.getCommentCount() - 1);
        if (data != null && data.getCommentCount() != 0) {
            tv_CommentCOunt.setText(data.getCommentCount() + "");
            tv_CommentCOunt.setVisibility(View.VISIBLE);
        } else {
            tv_CommentCOunt.setText("");
            tv_CommentCOunt.setVisibility(View.GONE);
        }
    }

    /**
     * Searches the latest comments first and then the hot ones. The first comment with a matching
     * id gets exactly one delete request and the method returns, and if none matches no request is
     * sent. The comment is removed only in the success callback, which runs after the loop has
     * finished, so the list is never changed during iteration.
     */
    public void deleteComment(int commentId) {
        if (normalComments != null && normalComments.size() > 0) {

            for (final NewsCommentBean comment : normalComments) {
                if (comment.CommentId == commentId) {
                    NewsActionManager.getInstance().deleteComment(getRxAsyncHttpRequestCallback("jokeGalleryDeleteComment", true), commentId, new ResultCallback2<String>() {
                        @Override
                        public void onResult(HttpState state, String result) {
                            if (state == HttpState.Success) {
                                normalComments.remove(comment);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                ToastUtils.postToast(R.string.comment_delete_failed);
                            }
                        }
                    });
                    return;
                }
            }

        }

        if (hotestComments != null && hotestComments.size() > 0) {

            for (final NewsCommentBean bean : hotestComments) {
                if (bean.CommentId == commentId) {
                    NewsActionManager.getInstance().deleteComment(getRxAsyncHttpRequestCallback("jokeGalleryDeleteComment", true), commentId, new ResultCallback2<String>() {
                        @Override
                        public void onResult(HttpState state, String result) {
                            if (state == HttpState.Success) {
                                hotestComments.remove(bean);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                ToastUtils.postToast(R.string.comment_delete_failed);
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Creates the footer on first use, with this activity as its reload listener.
     */
    public PlaceholderView getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new PlaceholderView(this, this);
        }
        return autoLoadingFooter;
    }

    /**
     * Created lazily, so callers get a non-null list even before any hot comments have loaded.
     */
    public ArrayList<NewsCommentBean> getHotestCommentsList() {
        if (hotestComments == null) {
            hotestComments = new ArrayList<NewsCommentBean>();
        }
        return hotestComments;
    }

    /**
     * Returns a new ListView on every call, so initViewAndData calls it only once. An over-scroll
     * mode of 2 is OVER_SCROLL_NEVER.
     */
    public ListView getListView() {
        ListView list = new ListView(this);

        list.setDivider(null);
        list.setFadingEdgeLength(0);
        list.setBackgroundColor(Color.parseColor("#fefefe"));
        list.setSelector(android.R.color.transparent);
        int overScrollMode = 2;
        list.setOverScrollMode(overScrollMode);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL; dragging the list removes focus
                // from any focused view, such as an input field.
                int SCROLL_STATE_TOUCH_SCROLL = 1;
                if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        return list;
    }

    /**
     * Each call both returns the footer and starts a next-page load; isLoading in
     * loadMoreNormalComment stops repeated calls from sending duplicate requests.
     */
    @Override
    public View getLoadingView() {
        View view = getAutoLoadingFooter().show();
        load();
        return view;
    }

    public ArrayList<NewsCommentBean> getNormalCommentsList() {
        if (normalComments == null) {
            normalComments = new ArrayList<NewsCommentBean>();
        }
        return normalComments;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        Intent intent = getIntent();
        data = (GalleryEntity) intent.getExtras().getSerializable("MainEventData");
        if (intent.hasExtra("isFromAndroidNotificationCenter")) {
            isFromNotionfication = intent.getBooleanExtra("isFromAndroidNotificationCenter", false);
        }
        if (data == null) {
            NewsID = intent.getExtras().getInt("Id", -1);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Builds the title bar and root layout; the content itself is added later by processLogic.
        SetContentView();
        AnalyticsTracker.getInstance().logScreen("Funpic Detail");
    }

    @Override
    public void load() {
        loadMoreNormalComment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, i);
        if (WriteCommentActivity.isFromCommentActivity(requestCode, i)) {
            boolean isSuccess;
            String text = i.getStringExtra("content");
            String imgURL = i.getStringExtra("pic");
            Serializable serializable = i.getSerializableExtra("result");
            Bundle bundle = i.getBundleExtra("bundle");
            int firstIndex = 0;
            if (bundle != null) {
                firstIndex = bundle.getInt("firstIndex", 0);
            }
            int replyCommentPosition = -1;
            if (bundle != null) {
                replyCommentPosition = bundle.getInt("flag", -1);
            }
            isSuccess = WriteCommentActivity.onSuccessResult(requestCode, resultCode);
            if (isSuccess && replyCommentPosition == -1) {
                NewsCommentBean bean = (NewsCommentBean) serializable;
                listview_Main.setSelection(1);
                trackEvent("FunPic - RecordCommentBean Success");
                ScoreToast.showScore(this,
                        bean.UserScore,
                        bean.UserLevel,
                        bean.UserHonor);
                ToastUtils.postToast(R.string.comment_sent);
                data.setCommentCount(data.getCommentCount() + 1);
                this.normalComments.add(0, bean);
                adapter.notifyDataSetChanged();
                setCommentCount();
                sendBoradCast();
                NewsCache.getInstance().updateGalleryCommentCount(data.getImageNewsId(), data.getCommentCount());
            }
            if (isSuccess && replyCommentPosition > 0) {
                View updateView = DensityUtils.getChildViewAt(firstIndex, listview_Main);
                if (updateView instanceof NewsCommentAdapterItem) {
                    NewsCommentAdapterItem commentItem = (NewsCommentAdapterItem) updateView;
                    NewsReCommentBean newsReCommentBean = (NewsReCommentBean) serializable;
                    commentItem.addLocalReply(newsReCommentBean, text, imgURL);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromNotionfication) {
            if (ActivityStackUtil.checkActivity(this, MainActivity.class)) {
                MainLauncher.launch(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that UiUtils.isFastClick reports as too quick are dropped, so one tap cannot start
        // two requests.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_write_comment: // comment input
                trackEvent("FunPic Detail - Input comment");
                WriteCommentActivity.newInstance(this, data.getImageNewsId().intValue(), 16);
                break;

            case R.id.activity_gallery_detail_imageView2: // header picture
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add(data.getPic());
                ImageShowActivity.showImage(this, v, arrayList);
                break;

            case R.id.activity_gallery_detail_tv_down: // dislike
                // Like and dislike exclude each other: dislike is refused while the item is liked,
                // and like is refused while it is disliked.
                trackEvent("FunPic Detail - Dislike");
                if (data.getIsUp()) {
                    ToastUtils.postToast(R.string.comment_already_liked);
                    return;
                }
                downNews();
                break;

            case R.id.activity_gallery_detail_tv_up: // like
                trackEvent("FunPic Detail - Like");
                if (data.getIsDown()) {
                    ToastUtils.postToast(R.string.comment_already_disliked);
                    return;
                }
                upNews();
                break;

            case R.id.titleBar_collect_iv: // collect
                trackEvent("FunPic Detail - Collect");
                favoritaNews();
                break;


            case R.id.friends_activity_layout_tv_text_add: // enlarge font
                trackEvent("FunPic Detail - Enlarge Font");
                // Allows an enlarge only while textSizeFlag is below 5, and a shrink only while it
                // is above 1, keeping the counter within 1 to 5.
                if (textSizeFlag >= 1 && textSizeFlag < 5) {
                    changeSize(1);
                    textSizeFlag++;
                }
                break;

            case R.id.friends_activity_layout_tv_text_jian: // minimize font
                trackEvent("FunPic Detail - Minimize Font");
                if (textSizeFlag > 1 && textSizeFlag <= 5) {
                    changeSize(0);
                    textSizeFlag--;
                }
                break;
            case R.id.titleBar_more_iv: // title bar "more"
                trackEvent("FunPic Detail - More");
                new BottomActionDialog(this, this).show();
                break;

            case R.id.friends_activity_layout_tv_text_report: // report
                reportClick();
                break;

            case R.id.friends_activity_layout_tv_finish: // cancel
                trackEvent("FunPic Detail - Cancel");
                break;

            // Switches between header and comments. If the header is at the top (first visible row
            // 0 and its top at most 10 px down) and the last row is not yet on screen, the list
            // jumps to the first comment; in every other case it returns to the header. At least
            // one row must be visible, because getChildAt(0) is read.
            case R.id.humor_action_comment_count: // comment button: toggle between header and comments
                trackEvent("FunPic Detail - RecordCommentBean button");
                int index = listview_Main.getFirstVisiblePosition();
                float offset = listview_Main.getChildAt(0).getY();
                int last = listview_Main.getLastVisiblePosition();
                if (index == 0 && offset <= 10
                        && last != (listview_Main.getCount() - 1)) {
                    listview_Main.setSelection(1);
                } else {
                    listview_Main.setSelection(0);
                }
                break;

            case R.id.news_comment_adapter_item_bt_click_to_see: // show more hot comments
                // Ignores the tap while an earlier hot-comment request is still pending.
                if (isGetHotestNews) {
                    return;
                }
                clickToSeeMoreButton = (TextView) v;
                clickToSeeMoreButton.setText(R.string.login_in_progress);
                isGetHotestNews = true;
                getLeastestHotComment();
                break;

            case R.id.humor_title_bar_change_size: // function menu
                View view = findViewById(R.id.humor_title_bar_change_size);
                showFunction(view);
                break;

            case R.id.humor_action_share: // share
                trackEvent("FunPic Detail - Share");
                shareClick();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callbacks registered with the SocialShareManager instance when this screen is
        // destroyed.
        SocialShareManager.getInstance().clearCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets isLoading so that a footer request after the screen returns can start a new page,
        // even if the earlier request never reported back.
        isLoading = false;
    }

    @Override
    public void onReload() {
        getGalleryDetail();
    }

    @Override
    protected void processLogic() {
        if (data != null) {
            initViewAndData();
        } else if (NewsID != -1) {
            setLoadingView();
            getGalleryDetail();
        }
        reportReasons = new String[]{getString(R.string.gallery_report_reason_porn)
                , getString(R.string.gallery_report_reason_copyright)
                , getString(R.string.gallery_report_reason_violence)
        };
    }

    /**
     * Posts the changed item as a GalleryEvent, then builds a favorite record stamped with the
     * current time in seconds and with isCollected copied from data. It posts that record and
     * either saves it or deletes the stored favorite by item id. Because it runs after every
     * successful like, dislike, collect or comment, each of these also brings the stored favorite
     * in line with the current collect flag. It needs a logged-in user in UserSession.
     */
    public void sendBoradCast() {
        if (data == null) return;
        EventBus.getDefault().post(new GalleryEvent(data));
        FavoriteEntity favoriteEntity = new FavoriteEntity(
                null,
                UserSession.getInstance().getUser().getUserId(),
                "Gallery",
                data.getImageNewsId(),
                null,
                data.getContent(),
                null,
                data.getContent(),
                UiUtils.currentTimeSeconds() + "",
                data.getPic(),
                "",
                "",
                false,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                Integer.valueOf(16),
                false,
                false,
                true,
                0,
                0,
                false);
        favoriteEntity.isCollected = data.getIsCollected();
        EventBus.getDefault().post(new FavoriteUpdateEvent(favoriteEntity));
        if (favoriteEntity.isCollected) {
            FavoriteManager.getInstance().saveFavorite(favoriteEntity);
        } else {
            FavoriteManager.getInstance().deleteByNewsId(favoriteEntity.getNewsId());
        }
    }

    /**
     * Counts the loaded latest and hot comments and raises data's count to that number when it is
     * larger, but never lowers it. For example, a server count of 5 with 4 + 3 comments loaded
     * shows 7. A count of 0 hides the label with GONE.
     */
    public void setCommentCount() {
        int currentCount = 0;
        if (normalComments != null && normalComments.size() > 0) {
            currentCount = normalComments.size();
        }
        if (hotestComments != null && hotestComments.size() > 0) {
            currentCount += hotestComments.size();
        }
        if (data != null && currentCount > data.getCommentCount()) {
            data.setCommentCount(currentCount);
        }
        if (data != null && tv_CommentCOunt != null && data.getCommentCount() != 0) {
            tv_CommentCOunt.setText(data.getCommentCount() + "");
            tv_CommentCOunt.setVisibility(View.VISIBLE);
        } else {
            tv_CommentCOunt.setVisibility(View.GONE);
        }
    }

}
