/*
 * Feeds avatar cells of users who liked a post into a nine-column grid. With index 0 it builds a
 * preview: cell 0 is a fixed like icon and the following cells are avatars. Once more than eight
 * users exist, cell 8 becomes a summary cell showing how many remain, taken from the GetUpCount
 * callback. With a nonzero index it serves one page of up to 36 users after the first 35. Tapping
 * an avatar opens that user's page via the user id in its tag, and tapping the summary text opens
 * the full list when the current activity is ActivityDetailActivity.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;

import java.util.ArrayList;

/**
 * 点赞的集合的Adapter
 *
 */
public class UpUserPhotoCollectionViewAdapter extends BaseAdapter implements
        View.OnClickListener {
    /**
     * 0 selects the preview layout; a value n of 1 or more selects page n, which starts at list
     * entry 35 + (n-1)*36.
     */
    private int index = 0;

    public UpUserPhotoCollectionViewAdapter(ArrayList<UpUserBean> upUserBeans) {
        this.upUserBeanArrayList = upUserBeans;
        // Cell width is the window width less 25 dp, split over nine columns and truncated. It is
        // read from BaseActivity.getActivity, so an activity must be current when the adapter is
        // built.
        width = (int) ((SystemUtil.getWindowsWidth(BaseActivity.getActivity()) - DataTools
                .dip2px(BaseActivity.getActivity(), 25)) / 9f);
        paddintg=DataTools.dip2px(BaseActivity.getActivity(),3);
    }
    public UpUserPhotoCollectionViewAdapter(ArrayList<UpUserBean> upUserBeans,int index) {
        this.upUserBeanArrayList = upUserBeans;
        this.index=index;
        width = (int) ((SystemUtil.getWindowsWidth(BaseActivity.getActivity()) - DataTools
                .dip2px(BaseActivity.getActivity(), 25)) / 9f);
        paddintg=DataTools.dip2px(BaseActivity.getActivity(),3);
    }

    private final int paddintg;
    public static final int UP_IMAGE = 0;//点赞的头像图片
    public static final int ITEM_IMAGE = 1;//每个item的图片
    public static final int LAST_IMAGE = 2;//最后一个点赞图片
    /**
     * 点赞的Bean的集合
     */
    private ArrayList<UpUserBean> upUserBeanArrayList;

    private final int width;

    @Override
    public int getCount() {
        int count=0;
        if (upUserBeanArrayList != null && upUserBeanArrayList.size() != 0) {
            if (index==0){
                // Preview size is the list size plus one for the icon cell, capped at 9: 3 users
                // give 4 cells, 8 users give 9, and 20 users also give 9, with the last cell as
                // the summary.
                count=upUserBeanArrayList.size() > 8 ? 9 : upUserBeanArrayList.size()+1;
            }else{
                // Page size is the users left after the first 35 and the earlier full pages,
                // capped at 36; for example, 100 users at index 2 give 100 - 36 - 35 = 29.
                count=upUserBeanArrayList.size()-(index-1)*36-35;
                if (count>36){
                    count=36;
                }
            }
        }
        return count;
    }

    @Override
    public UpUserBean getItem(int position) {
        UpUserBean upUserBean = null;
        if (index==0){
            // In the preview, cell 0 has no user and cell p shows list entry p-1, so cell 1 shows
            // the first user.
            if (index==0&&position==0){
                upUserBean = null;
            }else{
                upUserBean=upUserBeanArrayList.get(index==0?position-1:position);
            }
        }else{
            if (upUserBeanArrayList.size()==0){
                upUserBean = null;
            }else{
                // Page offset: index 1 starts at entry 35 and index 2 at 71, so cell p maps to
                // entry offset + p.
                int temp = (index - 1) * 36 + 35;
                upUserBean = upUserBeanArrayList.get(temp + position);
            }

        }
        return upUserBean;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 covers cell 0 or an empty list, type 2 covers cell 8 when more than eight users
        // exist, and type 1 covers the rest, which makes three types as getViewTypeCount declares.
        if (position == 0 || upUserBeanArrayList == null
                || upUserBeanArrayList.size() == 0) {
            return UP_IMAGE;
        }
        int count = upUserBeanArrayList.size();
        if (count > 8 && position == 8) {
            return LAST_IMAGE;
        }
        return ITEM_IMAGE;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 获取item的view
     *
     * @param position
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Each cell is width wide and width + paddintg tall; with half the padding on each side
        // and full padding on top and bottom, width 100 and padding 9 leave a 91 by 91 image area.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, width+paddintg);
        final UpUserBean upUserBean = getItem(position);
        // The summary cell skips recycling and always returns the single cached lastItem view.
        if (index == 0 && position == 8 && upUserBeanArrayList.size() > 8) {
            return getLastView(upUserBean,getUpCount.getUpCount());
        }

        // convertView is reused only when it is an ImageView, because the summary view is of
        // another class and cannot be cast.
        if (convertView == null || !(convertView instanceof ImageView)) {
            view = new ImageView(AppApplication.getApp());
            view.setOnClickListener(this);
        }
        if (index==0&&position==0){
            view.setBackgroundColor(Color.parseColor("#FEFEFE"));
            ((ImageView) view).setImageResource(R.drawable.topic_detail_goog_pressed);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
            // Tag 0 sends a tap on the icon cell into the anonymous-user branch of onClick.
            view.setTag(0);
        }else{
            ((ImageView) view).setImageResource(R.drawable.no_user_header);
            // The placeholder set just above remains when UserPic is empty and shows while the
            // image loads, so a recycled cell does not keep the previous user's avatar.
            if (!TextUtils.isEmpty(upUserBean.UserPic)) {
                TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(
                        upUserBean.UserPic, (ImageView) view,
                        ImageLoaderOptions
                                .TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND());
            }
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // onClick reads this user id from the tag to open the profile.
            view.setTag(upUserBean.UserId);
        }

        view.setPadding(paddintg/2,paddintg,paddintg/2,paddintg);
        view.setLayoutParams(params);
        return view;
    }

    public void MyLog(String date) {
        Tools.Info(this.getClass().getSimpleName(), date);
    }

    @Override
    public void onClick(View v) {
        // A tap is handled only when isClickDoubleShort returns false. An avatar tagged 0 shows an
        // anonymous-user toast instead of a profile, and a tag that is not an Integer is caught
        // and logged.
        if (!SystemUtil.isClickDoubleShort()) {
            switch (v.getId()) {
                case R.id.up_list_item_last_item_text:
                    openUpLIstActivity();
                    break;
                default:
                    try {
                        int userId = (Integer) v.getTag();
                        if (userId==0){
                            CustomToast.TestToast("Anonymous User");
                        }else{
                            PersonHomePager.newInstance(BaseActivity.getActivity(), userId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog(e.toString());
                    }
                    break;
            }
        }
    }
    private void openUpLIstActivity(){
        Activity activity=BaseActivity.getActivity();
        // Only ActivityDetailActivity can open the full list; on any other activity the tap has no
        // effect.
        if (activity instanceof ActivityDetailActivity){
           ((ActivityDetailActivity)activity).openUpLIstActivity();
        }
    }

    private View lastItem=null;

    /**
     * Inflates the summary cell once and reuses it. Each call reloads the given user's avatar and
     * sets the text to the total minus eight, so a total of 30 shows "+22". The text view gets the
     * click listener, not the whole cell.
     */
    public View getLastView(UpUserBean upUserBean,int count) {
        if (lastItem == null) {
            lastItem = View.inflate(AppApplication.getApp(),
                    R.layout.up_list_item_last_item, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(width,width + paddintg);
            lastItem.setLayoutParams(params);
        }
        ImageView imageView = (ImageView) lastItem
                .findViewById(R.id.up_list_item_last_item_img);

        if (!TextUtils.isEmpty(upUserBean.UserPic))
            TopNewsImageLoader
                    .getInstance(AppApplication.getApp())
                    .displayImage(
                            upUserBean.UserPic,
                            imageView,
                            ImageLoaderOptions
                                    .TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND());
        lastItem.setPadding(paddintg/2, paddintg, paddintg/2,
                paddintg);
        TextView textView = (TextView) lastItem
                .findViewById(R.id.up_list_item_last_item_text);
        textView.setOnClickListener(this);
        textView.setText("+" + (count - 8));

        return lastItem;
    }
    /**
     * Lets the adapter read the current total like count from its owner instead of storing its own
     * copy.
     */
    public interface GetUpCount{
       public int getUpCount();
    }

    /**
     * Set by the owning view after construction; it must be set before a summary cell is drawn,
     * because getView calls it then.
     */
    public GetUpCount getUpCount=null;
}
