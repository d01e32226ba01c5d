/*
 * Shows an ad slot in the discover list. createHolder inflates item_ad_item and builds a holder
 * that keeps the lifecycle owner it was given and exposes the ad view through getView. initView
 * makes the ad container visible, while bindData and onItemClick change nothing.
 */
package com.me.module.main.discover.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.norvano.ad.NorvanoAdView;
import com.me.module.main.discover.bean.DiscoverListEntity;
import com.me.module.other.news.holder.BaseNewsHolder;

public class DiscoverADHolder extends BaseNewsHolder<DiscoverListEntity.DiscoverContentListEntity> {

    @BindView(R.id.ad_container)
    NorvanoAdView adContainer;

    private LifecycleOwner mLifecycleOwner;

    public DiscoverADHolder(LifecycleOwner lifecycleOwner, View itemView) {
        super(itemView);
        this.mLifecycleOwner = lifecycleOwner;
    }

    public static BaseNewsHolder createHolder(LifecycleOwner lifecycleOwner, ViewGroup parent) {
        // Inflating with a null root means the layout's root layout attributes are not resolved
        // against parent.
        return new DiscoverADHolder(lifecycleOwner, View.inflate(parent.getContext(), R.layout.item_ad_item, null));
    }

    @Override
    protected void initView() {

        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindData() {

    }

    public View getView() {
        return adContainer;
    }

    @Override
    public void onItemClick(View v) {

    }
}
