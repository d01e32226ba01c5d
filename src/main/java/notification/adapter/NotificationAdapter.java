/*
 * Feeds a ListView of notification messages, choosing one of several row layouts for each message
 * and handling taps on them. resolveType maps each message's Type and OperationType to a view
 * type. getView then fills text rows, grid rows or holder-based rows, or returns a loading footer
 * from the provider for the extra last position. Rows store their list position under the
 * R.id.lauyout_id tag, and the shared click listener reads that tag to open a screen or remove the
 * row. The message list is shared with the caller, and removeItem edits it in place.
 */
package notification.adapter;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.news.adapter.NewsListAdapter.LoadingViewProvider;
import com.me.module.other.notification.bean.MessageBean;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.webview.WebViewActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import span.ColorClickSpan;

import analytics.AnalyticsTracker;

import app.util.DateUtils;

import db.DensityUtils;

import emoticon.FaceResolver;

import notification.ActionMessageHolder;
import notification.EmptyMessageHolder;
import notification.ImageMessageHolder;
import notification.UserMessageHolder;

import ui.adapter.BaseViewHolder2;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    /**
     * View type ids. Together with the private ones below they cover 0 to 8 with no gaps, which
     * the count of 9 in getViewTypeCount depends on.
     */
    public static int TYPE_PIC_TEXT = 0x4;
    public static int TYPE_REPLY_FOOTER = 0x6;
    public static int TYPE_FACE_REPLY = 0x7;
    public static int TYPE_FACE_OPERATION = 0x8;
    public static int TYPE_PIC_REPLY = 0x5;

    /**
     * Type 0 is kept for the loading footer at the last position.
     */
    private static int TYPE_LOADING = 0;
    private static int TYPE_DEFAULT = TYPE_LOADING + 1;  //1
    public static int TYPE_TEXT = TYPE_DEFAULT + 1;       //2
    public static int TYPE_TEXT_OPERATION = TYPE_TEXT + 1;
    /**
     * This holder and textHolder point to the row most recently bound; they are reassigned on
     * every bind, so they only mean something inside a bind call.
     */
    private GridHolder gridHolder = null;
    private Activity activity = null;
    private TextHolder textHolder;

    /**
     * The list the caller passed in, used by reference, so removals made here show up for the
     * caller and the caller's changes show up here.
     */
    private List<MessageBean> messages;
    private LoadingViewProvider loadingViewProvider;


    /**
     * Shared by every row and by some inner text views; each carries its list position under
     * R.id.lauyout_id, which is how the listener finds the message.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (UiUtils.isFastClick()) return;
            // Unboxing fails if the tapped view has no position tag, so every view given this
            // listener must also get the tag.
            int position = (int) v.getTag(R.id.lauyout_id);

            MessageBean bean = messages.get(position);
            // Type 7 rows never reach the detail screen: they open the feedback list unless
            // OperationType is also 7, in which case the tap does nothing.
            if (bean.Type == 7) {
                if (bean.OperationType != 7) {
                    FeedBackListActivity.show(activity, 7);
                }
                return;
            }
            // Type 4 with OperationType 8 or with 9 opens the same web page; only the title
            // differs between the two.
            if (bean.OperationType == 8 && bean.Type == 4) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("webView_title", "Level Introduce");
                intent.putExtra("webView_url", "https://m2.example/levelMedal");
                activity.startActivity(intent);
                return;
            }
            if (bean.OperationType == 9 && bean.Type == 4) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("webView_title", "Medal Introduce");
                intent.putExtra("webView_url", "https://m2.example/levelMedal");
                activity.startActivity(intent);
                return;
            }
            // Only OperationType 1 and 2 produce an event, and it is sent before the empty-content
            // check, so a row removed below is still counted.
            sendTrackingEvent(bean.OperationType);
            // A message with no CommentContent is dropped from the list on tap instead of opening
            // anything.
            if (TextUtils.isEmpty(bean.CommentContent)) {
                removeItem(position);
                return;
            }
            if (bean.Type == 1) {
                NewsDetailAty.Companion.start(activity, bean.getOperationId(), null);
                return;
            }
            // Turns the message Type into the detail screen's type code, e.g. Type 5 becomes 16;
            // any Type not listed, such as 2, ends the tap with no action.
            int type = 0;
            if (bean.Type == 6) {
                type = 4;
            } else if (bean.Type == 4) {
                type = 8;
            } else if (bean.Type == 5) {
                type = 16;
            } else if (bean.Type == 9) {
                type = 512;
            } else {
                return;
            }
            // The row position is passed along with the id, so the detail screen knows where the
            // message sits in this list.
            MsgDetailActivity.newInstance(activity, bean.OperationId, type, position, 4);
        }
    };

    public NotificationAdapter(Activity activity, List<MessageBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    /**
     * Only reached from getView for types 2 to 5, the four cases handled here; the holder is set
     * as its own view's tag so getView can find it again when the view is recycled.
     */
    private BaseViewHolder2<MessageBean> createHolder(int type) {
        BaseViewHolder2<MessageBean> holder = null;
        if (type == TYPE_TEXT) {
            holder = new EmptyMessageHolder(activity);
        } else if (type == TYPE_TEXT_OPERATION) {
            holder = new ActionMessageHolder(activity);
        } else if (type == TYPE_PIC_TEXT) {
            holder = new UserMessageHolder(activity);
        } else if (type == TYPE_PIC_REPLY) {
            holder = new ImageMessageHolder(activity);
        }
        holder.getView2().setTag(holder);
        return holder;
    }


    /**
     * Builds or reuses a text-layout row for types 6, 7 and 8. A recycled view is reused only when
     * its tag is a TextHolder. Visibility and colors for each type are set only when the row is
     * inflated, which works because ListView only hands back views of the same item view type.
     */
    private View bindTextItem(int position, View convertView, int type) {
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof TextHolder)) {
            textHolder = new TextHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_notification_text, null);
            textHolder.nameView = convertView.findViewById(R.id.user_name);
            textHolder.timeView = convertView.findViewById(R.id.user_time);
            textHolder.reContentView = convertView.findViewById(R.id.re_content);
            textHolder.avatarView = convertView.findViewById(R.id.photo);
            textHolder.levelHeaderView = convertView.findViewById(R.id.sdv_header);
            textHolder.levelView = convertView.findViewById(R.id.desc_title);
            textHolder.operationView = convertView.findViewById(R.id.operation_view);
            textHolder.iconView = convertView.findViewById(R.id.operation_icon);
            textHolder.containerLayout = convertView.findViewById(R.id.message_container);
            // Face reply rows show the name in green along with the icon and the container; face
            // operation rows hide the container and the icon; reply footer rows show the operation
            // line instead.
            if (type == TYPE_FACE_REPLY) {
                textHolder.operationView.setVisibility(View.GONE);
                textHolder.nameView.setVisibility(View.VISIBLE);
                textHolder.containerLayout.setVisibility(View.VISIBLE);
                textHolder.nameView.setTextColor(Color.parseColor("#82c345"));
                textHolder.levelView.setVisibility(View.GONE);
                textHolder.iconView.setVisibility(View.VISIBLE);
            } else if (type == TYPE_FACE_OPERATION) {
                textHolder.operationView.setVisibility(View.GONE);
                textHolder.nameView.setVisibility(View.VISIBLE);
                textHolder.containerLayout.setVisibility(View.GONE);
                textHolder.nameView.setTextColor(Color.parseColor("#82c345"));
                textHolder.levelView.setVisibility(View.GONE);
                textHolder.iconView.setVisibility(View.GONE);
            } else {
                textHolder.containerLayout.setVisibility(View.GONE);
                textHolder.operationView.setVisibility(View.VISIBLE);
                textHolder.nameView.setVisibility(View.VISIBLE);
                textHolder.iconView.setVisibility(View.GONE);
                textHolder.levelView.setVisibility(View.VISIBLE);
                textHolder.operationView.setTextColor(activity.getResources().getColor(R.color.FF282828));
            }
            convertView.setTag(textHolder);
            textHolder.viewType = type;
            convertView.setOnClickListener(itemClickListener);
        } else {
            // Every text field below is rewritten on each bind, because a reused row still shows
            // the previous message.
            textHolder = (TextHolder) convertView.getTag();
            textHolder.viewType = type;
        }

        MessageBean bean = messages.get(position);

        // Face rows use their own default avatar drawable. Other rows show the user level only
        // when ToUserId is set and pass level 0 otherwise. The avatar is 50dp square, e.g. 150px
        // at density 3.
        if (type == TYPE_FACE_REPLY || type == TYPE_FACE_OPERATION) {
            textHolder.levelHeaderView.setUserLevelData(DensityUtils.dpToPx(activity, 50), DensityUtils.dpToPx(activity, 50), messages.get(position).getUserLevel(), messages.get(position).UserPic, R.drawable.default_cai_level);
        } else {
            if (messages.get(position).ToUserId != 0) {
                textHolder.levelHeaderView.setUserLevelData(DensityUtils.dpToPx(activity, 50), DensityUtils.dpToPx(activity, 50), messages.get(position).getUserLevel(), messages.get(position).UserPic, R.drawable.timeline_userdefault);
            } else {
                textHolder.levelHeaderView.setUserLevelData(DensityUtils.dpToPx(activity, 50), DensityUtils.dpToPx(activity, 50), 0, messages.get(position).UserPic, R.drawable.timeline_userdefault);
            }
        }

        textHolder.nameView.setText(messages.get(position).UserName);
        // CreateTime is concatenated into a string because the formatter takes text.
        textHolder.timeView.setText(DateUtils.formatRelativeTime("" + bean.CreateTime));
        textHolder.levelView.setText(com.me.common.util.DateUtils.getRankTitle(bean.getUserLevel()));
        String content = bean.ReContent;
        String pic = bean.Pic;
        if (!TextUtils.isEmpty(content)) {
            // A nonzero face id means the content names a face: it is drawn at the right of the
            // reply line with the smiley label. Any other content is shown through the news reply
            // template.
            int id = FaceResolver.resolveFaceId(content);
            if (id != 0) {
                textHolder.reContentView.setVisibility(View.VISIBLE);
                textHolder.reContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
                textHolder.reContentView.setText(activity.getString(R.string.smiley));
            } else {
                textHolder.reContentView.setVisibility(View.VISIBLE);
                String fullContent = activity.getString(R.string.news_msg_reply_news, content);
                textHolder.reContentView.setString(fullContent, true);
                textHolder.reContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Gives the reply line its own tap target, along with the position tag the listener
            // needs.
            textHolder.reContentView.setOnClickListener(itemClickListener);
            textHolder.reContentView.setTag(R.id.lauyout_id, position);
        } else {
            textHolder.reContentView.setVisibility(View.GONE);
        }

        // Runs after the block above, so it sets the final state: content in the [face=...] form
        // is hidden, and any other content, empty included, replaces the text set above and is
        // shown.
        if (TextUtils.isEmpty(content) || !content.startsWith("[face=") || !content.endsWith("]")) {
            textHolder.reContentView.setText(content);
            textHolder.reContentView.setVisibility(View.VISIBLE);
        } else {
            textHolder.reContentView.setVisibility(View.GONE);
        }


        // The thumbnail uses Pic when present and falls back to the content only when there is no
        // Pic.
        if (TextUtils.isEmpty(pic)) {
            if (!TextUtils.isEmpty(content)) {
                ImageViewBinder.bindImageOrFace(content, textHolder.avatarView);
            }
        } else {
            ImageViewBinder.bindImageOrFace(pic, textHolder.avatarView);
        }


        // Only messages with a ToUserId get a tappable avatar; otherwise the listener is cleared,
        // so a reused row does not keep the previous user's click.
        if (messages.get(position).ToUserId != 0) {
            textHolder.levelHeaderView.setOnClickListener(new ProfileClickListener(messages.get(position).ToUserId, 1));
        } else {
            textHolder.levelHeaderView.setOnClickListener(null);
        }

        // When there is no reply content, the message's Content fills the reply line instead, and
        // the line gets a position tag so it can be tapped.
        String toneContent = bean.Content;
        if(TextUtils.isEmpty(content) && !TextUtils.isEmpty(toneContent)){
            textHolder.reContentView.setVisibility(View.VISIBLE);
            textHolder.reContentView.setText(toneContent);
            textHolder.reContentView.setTag(R.id.lauyout_id, position);
        }

        // Tags the row itself, so a tap anywhere on it reaches itemClickListener with this
        // position.
        convertView.setTag(R.id.lauyout_id, position);
        return convertView;
    }

    /**
     * View references for text-layout rows, stored as the row's tag so findViewById runs only when
     * the row is inflated.
     */
    private static class TextHolder {
        TextView nameView;
        TextView timeView;
        TextView levelView;
        TextView operationView;
        AutoExpandArialTextView reContentView;
        RoundedImageView avatarView;
        UserLevelHeaderView levelHeaderView;
        ImageView iconView;
        ConstraintLayout containerLayout;
        public int viewType = -2;
    }

    /**
     * Opens a user's home page from the avatar (clickType 1) or from the name span (any other
     * value, 2 here), logging a different analytics event for each; a user id of 0 or less does
     * nothing.
     */
    class ProfileClickListener implements View.OnClickListener {
        private int userId;
        private int clickType;

        ProfileClickListener(int userId, int clickType) {
            this.userId = userId;
            this.clickType = clickType;
        }

        @Override
        public void onClick(View v) {
            if (UiUtils.isFastClick()) return;
            if (userId > 0) {
                if (clickType == 1) {
                    AnalyticsTracker.getInstance().trackEvent("Notification", "Notification List - Profpic", "Notification List - Profpic");
                    PersonHomeActivity.newInstance(activity, userId);
                } else {
                    AnalyticsTracker.getInstance().trackEvent("Notification", "Notification List - Username", "Notification List - Username");
                    PersonHomeActivity.newInstance(activity, userId, false);
                }
            }
        }
    }


    /**
     * Builds or reuses a grid-layout row for TYPE_DEFAULT. Unlike bindTextItem, it takes any
     * non-null convertView to hold a GridHolder, which depends on ListView recycling views only
     * within the same item view type.
     */
    private View bindGridItem(int position, View convertView, int type) {
        if (convertView == null) {
            gridHolder = new GridHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_notification_grid, null);
            gridHolder.nameView = convertView.findViewById(R.id.user_name);
            gridHolder.timeView = convertView.findViewById(R.id.user_time);
            gridHolder.reContentView = convertView.findViewById(R.id.re_content);
            gridHolder.contentView = convertView.findViewById(R.id.main_content);
            gridHolder.avatarView = convertView.findViewById(R.id.photo);
            gridHolder.levelHeaderView = convertView.findViewById(R.id.sdv_header);
            gridHolder.imageView = convertView.findViewById(R.id.image);
            convertView.setTag(gridHolder);
            gridHolder.viewType = type;
            convertView.setOnClickListener(itemClickListener);
        } else {
            gridHolder = (GridHolder) convertView.getTag();
            gridHolder.viewType = type;
        }
        // The image side is one fifth of the screen width after a 10dp margin on each side, and
        // the image is square because width*5/5 equals width. For example, a 1080px screen at
        // density 3 gives (1080-60)/5 = 204px.
        int width = (DensityUtils.screenWidth(activity) - DensityUtils.dpToPx(activity, 10 * 2)) / 5;
        int height = width * 5 / 5;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) gridHolder.imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        gridHolder.imageView.setLayoutParams(params);
        if (messages.get(position).ToUserId != 0) {
            gridHolder.levelHeaderView.setUserLevelData(DensityUtils.dpToPx(activity, 50), DensityUtils.dpToPx(activity, 50), messages.get(position).getUserLevel(), messages.get(position).UserPic, R.drawable.timeline_userdefault);
        } else {
            gridHolder.levelHeaderView.setUserLevelData(DensityUtils.dpToPx(activity, 50), DensityUtils.dpToPx(activity, 50), 0, messages.get(position).UserPic, R.drawable.timeline_userdefault);
        }
        gridHolder.nameView.setText(messages.get(position).UserName);
        gridHolder.timeView.setText(DateUtils.formatRelativeTime("" + messages.get(position).CreateTime));
        gridHolder.imageView.setVisibility(View.GONE);

        String content = messages.get(position).CommentContent;
        String pic = messages.get(position).Pic;
        // If the content resolves to a face id, the main text is hidden. Plain content is shown
        // and can be tapped. Empty content shows the image-message label.
        if (!TextUtils.isEmpty(content)) {
            int id = FaceResolver.resolveFaceId(content);
            if (id != 0) {
                gridHolder.contentView.setVisibility(View.GONE);
            } else {
                gridHolder.contentView.setVisibility(View.VISIBLE);
                gridHolder.contentView.setString(content, true);
                gridHolder.contentView.setOnClickListener(itemClickListener);
                gridHolder.contentView.setTag(R.id.lauyout_id, position);
            }
        } else {
            gridHolder.contentView.setVisibility(View.VISIBLE);
            gridHolder.contentView.setText(R.string.notification_image_message);
            gridHolder.contentView.setTag(R.id.lauyout_id, position);
        }

        // As in bindTextItem, this runs last and sets the final text and visibility of the main
        // content line.
        if (TextUtils.isEmpty(content) || !content.startsWith("[face=") || !content.endsWith("]")) {
            gridHolder.contentView.setText(content);
            gridHolder.contentView.setVisibility(View.VISIBLE);
        } else {
            gridHolder.contentView.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(pic)) {
            if (!TextUtils.isEmpty(content)) {
                ImageViewBinder.bindImageOrFace(content, gridHolder.avatarView);
            }
        } else {
            ImageViewBinder.bindImageOrFace(pic, gridHolder.avatarView);
        }


        // The reply line here draws a face on the left with no text, while text rows draw it on
        // the right with a label.
        String reContent = messages.get(position).ReContent;
        if (!TextUtils.isEmpty(reContent)) {
            int id = FaceResolver.resolveFaceId(reContent);
            if (id != 0) {
                gridHolder.reContentView.setVisibility(View.VISIBLE);
                gridHolder.reContentView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
                gridHolder.reContentView.setText("");
            } else {
                gridHolder.reContentView.setVisibility(View.VISIBLE);
                gridHolder.reContentView.setString(reContent, true);
                gridHolder.reContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            gridHolder.reContentView.setOnClickListener(itemClickListener);
            gridHolder.reContentView.setTag(R.id.lauyout_id, position);
        } else {
            gridHolder.reContentView.setVisibility(View.GONE);
        }

        // OperationType 1 and 2 replace the plain name with a clickable name followed by the like
        // or reply wording.
        if (messages.get(position).OperationType == 1) {
            bindClickableName(messages.get(position), UiUtils.getString(R.string.text_like_user), gridHolder.nameView);
        } else if (messages.get(position).OperationType == 2) {
            bindClickableName(messages.get(position), UiUtils.getString(R.string.text_reply_user), gridHolder.nameView);
        }
        if (messages.get(position).ToUserId != 0) {
            gridHolder.levelHeaderView.setOnClickListener(new ProfileClickListener(messages.get(position).ToUserId, 1));
        } else {
            gridHolder.levelHeaderView.setOnClickListener(null);
        }

        // Position tag for taps on the row as a whole.
        convertView.setTag(R.id.lauyout_id, position);
        return convertView;
    }

    /**
     * View references for grid rows, stored as the row's tag.
     */
    private static class GridHolder {
        TextView nameView;
        TextView timeView;
        AutoExpandArialTextView reContentView;
        AutoExpandArialTextView contentView;
        RoundedImageView avatarView;
        UserLevelHeaderView levelHeaderView;
        ImageView imageView;
        public int viewType = -1;
    }

    private void sendTrackingEvent(int operationType) {
        if (operationType == 1) {
            AnalyticsTracker.getInstance().trackEvent("", "Message", "Notification List - Like RecordCommentBean");
        } else if (operationType == 2) {
            AnalyticsTracker.getInstance().trackEvent("", "Message", "Notification List - Reply RecordCommentBean");
        }
    }

    /**
     * Only the user-name characters carry the click span; for example, a 3-character name gives a
     * span from 0 to 3, followed by a space and the action text. UserName must not be null, since
     * its length is read. LinkMovementMethod is what lets the TextView pass taps to the span.
     */
    private void bindClickableName(MessageBean bean, String text, TextView operationView) {
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        styledText.append(bean.UserName);
        styledText.append(" ");
        styledText.append(text);
        int end = bean.UserName.length();
        styledText.setSpan(new ColorClickSpan(new ProfileClickListener(bean.ToUserId, 2))
                , 0, end, Spanned.SPAN_INTERMEDIATE);
        operationView.setText(styledText);
        operationView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The last position is the loading footer, so it has no message and returns null.
     */
    @Override
    public MessageBean getItem(int position) {
        if (position == getCount() - 1) return null;
        return messages.get(position);
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Checks run in order and the first match wins. OperationType 2 gives the reply footer unless
     * Type is 7; with Type 7 it falls through to the next check, e.g. OperationType 2 and Type 7
     * with an empty Pic1 gives TYPE_TEXT_OPERATION. Anything that matches nothing gets the grid
     * row.
     */
    public int resolveType(int position) {

        // This must come first, because the last position has no message behind it once getCount
        // has added the footer row.
        if (position == getCount() - 1) return TYPE_LOADING;

        MessageBean bean = messages.get(position);
        if (bean.getOperationType() == 2 && bean.Type != 7) return TYPE_REPLY_FOOTER;//reply footer
        if (bean.OperationType == 4) return TYPE_TEXT;
        if ((bean.OperationType == 2 || bean.OperationType == 8 || bean.OperationType == 128) && bean.Type == 7) {
            if (TextUtils.isEmpty(bean.getPic1())) {
                return TYPE_TEXT_OPERATION;
            } else {
                return TYPE_PIC_REPLY;
            }
        }
        if (bean.OperationType == 16) {
            return TYPE_PIC_TEXT;
        }
        if (bean.OperationType == 9 && bean.Type == 4) return TYPE_FACE_OPERATION;
        if (bean.OperationType == 8 && bean.Type == 4) return TYPE_FACE_REPLY;
        return TYPE_DEFAULT;
    }

    /**
     * Adds one row for the loading footer only when there are messages, e.g. 10 messages give 11
     * rows and an empty list gives none.
     */
    @Override
    public int getCount() {
        if (messages != null) {
            return messages.size() == 0 ? 0 : messages.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Covers type ids 0 to 8; ListView needs every value returned by getItemViewType to be below
     * this count.
     */
    @Override
    public int getViewTypeCount() {
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        return resolveType(position);
    }

    /**
     * Sends each type to its binder: the loading footer comes from the provider, types 6 to 8 go
     * to bindTextItem, type 1 goes to bindGridItem, and types 2 to 5 go to holder objects.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = resolveType(position);
        if (type == TYPE_LOADING) {
            // Needs setLoadingViewProvider to have been called before a non-empty list is shown.
            return loadingViewProvider.getLoadingView();
        }
        if (type == TYPE_REPLY_FOOTER || type == TYPE_FACE_REPLY || type == TYPE_FACE_OPERATION) {
            return bindTextItem(position, convertView, type);
        } else if (type != TYPE_DEFAULT) {
            BaseViewHolder2<MessageBean> holder;
            // A holder found on a recycled view is reused only when its type matches; otherwise a
            // new one is made.
            if (convertView != null) {
                holder = (BaseViewHolder2<MessageBean>) convertView.getTag();
                if (holder != null) {
                    if (holder.getType() != type) {
                        holder = createHolder(type);
                    }
                } else {
                    holder = createHolder(type);
                }
            } else {
                holder = createHolder(type);
            }
            holder.setData(messages.get(position));
            return holder.getView2();
        } else {
            return bindGridItem(position, convertView, type);
        }
    }

    /**
     * Removes the row only when the position is inside the list, e.g. a size of 5 accepts 0 to 4.
     * The change also reaches the caller's list, and the view refreshes right away.
     */
    public void removeItem(int position) {
        if(messages.size()>=position+1){
            messages.remove(position);
            notifyDataSetChanged();
            ToastUtils.postToast(R.string.notification_image_message);
        }
    }

    public void setLoadingViewProvider(LoadingViewProvider loadingViewProvider) {
        this.loadingViewProvider = loadingViewProvider;
    }
}
