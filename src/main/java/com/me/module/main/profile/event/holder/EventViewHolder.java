/*
 * Shows one event in a list from an EventBean: image, title, content, up, view and comment counts
 * and end time. Tapping the row opens ProfileEventDetailActivity with the bean. setIsNew switches
 * the status label to the running look and, on its first call, saves the layout's own look.
 * bindData restores that saved look, so setIsNew has to follow bindData for a row to show as
 * running. Like and share routines matching the header holder's are also kept here, using
 * mActivity from setContext.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.me.common.bean.ShareBean;
import com.me.common.entity.UserBean;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.event.activity.ProfileEventDetailActivity;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.other.news.holder.BaseNewsHolder;

import utils.ResourceUtils;

import helper.AnalyticsReporter;

import app.network.ApiRepository2;

import observer.RequestObserver;

import ui.dialog.ShareDialog2;

import db.ContentBinder;

public class EventViewHolder extends BaseNewsHolder<EventBean> {

    @BindView(R.id.item_upNum_tv)
    TextView addUp;
    @BindView(R.id.item_lookNum_tv)
    TextView watchCount;
    @BindView(R.id.item_comment_tv)
    TextView commentCount;
    @BindView(R.id.ic)
    ImageView ic;
    @BindView(R.id.event_content)
    TextView eventContent;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.expiration_sate)
    TextView expirationSate;
    /**
     * Set only by setContext; shareEvent opens no dialog while it is null or finishing.
     */
    private Activity mActivity;
    /**
     * Becomes true on the first setIsNew and stays true; until then bindData does not touch the
     * status views.
     */
    private boolean mStatusDefaultsSaved;
    /**
     * This field and the three below hold the layout look captured before the first setIsNew
     * changed it.
     */
    private boolean mDefaultStatusSelected;
    private ColorStateList mDefaultStatusColors;
    private CharSequence mDefaultStatusText;
    private int mDefaultEndTimeVisibility;

    /**
     * Inflates event_item unattached, as item views must be; the constructor is private, so
     * outside code builds the holder through this method.
     */
    public static EventViewHolder createViewHolder(ViewGroup parent) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item, parent, false));
    }

    @Override
    protected void bindData() {

        // bindData puts the status label and the end-time visibility back to their layout look;
        // setIsNew is the only method here that sets the running look.
        if (mStatusDefaultsSaved) {
            expirationSate.setSelected(mDefaultStatusSelected);
            expirationSate.setTextColor(mDefaultStatusColors);
            expirationSate.setText(mDefaultStatusText);
            mTvEndTime.setVisibility(mDefaultEndTimeVisibility);
        }
        // cover_default_big is shown while the image loads.
        ImageLoader.getInstance().loadImageWithResource(ic.getContext(), mData.getImg_url(), ic, R.drawable.cover_default_big);
        eventTitle.setText(mData.getTitle());
        ContentBinder.setText(eventContent, mData.getContent());
        addUp.setText(DateUtils.formatCount(mData.getUp_count()));
        ContentBinder.setText(mTvEndTime, ResourceUtils.formatString(R.string.end_time, mData.getEnd_time()));
        addUp.setSelected(mData.isUp());
        watchCount.setText(DateUtils.formatCount(mData.getView_count()));
        commentCount.setText(DateUtils.formatCount(mData.getComment_count()));
        // A new listener is set on each bind and reads mData when tapped, so it opens the bean
        // bound at that moment.
        itemView.setOnClickListener(v -> ProfileEventDetailActivity.newInstance(itemView.getContext(), mData));
    }


    /**
     * Does nothing; bindData installs the row's click listener itself.
     */
    @Override
    public void onItemClick(View view) {
    }

    @Override
    public void setContext(Fragment fragment, Activity activity) {
        mActivity = activity;
        if (mActivity == null && fragment != null) {
            mActivity = fragment.getActivity();
        }
    }

    private EventViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Same toggle as the header's: the request carries !isUp, then up_count moves by one based on
     * the old state, and isUp flips. For example, 5 unliked becomes 6 liked. There is no null
     * check, so mData must already be bound.
     */
    private void addUp() {
        ApiRepository2.getInstance()
                .setUpOperation(mData.getId(), !mData.isUp(), 32778, 1)
                .subscribe(new RequestObserver<UserBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.postToastText(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                    }
                });
        if (mData.isUp())
            mData.setUp_count(mData.getUp_count() - 1);
        else
            mData.setUp_count(mData.getUp_count() + 1);
        mData.setUp(!mData.isUp());
        addUp.setSelected(mData.isUp());
        addUp.setText(DateUtils.formatCount(mData.getUp_count()));
    }

    /**
     * Builds the same ShareBean as the header holder, with the title and H5 URL joined by " . . .
     * ", and reports the event id to AnalyticsReporter when a channel is picked.
     */
    private void shareEvent(EventBean bean) {
        final String dataID = String.valueOf(bean.getId());
        String url = bean.getH5_url();
        String shareTitle = bean.getTitle();
        String desc = bean.getContent();
        ShareBean shareBean = new ShareBean(shareTitle, shareTitle + " . . . " + url, desc, "", url, "");
        shareBean.articleType = 32778;
        shareBean.articleId = bean.getId();
        if (mActivity != null && !mActivity.isFinishing()) {
            new ShareDialog2(mActivity,
                    shareBean,
                    shareChannel -> AnalyticsReporter.report(2, dataID),
                    true, false).show();
        }
    }

    /**
     * Puts the status views in the running look: selected, white text, end time visible. The
     * next bindData restores the layout look, so a recycled row does not keep this look.
     */
    public void setIsNew() {
        // The defaults are read only once, before the first change, so later calls never save the
        // running look as the default.
        if (!mStatusDefaultsSaved) {
            mDefaultStatusSelected = expirationSate.isSelected();
            mDefaultStatusColors = expirationSate.getTextColors();
            mDefaultStatusText = expirationSate.getText();
            mDefaultEndTimeVisibility = mTvEndTime.getVisibility();
            mStatusDefaultsSaved = true;
        }
        expirationSate.setSelected(true);
        mTvEndTime.setVisibility(View.VISIBLE);
        expirationSate.setTextColor(Color.WHITE);
        expirationSate.setText(ResourceUtils.getString(R.string.progress_is_ending));
    }


}
