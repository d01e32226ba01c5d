/*
 * Binds a row announcing that a user started following. The row has a tappable name and avatar
 * that open that user's profile, and a button that follows or unfollows them. refreshView builds
 * the name span, time and avatar, and paints the button from the bean's IsFollow flag. onClick
 * checks for double taps and the network, then calls PersonHomePageManager. Its callback flips
 * IsFollow on the bean captured at tap time and repaints only if the holder still shows that bean.
 * The follow button's width is measured once and shared through a static field by every instance.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.MessageReplyListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoginSignSpan;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageNotifyFocusHolder extends BaseHolder<MessageBean> implements View.OnClickListener {

    /**
     * These are static, so the first measured width serves every instance in the process; 0 means
     * not yet measured.
     */
    public static int Width = 0, FollowingWidth = 0;

    /**
     * 标记
     */

    private static int added_Concern = 10011, deleted_Concern = 10012;
    /**
     * 标记
     */

    private String TAG = "MessageNotifyFocusHolder";
    /**
     * 头像
     */
    private ImageView imageView_userpic;
    /**
     * 标题
     */
    private TextView tv_name;
    /**
     * 关注状态按钮
     */
    private TextView tv_content;
    /**
     * 时间
     */
    private TextView tv_time;

    ViewHolder holder = null;


    public MessageNotifyFocusHolder(Context context) {
        super(context);
        holder = new ViewHolder();
        setHolderType(MessageReplyListViewAdapter.FocusItem);
    }

    @Override
    public View initView() {
        // 获得View
        View view = View.inflate(getContext(), R.layout.message_notify_focus, null);
        // 头像
        imageView_userpic = view.findViewById(R.id.message_notify_focusitem_header);
        // 标题
        tv_name = view.findViewById(R.id.message_notify_focusitem_username);
        // 关注状态按钮
        tv_content = view.findViewById(R.id.message_notify_focusitem_mycontent);
        // 时间
        tv_time = view.findViewById(R.id.message_notify_focusitem_time);
        // The button gets the Following label before it is measured, so FollowingWidth reflects
        // that text.
        tv_content.setText(SystemUtil.getString(R.string.Following));
        imageView_userpic.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        // Measured only on the first inflate. Later rows reuse the cached width, so every button
        // has the same fixed size whichever label it shows.
        if(FollowingWidth==0) {
            FollowingWidth = SystemUtil.getViewSize(tv_content).getWidth();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_content.getLayoutParams();
        layoutParams.width = FollowingWidth;
        return view;
    }

    /**
     * Writes the name, a space and the content into tv_name and makes only the name clickable. For
     * a four-letter name the span covers indices 0 to 4, and the message starts at 5.
     */
    private void setClickableName(String Name, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(Name);
        builder.append(" ");
        builder.append(content);
        int start = 0;
        int end = Name.length();

        // The handler reads getDate at tap time, so it opens the profile of whatever bean the
        // holder shows when tapped.
        LoginSignSpan span = new LoginSignSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtil.isClickDoubleShort()) return;
                MessageBean mb = (MessageBean) getDate();
                Integer UserId = mb.ToUserId;
                PersonHomePager.newInstance(BaseActivity.getActivity(), UserId);
            }
        });
        builder.setSpan(span, start, end, Spanned.SPAN_INTERMEDIATE);
        tv_name.setText(builder);
        // LinkMovementMethod is what lets the clickable span inside the TextView receive taps.
        tv_name.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void refreshView() {
        MessageBean mb = getDate();
        setClickableName(mb.UserName, SystemUtil.getString(R.string.message_activity_starting_following_you_post));
        // createtime
        tv_time.setText(DateTimeHelper.get_feedTime_String("" + mb.CreateTime));
        ImageLoader.getInstance().displayImage(mb.UserPic, imageView_userpic, ImageLoaderOptions.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND());
        // Only IsFollow equal to 1 counts as followed; 0 or any other value paints the follow
        // state.
        boolean IsConcern = (mb.IsFollow == 1) ? true : false;
        if (IsConcern) {
            setImgAddStatu(IsConcern, tv_content);
            // The tag records which state was painted, added_Concern or deleted_Concern.
            tv_content.setTag(added_Concern);
        } else {
            setImgAddStatu(IsConcern, tv_content);
            tv_content.setTag(deleted_Concern);
        }
    }

    @Override
    public void onClick(View v) {

        if (SystemUtil.isClickDoubleShort()) return;
        // Avatar taps open the profile and return early, skipping the network check. The only
        // other view with this listener is the follow button.
        if (v.getId() == R.id.message_notify_focusitem_header) {
            MessageBean mb = getDate();
            PersonHomePager.newInstance(BaseActivity.getActivity(), ((MessageBean) getDate()).ToUserId);
            return;
        }
        // Offline taps show a toast and send no request.
        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
            CustomToast.showToast(context, R.string.the_network_is_not_connected_please_check_your_network_settings);
        } else {
            // 判断是取消关注还是关注
            final MessageBean bean = (MessageBean) getDate();
            // The bean is captured before the request so the callback updates the item that was
            // tapped, even if this holder is rebound in the meantime. IsFollow equal to 1 sends an
            // unfollow; anything else sends a follow.
            if (((MessageBean) getDate()).IsFollow == 1) {
                PersonHomePageManager.getInstance(context).unFollowOthers(((MessageBean) getDate()).ToUserId, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState state, String message) {
                        if (state == HttpState.Success) {
                            CustomToast.showToast(R.string.unfollow_success);
                            // The flag is toggled rather than set, so a success turns 1 into 0 and
                            // 0 into 1.
                            bean.IsFollow = bean.IsFollow == 1 ? 0 : 1;
                            // The button is repainted only when the holder still shows the same
                            // bean object; a holder reused for another row is left alone.
                            if (getDate() == bean) {
                                setImgAddStatu(bean.IsFollow == 1 ? true : false, tv_content);
                            }
                        } else {
                            // Failures leave IsFollow and the button unchanged and show the
                            // server's message.
                            hintFail(message);
                        }
                    }
                });
            } else {
                PersonHomePageManager.getInstance(context).FollowOthers(((MessageBean) getDate()).ToUserId, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState state, String message) {
                        if (state == HttpState.Success) {
                            CustomToast.showToast(R.string.follow_success);
                            bean.IsFollow = bean.IsFollow == 1 ? 0 : 1;
                            if (getDate() == bean) {
                                setImgAddStatu(bean.IsFollow == 1 ? true : false, tv_content);
                            }
                        } else {
                            hintFail(message);
                        }
                    }
                });
            }
        }
    }

    /**
     * A null or empty message is replaced by the generic unknown-error text before the toast is
     * shown.
     */
    private void hintFail(String message) {
        if (TextUtils.isEmpty(message)) {
            message = AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred);

        }
        CustomToast.showToast(AppApplication.getApp(), message);
    }

    private void showFollowResult(TextView addstate, int key, boolean IsConcern, int msg_unfollow_message, int ToUserId) {
        setImgAddStatu(IsConcern, addstate);
        CacheUtils.putBoolean(context, CacheUtils.TopicStateKey("message_add_friend", ToUserId), IsConcern);
        addstate.setTag(key);
        CustomToast.showToast(AppApplication.getApp(), msg_unfollow_message);
    }


    /**
     * 根据文本状态设置不同样式
     *
     * @param isFollow
     * @param img_addstate
     */
    private void setImgAddStatu(final boolean isFollow, TextView img_addstate) {
        // The followed state shows the following icon, the Following label, white text and the
        // follow shape background. Otherwise the button shows the follow icon, the follow_ label,
        // green text and the followed shape. Both branches set all four properties, so a reused
        // button keeps nothing from its previous state.
        if (isFollow) {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following, 0, 0, 0);
            img_addstate.setText(context.getString(R.string.Following));
            img_addstate.setTextColor(Color.parseColor("#ffffff"));
            img_addstate.setBackgroundResource(R.drawable.topic_follow_shape);
        } else {
            img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic, 0, 0, 0);
            img_addstate.setText(context.getString(R.string.follow_));
            img_addstate.setTextColor(Color.parseColor("#73B841"));
            img_addstate.setBackgroundResource(R.drawable.topic_followed_shape);
        }
    }

    @Override
    public void setTitleGray() {
        // Only the name is grayed.
        tv_name.setTextColor(Color.rgb(159, 159, 159));
    }

    private class ViewHolder {
        public ImageView imageView_userpic;
        public TextView tv_name, tv_time, tv_content;

        public ViewHolder(TextView tv_name, TextView tv_time, TextView tv_content, ImageView imageView_userpic) {
            super();
            this.tv_name = tv_name;
            this.tv_time = tv_time;
            this.tv_content = tv_content;
            this.imageView_userpic = imageView_userpic;
        }

        public ViewHolder() {
        }
    }

    private static int getFollowWidth(TextView tv_content) {
        if (Width == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv_content.measure(w, h);
            Width = tv_content.getMeasuredWidth() + tv_content.getPaddingLeft() + tv_content.getPaddingRight();
        }
        return Width;
    }
}
