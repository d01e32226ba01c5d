/*
 * Shows an event page whose URL loads into a WebView placed above a list of comments, with a
 * bottom toolbar for writing, favoriting, sharing and reporting. The event comes either as a
 * serialized EventEntity in the Intent or, when only an id is given, from a network fetch shown
 * behind a loading placeholder; both paths end in initViewAndData. rootView, built in
 * SetContentView, must exist before setLoadingView or initViewAndData add to it. Normal and hot
 * comments live in two lazily created lists shared with the adapter; each callback changes a list,
 * refreshes the adapter and recomputes the shown count, while the isLoading, isRefreshing and
 * isGetHotestNews flags stop overlapping requests. Favorite and comment changes are sent through
 * OberservalCenter and mirrored in the local favorites database.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.NewsCommentAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.DetailNewsMoreDialog;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.SocailShareDialog;
import com.me.topnews.view.TopHorizenProgress;

import java.util.ArrayList;

public class EventDetailActivity extends BaseActivity implements AutoLoadingFooter.LoadViewListener,
      MyNewsListViewAdapter.NewsListViewApaterListener, View.OnClickListener,
      CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {
   /**
    * Progress bar inside the list header, fed by the WebChromeClient and hidden once loading
    * reaches 100.
    */
   private TopHorizenProgress progress;
   private PopupWindow popupWindow;
   private View toolBar;
   private WebSettings settings;
   private ListView listview_Main;
   /**
    * The event being shown; null until the Intent or the fetch callback supplies it, and many
    * methods read it without a null check, so they rely on it being set first.
    */
   private EventEntity date;
   private NewsCommentAdapter adapter;
   /**
    * Both comment lists are handed to the adapter as the same instances, so changing them and
    * calling notifyDataSetChanged updates what the list shows.
    */
   private ArrayList<NewsCommentBean> normalComments = null;
   private ArrayList<NewsCommentBean> hotestComments = null;
   /**
    * Becomes true at the end of initViewAndData; comment callbacks touch the adapter and count
    * only after that.
    */
   private boolean isInited = false;
   /**
    * Each flag is set when its request starts and cleared in its callback, so a second request of
    * the same kind is skipped meanwhile.
    */
   private boolean isRefreshing = false;
   private boolean isLoading = false;
   private boolean isGetHotestNews = false;
   private AutoLoadingFooter autoLoadingFooter;
   /**
    * The hot-comment "see more" button that was tapped, and its text, restored when the
    * hot-comment request returns.
    */
   private TextView clickToSeeMoreButton = null;
   private CharSequence clickToSeeMoreText = null;
   /**
    * Space left for the page between the title bar and the toolbar, set in initViewAndData.
    */
   private int height;
   private FrameLayout rootView = null;
   /**
    * Event id taken from the Intent when no entity is passed; -1 means none was given.
    */
   private int NewsID = -1;
   private WebView webView = null;
   /**
    * Opaque cover over the web page that hides it until loading passes 50 percent.
    */
   private View webCoverView = null;
   private static final String EVENTPAGEID = "eventpageid";
   private static final String EVENTPAGEDATA = "eventpagedata";

   /**
    * Passes the whole entity, so onCreate builds the page at once without a network fetch.
    */
   public static void newInstance(Activity context, EventEntity date) {
      Intent i = new Intent(context, EventDetailActivity.class);
      Bundle b = new Bundle();
      b.putSerializable(EVENTPAGEDATA, date);
      i.putExtras(b);
      context.startActivity(i);
      context.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
   }

   /**
    * Passes only the id, so onCreate shows the loading placeholder and fetches the event first.
    */
   public static void newInstance(Activity context, int eventpageid, int message_IntentToType_Normal) {
      Intent i = new Intent(context, EventDetailActivity.class);
      Bundle b = new Bundle();
      b.putInt(EVENTPAGEID, eventpageid);
      i.putExtras(b);
      context.startActivity(i);
      context.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
   }

   /**
    * Sends the current entity, with any changed comment count or favorite state, to observers
    * before leaving.
    */
   @Override protected void onbackClick() {
      if (date != null) {
         OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.EventDetailUpdate, date);
      }
      onBackPressed();
      overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      GoogleAnalyticsUtils.getInstance().screen("Event Details(H5)");

      Intent i = getIntent();
      // Assumes the Intent carries extras; the id is read only when no entity was passed.
      date = (EventEntity) i.getExtras().getSerializable(EVENTPAGEDATA);
      if (date == null) {
         NewsID = i.getExtras().getInt(EVENTPAGEID, -1);
      }
      if (date != null) {
         // Setting EventConfig to 2 is what turns on the comment list, toolbar and comment
         // requests in initViewAndData.
         date.EventConfig = 2;
      }
      // If neither an entity nor a valid id arrived, only the title bar set up by SetContentView
      // is shown.
      if (date != null) {
         initViewAndData();
      } else if (NewsID != -1) {
         setLoadingView();
         getGalleryDetail();
      }
   }

   @Override public void doBack(View v) {
      super.doBack(v);
      onbackClick();
   }

   /**
    * 加载数据失败等原因显示
    */
   private LoadingImage loadingImage;
   /**
    * Centers the placeholder over rootView; its click listener is this activity, whose Onclick
    * retries the fetch.
    */
   private void setLoadingView() {

      loadingImage = new LoadingImage(this);
      loadingImage.setOnNoContentAndNoConnectedCLickListerner(this);
      FrameLayout.LayoutParams loadingViewLayoutParamter =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      loadingViewLayoutParamter.gravity = Gravity.CENTER;
      rootView.addView(loadingImage, loadingViewLayoutParamter);
   }

   private RequestHandle newsDetai3;

   private void getGalleryDetail() {
      NewsDetailManager.getInstance().getEventDetail(NewsID, getGalleryDetailCallBack);
   }

   /**
    * On success the fetched entity replaces date, the placeholder is removed and the page is
    * built; on failure the placeholder shows either the no-content or the no-connection state,
    * chosen by whether the network is up.
    */
   private MyHttpCallBack<EventEntity> getGalleryDetailCallBack = new MyHttpCallBack<EventEntity>() {

      @Override public void CallBack(HttpState httpState, EventEntity date) {
         if (httpState == HttpState.Success) {
            EventDetailActivity.this.date = date;
            EventDetailActivity.this.date.EventConfig = 2;
            loadingImage.setVisibility(View.GONE);
            rootView.removeView(loadingImage);
            initViewAndData();
         } else {
            if (NetUtil.isNetEnable(AppApplication.getApp())) {
               loadingImage.setNoContentShow();
            } else {
               loadingImage.setNotConnectedshow();
            }
         }
      }
   };

   /**
    * When the list already exists only the toolbar is revealed; otherwise every view is built and
    * added to rootView, so a first call builds the page and later calls do not add it again.
    */
   private void initViewAndData() {
      if (listview_Main != null && date.EventConfig == 2) {
         if (date.EventConfig == 2) {
            toolBar.setVisibility(View.VISIBLE);
         }
      } else {
         if (date.EventConfig == 2) {
            listview_Main = getListView();
         }

         ImageButton changeSizebutton = findViewById(R.id.humor_title_bar_change_size);
         changeSizebutton.setOnClickListener(this);
         changeSizebutton.setVisibility(View.GONE);
         // Comment requests start before the adapter exists; their results land in the shared
         // lists and reach the screen once isInited is set.
         if (date.EventConfig == 2) {
            getLeastestHotComment();
            getLeastestNormalComment();
         }

         // With EventConfig 2 the header becomes the first list row, so the page scrolls above the
         // comments; otherwise the header is placed straight into rootView.
         View headerView =
               View.inflate(AppApplication.getApp(),
                     R.layout.activity_events_layout_listview_header_info_layout, null);
         progress =
               (TopHorizenProgress) headerView
                     .findViewById(R.id.activity_events_layout_listview_header_info_layout_progressBar);
         webView = headerView.findViewById(R.id.activity_events_layout_listview_header_info_layout_webview);
         if (date.EventConfig == 2) {
            listview_Main.addHeaderView(headerView);
            adapter =
                  new NewsCommentAdapter(EventDetailActivity.this, getNormalCommentsList(), getHotestCommentsList(),
                        this, EventDetailActivity.this, 128);
            listview_Main.setAdapter(adapter);
         }
         if (!TextUtils.isEmpty(date.Url)) {
            settings = webView.getSettings();
            // With no network the WebView is told to use its cache before going to the network.
            if (!NetUtil.checkNet(AppApplication.getApp())) {
               Tools.debugger(TAG, "haha");
               settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            webView.loadUrl(date.Url);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列显示网页
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);// 关闭缩放按钮
            settings.setJavaScriptEnabled(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            // Past 50 percent the page is unlocked through setPageEnable(true), which drops the
            // cover and enables the list and toolbar; this runs on every progress update above 50.
            webView.setWebChromeClient(new WebChromeClient() {
               @Override public void onProgressChanged(WebView view, int newProgress) {
                  super.onProgressChanged(view, newProgress);
                  progress.setProgress(newProgress);
                  if (newProgress == 100) {
                     progress.setVisibility(View.INVISIBLE);
                  }
                  if (newProgress > 50) {
                     setPageEnable(true);
                  }
               }
            });
            webView.setWebViewClient(new WebViewClient() {

               @Override public void onPageFinished(WebView view, String url) {
                  super.onPageFinished(view, url);
               }

               @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                  super.onPageStarted(view, url, favicon);
               }
            });
         }
         // Marks the views as ready so comment callbacks may refresh the adapter from now on.
         isInited = true;

         if (date.EventConfig == 2) {
            initToolBar();
         }
         int actionBarHeight = (int) getResources().getDimension(R.dimen.title_bar_height);

         // Window height minus status bar, toolbar (only with EventConfig 2) and title bar; with
         // 1920, 72, 144 and 144 pixels this gives 1560.
         height =
               (int) (SystemUtil.getWindowsHeight(EventDetailActivity.this) - SystemUtil.getStatusBarHeight()
                     - (date.EventConfig == 2 ? SystemUtil.getToolBarHeight(toolBar) : 0) - getResources()
                     .getDimension(R.dimen.title_bar_height));

         // The list starts below the title bar and is 4dp taller than height, reaching under the
         // toolbar, which is added later and so drawn above it.
         FrameLayout.LayoutParams listViewlayoutParams =
               new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height + DataTools.dip2px(4));
         listViewlayoutParams.topMargin = actionBarHeight;

         FrameLayout.LayoutParams toolBarlayoutParams = null;
         if (date.EventConfig == 2) {
            rootView.addView(listview_Main, listViewlayoutParams);
            toolBarlayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The toolbar's top margin is height plus the title bar, e.g. 1560 + 144 = 1704,
            // placing it right below the page area.
            toolBarlayoutParams.topMargin = height + actionBarHeight;
         } else {
            rootView.addView(headerView, listViewlayoutParams);
         }

         // The cover starts 2dp below the title bar and is 2dp shorter than height, so it ends at
         // the toolbar's top and leaves a 2dp strip under the title bar uncovered.
         webCoverView = new View(AppApplication.getApp());
         webCoverView.setBackgroundColor(android.graphics.Color.parseColor("#FEFEFE"));
         FrameLayout.LayoutParams coverViewLayout =
               new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height - DataTools.dip2px(2));
         coverViewLayout.topMargin = DataTools.dip2px(2) + actionBarHeight;
         rootView.addView(webCoverView, coverViewLayout);

         // Locks the list and toolbar until the page has loaded past 50 percent; the toolbar is
         // added after the cover so it is drawn above it.
         setPageEnable(false);
         if (date.EventConfig == 2) {
            rootView.addView(toolBar, toolBarlayoutParams);
         }

      }

   }

   /**
    * Enabling removes the cover for good; disabling never shows it again and only changes whether
    * the list and toolbar accept input.
    */
   private void setPageEnable(boolean enable) {
      if (enable && progress != null) {
         webCoverView.setVisibility(View.GONE);
      }
      if (date.EventConfig == 2) {// 这里限制几种情况不可用
         listview_Main.setEnabled(enable);
         toolBar.setEnabled(enable);
      }
   }

   /**
    * Builds the comment list with no divider, fading edge, selector highlight or overscroll glow.
    */
   public ListView getListView() {
      ListView listview = new ListView(AppApplication.getApp());
      listview.setDivider(null);
      listview.setFadingEdgeLength(0);
      listview.setBackgroundColor(android.graphics.Color.parseColor("#fefefe"));

      listview.setSelector(R.drawable.transparent);

      listview.setOverScrollMode(View.OVER_SCROLL_NEVER);

      return listview;
   }

   private ImageView img_favorite;
   private TextView tv_CommentCOunt;

   /**
    * Inflates the toolbar, wires its five buttons to onClick and sets the comment count and
    * favorite icon; the layout params set here are replaced when initViewAndData adds the toolbar
    * with its own params.
    */
   private void initToolBar() {
      toolBar = View.inflate(AppApplication.getApp(), R.layout.tool_bar_humor, null);

      TextView img_writerComment = toolBar.findViewById(R.id.action_write_comment);

      ImageView img_Comment = toolBar.findViewById(R.id.humor_action_comment_count);

      tv_CommentCOunt = toolBar.findViewById(R.id.humor_action_comment_tv_count);
      img_favorite = toolBar.findViewById(R.id.humor_action_favor);
      FrameLayout.LayoutParams toolBarlayoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      toolBar.setLayoutParams(toolBarlayoutParams);

      // A zero count shows a blank label; setCommentCount may then raise it from comments already
      // loaded.
      if (date != null && date.CommentCount != 0) {
         tv_CommentCOunt.setText("" + date.CommentCount);
      } else {
         tv_CommentCOunt.setText("");
      }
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
    * Icon follows date.IsCollected, so it must be called after every change to that flag.
    */
   private void updateCollectionFavorite() {
      img_favorite.setImageResource(date.IsCollected ? R.drawable.botton_bar_favoriter_pressed
            : R.drawable.botton_bar_favoriter_nornal);
   }

   /**
    * Both getters create the list on first use, so they never return null.
    */
   public ArrayList<NewsCommentBean> getNormalCommentsList() {
      if (normalComments == null) {
         normalComments = new ArrayList<NewsCommentBean>();
      }
      return normalComments;
   }

   public ArrayList<NewsCommentBean> getHotestCommentsList() {
      if (hotestComments == null) {
         hotestComments = new ArrayList<NewsCommentBean>();
      }
      return hotestComments;
   }

   /**
    * Root frame is sized to the screen with the title bar at its top; other views use the same
    * title_bar_height as their top margin to sit below it.
    */
   @Override public void SetContentView() {
      super.SetContentView();
      rootView = new FrameLayout(EventDetailActivity.this);
      ViewGroup.LayoutParams rootViewlayout =
            new ViewGroup.LayoutParams(SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight());
      rootView.setLayoutParams(rootViewlayout);
      rootView.setBackgroundColor(android.graphics.Color.parseColor("#FCFCFC"));
      View titleBar = View.inflate(this, R.layout.detail_title_bar_humor, null);
      titleBar.findViewById(R.id.humor_title_bar_top_line).setVisibility(View.VISIBLE);
      titleBar.setBackgroundColor(android.graphics.Color.parseColor("#F4F4F4"));
      FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                  (int) getResources().getDimension(R.dimen.title_bar_height));
      rootView.addView(titleBar, layoutParams);
      setContentViewWithView(rootView);
      TextView tv_backTextView = findViewById(R.id.humor_title_bar_back);
      Drawable drawable = getResources().getDrawable(R.drawable.btn_back_green);// 必须设置图片大小，否则不显示
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      tv_backTextView.setCompoundDrawables(drawable, null, null, null);
      ((TextView) findViewById(R.id.humor_title_bar_text)).setText(getResources().getString(R.string.event_detail_title));
      ((TextView) findViewById(R.id.humor_title_bar_text)).setTextColor(android.graphics.Color.parseColor("#232323"));
   }

   /**
    * Called by the auto-loading footer to fetch older normal comments.
    */
   @Override public void load() {// auto loading
      getEearlyNormalComment();
   }

   /**
    * Pages backwards 20 at a time using the CommentId of the last loaded normal comment as cursor,
    * so at least one normal comment must be loaded; isLoading blocks a second request until the
    * callback.
    */
   private void getEearlyNormalComment() {
      if (!isLoading) {
         isLoading = true;
         NewsDetailManager.getInstance().getJokePicLastestCommentList(date.EventPageId,
               getNormalCommentsList().get(getNormalCommentsList().size() - 1).CommentId, 20, 0, true, 128,
               new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                  @Override public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                     getEearlyNormalCommentCallBack(httpState, date);
                  }
               });
      }
   }

   /**
    * Older comments are appended at the end; NoDate makes the footer show no more data, and any
    * other failure shows the disconnected state.
    */
   private void getEearlyNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
      isLoading = false;
      if (httpState == HttpState.Success) {
         getNormalCommentsList().addAll(date);
         if (isInited) {
            adapter.notifyDataSetChanged();
            setCommentCount();
         }
      } else if (httpState == HttpState.NoDate) {
         getAutoLoadingFooter().stopLoadingNoMoreDate();
      } else {
         getAutoLoadingFooter().stopLoadingNetDisConnected();
      }
   }

   /**
    * Shows the larger of the stored count and the number of loaded comments, so the count only
    * goes up here; with CommentCount 5 and 20 normal plus 3 hot loaded, 23 is stored and shown.
    */
   public void setCommentCount() {
      int count = 0;
      if (normalComments != null && normalComments.size() > 0) {
         count = normalComments.size();
      }
      if (hotestComments != null && hotestComments.size() > 0) {
         count += hotestComments.size();
      }
      if (date != null && count > date.CommentCount) {
         date.CommentCount = count;
      }
      if (date != null && tv_CommentCOunt != null && date.CommentCount != 0) {
         tv_CommentCOunt.setText("" + date.CommentCount);
      }
   }

   /**
    * Lowers the stored count by one after a deletion and shows it, or a blank label when it
    * reaches zero.
    */
   public void commentCountDelete() {
      date.CommentCount--;
      if (date != null && date.CommentCount != 0) {
         tv_CommentCOunt.setText("" + date.CommentCount);
      } else {
         tv_CommentCOunt.setText("");
      }
   }

   /**** 获取正常评论列表 ***/
   private void getLeastestNormalComment() {

      // Requests the newest page with cursor 0 and size 20; isRefreshing blocks another refresh
      // until the callback.
      if (!isRefreshing) {
         isRefreshing = true;
         NewsDetailManager.getInstance().getJokePicLastestCommentList(date.EventPageId, 0, 20, 1, true, 128,
               new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                  @Override public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                     getLeastestNormalCommentCallBack(httpState, date);

                  }
               });
      }
   }

   /**
    * The newest page is inserted at index 0, ahead of older pages that load() appends at the end.
    */
   private void getLeastestNormalCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
      isRefreshing = false;
      if (httpState == HttpState.Success) {
         getNormalCommentsList().addAll(0, date);
         if (isInited) {
            adapter.notifyDataSetChanged();
            setCommentCount();
         }
      } else if (httpState == HttpState.NoDate) {
         getAutoLoadingFooter().stopLoadingNoMoreDate();
      } else {
         getAutoLoadingFooter().stopLoadingNetDisConnected();
      }
   }

   /**** 获取热门评论列表 ***/
   private void getLeastestHotComment() {

      // Page index is 0 on the first request, otherwise the loaded hot-comment count divided by
      // the page size plus one; with a page size of 5 and 10 loaded this asks for page 3.
      int index = 0;
      if (hotestComments == null || hotestComments.size() == 0) {// 第一次获取传0
         index = 0;
      } else {
         index = getHotestCommentsList().size() / Constants.NewsDtailHotestCommentCount + 1;

      }
      NewsDetailManager.getInstance().getJokePicDtailHotestCommentList(date.EventPageId,
            Constants.NewsDtailHotestCommentCount, index, 128, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

               @Override public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
                  getLeastestHotCommentCallBack(httpState, date);

               }
            });

   }

   /**
    * On every outcome the flag is cleared and the tapped button gets its text back; only a success
    * changes the list, appending the new page at the end.
    */
   private void getLeastestHotCommentCallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
      isGetHotestNews = false;
      if (clickToSeeMoreButton != null) {
         clickToSeeMoreButton.setText(clickToSeeMoreText);
      }
      if (httpState == HttpState.Success) {
         getHotestCommentsList().addAll(getHotestCommentsList().size(), date);
         if (isInited) {
            adapter.notifyDataSetChanged();
            setCommentCount();
         }
      } else if (httpState == HttpState.NoDate) {

      }
   }

   /**
    * Footer is created once on first use, with this activity as both context and load listener.
    */
   public AutoLoadingFooter getAutoLoadingFooter() {
      if (autoLoadingFooter == null) {
         autoLoadingFooter = new AutoLoadingFooter(this, this);

      }
      return autoLoadingFooter;
   }

   /**
    * Handing out the footer view also starts loading older comments, guarded by isLoading.
    */
   @Override public View getLoadingView() {
      load();
      return getAutoLoadingFooter().getContentView();
   }

   @Override public void onClick(View v) {
      // Taps that come too soon after the previous one are dropped.
      if (SystemUtil.isClickDoubleShort()) {
         return;
      }
      int id = v.getId();
      switch (id) {
         // Reports the event with the type code 128 that every request here uses.
         case R.id.friends_activity_layout_tv_text_report:// 举报
            SystemUtil.ReportNewsHUmorGalleryDetail(date.EventPageId, 128);
            break;
         case R.id.news_comment_adapter_item_bt_click_to_see:// item里面的点击事件
            // isGetHotestNews stays set until the hot-comment callback, so taps during a request
            // ask for no further page.
            if (!isGetHotestNews) {
               isGetHotestNews = true;
               clickToSeeMoreButton = (TextView) v;
               clickToSeeMoreText = clickToSeeMoreButton.getText();
               clickToSeeMoreButton.setText(R.string.loading);
               getLeastestHotComment();
            }
            break;
         case R.id.humor_action_report:// 举报
            reportClick();
            break;
         case R.id.humor_action_share:// 分享
            shareClick();
            break;
         case R.id.humor_action_favor:// 收藏
            favoritaNews();
            break;
         // Toggles between page and comments: if the header row is at the top (y at most 10 px)
         // and not every row fits on screen, it jumps to position 1, the first comment; otherwise
         // it scrolls back to the header.
         case R.id.humor_action_comment_count:// 在评论区和顶部之间切换
            int firstVisiblePosition = listview_Main.getFirstVisiblePosition();
            View childAt = listview_Main.getChildAt(0);
            float y = childAt.getY();
            int lastVisiblePosition = listview_Main.getLastVisiblePosition();
            if (firstVisiblePosition == 0 && y <= 10 && lastVisiblePosition != listview_Main.getCount() - 1) {
               listview_Main.setSelection(1);
            } else {
               listview_Main.setSelection(0);
            }
            break;
         case R.id.action_write_comment:// 写评论
            writerCommentClick();
            break;
         default:
            break;
      }

   }

   /**
    * Sends 0 to remove the favorite when it is set and 1 to add it; the local flag flips only on
    * success, then the icon, observers and local database are updated, and a failure shows the
    * server's message or a network toast.
    */
   private void favoritaNews() {
      NewsDetailManager.getInstance().JokePicCollectionFavorite(date.EventPageId, 128, date.IsCollected ? 0 : 1,
            new MyHttpCallBack<String>() {
               @Override public void CallBack(HttpState httpState, String date) {
                  if (httpState == HttpState.Success) {
                     CustomToast.TestToast("success  JokePicCollectionFavorite");
                     EventDetailActivity.this.date.IsCollected = !EventDetailActivity.this.date.IsCollected;
                     updateCollectionFavorite();
                     sendBoradCast();
                  } else {
                     if (!TextUtils.isEmpty(date)) {
                        CustomToast.showToast(date);
                     } else {
                        SystemUtil.toastNetWork();
                     }
                  }

               }
            });
   }

   /**
    * Opens the more-options dialog with this activity as its click listener.
    */
   private void reportClick() {
      if (date != null) {
         DetailNewsMoreDialog dialog = new DetailNewsMoreDialog(EventDetailActivity.this, this);
         dialog.show();
      }
   }

   /**
    * Reports a completed share with its share type and the event id.
    */
   private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {

      @Override public void ShareSuccess(int shareType) {
         MainNewsManager.getInstanceManager().reportShareSuccess(shareType, 128, date.EventPageId);
      }
   };

   /**
    * Share text is the content, then " . . . " and the share URL; Pic1 is used as the image.
    */
   private void shareClick() {
      String picUrl = date.Pic1;
      SocailShareDialog shareDialog =
            SocailShareDialog.getInstance(EventDetailActivity.this, new ShareBean(date.Content, date.Content + " . . . "
                  + date.ShareUrl, "", picUrl, date.ShareUrl, ""), shareListener); shareDialog.show();
   }

   /**
    * Same favorite toggle as favoritaNews, but it neither notifies observers nor writes the local
    * database.
    */
   private void collectionFavoriterClick() {
      NewsDetailManager.getInstance().JokePicCollectionFavorite(date.EventPageId, 128, date.IsCollected ? 0 : 1,
            new MyHttpCallBack<String>() {
               @Override public void CallBack(HttpState httpState, String date) {
                  if (httpState == HttpState.Success) {
                     CustomToast.TestToast("success  JokePicCollectionFavorite");
                     EventDetailActivity.this.date.IsCollected = !EventDetailActivity.this.date.IsCollected;
                     updateCollectionFavorite();
                  } else {
                     if (!TextUtils.isEmpty(date)) {
                        CustomToast.showToast(date);
                     } else {
                        SystemUtil.toastNetWork();
                     }
                  }

               }
            });
   }

   private void writerCommentClick() {
      // Scrolls to the comments first; anonymous users go to login, others get the comment dialog,
      // whose publish action posts through onPublishClickNews.
      listview_Main.setSelection(1);
      if (UserData.GetInstance(EventDetailActivity.this).getIsAnonymous()) {// 未登录
         LoginActivity.newsInstanceFromButton(EventDetailActivity.this);

      } else {

         MyCommentDialog.getInstance(EventDetailActivity.this, new MyCommentDialog.CommentDialogListener() {

            @Override public void onPublishClick(DialogPlus myDialog, String comment, int newsID) {
               onPublishClickNews(comment);
            }
         }, 0).show(getString(R.string.str_warning_comment__hint));
      }
   }

   // 评论功能代码
   private void onPublishClickNews(String comment) {
      // Handle of the comment post request.
      newsDetai3 =
            NewsDetailManager.getInstance().commentJokePic(date.EventPageId, comment, 128,
                  new MyHttpCallBack<NewsCommentBean>() {
                     @Override public void CallBack(HttpState httpState, NewsCommentBean date) {
                        commentNewsCalback(httpState, date);

                     }
                  });
   }

   /**
    * callOnClick runs on every outcome; on success the count is raised, the new comment goes first
    * in the list and observers and database are updated, e.g. count 10 with 10 loaded becomes 11,
    * and setCommentCount keeps 11 because 11 are now loaded.
    */
   private void commentNewsCalback(HttpState httpState, NewsCommentBean date) {
      MyCommentDialog.callOnClick();
      if (httpState == HttpState.Success) {
         CustomToast.showToast(R.string.common_sccess);
         MyCommentDialog.HiddenDIalog();
         this.date.CommentCount++;
         normalComments.add(0, date);
         adapter.notifyDataSetChanged();
         setCommentCount();

         sendBoradCast();

      } else {
         // Failures show the server message when one came back, else a generic failure toast.
         if (date != null && !TextUtils.isEmpty(date.Message)) {
            CustomToast.showToast(date.Message);
         } else {
            CustomToast.showToast(R.string.common_failed);
         }
      }
   }

   /**
    * Registers this activity in SocailShareDialog's static field; onDestroy clears it only if it
    * still points here, so a newer activity's registration is kept.
    */
   @Override protected void onStart() {
      super.onStart();
      SocailShareDialog.activity = this;
   }

   @Override protected void onDestroy() {
      if (SocailShareDialog.activity == this) {
         SocailShareDialog.activity = null;
      }
      super.onDestroy();
   }

   /**
    * Retry from the loading placeholder re-fetches the event.
    */
   @Override public void Onclick(CustomLoadingView.ClickType clickType) {
      getGalleryDetail();
   }

   /**
    * Builds a favorite record from the user id, the "Gallery" type, event id, title and current
    * second, notifies observers, then saves it or deletes it by id in the local database according
    * to IsCollected.
    */
   public void sendBoradCast() {
      FavoriteEntity favoriteEntity =
            new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId,
                  "Gallery", date.EventPageId, null, date.Title, null, date.Title, "" + SystemUtil.getCurrentSecond(),
                  null, "", "", false, 0, null, null, null, null, null, null, null, 128, false, false, true, 0, 0);
      favoriteEntity.isCollected = date.IsCollected;
      OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate, favoriteEntity);

      if (favoriteEntity.isCollected) {
         MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);
      } else {
         MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(favoriteEntity.NewsId);
      }
   }

   /**
    * Looks for the id in the normal list, then the hot list; the first match starts one delete
    * request and returns, and on success that captured bean is removed, the adapter refreshed and
    * the count lowered, while no match does nothing.
    */
   public void deleteComment(final int commentId) {
      if (normalComments != null && normalComments.size() > 0) {
         for (final NewsCommentBean bean : normalComments) {
            if (bean.CommentId == commentId) {
               NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId, new MyHttpCallBack<String>() {

                  @Override public void CallBack(HttpState httpState, String date) {
                     if (httpState == HttpState.Success) {
                        normalComments.remove(bean);
                        adapter.notifyDataSetChanged();
                        commentCountDelete();
                        return;
                     }
                     CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                  }
               });

               return;
            }
         }
      }

      // Reached only when no normal comment had the id.
      if (hotestComments != null && hotestComments.size() > 0) {
         for (final NewsCommentBean bean : hotestComments) {
            if (bean.CommentId == commentId) {
               NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId, new MyHttpCallBack<String>() {

                  @Override public void CallBack(HttpState httpState, String date) {
                     if (httpState == HttpState.Success) {
                        hotestComments.remove(bean);
                        adapter.notifyDataSetChanged();
                        commentCountDelete();
                        return;
                     }
                     CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                  }
               });

               return;
            }
         }
      }
   }
}
