/*
 * Shows one news article as a single ListView: a title-bar header, a header holding a WebView with
 * the sanitized article HTML and the up, down and read-source buttons, then the latest and hot
 * comments supplied by NewsCommentAdapter, with a toolbar and a floating back button laid over it
 * in a FrameLayout. onCreate takes the NewsEntity from the fragment arguments, and onCreateView
 * fills the title views and calls hasGetData, which runs initView, then setdata to load the page,
 * then getImageUrl to record the page's image URLs. Once WebView progress passes 90 the first
 * comment requests go out, and when the page finishes the script from getJs is injected; its
 * handlers call back into javaScriptFace by image index. The two comment lists are shared by
 * reference with the adapter and changed in place, while isRefreshing and isGetHotestNews stop a
 * new latest or hot request from starting while one is pending.
 */
package com.me.topnews.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.WebviewActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.NewsCommentAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.ReCommendNewsBean;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.capingnewsxlistview.GetCommentInfoVIew;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithThreeDefferentList;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.logic.NewsDetailHelper;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CommunicationIntent;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.DetailNewsMoreDialog;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.NewsDetailReCommendNews;
import com.me.topnews.view.SocailShareDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Use the {@link DetailNewsFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class DetailNewsFragment extends Fragment implements View.OnClickListener, MyNewsListViewAdapter.NewsListViewApaterListener,
        AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow,
        GetCommentInfoVIew.LoadCommentListener {
    /**
     * Argument key for the serialized NewsEntity that newInstance stores and onCreate reads back.
     */
    private static final String NEWSENETITY = "NEWSENETITY";
    /**
     * Argument key for the second string passed to newInstance.
     */
    private static final String ARG_PARAM2 = "param2";

    private String TAG = "DetailNewsFragment";
    private RelativeLayout headerDetail;
    private TextView btUpPraise;
    private TextView btDwonPraise;
    private TextView btReadsource;
    private WebSettings settings;
    private ImageView backView;
    private NewsEntity news;
    private ListView listview_Main;
    private WebView webView;
    private NewsCommentAdapter adapter;
    private NewsDetailReCommendNews relatedNewd;
    private TextView clickToSeeMoreButton;
    private AutoLoadingFooter autoLoadingFooter;
    private GetCommentInfoVIew getCommentInfoVIew;
    /**
     * Becomes true on the first WebView progress step above 90, so onProgressChangedMethod issues
     * its comment request only once for this instance. Neither clearCache nor onDestroy resets it.
     */
    private boolean commentsRequested = false;
    /**
     * Handles returned by NewsDetailManager for the latest and hot comment requests, kept from the
     * most recent call of each.
     */
    private RequestHandle lastestCommentRequest, hotestCommentRequest;
    private NewsDetailHelper newsHelper;

    /**
     * Latest comments, paged by the CommentId of the last entry. The adapter holds this same list
     * object, so add and remove in place and call notifyDataSetChanged; assigning a new list here
     * would leave the adapter showing the old one.
     */
    private ArrayList<NewsCommentBean> normalComments = null;
    /**
     * Hot comments, shared with the adapter in the same way as normalComments. Its size also picks
     * the next page number in getHotestNewsList.
     */
    private ArrayList<NewsCommentBean> hotestComments = null;
    /**
     * True while a hot-comment request is pending. It blocks getHotestNewsList and the
     * click-to-see handler, and is cleared in the request callback, clearCache and onDestroy.
     */
    private boolean isGetHotestNews = false;
    /**
     * True while a latest-comment request is pending. getLastestNewsList checks it, so footer
     * loads and retries cannot start a second request before the first callback runs.
     */
    private boolean isRefreshing = false;
    /**
     * Set once a latest-comment request returns Success or NoDate. The adapter reads it through
     * isGetNetBack, getCommentGetView uses it to choose the comment state text, and doback
     * broadcasts the news update only when it is true.
     */
    private boolean hasGetLeastestNewsBack = false;
    /**
     * Recommended news from hot-comment responses. Each successful response appends to this list,
     * and initRecomenNews shows it together with RecommendTopic.
     */
    private ArrayList<ReCommendNewsBean> RecommendNews = new ArrayList<>();
    private ArrayList<TopicBean> RecommendTopic = new ArrayList<>();
    private RelativeLayout toolBar;
    /**
     * Height given to the list view: window height minus the measured toolbar height, minus the
     * status bar on API 18 and lower, plus 4dp. The toolbar is placed at this height minus the
     * same 4dp.
     */
    private int height;
    private TextView action_write_comment;
    private TextView tv_commentCount;
    private View title_bar_details;
    /**
     * Side length of the square floating back button, taken from the title_bar_height dimension.
     */
    private int BackHeight;
    private TextView tvPublishTime, tvSource, tvTitle;
    /**
     * Set to true each time onCreateView runs.
     */
    private boolean hasGetDetail;
    /**
     * Image src values of the page in document order. getImageUrl fills it, the JavaScript bridge
     * reads it by index, and the share and favourite code use its first entry as the picture.
     */
    private ArrayList<String> imageUrlList;
    /**
     * Share text, written by the pool-thread task in hasGetData. It stays null until that task
     * finds a paragraph longer than 50 characters.
     */
    private String contentDescription;

    /**
     * Instance most recently built by newInstance; each call replaces it.
     */
    private static DetailNewsFragment detailNewsFragment = null;
    /**
     * Inflated once and reused. onCreateView detaches it from its old parent before returning it
     * again.
     */
    private FrameLayout  rootView = null;
    /**
     * Page markup last set by hasGetData and then overwritten by the copy that setdata builds and
     * loads.
     */
    private String Html;

    /**
     * Tells the comment adapter whether the latest comments have come back
     */
    private NewsCommentAdapter.IsGetNetBack isGetNetBack = new NewsCommentAdapter.IsGetNetBack() {
        // Returns the field at call time instead of a copy, so the adapter sees the flag change
        // when a later latest-comment callback sets it.
        @Override
        public boolean isNetBack() {
            return hasGetLeastestNewsBack;
        }
    };

    /**
     * Stores the entity and the second string in the arguments, and records the new fragment in
     * the static field as well.
     */
    public static DetailNewsFragment newInstance(NewsEntity newsEntity, String param2) {
        detailNewsFragment = new DetailNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(NEWSENETITY, newsEntity);
        args.putString(ARG_PARAM2, param2);
        detailNewsFragment.setArguments(args);
        return detailNewsFragment;
    }

    /**
     * Swaps the entity without reloading the page or comments, and resets the WebView to screen
     * height. webView must exist, so initView has to have run first.
     */
    public void setNewsEntiy(NewsEntity newsEntiy) {
        this.news = newsEntiy;
        webView.getLayoutParams().height = SystemUtil.getScreenHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The news == null test lets an entity set through setNewsEntiy before onCreate take
        // precedence over the one in the arguments.
        if (getArguments() != null && news == null) {
            news = (NewsEntity) getArguments().getSerializable(NEWSENETITY);
        }
        // Built once with the application context and kept for the praise and step requests.
        if (newsHelper == null) newsHelper = new NewsDetailHelper(AppApplication.getApp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and finds the title views; later calls reuse the same
        // view tree.
        if (rootView == null) {
            rootView = (FrameLayout) inflater.inflate(R.layout.fragment_detail_news, container, false);

            title_bar_details = rootView.findViewById(R.id.fragment_newsdetail_alyout_container_title_bar_details);
            tvPublishTime = rootView.findViewById(R.id.detail_activity_layout_title_bar_info_publish_time);
            tvSource = (TextView) rootView.findViewById(R.id.detail_activity_layout_title_bar_info_source);
            tvTitle = (TextView) rootView.findViewById(R.id.detail_activity_layout_title_bar_info_title);

        } else {
            // Reuse path: the list returns to the top, and rootView is removed from its previous
            // parent, because Android lets a view have only one parent and returning it while
            // still attached would make the new container's addView throw.
            if (listview_Main != null) listview_Main.setSelection(0);
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            setButtonShow(View.INVISIBLE);
        }
        // Needs the title views found above, so it has to follow the inflate branch.
        setNewsInfo();
        hasGetDetail = true;
        // This string is what hasGetData parses for image URLs and, in the background, for the
        // share description, while setdata builds the same markup again and loads that copy. Keep
        // both in step, because the JavaScript bridge looks up images by their position in the
        // loaded page, and those positions must match the order of imageUrlList.
        hasGetData("<!DOCTYPE html>\n" +
                "\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">\n" +
                "    <title>News Details</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <style type=\"text/css\">\n" +
                "@font-face {\n" +
                "   font-family: 'myface';\n" +
                "   src: url('file:///android_asset/fonts/Roboto-Light.otf'); \n" +
                "} \n" +
                "\n" +
                "body { \n" +
                "   font-family: 'myface', serif;}" +
                "        #newsContent {\n" +
                "            word-wrap: break-word;\n" +
                "            font-family:myface;\n" +
                "            background-color: #fefefe;\n" +
                "        }\n" +
                "\n" +
                "            #newsContent img {\n" +
                "                width: 100%;\n" +
                "                margin: 0 auto;\n" +
                "            }\n" +
                "    </style>\n" +
                "\n" +
                "    <div id=\"newsContent\">" + sanitizeNewsContent(news.NewsContent) + "</div>\n" +
                "    <script src=\"/bundles/article?v=1jAO__uZala8qFa2AiKcFaKl5rO9GYRoNZezcndhQRQ1\"></script>\n" +
                "\n" +
                "    <script type=\"text/javascript\">\n" +
                "        //验证浏览器是否支持webP格式图片\n" +
                "        var testWebp = function (callback) {\n" +
                "            var image = new Image();\n" +
                "            image.onerror = function () {\n" +
                "                callback(false);\n" +
                "            };\n" +
                "            image.onload = function () {\n" +
                "                callback(image.width == 1);\n" +
                "            };\n" +
                "            image.src = 'data:image/webp;base64,UklGRiwAAABXRUJQVlA4ICAAAAAUAgCdASoBAAEAL/3+/3+CAB/AAAFzrNsAAP5QAAAAAA==';\n" +
                "        }, webSrc = function (src) {\n" +
                "            var suffix = src.lastIndexOf('.');\n" +
                "            suffix = src.substr(suffix);\n" +
                "            if (/png|jpg/.test(suffix)) {\n" +
                "                return src.substr(0, (src.length - 3)) + 'webp';\n" +
                "            } else {\n" +
                "                return src;\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "        $(function () {\n" +
                "            //验证浏览器是否支持webP格式图片，如果支持把jpg换成webP格式\n" +
                "            testWebp(function (flag) {\n" +
                "                var $img = $('img[data-original]');\n" +
                "                if (flag) {\n" +
                "                    $img.each(function (i, o) {\n" +
                "                        var $o = $(o),\n" +
                "                            src = $o.attr('data-original');\n" +
                "                        $o.attr('data-original', webSrc(src));\n" +
                "                    });\n" +
                "                } \n" +
                "            });\n" +
                "\n" +
                "            $(\"img.lazy\").lazyload({\n" +
                "                effect: \"fadeIn\"\n" +
                "            });\n" +
                "\n" +
                "        });\n" +
                "\n" +
                "    </script>\n" +
                "\n" +
                "</body>\n" +
                "</html>");

        return rootView;
    }

    /**
     * Runs Jsoup.clean with the relaxed whitelist plus class and data-original on img, the two
     * attributes the page script selects on through img.lazy and img[data-original]. Tags and
     * attributes outside the list are removed. A null body gives null, and callers concatenate the
     * result straight into the page markup.
     */
    private static String sanitizeNewsContent(String content) {
        if (content == null) {
            return null;
        }
        Whitelist whitelist = Whitelist.relaxed().addAttributes("img", "class", "data-original");
        return Jsoup.clean(content, whitelist);
    }

    private void setButtonShow(int visibility) {
    }

    /**
     * initView must run before setdata, which uses webView and headerDetail. imageUrlList is filled
     * before this returns. The description parse runs on the pool thread and writes
     * contentDescription from there, so it can still be empty right after this returns.
     */
    private void hasGetData(final String date) {
        // Stored before initView so the markup is in place while the views are built.
        this.Html = date;
        // initView creates webView and headerDetail, which setdata uses on its next line, so this
        // order cannot be swapped.
        initView();
        setdata();
        getImageUrl(date);
        // The description parse runs on the pool thread, so the share dialog can open before
        // contentDescription is set.
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                String  content = date;

                String descriptionContent = getContentDescription(content);
                if (!TextUtils.isEmpty(descriptionContent)) {
                    Tools.debugger("itdor", descriptionContent);
                    contentDescription = descriptionContent;
                    Tools.debugger("itdor", "strlength : " + contentDescription.length());
                    // Trims long descriptions: a 200-character paragraph becomes its first 120
                    // characters, while a 140-character one is kept whole. With
                    // getContentDescription returning only paragraphs over 50 characters, the
                    // result is 51 to 150 characters long.
                    if (contentDescription.length() > 150) {
                        contentDescription = contentDescription.substring(0, 120);
                        Tools.debugger("itdor", contentDescription);
                    }
                }
            }
        });
    }

    /**
     * Builds the page again from the current entity with the same template as onCreateView and
     * loads it. The font is read from the app assets and the article body is the sanitized news
     * content.
     */
    private void setdata (){
         String newsContent = sanitizeNewsContent(news.NewsContent);
         Html = "<!DOCTYPE html>\n" +
                "\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">\n" +
                "    <title>News Details</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <style type=\"text/css\">\n" +
                "@font-face {\n" +
                "   font-family: 'myface';\n" +
                "   src: url('file:///android_asset/fonts/Roboto-Light.otf'); \n" +
                "} \n" +
                "\n" +
                "body { \n" +
                "   font-family: 'myface', serif;}" +
                "        #newsContent {\n" +
                "            word-wrap: break-word;\n" +
                "            font-family:myface;\n" +
                "            background-color: #fefefe;\n" +
                "        }\n" +
                "\n" +
                "            #newsContent img {\n" +
                "                width: 100%;\n" +
                "                margin: 0 auto;\n" +
                "            }\n" +
                "    </style>\n" +
                "\n" +
                "    <div id=\"newsContent\">" + newsContent + "</div>\n" +
                "    <script src=\"/bundles/article?v=1jAO__uZala8qFa2AiKcFaKl5rO9GYRoNZezcndhQRQ1\"></script>\n" +
                "\n" +
                "    <script type=\"text/javascript\">\n" +
                "        //验证浏览器是否支持webP格式图片\n" +
                "        var testWebp = function (callback) {\n" +
                "            var image = new Image();\n" +
                "            image.onerror = function () {\n" +
                "                callback(false);\n" +
                "            };\n" +
                "            image.onload = function () {\n" +
                "                callback(image.width == 1);\n" +
                "            };\n" +
                "            image.src = 'data:image/webp;base64,UklGRiwAAABXRUJQVlA4ICAAAAAUAgCdASoBAAEAL/3+/3+CAB/AAAFzrNsAAP5QAAAAAA==';\n" +
                "        }, webSrc = function (src) {\n" +
                "            var suffix = src.lastIndexOf('.');\n" +
                "            suffix = src.substr(suffix);\n" +
                "            if (/png|jpg/.test(suffix)) {\n" +
                "                return src.substr(0, (src.length - 3)) + 'webp';\n" +
                "            } else {\n" +
                "                return src;\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "        $(function () {\n" +
                "            //验证浏览器是否支持webP格式图片，如果支持把jpg换成webP格式\n" +
                "            testWebp(function (flag) {\n" +
                "                var $img = $('img[data-original]');\n" +
                "                if (flag) {\n" +
                "                    $img.each(function (i, o) {\n" +
                "                        var $o = $(o),\n" +
                "                            src = $o.attr('data-original');\n" +
                "                        $o.attr('data-original', webSrc(src));\n" +
                "                    });\n" +
                "                } \n" +
                "            });\n" +
                "\n" +
                "            $(\"img.lazy\").lazyload({\n" +
                "                effect: \"fadeIn\"\n" +
                "            });\n" +
                "\n" +
                "        });\n" +
                "\n" +
                "    </script>\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Loads the markup with a null base URL and no history URL, then gives the WebView screen
        // height so the header has room before the content size is known. onProgressChangedMethod
        // and onPageFinishedMethod later switch it to WRAP_CONTENT.
        webView.loadDataWithBaseURL(null, Html, "text/html", "UTF-8", null);
        webView.requestLayout();
        webView.getLayoutParams().height = SystemUtil.getScreenHeight();
        headerDetail.requestLayout();
    }

    /**
     * Replaces the list with the src of every img in document order. Index i in
     * getJs and javaScriptFace refers to this order, so the list must match
     * document.getElementsByTagName("img") in the loaded page. An img with no src adds an empty
     * string, because Jsoup returns "" for a missing attribute.
     */
    private void getImageUrl(String html) {
        // Cleared first so that a second call replaces the list instead of appending, which would
        // shift the indexes the bridge uses.
        getImageUrlList().clear();
        Document doc = Jsoup.parse(html);
        MyATLog("getImageUrl doc:" + doc.toString());
        Elements imgs = doc.getElementsByTag("img");
        for (Element e : imgs) {//每个有img标签的图片

            getImageUrlList().add(e.attr("src"));
        }
    }

    /**
     * Parses the markup and scans the p elements in order, skipping empty ones. The two length
     * tests take the same action, so the result is the first paragraph whose text is longer than
     * 50 characters, or null when none is. For paragraphs of 0, 30 and 80 characters, the
     * 80-character one is returned.
     */
    private String getContentDescription(String html) {
        String result = null;
        Document doc = Jsoup.parse(html);
        Elements ps = doc.getElementsByTag("p");
        Tools.debugger("detailsHtml", "ps : " + ps.toString());
        for (Element e : ps) {
            if (e.text().length() == 0) continue;
            if (e.text().length() > 150) {
                result = e.text();
                break;
            } else if (e.text().length() > 50) {
                result = e.text();
                break;
            }
        }
        return result;
    }

    /**
     * 获取当前活动
     */
    public NewsDetailActivity getMainActivity() {
        // While attached this is the hosting activity; otherwise it falls back to the activity
        // BaseActivity tracks. Both are cast to NewsDetailActivity, so any other activity type
        // throws ClassCastException.
        if (isAdded()) {
            return (NewsDetailActivity) getActivity();
        } else {
            return (NewsDetailActivity) BaseActivity.getActivity();
        }
    }

    /**
     * Moves the text zoom by 30 percentage points each call, so 100 becomes 130 or 70; no bound is
     * applied here. The WebView is then set to WRAP_CONTENT so its height follows the resized
     * text. settings must already exist, and it is set only when NewsUrl is not empty.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void TextSizeChange(boolean isBig) {
        int textZoom = settings.getTextZoom();
        if (isBig) {
            settings.setTextZoom(textZoom + 30);
        } else {
            settings.setTextZoom(textZoom - 30);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(layoutParams);
    }

    /**
     * The first call builds the list, the header with its WebView and buttons, and the adapter.
     * Every call then runs initListViewAndWebView and setData, and setData needs the toolbar views
     * that initListViewAndWebView creates.
     */
    private void initView() {
        if (listview_Main == null) {
            listview_Main = getListView();
            // Inflated with the application context and added to the list later as its second
            // header.
            headerDetail = (RelativeLayout) View.inflate(AppApplication.getApp(), R.layout.newsdetail_listview_header_newsdetail_info, null);
            webView = headerDetail.findViewById(R.id.newsdetail_listview_header_newsdetail_info_webview);

            btUpPraise = headerDetail.findViewById(R.id.newsdetail_listview_header_newsdetail_info_bt_up);
            btDwonPraise = headerDetail.findViewById(R.id.newsdetail_listview_header_newsdetail_info_bt_down);
            btReadsource = headerDetail.findViewById(R.id.newsdetail_listview_header_newsdetail_info_bt_readme);


            // The WebView starts at screen height so the header takes up the screen while the page
            // is still loading.
            RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            webViewLayoutParams.height = SystemUtil.getScreenHeight();
            webView.setLayoutParams(webViewLayoutParams);
            // The adapter receives the two comment lists by reference and this fragment as
            // listener twice; isGetNetBack and setCommentShow connect its comment-state row back
            // to this fragment.
            adapter = new NewsCommentAdapter((NewsDetailActivity) getActivity(), getNormalCommentsList(),
                    getHotestCommentsList(), this, this);

            adapter.setIsGetNetBack(isGetNetBack);
            adapter.setCommentShow(this);
            setButtonShow(View.INVISIBLE);
        }
        initListViewAndWebView();
        setData();
    }


    /**
     * Refreshes the up and down counts and the favourite icon from the entity. action_favor comes
     * from the toolbar set up in initListViewAndWebView, so this must run after it, as initView
     * does.
     */
    public void setData() {
        setUpPraiseInfo();
        setDownPraiseInfo();
        setColloectionPraiseInfo();
    }

    /**
     * Fills the title-bar header. On KitKat and later the title is pushed down by the status bar
     * height, and the hidden back button is given the same margin; the listview_Main == null test
     * limits this to the first pass, so the offset is not added again when the view is reused.
     */
    public void setNewsInfo() {
        tvTitle.setText(TextUtils.isEmpty(news.NewsTitle) ? "" : news.NewsTitle);
        tvPublishTime.setText(TextUtils.isEmpty(news.PublishTime + "") ? "" : DateTimeHelper.get_feedTime_String(news.PublishTime + ""));
        tvSource.setText(TextUtils.isEmpty(news.NewsSource) ? "" : news.NewsSource);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && listview_Main == null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.topMargin += SystemUtil.getStatusBarHeight();
            tvTitle.setLayoutParams(layoutParams);
            ((RelativeLayout.LayoutParams) title_bar_details.findViewById(R.id.detail_activity_layout_title_bar_back).getLayoutParams()).topMargin = layoutParams.topMargin;

        }
        // The title bar's own back button is hidden; the floating backView added in
        // initListViewAndWebView is the one the user taps.
        title_bar_details.findViewById(R.id.detail_activity_layout_title_bar_back).setVisibility(View.INVISIBLE);
        title_bar_details.requestLayout();
    }

    /**
     * Builds the list in code. The override sets the list's existing layout params again whenever
     * window focus changes, which requests a new layout; it reads listview_Main, which initView
     * sets to this same list.
     */
    public ListView getListView() {
        ListView listview = new ListView(AppApplication.getApp()) {

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                super.onWindowFocusChanged(hasWindowFocus);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listview_Main.getLayoutParams();
                listview_Main.setLayoutParams(layoutParams);
            }
        };

        // No dividers, fading edges, selector highlight or overscroll, and the background is
        // #fefefe to match the page CSS, so the list and the article look like one surface.
        listview.setDivider(null);
        listview.setFadingEdgeLength(0);
        listview.setBackgroundColor(Color.parseColor("#fefefe"));

        listview.setSelector(R.drawable.transparent);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return listview;
    }

    private void initListViewAndWebView() {
        // Passes the third-party statistics URL to the activity's background WebView on every
        // pass, not only the first.
        if (!TextUtils.isEmpty(news.getThirdStatisticsUrl())) {
            NewsDetailActivity.webViewAppBackgroundRun(news.ThirdStatisticsUrl);
        }
        // settings is assigned only inside the NewsUrl branch below, and that assignment is what
        // sends later calls to the else branch.
        if (settings == null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvPublishTime.setVisibility(View.VISIBLE);
            tvSource.setVisibility(View.VISIBLE);

            BackHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
            // The title bar moves from rootView into the list as its first header so it scrolls
            // with the article. List children need AbsListView.LayoutParams, so it gets new ones
            // here.
            rootView.removeView(title_bar_details);
            title_bar_details.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            listview_Main.addHeaderView(title_bar_details);
            title_bar_details.setVisibility(View.VISIBLE);


            // Both headers are added before setAdapter, which older Android requires. Positions 0
            // and 1 are the two headers and comments begin at position 2, which scrollToComment
            // depends on.
            listview_Main.addHeaderView(headerDetail);
            listview_Main.setAdapter(adapter);

            // Half the window width left after 40dp. For example, a 1080px window at density 3
            // gives (1080 - 120) / 2 = 480px per button.
            int screenWidth = (SystemUtil.getWindowsWidth(BaseActivity.getActivity()) - DataTools.dip2px(BaseActivity.getActivity(), 40)) / 2;

            RelativeLayout.LayoutParams layoutParams_btup = (RelativeLayout.LayoutParams) btUpPraise.getLayoutParams();
            layoutParams_btup.width = screenWidth;
            btUpPraise.setLayoutParams(layoutParams_btup);
            // Left padding puts the icon near the middle: half the button width minus 14dp, so 480
            // / 2 - 42 = 198px in the example above. The vertical padding of 10 is in pixels.
            btUpPraise.setPadding(screenWidth / 2 - DataTools.dip2px(14), 10, 0, 10);

            btDwonPraise.setOnClickListener(this);
            btReadsource.setOnClickListener(this);
            btUpPraise.setOnClickListener(this);

            RelativeLayout.LayoutParams layoutParamsbtDwonPraise = (RelativeLayout.LayoutParams) btDwonPraise.getLayoutParams();
            layoutParamsbtDwonPraise.width = screenWidth;
            btDwonPraise.setLayoutParams(layoutParamsbtDwonPraise);
            btDwonPraise.setPadding(screenWidth / 2 - DataTools.dip2px(14), 10, 0, 10);

            btDwonPraise.setCompoundDrawablePadding(DataTools.dip2px(3));
            btUpPraise.setCompoundDrawablePadding(DataTools.dip2px(3));
            // The read-source button is hidden when the entity has no source URL, which matches
            // the empty-URL check in onClick.
            if (news != null && TextUtils.isEmpty(news.NewsSourceUrl)) {
                btReadsource.setVisibility(View.GONE);
            }
            // The toolbar is inflated here and its height measured before it is attached, because
            // that height sets the list height below.
            toolBar = (RelativeLayout) View.inflate(AppApplication.getApp(), R.layout.tool_bar_humor, null);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            toolBar.setLayoutParams(layoutParams1);
            action_favor = toolBar.findViewById(R.id.humor_action_favor);
            ImageView img_report = toolBar.findViewById(R.id.humor_action_report);
            action_share = (ImageView) toolBar.findViewById(R.id.humor_action_share);
            action_write_comment = toolBar.findViewById(R.id.action_write_comment);
            ImageView img_seeComment = toolBar.findViewById(R.id.humor_action_comment_count);
            img_report.setVisibility(View.VISIBLE);
            img_report.setOnClickListener(this);
            img_seeComment.setOnClickListener(this);
            action_write_comment.setOnClickListener(this);
            action_share.setOnClickListener(this);
            action_favor.setOnClickListener(this);
            tv_commentCount = toolBar.findViewById(R.id.humor_action_comment_tv_count);
            FrameLayout.LayoutParams toolBarlayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int toolBarHeight = SystemUtil.getViewSize(toolBar).Height;

            // A zero count shows an empty label instead of 0.
            if (news == null || news.CommentCount == 0) {
                tv_commentCount.setText("");
            } else {
                tv_commentCount.setText(news.CommentCount + "");
            }

            // Gives the list an id taken from SystemUtil.getCurrentSecond.
            listview_Main.setId(SystemUtil.getCurrentSecond());
            toolBar.setLayoutParams(layoutParams1);
            // For example, a 1920px window with a 150px toolbar gives 1770. API 18 and lower also
            // take off a 75px status bar, giving 1695, and the NewsUrl branch then adds 4dp, 12px
            // at density 3, giving 1707.
            height = SystemUtil.getWindowsHeight((NewsDetailActivity) getActivity()) - toolBarHeight;
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                height = height - SystemUtil.getStatusBarHeight();
            }
            MyATLog("initView view");
            // WebView configuration and the attachment of the list, toolbar and back button all
            // happen only inside this branch, so they are skipped when NewsUrl is empty.
            if (!TextUtils.isEmpty(news.NewsUrl)) {
                settings = webView.getSettings();

                // Offline, the WebView prefers cached resources over network loads.
                if (!NetUtil.checkNet(AppApplication.getApp())) {
                    Tools.debugger(TAG, "haha");
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                settings.setJavaScriptEnabled(true);

                // Images are blocked at first. addImageClickListner lifts the block after its
                // script has replaced the src values, so the network fetches the chosen versions
                // instead of the originals.
                settings.setLoadsImagesAutomatically(false);
                settings.setBlockNetworkImage(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
                settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                settings.setSupportZoom(true); // 支持缩放
                webView.setBackgroundResource(R.color.transparent);
                settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
                settings.setDefaultTextEncodingName("UTF-8");
                webView.requestFocus();
                // Exposes javaScriptFace to the page as window.imagelistner; that name has to
                // match the one used in getJs.
                webView.addJavascriptInterface(new javaScriptFace(), "imagelistner");
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        onProgressChangedMethod(view, newProgress);
                    }
                });
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        return shouldOverrideUrlLoadingMethod(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // JavaScript is switched on again before the finish work, which injects
                        // script.
                        view.getSettings().setJavaScriptEnabled(true);
                        super.onPageFinished(view, url);
                        onPageFinishedMethod(view, url);
                    }
                });
                // Zoom controls end up off; the earlier setBuiltInZoomControls(true) is overridden
                // here.
                settings.setBuiltInZoomControls(false);
                height += DataTools.dip2px(4);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                // The list fills the computed height, and everything else is laid over it in the
                // FrameLayout.
                rootView.addView(listview_Main, layoutParams);

                // The toolbar's top edge sits at the height before the extra 4dp, so the list runs
                // 4dp under it: 1707 - 12 = 1695 in the earlier example.
                toolBarlayoutParams.topMargin =( height - DataTools.dip2px(4));
                rootView.addView(toolBar, toolBarlayoutParams);

                // Floating back button, BackHeight square, 10dp in from the left and 10dp plus the
                // status bar from the top.
                backView = (ImageView) View.inflate(AppApplication.getApp(), R.layout.back_view, null);
                FrameLayout.LayoutParams backLayoutParams = new FrameLayout.LayoutParams(BackHeight, BackHeight);
                backLayoutParams.topMargin =  DataTools.dip2px(10) + SystemUtil.getStatusBarHeight();
                backLayoutParams.leftMargin = DataTools.dip2px(10);
                rootView.addView(backView, backLayoutParams);
                backView.setOnClickListener(this);


            }
        } else {
            // Later passes reuse the built views and only refresh the comment count, the buttons
            // and the comments.
            setCommentCount();
            setData();
            loadCommentsById(news.NewsId);
        }
    }

    /**
     * After 10 ms on the NewsCacheUtils handler the WebView is set to WRAP_CONTENT and the image
     * script is injected. isAdded is checked because the fragment may have been removed during the
     * delay.
     */
    private void onPageFinishedMethod(WebView view, String url) {
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    addImageClickListner();
                }
            }
        }, 10);
    }

    /**
     * Returns true for every URL, so the WebView itself never navigates. URLs ending in .jpg,
     * .webp or .png are consumed without any action, and other non-empty URLs open in
     * WebviewActivity.
     */
    private boolean shouldOverrideUrlLoadingMethod(WebView view, String url) {

        Tools.debugger(TAG, "Url:" + url);
        if (url.endsWith(".jpg") || url.endsWith(".webp") || url.endsWith(".png")) {
            MyATLog("shouldOverrideUrlLoading Urlk =" + url);
            return true;
        }
        if (!TextUtils.isEmpty(url)) {

            WebviewActivity.startNewsInstance(getMainActivity(), url);
        }
        return true;
    }

    /**
     * Every progress step above 90 reapplies WRAP_CONTENT with a screen-height minimum. Comments
     * are requested only on the first such step, because commentsRequested stays true after that.
     */
    private void onProgressChangedMethod(WebView view, int newProgress) {
        Tools.debugger(TAG, "onProgressChanged" + newProgress);
        if (newProgress > 90) {
            RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            webView.setMinimumHeight(SystemUtil.getScreenHeight());
            webViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(webViewLayoutParams);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isDetached()){
                        setButtonShow(View.VISIBLE);
                    }
                }
            },2000);
        }
        if (newProgress > 90 && !commentsRequested) {
            loadCommentsById(news.NewsId);
            commentsRequested = !commentsRequested;

        }
    }

    /**
     * Offline, comments cached as JSON under the news id are parsed and shown first; with no cache
     * entry Gson returns null and the exception this causes inside showComments is caught there.
     * The latest and hot requests are sent in both cases, each guarded by its own flag.
     */
    public void loadCommentsById(Integer newsId) {
        if (!NetUtil.checkNet(AppApplication.getApp())) {
            Tools.debugger(TAG, "haha2");
            String newsIdString = news.NewsId+"";
            String newsCacheContentString = CacheUtils.getString(AppApplication.getApp(), newsIdString, null);
            Gson gson = new Gson();
            Type type = new TypeToken<List<NewsCommentBean>>() {
            }.getType();
            List<NewsCommentBean> commentsCacheBean = gson.fromJson(newsCacheContentString, type);
            showComments(commentsCacheBean);

        }
        getLastestNewsList();
        getHotestNewsList();
    }

    /**
     * Pages by cursor: the first request sends CommentId 0, and later ones send the CommentId of
     * the last comment held. If the last of 20 held comments has id 812, the next request asks for
     * comments after 812.
     */
    private void getLastestNewsList() {
        if (!isRefreshing) {
            isRefreshing = true;
            int commentId = 0;
            if (normalComments != null && normalComments.size() > 0) {
                commentId = normalComments.get(normalComments.size() - 1).CommentId;
            }
            lastestCommentRequest = NewsDetailManager.getInstance().getNewsLastestCommentList(news.NewsId, commentId, Constants.NewsDtailLastestCommentCount,
                    0, new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

                        @Override
                        public void CallBack(HttpState httpSate, ArrayList<NewsCommentBean> date) {
                            // Responses that arrive after the fragment is detached are dropped,
                            // and isRefreshing is then left as it was.
                            if (isAdded()) {
                                if (httpSate == HttpState.Success) {
                                    hasGetLeastestNewsBack = true;
                                    showComments(date);
                                } else if (httpSate == HttpState.NoDate) {
                                    // NoDate means nothing more to load: with no comments held the
                                    // comment row shows the no-comment state, otherwise the footer
                                    // shows no more data.
                                    hasGetLeastestNewsBack = true;
                                    if (normalComments == null || normalComments.size() == 0) {
                                        getCommentShowVIew().setnoComment();
                                        adapter.notifyDataSetChanged();
                                    } else if (autoLoadingFooter != null) {
                                        autoLoadingFooter.stopLoadingNoMoreDate();
                                    }
                                } else if (httpSate == HttpState.Error) {
                                    if (normalComments == null || normalComments.size() == 0) {
                                        getCommentShowVIew().setNetWorkNotConnected();
                                    } else if (autoLoadingFooter != null) {

                                        autoLoadingFooter.stopLoadingNetDisConnected();
                                    }
                                }
                                isRefreshing = false;
                            }

                        }
                    });
        }

    }

    /**
     * Created on first use with this fragment as the listener for its load calls.
     */
    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new AutoLoadingFooter(getMainActivity(), this);

        }
        return autoLoadingFooter;
    }


    /**
     * Appends to the list the adapter shares, refreshes it, recounts comments, and after 500 ms
     * asks NewsCacheUtils to run initNewsComment. Any exception, including one from a null list,
     * is printed and swallowed.
     */
    private void showComments(List<NewsCommentBean> commentsBean) {

        try {
            normalComments.addAll(commentsBean);
            adapter.notifyDataSetChanged();
            setCommentCount();
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NewsCacheUtils.getInstance().initNewsComment();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the script injected after the page loads. The first variant runs on Wi-Fi, when the
     * image config value is 1, or with no network: each img is first set to the asset placeholder
     * and then to its own src again if the network is available, and a tap opens the viewer with
     * that src.
     */
    public String getJs() {
        int position = ConfigManager.getIntValue(AppApplication.getApp(), "image_load_config_key", 1);
        String js;
        if (NetUtil.isWifi(AppApplication.getApp()) || position == 1 || !NetUtil.isNetEnable(AppApplication.getApp())) {

            js = "javascript:(function()" +
                    "{var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)" +
                    "{var pic=objs[i].src;" +
                    "objs[i].setAttribute('src','file:///android_asset/default_image.png');" +
                    ((NetUtil.isNetEnable(AppApplication.getApp())) ? "objs[i].setAttribute('src',pic);" : "") +
                    "objs[i].onclick=function()" +
                    "{  " +
                    "window.imagelistner.openImage(this.src);" +
                    "}  " +
                    "}" +
                    "})()";
        } else {
            // Mobile-data variant: for each index that isGif reports as not a GIF, the img gets a
            // small version at one third of the screen width and 35% width. A first tap swaps in
            // the 480-wide version at full width; a tap on an image already showing that version
            // opens the viewer. GIFs are left as they are.
            js = "javascript:(function()" +
                    "{var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)" +
                    "{var isgif=window.imagelistner.isGif(i);" +
                    "if(!isgif){objs[i].setAttribute('src','file:///android_asset/default_image.png');" +
                    "var samllPic=window.imagelistner.getSamllImage(i);" +
                    "window.imagelistner.showSamllImage(samllPic);" +
                    "objs[i].setAttribute('src',samllPic);" +
                    "objs[i].style.width='35%';" +
                    "objs[i].onclick=function()" +
                    "{  " +
                    "var ImageUrl=this.src;var orignalPic=window.imagelistner.getOriginalImage(ImageUrl);" +
                    "if(ImageUrl==orignalPic){window.imagelistner.openImage(this.src);" +
                    "}else{" +
                    "this.setAttribute('src','file:///android_asset/default_image.png');" +
                    "this.style.width='100%';" +
                    "window.imagelistner.showSamllImage(orignalPic);" +
                    "this.setAttribute('src',orignalPic);" +
                    "}" +
                    "}  " +
                    "}else{window.imagelistner.notGif(i);}" +
                    "}" +
                    "})()";
        }
        return js;
    }

    /**
     * Set to true by addImageClickListner and openImage.
     */
    private boolean isCLick = false;

    /**
     * Reads the same config key as getJs, with 2 as the default here instead of 1. The script is
     * injected unless the device is off Wi-Fi and the value is 4. In that case network images stay
     * blocked as set in initListViewAndWebView and no tap handlers are attached.
     */
    private void addImageClickListner() {

        int position = ConfigManager.getIntValue(AppApplication.getApp(), "image_load_config_key", 2);
        boolean isWifi = NetUtil.isWifi(AppApplication.getApp());
        if (isWifi || position != 4) {
            try {

                webView.loadUrl(getJs());
                isCLick = true;
                // Unblocking follows injection so that image loads go to the src values the script
                // has set.
                settings.setBlockNetworkImage(false);
                settings.setLoadsImagesAutomatically(true);
            } catch (Exception e) {
                Tools.debugger(TAG, "e : " + e.getLocalizedMessage());
            }
        } else {
            isCLick = true;
        }
    }

    /**
     * Created on first use so callers never get null.
     */
    private ArrayList<String> getImageUrlList() {
        if (imageUrlList == null)
            imageUrlList = new ArrayList<>();
        return imageUrlList;
    }

    /**
     * Created on first use with this fragment as its load-comment listener.
     */
    public GetCommentInfoVIew getCommentShowVIew() {
        if (getCommentInfoVIew == null) {
            getCommentInfoVIew = new GetCommentInfoVIew(getMainActivity(), this);
        }
        return getCommentInfoVIew;
    }

    /**
     * Chooses the comment row state. Before the first latest response it shows the network problem
     * or the getting-comments text. Afterwards it shows the network problem offline, or no-comment
     * when both lists are empty, and otherwise keeps the current state.
     */
    @Override
    public View getCommentGetView() {
        View commentView = getCommentShowVIew().getContentView();
        if (!hasGetLeastestNewsBack) {
            if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                getCommentShowVIew().setNetWorkNotConnected();
            } else {
                getCommentShowVIew().setGetCommentText();
            }
        } else {
            if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                getCommentShowVIew().setNetWorkNotConnected();
            } else if ((normalComments == null || normalComments.size() == 0) && (hotestComments == null || hotestComments.size() == 0)) {
                getCommentShowVIew().setnoComment();
            }
        }
        return commentView;
    }

    @Override
    public void Commentload() {
        loadCommentsById(news.NewsId);
    }

    /**
     * Moves the count by one and shows it even when it is 0, unlike setCommentCount and
     * commentCountDelete, which show an empty label for 0.
     */
    public void commentAdd(boolean add) {
        if (add) {
            news.CommentCount++;
        } else {
            news.CommentCount--;
        }

        tv_commentCount.setText(news.CommentCount + "");
    }

    /**
     * Searches the latest comments and then the hot ones. The first comment whose id matches is
     * sent for deletion and the method returns, so only one request is made. The comment leaves
     * its list only after the server reports success, and an id that matches nothing does nothing.
     */
    public void deleteComment(int CommentId) {
        if (normalComments != null && normalComments.size() > 0) {
            for (final NewsCommentBean newsCommentBean : normalComments) {
                if (newsCommentBean.CommentId == CommentId) {
                    NewsDetailManager.getInstance().deleteNewsCommon(CommentId, new MyHttpCallBack<String>() {
                        @Override
                        public void CallBack(HttpState httpSate, String date) {
                            if (httpSate == HttpState.Success) {
                                normalComments.remove(newsCommentBean);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                            }
                        }
                    });
                    return;
                }
            }
        }
        if (hotestComments != null && hotestComments.size() > 0) {
            for (final NewsCommentBean newsCommentBean : hotestComments) {
                if (newsCommentBean.CommentId == CommentId) {
                    NewsDetailManager.getInstance().deleteNewsCommon(CommentId, new MyHttpCallBack<String>() {
                        @Override
                        public void CallBack(HttpState httpSate, String date) {
                            if (httpSate == HttpState.Success) {
                                hotestComments.remove(newsCommentBean);
                                adapter.notifyDataSetChanged();
                                commentCountDelete();
                            } else {
                                CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Empties the comment, recommendation and image lists, resets the request flags, drops the
     * related-news view and releases the list, WebView and root children, then clears the button
     * listeners.
     */
    public void clearCache() {
        if (hotestComments != null) {
            hotestComments.clear();
        }
        if (normalComments != null) {
            normalComments.clear();
        }


        isRefreshing = false;
        hasGetLeastestNewsBack = false;
        isGetHotestNews = false;
        if (relatedNewd != null ){
            relatedNewd.clearAll();
            relatedNewd = null;
        }

        if(RecommendTopic != null){
            RecommendNews.clear();
            RecommendNews = null;
        }

        if(RecommendTopic != null){
            RecommendTopic.clear();
            RecommendTopic = null;
        }

        // The list and root view are torn down only when a WebView was created, and listview_Main
        // is set to null here.
        if(webView != null){
            listview_Main.setSelection(0);
            webView.requestLayout();
            headerDetail.requestLayout();
            listview_Main.setAdapter(null);
            listview_Main.removeAllViewsInLayout();
            listview_Main = null;
            webView.removeAllViewsInLayout();
            rootView.removeAllViewsInLayout();
        }

        if (imageUrlList != null && imageUrlList.size() > 0)
            getImageUrlList().clear();

        // These calls need the buttons found in initView.
        btDwonPraise.setOnClickListener(null);
        btUpPraise.setOnClickListener(null);
        btReadsource.setOnClickListener(null);
        btDwonPraise = null;
        btUpPraise = null;
        btDwonPraise = null;
    }


    public class javaScriptFace {

        /**
         * Looks up the URL at index i and lets SystemUtil decide whether it is a GIF; the
         * mobile-data script leaves GIFs unchanged.
         */
        @JavascriptInterface
        public boolean isGif(int i) {
            String webstring = getImageUrlList().get(i);
            boolean istrue = SystemUtil.isGifImage(webstring);
            MyATLog("isGif index=" + i + " ; webString=" + webstring + " ; isGif=" + istrue);
            return istrue;
        }

        /**
         * Logs the index only.
         */
        @JavascriptInterface
        public void notGif(int i) {
            MyATLog("not gif index=" + i);
        }

        /**
         * Opens the full-screen viewer unless the tap comes too soon after the previous one. A src
         * found in imageUrlList sends the whole list with that position; any other src is sent
         * alone at position 0. The activity is started from BaseActivity's current activity with
         * FLAG_ACTIVITY_NEW_TASK and its own slide transition.
         */
        @JavascriptInterface
        public void openImage(String i) {
            if (!SystemUtil.isClickDoubleShort()) {
                isCLick = true;
                MyATLog("JavascriptInterface i:" + i);
                Intent intent = new Intent();
                int index = getImageUrlList().indexOf(i);
                if (index == -1) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(i);
                    intent.putStringArrayListExtra("infos", list);
                    index = 0;
                } else {
                    intent.putStringArrayListExtra("infos", getImageUrlList());
                }
                intent.putExtra("currentPosition", index);
                intent.setClass(BaseActivity.getActivity(), ImageShowActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseActivity.getActivity().startActivity(intent);
                BaseActivity.getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);

            }
        }


        /**
         * Returns the resized path for the image at index i at one third of the screen width, for
         * example 360px on a 1080px screen.
         */
        @JavascriptInterface
        public String getSamllImage(int i) {
            String str = getImageUrlList().get(i);

            str = SystemUtil.getSitSizeImagePathWithJpg(str, SystemUtil.getScreenWidth() / 3, 0);
            MyATLog("getSamllImage=  index=" + i + " ;  str=" + str);
            return str;
        }

        /**
         * Returns the 480-wide resized path for a given URL. The tap handler compares the img's
         * current src with this value to decide between enlarging the image and opening the
         * viewer.
         */
        @JavascriptInterface
        public String getOriginalImage(String imageUrl) {
            String str = imageUrl;
            str = SystemUtil.getSitSizeImagePathWithJpg(str, 480, 0);
            MyATLog("getOriginalImage=  index=" + imageUrl + " ;  str=" + str);
            return str;
        }

        /**
         * Logs the URL only.
         */
        @JavascriptInterface
        public void showSamllImage(String picUrl) {

            MyATLog("showSamllImage picUrl=" + picUrl);
        }
    }

    /**
     * debug log
     */
    public void MyATLog(String info) {
        // Uses the runtime simple class name as the log tag.
        Tools.Info(this.getClass().getSimpleName(), info);
    }

    /**
     * Toolbar favourite and share icons, assigned in initListViewAndWebView.
     */
    private ImageView action_favor, action_share;

    /**
     * A negative count is shown as 0, and the icon follows IsDown.
     */
    public void setDownPraiseInfo() {
        int count = news.DownCount > 0 ? news.DownCount : 0;
        btDwonPraise.setText(count + "");
        btDwonPraise.setCompoundDrawablesWithIntrinsicBounds(news.IsDown ? R.drawable.topic_detail_bad_pressed : R.drawable.topic_detail_bad_news_normal, 0, 0, 0);

    }

    /**
     * A negative count is shown as 0, and the icon follows IsUp.
     */
    public void setUpPraiseInfo() {
        int count = news.UpCount > 0 ? news.UpCount : 0;
        btUpPraise.setText(count + "");
        btUpPraise.setCompoundDrawablesWithIntrinsicBounds(news.IsUp ? R.drawable.topic_detail_goog_pressed : R.drawable.topic_detail_goog_news_normal, 0, 0, 0);

    }

    /**
     * Shows the pressed or normal favourite icon according to IsCollected.
     */
    public void setColloectionPraiseInfo() {

        action_favor.setImageDrawable(getResources().getDrawable(news.IsCollected ? R.drawable.botton_bar_favoriter_pressed : R.drawable.botton_bar_favoriter_nornal));
    }


    /**
     * Refused while the article is praised, so up and down exclude each other. Sends 1 when not
     * yet stepped and 2 when already stepped, and on success flips IsDown and moves the count:
     * IsDown false with 5 becomes true with 6. Local state does not change on failure.
     */
    public void clickStep() {
        if (news.IsUp) {
            CustomToast.showToast(AppApplication.getApp(), R.string.you_have_praised);
            return;
        }

        newsHelper.stepNewsById(news.getNewsId(), news.IsDown ? 2 : 1, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    news.IsDown = !news.IsDown;
                    if (news.IsDown) {
                        news.DownCount++;
                    } else {
                        news.DownCount--;
                    }
                    setDownPraiseInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);
            }
        });
    }

    /**
     * Mirror of clickStep for praise: refused while stepped; on success with IsUp false and
     * UpCount 3, the article shows true and 4.
     */
    public void clickPraise() {
        if (news.IsDown) {
            CustomToast.showToast(AppApplication.getApp(), R.string.you_have_stepped);
            return;
        }

        newsHelper.praiseNewsById(news.getNewsId(), news.IsUp ? 2 : 1, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    news.IsUp = !news.IsUp;
                    if (news.IsUp) {
                        news.UpCount++;
                    } else {
                        news.UpCount--;
                    }
                    setUpPraiseInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);
            }
        });
    }


    /**
     * The report view has its own double-tap check and returns before the shared
     * isClickDoubleShort guard that every other id passes through.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.friends_activity_layout_tv_text_report){
            if (!SystemUtil.isClickDifferentDouubleShort() && news != null)
                SystemUtil.ReportNewsHUmorGalleryDetail(news.NewsId, "Kenapa kamu melaporkan berita ini?", new String[]{"Berita lama / mengulang", "Iklan / Spam", "Konten Buruk"}, 1);
            return;
        }

        if (SystemUtil.isClickDoubleShort()) {
            return;
        }
        switch (v.getId()) {
            case R.id.backView_layout_title_bar_back:
                doback();
                break;
            case R.id.friends_activity_layout_tv_text_jian:
                TextSizeChange(false);
                break;
            case R.id.friends_activity_layout_tv_text_add:
                TextSizeChange(true);
                break;
            // The tapped button is kept so the hot-comment callback can show no-more or failure
            // text on it.
            case R.id.news_comment_adapter_item_bt_click_to_see:

                if (!isGetHotestNews) {
                    clickToSeeMoreButton = (TextView) v;
                    clickToSeeMoreButton.setText(R.string.loading);
                    getHotestNewsList();
                }

                break;
            case R.id.newsdetail_listview_header_newsdetail_info_bt_readme:
                if (!TextUtils.isEmpty(news.NewsSourceUrl))
                    WebviewActivity.startNewsInstance(getMainActivity(), news.NewsSourceUrl);

                break;
            case R.id.newsdetail_listview_header_newsdetail_info_bt_up:
                clickPraise();

                break;
            case R.id.newsdetail_listview_header_newsdetail_info_bt_down:
                clickStep();
                break;
            case R.id.humor_action_report:
                if (news != null) {
                    DetailNewsMoreDialog detailNewsMoreDialog = new DetailNewsMoreDialog(getMainActivity(), this);
                    detailNewsMoreDialog.show();
                }
                break;
            case R.id.humor_action_share:
                showShare();
                break;
            case R.id.humor_action_favor:
                if (news != null) {
                    if (!NetUtil.checkNet(AppApplication.getApp())) {
                        CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);
                        break;
                    }
                    NewsDetailManager.getInstance().CollectionNews(news.NewsId, news.IsCollected, new MyHttpCallBack<String>() {
                        @Override
                        public void CallBack(HttpState httpSate, String date) {
                            CollectionNewsCallBack(httpSate, date);
                        }
                    });

                }
                break;
            // Toggles between the article and the comments. At the top, meaning the first row
            // visible at y 10 or less and the last row not visible, it jumps to the comments;
            // otherwise it goes back to position 0.
            case R.id.humor_action_comment_count: {
                int index = listview_Main.getFirstVisiblePosition();
                View v1 = listview_Main.getChildAt(0);
                float upw = v1.getY();

                int show = listview_Main.getLastVisiblePosition();
                if (index == 0 && upw <= 10 && show != listview_Main.getCount() - 1) {
                    scrollToComment();
                } else {
                    listview_Main.setSelection(0);
                }
            }
            break;
            // Scrolls to the comments first. Anonymous users are sent to login instead of the
            // dialog, and a published text goes through onPublishClickNews.
            case R.id.action_write_comment: {
                scrollToComment();
                adapter.notifyDataSetInvalidated();
                if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
                    LoginActivity.newsInstanceFromButton(BaseActivity.getActivity());
                    return;
                }
                MyCommentDialog.getInstance(BaseActivity.getActivity(), new MyCommentDialog.CommentDialogListener() {
                    @Override
                    public void onPublishClick(DialogPlus dialog, String data, int extra) {
                        onPublishClickNews(data);
                    }
                }, 0).show(getString(R.string.str_warning_comment__hint));
            }
            break;
        }
    }

    /**
     * The list-update broadcast carrying the entity, with its changed counts and flags, goes out
     * only after a latest-comment response, and the activity then handles the back.
     */
    public void doback() {
        if (hasGetLeastestNewsBack && news != null ) {
            CommunicationIntent ci = CommunicationIntent.create("com.norvano.newslist.update")
                    .buildMainData(news);
            OberservalCenter.getDefaultCenter().sendCommunication(ci);
        }
        getMainActivity().doBack(null);
    }

    /**
     * The page number comes from the hot comments already held: with 10 per page, 0 held gives
     * page 1 and 20 held gives page 3. The callback acts only while getUserVisibleHint is true.
     * Success appends comments and recommendations, and a failure changes the click-to-see text
     * only while that button is visible.
     */
    private void getHotestNewsList() {
        if (!isGetHotestNews) {
            isGetHotestNews = true;
            hotestCommentRequest = NewsDetailManager.getInstance().getNewsDtailHotestCommentList(news.NewsId, Constants.NewsDtailHotestCommentCount, hotestComments.size() / Constants.NewsDtailHotestCommentCount + 1, new MyHttpCallBackWithThreeDefferentList<ArrayList<NewsCommentBean>,
                    ArrayList<ReCommendNewsBean>, ArrayList<TopicBean>>() {
                @Override
                public void CallBack(HttpState httpSate, ArrayList<NewsCommentBean> date, ArrayList<ReCommendNewsBean> recommendNewsList, ArrayList<TopicBean> recommendTopicList) {
                    if (getUserVisibleHint()) {
                        isGetHotestNews = false;
                        if (httpSate == HttpState.Success) {
                            if (date != null && date.size() > 0) {
                                if (hotestComments.size() == 0) {
                                    hotestComments.clear();
                                }
                                hotestComments.addAll(date);
                                adapter.notifyDataSetChanged();
                            }
                            if ((recommendNewsList != null && recommendNewsList.size() > 0) || (recommendTopicList != null && recommendTopicList.size() > 0)) {
                                if (recommendNewsList != null) RecommendNews.addAll(recommendNewsList);
                                if (recommendTopicList != null) RecommendTopic.addAll(recommendTopicList);
                                initRecomenNews();
                            }
                        } else {
                            if (clickToSeeMoreButton != null && clickToSeeMoreButton.getVisibility() == View.VISIBLE) {
                                clickToSeeMoreButton.setText(httpSate == HttpState.NoDate ? R.string.no_more_data : R.string.the_operation_failed_an_unknown_error_occurred);
                            }
                        }
                    }
                }
            });


        }
    }


    /**
     * A ViewStub can be inflated only once, so the related-news view is inflated on first use and
     * later calls just pass both lists to it again.
     */
    private void initRecomenNews() {
        if ((RecommendNews != null && RecommendNews.size() > 0) || (RecommendTopic != null && RecommendTopic.size() > 0)) {
            if (relatedNewd == null) {
                ViewStub viewStubRelatedNews = headerDetail.findViewById(R.id.newsdetail_listview_header_newsdetail_info_viewstub_relatednews);
                viewStubRelatedNews.inflate();
                relatedNewd = headerDetail.findViewById(R.id.newdetail_header_listview_realted_news);

            }
            relatedNewd.setdata(RecommendNews, RecommendTopic);
        }
    }


    /**
     * Uses the first page image as the picture, or an empty string when there is none. The share
     * text is the title, a separator and the share URL; contentDescription may still be null if
     * the background parse has not finished or found nothing.
     */
    public void showShare() {
        String sharePic = "";
        if (imageUrlList != null && imageUrlList.size() > 0) {
            sharePic = imageUrlList.get(0);
        }

        final SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(getMainActivity(),
                new ShareBean(news.NewsTitle, news.NewsTitle + " . . . " + news.NewsShareUrl, news.NewsSource,
                        sharePic, news.NewsShareUrl, contentDescription), new SocailShareDialog.ShareListener() {

                    @Override
                    public void ShareSuccess(int type) {
                        MainNewsManager.getInstanceManager().reportShareSuccess(type, 1, news.NewsId);
                    }
                });
        socailShareDialog.show();
    }

    /**
     * On success the flag flips, the icon updates and the local favourites store follows. On
     * failure the server message is shown, or a generic text when there is none.
     */
    private void CollectionNewsCallBack(HttpState httpSate, String message) {

        if (httpSate == HttpState.Success) {
            news.IsCollected = !news.IsCollected;
            setColloectionPraiseInfo();
            collectionManage(news.IsCollected, news);
        } else if (message != null) {
            CustomToast.showToast(message);
        } else {
            CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action_collection_failed);
        }
    }

    /**
     * Builds a FavoriteEntity from the article, using the first page image as its picture.
     * Uncollecting deletes by the news id as a string and collecting saves the entity, and either
     * way observers get a CollectionUpdate with the new state.
     */
    private void collectionManage(boolean isCollection, NewsEntity item) {
        FavoriteEntity favoriteEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, item.ChannelName, item.NewsId.intValue(), null, null, null, item.NewsTitle, item.PublishTime + "", imageUrlList != null && imageUrlList.size() > 0 ? imageUrlList.get(0) : "", "", "", false, 0, null, null, null, item.NewsSource, item.NewsUrl, null, null, 1, false, false, true, item.UpCount, item.DownCount);
        if (!isCollection)
            MyFavoriteNewsDbHelper.getInstance().deleteNewsByNewsId(item.NewsId + "");
        else
            MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);
        favoriteEntity.isCollected = item.IsCollected;
        OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate, favoriteEntity);
    }

    /**
     * Sends the comment, and commentNewsCalback handles the reply.
     */
    private void onPublishClickNews(String data) {
        NewsDetailManager.getInstance().commentNews(news.NewsId, data, new MyHttpCallBack<NewsCommentBean>() {
            @Override
            public void CallBack(HttpState httpSate, NewsCommentBean date) {
                commentNewsCalback(httpSate, date);
            }
        });
    }

    /**
     * Created on first use; initView passes this same object to the adapter.
     */
    public ArrayList<NewsCommentBean> getNormalCommentsList() {
        if (normalComments == null) {
            normalComments = new ArrayList<>();
        }
        return normalComments;
    }

    /**
     * Created on first use and shared with the adapter like the latest list.
     */
    public ArrayList<NewsCommentBean> getHotestCommentsList() {
        if (hotestComments == null) {
            hotestComments = new ArrayList<>();
        }
        return hotestComments;
    }

    /**
     * On success the new comment goes to the top of the latest list, the article count rises by
     * one and setCommentCount refreshes the label. On failure the server message is shown when
     * present.
     */
    private void commentNewsCalback(HttpState httpSate, NewsCommentBean date) {
        MyCommentDialog.callOnClick();
        if (httpSate == HttpState.Success) {
            CustomToast.showToast(R.string.common_sccess);
            MyCommentDialog.HiddenDIalog();
            normalComments.add(0, date);
            adapter.notifyDataSetChanged();
            news.CommentCount++;
            setCommentCount();
        } else if (date != null && !TextUtils.isEmpty(date.Message)) {
            CustomToast.showToast(date.Message);
        } else {
            CustomToast.showToast(R.string.common_failed);
        }
    }

    /**
     * Counts top-level comments in both lists, plus ReCommentCount for each comment whose
     * ReComment list is not empty. The result can only raise news.CommentCount: 3 latest, one with
     * ReCommentCount 4, plus 2 hot gives 9, so a stored 7 becomes 9 while a stored 12 stays 12.
     */
    public void setCommentCount() {
        int count = 0;
        if (normalComments != null && normalComments.size() > 0) {
            count = normalComments.size();
            for (NewsCommentBean newsCommentBean : normalComments) {
                if (newsCommentBean.ReComment != null && newsCommentBean.ReComment.size() > 0) {
                    count += newsCommentBean.ReCommentCount;
                }
            }
        }


        if (hotestComments != null && hotestComments.size() > 0) {
            count += hotestComments.size();
            for (NewsCommentBean newsCommentBean : hotestComments) {
                if (newsCommentBean.ReComment != null && newsCommentBean.ReComment.size() > 0) {
                    count += newsCommentBean.ReCommentCount;
                }
            }
        }

        if(news != null && count > news.CommentCount){
            news.CommentCount = count;
        }
        if (news == null || news.CommentCount == 0) {
            tv_commentCount.setText("");
        } else {
            tv_commentCount.setText(news.CommentCount+ "");
        }
    }

    /**
     * Lowers the count by one and shows an empty label once it reaches 0.
     */
    public void commentCountDelete() {

        news.CommentCount--;
        if (news == null || news.CommentCount == 0) {
            tv_commentCount.setText("");
        } else {
            tv_commentCount.setText(news.CommentCount + "");
        }
    }

    /**
     * Position 2 is the first row after the title-bar and article headers.
     */
    private void scrollToComment() {
        listview_Main.setSelection(2);
    }

    @Override
    public void load() {
        getLastestNewsList();
    }

    @Override
    public View getLoadingView() {
        load();
        return getAutoLoadingFooter().getContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hotestComments != null) {
            hotestComments.clear();
        }
        if (normalComments != null) {
            normalComments.clear();
        }
        isRefreshing = false;
        hasGetLeastestNewsBack = false;
        isGetHotestNews = false;
        if (relatedNewd != null) {
            relatedNewd.remoAllViewToList();

        }
        if (RecommendNews != null) RecommendNews.clear();
        if (RecommendTopic != null) RecommendTopic.clear();
        webViewReset();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            getImageUrlList().clear();
        }
    }

    /**
     * Loads a page of blank lines so the previous article is not shown again, and restores the
     * screen-height sizing the WebView has before a page loads.
     */
    public void webViewReset() {
        if (webView != null) {
            if (listview_Main != null) listview_Main.setSelection(0);
            webView.loadDataWithBaseURL(null, " \n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n",
                    "text/html", "UTF-8", null);
            webView.getLayoutParams().height = SystemUtil.getScreenHeight();
            webView.setMinimumHeight(SystemUtil.getScreenHeight());
            webView.requestLayout();
            headerDetail.requestLayout();

        }
    }
}
