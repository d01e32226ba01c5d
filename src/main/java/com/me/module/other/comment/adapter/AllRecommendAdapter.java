/*
 * Binds a list of NewsCommentBean rows for a RecyclerView with two layouts. Type 1 rows show a
 * root comment. Type 2 rows show either a reply or, for ad article types, an ad view. convert
 * fills each row from the bean and chooses between text, a nine-grid of pictures, or a single
 * image or face. It also wires up and down vote buttons that flip the local state through
 * CommentVoteUtils and then report the vote to the server. Spans inside reply text call back into
 * contentSpan, which forwards the adapter position to the ContentClickListener set by the host.
 */
package com.me.module.other.comment.adapter;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.norvano.ad.NorvanoAdView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.me.common.bean.BaseBean;
import com.me.common.util.CommentTextUtils;
import com.me.common.util.CommentVoteUtils;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.user.userlevel.views.UserMedalView;

import app.news.NewsActionManager;

import db.DensityUtils;

import java.util.List;

import app.util.DateUtils;

import utils.ResourceUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.userprofile.UserSession;

/**
 * Implements OnContentClickListener so that CommentTextUtils can take this adapter as the span
 * listener when it binds reply text.
 */
public class AllRecommendAdapter extends BaseMultiItemQuickAdapter<NewsCommentBean, BaseViewHolder>
                                            implements ClickableContentSpan.OnContentClickListener {
    /**
     * Article type sent with every up and down vote request, for root comments and replies alike.
     */
    private int mArticleType;
    private LifecycleOwner mLifecycleOwner;
    private ContentClickListener mContentClickListener;
    private ClickEventListener mClickEeventListener;

    /**
     * Registers a layout for each item type: 1 maps to the root comment layout and 2 to the reply
     * layout. The item type reported by each bean selects which layout is inflated.
     */
    public AllRecommendAdapter(LifecycleOwner lifecycleOwner, List<NewsCommentBean> data, int articleType) {
        super(data);
        mLifecycleOwner = lifecycleOwner;
        this.addItemType(1, R.layout.item_root_comment);
        this.addItemType(2, R.layout.item_recomment);
        mArticleType = articleType;
    }


    /**
     * Called by the clickable spans built in convert, with the adapter position captured at bind
     * time. It does nothing until setContentClickListener has supplied a listener.
     */
    @Override
    public void contentSpan(int position) {
        if (mContentClickListener != null) {
            mContentClickListener.ContentClick(position);
        }
    }

    public void setClickEeventListener(ClickEventListener clickEeventListener) {
        mClickEeventListener = clickEeventListener;
    }

    public void setContentClickListener(ContentClickListener contentClickListener) {
        mContentClickListener = contentClickListener;
    }

    /**
     * Branches on the view type the base adapter resolved from the bean. Each branch re-sets every
     * view it touches, including visibility and click listeners, because holders are reused across
     * rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsCommentBean item) {
        switch (helper.getItemViewType()) {
            case 1: {
                if (item == null) return;
                UserLevelHeaderView userLeverView = helper.getView(R.id.gv_UserHead);
                // Root comments get a 40 dp avatar, converted to pixels; replies below use 26 dp.
                userLeverView.setUserLevelDataNew(DensityUtils.dp2px(getContext(), 40), DensityUtils.dp2px(getContext(), 40), item.UserLevel,item.CommentUserPic, R.drawable.recommend_user_icon,"comment");
                helper.getView(R.id.liv_hot_portrait).setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
                helper.setText(R.id.ltv_username, item.getCommentUserName());
                helper.setText(R.id.ltv_user_identity, " · " + item.getUserHonor());

                AutoExpandArialTextView ltv_content = helper.getView(R.id.ltv_content);
                ImageView pic = helper.getView(R.id.iv_pic);
                NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
                // A comment written entirely as a face tag, starting with "[face=" and ending with
                // "]", is not shown as text. The same string is bound as an image further down
                // when there are no pictures.
                if (item.getComment()!=null && item.getComment().startsWith("[face=") && item.getComment().endsWith("]")) {
                    helper.setText(R.id.ltv_content, "");
                } else {
                    helper.setText(R.id.ltv_content, item.getComment());
                }

                // Picture precedence: a non-empty Pics list fills the nine-grid. Otherwise a
                // single Pic is bound, and with no Pic the comment string itself goes to
                // bindImageOrFace so that a face tag renders as an image.
                List<String> pics = item.getPics();
                if (pics != null && pics.size() > 0) {
                    nineGridView.setVisibility(View.VISIBLE);
                    NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(getContext(), pics);
                    nineGridView.setAdapter(nineGridViewClickAdapter);
                } else {
                    nineGridView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(item.getPic())) {
                        if (!TextUtils.isEmpty(item.getComment())) { //只显示表情
                            ImageViewBinder.bindImageOrFace(item.getComment(), pic);
                        }
                    } else {
                        ImageViewBinder.bindImageOrFace(item.getPic(), pic);
                    }
                }
                //勋章
                final UserMedalView medalView = helper.getView(R.id.ll_UserMedal);
                medalView.setUserMedalData(item.getUserMedal());
                // The medal is hidden only when its string is exactly empty; the medal data is set
                // before the visibility is chosen.
                if("".equals(item.getUserMedal())){
                    medalView.setVisibility(View.GONE);
                }else {
                    medalView.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.ltv_time, DateUtils.formatDateTimeFromInt(item.getCommentTime()));
                //评论
                helper.setText(R.id.ltv_recomment_count,
                        item.getReCommentCount() > 0 ?
                                ResourceUtils.getString(R.string.discount_format, item.getReCommentCount()) : ResourceUtils.getString(R.string.discount));

                //点赞
                final TextView ltv_up = helper.getView(R.id.ltv_up);
                ltv_up.setText(com.me.common.util.DateUtils.formatCount(item.getUpCount()));
                // Selected state mirrors whether the current user has already voted up, so the
                // button style follows the bean on every rebind.
                ltv_up.setSelected(item.isUp());
                //点踩
                final TextView ltv_down = helper.getView(R.id.ltv_down);
                ltv_down.setText(com.me.common.util.DateUtils.formatCount(item.getDownCount()));
                ltv_down.setSelected(item.isDown());

                //点赞判断
                ltv_up.setOnClickListener(view -> {

                    // Up voting is debounced by isFastClick and refused with a toast while the
                    // comment is voted down, so a comment does not hold both votes. The local
                    // toggle runs before the server call, so the count changes at once.
                    if (UiUtils.isFastClick()) {
                        return;
                    }
                    if (item.IsDown) {
                        ToastUtils.postToast(R.string.msg_down_then_up);
                        return;
                    }
                    CommentVoteUtils.toggleNewsCommentUpVote(item, getContext(), ltv_up);
                    NewsActionManager.getInstance().submitRx(item.getCommentId(),mArticleType,null,false);

                });
                //点踩
                ltv_down.setOnClickListener(view -> {
                    // Mirrors the up rule: a down vote is refused while the comment is voted up,
                    // and otherwise it is toggled locally and then sent.
                    if (item.IsUp) {
                        ToastUtils.postToast(R.string.msg_up_then_down);
                        return;
                    }
                    CommentVoteUtils.toggleCommentDownVote(item, ltv_down);
                    NewsActionManager.getInstance().dislikeComment(item.getCommentId(),mArticleType,null,false);
                });


                break;
            }
            case 2:
                if (item == null) return;
                // Reply rows carry their data in the nested NewsReCommentBean, not in the outer
                // bean's own fields.
                final NewsReCommentBean newsReCommentBean = item.getNewsReCommentBean();
                RelativeLayout recommentLayout = (RelativeLayout) helper.getView(R.id.rl_recomment_layout);
                RelativeLayout adLayout = (RelativeLayout) helper.getView(R.id.rl_ad_layout);
                // Article type 200, or any value from 90 to 133 inclusive, marks an ad row. The
                // reply layout is hidden and a new ad view replaces whatever the recycled holder
                // held, which is why removeAllViews runs first. For example, type 100 shows an ad
                // and type 134 shows a reply.
                if (newsReCommentBean.ArticleType == 200 || (newsReCommentBean.ArticleType>=90 && newsReCommentBean.ArticleType<=133)) {
                    recommentLayout.setVisibility(View.GONE);
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.removeAllViews();
                    NorvanoAdView gatewayAdView = new NorvanoAdView(getContext());
                    adLayout.addView(gatewayAdView);
                } else {
                    recommentLayout.setVisibility(View.VISIBLE);
                    adLayout.setVisibility(View.GONE);
                    UserLevelHeaderView rcUserLeverView = helper.getView(R.id.gv_UserHead);
                    rcUserLeverView.setUserLevelDataNew(DensityUtils.dp2px(getContext(), 26), DensityUtils.dp2px(getContext(), 26), newsReCommentBean.UserLevel,newsReCommentBean.UserImage, R.drawable.recommend_user_icon, "recomment");
                    helper.setText(R.id.ltv_username, newsReCommentBean.UserName);
                    final NorvanoTextView rtv_content = (NorvanoTextView) helper.getView(R.id.ltv_content);
                    // A face-only reply is rewritten on the bean itself: the tag moves into Pic
                    // and Contents becomes empty. This bind and any later rebind of the same bean
                    // therefore show it as an image with no text.
                    if (TextUtils.isEmpty(newsReCommentBean.Contents) == false && newsReCommentBean.Contents.startsWith("[face=") && newsReCommentBean.Contents.endsWith("]")) {//针对表情的处理
                        rtv_content.setText("");
                        newsReCommentBean.Pic = newsReCommentBean.Contents;
                        newsReCommentBean.Contents = "";
                    } else {
                        rtv_content.setText(newsReCommentBean.Contents);
                    }
                    ImageView rcIvPic = (ImageView) helper.getView(R.id.rc_iv_pic);
                    NineGridView rcNineGridView = helper.getView(R.id.rc_nine_grid_view);
                    // Uses the same picture precedence as root comments: the nine-grid for a Pics
                    // list, else Pic, else the content string.
                    List<String> reCommentpics = newsReCommentBean.Pics;
                    if (reCommentpics != null && reCommentpics.size() > 0) {
                        rcNineGridView.setVisibility(View.VISIBLE);
                        NineGridViewClickAdapter recommentNineGridViewClickAdapter = new NineGridViewClickAdapter(getContext(), reCommentpics);
                        rcNineGridView.setAdapter(recommentNineGridViewClickAdapter);

                    } else {
                        rcNineGridView.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(newsReCommentBean.Pic)) {
                            if (!TextUtils.isEmpty(newsReCommentBean.Contents)) { //只显示表情
                                ImageViewBinder.bindImageOrFace(newsReCommentBean.Contents, rcIvPic);
                            }
                        } else {
                            ImageViewBinder.bindImageOrFace(newsReCommentBean.Pic, rcIvPic);
                        }
                    }
                    // This final text binding overrides the setText above. A non-empty AtUsers
                    // list builds mention spans and an empty list shows plain content. A missing
                    // list gives plain text when ToUserId is 0 and a reply-to span otherwise. Span
                    // clicks report the adapter position to contentSpan.
                    List<NewsReCommentBean.AtUserBean> atUserBeans = newsReCommentBean.AtUsers;
                    if (atUserBeans != null) {
                        if (atUserBeans.isEmpty()) {
                            rtv_content.setText(newsReCommentBean.Contents);
                        } else {
                            CommentTextUtils.bindNewsComment(rtv_content, null, this, newsReCommentBean, helper.getAdapterPosition());
                        }
                    } else {
                        if (newsReCommentBean.ToUserId == 0) {
                            CommentTextUtils.bindPlainText(rtv_content, this, newsReCommentBean.Contents, helper.getAdapterPosition());
                        } else {
                            CommentTextUtils.bindNewsReply(rtv_content, null, this, newsReCommentBean, helper.getAdapterPosition());
                        }
                    }
                    // Replies never show the hot marker, and the identity label is forced visible
                    // because holders are shared between rows.
                    View recommentLiv_hot_portrait = helper.getView(R.id.liv_hot_portrait);
                    recommentLiv_hot_portrait.setVisibility(View.GONE);
                    helper.setText(R.id.ltv_time, DateUtils.formatDateTimeFromInt(newsReCommentBean.ReCommentDate));
                    helper.getView(R.id.ltv_user_identity).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ltv_user_identity, " · " + newsReCommentBean.UserHonor);
                    // 回复勋章
                    UserMedalView medalView = (UserMedalView) helper.getView(R.id.ll_UserMedal);
                    medalView.setUserMedalData(newsReCommentBean.UserMedal);
                    if("".equals(newsReCommentBean.UserMedal)){
                        medalView.setVisibility(View.GONE);
                    }else {
                        medalView.setVisibility(View.VISIBLE);
                    }
                    //点赞
                    final TextView ltv_up = helper.getView(R.id.rc_ltv_up);
                    ltv_up.setText(com.me.common.util.DateUtils.formatCount(newsReCommentBean.UpCount));
                    ltv_up.setSelected(newsReCommentBean.IsUp);

                    //点踩
                    final TextView ltv_down = helper.getView(R.id.rc_ltv_down);
                    ltv_down.setText(com.me.common.util.DateUtils.formatCount(newsReCommentBean.DownCount));
                    ltv_down.setSelected(newsReCommentBean.IsDown);
                    //点赞判断
                    ltv_up.setOnClickListener(view -> {
                        if (UiUtils.isFastClick()) {
                            return;
                        }

                        // Uses the same debounce and mutual-exclusion rules as root comments, but
                        // the vote goes through ApiRepository2 keyed by ReCommentId. A transport
                        // error toasts the exception message, and a response whose isSuccess is
                        // false toasts the server message.
                        if (newsReCommentBean.IsDown) {
                            ToastUtils.postToast(R.string.msg_down_then_up);
                            return;
                        }
                        CommentVoteUtils.toggleNewsReCommentUpVote(newsReCommentBean, getContext(), ltv_up);
                        ApiRepository2.getInstance().addUpRecomment(newsReCommentBean.ReCommentId,mArticleType)
                                .subscribe(new RequestObserver<BaseBean>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        ToastUtils.postToastText(throwable.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (!baseBean.isSuccess()) {
                                            ToastUtils.postToastText(baseBean.message);
                                        }
                                    }
                                });
                    });
                    //点踩
                    ltv_down.setOnClickListener(view -> {
                        // Refused while the reply is voted up. Otherwise it is toggled locally and
                        // sent, with the same error and failure toasts as the up vote.
                        if (newsReCommentBean.IsUp) {
                            ToastUtils.postToast(R.string.msg_up_then_down);
                            return;
                        }
                        CommentVoteUtils.toggleReCommentDownVote(newsReCommentBean, ltv_down);
                        ApiRepository2.getInstance().addDownRecomment(newsReCommentBean.ReCommentId,mArticleType)
                                .subscribe(new RequestObserver<BaseBean>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        ToastUtils.postToastText(throwable.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (!baseBean.isSuccess()) {
                                            ToastUtils.postToastText(baseBean.message);
                                        }
                                    }
                                });
                    });
                    View revDivider = helper.getView(R.id.rc_view);
                    // Compares the reply author with the signed-in user id. For the user's own
                    // reply, the block action and its divider become INVISIBLE, which keeps their
                    // space so the row layout does not shift.
                    boolean isMeCommnet = newsReCommentBean.UserId == UserSession.getInstance().getUserIdAsInt();
                    final TextView reava = helper.getView(R.id.rc_ltv_pingbi);
                    if (isMeCommnet) {//是自己的评论
                        reava.setVisibility(View.INVISIBLE);
                        revDivider.setVisibility(View.INVISIBLE);

                    } else {
                        revDivider.setVisibility(View.VISIBLE);
                        reava.setVisibility(View.VISIBLE);

                    }
                }
                break;
        }
    }


    /**
     * Listener type with no methods; setClickEeventListener stores an instance of it.
     */
    public interface ClickEventListener {

    }

    /**
     * Receives the adapter position of a reply whose text span was tapped.
     */
    public interface ContentClickListener {
        void ContentClick(int position);
    }
}
