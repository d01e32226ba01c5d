/*
 * Renders native ads from a shared ATNative loader inside a RecyclerView news list. On each bind,
 * a holder whose entity has no ad takes one from the loader and asks it to load another. It
 * records the adapter position in a flag map shared with the caller and caps its own list of
 * entities at 20 by destroying the oldest ad. An entity with no ad collapses to a gone, zero-size
 * item. An entity with an ad is resized, stored in a shared impression map and rendered, either as
 * an express ad or through a self-render layout. The caller owns the loader and both maps and
 * passes them to createHolder.
 */
package com.me.module.other.ad;

import com.daldavex.norvano.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.me.common.entity.NewsEntity;
import com.me.module.other.news.holder.BaseNewsHolder;
import adrender.AdRenderer;
import utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告项的holder
 */
public class AdHolder extends BaseNewsHolder<NewsEntity> {
    @BindView(R.id.ad_container)
    ATNativeView atNativeAdView;
    @BindView(R.id.ad_ll)
    ViewGroup mSelfRenderView;

    /**
     * Shared loader. It supplies the ads assigned here and is asked for a further load when a
     * position's flag is set.
     */
    private ATNative mATNativeHandler;
    /**
     * Per-holder list, oldest first, of entities bound with a set flag. controlNativeAdCacheSize
     * trims it.
     */
    private List<NewsEntity> mNativeAdBeanList;
    /**
     * Shared with the caller. Each rendered ad is stored under the decimal string of its hashCode.
     */
    private ConcurrentHashMap<String, NativeAd> mImpressionAdMap;
    /**
     * Shared across holders and keyed by absolute adapter position. A true entry stays true, so
     * every later bind at that position requests another ad and offers the entity to the list
     * again.
     */
    private HashMap<Integer, Boolean> mAdLoadedHashMap;
    /**
     * Largest list size kept. Adding a 21st entity triggers eviction.
     */
    final int limitAdSize = 20;

    @Override
    public void onItemClick(View v) {

    }

    private AdHolder(HashMap<Integer, Boolean> adLoadedHashMap, ConcurrentHashMap<String, NativeAd> impressionAdMap, ATNative atNativeHandler, View itemView) {
        super(itemView);
        this.mATNativeHandler = atNativeHandler;
        this.mNativeAdBeanList = new ArrayList<>(5);
        this.mImpressionAdMap = impressionAdMap;
        this.mAdLoadedHashMap = adLoadedHashMap;
    }

