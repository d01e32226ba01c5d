/*
 * Fills a horizontal strip of media entries from the entity's detail list. It reuses child views
 * already in the container and inflates new ones only when needed, and it stops once the summed
 * child widths exceed the screen width. Each child that shows data carries its NewsEntity as its
 * view tag, with the holder as the click listener, so onClick turns that tag into a MediaBean and
 * opens SingleMediaActivity. Taps on the row outside the children do nothing.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.view.AvatarImageView;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.MediaBean;

import java.util.List;

public class MediaListViewHolder extends BaseNewsHolder<NewsEntity> implements View.OnClickListener {
    @BindView(R.id.media_container)
    LinearLayout media_container;
    private MediaListViewHolder(View itemView) {
        super(itemView);
    }

    public static MediaListViewHolder createHolder(ViewGroup container) {
        return new MediaListViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_hot_hot_left, container, false));
    }

    @Override
    protected void bindData() {
        // Remaining horizontal room in pixels. Each processed child's layout width is subtracted
        // from it, including children that end up hidden.
        int mScreenWidht = itemView.getResources().getDisplayMetrics().widthPixels;
        List<NewsEntity> contentDetailList = mData.getContentDetailList();
        // A null list leaves the existing children as they are. An empty list inflates nothing and
        // hides the existing children the loop reaches.
        if (contentDetailList == null) {
            return;
        }
        // The loop has no end condition of its own. It stops when there is no child to reuse and
        // no data left, or when the width budget runs out. For example, with a 1080-pixel screen
        // and 300-pixel children the remaining room goes 780, 480, 180 and then -120 after the
        // fourth child, so four children are placed and the fourth may be cut off.
        for (int i = 0; ; i++) {
            View child = null;
            if (media_container.getChildCount() > i) {
                child = media_container.getChildAt(i);
                // A reused child is bound and shown if an item exists at this index, and hidden
                // with GONE otherwise.
                if(i < contentDetailList.size()) {
                    child.setVisibility(View.VISIBLE);
                    ImageView imgMedia = child.findViewById(R.id.img_media);
                    TextView mediaCount = child.findViewById(R.id.tv_media_count);
                    AvatarImageView ivVip = child.findViewById(R.id.iv_vip);
                    NewsEntity data = contentDetailList.get(i);
                    // A null tag type hides the badge.
                    if(data.getNewsSourceTagType() != null){
                        // Tag type 1 shows the V badge and 2 shows the high badge; any other value
                        // hides the badge.
                        int tagType = data.getNewsSourceTagType();
                        if(tagType == 1){
                            ivVip.setImageResource(R.mipmap.mediamedal_ic_v);
                            ivVip.setVisibility(View.VISIBLE);
                        }else if(tagType == 2){
                            ivVip.setImageResource(R.mipmap.mediamedal_ic_high);
                            ivVip.setVisibility(View.VISIBLE);
                        }else{
                            ivVip.setVisibility(View.GONE);
                        }
                    }else{
                        ivVip.setVisibility(View.GONE);
                    }
                    imgMedia.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageLoader.getInstance(mContext).loadWithPlaceholder(imgMedia, contentDetailList.get(i).getPic1(), R.mipmap.ic_media_norvano);
                    mediaCount.setText(contentDetailList.get(i).getNewsTitle());
                }else{
                    child.setVisibility(View.GONE);
                }
                int childWidth = child.getLayoutParams().width;
                mScreenWidht = mScreenWidht - childWidth;
            } else {
                // Reached only when the container has no child at this index, so running out of
                // data here ends the loop.
                if(i >= contentDetailList.size()){
                    //已完成所有视图构造
                    break;
                }
                child = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home_hot_media, media_container, false);
                media_container.addView(child);
                //创建子视图
                ImageView imgMedia = child.findViewById(R.id.img_media);
                TextView mediaCount = child.findViewById(R.id.tv_media_count);
                AvatarImageView ivVip = child.findViewById(R.id.iv_vip);
                NewsEntity data = contentDetailList.get(i);
                // On a freshly inflated child, a null tag type leaves the badge at its layout
                // default.
                if(data.getNewsSourceTagType() != null){
                    int tagType = data.getNewsSourceTagType();
                    if(tagType == 1){
                        ivVip.setImageResource(R.mipmap.mediamedal_ic_v);
                        ivVip.setVisibility(View.VISIBLE);
                    }else if(tagType == 2){
                        ivVip.setImageResource(R.mipmap.mediamedal_ic_high);
                        ivVip.setVisibility(View.VISIBLE);
                    }else{
                        ivVip.setVisibility(View.GONE);
                    }
                }
                imgMedia.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance(mContext).loadWithPlaceholder(imgMedia, contentDetailList.get(i).getPic1(), R.mipmap.ic_media_norvano);
                mediaCount.setText(contentDetailList.get(i).getNewsTitle());
                int childWidth = child.getLayoutParams().width;
                mScreenWidht = mScreenWidht - childWidth;

            }
            // 隐藏的多余子视图没有对应数据
            if (i < contentDetailList.size()) {
                // Only children with data get the listener and a tag. Hidden children keep
                // whatever tag they had, but a GONE view receives no taps.
                child.setOnClickListener(this);
                child.setTag(contentDetailList.get(i));
            }
            // Checked after the child is bound, so the child that overflows stays in place, and
            // any children beyond it are left untouched.
            if (mScreenWidht < 0) {
                // 展示不下该子布局
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onClick(View view) {
        // The tag is the NewsEntity set in bindData. Its fields are copied into a MediaBean, with
        // the entity's news id as the media id and its title as the name.
        NewsEntity newsEntity = (NewsEntity) view.getTag();
        MediaBean mediaBean = new MediaBean();
        mediaBean.setIs_follow(newsEntity.getIsUp());
        mediaBean.setAvatar(newsEntity.getPic1());
        mediaBean.setId(newsEntity.getNewsId());
        mediaBean.setIntro(newsEntity.getNewsContent());
        mediaBean.setName(newsEntity.getNewsTitle());
        mediaBean.setTag_type(newsEntity.getNewsSourceTagType());
        Intent intent = new Intent(mContext, SingleMediaActivity.class);
        intent.putExtra("media_name",mediaBean);
        intent.putExtra("article_type",mediaBean.getArticle_type());
        mContext.startActivity(intent);
    }
}
