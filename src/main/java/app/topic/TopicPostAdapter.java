/*
 * Feeds topic posts to a list view, one row per post plus a trailing loading row. getView builds
 * or reuses rows whose child views report clicks to this adapter; clickable views carry their row
 * index under the tag_key_view_type tag, and onClick stores it in the shared position field that
 * later menu callbacks read. The more button opens delete-or-copy for the user's own posts and
 * report-or-copy for others'; deleting calls TopicDetailManager, and onDeleteResult removes the
 * post and tells the OnDeleteListener. Tapping content, images or the send area opens the message
 * detail screen.
 */
package app.topic;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.ninegrid.NineGridView;
import com.me.module.main.discuss.activity.TopicDetailActivity;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicItemBean;
import com.me.module.main.discuss.view.TopicDetailItemReCommen;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.message.upuserphoto.UserPhotoNamePublishTimeView;
import com.me.module.other.news.adapter.NewsListAdapter;

import mvp.ResultCallback2;

import emoticon.AbstractFaceAdapter;

import ui.list.TopicDetailViews;

import app.dialog2.TopicDetailManager;

import app.ratedialog.ChoiceDialog;
import clipboard.ClipboardUtil;

import app.userprofile.UserSession;


import java.util.ArrayList;

public class TopicPostAdapter extends AbstractFaceAdapter implements TopicDetailItemReCommen.ItemListener, View.OnClickListener {

    /**
     * Stored by reference, not copied, so clearItems and deletions change the caller's list as
     * well.
     */
    private ArrayList<TopicItemBean> items;
    private FragmentActivity activity;
    /**
     * Zero when the session cannot give an id; read again on every more-button tap.
     */
    private int currentUserId;
    private int source;
    private NewsListAdapter.LoadingViewProvider loadingHolder;
    /**
     * Matches getViewTypeCount of 2: type 0 is a post row, type 1 the loading row.
     */
    private int loadingViewType = 1;
    /**
     * Index of the row last acted on; set in onClick and read by the menu and delete callbacks
     * that run afterwards.
     */
    private int position;

    /**
     * Every row view created by getView is kept here.
     */
    private ArrayList<View> convertViews = new ArrayList<View>();
    /**
     * Filled lazily from a TopicDetailActivity in openMessageDetail when not set.
     */
    private TopicDetailBean topicBean;
    /**
     * Used as the topic id in openMessageDetail only when the activity is not a
     * TopicDetailActivity.
     */
    private int topicTypeDetailId;
    private OnDeleteListener deleteListener;

    public void setTopicBean(TopicDetailBean topicBean) {
        this.topicBean = topicBean;
    }

    public TopicPostAdapter(FragmentActivity activity, ArrayList<TopicItemBean> items, OnDeleteListener listener, int source) {
        this.activity = activity;
        this.items = items;
        this.deleteListener = listener;
        this.source = source;
        // A failure reading the session id still leaves the adapter usable, with id 0.
        try {
            this.currentUserId = UserSession.getInstance().getUserIdAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            currentUserId = 0;
        }
    }


    public void setTopicTypeDetailId(int id) {
        this.topicTypeDetailId = id;
    }

