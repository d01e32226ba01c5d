/*
 * Shows a list of person-home items as topic-style or news-style rows, followed by one trailing
 * loading row that comes from a listener. Row views come from createViewWithType, which first
 * tries to take a prebuilt view of the same kind from the static views pool; the constructor that
 * takes isFeed fills that pool through initViewCache 500 ms after construction, on the
 * NewsCacheUtils handler. Each content view carries a PersonHomeBaseViewHolder as its tag, and the
 * holder's TYPE decides whether convertView can be reused and which holder subclass getView casts
 * to. Row clicks go to onClick, which triggers the comment-count action on that row's toolbar.
 * ondestory releases the listeners, clears the list and detaches the listener and activity from
 * the pooled holders.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.PersonHomeBaseViewHolder;
import com.me.topnews.adapter.holder.PersonHomeNewsViewHolder;
import com.me.topnews.adapter.holder.PersonHomeTopicViewHolder;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CommonUpShareView;
import com.me.topnews.view.ListviewGridView;
import com.me.topnews.view.UserPhotoNamePublidhTimeView;

import java.util.ArrayList;

public class HomePagerListAdapter extends BaseAdapter implements View.OnClickListener {
    private ArrayList<PersonHomeItemBean> list;
    private Activity activity;
    private LayoutInflater layoutInflate;
    /**
     * View-type codes, also stored in each holder's TYPE; getViewTypeCount returns 3 to match.
     */
    private int FOOTER = 0;
    private int NEWSITEM = 1;
    private int TOPICITEM = 2;
    private View.OnClickListener PhotoAndMoreClickListener;
    private MyNewsListViewAdapter.NewsListViewApaterListener viewApaterListener;
    /**
     * When true, getView calls setDataAndInitPhoto on every bind, not only on newly created or
     * pooled views.
     */
    private boolean isFeed = false;
    /**
     * Static, so the pool is shared by every instance of this adapter and outlives any one of
     * them; its holders keep references to the activity they were built with until ondestory or
     * reuse replaces them.
     */
    public static ArrayList<View> views = new ArrayList<View>();

    public HomePagerListAdapter(Activity activity, ArrayList<PersonHomeItemBean> list,
            View.OnClickListener PhotoAndMoreClickListener, MyNewsListViewAdapter.NewsListViewApaterListener viewApaterListener) {
        this.list = list;
        this.activity = activity;
        layoutInflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.PhotoAndMoreClickListener = PhotoAndMoreClickListener;
        this.viewApaterListener = viewApaterListener;
        // This runnable is empty, so this constructor never fills the view pool.
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    public HomePagerListAdapter(Activity activity, ArrayList<PersonHomeItemBean> list,
            View.OnClickListener PhotoAndMoreClickListener, MyNewsListViewAdapter.NewsListViewApaterListener viewApaterListener, boolean isFeed) {
        this.list = list;
        this.activity = activity;
        layoutInflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.PhotoAndMoreClickListener = PhotoAndMoreClickListener;
        this.viewApaterListener = viewApaterListener;
        this.isFeed = isFeed;
        // Fills the pool 500 ms later on the handler, using this adapter's inflater and click
        // listener.
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewCache();
            }
        }, 500);
    }

    public void ondestory() {
        PhotoAndMoreClickListener = null;
        viewApaterListener = null;
        if (list != null) {
            list.clear();
        }
        
        // The pool is not emptied; each pooled holder is stripped of its listeners and activity,
        // and createViewWithType gives back an activity from BaseActivity.getActivity() when it
        // takes the view out again.
        if (views != null) {
            if (views.size() > 0) {
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    View cachedView = views.get(i);
                    PersonHomeBaseViewHolder baseViewHolder = (PersonHomeBaseViewHolder) cachedView.getTag();
                    if (baseViewHolder != null) {
                        baseViewHolder.photoAndMoreClickListener = null;
                        // Every pooled view is built by createViewWithType, and both kinds set
                        // namePublidhTimeView there.
                        baseViewHolder.namePublidhTimeView.setMoreButtonOnclickListner(null);
                        baseViewHolder.activity = null;
                    }

                }
            }
        }
    }

    @Override
    public int getCount() {
        // One extra row for the loading footer; an empty list yields a single row, and that row is
        // the footer.
        return list.size() == 0 ? 1 : list.size() + 1;
    }

    @Override
    public PersonHomeItemBean getItem(int position) {
        // getView calls this only for content rows, never for the last (footer) position.
        return list.size() == 0 ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // With 4 items the count is 5: rows 0-3 are typed from bean.Type and row 4 is the footer.
        if (list.size() == 0 && position == 0) {
            type = FOOTER;
        } else if (position == getCount() - 1) { // 最后一项为加载更多
            type = FOOTER;
        } else {
            PersonHomeItemBean bean = list.get(position);
            // These three bean types use the topic layout; every other type uses the news layout.
            if ((bean.Type == Constants.TYPEFRIENDSCIRCLE) ||
                    (bean.Type == Constants.TYPENGOBROAL) ||
                    (bean.Type == Constants.TYPECARD)) {
                type = TOPICITEM;
            } else {
                type = NEWSITEM;
            }
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            PersonHomeBaseViewHolder baseViewHolder = null;
            MyLog("getView");
            View view = null;
            int viewType = getItemViewType(position);
            if (viewType == FOOTER) { // 列表最后一项位加载更多状态栏
                // The loading view is the listener's; it gets a FOOTER holder the first time, so
                // later tag reads find a holder.
                view = viewApaterListener.getLoadingView();
                PersonHomeBaseViewHolder holder = (PersonHomeBaseViewHolder) view.getTag();
                if (holder == null) {
                    holder = new PersonHomeBaseViewHolder(activity);
                    holder.TYPE = FOOTER;
                    view.setTag(holder);
                }
            } else {
                if (convertView != null) {
                    PersonHomeBaseViewHolder ph = (PersonHomeBaseViewHolder) convertView.getTag();
                    // A recycled view is kept only when its holder has the same TYPE; otherwise a
                    // pooled or new view is used, and only those replacements get
                    // setDataAndInitPhoto here.
                    if ((ph == null) || (ph != null && ph.TYPE != viewType)) {
                        convertView = createViewWithType(viewType, true);
                        baseViewHolder = (PersonHomeBaseViewHolder) convertView.getTag();
                        baseViewHolder.setDataAndInitPhoto(getItem(position));
                    }
                } else {
                    convertView = createViewWithType(viewType, true);
                    baseViewHolder = (PersonHomeBaseViewHolder) convertView.getTag();
                    baseViewHolder.setDataAndInitPhoto(getItem(position));
                }

                if (viewType == TOPICITEM) {
                    PersonHomeTopicViewHolder ph = (PersonHomeTopicViewHolder) convertView.getTag();
                    // setData and the listener are applied on every bind, because pooled views
                    // come back with photoAndMoreClickListener set to null.
                    ph.setData(getItem(position), position);
                    ph.setPhotoAndMoreClickListener(PhotoAndMoreClickListener);
                    if (isFeed) {
                        ph.setDataAndInitPhoto(getItem(position));
                    }
                } else {
                    PersonHomeNewsViewHolder ph = (PersonHomeNewsViewHolder) convertView.getTag();
                    ph.setData(getItem(position), position);
                    if (isFeed) {
                        ph.setDataAndInitPhoto(getItem(position));
                    }
                    ph.setPhotoAndMoreClickListener(PhotoAndMoreClickListener);

                }
                // The adapter itself handles clicks on every content row; the loading row never
                // gets this listener.
                convertView.setOnClickListener(this);

                view = convertView;
            }

            return view;
        } catch (Exception ex) {
            // Any exception is logged and then rethrown with its cause.
            ex.printStackTrace();
            MyLog(ex.toString());
            throw new RuntimeException(ex);
        }
    }

    /**
     * 初始化view cache;
     */
    public void initViewCache() {
        // Because of the size check, one call adds at most two pairs: with an empty pool, pass 0
        // grows it to 2, pass 1 to 4, and pass 2 adds nothing, leaving 2 topic and 2 news views.
        for (int i = 0; i < 3; i++) {
            if (views.size() < 3) {
                views.add(this.createViewWithType(TOPICITEM, false));
                views.add(this.createViewWithType(NEWSITEM, false));
            }
        }
    }

    /**
     * simple=true tries the pool first; initViewCache passes false so it always inflates and never
     * takes from the pool it is filling.
     */
    private View createViewWithType(int viewType, boolean simple) {
        View convertView = null;
        PersonHomeBaseViewHolder baseViewHolder = null;
        PersonHomeNewsViewHolder newsOrVoteViewHolder;
        PersonHomeTopicViewHolder topicViewHolder;
        // 优先复用缓存中同类型的 View
        if (simple) {
            if (views != null && views.size() > 0) {
                // Takes the first pooled view whose holder TYPE matches; it returns right after
                // remove, so the index shift cannot skip anything, and getView sets the click
                // listener afterwards.
                for (int i = 0, len = views.size(); i < len; i++) {
                    convertView = views.get(i);
                    baseViewHolder = (PersonHomeBaseViewHolder) convertView.getTag();
                    if (baseViewHolder.TYPE == viewType) {
                        baseViewHolder.photoAndMoreClickListener = null;
                        baseViewHolder.activity = BaseActivity.getActivity();

                        baseViewHolder.namePublidhTimeView.setMoreButtonOnclickListner(null);
                        views.remove(convertView);
                        return convertView;
                    }
                }
            }
        }
        MyLog("createViewWithType ................");
        // With no pooled match, a layout is inflated and its holder fields are wired by id.
        if (viewType == TOPICITEM) {
            convertView = layoutInflate.inflate(R.layout.person_home_pager_list_item_topic, null);

            topicViewHolder = new PersonHomeTopicViewHolder(activity);
            topicViewHolder.TYPE = TOPICITEM;
            topicViewHolder.btTopicName = (TextView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_bt_topic_name);
            topicViewHolder.namePublidhTimeView = (UserPhotoNamePublidhTimeView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_photo_name_content);
            topicViewHolder.gridView = (ListviewGridView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_gridview);
            topicViewHolder.itemToolBar = (CommonUpShareView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_layout_toolbar);

            // New holders get the adapter's current listener directly.
            topicViewHolder.photoAndMoreClickListener = PhotoAndMoreClickListener;
            topicViewHolder.img_background = (ImageView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_ngobroal_img);
            topicViewHolder.tv_title = (TextView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_ngobroal_tv_news_title);
            topicViewHolder.tv_source = (TextView) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_ngobroal_tv_news_source);
            topicViewHolder.ngobroal_container = (LinearLayout) convertView
                    .findViewById(R.id.person_home_pager_list_item_topic_ngobroal_container);
            // Both row kinds call setContentFullWidth on their name-and-time view.
            topicViewHolder.namePublidhTimeView.setContentFullWidth();
            baseViewHolder = topicViewHolder;
            convertView.setTag(baseViewHolder);
        } else {
            convertView = layoutInflate.inflate(R.layout.person_home_pager_list_item_news, null);

            newsOrVoteViewHolder = new PersonHomeNewsViewHolder(activity);
            newsOrVoteViewHolder.TYPE = NEWSITEM;
            baseViewHolder = newsOrVoteViewHolder;
            newsOrVoteViewHolder.namePublidhTimeView = (UserPhotoNamePublidhTimeView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_photo_name_content);
            newsOrVoteViewHolder.itemToolBar = (CommonUpShareView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_layout_toolbar);
            newsOrVoteViewHolder.imgNewsPictrue = (ImageView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_layout_img_news_pic);
            newsOrVoteViewHolder.tv_source = (TextView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_layout_tv_news_source);
            newsOrVoteViewHolder.contents_container = (LinearLayout) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_photo_name_content_conatainer);
            newsOrVoteViewHolder.tvNewsTitle = (TextView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_layout_tv_news_title);
            newsOrVoteViewHolder.tvNewsTitle.setGravity(Gravity.CENTER_VERTICAL);
            newsOrVoteViewHolder.img_play = (ImageView) convertView
                    .findViewById(R.id.person_home_pager_list_item_news_layout_img_news_pic_copy);
            newsOrVoteViewHolder.photoAndMoreClickListener = PhotoAndMoreClickListener;
            newsOrVoteViewHolder.namePublidhTimeView.setContentFullWidth();
            convertView.setTag(baseViewHolder);
        }

        return convertView;
    }

    public void MyLog(String msg) {
        // Logs through Tools.Info under this class's tag.
        Tools.Info("HomePagerListAdapter", msg);
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when SystemUtil.isClickDoubleShort() returns true; otherwise, if
        // the row's holder has data, commenCOuntCLick is called on its toolbar.
        if (!SystemUtil.isClickDoubleShort()) {

            if (v.getTag() != null && v.getTag() instanceof PersonHomeBaseViewHolder) {
                PersonHomeBaseViewHolder hold = (PersonHomeBaseViewHolder) v.getTag();
                PersonHomeItemBean data = hold.getData();
                if (data != null) {
                    hold.itemToolBar.commenCOuntCLick();
                }
            }
        }
    }

}
