/*
 * Shows the user's saved favorites as a pull-to-refresh list that can be edited and deleted from.
 * onCreate seeds the shared entities list from the local favorites store. onCreateView inflates
 * the root once and defers initView, which either builds the list and auto-refreshes or loads
 * directly. loadDate replaces the whole list, footerRefreshing appends older items using the last
 * item's PublishTime as a cursor, and the CollectionUpdate observer inserts or removes single
 * items. Every path that empties entities goes through checkIfNOData, which swaps the list for the
 * empty-state view.
 */
package com.me.topnews.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.EventDetailActivity;
import com.me.topnews.GalleryDetailActivity;
import com.me.topnews.HumorDetailsActivity;
import com.me.topnews.MyCollectionNews;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.mycollection.MyCollectionListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.HumorDBHelper;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the listener for the loading view's retry click, the title-bar and row delete buttons,
 * list item clicks, scrolling, pull refresh and the auto-loading footer, so all user input funnels
 * into the methods below.
 */
public class MyCollectionFragment extends Fragment implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, RefreshingXListView.IXListViewListener, AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener{

    private RelativeLayout view;
    private RefreshingXListView listView = null;
    private CustomLoadingView customLoadingView = null;
    /**
     * Passed to the adapter's constructor and always changed in place (clear, addAll, add,
     * remove), never reassigned, before notifyDataSetChanged is called.
     */
    public  List<FavoriteEntity> entities = new ArrayList<>();
    private MyCollectionListViewAdapter adapter = null;
    private String TAG = "MyCollectionFragment";
    private int loadListSize = 20;
    private AutoLoadingFooter autoLoadingFooter = null;
    private int freshType_onFresh = 10011;
    private int freshType_onLoadMore = 10012;
    private int  headerRefreshIndex = 1;
    private int loadRefreshIndex = 1;

