/*
 * Shows one media author's page: a header with avatar, background, counts, badge, links and follow
 * buttons above a paged list of that author's news. getInstance puts the MediaBean and its article
 * type into the intent, and initWidget reads them back and wires the scroll-driven fade of the
 * toolbar and second follow row. initData builds the news and link lists, configures the refresh
 * layout and issues the first getData. getData and getMoreData both call getMediaInfo with
 * mPageNo, the author name and the article type, so mMedia must already be set. Their results
 * replace or append list data, replace mMedia when the response carries info, and setMediaData
 * redraws the header from it. followMedia flips the follow flag after a successful request and
 * restyles both follow-button sets through setIsFollow.
 */
package com.me.module.main.discover.acticity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.bean.BaseBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.DateUtils;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.discover.adapter.SingleMediaAdapter;
import com.me.module.main.discover.adapter.SingleMediaUrlAdapter;
import com.me.module.main.discover.bean.LinkBean;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.main.discover.bean.MediaInfoBean;
import com.me.module.main.discover.bean.MediaNewsBean;
import com.me.module.other.user.userlevel.views.HeadZoomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

import utils.JsonUtils;
import utils.ResourceUtils;
import utils.StringUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.activityresult.SocialShareManager;

import statusbar.StatusBarStyler;

/**
 * <pre>
 *   desc   : 单篇媒体
 * </pre>
 */
