/*
 * Shows one comment and its replies in a list, and lets the user reply to them, vote on them, copy
 * them and delete them. initData reads the comment and the article type from the launching intent
 * and asks the presenter to load the replies. That presenter is created in initWidget, so
 * initWidget must run first. The adapter keeps the head comment at item 0 and wraps each reply in
 * a later item. Tap handlers open CommentDialogFragment or a confirm dialog, and the delete calls
 * go to ApiRepository2 or NewsActionManager. onDestroy posts a refresh_data event built from the
 * adapter's list, together with the net count of replies added or removed here.
 */
package com.me.module.other.comment;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.BaseBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.CommentPair;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.HotNewsProvider;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.other.comment.adapter.AllRecommendAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.CommentDialogFragment;
import com.me.module.other.comment.view.CommentDialogView;

import java.util.ArrayList;
import java.util.List;

import clipboard.ClipboardUtil;
import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.ratedialog.ChoiceDialog;

import app.userprofile.UserSession;

import app.news.NewsActionManager;

import app.activityresult.SocialShareManager;

import comment.presenter.NewsCommentPresenter;

import mvp.ResultCallback2;

import org.greenrobot.eventbus.EventBus;

import score.ScoreToast;

/**
 * Serves as the presenter's view through CommentDialogView, and takes the adapter's click
 * callbacks, with ContentClick as the entry point for a tap on a reply row.
 */
public class RecommentActivity extends BaseToolbarActivity implements CommentDialogView, AllRecommendAdapter.ClickEventListener, AllRecommendAdapter.ContentClickListener {


