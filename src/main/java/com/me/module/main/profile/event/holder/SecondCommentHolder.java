/*
 * Shows one reply to a comment as a list row and handles its reply, up-vote and down-vote actions.
 * createHolder inflates the row, ButterKnife binds the views and routes clicks to onViewClicked,
 * and bindData copies the current mData bean into those views. A vote sends a request through
 * ApiRepository2 and changes the bean's counts and flags at once, without waiting for the
 * response; a failed response only shows a toast. setContext must supply an activity before a row
 * tap or the reply count can open WriteCommentActivity.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.bean.BaseBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.writer.WriteCommentActivity;

import app.util.DateUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class SecondCommentHolder extends BaseNewsHolder<NewsReCommentBean> {

    /**
     * Activity used to start WriteCommentActivity; only setContext sets it.
     */
    private Activity mActivity;
    @BindView(R.id.newsCommentUserTitleTv)
    TextView newsCommentUserTitleTv;
    @BindView(R.id.commentUserIcon)
    ImageView commentUserIcon;
    @BindView(R.id.commentUsername)
    TextView commentUsername;
    @BindView(R.id.topCommentIcon)
    ImageView topCommentIcon;
    @BindView(R.id.commentContent)
    TextView commentContent;
    @BindView(R.id.commentTime)
    TextView commentTime;
    @BindView(R.id.second_comments_count)
    TextView secondCommentsCount;
    @BindView(R.id.second_up_count)
    TextView secondUpCount;
    @BindView(R.id.second_down_count)
    TextView secondDownCount;

    /**
     * Private so that rows are built through createHolder, which inflates the layout using the
     * parent only for layout parameters and does not attach it.
     */
    private SecondCommentHolder(View itemView) {
        super(itemView);
    }

    public static SecondCommentHolder createHolder(ViewGroup parent) {
        return new SecondCommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_comment, parent, false));
    }


    @Override
    protected void bindData() {
        //加载图片 (R.mipmap.no_user_header: default avatar placeholder)
        ImageLoader.getInstance().loadWithPlaceholder(commentUserIcon, mData.getUserImage(), R.mipmap.no_user_header);

        //作者
        commentUsername.setText(mData.getUserName());

        // Replies never show the top-comment badge, so every bind hides it, including on a reused
        // row.
        topCommentIcon.setVisibility(View.GONE);

        commentContent.setText(mData.getContents());
        //时间
        commentTime.setText(DateUtils.formatDateTimeFromInt(mData.getReCommentDate()));
        //回复数
        if (mData.getReCommentCount() > 0) {
            // With a count such as 3, the label comes from the news_reply_string format with 3 as
            // its argument; with 0 or less a fixed reply label is shown instead.
            secondCommentsCount.setText(commentContent.getContext().getString(R.string.news_reply_string, mData.getReCommentCount()));
        } else {

            secondCommentsCount.setText(commentContent.getContext().getString(R.string.reply_string));
        }
        secondUpCount.setText(com.me.common.util.DateUtils.formatCount(mData.getUpCount()));
        // A vote view is disabled once the bean records that vote, so after each bind the enabled
        // state matches IsUp and IsDown.
        secondUpCount.setEnabled(!mData.IsUp);

        secondDownCount.setText(com.me.common.util.DateUtils.formatCount(mData.getDownCount()));
        secondDownCount.setEnabled(!mData.IsDown);

    }

    @Override
    public void onItemClick(View v) {
        if (mData != null) {
            // Uses the same arguments as the reply-count button, so tapping the row and tapping
            // the reply count open the same reply screen.
            WriteCommentActivity.newInstance(mActivity, mData.getUserName(), mData.getUserId(), mData.getUserImage(), mData.getContents(), 32778, mData.getCommentId(), mData.getReCommentId(), new Bundle(), mData.getPic(), "");
        }
    }


    @OnClick({R.id.second_comments_count, R.id.second_up_count, R.id.second_down_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second_comments_count:
                if (mData != null) {
                    WriteCommentActivity.newInstance(mActivity, mData.getUserName(), mData.getUserId(), mData.getUserImage(), mData.getContents(), 32778, mData.getCommentId(), mData.getReCommentId(), new Bundle(), mData.getPic(), "");
                }
                break;
            case R.id.second_down_count:
                // Null data and the check against an existing up-vote are both handled inside
                // addUnSupport.
                addUnSupport(mData);
                break;
            case R.id.second_up_count:
                // An existing down-vote blocks an up-vote and shows a toast; addSupport repeats
                // this check so it holds for any caller.
                if (mData != null && mData.IsDown) {
                    ToastUtils.postToast(R.string.tip187);
                    return;
                }
                addSupport(mData);
                break;
            default:
                break;
        }
    }


    private void addSupport(NewsReCommentBean data) {

        if (data == null) {
            return;
        }

        if (data.IsDown) {
            ToastUtils.postToast(R.string.tip187);
            return;
        }

        // The request runs asynchronously; its outcome only decides whether a toast appears, and
        // the local counts below change however it ends.
        ApiRepository2.getInstance().addUpRecomment(data.getReCommentId(), 32778).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!baseBean.isSuccess()) {
                    ToastUtils.postToastText(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.postToastText(e.getMessage());
            }

        });

        // The up-vote toggles: with UpCount 5 and IsUp false the bean becomes 6 and up-voted, and
        // a second call takes it back to 5 and not up-voted.
        if (data.IsUp) {
            data.UpCount--;
        } else {
            data.UpCount++;
        }
        // Flips the flag through setUp, while addUnSupport writes IsDown directly.
        data.setUp(!data.IsUp);
    }

    private void addUnSupport(NewsReCommentBean data) {
        if (data == null) {
            return;
        }

        // An existing up-vote blocks a down-vote with a toast, mirroring the check in addSupport.
        if (data.IsUp) {
            ToastUtils.postToast(R.string.tip186);
            return;
        }

        ApiRepository2.getInstance().addDownRecomment(data.getReCommentId(), 32778).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!baseBean.isSuccess()) {
                    ToastUtils.postToastText(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.postToastText(e.getMessage());
            }

        });
        // Same toggle as addSupport: DownCount rises by one and IsDown is set, or falls by one and
        // IsDown is cleared.
        if (data.IsDown) {
            data.DownCount--;
            data.IsDown = false;
        } else {
            data.DownCount++;
            data.IsDown = true;
        }

    }

    @Override
    public void setContext(Fragment fg, Activity atv) {
        mActivity = atv;
        // A non-null activity is used as given; the fragment is consulted only when the activity
        // is null, and if both are null mActivity stays null.
        if (atv == null && fg != null) {
            mActivity = fg.getActivity();
        }
    }
}
