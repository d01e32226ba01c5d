/*
 * Binds a list of top discover entries to item views that show an avatar image or an initials
 * text, a nickname and a badge picked by the entry type. setData supplies the context and the
 * list, and the adapter reads from that list from then on. Each bind first resets the recycled
 * holder and then branches on type: 99 shows an add icon, 1 shows a media avatar with a tag badge,
 * and any other type shows a user avatar with a level badge. Rows with a slot id get no row click.
 * Other rows pass the clicked layout position to the registered listener.
 */
package com.me.module.main.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.norvano.ad.NorvanoAdView;
import com.me.common.entity.NewsEntity;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.view.AvatarImageView;
import com.me.module.main.discover.bean.DiscoverListEntity;

import java.util.List;

import utils.ResourceUtils;
import utils.StringUtils;

public class DiscoverHeaderRecyclerViewAdapter extends RecyclerView.Adapter<DiscoverHeaderRecyclerViewAdapter.ViewHolder> {
    /**
     * Stays null until setData runs; getItemCount calls size() on it, so setData has to come
     * before the RecyclerView asks for a count.
     */
    private List<DiscoverListEntity.DiscoverTopListEntity> list;
    private Context context;

    /**
     * Only stores the two references. The context is later handed to ImageLoader for each avatar
     * load.
     */
    public void setData(Context context, List<DiscoverListEntity.DiscoverTopListEntity> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The listener is read only inside onBindViewHolder, so rows already bound pick it up only
     * when they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverListEntity.DiscoverTopListEntity entity = list.get(position);
        // Holders are recycled, so visibility and nickname colour are reset to a base state first;
        // otherwise a badge or a green name from an earlier entry would carry over to this one.
        holder.typeBadge.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.VISIBLE);
        holder.initialText.setVisibility(View.GONE);
        holder.levelBadge.setVisibility(View.GONE);
        holder.nickNameText.setTextColor(holder.nickNameColor);
        switch (entity.getType()) {
            // Type 99 is the add entry: a fixed icon and a green nickname, with both badges left
            // hidden by the reset.
            case 99:
                holder.avatarImage.setImageResource(R.mipmap.ic_add_media);
                holder.nickNameText.setTextColor(ResourceUtils.getColor(R.color.green_0aa344));
                break;
            case 1:
                // A media entry with no avatar URL shows initials built from the nickname in place
                // of the image.
                if (TextUtils.isEmpty(entity.getAvatar())) {
                    holder.avatarImage.setVisibility(View.GONE);
                    holder.initialText.setVisibility(View.VISIBLE);
                    holder.initialText.setText(StringUtils.getAvatarText(entity.getNickName()));
                } else {
                    holder.avatarImage.setVisibility(View.VISIBLE);
                    holder.initialText.setVisibility(View.GONE);
                    ImageLoader.getInstance(context).loadImageWithResource(context, entity.getAvatar(), holder.avatarImage, R.mipmap.ic_dis_norvano);
                }
                holder.typeBadge.setVisibility(View.VISIBLE);
                holder.levelBadge.setVisibility(View.GONE);
                // The tag type decides the badge: 1 shows one medal image, 2 shows another, and
                // any other value hides the badge that was just made visible above.
                switch (entity.getTag_type()) {
                    case 1:
                        holder.typeBadge.setImageResource(R.mipmap.mediamedal_ic_v);
                        holder.typeBadge.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.typeBadge.setImageResource(R.mipmap.mediamedal_ic_high);
                        holder.typeBadge.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.typeBadge.setVisibility(View.GONE);
                        break;
                }
                break;
            // Every remaining type is treated as a user: the avatar falls back to the default
            // header image and the level badge shows the icon returned for entity.getLevel().
            default:
                ImageLoader.getInstance(context)
                        .loadImageWithResource(context, entity.getAvatar(), holder.avatarImage, R.mipmap.no_user_header);
                holder.typeBadge.setVisibility(View.GONE);
                holder.levelBadge.setVisibility(View.VISIBLE);
                holder.levelBadge.setImageResource(DateUtils.getLevelIconRes(entity.getLevel()));
                holder.levelBadge.setBackgroundResource(R.color.transparent);
                break;
        }

        // An extra spacing of 0 with a multiplier of 1.0 sets normal line spacing.
        holder.nickNameText.setLineSpacing(1.0f, 1.0f);
        holder.nickNameText.setText(entity.getNickName());

        String slotId = entity.getSlotId();
        // When the entry has a slot id, the row click is removed so a listener set on this
        // recycled holder by an earlier bind cannot fire.
        if (!TextUtils.isEmpty(slotId)) {
            NewsEntity adData = new NewsEntity();
            adData.setSlotId(slotId);
            adData.setArticleType(1);
            holder.itemView.setOnClickListener(null);
            holder.adView.setOnTitleSetListener(new NorvanoAdView.OnTitleSetListener() {

            });

            // 将顶部滚动头像点击事件 穿透掉
            holder.avatarImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } else if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the listener gets the holder's current layout index even after items shift.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is passed
        // only so the item's layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_media_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the view lookups made once per inflated item so that binds do not search the tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView initialText;
        RelativeLayout contentLayout;
        RelativeLayout bottomLayout;
        NorvanoAdView adView;
        TextView nickNameText;
        ColorStateList nickNameColor;
        AvatarImageView typeBadge;
        AvatarImageView levelBadge;

        public ViewHolder(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.addBt);
            initialText = view.findViewById(R.id.addBtTv);
            contentLayout = view.findViewById(R.id.rl_addBt);
            adView = view.findViewById(R.id.norvano_ad_view);
            nickNameText = view.findViewById(R.id.subscribe_title);
            // Captures the layout's own nickname colours before any bind changes them, so
            // onBindViewHolder can restore them on each reuse.
            nickNameColor = nickNameText.getTextColors();
            typeBadge = view.findViewById(R.id.media_tag);
            levelBadge = view.findViewById(R.id.media_user_recommend);
            bottomLayout = view.findViewById(R.id.float_container);
        }
    }
}
