/*
 * Backs a list view of user relations. setItems replaces the in-memory list and appendItems
 * extends it, and both notify the view. getView binds each entry into a recycled row through a
 * ViewHolder. Each row's follow button shows follow or unfollow styling from the entry's follow
 * flag and is hidden on the signed-in user's own entry. The button carries its position as a tag
 * and uses the fragment as its click listener, so the fragment can look the entry up through
 * getItem.
 */
package u8;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.me.common.util.UiUtils;
import com.me.module.main.profile.friends.FriendListFragment;
import com.me.module.main.profile.friends.bean.UserRelationBean;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.userprofile.UserSession;

public class UserRelationAdapter extends BaseAdapter {

    private Activity activity;
    private boolean isSelf;
    /**
     * Starts empty and is never reassigned; getItems returns this same list, so changes made
     * through it bypass notifyDataSetChanged.
     */
    private List<UserRelationBean> userRelations = new ArrayList<>();
    private final FriendListFragment fragment;
    private int listType;


    public UserRelationAdapter(FriendListFragment fragment, Activity activity, int listType, boolean isSelf) {
        this.fragment = fragment;
        this.activity = activity;
        this.listType = listType;
        this.isSelf = isSelf;
    }

    public void appendItems(List<UserRelationBean> data) {
        userRelations.addAll(data);
        notifyDataSetChanged();
    }

    public List<UserRelationBean> getItems() {
        return userRelations;
    }

    @Override
    public UserRelationBean getItem(int position) {
        // An out-of-range position falls back to the first entry; on an empty list that fallback
        // still throws IndexOutOfBoundsException.
        if (position >= 0 && position < userRelations.size()) {
            return userRelations.get(position);
        } else {
            return userRelations.get(0);
        }
    }

    public void setItems(List<UserRelationBean> list) {
        // Copies into the adapter's own list, so later changes to the passed list are not seen.
        userRelations.clear();
        userRelations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userRelations.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when there is no recycled view; the holder is stored as the
        // view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_user_relation, null);

            ViewHolder newHolder = new ViewHolder();
            newHolder.levelView = convertView.findViewById(R.id.iv_item_user_relation_icon);
            newHolder.followView = convertView.findViewById(R.id.iv_item_user_relation_follow);
            newHolder.nameView = convertView.findViewById(R.id.tv_item_user_relation_name);
            newHolder.signView = convertView.findViewById(R.id.tv_item_user_relation_sign);

            newHolder.listType = listType;

            convertView.setTag(newHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        UserRelationBean bean = getItem(position);

        // The user's own entry gets INVISIBLE rather than GONE, so the button keeps its space and
        // rows stay aligned.
        if (bean.UserId == UserSession.getInstance().getUserIdAsInt()) {
            holder.followView.setVisibility(View.INVISIBLE);
        } else {
            holder.followView.setVisibility(View.VISIBLE);

            // Every visual property is set in both branches because a recycled row still carries
            // the previous entry's styling.
            if (!bean.IsFollow) {
                holder.followView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_relation_item_follow, 0, 0, 0);
                holder.followView.setText(UiUtils.getString(R.string.user_relation_follow));
                holder.followView.setTextColor(Color.parseColor("#73B841"));
                holder.followView.setBackgroundResource(R.drawable.sp_user_relation_follow);
            } else {
                holder.followView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_relation_item_unfollow, 0, 0, 0);
                holder.followView.setText(UiUtils.getString(R.string.user_relation_un_follow));
                holder.followView.setTextColor(Color.parseColor("#ffffff"));
                holder.followView.setBackgroundResource(R.drawable.sp_user_relation_un_follow);
            }
        }

        // Reset on every bind, even when the button is hidden, so on a recycled row the tag always
        // holds the current position for the fragment's click handler.
        holder.followView.setTag(position);
        holder.followView.setOnClickListener(fragment);

        holder.nameView.setText(bean.UserName);
        // The avatar is a 46dp square, converted to pixels for this screen's density.
        holder.levelView.setUserLevelData(DensityUtils.dpToPx(activity, 46.0F), DensityUtils.dpToPx(activity, 46.0F), bean.UserLevel, bean.UserPic, R.drawable.bg_mine_default_head);
        // A null or empty signature shows the default signature string.
        holder.signView.setText(TextUtils.isEmpty(bean.UserSign) ? UiUtils.getString(R.string.user_relation_default_sign) : bean.UserSign);

        return convertView;
    }

    /**
     * Caches one row's child views; it is kept in the row's tag.
     */
    private class ViewHolder {
        public UserLevelHeaderView levelView;
        public TextView followView;
        public TextView nameView;
        public TextView signView;
        public int listType;
    }

}
