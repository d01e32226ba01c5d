/*
 * Shows the header of an event detail screen from an EventBean: image, title, content, end time,
 * counts and a status label. The label reads as running unless the status equals 2. Tapping the up
 * counter sends a request to toggle the like, then at once flips isUp and up_count on the bean and
 * redraws the counter. The share view is hidden in bindData, but its click handler builds a
 * ShareBean and opens ShareDialog2 when mActivity, set by setContext, is not finishing.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.bean.ShareBean;
import com.me.common.entity.UserBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.other.news.holder.BaseNewsHolder;

import com.me.common.util.DateUtils;
import utils.ResourceUtils;

import helper.AnalyticsReporter;

import app.network.ApiRepository2;

import observer.RequestObserver;

import ui.dialog.ShareDialog2;

import db.ContentBinder;

public class EventDetailHeaderHolder extends BaseNewsHolder<EventBean> {

    @BindView(R.id.add_up)
    TextView addUp;
    @BindView(R.id.watch_count)
    TextView watchCount;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.share_event)
    TextView shareEvent;
    @BindView(R.id.ic)
    ImageView ic;
    @BindView(R.id.event_content)
    TextView eventContent;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.expiration_sate)
    TextView expirationSate;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * These are status codes compared with mData.getStatus(). Only IS_FINISH is read, and any
     * other value, NOT_START included, gets the running look.
     */
    private final int NOT_START = 1;
    private final int IS_FINISH = 2;
    private final int IS_PROGESS = 3;

    public static EventDetailHeaderHolder createHolder(ViewGroup parent) {
        return new EventDetailHeaderHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_event_detail_header, parent, false));
    }

    @Override
    protected void bindData() {
        // A null bean leaves every view as it was.
        if (mData == null)
            return;
        // The end_time format string is filled with the bean's end-time value as it stands.
        ContentBinder.setText(mTvEndTime, ResourceUtils.formatString(R.string.end_time, mData.getEnd_time()));
        // Hidden on every bind, yet its share count text is still kept current.
        shareEvent.setVisibility(View.GONE);
        shareEvent.setText(DateUtils.formatCount(mData.getShare_count()));
        ImageLoader.getInstance().loadImageWithResource(ic.getContext(), mData.getImg_url(), ic, R.drawable.cover_default_big);
        eventTitle.setText(mData.getTitle());
        ContentBinder.setText(eventContent, mData.getContent());
        addUp.setText(DateUtils.formatCount(mData.getUp_count()));
        watchCount.setText(DateUtils.formatCount(mData.getView_count()));
        commentCount.setText(DateUtils.formatCount(mData.getComment_count()));
        addUp.setSelected(mData.isUp());
        // Status 1, 3 or any value other than 2 gives the selected, white running label with the
        // end time shown. Status 2 gives the unselected finished label in news_state_transparent
        // and hides the end time.
        if (mData.getStatus() != IS_FINISH) {
            expirationSate.setSelected(true);
            expirationSate.setTextColor(Color.WHITE);
            expirationSate.setText(ResourceUtils.getString(R.string.progress_is_ending));
            mTvEndTime.setVisibility(View.VISIBLE);
        } else {
            expirationSate.setSelected(false);
            expirationSate.setTextColor(expirationSate.getContext().getResources().getColor(R.color.news_state_transparent));
            expirationSate.setText(expirationSate.getResources().getString(R.string.is_finished));
            mTvEndTime.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing; the header reacts only to the up and share views.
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

    /**
     * Set only by setContext; shareEvent returns at once while it is null.
     */
    Activity mActivity;

    private EventDetailHeaderHolder(View itemView) {
        super(itemView);
    }


    @OnClick({R.id.add_up, R.id.share_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_up:
                addUp();
                break;
            case R.id.share_event:
                shareEvent(mData);
                break;
        }
    }

    /**
     * The request asks for the new state, !isUp, before the bean is changed. With up_count 10 and
     * isUp false, the request asks to like, the count becomes 11 and isUp becomes true; a second
     * tap sends false and returns the count to 10.
     */
    private void addUp() {
        if (mData == null)
            return;
        // On failure the error message is shown as a toast, and the local change below stays as it
        // is.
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
        // The count moves before isUp flips, so this branch reads the old state.
        if (mData.isUp())
            mData.setUp_count(mData.getUp_count() - 1);
        else
            mData.setUp_count(mData.getUp_count() + 1);
        mData.setUp(!mData.isUp());
        addUp.setSelected(mData.isUp());
        addUp.setText(DateUtils.formatCount(mData.getUp_count()));
    }

    /**
     * The share text joins the title and the H5 URL with " . . . ". Picking any channel in the
     * dialog reports to AnalyticsReporter with the event id.
     */
    private void shareEvent(EventBean bean) {
        if (mActivity == null) return;
        final String dataID = String.valueOf(bean.getId());
        String url = bean.getH5_url();
        String desc = bean.getContent();
        String shareTitle = bean.getTitle();
        ShareBean shareBean = new ShareBean(shareTitle, shareTitle + " . . . " + url, desc, "", url, "");
        shareBean.articleType = 32778;
        shareBean.articleId = bean.getId();
        // Besides the null check, this keeps the dialog from opening over a finishing activity.
        if (mActivity != null && !mActivity.isFinishing()) {
            new ShareDialog2(mActivity,
                    shareBean,
                    shareChannel -> AnalyticsReporter.report(2, dataID),
                    true, false).show();
        }
    }
}