    public static AdHolder createHolder(HashMap<Integer, Boolean> adLoadedHashMap, ConcurrentHashMap<String, NativeAd> impressionAdMap, ATNative atNativeHandler, ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.list_item_ad_view, null);
        AdHolder adHolder = new AdHolder(adLoadedHashMap, impressionAdMap, atNativeHandler, view);
        return adHolder;
    }

    /**
     * Adds the bound entity when asked, unless it is already listed, then evicts at most one
     * entity. Example: with 20 listed, adding a 21st removes index 0, destroys its ad and nulls
     * it, so a later bind of that entity takes a fresh ad. If the oldest entry's ad is already
     * null, nothing is removed.
     */
    private void controlNativeAdCacheSize(boolean isNeedAdd) {
        if (isNeedAdd && !mNativeAdBeanList.contains(mData)) {
            mNativeAdBeanList.add(mData);
        }

        if (mNativeAdBeanList.size() > limitAdSize) {

            NewsEntity currentAdViewBean = mNativeAdBeanList.get(0);

            if (currentAdViewBean.getNativeAd() != null) {
                mNativeAdBeanList.remove(0);
                LogUtils.log("controlNativeAdCacheSize: Over Ad Size, Remove AD:" + currentAdViewBean.getNativeAd().getAdInfo());
                currentAdViewBean.getNativeAd().destory();
                currentAdViewBean.setNativeAd(null);
            }
        }
    }

    /**
     * Removes the entity from this holder's list only; its ad is not destroyed.
     */
    public void removeAdCacheViewHolder(NewsEntity viewBean) {
        mNativeAdBeanList.remove(viewBean);
    }

    protected void setCurrentRecycleViewDataBean(NewsEntity mData) {
        this.mData = mData;
    }

    /**
     * Runs with mData already set. The order is: assign an ad, request another, trim the list,
     * then lay out and render.
     */
    @Override
    protected void bindData() {
        LogUtils.log("onBindAdViewHolder");

        boolean isNeedChangeNativeAd = false;

        // A position not yet in the map leaves the flag false.
        if (this.mAdLoadedHashMap.containsKey(getAbsoluteAdapterPosition())) {
            isNeedChangeNativeAd = this.mAdLoadedHashMap.get(getAbsoluteAdapterPosition());
        }

        // The loader may return null. The position is still marked true, so a request follows
        // below.
        if (mData.getNativeAd() == null) {
            mData.setNativeAd(mATNativeHandler.getNativeAd());
            this.mAdLoadedHashMap.put(getAbsoluteAdapterPosition(), true);
            isNeedChangeNativeAd = true;
        }

        // Asks the loader to load another ad so one is ready for a later slot.
        if (isNeedChangeNativeAd || mData.getNativeAd() == null) {
            LogUtils.log("start to request new ad object.");
            mATNativeHandler.makeAdRequest();
        }

        controlNativeAdCacheSize(isNeedChangeNativeAd);

        // Setting GONE and a 0 by 0 size keeps an ad-less slot from taking space. New params are
        // created if the view has none yet.
        if (mData.getNativeAd() == null) {
            LogUtils.log("onBindAdViewHolder: NativeAd is null, it would be gone now.");
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(0, 0);
            }
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setLayoutParams(layoutParams);
        } else {
            LogUtils.log("onBindAdViewHolder: NativeAd exist, start to render view.");
            LogUtils.log("onBindAdViewHolder: RenderAd: " + mData.getNativeAd().getAdInfo().toString());

            // A recycled holder may have been collapsed earlier, so visibility and size are
            // restored before rendering.
            itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);

            // Centres the ad container horizontally inside its FrameLayout parent.
            FrameLayout.LayoutParams atNativeViewLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            atNativeViewLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
            atNativeAdView.setLayoutParams(atNativeViewLayoutParam);

            setCurrentRecycleViewDataBean(mData);
            // Ads with equal hash codes share a key, and a later put replaces the earlier ad.
            mImpressionAdMap.put(String.valueOf(mData.getNativeAd().hashCode()), mData.getNativeAd());
            // The layout position passed here is used only in the close-button log.
            renderAdView(mData.getNativeAd(), getLayoutPosition());
        }
    }

    public NewsEntity getData() {
        return mData;
    }

    /**
     * 渲染广告内容
     *
     * @param nativeAd
     * @param position
     */
    private void renderAdView(final NativeAd nativeAd, final int position) {
        // These callbacks only log.
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogUtils.log("native ad onAdImpressed--------\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogUtils.log("native ad onAdClicked--------\n" + atAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                LogUtils.log("native ad onAdVideoStart--------");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                LogUtils.log("native ad onAdVideoEnd--------");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                LogUtils.log("native ad onAdVideoProgress--------:" + i);
            }
        });

        // Closing hides the item. It sets type -1 and an empty slot id on whichever entity the
        // holder is bound to when the click arrives. The item is not removed from the adapter
        // here.
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                itemView.setVisibility(View.GONE);
                mData.setArticleType(-1);
                mData.setSlotId("");
                LogUtils.log("onAdCloseButtonClick: remove " + position);
            }
        });


        try {
            LogUtils.log("native ad start to render ad------------- ");

            // Clears views left in this recycled container by the ad rendered before.
            atNativeAdView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;

            // Express ads draw their own content into the container, so the self-render group is
            // hidden and prepare gets null info. Otherwise, AdRenderer fills the self-render views
            // and the prepare info from the ad material.
            if (nativeAd.isNativeExpress()) {
                nativeAd.renderAdContainer(atNativeAdView, null);
                mSelfRenderView.setVisibility(View.GONE);
            } else { //AD material, render self.

                nativePrepareInfo = new ATNativePrepareInfo();
                mSelfRenderView.setVisibility(View.VISIBLE);

                AdRenderer.bindSelfRenderView(atNativeAdView.getContext(), nativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                nativeAd.renderAdContainer(this.atNativeAdView, mSelfRenderView);
            }

            // Runs after renderAdContainer in both branches, on the same container.
            nativeAd.prepare(this.atNativeAdView, nativePrepareInfo);

            nativeAd.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
