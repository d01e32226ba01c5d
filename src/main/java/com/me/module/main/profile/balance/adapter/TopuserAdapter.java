/*
 * Shows a ranking table in a RecyclerView: a red header row, then one row per ranked user with
 * position, avatar, nickname and grouped money total. setData swaps in the caller's list and
 * redraws everything. The item count and the mapping from position to entry both allow for the
 * header at position 0. All rows share one layout, so each bind resets colors and avatar
 * visibility for whichever kind of row the view becomes.
 */
package com.me.module.main.profile.balance.adapter;

import com.daldavex.norvano.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.module.main.profile.balance.bean.RankPeopleBean;

import java.util.List;

public class TopuserAdapter extends RecyclerView.Adapter<TopuserAdapter.RankViewHolder> {

    private List<RankPeopleBean.RankPeople> mList;

    @Override
    public int getItemCount() {
        // No data means no header either; otherwise the header adds one row, so 3 users give 4
        // rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size() + 1;
    }

    public void setData(List<RankPeopleBean.RankPeople> list) {
        // Keeps a reference to the caller's list itself, so binds read whatever that list holds at
        // that moment.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.color_f44e4e));

            holder.rankText.setTextColor(Color.WHITE);
            holder.nameText.setTextColor(Color.WHITE);
            holder.moneyText.setTextColor(Color.WHITE);

            holder.avatarImage.setVisibility(View.GONE);

            holder.rankText.setText("No");
            holder.nameText.setText("Username");
            holder.moneyText.setText("Total Uang (Rp)");
        } else {
            // Data rows are shifted by the header: position 1 reads index 0 and shows rank "1".
            RankPeopleBean.RankPeople item = mList.get(position - 1);

            // Odd positions, starting with the first user, get the grey shade and even ones get
            // white, which gives striped rows.
            int rankColor = position % 2 == 1 ? R.color.color_F5F5F5 : R.color.color_FFFFFF;
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(rankColor));

            int textColor = R.color.color_230608;
            holder.rankText.setTextColor(holder.itemView.getResources().getColor(textColor));
            holder.nameText.setTextColor(holder.itemView.getResources().getColor(textColor));
            holder.moneyText.setTextColor(holder.itemView.getResources().getColor(textColor));

            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.rankText.setText(String.valueOf(position));
            holder.nameText.setText(item.getNick_name());
            holder.moneyText.setText(DateUtils.formatNumberGrouped(item.getMoney()));
            ImageLoader.getInstance().loadWithPlaceholder(holder.avatarImage, item.getUser_image(),R.mipmap.ic_default_avatar);
        }
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewholder_top_rank, parent, false);
        return new RankViewHolder(itemContainer);
    }

    class RankViewHolder extends RecyclerView.ViewHolder {

        public TextView rankText;
        public TextView nameText;
        public TextView moneyText;
        public ImageView avatarImage;

        public RankViewHolder(View itemView) {
            super(itemView);

            rankText = itemView.findViewById(R.id.rank);
            avatarImage = itemView.findViewById(R.id.user_images);
            nameText = itemView.findViewById(R.id.user_nick_name);
            moneyText = itemView.findViewById(R.id.user_money);
        }
    }
}
