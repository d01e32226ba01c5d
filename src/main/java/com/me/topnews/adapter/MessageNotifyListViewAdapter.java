/*
 * Turns a list of message notifications into list rows and appends one extra final row that shows
 * a loading view supplied by the registered listener. getView picks one of three layouts from each
 * message's OperationType and Type: a follow notification with avatar and follow button, a system
 * notification with feed detail, or a plain text row. Tapping the follow button calls
 * PersonHomePageManager to follow or unfollow. On success, showFollowResult redraws the button,
 * stores the new state in CacheUtils under a per-user key and retags the view, so the next bind
 * and the next click see the change.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageNotifyListViewAdapter extends BaseAdapter{
    /**
     * Static, so one measured value is shared by every adapter instance; 0 means not measured yet,
     * and getFollowWidth fills it on the first inflated row.
     */
    public static int Width = 0 ;  //关注状态图标宽度
    /**
     * Tag values stored on the follow button; onClick compares the tag against these to decide
     * between unfollow and follow.
     */
    private static int added_Concern = 10011;  //已经添加关注
    private static int deleted_Concern = 10012; //未添加关注
    private Activity activity = null;
    private List<MessageBean> messageList;
    /**
     * The two view types; getViewTypeCount returns 2, so these values must stay 0 and 1.
     */
    public int LoadingItem = 0;
    public int NormalItem = 1;
    private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;
    public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
        this.apaterListener = apaterListener;
    }
    /**
     * Instance field rather than a local, so it holds the holder of whichever row was bound last.
     */
    ViewHolder viewHolder = null;
    public MessageNotifyListViewAdapter(Activity activity,
                                        List<MessageBean> messageList) {
        this.activity = activity;
        this.messageList = messageList;
    }
    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Adds one row for the loading footer only when there are messages; for example, 3
        // messages give 4 rows, and position 3 is the footer. A null or empty list gives 0 rows,
        // so no footer is shown.
        return messageList == null || messageList.size() == 0 ? 0 : messageList.size()+1;
    }

    @Override
    public MessageBean getItem(int position) {
        // The footer position has no message behind it, so it returns null there.
        return position == getCount() - 1 ? null : messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int item_type = getItemType(position);
        if (item_type == LoadingItem) {
            // Needs setNewsListViewApaterListener to have been called before any non-empty list is
            // shown, because the footer view comes from that listener.
            convertView = apaterListener.getLoadingView();
        } else {
            // The view type keeps the footer view separate, so a recycled convertView here is
            // always an inflated message row with a ViewHolder tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.message_notify_listitem, null);
                viewHolder.message_notify_item_username = convertView.findViewById(R.id.message_notify_item_username);
                viewHolder.message_notify_item_time = convertView.findViewById(R.id.message_notify_item_time);//time
                viewHolder.message_notify_item_notifycontent = convertView.findViewById(R.id.message_notify_item_notifycontent);
                viewHolder.message_notify_item_mycontent = convertView.findViewById(R.id.message_notify_item_mycontent);
                viewHolder.message_notify_item_header = convertView.findViewById(R.id.message_notify_item_header);
                viewHolder.message_notify_item_system = convertView.findViewById(R.id.message_notify_item_system);
                viewHolder.message_notify_item_feeddetail = convertView.findViewById(R.id.message_notify_item_feeddetail);
                viewHolder.message_notify_item_feeddetail_content = convertView.findViewById(R.id.message_notify_item_feeddetail_content);
                viewHolder.message_notify_item_feeddetail_contenttime = convertView.findViewById(R.id.message_notify_item_feeddetail_contenttime);
                // Sets the longer "Following" label before measuring, so the computed width fits
                // both button states; 2dp is added and the button is centred.
                viewHolder.message_notify_item_mycontent.setText(SystemUtil.getString(R.string.Following));
                int mwidth = getFollowWidth(viewHolder.message_notify_item_mycontent);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.message_notify_item_mycontent.getLayoutParams();
                lp.width = mwidth + DataTools.dip2px(2);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.message_notify_item_mycontent.setLayoutParams(lp);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.message_notify_item_time.setText(DateTimeHelper.get_feedTime_String(messageList.get(position).CreateTime + ""));
            // Every branch sets the visibility of all four optional views, because a recycled row
            // may still show the views from its previous layout.
            if(messageList.get(position).OperationType == 4) {
                viewHolder.message_notify_item_feeddetail.setVisibility(View.GONE);
                viewHolder.message_notify_item_system.setVisibility(View.GONE);
                viewHolder.message_notify_item_header.setVisibility(View.VISIBLE);
                viewHolder.message_notify_item_mycontent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(messageList.get(position).Content)) {
                    viewHolder.message_notify_item_notifycontent.setText(messageList.get(position).Content);
                } else {
                    viewHolder.message_notify_item_notifycontent.setText("Started following you.");
                }

                ImageLoader.getInstance().displayImage(messageList.get(position).UserPic, viewHolder.message_notify_item_header, ImageLoaderOptions.ROUND_HEAD_OPTION);
                viewHolder.message_notify_item_username.setText(messageList.get(position).UserName);
                // The follow state is read from local cache, keyed by ToUserId with the
                // "message_add_friend" prefix, and defaults to false when nothing is stored.
                boolean IsConcern = CacheUtils.getBoolean(activity, CacheUtils.TopicStateKey("message_add_friend", messageList.get(position).ToUserId), false);
                // The tag written here is what onClick reads later, so it must agree with the look
                // drawn by setImgAddStatu.
                if(IsConcern){
                    setImgAddStatu(IsConcern,viewHolder.message_notify_item_mycontent);
                    viewHolder.message_notify_item_mycontent.setTag(added_Concern);
                }else {
                    setImgAddStatu(IsConcern,viewHolder.message_notify_item_mycontent);
                    viewHolder.message_notify_item_mycontent.setTag(deleted_Concern);
                }
                // A new listener is attached on each bind, replacing the one left from the
                // recycled row; ToUserId is passed both as the user to follow and as the cache
                // key.
                viewHolder.message_notify_item_mycontent.setOnClickListener(new ClickListtener(messageList.get(position).ToUserId, IsConcern, viewHolder.message_notify_item_mycontent, messageList.get(position).ToUserId));

            }else if(messageList.get(position).OperationType == 2 && messageList.get(position).Type == 7){
                // OperationType 2 with Type 7 is shown as a system notification: icon and feed
                // detail visible, with ReContent as the notice text and Content inside the detail
                // box.
                viewHolder.message_notify_item_feeddetail.setVisibility(View.VISIBLE);
                viewHolder.message_notify_item_system.setVisibility(View.VISIBLE);
                viewHolder.message_notify_item_header.setVisibility(View.GONE);
                viewHolder.message_notify_item_mycontent.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(messageList.get(position).UserName)) {
                    viewHolder.message_notify_item_username.setText(messageList.get(position).UserName);
                } else {
                    viewHolder.message_notify_item_username.setText("System Notification");
                }
                viewHolder.message_notify_item_notifycontent.setText(messageList.get(position).ReContent);
                viewHolder.message_notify_item_feeddetail_content.setText(messageList.get(position).Content);
                // ReplaceTime is turned into a string and formatted by getCollecionTime with mode
                // 3, separate from the row time set above.
                viewHolder.message_notify_item_feeddetail_contenttime.setText(DateTimeHelper.getCollecionTime(messageList.get(position).ReplaceTime + "", 3));
            } else {
                // Any other combination of OperationType and Type falls back to a plain row
                // showing only name, time and content.
                viewHolder.message_notify_item_feeddetail.setVisibility(View.GONE);
                viewHolder.message_notify_item_system.setVisibility(View.GONE);
                viewHolder.message_notify_item_header.setVisibility(View.GONE);
                viewHolder.message_notify_item_mycontent.setVisibility(View.GONE);
                viewHolder.message_notify_item_username.setText(messageList.get(position).UserName);
                viewHolder.message_notify_item_notifycontent.setText(messageList.get(position).Content);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView message_notify_item_username;
        TextView message_notify_item_time;
        TextView message_notify_item_notifycontent;
        TextView message_notify_item_mycontent;
        ImageView message_notify_item_header;
        ImageView message_notify_item_system;
        RelativeLayout message_notify_item_feeddetail;
        TextView message_notify_item_feeddetail_content;
        TextView message_notify_item_feeddetail_contenttime;
    }
    /**
     * One instance is bound to each follow-button bind, holding the target user and the button
     * view it updates.
     */
    class ClickListtener implements View.OnClickListener {
        private int userId;
        private boolean IsConcern;
        private TextView img_addstate;
        private int ToUserId;

        ClickListtener(int userId, boolean IsConcern, TextView img_addstate,int ToUserId) {
            super();
            this.userId = userId;
            this.IsConcern = IsConcern;
            this.img_addstate = img_addstate;
            this.ToUserId = ToUserId;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are ignored, and the network is checked before any request is
            // sent.
            if (!SystemUtil.isClickDoubleShort()) {
                if (NetUtil.isNetEnable(AppApplication.getApp())) {
                    // Reads the tag and not the IsConcern field, so a state changed by an earlier
                    // successful click in the same bind is seen.
                    if (img_addstate.getTag().equals(added_Concern)) {
                        PersonHomePageManager.getInstance(activity).unFollowOthers(userId, new MyHttpCallBack<String>() {
                            @Override
                            public void CallBack(HttpState httpState, String message) {
                                if (httpState == HttpState.Success) {
                                    showFollowResult(img_addstate, deleted_Concern, false, R.string.unfollow_success,ToUserId);
                                } else {
                                    hintFail(message);
                                }
                            }
                        });
                    } else {
                        PersonHomePageManager.getInstance(activity).FollowOthers(userId, new MyHttpCallBack<String>() {
                            @Override
                            public void CallBack(HttpState httpState, String message) {
                                if (httpState == HttpState.Success) {
                                    showFollowResult(img_addstate, added_Concern, true, R.string.follow_success,ToUserId);
                                } else {
                                    hintFail(message);
                                }
                            }
                        });
                    }
                } else {
                    CustomToast.showToast(activity, R.string.the_network_is_not_connected_please_check_your_network_settings);
                }
            }
        }
    }
    private void hintFail(String message){
        // Shows the server message when there is one; a null or empty message falls back to a
        // generic failure string.
        CustomToast.showToast(AppApplication.getApp(), TextUtils.isEmpty(message) ? AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred) : message);
    }
    /**
     * Runs only after a successful request. It redraws the button, persists the new state so
     * rebinding shows it, updates the tag that the next click reads, then toasts the given string
     * resource.
     */
    private void showFollowResult(TextView addstate, int alreadyShow, boolean IsConcern, int follow_success,int ToUserId) {
        setImgAddStatu(IsConcern, addstate);
        CacheUtils.putBoolean(activity, CacheUtils.TopicStateKey("message_add_friend", ToUserId), IsConcern);
        addstate.setTag(alreadyShow);
        CustomToast.showToast(AppApplication.getApp(), follow_success);
    }
    /**
     * false draws the "follow" style (green text, follow icon); true draws the "Following" style
     * with white text.
     */
    private void setImgAddStatu(boolean isFollow, TextView img_addstate) {
        if (!isFollow) {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic, 0, 0, 0);
            img_addstate.setText(activity.getString(R.string.follow_));
            img_addstate.setTextColor(Color.parseColor("#73B841"));
            img_addstate.setBackgroundResource(R.drawable.topic_followed_shape);
        } else {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following, 0, 0, 0);
            img_addstate.setText(activity.getString(R.string.Following));
            img_addstate.setTextColor(Color.parseColor("#ffffff"));
            img_addstate.setBackgroundResource(R.drawable.topic_follow_shape);
        }
    }
    /**
     * Only the last position is the footer; with an empty list getCount is 0, so no position maps
     * to it.
     */
    public int getItemType(int position) {
        if (position == getCount() - 1)
            return LoadingItem;
        else
            return NormalItem;
    }

    /**
     * 测量TextView的宽度
     */
    private static int getFollowWidth(TextView textView) {
        // Measures only once, using the first TextView passed in; later calls return the cached
        // value whatever view they pass.
        if (Width == 0) {
            // UNSPECIFIED with size 0 lets the view report its natural width for the current text
            // with no parent limit.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);
            // The measured width already includes padding.
            Width = textView.getMeasuredWidth();
        }
        return Width;

    }
}