public class SingleMediaActivity extends BaseToolbarActivity {
    /**
     * Intent extra keys written by getInstance and read in initWidget; MEDIA_NAME carries the
     * whole MediaBean, not only a name.
     */
    public static final String MEDIA_NAME = "media_name";
    public static final String ARTICLE_TYPE = "article_type";
    /**
     * Views bound by ButterKnife from the layout. There are two follow-button sets, the plain ones
     * and the _2 ones, and setIsFollow always styles both the same way.
     */
    @BindView(R.id.dynamic_titile)
    TextView dynamicTitle;
    @BindView(R.id.img_avatar_title)
    RoundedImageView imgAvatarTitle;
    @BindView(R.id.tv_avatar_title)
    TextView tvAvatarTitle;
    @BindView(R.id.tv_media_type)
    TextView tvMediaType;
    @BindView(R.id.media_rv)
    RecyclerView mediaRv;
    @BindView(R.id.url_rv)
    RecyclerView urlRv;
    @BindView(R.id.media_title)
    TextView mMediaTitle;
    @BindView(R.id.media_dec)
    TextView mMediaDec;
    @BindView(R.id.media_pic)
    RoundedImageView mediaPic;
    @BindView(R.id.media_pic_tv)
    TextView mediaPicTv;
    @BindView(R.id.media_see_count)
    TextView mediaSeeCount;
    @BindView(R.id.media_follow_count)
    TextView mediaFollowCount;
    @BindView(R.id.media_intro)
    TextView mediaIntro;
    @BindView(R.id.loading)
    LoadingImage loading;
    @BindView(R.id.loading2)
    ProgressBar loading2;
    @BindView(R.id.media_img_attention)
    ImageView media_img_attention;
    @BindView(R.id.media_text_attention)
    TextView media_text_attention;
    @BindView(R.id.media_layout_attention)
    RelativeLayout media_layout_attention;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.media_img_attention_2)
    ImageView media_img_attention_2;
    @BindView(R.id.media_text_attention_2)
    FontTextView media_text_attention_2;
    @BindView(R.id.media_layout_attention_2)
    RelativeLayout media_layout_attention_2;
    @BindView(R.id.parallax)
    ImageView parallax;
    @BindView(R.id.share_media)
    ImageView shareMedia;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.media_tag)
    ImageView mTag;
    @BindView(R.id.iv_youtube_icon)
    ImageView ivYoutubeIcon;
    private SingleMediaAdapter mAdapter;
    private SingleMediaUrlAdapter mUrlAdapter;
    private MediaBean mMedia;
    /**
     * Page counter shared by both loaders: getData sets it back to 1 after a success, and
     * getMoreData raises it before each request.
     */
    private int mPageNo = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore.
     */
    final int refreshTime = 500;
    private String article_type;
    /**
     * Stays true until the first non-null response. It decides whether a failure or an empty body
     * replaces the page with the loading or error view, or is left without a visible change.
     */
    private boolean isFirst = true;
    /**
     * mOffset keeps half the header drag offset; mScrollY keeps the clamped scroll distance that
     * drives the toolbar fade.
     */
    private int mOffset = 0, mScrollY = 0;

    /**
     * Starts the author page for the given bean, storing the bean and its article type as extras;
     * name must not be null because getArticle_type is called on it.
     */
    public static void getInstance(Context context, MediaBean name) {
        Intent intent = new Intent(context, SingleMediaActivity.class);
        intent.putExtra(MEDIA_NAME, name);
        intent.putExtra(ARTICLE_TYPE, name.getArticle_type());
        context.startActivity(intent);
    }

    /**
     * 关注相应的作者
     */
    public void followMedia(final MediaBean bean) {
        // The response body is not inspected: any success inverts the bean's local is_follow flag,
        // refreshes the first list row and restyles both follow buttons. An error leaves the flag
        // as it was.
        ApiRepository2.getInstance().followMedia(bean.getId())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        bean.setIs_follow(!bean.getIs_follow());
                        mAdapter.notifyItemChanged(0);
                        setIsFollow(bean.getIs_follow());
                    }
                    @Override
                    public void onError(Throwable ex) {
                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_single_media;
    }

    /**
     * Fetches author info and news with the current mPageNo and replaces the list on success. It
     * then sets mPageNo to 1, so the next load-more asks for page 2.
     */
    public void getData() {
        ApiRepository2.getInstance().getMediaInfo(mPageNo, mMedia.getName(), article_type)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<MediaInfoBean>() {
                    @Override
                    public void onSuccess(MediaInfoBean bean) {
                        loading.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // A null body on the very first load turns the page back into the
                        // not-connected view. After a first successful load, a null body ends the
                        // callback here.
                        if (bean==null){
                            if (isFirst) {
                                loading.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                                loading.setNotConnectedShow();
                            }else {
                                return;
                            }
                        } else {
                            List<MediaNewsBean> list = bean.getNewsList();
                            isFirst = false;
                            // Response info replaces mMedia only when present, so a response
                            // without it keeps the bean from the intent or from an earlier
                            // response.
                            MediaBean media = bean.getInfo();
                            if (media != null) {
                                mMedia = media;
                            }
                            // freshData replaces the list contents rather than appending, and
                            // setMediaData then redraws the header from mMedia.
                            mAdapter.freshData(list, mMedia);
                            mPageNo = 1;
                            setMediaData(mMedia);
                        }
                        mRefreshLayout.finishRefresh(refreshTime);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        mRefreshLayout.finishRefresh(refreshTime);
                        // Only a failure of the first load swaps the list for the no-content view;
                        // later failures just close the refresh indicator and keep what is shown.
                        if (isFirst) {
                            loading.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            loading.setNoContentShow();
                        }
                    }
                });
    }

    /**
     * Appends the next page of news; the load-more listener calls it only when the network is
     * reported connected.
     */
    public void getMoreData() {
        // The counter advances before the request and is stepped back when the request fails, so
        // the next attempt asks for the same page again.
        mPageNo++;
        ApiRepository2.getInstance().getMediaInfo(mPageNo, mMedia.getName(), article_type)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<MediaInfoBean>() {
                    @Override
                    public void onSuccess(MediaInfoBean bean) {
                        mRefreshLayout.finishLoadMore(refreshTime);
                        if (bean != null) {
                            List<MediaNewsBean> list = bean.getNewsList();
                            MediaBean media = bean.getInfo();
                            if (media != null) {
                                mMedia = media;
                            }
                            // addData appends to what freshData loaded. On a null body nothing is
                            // added and mPageNo keeps its advanced value, because only onError
                            // steps it back.
                            mAdapter.addData(list, mMedia);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        mPageNo--;
                        mRefreshLayout.finishLoadMore(refreshTime);
                    }
                });
    }


    @Override
    protected void initData() {
        // This connectivity check only picks the loading view's first state; the calls after
        // getData below set it to the loading animation again.
        if (NetworkHelper.isNetworkConnected(BaseVideoActivity.getActivity())) {
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.VISIBLE);
            loading.setNotConnectedShow();
        }
        // Both adapters start with no data, and getData and setMediaData fill them later.
        mAdapter = new SingleMediaAdapter(SingleMediaActivity.this, null);
        //线性布局
        LinearLayoutManager ms = new LinearLayoutManager(this);
        mediaRv.setLayoutManager(ms);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        mediaRv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes notifyItemChanged, as used after a follow toggle, redraw
        // the row without the default cross-fade.
        mediaRv.getItemAnimator().setChangeDuration(0);
        mediaRv.setAdapter(mAdapter);

        mUrlAdapter = new SingleMediaUrlAdapter(null,SingleMediaActivity.this);
        urlRv.setLayoutManager(new LinearLayoutManager(SingleMediaActivity.this));
        urlRv.setItemAnimator(new DefaultItemAnimator());
        urlRv.getItemAnimator().setChangeDuration(0);
        urlRv.setAdapter(mUrlAdapter);
        mRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(BaseVideoActivity.getActivity(), false));
        // Pull-to-refresh is switched off and only the load-more footer is enabled, so scrolling
        // past the end is the gesture that fetches data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (NetworkHelper.isNetworkConnected(BaseVideoActivity.getActivity())) {
                    getData();
                } else {
                    mRefreshLayout.finishRefresh(refreshTime);
                    ToastUtils.postToast(R.string.str_discover_toast_error);
                }
            }
        });
        // When offline the footer is closed and a toast shown without calling getMoreData, so
        // mPageNo is not touched.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (NetworkHelper.isNetworkConnected(BaseVideoActivity.getActivity())) {
                    getMoreData();
                } else {
                    mRefreshLayout.finishLoadMore(refreshTime);
                    ToastUtils.postToast(R.string.str_discover_toast_error);
                }

            }
        });
        getData();
        // The list stays hidden behind the loading view; only getData's success handler makes it
        // visible again.
        mRefreshLayout.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loading.setLoadingShow();
        // The reload action on the loading or error view simply repeats getData.
        loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                getData();
            }
        });
        // The second follow button does nothing until mMedia is set; the first button set gets its
        // listeners in setMediaData.
        media_text_attention_2.setOnClickListener(v -> {
            if (mMedia != null) {
                followMedia(mMedia);
            }
        });
    }

    /**
     * The empty body means none of the base status-bar styling runs; initWidget applies a
     * transparent status bar instead.
     */
    @Override
    public void setStatusBar() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarStyler.applyColor(this, true, R.color.colorTransparent);
        // getData and getMoreData call mMedia.getName(), so this extra has to be present before
        // any load.
        mMedia = (MediaBean) getIntent().getSerializableExtra(MEDIA_NAME);
        article_type = getIntent().getStringExtra(ARTICLE_TYPE);
        String str = mMedia != null ? mMedia.getName() : "";
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The second follow row fades in with the toolbar as the page scrolls and starts at alpha
        // 0, set at the end of this method.
        final View headerView = findViewById(R.id.fbt_followbtn_2);

        HeadZoomScrollView scrollView = findViewById(com.yalantis.ucrop.R.id.scrollView);
        scrollView.setImageView(parallax);
        // onHeaderMoving stores half the header offset in mOffset; the two finish calls here close
        // their indicators after 2000 and 3000 ms.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                mOffset = offset / 2;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(3000);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Scroll distance over which the fade runs: 170dp converted to pixels.
            private int fadeHeight = SmartUtil.dp2px(170);
            // Toolbar color with its alpha byte cleared by the mask, so the handler can OR a
            // computed alpha into the top byte.
            private int color = ContextCompat.getColor(getApplicationContext(), com.yalantis.ucrop.R.color.ucrop_color_toolbar) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade is updated only while the previous position was within the first 170dp.
                // The first event past that point clamps to fadeHeight, so the toolbar ends fully
                // opaque.
                if (lastScrollY < fadeHeight) {
                    scrollY = Math.min(fadeHeight, scrollY);
                    mScrollY = scrollY > fadeHeight ? fadeHeight : scrollY;
                    // Header alpha grows linearly from 0 at the top to 1 at fadeHeight.
                    headerView.setAlpha(mScrollY * 1f / fadeHeight);
                    // Alpha byte = 255 * scroll / fadeHeight. With fadeHeight = 510px and scrollY =
                    // 255, that is 127 (0x7F), half transparent.
                    toolbar.setBackgroundColor(((255 * mScrollY / fadeHeight) << 24) | color);
                }
                // Inside the branch scrollY was clamped, so lastScrollY holds at most fadeHeight
                // there. After it reaches fadeHeight, the first event back below that height only
                // records the position, and the fade resumes one event later.
                lastScrollY = scrollY;
            }
        });
        // Starting state of the fade, matching scroll position 0: second follow row invisible and
        // toolbar fully transparent.
        headerView.setAlpha(0);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to SocialShareManager after the base handling.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        if (mAdapter.isRefresh()) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the loading view's animation and drops the reference before the base teardown; the
        // share manager's callback is cleared after it.
        if (loading != null) {
            loading.clearAnimation();
            loading = null;
        }
        super.onDestroy();
        SocialShareManager.getInstance().clearCallback();

    }

    /**
     * Both follow-button sets get the same styling. When followed they use the plain rounded
     * background, grey text and the toolbar color behind rlFollow. When not followed they use the
     * gradient background, white text and item_color_2.
     */
    public void setIsFollow(boolean isFollow) {
        if (isFollow) {
            media_layout_attention_2.setSelected(true);
            media_layout_attention_2.setBackgroundResource(R.drawable.shape_radius_bg_button);
            media_text_attention_2.setText(R.string.str_discover_media_followed);
            media_text_attention_2.setTextColor(ResourceUtils.getColor(R.color.color_D5D5D7));

            media_layout_attention.setSelected(true);
            media_layout_attention.setBackgroundResource(R.drawable.shape_radius_bg_button);
            rlFollow.setBackgroundResource(com.yalantis.ucrop.R.color.ucrop_color_toolbar);
            media_text_attention.setText(R.string.str_discover_media_followed);
            media_text_attention.setTextColor(ResourceUtils.getColor(R.color.color_D5D5D7));
        } else {
            media_layout_attention_2.setSelected(false);
            media_layout_attention_2.setBackgroundResource(R.drawable.shape_gradient_radius_button_2);
            media_text_attention_2.setText(R.string.str_discover_media_follow);
            media_text_attention_2.setTextColor(ResourceUtils.getColor(R.color.white));

            media_layout_attention.setSelected(false);
            media_layout_attention.setBackgroundResource(R.drawable.shape_gradient_radius_button_2);
            rlFollow.setBackgroundResource(R.color.item_color_2);
            media_text_attention.setText(R.string.str_discover_media_follow);
            media_text_attention.setTextColor(ResourceUtils.getColor(R.color.white));
        }
    }

    //刷新界面
    public void setMediaData(MediaBean media) {
        // A null media leaves the header unchanged. The title, toolbar avatar, background and
        // links read mMedia while the rest reads media; getData passes mMedia, so both refer to
        // the same bean.
        if (media == null) {
            return;
        }
        dynamicTitle.setText(mMedia.getName());
        // Without an avatar URL the name's initial is shown as text instead of the image.
        if (TextUtils.isEmpty(mMedia.getAvatar())) {
            imgAvatarTitle.setVisibility(View.GONE);
            tvAvatarTitle.setVisibility(View.VISIBLE);
            tvAvatarTitle.setText(StringUtils.getAvatarInitial(mMedia.getName()));

        } else {
            imgAvatarTitle.setVisibility(View.VISIBLE);
            tvAvatarTitle.setVisibility(View.GONE);
            ImageLoader.getInstance(mContext).loadWithPlaceholder(imgAvatarTitle, mMedia.getAvatar(), R.drawable.default_70x70);
        }
        // The background loads only when a URL exists; otherwise parallax keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(mMedia.getBackground())) {
            ImageLoader.getInstance(mContext).loadImageWithResource(SingleMediaActivity.this, mMedia.getBackground(), parallax, R.drawable.media_def_content_bg);
        }
        mMediaTitle.setText(media.getName());
        mMediaDec.setText(media.getIntro());
        // Same avatar rule for the large header picture, but INVISIBLE keeps its space in the
        // layout.
        if (TextUtils.isEmpty(media.getAvatar())) {
            mediaPic.setVisibility(View.INVISIBLE);
            mediaPicTv.setVisibility(View.VISIBLE);
            mediaPicTv.setText(StringUtils.getAvatarInitial(media.getName()));
        } else {
            mediaPic.setVisibility(View.VISIBLE);
            mediaPicTv.setVisibility(View.GONE);
            ImageLoader.getInstance(mContext).loadWithPlaceholder(mediaPic, media.getAvatar(), R.drawable.default_70x70);
        }
        mediaSeeCount.setText(DateUtils.formatCount(media.getArticle_count()));
        mediaFollowCount.setText(DateUtils.formatCount(media.getAttention_count()));
        if (TextUtils.isEmpty(media.getIntro())) {
            mediaIntro.setVisibility(View.GONE);
        } else {
            mediaIntro.setVisibility(View.VISIBLE);
            mediaIntro.setText(media.getIntro());
        }
        // Once header data is present, the small progress bar is hidden and the first follow row
        // shown.
        loading2.setVisibility(View.INVISIBLE);
        media_layout_attention.setVisibility(View.VISIBLE);

        // The link field holds a JSON list parsed into LinkBean items for the URL list; an empty
        // field leaves the previous links in place.
        if (!TextUtils.isEmpty(mMedia.getLink())){
            List<LinkBean> linkBeanList = JsonUtils.fromJsonList(mMedia.getLink(), LinkBean.class);
            mUrlAdapter.freshData(linkBeanList);
        }
        // tag_type 1 and 2 choose the badge image and label. Any other value hides both and sets
        // the YouTube icon's margins to zero.
        int tag_type = media.getTag_type();
        if (tag_type == 1) {
            mTag.setImageResource(R.drawable.vip_discover_media_icon);
            mTag.setVisibility(View.VISIBLE);
            tvMediaType.setVisibility(View.VISIBLE);
            tvMediaType.setText(R.string.str_discover_media_vip);
        }else if (tag_type == 2) {
            mTag.setImageResource(R.drawable.discover_media_icon);
            mTag.setVisibility(View.VISIBLE);
            tvMediaType.setVisibility(View.VISIBLE);
            tvMediaType.setText(R.string.str_discover_media_v);
        } else {
            mTag.setVisibility(View.GONE);
            tvMediaType.setVisibility(View.GONE);
            if (ivYoutubeIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams) ivYoutubeIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
                ivYoutubeIcon.requestLayout();
            }

        }
        // The icon is shown when the article type string equals "512" and is never hidden here, so
        // once shown it stays visible.
        if (String.valueOf(512).equals(mMedia.getArticle_type())){
            ivYoutubeIcon.setVisibility(View.VISIBLE);
        }

        //设置关注状态
        setIsFollow(media.getIs_follow());
        // The listeners are set again on each header refresh and capture this call's media; any of
        // the three views triggers the same follow toggle.
        media_layout_attention.setOnClickListener(v -> {
            followMedia(media);
        });
        media_img_attention.setOnClickListener(v -> {
            followMedia(media);
        });
        media_text_attention.setOnClickListener(v -> {
            followMedia(media);
        });
    }

}