    private void showSelfMenu() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Index 0 of the dialog list deletes and any other index copies, as handled in
        // onSelfMenuClick.
        new ChoiceDialog(activity, 0, new int[]{R.string.delete, R.string.copy},
                (adapterView, view, i, l) -> onSelfMenuClick(adapterView, view, i, l)).showDialog();
    }

    private void onSelfMenuClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            deleteTopic();
        } else {
            String contents = items.get(position).Contents;
            UserPhotoNamePublishTimeView.copyText(activity, contents);
        }
    }

    /**
     * Keeps the post object itself, not just its index, because the list may change before the
     * server replies.
     */
    private void deleteTopic() {
        final TopicItemBean deletedItem = items.get(position);
        int topicPostingId = deletedItem.TopicPostingId;
        TopicDetailManager.getInstance(activity).deletePosting(topicPostingId,
                new ResultCallback2<String>() {
                    @Override
                    public void onResult(HttpState state, String dataBean) {
                        // Re-finds the post so onDeleteResult removes the right row; if it is no
                        // longer in the list, position keeps its old value.
                        int index = items.indexOf(deletedItem);
                        if (index >= 0) {
                            position = index;
                        }
                        onDeleteResult(state, dataBean);
                    }
                });
    }

    /**
     * Index 0 opens the report reasons, any other index copies the post text.
     */
    private void onOtherMenuClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            showReportMenu();
        } else {
            String contents = items.get(position).Contents;
            ClipboardUtil.copyToClipboard(activity, contents);
        }
    }

    private void onReportMenuClick(AdapterView<?> adapterView, View view, int i, long l) {
        int topicPostingId = items.get(position).TopicPostingId;
        // The chosen reason index is sent with the post id and the source given to the
        // constructor.
        UiUtils.sendRequestForActivity(activity, topicPostingId, i, source);
    }

    /**
     * 他人帖子的操作菜单
     */
    private void showOtherMenu() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new ChoiceDialog(activity, 0, new int[]{R.string.report, R.string.copy},
                (adapterView, view, i, l) -> onOtherMenuClick(adapterView, view, i, l)).showDialog();
    }

    /**
     * 举报
     */
    private void showReportMenu() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new ChoiceDialog(activity, R.string.reportEchoComment_title, new int[]{
                R.string.reportEchoComment_adv, R.string.reportEchoComment_ad},
                (adapterView, view, i, l) -> onReportMenuClick(adapterView, view, i, l)).showDialog();

    }

    private void openMessageDetail(int position) {
        // Any exception while building the detail bean is printed and the screen is not opened.
        if (UiUtils.isFastClick()) {
            return;
        }
        try {
            TopicItemBean topicItemBean = items.get(position);
            Gson gson = new Gson();
            // A JSON round trip copies the fields whose names match in both beans; PublicTime has
            // no match, so it is copied to PublishTime by hand.
            PersonHomeItemBean personHomeItemBean = gson.fromJson(gson.toJson(topicItemBean), PersonHomeItemBean.class);
            personHomeItemBean.PublishTime = topicItemBean.PublicTime;
            if (topicBean == null && activity instanceof TopicDetailActivity) {
                topicBean = ((TopicDetailActivity) activity).getTopicBean();
            }
            if (activity instanceof TopicDetailActivity) {
                if (topicBean != null) {
                    personHomeItemBean.TopicTypeDetailTitle = topicBean.TopicTitle;
                }
                // A non-zero topic-type id marks a topic, opened as type 4; otherwise the other id
                // is used with type 2048, and browse, comment and background values come from the
                // activity's topic bean.
                if (((TopicDetailActivity) activity).getTopictypedetailid() != 0) {
                    personHomeItemBean.TopicTypeDetailId = ((TopicDetailActivity) activity).getTopictypedetailid();
                    personHomeItemBean.Type = 4;
                } else {
                    personHomeItemBean.TopicTypeDetailId =
                            ((TopicDetailActivity) activity).getNgobroaltypedetailid();
                    personHomeItemBean.Type = 2048;
                    TopicDetailBean mTopic = ((TopicDetailActivity) activity).getTopicBean();
                    if (mTopic != null) {
                        personHomeItemBean.NgobrolBrowseCount = mTopic.ConcernCount;
                        personHomeItemBean.NgobrolCommentCount = mTopic.PostingCount;
                        personHomeItemBean.NgobrolBgPic = mTopic.BackgroundPic;
                    }
                }
            }
            // Falls back to the adapter's topic title when the steps above left it empty.
            if (topicBean != null && TextUtils.isEmpty(personHomeItemBean.TopicTypeDetailTitle)) {
                personHomeItemBean.TopicTypeDetailTitle = topicBean.TopicTitle;
            }
            // Set after the conversion, so both Id and CommentId carry the posting id.
            personHomeItemBean.UserId = topicItemBean.UserID;
            personHomeItemBean.Id = topicItemBean.TopicPostingId;
            personHomeItemBean.CommentId = topicItemBean.TopicPostingId;
            // Outside a TopicDetailActivity the adapter's own topic id is used, as a topic.
            if (!(activity instanceof TopicDetailActivity)) {
                personHomeItemBean.TopicTypeDetailId = topicTypeDetailId;
                personHomeItemBean.Type = 4;
            }
            MsgDetailActivity.newInstance(activity, personHomeItemBean, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (UiUtils.isFastClick()) {
            return;
        }
        // Passes the position it receives straight to PersonHomeActivity, with the photo flag
        // false.
        PersonHomeActivity.newInstance(activity, position, false);
    }

    @Override
    public int getCount() {
        // One extra row for the loading view, e.g. 3 posts give a count of 4; with no list only
        // that row remains.
        if (null == items) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last index, getCount() - 1, is the loading row; with 3 posts that is index 3.
        if (position == getCount() - 1) {
            return loadingViewType;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (getItemViewType(position) == loadingViewType) {
            // Without a provider an empty View stands in for the loading row.
            if (loadingHolder == null) {
                return new View(activity);
            }
            return loadingHolder.getLoadingView();
        }
        TopicItemBean item = getItem(position);
        // A recycled view without a holder tag is replaced by a new row instead of being reused.
        if (convertView != null) {
            TopicDetailViews holder = (TopicDetailViews) convertView.getTag();
            if (holder == null) {
                convertView = createItemView(this);
                convertView.setOnClickListener(this);
                holder = (TopicDetailViews) convertView.getTag();
                convertViews.add(convertView);
            }
        } else {
            convertView = createItemView(this);
            convertViews.add(convertView);
            convertView.setOnClickListener(this);
        }
        TopicDetailViews holder = (TopicDetailViews) convertView.getTag();
        //--reComment------------
        holder.recommendView.setAllDate(item, position, this);
        //--userview----------------
        holder.userHeaderView.setName(item.UserName);
        holder.userHeaderView.setPublishTime(item.PublicTime);
        holder.userHeaderView.setContentWithString(item.Contents);
        holder.userHeaderView.setTitle(item.UserHonor);
        holder.userHeaderView.setPhotoImage(item.UserPic, item.UserID, item.UserLevel);
        holder.userHeaderView.setMorePosition(position);
        holder.userHeaderView.setMoreButtonEnable(true);
        // IsTop 1 shows the icon and 0 hides it; any other value leaves the recycled row's
        // previous state.
        if (item.IsTop == 1) {
            holder.userHeaderView.showTimeIcon();
        } else if (item.IsTop == 0) {
            holder.userHeaderView.hideTimeIcon();
        }

        ArrayList<String> posts = item.getPictrue();
        // With pictures the grid gets a new adapter and the row index as tags; without pictures it
        // is hidden.
        if (posts != null && posts.size() > 0) {
            NineGridViewClickAdapter gridViewAdapter = new NineGridViewClickAdapter(activity, item.changePostImageList()
            );
            holder.nineGridView.setAdapter(gridViewAdapter);
            holder.nineGridView.setTag(position);
            holder.nineGridView.setTag(R.string.tag_key_view_type, position);
        } else {
            holder.nineGridView.setVisibility(View.GONE);
        }
        // onClick and openMessageDetail rely on the row index stored under this key.
        convertView.setTag(R.string.tag_key_view_type, position);
        return convertView;
    }

    @Override
    public TopicItemBean getItem(int position) {
        // Returns null for indexes outside 0 to getCount() - 1.
        if (position < 0 || position > getCount() - 1) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Replaces the list reference and redraws the list.
     */
    public void setItems(ArrayList<TopicItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and drops the loading provider, so the loading row becomes a blank
     * view; it does not redraw by itself.
     */
    public void clearItems() {
        loadingHolder = null;
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public void onClick(View view) {
        int tag;
        switch (view.getId()) {
            case R.id.user_photo_name_publishtime_content_view_layout_imgbt_more:
                if (UiUtils.isFastClick()) {
                    return;
                }
                position = (int) view.getTag(R.string.tag_key_view_type);
                // Read again here so a login or logout since construction still picks the right
                // menu.
                currentUserId = UserSession.getInstance().getUserIdAsInt();
                if (currentUserId != items.get(position).UserID) {
                    showOtherMenu();
                } else {
                    showSelfMenu();
                }
                break;
            case R.id.gridView:
            case R.id.user_photo_name_publishtime_content_view_layout_tv_content:
            case R.id.ll_send:
                // Stores the row index in position and opens the detail in one step.
                openMessageDetail(position = (int) view.getTag(R.string.tag_key_view_type));
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_img_user_photo:
                if (UiUtils.isFastClick()) {
                    return;
                }
                tag = (int) view.getTag(R.string.tag_key_view_type);
                // Photo and name taps both open the person's page with the row tag; only the
                // fromPhoto flag differs.
                openPersonHome(tag, true);
                break;

            case R.id.user_photo_name_publishtime_content_view_layout_tv_user_name:
                if (UiUtils.isFastClick()) {
                    return;
                }
                tag = (int) view.getTag(R.string.tag_key_view_type);
                openPersonHome(tag, false);
                break;
        }
    }

    private void openPersonHome(int tag, boolean fromPhoto) {
        PersonHomeActivity.newInstance(activity, tag, fromPhoto);
    }


    /**
     * 创建列表项视图，并把点击事件交给 listener
     */
    private View createItemView(View.OnClickListener listener) {
        TopicDetailViews holder = new TopicDetailViews();
        View convertView = View.inflate(activity, R.layout.item_topic_post, null);
        holder.nineGridView = (NineGridView) convertView.findViewById(R.id.gridView);
        holder.userHeaderView = (UserPhotoNamePublishTimeView) convertView.findViewById(R.id.userNameView);
        holder.recommendView = (TopicDetailItemReCommen) convertView.findViewById(R.id.picUserView);
        holder.userHeaderView.setPhotoClickListener(listener);
        holder.userHeaderView.layoutContent();
        holder.userHeaderView.setMoreButtonEnable(true);
        holder.userHeaderView.setMoreButtonOnclickListener(listener);
        holder.userHeaderView.setUserNameClickListener(listener);
        holder.userHeaderView.setContentClickListener(listener);
        // The holder is stored as the view tag so getView can reuse it on recycled rows.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Acts on the shared position, so that field must point at the deleted row first, as
     * deleteTopic ensures.
     */
    public void onDeleteResult(HttpState state, String message) {
        if (state == HttpState.Success) {
            ToastUtils.postToast(R.string.delete_successed);
            if (deleteListener != null) {
                // The listener gets the id before the row is removed from the list.
                deleteListener.deleteId(items.get(position).TopicPostingId);
            }
            items.remove(position);
            notifyDataSetChanged();

        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.postToastText(message);
        } else {
            ToastUtils.postToast(R.string.common_failed);
        }
    }

    /**
     * 自定义接口，用于回调删除数据
     */
    public interface OnDeleteListener {
        void deleteId(int topicPostingId);
    }

    /**
     * With a provider the last row shows its loading view instead of a blank one.
     */
    public void setLoadingHolder(NewsListAdapter.LoadingViewProvider loadingHolder) {
        this.loadingHolder = loadingHolder;
    }

}