    public static String Intent_NewsEntity = "Intent_NewsEntity";
    public static String Intent_NewsRecommendData = "Intent_NewsRecommentData";
    public static String Intent_ArticleType = "Intent_ArticleType";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NewsCommentPresenter mPresenter;
    private List<NewsCommentBean> datas = new ArrayList<>();
    private AllRecommendAdapter mAdapater;
    /**
     * Index into commenBean.ReComment of the reply being answered; -1 means the head comment,
     * whose author addRecommentBean then uses as toUserName.
     */
    private int currentContentPosition = -1;
    /**
     * Starts at 1 and is overwritten in initData from the intent; it picks both the API type
     * passed to each request and which delete method runs.
     */
    public int articleType = 1;
    @BindView(R.id.iv_emotion)
    RoundedImageView img_emotion;
    @BindView(R.id.ll_humor_container)
    LinearLayout llHumorContainer;
    @BindView(R.id.ll_up_num_container)
    LinearLayout mLlUpNumContainer;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Starts this screen with the comment as a Serializable extra, read back in initData with
     * getSerializableExtra, plus the article type.
     */
    public static void newInstance(Context context, NewsCommentBean data, int articleType) {

        Intent intent = new Intent(context, RecommentActivity.class);
        intent.putExtra(Intent_NewsRecommendData, data);
        intent.putExtra(Intent_ArticleType, articleType);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recomment_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);

    }


    private NewsCommentBean commenBean;
    /**
     * Passed to the reply dialog as its index argument; nothing in this class changes it from -1.
     */
    private int position = -1;

    @Override
    protected void initData() {
        // Precondition: the launching intent carries this extra, because commenBean is
        // dereferenced on the next line and again in onDestroy.
        commenBean = (NewsCommentBean) getIntent().getSerializableExtra(Intent_NewsRecommendData);
        articleType = getIntent().getIntExtra(Intent_ArticleType, 1);
        // The load runs before the adapter exists, and updateView replaces the adapter's data with
        // whatever list it is handed, so the empty datas list is only the starting content.
        mPresenter.loadReplies(articleType, commenBean.getCommentId());
        mAdapater = new AllRecommendAdapter(this, datas, articleType);

        mAdapater.setClickEeventListener(this);
        mAdapater.setContentClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapater);
        // Child clicks fire only for the ids registered here, and the listener below branches on
        // these same two ids.
        mAdapater.addChildClickViewIds(R.id.tv_comment_des, R.id.tv_content);
        mAdapater.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_comment_des) {
                    clickCommentContent(position);
                } else if (id == R.id.tv_content) {
                    // Skips positions that no longer exist after the list changed; for example,
                    // with 3 items, position 3 is ignored.
                    if (mAdapater.getData() != null && position < mAdapater.getData().size() && mAdapater.getData().get(position) != null) {
                        NewsReCommentBean tappedReply = mAdapater.getData().get(position).getNewsReCommentBean();
                        // The mention list is the tapped reply's existing AtUsers followed by its
                        // author, who is appended last.
                        List<NewsReCommentBean.AtUserBean> atUserBeans = new ArrayList<>();
                        NewsReCommentBean.AtUserBean atRbean = new NewsReCommentBean.AtUserBean();
                        atRbean.UserId = String.valueOf(tappedReply.UserId);
                        atRbean.UserName = tappedReply.UserName;
                        atUserBeans.addAll(tappedReply.AtUsers);
                        atUserBeans.add(atRbean);
                        CommentDialogFragment.showCommentDialogFragment(RecommentActivity.this, tappedReply.UserName, tappedReply.UserId, tappedReply.CommentUserPic, tappedReply.Contents, articleType, tappedReply.CommentId, position, atUserBeans, tappedReply.ReCommentId);
                    }
                }
            }
        });
    }

    /**
     * Adapter index of the reply picked in ContentClick; deteleRecommentListener reads it to find
     * the id to delete, and mDeleteResponse removes that row.
     */
    private int deletePosition;


    /**
     * Handles a tap on a comment's text: the comment's own author gets a delete confirmation, and
     * anyone else gets a copy-to-clipboard choice. It returns with no dialog when the item is null
     * or its text is empty.
     */
    private void clickCommentContent(final int position) {
        NewsCommentBean comment = mAdapater.getData().get(position);
        if (comment == null || TextUtils.isEmpty(comment.getComment())) {
            return;
        }
        boolean isMine = comment.CommentUserId == UserSession.getInstance().getUserIdAsInt();
        if (isMine) {
            PopupDialogHelper.showConfirmDialog(RecommentActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = comment.getCommentId();
                    // Only types 1, 512 and 2048 have a delete path; confirming with any other
                    // type sends no request.
                    switch (articleType) {
                        case 1:
                            deleteNewsComment(id);
                            break;
                        case 512:
                            deleteVideoComment(id);
                            break;
                        case 2048:
                            deleteNgobrolComment(id);
                            break;
                        default:
                            break;
                    }
                }

                ;

            }, ResourceUtils.getString(R.string.me_comment_warning_delete), ResourceUtils.getString(R.string.commen_confirm),
                    ResourceUtils.getString(R.string.cancle));
        } else {
            new ChoiceDialog(this, 0, new int[]{R.string.me_popup_copy_comment}, (parent, view, which, itemId) -> {
                ClipboardUtil.copyText(RecommentActivity.this, comment.getComment());
                ToastUtils.postToast(R.string.me_toast_copy_success);
            }).show();
        }
    }

    private void goToWriteCommentActivity() {
        // Resetting to -1 makes addRecommentBean address the new reply to the head comment's
        // author.
        currentContentPosition = -1;
        String userName = commenBean.CommentUserName;
        String userPic = commenBean.CommentUserPic;
        String content = commenBean.getComment();
        // Replies made here target the head comment, so its CommentId appears twice in the
        // arguments and 0 is passed where a user id goes.
        CommentDialogFragment.showCommentDialogFragment(RecommentActivity.this, userName, 0, userPic, content, articleType, commenBean.CommentId, position, commenBean.CommentId);
    }


    @Override
    public void showDialog() {
        LoadingDialogUtil.showDefaultLoading(this);
    }

    @Override
    public void hideDialog() {
        LoadingDialogUtil.dismissDialogFragments(this);
    }

    @Override
    public NewsCommentBean getCommenBean() {

        return commenBean;

    }

    @Override
    public void updateView(List<NewsCommentBean> commentBeans) {
        // Replaces the whole list, so any rows added locally before this call are dropped.
        mAdapater.setNewData(commentBeans);


    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Created here, not in initData, because initData calls loadReplies on it.
        mPresenter = new NewsCommentPresenter(this, this);
        // Both branches load the session user's picture with the default head as fallback; guests
        // go through loadImageWithResource instead.
        if (!UserSession.getInstance().isGuest()) {
            //加载用户头像
            ImageLoader.getInstance().loadWithPlaceholder(img_emotion, UserSession.getInstance().getUser().getUserPic(), R.drawable.icon_head_default);
        } else {
            UserBean ub = UserSession.getInstance().getUser();
            ImageLoader.getInstance().loadImageWithResource(this, ub.getUserPic(), img_emotion, R.drawable.icon_head_default);
        }
        // The vote, count and share controls are hidden on this screen.
        llHumorContainer.setVisibility(View.GONE);
        mLlUpNumContainer.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
    }


    /**
     * 滚动到当前评论
     */
    public void scrollToCurrentComment(final int index) {
        // Scrolls two rows past the given index; index 0 scrolls to adapter position 2.
        recyclerView.getLayoutManager().scrollToPosition(index + 2);
    }


    /**
     * Completes the reply delete started by deteleRecommentListener; only a body equal to the
     * string "success" counts as success.
     */
    private RequestObserver mDeleteResponse = new RequestObserver() {
        @Override
        public void onSuccess(Object o) {
            if (o instanceof String && "success".equals(o)) {
                // Item 0 is the head comment, so its reply count drops by one, for example from 5
                // to 4, before the reply row is removed.
                if (mAdapater.getData() != null && mAdapater.getData().get(0) != null) {
                    int count = mAdapater.getData().get(0).getReCommentCount() - 1;
                    mAdapater.getData().get(0).setReCommentCount(count);
                }
                mAdapater.remove(deletePosition);
                mAdapater.notifyDataSetChanged();
                // Lowers the net change by one; onDestroy reports it with the refresh event.
                addDeleteCount = addDeleteCount - 1;
            } else {
                ToastUtils.postToast(R.string.request_failure);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            ToastUtils.postToastText(throwable.getMessage());
        }
    };
    /**
     * Removes the reply at currentContentPosition from the head comment's own ReComment list, not
     * from the adapter. The index is reset to -1 in every outcome except the early return.
     */
    private ResultCallback2<String> deleteRecommentCallBack = new ResultCallback2<String>() {
        @Override
        public void onResult(HttpState httpState, String msg) {
            if (httpState == HttpState.Success) {
                // Range check: with 2 replies, index 2 is rejected because 2 < 3, and -1 fails the
                // last test.
                if (commenBean.ReComment == null || commenBean.ReComment.size() < currentContentPosition + 1 || currentContentPosition < 0) {
                    return;
                }
                commenBean.ReComment.remove(commenBean.ReComment.get(currentContentPosition));
                commenBean.ReCommentCount--;
            } else {
                // Falls back to a generic failure text when the server gave no message.
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.request_failure);
                }
                ToastUtils.postToastText(msg);
            }
            currentContentPosition = -1;
        }
    };


    /**
     * Runs when the delete confirmation is accepted, and uses the deletePosition set by
     * ContentClick, so that index must still point at the same row.
     */
    private View.OnClickListener deteleRecommentListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            LoadingDialogUtil.showDefaultLoading(RecommentActivity.this);
            int ids = mAdapater.getData().get(deletePosition).getNewsReCommentBean().ReCommentId;
            // Ties the request to this screen's lifecycle, and doOnTerminate hides the loading
            // dialog after success or error alike.
            ApiRepository2.getInstance().deleteRecomment(articleType, ids).compose(bindToLifecycle()).doOnTerminate(() -> {
                LoadingDialogUtil.dismissDialogFragments(RecommentActivity.this);
            }).subscribe(mDeleteResponse);
        }

        ;
    };

    @Override
    public void ContentClick(int position) {
        List<NewsCommentBean> commentBeans = mAdapater.getData();
        if (position < 0 || commentBeans == null || position >= commentBeans.size() || commentBeans.get(position) == null || commentBeans.get(position).getNewsReCommentBean() == null) {
            return;
        }

        // Stored before either branch so that the delete listener and mDeleteResponse can find the
        // row later.
        this.deletePosition = position;
        if (mAdapater.getData().get(position).getNewsReCommentBean().UserId == UserSession.getInstance().getUserIdAsInt()) { // 自己的回复
            PopupDialogHelper.showConfirmDialog(RecommentActivity.this,
                    deteleRecommentListener, getString(R.string.me_comment_warning_delete), getString(R.string.commen_confirm),
                    getString(R.string.cancle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            bundle.putInt("firstIndex", this.position);
            List<NewsReCommentBean.AtUserBean> atUsers = new ArrayList<>();
            NewsReCommentBean rc = mAdapater.getData().get(position).getNewsReCommentBean();
            NewsReCommentBean.AtUserBean atRbean = new NewsReCommentBean.AtUserBean();
            atRbean.UserId = String.valueOf(rc.UserId);
            atRbean.UserName = rc.UserName;
            atUsers.addAll(rc.AtUsers);
            atUsers.add(atRbean);

            CommentDialogFragment.showCommentDialogFragment(RecommentActivity.this, rc.UserName, rc.UserId, rc.CommentUserPic, rc.Contents, articleType, rc.CommentId, this.position, atUsers, rc.ReCommentId);
        }
    }

    /**
     * Net count of replies added while this screen is open: plus one in refreshCommentView, minus
     * one in mDeleteResponse.
     */
    private int addDeleteCount;


    @OnClick(R.id.ll_add_recomment)
    public void onViewClicked() {
        goToWriteCommentActivity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first, and then every attached fragment receives the same
        // result.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Holds at most the head item, either after a head delete cleared the list or when no
        // replies are left. The event then carries a null comment, which RecommentListUpdater
        // treats as removal.
        if (mAdapater.getData().size() <= 1) {
            // Example: a ReCommentCount of 3 and an addDeleteCount of -1 give 3 + 1 - 1 = 3, which
            // is posted as -3.
            int futureCount = commenBean.getReCommentCount() + 1 + addDeleteCount;
            EventBus.getDefault().post(new HotNewsProvider("refresh_data", null, commenBean.getCommentId(), -futureCount));
            super.onDestroy();
        } else {
            NewsCommentBean comment = mAdapater.getData().get(0);
            // Otherwise the head's reply list is rebuilt from adapter rows 1 onward and posted, so
            // that listeners replace their copy.
            comment.setItemType(-1);
            comment.getReComment().clear();//先清空之前的数据
            // Because && binds tighter than ||, the test reads as "below 90, or above 133 and not
            // 200"; for example, types 50 and 300 are kept, while 100 and 200 are dropped.
            for (int i = 1; i < mAdapater.getData().size(); i++) {
                // 只保留类型在 90..133 之外且不为 200 的回复
                if (mAdapater.getData().get(i).getNewsReCommentBean().ArticleType < 90 || mAdapater.getData().get(i).getNewsReCommentBean().ArticleType > 133
                        && mAdapater.getData().get(i).getNewsReCommentBean().ArticleType != 200) {
                    comment.getReComment().add(mAdapater.getData().get(i).getNewsReCommentBean());
                }
            }
            // Here the count argument is the net addDeleteCount itself, not a negated total.
            EventBus.getDefault().post(new HotNewsProvider("refresh_data", comment, commenBean.getCommentId(), addDeleteCount));
            super.onDestroy();
        }
    }

    /**
     * 刷新详情页面
     */
    public void refreshCommentView(String content, String userName, Object object, final int pos, boolean isMine) {
        // When isMine is true, object must be a NewsCommentBean and only the toasts are shown;
        // otherwise it must be a NewsReCommentBean.
        if (isMine) {
            NewsCommentBean nc = (NewsCommentBean) object;
            //首先是分数的提示
            ScoreToast.show(this, nc.UserScore, nc.UserLevel, nc.UserHonor);
            ToastUtils.postToast(R.string.me_send_success);
        } else {
            if (mAdapater.getData() == null || mAdapater.getData().isEmpty() || mAdapater.getData().get(0) == null) {
                return;
            }
            NewsCommentBean comment = mAdapater.getData().get(0);
            comment.setReCommentCount(comment.getReCommentCount() + 1);
            NewsCommentBean nNewsCommentBean = new NewsCommentBean();
            // The reply is wrapped as item type 2 and inserted at index 1, directly under the head
            // at 0, so the newest reply shows first; the head's count rises by one to match.
            nNewsCommentBean.setItemType(2);

            nNewsCommentBean.setNewsReCommentBean((NewsReCommentBean) object);
            mAdapater.addData(1, nNewsCommentBean);
            mAdapater.notifyDataSetChanged();
            addDeleteCount++;
        }
    }

    public void addSecondUp(final int reCommentId) {
        // Sends an up vote on a reply to the server; no local state changes, and only failures are
        // shown.
        ApiRepository2.getInstance().addUpRecomment(reCommentId, articleType).compose(bindToLifecycle()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.postToastText(throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!baseBean.isSuccess()) {
                    ToastUtils.postToastText(baseBean.message);
                }
            }
        });
    }

    public void addSecondDown(final int reCommentId) {
        // Sends a down vote on a reply to the server; like addSecondUp, it only reports failures.
        ApiRepository2.getInstance().addDownRecomment(reCommentId, articleType).compose(bindToLifecycle()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.postToastText(throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!baseBean.isSuccess()) {
                    ToastUtils.postToastText(baseBean.message);
                }
            }
        });
    }

    /**
     * Builds a local reply from the server's reply and the session user's name and picture, adds
     * it to the head comment's ReComment list, and then posts a CommentPair event.
     */
    public void addRecommentBean(NewsReCommentBean reply, String atString) {
        ScoreToast.show(this, reply.UserScore, reply.UserLevel, reply.UserHonor);
        // A currentContentPosition of -1, or one out of range, addresses the head comment's
        // author.
        String toUserName = currentContentPosition != -1 && currentContentPosition < commenBean.ReComment.size() ? commenBean.ReComment.get(currentContentPosition).UserName : commenBean.CommentUserName;

        NewsReCommentBean reCommentBean = new NewsReCommentBean(reply.ToUserId, UserSession.getInstance().getUserIdAsInt(), reply.UserId, commenBean.CommentId, atString, toUserName, UserSession.getInstance().getUserName(), UserSession.getInstance().getUser().getUserPic(), reply.ReCommentDate, reply.UserLevel, reply.UserMedal, reply.UserHonor, reply.UserScore, commenBean.ReCommentCount, reply.Pic, reply.Pics, reply.ArticleType, reply.AtUsers);

        // These five types keep the newest replies first, so the new reply goes to index 0; every
        // other type appends it.
        if (articleType == 8 || articleType == 16 || articleType == 128 || articleType == 512 || articleType == 32778) {
            commenBean.ReComment.add(0, reCommentBean);
        } else {
            commenBean.ReComment.add(reCommentBean);
        }
        commenBean.ReCommentCount++;
        mAdapater.notifyDataSetChanged();
        EventBus.getDefault().post(new CommentPair(commenBean, reCommentBean));
    }

    /**
     * On success the whole adapter list is cleared, which makes onDestroy report the comment as
     * removed.
     */
    public void deleteNewsComment(int id) {
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance().deleteComment(id).compose(bindToLifecycle()).doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(this)).subscribe(new RequestObserver() {
            @Override
            public void onSuccess(Object o) {
                mAdapater.getData().clear();
                mAdapater.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.postToast(R.string.delete_fail);
            }
        });
    }

    /**
     * Same flow as deleteNewsComment, but through the deleteTopicPosting request.
     */
    public void deleteNgobrolComment(int id) {
        LoadingDialogUtil.showDefaultLoading(this);
        ApiRepository2.getInstance().deleteTopicPosting(id).compose(bindToLifecycle()).doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(this)).subscribe(new RequestObserver() {
            @Override
            public void onSuccess(Object o) {
                mAdapater.getData().clear();
                mAdapater.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.postToast(R.string.delete_fail);
            }
        });
    }

    /**
     * Same outcome as deleteNewsComment, but through a NewsActionManager callback that must
     * dismiss the loading dialog itself.
     */
    public void deleteVideoComment(int id) {
        LoadingDialogUtil.showDefaultLoading(this);
        NewsActionManager.getInstance().deleteCommentDirect(id, new ResultCallback2<String>() {

            @Override
            public void onResult(HttpState b, String data) {
                LoadingDialogUtil.dismissDialogFragments(RecommentActivity.this);
                if (b == HttpState.Success) {
                    mAdapater.getData().clear();
                    mAdapater.notifyDataSetChanged();
                } else {
                    ToastUtils.postToast(R.string.delete_fail);
                }
            }
        });
    }

    /**
     * Toggles the up vote locally and then submits it, rejecting fast repeat taps and any comment
     * that is already down-voted. Example: an UpCount of 5 that is not up becomes 6 and up, and a
     * second tap returns it to 5.
     */
    public void addUp(NewsCommentBean bean) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (bean.IsDown) {
            ToastUtils.postToast(R.string.cannot_up_vote);
            return;
        }
        if (bean.isUp()) {
            bean.setUpCount(bean.getUpCount() - 1);
        } else {
            bean.setUpCount(bean.getUpCount() + 1);
        }
        bean.setUp(!bean.isUp());
        NewsActionManager.getInstance().submitRx(bean.CommentId, articleType, null, false);
    }

    /**
     * Works like addUp but has no fast-click guard, and the request is sent before the local count
     * and flag are flipped.
     */
    public void addDown(NewsCommentBean bean) {
        if (bean.IsUp) {
            ToastUtils.postToast(R.string.cannot_down_vote);
            return;
        }

        NewsActionManager.getInstance().dislikeComment(bean.CommentId, articleType, null, false);
        if (bean.isDown()) {
            bean.setDownCount(bean.getDownCount() - 1);
        } else {
            bean.setDownCount(bean.getDownCount() + 1);
        }
        bean.setDown(!bean.isDown());
    }
}
