/*
 * Renders one recommended media account with an avatar or initials, a level badge, the name and
 * intro, and a pair of follow-state buttons. bindData draws the row from the bound
 * RecommendMediaBean. initView wires userIkuti to followMedia(true) and userMengikuti to
 * followMedia(false). followMedia sends the request and, on success, swaps the two buttons and
 * posts a NewsEvent. A tap on the row copies the media fields into a MediaBean and opens
 * SingleMediaActivity with it.
 */
package com.me.module.main.home.hot.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.BaseBean;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.ImageLoader;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.other.news.bean.RecommendMediaBean;
import com.me.module.other.news.holder.BaseNewsHolder;

import utils.StringUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class RecommendMediaItemHolder extends BaseNewsHolder<RecommendMediaBean> {

    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;

    @BindView(R.id.tv_avatar)
    TextView tvAvatar;

    @BindView(R.id.img_level)
    ImageView imgLevel;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.user_signature)
    TextView userSignature;

    @BindView(R.id.user_ikuti)
    TextView userIkuti;

    @BindView(R.id.user_mengikuti)
    TextView userMengikuti;

    private RecommendMediaItemHolder(View view) {
        super(view);
    }

    /**
     * Inflating with attachToRoot false applies the parent's layout params but leaves attaching
     * the row to the list.
     */
    public static RecommendMediaItemHolder createHolder(ViewGroup parent) {
        return new RecommendMediaItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recommend_media_item_child, parent, false));
    }

    @Override
    protected void bindData() {
        // With no bean the method returns at once, and the views keep their previous content.
        if (mData == null) {
            return;
        }

        userName.setText(mData.getName());
        userSignature.setText(mData.getIntro());

        // Exactly one of the two buttons is visible: userMengikuti when the media is followed,
        // userIkuti when it is not.
        if (mData.getIs_follow()) {
            userIkuti.setVisibility(View.GONE);
            userMengikuti.setVisibility(View.VISIBLE);
        } else {
            userIkuti.setVisibility(View.VISIBLE);
            userMengikuti.setVisibility(View.GONE);
        }

        final int level = mData.getTag_type();
        // tag_type 1 and 2 select the two badge images. Any other value hides the badge.
        if (level == 1) {
            imgLevel.setImageResource(R.mipmap.mediamedal_ic_v);
            imgLevel.setVisibility(View.VISIBLE);
        } else if (level == 2) {
            imgLevel.setImageResource(R.mipmap.mediamedal_ic_high);
            imgLevel.setVisibility(View.VISIBLE);
        } else {
            imgLevel.setVisibility(View.GONE);
        }

        // Without an avatar image, show a text placeholder derived from the name
        if (TextUtils.isEmpty(mData.getAvatar())) {
            // INVISIBLE rather than GONE keeps imgAvatar's space in the layout while tvAvatar
            // shows the initials.
            imgAvatar.setVisibility(View.INVISIBLE);
            tvAvatar.setVisibility(View.VISIBLE);
            tvAvatar.setText(StringUtils.getInitials(mData.getName()));
        } else {
            imgAvatar.setVisibility(View.VISIBLE);
            tvAvatar.setVisibility(View.GONE);

            // The avatar loads with ic_dis_norvano as the placeholder.
            ImageLoader.getInstance(mContext).loadImageWithTransform(
                    mContext, mData.getAvatar(), imgAvatar, R.mipmap.ic_dis_norvano);
        }
    }

    public void followMedia(final boolean follow) {
        // follow is used only after success, to pick which button shows and as the event's flag. A
        // failed request leaves both buttons as they were.
        ApiRepository2.getInstance().followMedia(mData.getId())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        if (follow) {
                            userIkuti.setVisibility(View.GONE);
                            userMengikuti.setVisibility(View.VISIBLE);
                        } else {
                            userIkuti.setVisibility(View.VISIBLE);
                            userMengikuti.setVisibility(View.GONE);
                        }

                        NewsEvent
                                .build(mData.getId(), 5, "refresh")
                                .postSuccessEvent(3, follow);
                    }
                });
    }

    @Override
    protected void initView() {
        userIkuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followMedia(true);
            }
        });

        userMengikuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followMedia(false);
            }
        });
    }

    @Override
    public void onItemClick(View view) {
        // Only the name, follow state, avatar, intro and id are copied into the MediaBean that is
        // sent as the "media_name" extra.
        final MediaBean bean = new MediaBean();
        bean.setName(mData.getName());
        bean.setIs_follow(mData.getIs_follow());
        bean.setAvatar(mData.getAvatar());
        bean.setIntro(mData.getIntro());
        bean.setId(mData.getId());

        final Intent intent =
                new Intent(mContext, SingleMediaActivity.class);
        intent.putExtra("media_name", bean);
        intent.putExtra("article_type", bean.getArticle_type());

        mContext.startActivity(intent);
    }
}
