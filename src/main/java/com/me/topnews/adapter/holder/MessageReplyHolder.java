/*
 * Binds a MessageBean to a reply list row that shows the sender's avatar, name and time, plus the
 * content being replied to. initView inflates the layout with the application context, caches its
 * views and sizes the content image once from the stored screen width. refreshView then fills
 * those views from getDate() on each bind. The content slot shows a posting photo, an emotion
 * image or plain text, checked in that order. setTitleGray does nothing for this row type.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.adapter.MessageReplyListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MessageReplyHolder extends BaseHolder<MessageBean> {

    private TextView tv_name, tv_comment, tv_titme, tv_Mycomment;
    ImageView img_photo,img_comentImage;

    public MessageReplyHolder(Context context) {
        super(context);
        // Tags this holder as the MessageReplyListViewAdapter.REPLYITEM kind.
        setHolderType(MessageReplyListViewAdapter.REPLYITEM);
    }

    @Override
    public void setTitleGray() {}

    @Override
    public View initView() {
        View view = View.inflate(AppApplication.getApp(),
                R.layout.message_reply_listitem, null);
        tv_name = (TextView) view
                .findViewById(R.id.message_reply_item_username);
        tv_comment = (TextView) view
                .findViewById(R.id.message_reply_item_replycontent);
        tv_Mycomment = (TextView) view
                .findViewById(R.id.message_reply_item_mycontent);
        tv_titme = (TextView) view.findViewById(R.id.message_reply_item_time);
        img_photo = (ImageView) view
                .findViewById(R.id.message_reply_item_header);
        img_comentImage = (ImageView) view
                .findViewById(R.id.message_reply_item_mycontent_image);

        // Image width is a fifth of the screen width minus 20dp. For example, with ScreenWidth
        // 1080 and dip2px returning 60, (1080-60)/5 = 204 px. ScreenWidth is read from
        // ConfigManager, so it must be stored before rows are built.
        int imageW=(ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth")-DataTools.dip2px(AppApplication.getApp(),20))/5;
        // imageW*5/5 equals imageW, so the slot is square: 204 x 204 in the example above.
        int imageH=imageW*5/5;
        // The cast requires the image's parent in the layout to be a RelativeLayout; otherwise a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams mLayoutParams=(RelativeLayout.LayoutParams) img_comentImage.getLayoutParams();
        mLayoutParams.width=imageW;
        mLayoutParams.height=imageH;
        img_comentImage.setLayoutParams(mLayoutParams);
        return view;
    }

    @Override
    public void refreshView() {
        final MessageBean data = getDate();
        // An empty UserPic shows the bundled placeholder. Otherwise Universal Image Loader loads
        // the URL with the round-head options.
        if (TextUtils.isEmpty(data.UserPic)) {
            img_photo.setImageResource(R.drawable.no_user_header);
        } else {
            ImageLoader.getInstance().displayImage(data.UserPic, img_photo,
                    ImageLoaderOptions.ROUND_HEAD_OPTION);
        }
        tv_name.setText(data.UserName);
        tv_titme.setText(DateTimeHelper.get_feedTime_String("" + data.CreateTime));

        String commentContent = data.getCommentContent();
        // Type 6 items show TopicPostingPic1 in the comment image slot. The slot is hidden first,
        // so a reused view does not keep the previous item's image.
        img_comentImage.setVisibility(View.GONE);
        // The text is cleared on every bind, so a reused row shows no old text when commentContent
        // is empty.
        tv_Mycomment.setText("");
        if (data.Type.intValue() == 6) {// 照片回复
            if (!TextUtils.isEmpty(data.TopicPostingPic1)){
                img_comentImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(data.TopicPostingPic1, img_comentImage, ImageLoaderOptions.NORMAL_OPTION);
            }
        }
        // The emotion lookup uses commentContent, and it runs only when commentContent is
        // non-empty.
        if (!TextUtils.isEmpty(commentContent)) {
            int ResourceId = NorvanoEmotionGrideViewAdapter
                    .getEmotionResourceByDescrition(commentContent);
            // An emotion replaces the text only if its resource id is non-zero and no photo has
            // taken the image slot. When a Type 6 photo is shown, commentContent appears as text
            // even if it names an emotion.
            if (ResourceId != 0
                    && img_comentImage.getVisibility() == View.GONE) { // 表情回复
                img_comentImage.setVisibility(View.VISIBLE);
                tv_Mycomment.setVisibility(View.GONE);
                img_comentImage.setImageResource(ResourceId);
            } else {
                // Text is the fallback both for unknown descriptions (id 0) and for rows where a
                // photo already fills the slot.
                tv_Mycomment.setVisibility(View.VISIBLE);
                tv_Mycomment.setText(commentContent);
            }
        }

    }
}