    /**
     * Guards loadDate against overlapping header loads, while isLoading does the same for
     * footerRefreshing; each flag is set before the request and cleared first thing in its
     * callback.
     */
    private boolean isHeaderFreshing = false;
    private boolean isLoading = false;
    private TextView tv_back;
    private Button bt_addd;
    /**
     * Stays false until a header load succeeds; until then a NoDate result clears the cached
     * entries seeded in onCreate, so the empty state replaces stale data.
     */
    boolean isDataFromNet = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取缓存的收藏数据
        List<FavoriteEntity> allFavoriteNews = MyFavoriteNewsDbHelper.getInstance().getAllFavoriteNews();
        if(allFavoriteNews != null && allFavoriteNews.size() > 0) {
            entities.addAll(allFavoriteNews);
        }
        // Paired with removeNotification in onDestroy, so updates are received for the fragment's
        // whole lifetime, not just while its view exists.
        OberservalCenter.getDefaultCenter().addNotificationOberser(oberservalEvent);
    }

    public MyCollectionNews getMainActivity() {
        // Returns null when the fragment is not attached; otherwise it casts the host, which must
        // be a MyCollectionNews.
        return  isAdded()?(MyCollectionNews) getActivity():null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root is built once and returned again on later calls, so the title bar, loading view
        // and list are never added twice.
        if(view == null) {
            view = (RelativeLayout) View.inflate(getActivity(), R.layout.my_collection_fragment_layout_view, null);
            setTitleBar(view);
            // The loading view is only needed when nothing was cached; with cached data, initView
            // shows the list instead.
            if(entities == null || entities.size() == 0) initLOadingView();
            // initView runs 100 ms later on the NewsCacheUtils handler rather than inside
            // onCreateView.
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                }


            },100);
        }
        return view;
    }
    private void initLOadingView() {
        // Created once and reused; it sits centered below the title-bar container, in the same
        // position as the list.
        if(customLoadingView == null){
            customLoadingView = new CustomLoadingView(AppApplication.getApp());
            customLoadingView.setOnNoContentAndNoConnectedCLickListerner(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.my_collection_fragment_layout_linear);
            customLoadingView.setGravity(Gravity.CENTER);

            customLoadingView.setLayoutParams(layoutParams);
            view.addView(customLoadingView);
        }
    }

    /**
     * The button stays hidden until there is data; newAdapter and successful loads make it visible
     * again.
     */
    private void setTitleBar(View view) {
        bt_addd = view.findViewById(R.id.title_bar_bt_add_click);
        bt_addd.setTextColor(Color.WHITE);
        bt_addd.setVisibility(View.GONE);

    }
    private void initView() {
        // With cached entries, the list is built at once, and one second later the refresh header
        // is animated and a full reload replaces the cache. Without entries, it loads when the
        // network is up. Otherwise, after 50 ms, it switches a visible loading view to the
        // not-connected state.
        if(entities != null && entities.size() > 0) {
            initAdapter();
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAutoRefreshing();
                    loadDate(true);
                }
            }, 1000);
        } else {
            if(NetUtil.isNetEnable(AppApplication.getApp())) {
                loadDate(true);
            }else {
                NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(customLoadingView == null) initLOadingView();
                        if (customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE) {
                            customLoadingView.setNotConnectedshow();
                        }
                    }
                }, 50);

            }
        }


    }

    public void loadDate(boolean isHeaderRefresh) {
        if(!isHeaderFreshing) {
            isHeaderFreshing = true;
            // A header refresh sends 0; otherwise the last entry's PublishTime is the cursor. For
            // example, a last item with PublishTime "1500" sends 1500, which requires PublishTime
            // to be an integer string.
            int publishTime = 0;
            if(isHeaderRefresh) {
                publishTime = 0;
            } else {
                if(entities != null && entities.size() > 0)
                    publishTime = Integer.parseInt(entities.get(entities.size()-1).PublishTime);
            }
            MyFavoriteNewsDbHelper.getInstance().getCollectionNewsList(isHeaderRefresh, publishTime, new MyHttpCallBack<List<FavoriteEntity>>()
            {
                @Override
                public void CallBack(HttpState state, List<FavoriteEntity> news) {
                    isHeaderFreshing = false;
                    // Success always replaces the whole list. The first success builds the
                    // adapter; later ones reveal the list and button, notify the adapter, and fall
                    // back to the empty state if the result was empty.
                    if(state == HttpState.Success) {
                        if(entities != null && entities.size() == 0) {
                        }
                        if(!isDataFromNet) isDataFromNet = true;
                        entities.clear();
                        entities.addAll(news);
                        if(adapter == null) {
                            initAdapter();
                        } else {
                            setCustomLoadingViewHidden();
                            listView.setVisibility(View.VISIBLE);
                            if(bt_addd != null) bt_addd.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            checkIfNOData();
                        }
                    } else {
                        // A failure empties the list only if no load has succeeded yet and the
                        // result was NoDate; otherwise the entries already shown are kept.
                        if(!isDataFromNet && state == HttpState.NoDate){
                            entities.clear();
                        }
                        // With nothing to show, the loading view explains why: NoDate gives the
                        // no-collection text, and any other state gives the not-connected screen.
                        if(entities.size() == 0) {
                            if(customLoadingView == null) {
                                initLOadingView();
                            }
                            if(customLoadingView != null) {
                                customLoadingView.setVisibility(View.VISIBLE);
                                if(state == HttpState.NoDate){
                                    customLoadingView.setNoContentShow("Belum ada koleksi");
                                } else {
                                    customLoadingView.setNotConnectedshow();
                                }
                            }
                        } else {
                            // With entries still shown, only a toast is used: Error gives the
                            // disconnected message, and any other failure gives no-more-data.
                            CustomToast.showToast(state == HttpState.Error?R.string._toast_network_disconnected : R.string.no_more_data);
                        }
                    }
                    // Ends the pull-down header animation for every outcome, success or failure.
                    if(listView != null) listView.stopRefresh();
                }
            });

        }
    }

    public void footerRefreshing() {
        // Appends the next page after the last entry, so entities must be non-empty (get(size-1))
        // and adapter and autoLoadingFooter must already exist; load() sends the empty case to
        // onRefresh instead.
        if(!isLoading) {
            isLoading = true;
            int publishTime = Integer.parseInt(entities.get(entities.size()-1).PublishTime);
            MyFavoriteNewsDbHelper.getInstance().
                    getCollectionNewsList(false, publishTime, new MyHttpCallBack<List<FavoriteEntity>>()
            {
                @Override
                public void CallBack(HttpState state, List<FavoriteEntity> news) {
                    isLoading = false;
                    if(state == HttpState.Success) {
                        entities.addAll(news);
                        adapter.notifyDataSetChanged();
                    } else if(state == HttpState.NoDate && NetUtil.isNetEnable(AppApplication.getApp())){
                        autoLoadingFooter.stopLoadingNoMoreDate();
                    } else {
                        autoLoadingFooter.stopLoadingNetDisConnected();
                    }
                }
            });
        }
    }
    /**
     * Order matters: newAdapter calls setAdapter on the list view that setListView has just
     * created and added.
     */
    private void initAdapter() {
        setCustomLoadingViewHidden();
        setListView();
        newAdapter();
    }
    public void setCustomLoadingViewHidden() {
        if(customLoadingView != null && customLoadingView.getVisibility() != View.GONE)customLoadingView.setVisibility(View.GONE);
    }
    private void setListView() {
        // The list is built in code and placed below the title-bar container. Pull-to-load is off,
        // and pull-to-refresh reports to this fragment's onRefresh.
        listView = new RefreshingXListView(AppApplication.getApp());
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.my_collection_fragment_layout_linear);
        listView.setLayoutParams(layoutParams);
        view.addView(listView);
    }
    private void newAdapter() {
        adapter = new MyCollectionListViewAdapter(getActivity(), entities);
        listView.setAdapter(adapter);
        adapter.setNewsListViewApaterListener(this);
        // Tag 0 marks the button as not in edit mode; onClick reads and flips this tag on each
        // press.
        Button editBUtton = view.findViewById(R.id.title_bar_bt_add_click);
        editBUtton.setText(R.string.manager_channel);
        editBUtton.setVisibility(View.VISIBLE);
        editBUtton.setOnClickListener(this);
        editBUtton.setTag(R.string.View_tag_key,0);
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        loadDate(true);
    }

    /**
     * 点击事件
     *
     * @param v
     *            View
     */
    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored for every button.
        if(!SystemUtil.isClickDoubleShort()) {
            switch(v.getId()) {
                case R.id.title_bar_bt_add_click://编辑
                    // Tag 0 enters edit mode and stores 1; tag 1 leaves edit mode and stores 0, so
                    // each press toggles.
                    int tag = (Integer)v.getTag(R.string.View_tag_key);
                    editButtonClick(tag == 0?true:false);
                    v.setTag(R.string.View_tag_key,tag != 0?0:1);
                    break;
                case R.id.collection_type_item_one_pic_bt_delete:
                case R.id.collection_type_item_no_pic_bt_delete:
                    if(v instanceof TextView) {
                        // The row's FavoriteEntity is read from the button's tag; a missing entity
                        // makes the click a no-op.
                        FavoriteEntity entity = (FavoriteEntity) v.getTag(R.string.View_tag_key);
                        if(entity != null){
                            deleteNews(entity);
                        }
                    }
                    break;
                default:
                    // Any other clicked id closes the host page through finishPage.
                    if(isAdded()) ((MyCollectionNews) getActivity()).finishPage();
                    break;
            }
        }
    }

    /**
     * Switches the adapter's edit flag and relabels the title button. The analytics event fires
     * only on entering edit mode.
     */
    private void editButtonClick(boolean isEditStyle) {
        if(adapter != null){
            adapter.setEnableEditStatue(isEditStyle);
            adapter.notifyDataSetChanged();
        }
        if(bt_addd != null){
            if(isEditStyle){
                GoogleAnalyticsUtils.getInstance().event("Edit Collection");
                bt_addd.setText(R.string.channel_manager_btn_select);
            } else {
                bt_addd.setText(R.string.manager_channel);
            }
        }
    }

    /**
     * 点击事件
     *
     * @param parent
     *            parent
     * @param view
     *            View
     * @param position
     *            位置
     * @param id
     *            id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The list position is shifted down by one before indexing entities, so position 1
            // maps to entities[0]. Any exception, such as an out-of-range index, is logged and
            // swallowed.
            btnClickMore(position-1);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "intent e : " + e.getMessage().toString());
        }

    }

    private void btnClickMore(int position) {
        if(!SystemUtil.isClickDoubleShort() && isAdded()) {
            // Dispatches on Type: 1 opens NewsDetailActivity, 8 HumorDetailsActivity, 16
            // GalleryDetailActivity, 512 VideoDetailActivity, and 128 EventDetailActivity. Any
            // other type does nothing.
            if (entities.get(position).Type==1) {
                NewsDetailActivity.newInstance(getActivity(),entities.get(position).NewsId,true);
            }else if(entities.get(position).Type == 8){
                Intent intent = HumorDetailsActivity.newInstance(getActivity(),entities.get(position).NewsId, false);
                intentToActivityType(intent);
            }else if (entities.get(position).Type == 16){
                    Intent intent = GalleryDetailActivity.newInstance(getActivity(),entities.get(position).NewsId);
                    intentToActivityType(intent);
            }else if (entities.get(position).Type==512){
                    VideoDetailActivity.newsInstance(entities.get(position).NewsId);

            }else if (entities.get(position).Type == 128) {
                EventDetailActivity.newInstance(getActivity(),entities.get(position).NewsId,6);
            }
        }
    }

    /**
     * Only the humor and gallery intents go through here; the slide animation must be set right
     * after startActivity to apply to that transition.
     */
    private void intentToActivityType(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    /**
     * 滚动状态变化
     *
     * @param view
     *            view
     * @param scrollState
     *            滚动状态
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 滚动中的状态
     *
     * @param view
     *            view
     * @param firstVisibleItem
     *            可以显示的第一个index
     * @param visibleItemCount
     *            可以显示的个数
     * @param totalItemCount
     *            总共的个数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Warns about a lost connection when exactly eight rows remain below the visible window.
        // For example, total 30, first 12, visible 10 gives 30 - 22 = 8, so the toast shows if
        // offline.
        if (loadListSize >= 20) {
            if (totalItemCount - (firstVisibleItem + visibleItemCount) == 8)
                if(!NetUtil.isNetEnable(AppApplication.getApp())) CustomToast.showToast(getActivity(), getActivity().getString(R.string._toast_network_disconnected));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadDate(true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        footerRefreshing();
    }

    @Override
    public View getLoadingView() {
        View view ;
        // Fewer than 20 entries is taken to mean there is no further page, so the no-more-data
        // footer is returned. Otherwise, loading starts and the loading footer is returned.
        if(entities != null&&entities.size()< 20) {
            view = getAutoLoadingFooter().getContentViewWithNoMoreDate();
        } else {
            load();
            view = getAutoLoadingFooter().getContentView();
        }
        return view;
    }
    private AutoLoadingFooter getAutoLoadingFooter() {
        // The footer is created once on first use and shared with footerRefreshing's callbacks.
        if(autoLoadingFooter == null) {
            autoLoadingFooter = new AutoLoadingFooter(getActivity(),this);
        }
        return autoLoadingFooter;
    }


    @Override
    public void load() {
        // An empty list cannot supply a PublishTime cursor, so it needs a full refresh instead of
        // a footer load.
        if(entities.size() == 0) {
            onRefresh();
        } else {
            onLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
    }

    public void showAutoRefreshing() {
        // Jumps to the top first so the refresh header is on screen when the animation starts; it
        // does nothing before the list exists.
        if(listView != null) {
            listView.setSelection(0);
            listView.AutoRefreshing();
        }
    }

    /**
     * Keeps the list in step with favorite changes posted to the notification center, for example
     * from detail screens.
     */
    private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {
        @Override
        public void Event(Oberserval.NotificationType type, Object bean){
            if(bean != null && type == Oberserval.NotificationType.CollectionUpdate) {
                if (bean instanceof FavoriteEntity) {
                    // Every entry with the same NewsId and Type is removed, and position keeps the
                    // index of the last match, or 0 if none matched.
                    int position = 0;
                    FavoriteEntity entity = (FavoriteEntity)bean;
                    if(entities.size()>0){
                        for (Iterator<FavoriteEntity> favoriteEntityListIterator =
                             entities.iterator();favoriteEntityListIterator.hasNext();) {
                            FavoriteEntity next = favoriteEntityListIterator.next();
                            if (next.NewsId == entity.NewsId && next.Type.intValue() == entity.Type.intValue()) {
                                position = entities.indexOf(next);
                                favoriteEntityListIterator.remove();
                                entities.remove(next);
                            }
                        }
                    }
                    // A collected entity goes back at its old index, so [A,B,C] updated with B
                    // stays [A,B,C]. A new entity D with no match lands at index 0, giving
                    // [D,A,B,C]. An uncollected entity is simply dropped.
                    if(entity.isCollected) {
                        entities.add(position, entity);
                    }

                    // A non-empty list is shown, with the list view built if this is the first
                    // data; an emptied list switches to the empty state.
                    if(entities.size()>0){
                        if (adapter != null) {
                            if(customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE) {
                                setCustomLoadingViewHidden();
                            }
                            listView.setVisibility(View.VISIBLE);
                            if(bt_addd != null) bt_addd.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        } else {
                            initAdapter();
                        }
                    }else {
                        checkIfNOData();
                    }
                }
            }
        }

        @Override
        public Oberserval.NotificationType getType(){
            return Oberserval.NotificationType.CollectionUpdate;
        }
    };

    private void deleteNews(FavoriteEntity entity) {
        // Type 1 is uncollected through CollectionNews; types 8, 16, 128 and 512 go through
        // JokePicCollectionFavorite with their own type. Any other type is ignored.
        if(entity.Type == 1){
            unCollectNews(entity);
        } else if(entity.Type == 8){
            unCollectJokePictrue(entity,8);
        } else if(entity.Type == 16){
            unCollectJokePictrue(entity,16);
        } else if(entity.Type == 128){
            unCollectJokePictrue(entity, entity.Type);
        } else if(entity.Type == 512){
            unCollectJokePictrue(entity, entity.Type);
        }
    }

    private void unCollectJokePictrue(final FavoriteEntity entity, int type) {
        NewsDetailManager.getInstance().JokePicCollectionFavorite(entity.NewsId, type, 0, new MyHttpCallBack<String>() {
            @Override
            public void CallBack(HttpState state, String date) {
                CollectionNewsCallBack(state, date, entity);
            }
        });
    }

    private void unCollectNews(final FavoriteEntity entity) {
        NewsDetailManager.getInstance().CollectionNews(entity.NewsId, true, new MyHttpCallBack<String>() {
            @Override
            public void CallBack(HttpState state, String date) {
                CollectionNewsCallBack(state, date, entity);
            }
        });
    }
    private void CollectionNewsCallBack(HttpState state, String date, FavoriteEntity entity) {
        // Local state changes only after the server call succeeds. The entity leaves the list and
        // the favorites table, and its type-specific flag is cleared in unCollectedNewsInDB and
        // the cache. Any exception here ends in the generic failure toast.
        try {
            if(state == HttpState.Success) {
                if (entities != null && entities.size() != 0) {
                    entities.remove(entity);
                    MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(entity.NewsId);
                    adapter.notifyDataSetChanged();
                    unCollectedNewsInDB(entity);
                    NewsCacheUtils.getInstance().unCOllectionNews(entity);
                    checkIfNOData();
                } else {
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                }
            } else {
                // For failures, the returned text is handed to SystemUtil.toastNetWork.
                SystemUtil.toastNetWork(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        }
    }
    private void unCollectedNewsInDB(FavoriteEntity entity) {
        // Types 1 and 128 clear the flag through updateNewsCOllection, type 8 through the humor
        // table, and types 16 and 512 through updateGalleryIsCollected.
        if(entity.Type == 1){
        //更新数据库状态
            NewsDBHelper.getInstance().updateNewsCOllection(entity.NewsId, false);
        } else if(entity.Type == 8){
            //更新数据库的收藏状态
            HumorDBHelper.getInstance(AppApplication.getApp()).updateHUmorCollection(entity.NewsId,false);
        } else if(entity.Type == 16){
            //更新数据库的收藏状态
            NewsDBHelper.getInstance().updateGalleryIsCollected(entity.NewsId,false);
        } else if(entity.Type == 128){
            NewsDBHelper.getInstance().updateNewsCOllection(entity.NewsId,false);
        } else if(entity.Type == 512){
            //更新数据库的收藏状态
            NewsDBHelper.getInstance(AppApplication.getApp()).updateGalleryIsCollected(entity.NewsId,false);
        }
    }
    private void checkIfNOData() {
        // Only acts when the list is empty. It leaves edit mode, shows the no-collection view,
        // hides the edit button, and makes the list invisible while it still takes up its layout
        // space.
        if(entities == null || entities.size() == 0) {
            editButtonClick(false);
            if(customLoadingView == null) {
                initLOadingView();
            }
            if(customLoadingView != null) {
                customLoadingView.setVisibility(View.VISIBLE);
                customLoadingView.setNoContentShow("Belum ada koleksi");
                editButtonClick(false);
                if(bt_addd != null) bt_addd.setVisibility(View.GONE);
            }
            if(listView != null) listView.setVisibility(View.INVISIBLE);
        }
    }
}
