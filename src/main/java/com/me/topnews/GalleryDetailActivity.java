/*
 * Shows one picture post with its caption, up and down vote counts, a comment list and a bottom
 * tool bar, and lets the user vote, collect, share, report and write or delete comments. onCreate
 * either gets the entity as an extra or fetches it by id behind a loading view; after that,
 * initViewAndData builds the list, header and tool bar once and starts the first hot-comment and
 * newest-comment requests. Network results come back through MyHttpCallBack callbacks that update
 * the shared date entity and comment lists, refresh the adapter and the count label, and then
 * persist or broadcast the change. sendBoradCast pushes the current state to observers and to the
 * local favorites table after each vote, collect or comment, and on back.
 */
package com.me.topnews;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.NewsCommentAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.CGSize;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.logic.NewsDetailHelper;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DensityUtil;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.DetailNewsMoreDialog;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.SocailShareDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * Screen that builds its own view tree in code inside rootView, a FrameLayout holding the title
 * bar, list and tool bar. It acts as the footer's load listener, the comment adapter's listener,
 * the click handler for every button it wires up, and the retry handler of the loading view.
 */
public class GalleryDetailActivity extends BaseActivity implements AutoLoadingFooter.LoadViewListener,
        MyNewsListViewAdapter.NewsListViewApaterListener, View.OnClickListener,
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {
    private ListView listview_Main;
    private View toolBar;
    private AutoLoadingFooter autoLoadingFooter;
    /**
     * Comments paged by date; newer pages are put at the head and older pages at the tail.
     */
    private ArrayList<NewsCommentBean> normalComments = null;
    /**
     * Hot comments, grown page by page at the tail when the "see more" row is tapped.
     */
    private ArrayList<NewsCommentBean> hotestComments = null;
    private NewsCommentAdapter adapter;
    private boolean hasCallBack = false;
    /**
     * Set once the adapter exists; callbacks that arrive before this only store their data in the
     * lists.
     */
    private boolean isInited = false;
    /**
     * Guards the newest-comment request so that only one runs at a time.
     */
    private boolean isRefreshing = false;
    /**
     * Guards the older-comment request started by the auto-loading footer.
     */
    private boolean isLoading = false;
    /**
     * Guards the hot-comment request started from the "see more" row, so repeated taps send one
     * request.
     */
    private boolean isGetHotestNews = false;
    /**
     * Row that was tapped to load more hot comments; its caption is swapped for a loading text and
     * restored when the request ends.
     */
    private TextView clickToSeeMoreButton = null;
    private CharSequence clickToSeeMoreText = null;
    private FrameLayout rootView = null;
    /**
     * Id taken from the "Id" extra when no entity was passed; -1 means none was given.
     */
    private int NewsID = -1;
    private TopNewsImageLoader imageLoader;
    private NewsDetailHelper newsHelper;
    private DisplayImageOptions options;
    /**
     * The entity shown on screen. Every vote, collect and comment callback changes its fields in
     * place, and those fields are what the views, the database updates and sendBoradCast read.
     */
    private GalleryEntity date;
    private TextView tv_content, tv_up, tv_down;
    private ImageView img_pic, img_favorite;
    private int report_position = 1;

    private String[] menuTitles;
    private ImageView img_report;

    private PopupWindow popupWindow;

    private ListView founctionListView;

    private LoadingImage loadingImage;
    private RequestHandle newsDetai3;

    private TextView tv_CommentCOunt;

    /**
     * Stays 0 until initViewAndData turns it into the pixel height of the comment list.
     */
    private int height;

    /**
     * When true, back opens the main screen instead of returning to the caller.
     */
    private boolean isFromNotionfication = false;

    /**
     * Intent carrying the whole entity under "Data", so that the screen can draw at once without
     * fetching.
     */
    public static Intent newInstance(Activity cxt, GalleryEntity date2) {
        Intent intent = new Intent(cxt, GalleryDetailActivity.class);
        Bundle boundle = new Bundle();
        boundle.putSerializable("Data", date2);
        intent.putExtras(boundle);
        return intent;
    }

    /**
     * Intent carrying only an id under "Id"; onCreate then fetches the entity before it builds the
     * views.
     */
    public static Intent newInstance(Activity activity, int name) {
        Intent intent = new Intent(activity, GalleryDetailActivity.class);
        Bundle boundle = new Bundle();
        boundle.putInt("Id", name);
        intent.putExtras(boundle);
        return intent;
    }

    /**
     * Picks one of two start paths: an entity in "Data" builds the views at once, or an id in "Id"
     * shows a loading image and fetches the entity first. When neither key is set, nothing is
     * built under the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Funpic Detail");
        Intent intent = getIntent();
        date = (GalleryEntity) intent.getExtras().getSerializable("Data");


        if (intent != null && intent.hasExtra("isFromAndroidNotificationCenter")) {
            isFromNotionfication = intent.getBooleanExtra("isFromAndroidNotificationCenter", false);
        }

        if (date == null) {
            // Only read when no entity came in, so an intent holding both keys uses the entity.
            NewsID = intent.getExtras().getInt("Id", -1);
        }


        // if put date success
        if (null != date) {
            // set up the view and set data to views
            initViewAndData();
        }
        else {
            if (-1 != NewsID)
            {
                // if not put date to activity
                setLoadingView();
                this.getGalleryDetail();
            }
        }
        // These are assigned after the views may already have been built; dispalyImage gets the
        // loader on its own, so it does not depend on them.
        options = ImageLoaderOptions.NORMAL_OPTION;
        imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
        newsHelper = new NewsDetailHelper(AppApplication.getApp());


        menuTitles = new String[] { getString(R.string.big_text_size), getString(R.string.small_text_size),
                getString(R.string.report) };
    }

    /**
     * Adds a centered loading image to rootView; rootView is created in SetContentView and must
     * exist before this runs.
     */
    private void setLoadingView()
    {
        loadingImage = new LoadingImage(this);
        loadingImage.setOnNoContentAndNoConnectedCLickListerner(this);

        FrameLayout.LayoutParams loadingViewLayoutParamter = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        loadingViewLayoutParamter.gravity = Gravity.CENTER;
        rootView.addView(loadingImage, loadingViewLayoutParamter);
    }

    /**
     * Fetches the entity by NewsID. It is also the retry action of the loading view's no-content
     * and no-network states.
     */
    private void getGalleryDetail()
    {
        NewsDetailManager.getInstance().getGalleryDetail(NewsID, getGalleryDetailCallBack);
    }

    /**
     * On success it stores the entity, removes the loading image and builds the screen. On failure
     * it keeps the loading image and picks the message from whether the network is on: reachable
     * gives "no content", unreachable gives "not connected".
     */
    private MyHttpCallBack<GalleryEntity> getGalleryDetailCallBack = new MyHttpCallBack<GalleryEntity>() {

        @Override
        public void CallBack(HttpState httpState, GalleryEntity date)
        {
            if (httpState == HttpState.Success)
            {
                GalleryDetailActivity.this.date = date;

                // set loadingView is gone and remove this loadingView
                loadingImage.setVisibility(View.GONE);
                rootView.removeView(loadingImage);

                // show header layout view and set data to views
                initViewAndData();
            }
            else
            {
                if (NetUtil.isNetEnable(AppApplication.getApp()))
                {
                    loadingImage.setNoContentShow();
                }
                else
                {
                    loadingImage.setNotConnectedshow();
                }
            }
        }
    };

    /**
     * @Title: deleteComment
     * @Description: http request to delete this comment
     */
    public void deleteComment(final int commentId) {
        // Searches the newest-comments list first and then the hot list; the first match sends the
        // delete request and returns, so one call sends at most one request.
        if ((normalComments != null) && (normalComments.size() > 0)) {
            // delate the item in the normal list
            for (final NewsCommentBean bean : normalComments) {
                if (bean.CommentId == commentId) {
                    NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId,
                            new MyHttpCallBack<String>() {

                                @Override
                                public void CallBack(HttpState httpState, String date) {
                                    if (httpState == HttpState.Success) {
                                        // The bean is removed only after the server confirms, so a
                                        // failed delete leaves the list and the count unchanged.
                                        normalComments.remove(bean);
                                        adapter.notifyDataSetChanged();
                                        // comment count
                                        commentCountDelete();
                                    }
                                    else {
                                        CustomToast
                                                .showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                                    }
                                }
                            });
                    return;
                }
            }
        }
        if ((hotestComments != null) && (hotestComments.size() > 0)) {
            for (final NewsCommentBean bean : hotestComments) {
                if (bean.CommentId == commentId) {
                    NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId,
                            new MyHttpCallBack<String>() {

                                @Override
                                public void CallBack(HttpState httpState, String date) {
                                    if (httpState == HttpState.Success) {
                                        hotestComments.remove(bean);
                                        adapter.notifyDataSetChanged();
                                        // comment count
                                        commentCountDelete();
                                    }
                                    else {
                                        CustomToast
                                                .showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                                    }
                                }
                            });
                    return;
                }
            }
        }
    }

    /**
     * Fills the header from date. The text size tag must be an Integer before changeSize reads it,
     * and the Boolean false set in initViewAndData is replaced here by 17.
     */
    private void setDate()
    {
        tv_content.setText(date.Content);
        tv_content.setTag(17);
        setUpdateView();
        setDownView();
        // get the pic
        dispalyImage();
    }

    private void dispalyImage()
    {
        // Target width is the screen width less 20dp of side margins; the same width is passed
        // into the image path request and used again to scale the result.
        int width = SystemUtil.getScreenWidth() - DataTools.dip2px(20.0F);
        img_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        TopNewsImageLoader.getInstance(AppApplication.getApp()).LoadImage(
                SystemUtil.getSitSizeImagePath(date.Pic, width, 0), ImageLoaderOptions.NORMAL_OPTION_LONG_PIC,

                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(final String imageUri, final View view)
                    {
                        // The placeholder stays up while loading and on failure or cancel, so the
                        // header never shows an empty image.
                        img_pic.setImageResource(R.drawable.norvano_default_loading_image);
                    }

                    @Override
                    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
                    {
                        img_pic.setImageResource(R.drawable.norvano_default_loading_image);
                    }

                    @Override
                    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage)
                    {

                        int width = loadedImage.getWidth();
                        int height = loadedImage.getHeight();

                        RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) img_pic
                                .getLayoutParams();

                        float screenWidth = SystemUtil.getScreenWidth() - DataTools.dip2px(20.0F);
                        // The height is scaled to keep the aspect ratio at the target width.
                        // Example: a target width of 1020px and a 510x300 bitmap give a scale of
                        // 2.0 and a view height of 600px.
                        float sacale = screenWidth / width;

                        layoutParams.height = (int) (height * sacale);

                        // CENTER_CROP goes with the computed size; the placeholder shown before
                        // uses CENTER_INSIDE.
                        img_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        img_pic.setLayoutParams(layoutParams);
                        img_pic.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(final String imageUri, final View view)
                    {
                        img_pic.setImageResource(R.drawable.norvano_default_loading_image);
                    }
                });
    }

    private void setDownView()
    {
        // Negative counts are shown as 0. The icon shows the pressed state while the user's down
        // vote is set.
        tv_down.setText((date.DownCount > 0 ? date.DownCount : 0) + "");
        tv_down.setCompoundDrawablesWithIntrinsicBounds(date.IsDown ? R.drawable.topic_detail_bad_pressed
                : R.drawable.topic_detail_bad_news_normal, 0, 0, 0);
    }

    /**
     * Writes a log line tagged with this class's simple name.
     */
    public void MyLog(String message) {
        Tools.Info(getClass().getSimpleName(), message);
    }

    private void setUpdateView()
    {
        // Same rule as setDownView: counts below zero show as 0, and the icon follows IsUp.
        tv_up.setText((date.UpCount > 0 ? date.UpCount : 0) + "");
        tv_up.setCompoundDrawablesWithIntrinsicBounds(date.IsUp ? R.drawable.topic_detail_goog_pressed
                : R.drawable.topic_detail_goog_news_normal, 0, 0, 0);
    }

    /**
     * Runs only once the entity is known. The first call builds everything; later calls find
     * listview_Main set and only make the tool bar visible again.
     */
    private void initViewAndData()
    {
        if (listview_Main != null)
        {
            toolBar.setVisibility(View.VISIBLE);
        }
        else
        {
            listview_Main = getListView();

            ImageButton changeSizebutton = findViewById(R.id.humor_title_bar_change_size);
            changeSizebutton.setOnClickListener(this);
            changeSizebutton.setVisibility(View.GONE);

            // Both comment requests are sent before the adapter exists. Their callbacks fill the
            // same lists that the adapter is built on next, and they only call
            // notifyDataSetChanged once isInited is set.
            getLeastestHotComment();
            getLeastestNormalComment();

            View headerView = View.inflate(AppApplication.getApp(),
                    R.layout.activity_gallery_layout_listview_header_info_layout, null);
            // The header takes list position 0, so the first comment row is position 1; the
            // scroll-to-comments and write-comment actions depend on this.
            listview_Main.addHeaderView(headerView);

            adapter = new NewsCommentAdapter(this, getNormalCommentsList(), getHotestCommentsList(), this, this, 16);
            listview_Main.setAdapter(adapter);

            isInited = true;

            tv_content = headerView.findViewById(R.id.activity_gallery_detail_content);

            tv_content.setTag(false);
            tv_down = (TextView) headerView.findViewById(R.id.activity_gallery_detail_tv_down);
            tv_up = (TextView) headerView.findViewById(R.id.activity_gallery_detail_tv_up);
            img_pic = headerView.findViewById(R.id.activity_gallery_detail_imageView2);

            // When the picture size is known from its path, the image view is sized ahead of
            // loading to avoid a jump. Example: a target width of 1020px and a 600x400 picture
            // give 1020/600*400 = 680px.
            CGSize size = SystemUtil.getImageSizeFromPath(date.Pic);
            if (size != null)
            {
                float width = SystemUtil.getScreenWidth() - DataTools.dip2px(20.0F);
                int height = (int) ((width / size.width) * size.Height);
                ViewGroup.LayoutParams layoutParams = img_pic.getLayoutParams();
                layoutParams.width = (int) width;
                layoutParams.height = height;
                img_pic.setLayoutParams(layoutParams);
                img_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                img_pic.setImageResource(R.drawable.norvano_default_loading_image);
            }

            RelativeLayout.LayoutParams layoutParamsbtDwonPraise = (android.widget.RelativeLayout.LayoutParams) tv_down
                    .getLayoutParams();

            // Each vote button takes half of the stored screen width after 40dp of margins. The
            // left padding of width/2 minus 14dp moves its icon and count near the middle; for
            // example 1080px at 3x density gives (1080-120)/2 = 480 wide and 240-42 = 198 of
            // padding.
            int width = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools
                    .dip2px(AppApplication.getApp(), 40.0F)) / 2;

            layoutParamsbtDwonPraise.width = width;
            layoutParamsbtDwonPraise.bottomMargin = DataTools.dip2px(10.0F);
            img_pic.setOnClickListener(this);
            tv_down.setLayoutParams(layoutParamsbtDwonPraise);
            tv_down.setPadding(width / 2 - DataTools.dip2px(14.0F), 10, 0, 10);
            tv_down.setCompoundDrawablePadding(DataTools.dip2px(3.0F));
            tv_up.setCompoundDrawablePadding(DataTools.dip2px(3.0F));

            RelativeLayout.LayoutParams layoutParams_btup = (android.widget.RelativeLayout.LayoutParams) tv_up
                    .getLayoutParams();
            layoutParams_btup.width = width;
            layoutParams_btup.bottomMargin = DataTools.dip2px(10.0F);
            tv_up.setLayoutParams(layoutParams_btup);
            tv_up.setPadding(width / 2 - DataTools.dip2px(14.0F), 10, 0, 10);

            tv_up.setOnClickListener(this);
            tv_down.setOnClickListener(this);

            // setDate sets the tag to 17 and loads the picture; it needs the header views found
            // above.
            setDate();

            initToolBar();
            // The list is placed below the title bar and fills the space down to the tool bar.
            // height is still 0 on this single pass, so it becomes the window height less the
            // status bar, tool bar and title bar heights.
            int actionBarHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
            height = (int) (SystemUtil.getWindowsHeight(this) - SystemUtil.getStatusBarHeight()
                    - SystemUtil.getToolBarHeight(toolBar) - getResources().getDimension(R.dimen.title_bar_height))
                    - height;

            // set listview layout params
            FrameLayout.LayoutParams listViewlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height + DataTools.dip2px(4.0F));
            // The list is 4dp taller than that space, so it runs slightly under the tool bar
            // placed right below.
            listViewlayoutParams.topMargin = actionBarHeight;
            rootView.addView(listview_Main, listViewlayoutParams);

            // set toolBar layout params
            FrameLayout.LayoutParams toolBarlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The tool bar's top margin puts it directly under the list area, making it the bottom
            // bar of the screen.
            toolBarlayoutParams.topMargin = height + actionBarHeight;
            rootView.addView(toolBar, toolBarlayoutParams);
        }
    }

    /**
     * Builds a fresh list with no divider, no fading edge, no overscroll glow and a transparent
     * selector; initViewAndData is its only caller and calls it once.
     */
    public ListView getListView()
    {
        // listView create
        ListView listview = new ListView(AppApplication.getApp());
        listview.setDivider(null);
        listview.setFadingEdgeLength(0);
        listview.setBackgroundColor(Color.parseColor("#fefefe"));
        listview.setSelector(R.drawable.transparent);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return listview;
    }

    /**
     * Inflates the bottom bar, fills the comment count label and routes every button to onClick.
     * It needs date, whose fields set the count and the favorite icon.
     */
    private void initToolBar()
    {
        toolBar = View.inflate(AppApplication.getApp(), R.layout.tool_bar_humor, null);

        TextView img_writerComment = toolBar.findViewById(R.id.action_write_comment);
        ImageView img_Comment = toolBar.findViewById(R.id.humor_action_comment_count);
        tv_CommentCOunt = toolBar.findViewById(R.id.humor_action_comment_tv_count);

        img_favorite = (ImageView) toolBar.findViewById(R.id.humor_action_favor);
        img_report = toolBar.findViewById(R.id.humor_action_report);
        img_report.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams toolBarlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        toolBar.setLayoutParams(toolBarlayoutParams);

        // A count of 0 is shown as an empty label instead of "0".
        if (date == null || date.CommentCount == 0)
        {
            tv_CommentCOunt.setText("");
        }
        else
        {
            tv_CommentCOunt.setText("" + date.CommentCount);
        }
        img_report.setOnClickListener(this);

        setCommentCount();

        ImageView img_share = toolBar.findViewById(R.id.humor_action_share);
        ImageView img_report = toolBar.findViewById(R.id.humor_action_report);


        img_writerComment.setOnClickListener(this);
        img_Comment.setOnClickListener(this);
        img_favorite.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_report.setOnClickListener(this);

        updateCollectionFavorite();
    }

    /**
     * The icon follows date.IsCollected and is refreshed after each successful collect toggle.
     */
    private void updateCollectionFavorite()
    {
        img_favorite.setImageResource(date.IsCollected ? R.drawable.botton_bar_favoriter_pressed
                : R.drawable.botton_bar_favoriter_nornal);
    }

    /**
     * Lazily creates the list. The adapter keeps this same list, so later additions show up after
     * notifyDataSetChanged.
     */
    public ArrayList<NewsCommentBean> getNormalCommentsList()
    {
        if (normalComments == null) {
            normalComments = new ArrayList<NewsCommentBean>();
        }
        return normalComments;
    }

    public ArrayList<NewsCommentBean> getHotestCommentsList()
    {
        if (hotestComments == null) {
            hotestComments = new ArrayList<NewsCommentBean>();
        }
        return hotestComments;
    }

    /**
     * Builds the screen-sized root FrameLayout and its title bar in code and installs it as the
     * content view. setLoadingView and initViewAndData later add their views to this root.
     */
    @Override
    public void SetContentView()
    {
        super.SetContentView();
        rootView = new FrameLayout(this);
        ViewGroup.LayoutParams rootViewlayout = new ViewGroup.LayoutParams(SystemUtil.getScreenWidth(),
                SystemUtil.getScreenHeight());
        rootView.setLayoutParams(rootViewlayout);
        rootView.setBackgroundColor(Color.parseColor("#FCFCFC"));

        View titleBar = View.inflate(this, R.layout.detail_title_bar_humor, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.title_bar_height));
        rootView.addView(titleBar, layoutParams);
        setContentViewWithView(rootView);
        TextView tv_backTextView = ((TextView) findViewById(R.id.humor_title_bar_back));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.back_top_bun_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_backTextView.setCompoundDrawables(drawable, null, null, null);
        ((TextView) findViewById(R.id.humor_title_bar_text)).setText(getResources().getString(
                R.string.gallery_detail_title));

        // change the textSIZE
        findViewById(R.id.humor_title_bar_change_size).setVisibility(View.GONE);
    }

    /**
     * Called from getLoadingView when the footer shows, and loads the next older page of comments.
     */
    @Override
    public void load()
    {
        getEearlyNormalComment();

    }

    /**
     * Pages backward from the oldest comment held: the last item's CommentId is the cursor, with
     * 20 items per request. The list must already hold at least one comment, since get(size - 1)
     * on an empty list throws.
     */
    private void getEearlyNormalComment() {
        if (!isLoading) {
            isLoading = true;
            NewsDetailManager.getInstance().getJokePicLastestCommentList(
                    date.ImageNewsId,
                    getNormalCommentsList().get(getNormalCommentsList().size() - 1).CommentId,
                    20,
                    0,
                    date.IsRead, 16, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                        @Override
                        public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                            getEearlyNormalCommentCallBack(httpState, date);
                        }
                    });
        }

    }

    /**
     * isLoading is cleared first so the next footer show can request again. Older pages are
     * appended; NoDate stops the footer as finished, and other failures leave it in its
     * disconnected state.
     */
    private void getEearlyNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        isLoading = false;
        if (httpState == HttpState.Success) {
            // add the data to the Source of listview
            getNormalCommentsList().addAll(date);

            if (isInited) {
                // notify adapter
                adapter.notifyDataSetChanged();
                // set the commentCount
                setCommentCount();
            }
        }
        else if (httpState == HttpState.NoDate) {
            getAutoLoadingFooter().stopLoadingNoMoreDate();
        }
        else {
            getAutoLoadingFooter().stopLoadingNetDisConnected();
        }
    }

    /**
     * @Title: setCommentCount
     * @Description: set the count of comment
     */
    public void setCommentCount() {
        int count = 0;
        if ((normalComments != null) && (normalComments.size() > 0)) {
            count = normalComments.size();
        }
        if ((hotestComments != null) && (hotestComments.size() > 0)) {
            count += hotestComments.size();
        }
        if ((date != null) && (count > date.CommentCount))
        {
            date.CommentCount = count;
        }
        if (date != null && tv_CommentCOunt != null && date.CommentCount != 0) {
            tv_CommentCOunt.setText("" + date.CommentCount);
        }
    }

    /**
     * @Title: commentCountDelete
     * @Description: delete the count of comment
     */
    public void commentCountDelete() {
        date.CommentCount--;
        if (date != null && date.CommentCount != 0) {
            tv_CommentCOunt.setText("" + date.CommentCount);
        }
        else {
            tv_CommentCOunt.setText("");
        }
    }

    /**
     * @Title: getLeastestNormalComment
     * @Description: get the leastest of normal comment
     */
    private void getLeastestNormalComment() {
        if (!isRefreshing) {
            isRefreshing = true;
            NewsDetailManager.getInstance().getJokePicLastestCommentList(
                    date.ImageNewsId, 0, 20,
                    1, date.IsRead, 16, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                        @Override
                        public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                            getLeastestNormalCommentCallBack(httpState, date);
                        }
                    });
        }
    }

    /**
     * Like the older-page callback, except that results are inserted at index 0.
     */
    private void getLeastestNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        isRefreshing = false;
        if (httpState == HttpState.Success) {
            // leastest add the data to the head of the listDate
            getNormalCommentsList().addAll(0, date);

            if (isInited) {
                adapter.notifyDataSetChanged();
                // set the commentCount
                setCommentCount();
            }
        }
        else if (httpState == HttpState.NoDate) {
            getAutoLoadingFooter().stopLoadingNoMoreDate();
        }
        else {
            getAutoLoadingFooter().stopLoadingNetDisConnected();
        }
    }

    /**
     * @Title: getLeastestHotComment
     * @Description: get the leastest hot comment
     */
    private void getLeastestHotComment() {
        int index;
        if ((hotestComments == null) || (hotestComments.size() == 0)) {
            index = 0;
        }
        else {
            index = (getHotestCommentsList().size() / Constants.NewsDtailHotestCommentCount) + 1;
        }
        NewsDetailManager.getInstance().getJokePicDtailHotestCommentList(
                date.ImageNewsId, Constants.NewsDtailHotestCommentCount,
                index, 16, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                    @Override
                    public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                        getLeastestHotCommentCallBack(httpState, date);
                    }
                });
    }

    /**
     * Always clears the in-flight flag and restores the "see more" caption saved in onClick,
     * whether or not the request succeeded.
     */
    private void getLeastestHotCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
        isGetHotestNews = false;
        if (clickToSeeMoreButton != null) {
            clickToSeeMoreButton.setText(clickToSeeMoreText);
        }
        if (httpState == HttpState.Success) {
            // add the data to the end of the listDate
            getHotestCommentsList().addAll(getHotestCommentsList().size(), date);

            if (isInited) {
                adapter.notifyDataSetChanged();
                // set the commentCount
                setCommentCount();
            }
        }
        else if (httpState == HttpState.NoDate) {
        }
    }

    /**
     * Created on first use with this activity as its load listener.
     */
    public AutoLoadingFooter getAutoLoadingFooter()
    {
        if (autoLoadingFooter == null)
        {
            autoLoadingFooter = new AutoLoadingFooter(this,this);
        }
        return autoLoadingFooter;
    }

    /**
     * The footer asks for its view here, so each showing also starts the older-comments load.
     */
    @Override
    public View getLoadingView()
    {
        load();
        return getAutoLoadingFooter().getContentView();
    }

    @Override
    public void onClick(View v)
    {
        // The report row uses a separate double-tap check from every other control; a tap too soon
        // after the last one is dropped before the switch.
        if (v.getId() == R.id.friends_activity_layout_tv_text_report) {
            if (SystemUtil.isClickDifferentDouubleShort())
            {
                return;
            }
        }
        else {
            if (SystemUtil.isClickDoubleShort())
            {
                return;
            }
        }
        // 相册图片
        switch (v.getId())
        {
        case R.id.news_comment_adapter_item_bt_click_to_see:
            if (!isGetHotestNews) {
                isGetHotestNews = true;
                clickToSeeMoreButton = (TextView) v;
                clickToSeeMoreText = clickToSeeMoreButton.getText();
                clickToSeeMoreButton.setText(R.string.loading);
                getLeastestHotComment();
            }
            break;
        case R.id.activity_gallery_detail_imageView2:
            ArrayList<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(date.Pic);
            ImageShowActivity.showImage(this, v, imageUrlList);
            break;
        case R.id.action_write_comment:
            // 评论
            writerCommentClick();
            break;
        case R.id.humor_action_share:
            // 分享
            shareClick();
            break;
        case R.id.humor_action_comment_count:
            // 滚动到评论
            int firstVisiblePosition = listview_Main.getFirstVisiblePosition();
            View childAt = listview_Main.getChildAt(0);

            float x = childAt.getY();
            int lastVisiblePosition = listview_Main.getLastVisiblePosition();

            // At the very top (header first and its top within 10px) and with more rows than fit,
            // it jumps to position 1, the first comment; otherwise it returns to the header at
            // position 0.
            if (firstVisiblePosition == 0 && x <= 10 && lastVisiblePosition != listview_Main.getCount() - 1)
            {
                listview_Main.setSelection(1);
            }
            else
            {
                listview_Main.setSelection(0);
            }
            break;
        case R.id.humor_action_favor:
            // 收藏
            favoritaNews();
            break;
        case R.id.humor_action_report:
            DetailNewsMoreDialog detailNewsMoreDialog = new DetailNewsMoreDialog(this,this);
            detailNewsMoreDialog.show();
            break;
        case R.id.humor_title_bar_change_size:
            showFunction(findViewById(R.id.humor_title_bar_change_size));
            break;
        case R.id.friends_activity_layout_tv_text_add:
            changeSize(1);
            break;
        case R.id.friends_activity_layout_tv_text_jian:
            changeSize(0);
            break;
        case R.id.activity_gallery_detail_tv_down:
            // 踩
            if (date.IsUp)
            {
                CustomToast.showToast(R.string.you_have_praised);
            }
            else
            {
                downNews();
            }
            break;
        case R.id.activity_gallery_detail_tv_up:
            // 赞
            if (date.IsDown)
            {
                CustomToast.showToast(R.string.you_have_stepped);
            }
            else
            {
                upNews();
            }
            break;
        case R.id.friends_activity_layout_tv_text_report:
            reportClick();
            break;
        default:
            break;
        }
    }

    /**
     * Popup rows follow menuTitles: 0 is larger text, 1 is smaller text, 2 is report. The empty
     * BitmapDrawable background is what lets a focusable PopupWindow close on an outside touch or
     * back on older Android versions. The popup is shown at the top right, 10dp in and 70dp down.
     */
    private void showFunction(final View parent)
    {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        founctionListView = layout.findViewById(R.id.lv_dialog);
        founctionListView.setAdapter(new ArrayAdapter<String>(this, R.layout.text, R.id.tv_text, menuTitles));
        popupWindow = new PopupWindow(layout, SystemUtil.getScreenWidth() / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int i = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        int x = DensityUtil.dip2px(getApplicationContext(), 10);
        int y = DensityUtil.dip2px(getApplicationContext(), 70);
        popupWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, x, y);

        // 设置ListView 监听
        founctionListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // 点击了大字体
                if (position == 0)
                {
                    changeSize(1);
                }
                else if (position == 1)
                {
                    changeSize(0);
                }
                else if (position == 2)
                {
                    // With no entity the handler returns before the dismiss below, so the popup
                    // stays open.
                    if (date == null)
                    {
                        return;
                    }
                    SystemUtil.ReportNewsHUmorGalleryDetail(date.ImageNewsId, "Kenapa kamu melaporkan gambar ini?",
                            new String[] {
                                    "Konten lama / mengulang",
                                    "Iklan / spam",
                                    "Konten Buruk" }, 16);
                }
                // Every handled row closes the popup and drops the reference; showFunction creates
                // a new one each time.
                popupWindow.dismiss();
                popupWindow = null;
            }

        });
    }

    /**
     * Steps the caption size by 3sp. Growing from 17 gives 20, 23, 26, 29, 32 and then stops
     * because 32 is over 30; shrinking gives 14, 11 and then stops because 11 is under 12.
     */
    private void changeSize(int i) {
        int size = (Integer) tv_content.getTag();
        if (i == 1) {
            if (size > 30) {
                return;
            }
            size = size + 3;
        }
        else {
            if (size < 12) {
                return;
            }
            size = size - 3;
        }
        tv_content.setTextSize(size);
        tv_content.setTag(size);
    }

    /**
     * @Title: checkIfPraiseOrDown
     * @Description: check if you have already praised or down
     * @return
     */
    private boolean checkIfPraiseOrDown() {
        if (date.IsDown) {
            CustomToast.showToast(R.string.you_have_stepped);
            return true;
        }
        else if (date.IsUp) {
            CustomToast.showToast(R.string.you_have_praised);
            return true;
        }
        return false;
    }

    /**
     * @Title: upNews
     * @Description: http request to praise this news
     */
    private void upNews()
    {
        NewsDetailManager.getInstance().jokeGalleryUp(date.ImageNewsId, 16, date.IsUp ? 2 : 1,
                new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        if (httpState == HttpState.Success)
                        {
                            CustomToast.TestToast("success  jokePicCommentUp");
                            GalleryDetailActivity.this.date.IsUp = !GalleryDetailActivity.this.date.IsUp;

                            if (GalleryDetailActivity.this.date.IsUp)
                            {
                                GalleryDetailActivity.this.date.UpCount++;
                            }
                            else
                            {
                                GalleryDetailActivity.this.date.UpCount--;
                            }
                            setUpdateView();
                            // The new flag and count are written to the local news table so that
                            // list screens show the same state.
                            NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsUp(
                                    GalleryDetailActivity.this.date.ImageNewsId, GalleryDetailActivity.this.date.IsUp,
                                    GalleryDetailActivity.this.date.UpCount);

                            sendBoradCast();
                        }
                        else
                        {
                            // A non-empty failure text from the server is shown as is; otherwise a
                            // generic network toast is shown.
                            if (!TextUtils.isEmpty(date)) {
                                CustomToast.showToast(date);
                            }
                            else {
                                SystemUtil.toastNetWork();
                            }
                        }

                    }
                });

    }

    /**
     * @Title: downNews
     * @Description: http request to down this news
     */
    private void downNews()
    {
        NewsDetailManager.getInstance().jokeGalleryDown(date.ImageNewsId, 16, date.IsDown ? 2 : 1,
                new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        if (httpState == HttpState.Success)
                        {
                            CustomToast.TestToast("success  jokePicCommentDown");
                            GalleryDetailActivity.this.date.IsDown = !GalleryDetailActivity.this.date.IsDown;

                            if (GalleryDetailActivity.this.date.IsDown)
                            {
                                GalleryDetailActivity.this.date.DownCount++;
                            }
                            else
                            {
                                GalleryDetailActivity.this.date.DownCount--;
                            }
                            setDownView();
                            NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsDown(
                                    GalleryDetailActivity.this.date.ImageNewsId, GalleryDetailActivity.this.date.IsDown,
                                    GalleryDetailActivity.this.date.DownCount);

                            sendBoradCast();
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(date)) {
                                CustomToast.showToast(date);
                            }
                            else {
                                SystemUtil.toastNetWork();
                            }
                        }

                    }
                });
    }

    /**
     * Sends 0 to remove the collect and 1 to add it, based on the state before the tap. On success
     * the flag flips, then the icon, the news table, the collection table and the observers are
     * all updated from the new value.
     */
    private void favoritaNews()
    {
        NewsDetailManager.getInstance().JokePicCollectionFavorite(date.ImageNewsId, 16,
                date.IsCollected ? 0 : 1, new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        if (httpState == HttpState.Success)
                        {
                            CustomToast.TestToast("success  JokePicCollectionFavorite");
                            GalleryDetailActivity.this.date.IsCollected = !GalleryDetailActivity.this.date.IsCollected;

                            updateCollectionFavorite();
                            NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsCollected(
                                    GalleryDetailActivity.this.date.ImageNewsId,
                                    GalleryDetailActivity.this.date.IsCollected);

                            NewsDBHelper.getInstance(AppApplication.getApp()).collectionManage(
                                    GalleryDetailActivity.this.date.IsCollected,
                                    GalleryDetailActivity.this.date);
                            sendBoradCast();
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(date)) {
                                CustomToast.showToast(date);
                            }
                            else {
                                SystemUtil.toastNetWork();
                            }
                        }

                    }
                });
    }

    /**
     * Opens the report prompt with three reasons for this picture; nothing happens while the
     * entity is missing.
     */
    private void reportClick()
    {
        if (date != null)
        {
            SystemUtil.ReportNewsHUmorGalleryDetail(date.ImageNewsId, "Kenapa kamu melaporkan gambar ini?", new String[] {
                    "Konten lama / mengulang",
                    "Iklan / spam",
                    "Konten buruk" }, 16);
        }
    }

    /**
     * Reports each completed share with its type and this picture's id.
     */
    private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {

        @Override
        public void ShareSuccess(int shareType) {
            MainNewsManager.getInstanceManager().reportShareSuccess(shareType, 16, date.ImageNewsId);
        }
    };


    /**
     * Share text is the caption followed by " . . . " and the share link; the picture URL and the
     * link go in their own fields.
     */
    private void shareClick() {
        // 分享行为
        String picUrl = date.getPic();
        SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(this,
                new ShareBean(date.Content, date.Content + " . . . " + date.ShareUrl, "", picUrl, date.ShareUrl, ""),
                shareListener);
        socailShareDialog.show();
    }

    /**
     * @Title: sharedSuccessCallBack
     * @Description: the callBack after sharing successful
     */
    private void sharedSuccessCallBack() {

    }

    /**
     * Sends the same collect toggle as favoritaNews, but on success it only flips the flag and the
     * icon, with no database write or broadcast.
     */
    private void collectionFavoriterClick()
    {

        NewsDetailManager.getInstance().JokePicCollectionFavorite(date.ImageNewsId, 16,
                date.IsCollected ? 0 : 1, new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        if (httpState == HttpState.Success)
                        {
                            CustomToast.TestToast("success  JokePicCollectionFavorite");
                            GalleryDetailActivity.this.date.IsCollected = !GalleryDetailActivity.this.date.IsCollected;

                            updateCollectionFavorite();
                        }
                        else
                        {
                            if (!TextUtils.isEmpty(date)) {
                                CustomToast.showToast(date);
                            }
                            else {
                                SystemUtil.toastNetWork();
                            }
                        }

                    }
                });

    }

    /**
     * Scrolls the first comment to the top before anything else. Anonymous users are sent to
     * login; others get the comment dialog, whose publish button posts the text.
     */
    private void writerCommentClick()
    {
        listview_Main.setSelection(1);

        if (UserData.GetInstance(this).getIsAnonymous())
        {
            LoginActivity.newsInstanceFromButton(this);
        }
        else
        {
            MyCommentDialog.getInstance(this, new MyCommentDialog.CommentDialogListener()
            {

                @Override
                public void onPublishClick(final DialogPlus would_support,
                        final String text, final int type)
                {
                    onPublishClickNews(text);
                }

            },0).show(getString(R.string.str_warning_comment__hint));
        }

    }

    /**
     * The request handle is kept in newsDetai3.
     */
    private void onPublishClickNews(final String text) {
        newsDetai3 = NewsDetailManager.getInstance().commentJokePic(date.ImageNewsId,
                text, 16, new MyHttpCallBack<NewsCommentBean>() {

                    @Override
                    public void CallBack(HttpState httpState, NewsCommentBean date) {
                        commentNewsCalback(httpState, date);
                    }
                });
    }

    /**
     * The dialog's callOnClick runs first whatever the outcome. On success the new comment goes to
     * the top of the newest list, the count is raised by one and saved, and observers are told; on
     * failure the server message is shown if it has one.
     */
    private void commentNewsCalback(HttpState httpState, NewsCommentBean date) {
        MyCommentDialog.callOnClick();
        if (httpState == HttpState.Success)
        {
            CustomToast.showToast(R.string.common_sccess);
            MyCommentDialog.HiddenDIalog();

            // The count is raised here directly because setCommentCount only raises it when the
            // lists hold more items than it says.
            GalleryDetailActivity.this.date.CommentCount++;
            normalComments.add(0, date);
            // notify adapter
            adapter.notifyDataSetChanged();
            // set the commentCount
            setCommentCount();
            sendBoradCast();
            NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryCommentCount(GalleryDetailActivity.this.date.ImageNewsId,
                    GalleryDetailActivity.this.date.CommentCount);
        }
        else
        {
            if (date != null && !TextUtils.isEmpty(date.Message)) {
                CustomToast.showToast(date.Message);
            }
            else {
                CustomToast.showToast(R.string.common_failed);
            }
        }
    }

    /**
     * Registers this screen in the share dialog's static activity field each time it becomes
     * visible.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        SocailShareDialog.activity = this;
    }

    @Override
    protected void onDestroy()
    {
        // Clears the static field only if it still points here, so a screen that registered later
        // is not cleared.
        if (SocailShareDialog.activity == this)
        {
            SocailShareDialog.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType)
    {
        this.getGalleryDetail();
    }

    @Override
    protected void onbackClick() {

        doBack(null);
    }

    /**
     * When opened from a notification there is no caller to go back to, so the main screen is
     * started with a slide animation; that path skips sendBoradCast, while the normal path
     * broadcasts first.
     */
    @Override
    public void doBack(View v) {

        if (isFromNotionfication) {
            startActivity(new Intent(this, MyMainActivity.class));
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            System.gc();
        } else {
            sendBoradCast();
            super.doBack(v);
        }
    }

    /**
     * Announces the entity to Gallery observers, then builds a favorite record with the current
     * user id, type "Gallery" and the current time in seconds, and announces it as a collection
     * update.
     */
    public void sendBoradCast() {
        if (date != null) {
            OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.Gallery,
                    date);

            FavoriteEntity favoriteEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp())
                    .GetUserBaseInfo().UserId, "Gallery", date.ImageNewsId.intValue(), null, date.Content,
                    null,
                    date.Content, SystemUtil.getCurrentSecond() + "", date.Pic, "", "", false, 0, null, null, null, null, null, null,
                    null, Integer.valueOf(16), false, false, true, Integer.valueOf(0), Integer.valueOf(0));
            // The favorites table follows the collect flag: a collected picture is saved,
            // otherwise its row is deleted by id, so repeated calls leave the same result.
            favoriteEntity.isCollected = date.IsCollected;

            OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate,
                    favoriteEntity);

            // My Collection save funpic
            if (favoriteEntity.isCollected) {
                MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);

            }
            else {
                MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(favoriteEntity.NewsId);
            }
        }
    }
}
