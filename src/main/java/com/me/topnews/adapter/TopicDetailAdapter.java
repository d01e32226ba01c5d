/*
 * Binds a list of topic posts to a list view and adds one extra footer row, the loading view that
 * the listener supplies, after the last post. Rows come from createView, which first takes a row
 * from a static pool of at most six rows and otherwise inflates a new one tagged with a
 * TopicItemHolder; onDestory puts this adapter's rows back into that pool. Taps on a row's name,
 * photo, content and more button all reach onClick, which reads a user id or row position from the
 * tapped view's View_tag_key tag. The more button stores moreCLickPosition, and the later dialog,
 * delete, follow and unfollow callbacks read it to find the post, so they act on whichever row was
 * tapped last.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.google.gson.Gson;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.ImageShowActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.holder.TopicItemHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.NorvanoCommomDialog;
import com.me.topnews.view.ListviewGridView;
import com.me.topnews.view.TopicDetailItemReCommen;
import com.me.topnews.view.UserPhotoNamePublidhTimeView;

import java.util.ArrayList;

/**
 * Serves as its own listener in three roles: picture taps inside a row's grid (onItemClick),
 * results from a row's comment area (OnRecommen) and taps on row views (onClick).
 */
public class TopicDetailAdapter extends ReleaseReferenceBaseAdapter implements
        AdapterView.OnItemClickListener, TopicDetailItemReCommen.RecommenResultListener,
        View.OnClickListener {

    private Activity activity;
    private ArrayList<TopicItemBean> list;
    /**
     * View type ids returned by getItemViewType; getViewTypeCount returns 2 to match these two
     * values.
     */
    private int Item = 0, Footer = 1;
    private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;//点击回调接口
    /**
     * Every row view this adapter created or took from the pool, kept so that onDestory can hand
     * them back to the shared pool.
     */
    private ArrayList<View> topicItemHolders = new ArrayList<View>();
    /**
     * Index into list of the post whose more button or content was tapped last; onClick writes it,
     * and the dialogs and asynchronous follow and delete callbacks read it later.
     */
    private int moreCLickPosition;

    public int getTopictypedetailid() {
        return topictypedetailid;
    }

    public void setTopictypedetailid(int topictypedetailid) {
        this.topictypedetailid = topictypedetailid;
    }

    /**
     * Within this class it is read and written only through the accessors above;
     * showActivityDetail asks the activity for its own value instead.
     */
    private int topictypedetailid;
    /**
     * Topic header data; when null it is filled lazily from TopicDetailActivity.getTopicBean, and
     * its TopicTitle fills in a missing TopicTypeDetailTitle when a post is opened.
     */
    private TopicDetailBean topicDetailBean;
    /**
     * Static pool shared by every adapter instance, so rows outlive the adapter that built them;
     * createView takes from the front, onDestory refills it to at most six, and clearCache empties
     * it.
     */
    private static ArrayList<View> topicAdapterReuseView = new ArrayList<View>();

    /**
     * Passed as the last argument of NorvanoReportBody when a post is reported; it starts at 4 and
     * the constructor overwrites it.
     */
    private int TYpe = 4;

    public void setTopicDetailBean(TopicDetailBean topicDetailBean) {
        this.topicDetailBean = topicDetailBean;
    }

    public TopicDetailAdapter(Activity activity,
                              ArrayList<TopicItemBean> list, deleteClick deleteClick, int type) {
        this.activity = activity;
        this.list = list;
        this.deleteClick = deleteClick;
        this.TYpe = type;
        // Any failure here, such as missing user info or a non-numeric id, leaves userId at 0; the
        // more-button path reloads it from UserData.getIntId before it compares ids.
        try {
            userId = Integer.parseInt(UserData.GetInstance(activity)
                    .GetUserBaseInfo().UserId);
        } catch (Exception e) {
            userId = 0;
            e.printStackTrace();
            MyATLog(e.toString());
        }
    }


    @Override
    public void onDestory() {
        // Drops the listener and activity references. list is the caller's own ArrayList object,
        // so clearing it also empties the caller's list.
        apaterListener = null;
        activity = null;
        if (list != null) {
            list.clear();
        }

        if (topicItemHolders.size() > 0) {

            // If the pool already holds more than five rows, this adapter's rows are dropped.
            // Otherwise each row has its comment views and grid images removed and is pooled until
            // the pool reaches six. Example: pool of 4 and 5 rows gives 2 added, pool 6, and the
            // other 3 dropped.
            if (topicAdapterReuseView.size() > 5) {
                topicItemHolders.clear();
            } else {
                for (View Holder : topicItemHolders) {
                    TopicItemHolder tag = (TopicItemHolder) Holder.getTag();
                    if (tag != null) {
                        tag.ll_commend.RecommentRemoveAllView();
                        TopicDetailGridViewAdapter.removeAllImage(tag.gridView);
                    }
                    if (topicAdapterReuseView.size() < 6) {
                        topicAdapterReuseView.add(Holder);
                    }
                }
                topicItemHolders.clear();
            }
            MyATLog("onDestory topicAdapterReuseView size = "
                    + topicAdapterReuseView.size());
        }
    }


    @Override
    public int getCount() {
        // The extra 1 is the footer row, so a null list still shows the loading footer alone.
        return null == list ? 1 : list.size() + 1;
    }


    @Override
    public TopicItemBean getItem(int position) {
        // The bound uses getCount, which counts the footer; getView calls this only for positions
        // before the footer.
        return position >= 0 && position <= getCount() - 1 ? list
                .get(position) : null;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 posts getCount is 4 and position 3 gets
        // Footer.
        return position == this.getCount() - 1 ? Footer : Item;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        if (type == Footer) {

            // The footer is whatever view the listener returns and convertView is ignored, so
            // setNewsListViewApaterListener must be called before the list is drawn.
            convertView = apaterListener.getLoadingView();
        } else {
            TopicItemBean bean = getItem(position);
            TopicItemHolder holder;

            // A new row is built when nothing is recycled, and also when the recycled view carries
            // no TopicItemHolder tag.
            if (null == convertView) {
                View view = createView(this);
                // Recorded for onDestory; the row's own click listener sends whole-row taps to
                // onClick.
                topicItemHolders.add(view);
                view.setOnClickListener(this);
                holder = (TopicItemHolder) view.getTag();
                convertView = view;
            } else {

                holder = (TopicItemHolder) convertView.getTag();
                if (holder == null) {
                    convertView = createView(this);
                    topicItemHolders.add(convertView);
                    convertView.setOnClickListener(this);
                    holder = (TopicItemHolder) convertView.getTag();
                }
            }
            // Passing this lets the comment area report back through OnRecommen with the row
            // position.
            holder.ll_commend.setAllDate(bean, position, this);

            holder.UPBP.setName(bean.UserName);
            holder.UPBP.setPublishTime(bean.PublicTime);
            holder.UPBP.setContentWithString(bean.Contents);
            holder.UPBP.setPhotoImage(bean.UserPic, bean.UserID);
            holder.UPBP.setMorePosition(position);
            holder.UPBP.setMoreButtonEnable(true);

            // An IsTop value other than 0 or 1 leaves the pin image as the previous binding of
            // this recycled row left it.
            if (bean.IsTop == 1) {
                holder.UPBP.showTopImg();
            } else if (bean.IsTop == 0) {
                holder.UPBP.hideTopImg();
            }
            MyATLog("getView:bean.UpCount:" + bean.UpCount);
            TopicDetailGridViewAdapter myadapter = (TopicDetailGridViewAdapter) holder.gridView
                    .getAdapter();

            // The row may have shown another post before, so its old grid images are removed
            // before the new pictures are bound.
            ArrayList<String> arr = bean.getPictrue();
            if (myadapter != null) {
                TopicDetailGridViewAdapter.removeAllImage(holder.gridView);
            }

            if (arr != null && arr.size() > 0) {

                // Cell width is a third of the screen width minus 85dp; on a 1080 px screen where
                // dip2px(85) gives 255 px, that is (1080 - 255) / 3 = 275 px.
                int width = (SystemUtil.getScreenWidth() - DataTools.dip2px(85)) / 3;

                holder.gridView.setVisibility(View.VISIBLE);

                // One picture gets its own sizing; two or four pictures use two columns two cells
                // wide plus a 5dp gap (275 * 2 + 15 = 565 px if 5dp is 15 px); three, five or more
                // use three columns with wrap-content size.
                if (arr.size() == 1) {
                    holder.gridView.setNumColumns(1);
                    TopicDetailGridViewAdapter.setTopicOnePicSize(holder.gridView, arr.get(0), width);
                } else if (arr.size() == 4 || arr.size() == 2) {
                    holder.gridView.setNumColumns(2);
                    RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) holder.gridView.getLayoutParams();
                    mp.width = width * 2 + DataTools.dip2px(5);

                    mp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

                    holder.gridView.setLayoutParams(mp);
                } else {
                    holder.gridView.setNumColumns(3);
                    RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) holder.gridView.getLayoutParams();
                    mp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    mp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    holder.gridView.setLayoutParams(mp);
                }

                // The grid's existing adapter is reused when present, so only its data is swapped.
                if (myadapter == null) {

                    myadapter = new TopicDetailGridViewAdapter(arr);
                    holder.gridView.setAdapter(myadapter);
                } else {
                    myadapter.setData(arr);
                    myadapter.notifyDataSetChanged();
                }
                holder.gridView.requestLayout();
                // The row position is stored twice: the plain tag is read by onItemClick through
                // adapter.getTag(), and the View_tag_key tag by onClick when the grid itself is
                // tapped.
                holder.gridView.setTag(position);
                holder.gridView.setTag(R.string.View_tag_key, position);

            } else {

                // With no pictures the grid is hidden and emptied, so a recycled row does not keep
                // showing another post's images.
                holder.gridView.setVisibility(View.GONE);
                TopicDetailGridViewAdapter.removeAllImage(holder.gridView);

            }
            // onClick reads this position back when the row container is tapped, in order to open
            // that post.
            convertView.setTag(R.string.View_tag_key, position);
            convertView.requestLayout();
        }
        return convertView;
    }


    /**
     * Static, so any adapter can build rows; the listener receives every click from the row's
     * photo, name, content and more button. A pooled row is rebound to the new listener because
     * the pool holds rows built for earlier adapters.
     */
    public static View createView(View.OnClickListener mlisenter) {
        View ret;
        if (topicAdapterReuseView.size() > 0) {
            MyATLog(" reuse topicAdapterReuseView size = "
                    + topicAdapterReuseView.size());
            // A pooled view without a holder tag has already been removed from the pool here, and
            // control falls through to inflate a fresh row.
            ret = topicAdapterReuseView.remove(0);
            TopicItemHolder h = (TopicItemHolder) ret.getTag();
            if (null != h) {
                h.UPBP.setPhotoClickListener(mlisenter);
                h.UPBP.setMoreButtonEnable(true);
                h.UPBP.setMoreButtonOnclickListner(mlisenter);
                h.UPBP.setUserNameClickListner(mlisenter);
                h.UPBP.setConetentClickListener(mlisenter);
                return ret;
            }
        }

        MyATLog(" create topicAdapterReuseView ");
        TopicItemHolder holder;

        holder = new TopicItemHolder();
        // Looks up the three child views once and keeps them in the holder tag, so getView never
        // searches the layout again.
        ret = SystemUtil.inflate(R.layout.topic_detail_list_item_layout);
        holder.gridView = (ListviewGridView) ret
                .findViewById(R.id.topic_detail_list_item_layout_gridview);
        holder.UPBP = (UserPhotoNamePublidhTimeView) ret
                .findViewById(R.id.topic_detail_list_item_layout_news_photo_name_content);
        holder.ll_commend = (TopicDetailItemReCommen) ret
                .findViewById(R.id.topic_detail_list_item_layout_ll_commend);

        holder.UPBP.setPhotoClickListener(mlisenter);
        holder.UPBP.setMoreButtonEnable(true);
        holder.UPBP.setMoreButtonOnclickListner(mlisenter);
        holder.UPBP.setUserNameClickListner(mlisenter);
        holder.UPBP.setConetentClickListener(mlisenter);
        ret.setTag(holder);
        return ret;
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

        try {
            if (!SystemUtil.isClickDoubleShort()) {
                int tag = (Integer) adapter.getTag();
                ImageShowActivity.showImageWithClarity(activity, v, list.get(tag).getPictrue(), position, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
        }
    }


    private static void MyATLog(String string) {
        Tools.Info("TopicDetailAdapter", string);
    }

    @Override
    public void OnRecommen(TopicDetailResultCommenBean bean, int position) {
        if (list.get(position).ResultComment == null) {
            list.get(position).ResultComment = new ArrayList<TopicDetailResultCommenBean>();
            list.get(position).ResultComment.add(bean);
        }

    }

    /*******************************
     * item里面点击事件
     */
    private deleteClick deleteClick = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_photo_name_publishtime_content_view_layout_tv_user_name:
                if (!SystemUtil.isClickDoubleShort()) {
                    // For the name and photo views, the View_tag_key tag holds the author's user
                    // id, not a row position.
                    int UserId = (Integer) v.getTag(R.string.View_tag_key);

                    OpenUserHomePage(UserId);

                }
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_img_user_photo:
                if (!SystemUtil.isClickDoubleShort()) {
                    int UserId = (Integer) v.getTag(R.string.View_tag_key);

                    OpenUserHomePage(UserId);

                }
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_tv_content:
                // No double-tap check here, because showActivityDetail runs that check itself.
                moreCLickPosition = (Integer) v.getTag(R.string.View_tag_key);
                showActivityDetail(moreCLickPosition);
                break;
            // Deletes the post at moreCLickPosition, so it depends on a more-button tap happening
            // before this one.
            case R.id.popupwindow_delete_topic_card_view_bt_delete:
                deleteTopicPostingcard();
                break;
            case R.id.topic_detail_list_item_layout_gridview:
                OpenUserDetailActivity(v);
                break;
            case R.id.topic_detail_list_item_layout_news_container:
                OpenUserDetailActivity(v);
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_imgbt_more:
                if (!SystemUtil.isClickDoubleShort()) {
                    moreCLickPosition = (Integer) v.getTag(R.string.View_tag_key);
                    userId = UserData.getIntId();
                    // The current user id is reloaded on every tap; a post whose UserID matches
                    // gets the delete and copy menu, and any other post gets the report and copy
                    // menu.
                    if (userId != list.get(moreCLickPosition).UserID) {
                        otherUserPostingMOreClick();
                    } else {// 用户自己的发帖
                        MySelftPostingMOreClick();
                    }
                }
                break;
            case R.id.popupwindow_follow_other_person_view_bt_follow:
                if (!SystemUtil.isClickDoubleShort()) {
                    // Anonymous users are sent to login instead of following or unfollowing.
                    if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
                        startLoginActivity();
                    } else {
                        // IsFollow 1 means the user is already followed, so the tap unfollows; any
                        // other value follows.
                        if (list.get(moreCLickPosition).IsFollow == 1) {
                            unfollowOther();
                        } else {
                            followOther();
                        }
                    }
                }
                break;

        }
    }


    /**
     * 打开帖子详情并弹出评论框
     */
    public void showActivityDetail(int position) {
        // The post is copied into a PersonHomeItemBean by a Gson round trip, which carries over
        // fields with matching names; PublishTime has a different name in the source bean, so it
        // is set by hand. The activity used is BaseActivity.getActivity(), not the field.
        if (!SystemUtil.isClickDoubleShort()) {
            try {
                Activity activity = BaseActivity.getActivity();
                TopicItemBean bean = list.get(position);
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                PersonHomeItemBean item = gson.fromJson(json, PersonHomeItemBean.class);
                item.PublishTime = bean.PublicTime;
                if ((topicDetailBean == null) && (activity instanceof TopicDetailActivity)) {
                    topicDetailBean = ((TopicDetailActivity) activity).getTopicBean();
                }
                // Registers for results from the detail screen, then sets the type: a nonzero
                // getTopictypedetailid gives Type 4 with that id; otherwise the
                // getNgobroaltypedetailid id is used with Type 2048, and the follower count, post
                // count and background come from the activity's topic bean.
                if (activity instanceof TopicDetailActivity) {
                    ((TopicDetailActivity) activity).registerActivityDetailOberval();

                    if (((TopicDetailActivity) activity).getTopictypedetailid() != 0) {
                        item.TopicTypeDetailId = ((TopicDetailActivity) activity).getTopictypedetailid();
                        item.Type = 4;
                    } else {
                        item.TopicTypeDetailId = ((TopicDetailActivity) activity).getNgobroaltypedetailid();
                        item.Type = 2048;
                        // This local bean hides the field of the same name, so the field itself is
                        // not changed in this branch.
                        TopicDetailBean topicDetailBean = ((TopicDetailActivity) activity)
                                .getTopicBean();
                        if (topicDetailBean != null) {
                            item.NgobrolBrowseCount = topicDetailBean.ConcernCount;//关注人数
                            item.NgobrolCommentCount = topicDetailBean.PostingCount;//帖子数量

                            item.NgobrolBgPic = topicDetailBean.BackgroundPic;//背景图
                        }
                    }
                }
                if ((topicDetailBean != null) && (TextUtils.isEmpty(item.TopicTypeDetailTitle))) {
                    item.TopicTypeDetailTitle = topicDetailBean.TopicTitle;
                }

                // Reached with Type 0 only when Type was neither copied by Gson nor set in the
                // activity branch above; it then falls back to 4.
                if (item.Type == 0) {
                    item.Type = 4;
                }

                item.UserId = bean.UserID;
                // CommentId and Id both carry the post id.
                item.CommentId = bean.TopicPostingId;
                item.Id = bean.TopicPostingId;
                // Opens the post detail with the comment dialog shown, with request code 13.
                ActivityDetailActivity.newInstanceForResultPopCommentDialog(activity, item, 13);

            } catch (Exception e) {
                e.printStackTrace();
                CustomToast.TestToast("test:Error");
            }
        }
    }


    /**
     * Does the same conversion as showActivityDetail, with three differences: it uses the activity
     * field, it reads the row position from the tapped view's View_tag_key tag, and it has no Type
     * 0 fallback; it opens the detail without the comment dialog.
     */
    private void OpenUserDetailActivity(View v) {
        if (!SystemUtil.isClickDoubleShort()) {
            try {
                int position = (Integer) v.getTag(R.string.View_tag_key);
                TopicItemBean bean = list.get(position);
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                PersonHomeItemBean item = gson.fromJson(json, PersonHomeItemBean.class);
                item.PublishTime = bean.PublicTime;
                if ((topicDetailBean == null) && (activity instanceof TopicDetailActivity)) {
                    topicDetailBean = ((TopicDetailActivity) activity).getTopicBean();
                }
                if (activity instanceof TopicDetailActivity) {
                    ((TopicDetailActivity) activity).registerActivityDetailOberval();
                    if (((TopicDetailActivity) activity).getTopictypedetailid() != 0) {
                        item.TopicTypeDetailId = ((TopicDetailActivity) activity).getTopictypedetailid();
                        item.Type = 4;
                    } else {
                        item.TopicTypeDetailId = ((TopicDetailActivity) activity).getNgobroaltypedetailid();
                        item.Type = 2048;
                        TopicDetailBean topicDetailBean = ((TopicDetailActivity) activity)
                                .getTopicBean();
                        if (topicDetailBean != null) {
                            item.NgobrolBrowseCount = topicDetailBean.ConcernCount;//关注人数
                            item.NgobrolCommentCount = topicDetailBean.PostingCount;//帖子数量
                            item.NgobrolBgPic = topicDetailBean.BackgroundPic;//背景图
                        }
                    }
                }
                if ((topicDetailBean != null) && (TextUtils.isEmpty(item.TopicTypeDetailTitle))) {
                    item.TopicTypeDetailTitle = topicDetailBean.TopicTitle;
                }

                item.UserId = bean.UserID;
                item.CommentId = bean.TopicPostingId;
                item.Id = bean.TopicPostingId;
                ActivityDetailActivity.newInstanceForResult(activity, item, 13);
            } catch (Exception e) {
                e.printStackTrace();
                CustomToast.TestToast("test:Error");
            }
        }
    }

    private void deleteTopicPostingcard() {
        // The post id is read now, but deleteHttpCallBack removes the row at moreCLickPosition as
        // it stands when the response arrives.
        int id = list.get(moreCLickPosition).TopicPostingId;
        TopicDetailManager
                .getInstance(AppApplication.getApp())
                .deleteCrad(
                        id,
                        new MyHttpCallBack<String>() {

                            @Override
                            public void CallBack(HttpState state, String reason) {
                                deleteHttpCallBack(state, reason);
                            }
                        });
    }

    private void otherUserPostingMOreClick() {
        // The tapped option's tag is its index: 0 reports the post, any other non-negative index
        // copies its text, and -1 does nothing.
        NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "", new int[]{R.string.more_repot, R.string.favorite_btn_copy}, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int tag = (Integer) v.getTag();
                switch (tag) {
                    case -1:
                        break;
                    case 0://举报
                        reportPostingCardContent();
                        break;
                    default://复制
                        String content = list.get(moreCLickPosition).Contents;
                        PopuWindowTools.Copy(content);
                        break;
                }
            }
        });

        NorvanoCommomDialog dialog = customBuilder.create();
        dialog.show();
    }

    private void reportPostingCardContent() {
        // The tag of the chosen reason, an index into the two options, is sent together with the
        // post id and TYpe; -1 sends nothing.
        NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "Kenapa kamu melaporkan postingan ini?", new String[]{"Iklan / Spam", "Konten tidak pantas"}, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int tag = (Integer) v.getTag();
                if (tag != -1) {
                    int talk_summary_id = list.get(moreCLickPosition).TopicPostingId;
                    SystemUtil.NorvanoReportBody(talk_summary_id, tag, TYpe);
                }
            }
        });

        NorvanoCommomDialog dialog = customBuilder.create();
        dialog.show();
    }

    /**
     * 自己发的帖
     */
    private void MySelftPostingMOreClick() {
        // Index 0 deletes the post and any other non-negative index copies its text; -1 does
        // nothing.
        NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "", new int[]{R.string.favorite_btn_delete, R.string.favorite_btn_copy}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (Integer) v.getTag();
                switch (tag) {
                    case -1:
                        break;
                    case 0://删除
                        deleteTopicPostingcard();

                        break;
                    default://复制
                        String content = list.get(moreCLickPosition).Contents;
                        UserPhotoNamePublidhTimeView.CopyTopicContentToClipBoard(content);
                        break;
                }
            }
        });
        NorvanoCommomDialog dialog = customBuilder.create();
        dialog.show();
    }

    /***
     * 准备进入用户详情页面
     *
     * @param userId
     */
    private void OpenUserHomePage(int userId) {

        // Uses the activity field, so it needs an adapter on which onDestory has not run; the new
        // screen opens with a slide animation.
        Intent intent = new Intent(activity, PersonHomePager.class);
        MyATLog("OpenUserHomePage id=" + userId);
        CustomToast.TestToast("OpenUserHomePage id=" + userId);
        intent.putExtra("UserId", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in,
                R.anim.start_slide_out);
    }


    /**
     * Holds the signed-in user's id: it is parsed in the constructor and refreshed on each
     * more-button tap.
     */
    private int userId;

    /**
     * 关注其他人
     */
    private void followOther() {
        // The result arrives asynchronously in followOtherUserCallBack, which updates the post at
        // moreCLickPosition as it stands at that time.
        PersonHomePageManager.getInstance(activity).FollowOthers(
                list.get(moreCLickPosition).UserID,
                new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState state, String reason) {
                        followOtherUserCallBack(state, reason);
                    }
                });
    }

    /**
     * 关注人操作回调
     *
     * @param state
     * @param reason
     */
    public void followOtherUserCallBack(HttpState state, String reason) {

        // On success, the follow flag is set on the tapped post and on every other post by the
        // same author.
        if (state == HttpState.Success) {
            CustomToast.showToast(AppApplication.getApp(), R.string.follow_success);
            list.get(moreCLickPosition).IsFollow = 1;
            setFollowState(list.get(moreCLickPosition).UserID, 1);
        } else {
            CustomToast.showToast(AppApplication.getApp(), R.string.follow_failure);
        }
    }


    /**
     * 取消关注其他人
     */
    private void unfollowOther() {
        PersonHomePageManager.getInstance(activity).unFollowOthers(
                list.get(moreCLickPosition).UserID,
                new MyHttpCallBack<String>() {

                    @Override
                    public void CallBack(HttpState state, String reason) {
                        unfollowOtherUserCallBack(state, reason);
                    }
                });
    }

    /**
     * 取消关注操作回调
     *
     * @param state
     * @param reason
     */
    public void unfollowOtherUserCallBack(HttpState state, String reason) {

        // A failure shows the server's reason when there is one, and otherwise a generic message.
        if (state == HttpState.Success) {
            CustomToast.showToast(AppApplication.getApp(), R.string.unfollow_success);
            list.get(moreCLickPosition).IsFollow = 0;
            setFollowState(list.get(moreCLickPosition).UserID, 0);
        } else {
            if (!TextUtils.isEmpty(reason)) {
                CustomToast.showToast(AppApplication.getApp(), reason);
            } else {
                CustomToast.showToast(AppApplication.getApp(), R.string.unfollow_failure);
            }
        }
    }


    private void setFollowState(int userId, int isFollow) {

        // Updates every post by this author so that all their rows agree; it does not call
        // notifyDataSetChanged itself.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TopicItemBean bean = list.get(i);
            if (bean.UserID == userId) {
                list.get(i).IsFollow = isFollow;
            }
        }
    }


    /**
     * Receives the deleted post's id before its row is removed from list.
     */
    public interface deleteClick {
        void deleteId(int id);
    }

    /**********************删除*******************/

    public void deleteHttpCallBack(HttpState state, String reason) {
        // The bounds check covers a list that was cleared or shrank while the request was pending;
        // the success toast is still shown in that case.
        if (state == HttpState.Success) {
            CustomToast.showToast(AppApplication.getApp(), R.string.successfully_deleted);
            if (list == null || moreCLickPosition < 0 || moreCLickPosition >= list.size()) {
                return;
            }
            if (deleteClick != null) {
                // The id is read before the removal, because list.remove shifts the later posts
                // down one index.
                deleteClick.deleteId(list.get(moreCLickPosition).TopicPostingId);
            }
            list.remove(moreCLickPosition);
            notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(reason)) {
                CustomToast.showToast(AppApplication.getApp(), reason);
            } else {
                CustomToast.showToast(AppApplication.getApp(), R.string.delete_failed);
            }
        }
    }


    @Override
    public void startLoginActivity() {
        if (activity != null) {
            LoginActivity.newsInstanceFromButton(activity);
        }
    }


    /**
     * Static: empties the row pool shared by all adapters and the grid adapter's cache together.
     */
    public static void clearCache() {
        if (topicAdapterReuseView != null) {
            topicAdapterReuseView.clear();
        }
        TopicDetailGridViewAdapter.clearCache();
    }


    public void clearList() {
        // Empties the current list object in place but does not notify the view.
        list.clear();

    }

    public void notifyDataSetChanged(ArrayList<TopicItemBean> resultlistdata) {
        // Replaces the list reference, so later edits and onDestory's clear act on the new list.
        list = resultlistdata;
        notifyDataSetChanged();
    }


    /**
     * adapter点击回调接口
     *
     * @param listviewApaterListener
     */
    public void setNewsListViewApaterListener(
            MyNewsListViewAdapter.NewsListViewApaterListener listviewApaterListener) {
        apaterListener = listviewApaterListener;
    }


    @Override
    public void startPersonHomePager(int NameUserid) {
        if (!SystemUtil.isClickDoubleShort()) {
            // Opens the user's home page through the current activity, ignoring taps that come too
            // quickly after the previous one.
            PersonHomePager.newInstance(BaseActivity.getActivity(), NameUserid);
        }
    }

}
