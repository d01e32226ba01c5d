/*
 * Feeds a news ListView whose rows come from up to three lists in a fixed order: recommended
 * entries first, then the latest entries, then a click-to-refresh row when both latest and regular
 * entries exist, then the regular entries, and last a loading row. getCount sums these sections,
 * while getItem and getItemType map a position back to its section and list index with the same
 * offsets. getDataType picks a row kind from each entry, getItemViewType folds that kind into six
 * recycling types, and getView reuses or builds a BaseHolder for the kind and binds the entry.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.ClickRefreshingHold;
import com.me.topnews.adapter.holder.HotTrendingHold;
import com.me.topnews.adapter.holder.NoPictrueHolder;
import com.me.topnews.adapter.holder.OneBigPictrueHolder;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MyNewsListViewAdapter extends ReleaseReferenceBaseAdapter {


    private Context context=null;
    private List<NewsEntity> list=null;
    /**
     * Shown before list; when both are non-empty a click-refresh row separates them.
     */
    private List<NewsEntity> leastestList=null;

    private String TAG="MyNewsListViewAdapter";
    private int count=0;
    LayoutInflater inflater=null;
    private NewsListViewApaterListener apaterListener =null;
    //单图
    public static int OnePicItem=0;
    //三图
    public static int ThreePicItem=1;
    //点击刷新
    public static int CLickRefreshingItem=2;
    //更多加载
    public static  int LoadingItem=3;
    //视频
    public static int VideoITem =4;
    //热点
    public static int TrendingItem=5;
    //纯文字
    public static int NoPicItem =6;
    //纯大图
    public static int OneBigPicItem =7;

    private ArrayList<BaseHolder> itemList = new ArrayList<BaseHolder>();

    private boolean CanGet = false;

    /**
     * The listener is fired with a null view each time getView builds a row while either news list
     * has data.
     */
    public void setOnCreateViewListener(View.OnClickListener onClick)
    {
        onCreateViewClick=onClick;
    }
    private View.OnClickListener onCreateViewClick=null;

    public MyNewsListViewAdapter()
    {

    }


    public MyNewsListViewAdapter(Context context) {
        this.context = context;
    }

    public MyNewsListViewAdapter(Context context,List<NewsEntity> list) {
        this.context = context;
        this.list=list;
    }


    public MyNewsListViewAdapter(Context context, List<NewsEntity> list, NewsListViewApaterListener apaterListener) {
        this.context = context;
        this.list = list;
        this.apaterListener = apaterListener;
    }
    public void setNewsListViewApaterListener(NewsListViewApaterListener apaterListener)
    {
        this.apaterListener = apaterListener;
    }
    /**
     * Replaces context, both news lists and the listener at once; the adapter holds the given list
     * objects themselves.
     */
    public void setDataAndNewsListViewApaterListener(Context context,List<NewsEntity> list,List<NewsEntity> leastestList,NewsListViewApaterListener apaterListener)
    {
        this.context = context;
        this.leastestList=leastestList;
        this.list = list;
        this.apaterListener = apaterListener;
    }

    /**
     * Rows for these entries take positions 0 to size-1, ahead of every other section, and add
     * their count to getCount.
     */
    private List<NewsEntity> recomendList;
    public void setRecommendListData(List<NewsEntity> list)
    {
        recomendList = list;
    }
    public void setRecomendListNull()
    {
        recomendList = null;
    }

    @Override
    public int getCount() {
        // With 2 recommended, 3 latest and 4 regular entries the count is 3+1+4+1+2 = 11, the two
        // +1 being the refresh row and the loading row; with only latest entries it is latest size
        // plus the loading row, and with neither list filled only recommended entries are counted.
        int size=0;

        if(null!=list&&list.size()!=0||null!=leastestList&&leastestList.size()!=0)
        {
            if(null!=leastestList&&leastestList.size()>0&&(null==list||list.size()==0))
            {
                //最新列表
                size=leastestList.size()+1;

            }else if((null!=leastestList&&leastestList.size()!=0)||(null==list&&list.size()<=0))
            {

                // 普通刷新
                size=leastestList.size()+1+list.size()+1;
            }else
            {
                size=list.size()+1;
            }

        }
        if(null != recomendList && recomendList.size() > 0)
            size+=recomendList.size();

        return size;
    }

    @Override
    public NewsEntity getItem(int position) {

        // Recommended positions are answered first, before the last-row check below.
        if(null!= recomendList&&recomendList.size()>0 && position <= recomendList.size() - 1)
            return recomendList.get(position);

        NewsEntity newsEntity=null;

        int recSize = 0;
        if(null!= recomendList&&recomendList.size()>0)
            recSize =recomendList.size();

        // The final position is the loading row and has no entry.
        if (position == getCount() - 1) { // 最后一个
            newsEntity=null;
        } else {
            //对比前面是否走onClickRefreshing，走就不存数据了，
            int itemType =getItemViewType(position);
            if(itemType==CLickRefreshingItem)
            {
                newsEntity = null;
            }  else {

                if(null!=leastestList&&leastestList.size()>0&&position<=leastestList.size()-1+ recSize){

                    newsEntity = leastestList.get(position-recSize);

                }else {

                    // In the 2/3/4 example, position 6 skips 3 latest entries, the refresh row and
                    // 2 recommended entries, giving list index 0; position 9 gives index 3.
                    newsEntity = list.get(position - (null != leastestList && leastestList.size() > 0 ? leastestList.size() + 1 : 0) - recSize);

                }
            }
        }
        return newsEntity;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Recycling types run 0 to 5; getItemViewType folds the two higher constants into
        // ThreePicItem to stay in this range.
        return 6;
    }



    /**
     * Returns the full row kind, 0 to 7, which getView uses to pick a holder; getItemViewType
     * narrows it only for recycling.
     */
    public int getItemType(int position) {
        int type = 0;

        int recSize = 0;
        if(null!= recomendList&&recomendList.size()>0)
            recSize =recomendList.size();

        //点击刷新一定在最新记录的最后一条
        if (null != list && list.size() > 0
                && (null != leastestList && leastestList.size() > 0)&&position==leastestList.size()+recSize) {
            type = CLickRefreshingItem;
        } else if (position == getCount() - 1) {
            type = LoadingItem;
        } else {
            NewsEntity newsEntity=null;
            if(null!= recomendList&&recomendList.size()>0&&position<=recomendList.size()-1)
            {
                newsEntity=recomendList.get(position);
            }else if(null!=leastestList&&leastestList.size()>0)
            {
                if(null!=leastestList&&leastestList.size()>0&&position<=leastestList.size()-1+recSize){

                    newsEntity = leastestList.get(position-recSize);

                }else {

                    // The extra 1 skips the refresh row between the latest and regular entries.
                    newsEntity = list.get(position-leastestList.size() -1-recSize);

                }
            }else {
                newsEntity=list.get(position - recSize);
            }

            type=getDataType(newsEntity);
        }

        return type;
    }

    /**
     * Type 512 maps to the video row and 1024 to the trending row, and any type other than 1, 512
     * or 1024 is text only. For type 1 the picture fields decide: none set gives NoPicItem, all
     * three give ThreePicItem, and one or two give OneBigPicItem or OnePicItem by IsLargePic.
     */
    public static int getDataType(NewsEntity newsEntity) {
        if (newsEntity.ArticleType != 1) {

            if (newsEntity.ArticleType == 512) {
                return VideoITem;
            } else if(newsEntity.ArticleType == 1024)
            {
                return TrendingItem;
            }else
                return NoPicItem;
        } else {
            if(TextUtils.isEmpty(newsEntity.Pic1)&&TextUtils.isEmpty(newsEntity.Pic2)&&TextUtils.isEmpty(newsEntity.Pic3))
            {
                return  NoPicItem;
            }else if(!TextUtils.isEmpty(newsEntity.Pic1)&&!TextUtils.isEmpty(newsEntity.Pic2)&&!TextUtils.isEmpty(newsEntity.Pic3))
            {
                return ThreePicItem;
            }
            else {
                return newsEntity.IsLargePic?OneBigPicItem:OnePicItem;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = getItemType(position);
        // NoPicItem (6) and OneBigPicItem (7) share the ThreePicItem pool, so a recycled view may
        // carry another holder kind, which getView detects through getHolderType.
        if(itemType>5)
            itemType=ThreePicItem;
        return itemType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view=null;
        // With no latest or regular entries every position shows the listener's loading view,
        // recommended entries included.
        if((null!=list&&list.size()!=0)||(null!=leastestList&&leastestList.size()!=0))
        {
            if(null!=onCreateViewClick)
            {
                onCreateViewClick.onClick(null);
            }
            int locType = getItemType(position);
            if (locType == LoadingItem) {
                view = apaterListener.getLoadingView();
            } else {
                BaseHolder baseHolder = null;
                if (convertView == null) {
                    baseHolder = createViewWithViewType(locType);
                } else {
                    BaseHolder tempHolder = (BaseHolder)convertView.getTag();
                    if (tempHolder != null) {
                        // Reuse requires the exact kind from getItemType, since one recycling type
                        // can merge three kinds.
                        if (tempHolder.getHolderType() == locType) {
                            baseHolder = tempHolder;
                            MyLog("reuse ViewWithViewType holderType = " + locType);
                        } else {
                            baseHolder = createViewWithViewType(locType);
                        }
                    } else
                        baseHolder = createViewWithViewType(locType);
                }

                // For the click-refresh row getItem returns null, and the holder receives null.
                NewsEntity data = getItem(position);
                if(locType == VideoITem){
                        // Video holders take a VideoBean converted from the entry; both other
                        // branches bind the entry unchanged.
                        baseHolder.setDate(VideoBean.NewsEntityToVideoBean(data));

                }else if(locType == TrendingItem){
                        baseHolder.setDate(data);
                }else {
                    baseHolder.setDate(data);
                }
                view = baseHolder.getContentView();
            }
        }else {

            view =apaterListener.getLoadingView();

        }

        return view;
    }

    /**
     * OnePicItem and ThreePicItem holders come from ReUseUtils, any unmatched kind falls through
     * to the ThreePicItem holder, and the rest are built here. The holder becomes its view's tag,
     * which is how getView finds it on a recycled view.
     */
    public BaseHolder createViewWithViewType(int locType) {
        MyLog("createViewWithViewType holderType=" + locType);
        BaseHolder baseHolder;
        if (locType == OnePicItem) {
            baseHolder = ReUseUtils.getBAseHold(OnePicItem);
        } else if(locType == NoPicItem){
            baseHolder = new NoPictrueHolder(context);
        } else if(locType == OneBigPicItem){
            baseHolder = new OneBigPictrueHolder(context);
        } else if(locType == CLickRefreshingItem){
            baseHolder = new ClickRefreshingHold(context);
        } else if(locType == VideoITem){
            baseHolder = createVideoItem();
        }else if(locType == TrendingItem){
            baseHolder = createTrendingHold();
        }else {
            baseHolder = ReUseUtils.getBAseHold(ThreePicItem);
        }

        View view = baseHolder.getContentView();
        view.setTag(baseHolder);
        return baseHolder;
    }

    private BaseHolder createTrendingHold() {
        BaseHolder<NewsEntity> baseHolder = new HotTrendingHold(AppApplication.getApp());
        return baseHolder;
    }

    private BaseHolder createVideoItem() {
        VideoJVDViewHold baseHolder = new VideoJVDViewHold(AppApplication.getApp());
        // The holder type is set explicitly so the reuse check in getView matches VideoITem.
        baseHolder.setHolderType(VideoITem);
        baseHolder.setTopLineShow(true);
        return baseHolder;
    }

    public void MyLog(String messgae) {
        Tools.Info(TAG, messgae);
    }

    public static  interface NewsListViewApaterListener
    {
        public View getLoadingView();
    }

    public static  interface NewsListViewApaterListenerCommentShow
    {
        public View getCommentGetView();
    }

    @Override
    public void onDestory() {
        if(null != apaterListener){
            apaterListener = null;
        }
        if(null != context){
            context = null;
        }
        if(null != list){
            list.clear();
            list = null;
        }

    }
}
