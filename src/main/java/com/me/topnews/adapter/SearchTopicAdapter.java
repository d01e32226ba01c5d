/*
 * Binds a list of topics to rows that show a thumbnail, title, follower count, post count and a
 * follow button, with an optional trailing loading row supplied by a listener. getCount and
 * getItemType agree on whether that extra row exists. getView either returns the listener's
 * loading view or fills a recycled row from the topic list and from the follow state cached per
 * topic id. Tapping the button sends an add or delete request. On success the callback writes the
 * new state and count to the cache, redraws the row only if it still shows that topic, and
 * notifies observers.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class SearchTopicAdapter extends BaseAdapter {
    private final String TAG = "SearchTopicAdapter";
    private Context mContext;
    private List<AllTopicBean> allTopicList;
    private TopNewsImageLoader imageLoader;
    DisplayImageOptions options;
    private Animation prossAnim;
    ViewHolder viewHolder = null;
    /**
     * View type ids returned by getItemViewType; they must stay within 0..getViewTypeCount()-1,
     * that is 0 or 1.
     */
    public int LoadingItem = 0, NormalItem = 1;
    /**
     * When null, no loading row is added and getView never asks for a loading view.
     */
    private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;
    /**
     * Static, so the width measured by getFollowWidth is computed once and shared by every
     * instance.
     */
    public static int Width = 0;
    /**
     * When set, its isSearch() result decides whether the loading row is present; when null and a
     * listener is set, the row is always present.
     */
    private SearchListViewAdapter.IsSearch isSearch = null;
    /**
     * Button width taken from the first inflated row and then forced on every row's button, shared
     * by all instances; zero means not yet measured.
     */
    public static int FolloWith;
    /**
     * Plain-tag values on the follow button marking a row as followed (10011) or not followed
     * (10012); onClick reads the tag to choose which request to send.
     */
    private static int added_Concern_topic = 10011;
    private static int deleted_Concern_topic = 10012;


    public SearchTopicAdapter(Context context, List<AllTopicBean> allTopicListTemp) {
        this.mContext = context;
        this.allTopicList = allTopicListTemp;
        this.imageLoader = TopNewsImageLoader.getInstance(context);
        this.options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
        prossAnim = AnimationUtils.loadAnimation(mContext, R.anim.progress_dialog_loading_animation);
    }

    /**
     * Unlike the two-argument constructor, this one sets the listener and search flag that control
     * the extra loading row.
     */
    public SearchTopicAdapter(Context context, List<AllTopicBean> allTopicListTemp, SearchListViewAdapter.IsSearch issearch, MyNewsListViewAdapter.NewsListViewApaterListener listener) {
        this.mContext = context;
        this.allTopicList = allTopicListTemp;
        this.isSearch = issearch;
        this.apaterListener = listener;
        this.imageLoader = TopNewsImageLoader.getInstance(context);
        this.options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
        prossAnim = AnimationUtils.loadAnimation(mContext, R.anim.progress_dialog_loading_animation);
    }

    /**
     * Setting a listener changes what getCount and getItemType return from the next call on.
     */
    public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener listener) {
        this.apaterListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    /**
     * Returns LoadingItem only for the last position, and only when getCount added an extra row
     * for it. Example: 10 topics, a listener and isSearch() true give a count of 11, so position
     * 10 is LoadingItem; with isSearch() false the count is 10 and position 9 stays NormalItem.
     */
    public int getItemType(int position) {
        if (apaterListener != null && position == (getCount() - 1)) {
            return isSearch != null ? (isSearch.isSearch() ? LoadingItem : NormalItem) : LoadingItem;
        } else {
            return NormalItem;
        }
    }

    /**
     * Two types, loading and normal, so ListView only hands getView a recycled view of the
     * matching type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Null or empty lists give 0 with no loading row. Otherwise: no listener gives size; a
        // listener with no search flag gives size + 1; a listener with a flag gives size + 1 only
        // while isSearch() is true.
        if (allTopicList == null || allTopicList.size() == 0) {
            return 0;
        } else {
            // one extra row for the loading view when a listener is set
            return apaterListener == null ? allTopicList.size() : isSearch != null ? (isSearch.isSearch() ? allTopicList.size() + 1 : allTopicList.size()) : allTopicList.size() + 1;

        }
    }

    @Override
    public AllTopicBean getItem(int position) {
        AllTopicBean mAllTopic = null;
        // The loading row has no topic, so null is returned for it; when the flag is set and
        // false, the last position is a real topic and is looked up.
        if (apaterListener != null && position == (getCount() - 1)) {
            if (isSearch != null && !isSearch.isSearch()) {
                mAllTopic = allTopicList.get(position);
            }
        } else {
            mAllTopic = allTopicList.get(position);
        }
        return mAllTopic;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Measures the view unconstrained in both directions, adds its horizontal padding and caches
     * the sum in the static Width; later calls return the cached value without measuring.
     */
    private static int getFollowWidth(TextView textView) {
        if (Width == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);
            Width = textView.getMeasuredWidth() + textView.getPaddingLeft() + textView.getPaddingRight();
        }
        return Width;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        int type = getItemType(position);
        if (type == LoadingItem) {
            // The loading row ignores convertview and always returns the listener's own view.
            return apaterListener.getLoadingView();
        } else {
            // A new row is inflated without a parent; the holder stored as its tag lets recycled
            // rows skip the findViewById calls.
            if (convertview == null) {
                viewHolder = new ViewHolder();
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                convertview = mInflater.inflate(R.layout.choose_search_topic_item, null);
                viewHolder.img_photo = convertview.findViewById(R.id.choose_search_topic_item_photo);
                viewHolder.tv_title = convertview.findViewById(R.id.choose_search_topic_item_name);
                viewHolder.principtor = convertview.findViewById(R.id.choose_search_topic_item_des);
                viewHolder.tv_poster = convertview.findViewById(R.id.choose_search_topic_item_post_conut);
                viewHolder.img_addstate = convertview.findViewById(R.id.choose_search_topic_item_add);
                // Measured only once, from the first row inflated by any instance, then applied to
                // this and every later row's button.
                if (FolloWith == 0) {
                    FolloWith = SystemUtil.getViewSize(viewHolder.img_addstate).getWidth();
                }
                ((RelativeLayout.LayoutParams) viewHolder.img_addstate.getLayoutParams()).width = FolloWith;
                // This text is replaced by setImgAddStatu during binding below.
                viewHolder.img_addstate.setText(SystemUtil.getString(R.string.Following));
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewHolder.img_addstate.getLayoutParams();
                p.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.img_addstate.setLayoutParams(p);
                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertview.getTag();
            }
            viewHolder.img_addstate.setVisibility(View.VISIBLE);
            // The topic id goes in the keyed tag, which isBound compares later, so a network
            // callback only redraws this row while it still shows the same topic.
            viewHolder.img_addstate.setTag(R.id.choose_search_topic_item_add, allTopicList.get(position).getTopicTypeDetailId());
            // Follow state comes from the cache keyed by topic id, defaulting to false, not from
            // the topic's own flag, so a state written by showFollowResult is shown when the row
            // is bound again.
            boolean IsConcern = CacheUtils.getBoolean(mContext, CacheUtils.TopicStateKey("search_topic_state", allTopicList.get(position).getTopicTypeDetailId()), false);
            // Besides the look, the plain tag records which request the next tap sends: followed
            // rows send delete, all others send add.
            if (IsConcern) {
                setImgAddStatu(IsConcern,viewHolder.img_addstate);
                viewHolder.img_addstate.setTag(added_Concern_topic);
            }else {
                setImgAddStatu(IsConcern,viewHolder.img_addstate);
                viewHolder.img_addstate.setTag(deleted_Concern_topic);
            }
            // The follower count shown is also cached per topic id, defaulting to 1 when nothing
            // has been written for that id.
            int Concern = CacheUtils.getInt(mContext,CacheUtils.TopicStateKey("search_topic_concern",allTopicList.get(position).getTopicTypeDetailId()),1);
            viewHolder.tv_title.setText(allTopicList.get(position).getTopicTitle());
            viewHolder.principtor.setText("" + PinnedListViewAdapter.getCountInKShow(Concern));
            viewHolder.tv_poster.setText("" + PinnedListViewAdapter.getCountInKShow(allTopicList.get(position).getPostingCount()));
            viewHolder.tv_poster.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_post_count_icon, 0, 0, 0);
            imageLoader.displayImage(allTopicList.get(position).getThumbnailPic(), viewHolder.img_photo, options);
            // Rows with a null or zero id get no listener; clearing it keeps a recycled row from
            // firing the previous topic's listener.
            if (allTopicList.get(position).getTopicTypeDetailId() != null && allTopicList.get(position).getTopicTypeDetailId() != 0) {
                // A fresh listener is built on every bind, capturing the topic's own follower
                // count and follow flag rather than the cached ones.
                viewHolder.img_addstate.setOnClickListener(new onClick(allTopicList.get(position).getTopicTypeDetailId(), allTopicList.get(position).getTopicTitle(), viewHolder.img_addstate, allTopicList.get(position).getThumbnailPic(), allTopicList.get(position).getConcernCount(), allTopicList.get(position).getPostingCount(), viewHolder.principtor, allTopicList.get(position).getIsConcern(),allTopicList.get(position).getBackgroundPic()));
            } else {
                viewHolder.img_addstate.setOnClickListener(null);
            }
        }
        return convertview;
    }
    /**
     * Click handler for one bound row. Its concernCount field changes with each successful request
     * and carries over to later taps until the row is rebound with a new listener.
     */
    class onClick implements View.OnClickListener{

        private int topicTypeDetailId;
        private String title;
        private TextView img_addstate;
        private String BackgroundPic;
        private String thumbnailPic;
        private int concernCount;
        private int postingCount;
        private TextView principtor;
        private boolean IsConcern;

        public onClick(int topicTypeDetailId,String title,TextView img_addstate,String thumbnailPic,int concernCount, int postingCount,TextView principtor,boolean IsConcern,String BackgroundPic){
            this.topicTypeDetailId = topicTypeDetailId;
            this.title = title;
            this.img_addstate = img_addstate;
            this.thumbnailPic = thumbnailPic;
            this.concernCount = concernCount;
            this.postingCount = postingCount;
            this.principtor = principtor;
            this.IsConcern = IsConcern;
            this.BackgroundPic = BackgroundPic;

        }
        @Override
        public void onClick(View v) {
            // With no network, no request is sent and only a toast is shown.
            if (NetUtil.isNetEnable(AppApplication.getApp())){
                Tools.debugger(TAG, "image : " + img_addstate.getTag() + ", topicTypeDetailId : " + topicTypeDetailId);
                // The plain tag is an Integer, so equals compares it by value with the boxed
                // constant; the followed tag selects the delete request.
                if (img_addstate.getTag().equals(added_Concern_topic)) {
                    Tools.debugger(TAG, "取消关注 : " + concernCount);
                    SearchManage.getInstanceManager().addOrCancelConcernTopics(topicTypeDetailId, "https://api.example/Topic/deleteconcern", new MyHttpCallBack<String>() {
                        @Override
                        public void CallBack(HttpState mState, String date) {
                            // On success, showFollowResult persists the new state and flips the
                            // button and tag. On failure, only a message is shown and the tag
                            // stays as it was, so the next click repeats the same request.
                            if (mState == HttpState.Success){
                                // Example: concernCount 5 becomes 4; if the topic's IsConcern flag
                                // was true, 3 is shown and cached, otherwise 4. showFollowResult
                                // then receives 4 either way.
                                concernCount = concernCount - 1;
                                if (IsConcern){
                                    if (isBound(img_addstate, topicTypeDetailId)) principtor.setText(""+ PinnedListViewAdapter.getCountInKShow(concernCount -1));
                                    CacheUtils.putInt(AppApplication.getApp(),CacheUtils.TopicStateKey("search_topic_concern",topicTypeDetailId),concernCount-1);
                                }else {
                                    if (isBound(img_addstate, topicTypeDetailId)) principtor.setText(""+ PinnedListViewAdapter.getCountInKShow(concernCount));
                                    CacheUtils.putInt(AppApplication.getApp(),CacheUtils.TopicStateKey("search_topic_concern",topicTypeDetailId),concernCount);
                                }
                                showFollowResult(img_addstate,deleted_Concern_topic,false,false,topicTypeDetailId,thumbnailPic,title,concernCount,postingCount, Oberserval.NotificationType.CancerlTopic,R.string.unfollow_success,BackgroundPic);
                            } else {
                                hintFail(date);
                            }
                        }
                    });
                } else {
                    Tools.debugger(TAG, "关注 : " + concernCount);
                    SearchManage.getInstanceManager().addOrCancelConcernTopics(topicTypeDetailId, "https://api.example/Topic/addconcern", new MyHttpCallBack<String>() {
                        @Override
                        public void CallBack(HttpState mState, String date) {
                            if (mState == HttpState.Success){
                                // Mirrors the delete path with +1: from 5, concernCount becomes 6,
                                // and 5 is shown and cached when IsConcern is true, 6 otherwise.
                                concernCount = concernCount + 1;
                                if (IsConcern){
                                    if (isBound(img_addstate, topicTypeDetailId)) principtor.setText(""+ PinnedListViewAdapter.getCountInKShow(concernCount -1));
                                    CacheUtils.putInt(AppApplication.getApp(),CacheUtils.TopicStateKey("search_topic_concern",topicTypeDetailId),concernCount-1);
                                }else {
                                    if (isBound(img_addstate, topicTypeDetailId)) principtor.setText(""+ PinnedListViewAdapter.getCountInKShow(concernCount));
                                    CacheUtils.putInt(AppApplication.getApp(),CacheUtils.TopicStateKey("search_topic_concern",topicTypeDetailId),concernCount);
                                }
                                // Writes followed=true to the cache, switches the button to its
                                // Following look and sets the tag so the next tap sends the delete
                                // request.
                                showFollowResult(img_addstate,added_Concern_topic,true,true,topicTypeDetailId,thumbnailPic,title,concernCount,postingCount, Oberserval.NotificationType.AddTopic,R.string.follow_success,BackgroundPic);
                            }else {
                                hintFail(date);
                            }
                        }
                    });
                }
            }else {
                CustomToast.showToast(mContext, R.string.the_network_is_not_connected_please_check_your_network_settings);
            }
        }
    }

    /**
     * The state is written to the cache first, so later getView binds for this topic read the new
     * value. Then the button and tag are updated if the row still shows this topic, observers are
     * notified with a TopicBean carrying the new count, and a toast is shown.
     */
    private void showFollowResult(TextView addstate, int tag, boolean isFollow, boolean IsConcern ,int topicTypeDetailId,String thumbnailPic, String title, int concernCount, int postingCount, Oberserval.NotificationType type, int toastResId,String BackgroundPic) {
        CacheUtils.putBoolean(mContext, CacheUtils.TopicStateKey("search_topic_state", topicTypeDetailId), IsConcern);
        // Skipped when the row has been recycled for another topic, since the cache already holds
        // the result for this one.
        if (isBound(addstate, topicTypeDetailId)) {
            setImgAddStatu(isFollow, addstate);
            addstate.setTag(tag);
        }
        TopicBean topicBean = new TopicBean(thumbnailPic,title,topicTypeDetailId,0,concernCount,
                postingCount,false,false,0,0,BackgroundPic);
        // Observers registered for this notification type receive the bean with the updated count.
        OberservalCenter.getDefaultCenter().sendNotification(type,topicBean);
        CustomToast.showToast(AppApplication.getApp(),toastResId);
    }
    /**
     * True only when the view's keyed tag is an Integer equal to this id; a null tag or another
     * topic's id gives false.
     */
    private boolean isBound(TextView view, int topicTypeDetailId) {
        return Integer.valueOf(topicTypeDetailId).equals(view.getTag(R.id.choose_search_topic_item_add));
    }
    /**
     * Shows the server text when it is non-empty, otherwise a generic failure message.
     */
    private void hintFail(String date){
        CustomToast.showToast(AppApplication.getApp(),TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred) : date);
    }
    /**
     * isFollow false gives the Follow look with the follow_topic icon; true gives the Following
     * look. Every call sets icon, text, colour and background, so a recycled row keeps none of its
     * previous state.
     */
    private void setImgAddStatu(boolean isFollow, TextView img_addstate) {
        if (!isFollow) {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic, 0, 0, 0);
            img_addstate.setText(mContext.getString(R.string.follow_));
            img_addstate.setTextColor(Color.parseColor("#73B841"));
            img_addstate.setBackgroundResource(R.drawable.topic_followed_shape);
        } else {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following, 0, 0, 0);
            img_addstate.setText(mContext.getString(R.string.Following));
            img_addstate.setTextColor(Color.parseColor("#ffffff"));
            img_addstate.setBackgroundResource(R.drawable.topic_follow_shape);
        }
    }

    /**
     * Views found once per inflated row and reused on each rebind.
     */
    private static class ViewHolder {
        ImageView img_photo;
        TextView tv_title;
        TextView principtor;
        TextView tv_poster;
        TextView img_addstate;
    }

}
