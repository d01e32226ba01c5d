/*
 * Turns a list of MessageBean records into list rows, plus one footer row at the end whose view
 * comes from the listener's loading view. getItemType picks one of five row kinds from each bean's
 * OperationType and Type. Reply rows are inflated and bound by getReplyView with a private
 * ViewHolder, while the other three kinds are built by BaseHolder subclasses and reused through
 * the view tag. Each reply row stores its position in a keyed tag so the shared detail click
 * listener can look up its bean, and names and avatars open a profile through ClickListtener.
 * setNewsListViewApaterListener must be called before the footer is shown, since getView asks the
 * listener for it.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.MessageNotifyEventsHolder;
import com.me.topnews.adapter.holder.MessageNotifyFocusHolder;
import com.me.topnews.adapter.holder.MessageNotifySystemHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoginSignSpan;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageReplyListViewAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; bind and click code read it directly, so caller edits show up
	 * after notifyDataSetChanged.
	 */
	private List<MessageBean> messageList;
	private Activity activity = null;
	/**
	 * Shared across calls; getReplyView overwrites it on every bind, so it only refers to the row
	 * currently being bound.
	 */
	ViewHolder viewHolder = null;
	/**
	 * Row kinds 0 to 4 returned by getItemType; getViewTypeCount returns 5 to cover them, so a new
	 * kind needs both a constant here and a larger count.
	 */
	public static int LoadingItem = 0;
	public static int REPLYITEM = 1;
	public static int FocusItem = 2;
	public static int SystemItem = 3;
	public static int EventsItem = 4;
	/**
	 * Supplies the footer row's view; getView dereferences it for the last position.
	 */
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

	public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.apaterListener = apaterListener;
	}

	public MessageReplyListViewAdapter(Activity activity, List<MessageBean> mMessageList) {
		this.activity = activity;
		this.messageList = mMessageList;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	/**
	 * Checks run in order: the last position is always the footer, then OperationType 4, then
	 * OperationType 2 or 8 together with Type 7, then OperationType 16, else a reply row. Example:
	 * OperationType 2 with Type 7 gives SystemItem, while OperationType 2 with Type 6 falls
	 * through to REPLYITEM.
	 */
	public int getItemType(int position) {
		if (position == getCount() - 1) {
			return LoadingItem;
		} else {
			MessageBean messageBean = this.messageList.get(position);
			if (messageBean.OperationType == 4) {
				return FocusItem;
			} else if ((messageBean.OperationType == 2 || messageBean.OperationType == 8) && messageBean.Type == 7) {
				return SystemItem;
			} else if (messageBean.OperationType == 16) {
				return EventsItem;
			} else {
				return REPLYITEM;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	// One extra row at the end for the loading footer
	@Override
	public int getCount() {
		// A null or empty list gives 0, so no footer either; 3 messages give 4 rows with the
		// footer at position 3.
		return (messageList == null || messageList.size() == 0) ? 0 : messageList.size() + 1;
	}

	@Override
	public MessageBean getItem(int position) {
		// The footer position has no bean, so callers get null there.
		if (position == getCount() - 1) {
			return null;
		}
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reply rows bind through getReplyView with their own holder; the remaining kinds go
		// through a BaseHolder whose getHolderType decides whether a recycled view can be reused.
		int itemType = getItemType(position);
		if (itemType == LoadingItem) {
			return apaterListener.getLoadingView();
		} else if (itemType == REPLYITEM) {
			return getReplyView(position, convertView, itemType);
		} else {
			BaseHolder<MessageBean> holder = null;
			if (convertView != null) {
				BaseHolder<MessageBean> baseHolder = (BaseHolder<MessageBean>) convertView.getTag();
				if (baseHolder != null) {
					// A recycled holder of another kind is replaced by a fresh one, and that
					// holder's content view is returned instead of convertView.
					if (baseHolder.getHolderType() != itemType) {
						baseHolder = createViewWithViewType(itemType);
					}
					holder = baseHolder;
				} else {
					holder = createViewWithViewType(itemType);
				}
			} else {
				holder = createViewWithViewType(itemType);
			}
			holder.setDate(messageList.get(position));
			return holder.getContentView();
		}
	}

	/**
	 * Maps FocusItem, SystemItem and EventsItem to their holder classes and tags the holder's
	 * content view with it so getView can find it on recycling. Reply and footer rows never reach
	 * this method.
	 */
	public BaseHolder<MessageBean> createViewWithViewType(int holderType) {
		BaseHolder<MessageBean> baseHolder = null;
		if (holderType == FocusItem) {
			baseHolder = new MessageNotifyFocusHolder(activity);
		} else if (holderType == SystemItem) {
			baseHolder = new MessageNotifySystemHolder(activity);
		} else if (holderType == EventsItem) {
			baseHolder = new MessageNotifyEventsHolder(activity);
		}
		View contentView = baseHolder.getContentView();
		contentView.setTag(baseHolder);
		return baseHolder;
	}

	/**
	 * Inflates or reuses the reply layout, sizes the right-hand thumbnail, fills avatar, name and
	 * time, then chooses text, emotion image or post picture for the content, adds the reply line
	 * for OperationType 2, and finally stores the position in the view tag for
	 * detailOnclickListner.
	 */
	public View getReplyView(final int position, View convertView, final int itemType) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.message_reply_listitem, null);
			viewHolder.message_reply_item_username = convertView.findViewById(R.id.message_reply_item_username);
			viewHolder.message_reply_item_time = convertView.findViewById(R.id.message_reply_item_time);
			viewHolder.message_reply_item_replycontent = convertView.findViewById(R.id.message_reply_item_replycontent);
			viewHolder.message_reply_item_mycontent = convertView.findViewById(R.id.message_reply_item_mycontent);
			viewHolder.message_reply_item_header = convertView.findViewById(R.id.message_reply_item_header);
			viewHolder.message_reply_item_mycontent_image = convertView.findViewById(R.id.message_reply_item_mycontent_image);
			convertView.setTag(viewHolder);
			viewHolder.TAG = itemType;
			// The click listener is attached once at inflation; it finds its bean from the
			// position tag written at the end of each bind, not from a captured position.
			convertView.setOnClickListener(detailOnclickListner);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.TAG = itemType;
		}
		int ScreenWidth = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
		// Thumbnail side is a fifth of the screen width minus 20dp; for example a 1080px screen
		// where 20dp is 60px gives (1080 - 60) / 5 = 204px.
		int namewith = (ScreenWidth - DataTools.dip2px(AppApplication.getApp(), 20.0F)) / 5;

		// Height equals width, so the thumbnail is square.
		int namehight = namewith * 5 / 5;
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) viewHolder.message_reply_item_mycontent_image.getLayoutParams();
		imageParams.width = namewith;
		imageParams.height = namehight;
		viewHolder.message_reply_item_mycontent_image.setLayoutParams(imageParams);

		ImageLoader.getInstance().displayImage(messageList.get(position).UserPic, viewHolder.message_reply_item_header, ImageLoaderOptions.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND());
		viewHolder.message_reply_item_username.setText(messageList.get(position).UserName);
		viewHolder.message_reply_item_time.setText(DateTimeHelper.get_feedTime_String("" + messageList.get(position).CreateTime));

		// For Type 6 and 8 a post picture, when present, takes precedence over the comment;
		// without one the comment text is shown, unless it matches an emotion, in which case the
		// emotion drawable fills the image slot.
		if (messageList.get(position).Type == 6 || messageList.get(position).Type == 8) {
			if (TextUtils.isEmpty(messageList.get(position).TopicPostingPic1)) {
				viewHolder.message_reply_item_mycontent_image.setVisibility(View.GONE);
				viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);

				String content = messageList.get(position).CommentContent;
				// A non-zero id from the emotion lookup means the content is drawn as that emotion
				// image instead of as text.
				int resId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
				if (resId != 0) {
					viewHolder.message_reply_item_mycontent_image.setVisibility(View.VISIBLE);
					viewHolder.message_reply_item_mycontent.setVisibility(View.GONE);
					viewHolder.message_reply_item_mycontent_image.setImageResource(resId);
				} else {
					viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(content)) {
						viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);
						viewHolder.message_reply_item_mycontent.setText(content);
					} else {
						viewHolder.message_reply_item_mycontent.setVisibility(View.GONE);
					}
				}
			} else {
				viewHolder.message_reply_item_mycontent_image.setVisibility(View.VISIBLE);
				viewHolder.message_reply_item_mycontent.setVisibility(View.GONE);
				String path = messageList.get(position).TopicPostingPic1;
				// The picture path goes through SystemUtil.getSitSizeImagePath with the thumbnail
				// width as an argument before loading.
				ImageLoader.getInstance().displayImage(SystemUtil.getSitSizeImagePath(path, namewith, 0), viewHolder.message_reply_item_mycontent_image, ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
			}
		} else {
			viewHolder.message_reply_item_mycontent_image.setVisibility(View.GONE);
			viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);

			String content = messageList.get(position).CommentContent;
			int resId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
			if (resId != 0) {
				viewHolder.message_reply_item_mycontent_image.setVisibility(View.VISIBLE);
				viewHolder.message_reply_item_mycontent.setVisibility(View.GONE);
				viewHolder.message_reply_item_mycontent_image.setImageResource(resId);
			} else {
				viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(content)) {
					viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);
					viewHolder.message_reply_item_mycontent.setText(content);
				} else {
					// For types other than 6 and 8, an empty comment shows the
					// message_reply_look_toast string instead of hiding the text.
					viewHolder.message_reply_item_mycontent.setText(R.string.message_reply_look_toast);
				}
			}
		}

		// OperationType 1 and 2 append a note string after the user name through setNameNote; 1
		// hides the reply line, 2 shows ReContent, and any other value hides it.
		if (messageList.get(position).OperationType == 1) {
			setNameNote(messageList.get(position), SystemUtil.getString(R.string.message_activity_liked_you_post), viewHolder.message_reply_item_username);
			// When both text and image are visible, the text is laid out to the left of the image
			// so the two sit side by side.
			if (viewHolder.message_reply_item_mycontent.getVisibility() == View.VISIBLE && viewHolder.message_reply_item_mycontent_image.getVisibility() == View.VISIBLE){
				RelativeLayout.LayoutParams contentParams= (RelativeLayout.LayoutParams) viewHolder.message_reply_item_mycontent.getLayoutParams();  
				 contentParams.addRule(RelativeLayout.LEFT_OF, R.id.message_reply_item_mycontent_image);
			}
			viewHolder.message_reply_item_replycontent.setVisibility(View.GONE);
		} else if (messageList.get(position).OperationType == 2) {
			setNameNote(messageList.get(position), SystemUtil.getString(R.string.message_activity_commented_you_post), viewHolder.message_reply_item_username);
			viewHolder.message_reply_item_replycontent.setVisibility(View.VISIBLE);
			String content = messageList.get(position).ReContent;
			int resId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
			if (resId != 0) {
				// An emotion reply is shown as a left compound drawable with empty text; the else
				// branch clears any drawable left over from a recycled row.
				viewHolder.message_reply_item_replycontent.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
				viewHolder.message_reply_item_replycontent.setText("");
			} else {
				viewHolder.message_reply_item_replycontent.setText(messageList.get(position).ReContent);
				viewHolder.message_reply_item_replycontent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		} else {
			viewHolder.message_reply_item_replycontent.setVisibility(View.GONE);
		}

		// Avatar clicks open the profile of ToUserId; an id of 0 clears the listener so a recycled
		// row doesn't keep the previous user's handler.
		if (messageList.get(position).ToUserId != 0) {
			viewHolder.message_reply_item_header.setOnClickListener(new ClickListtener(messageList.get(position).ToUserId));
		} else {
			viewHolder.message_reply_item_header.setOnClickListener(null);
		}
		// Runs after the branches above, so an empty CommentContent always ends with the
		// look_toast text visible, even in the Type 6/8 path that had hidden the text or shown a
		// picture.
		if (TextUtils.isEmpty(messageList.get(position).CommentContent)) {
			viewHolder.message_reply_item_mycontent.setVisibility(View.VISIBLE);
			viewHolder.message_reply_item_mycontent.setText(R.string.message_reply_look_toast);
			if (messageList.get(position).OperationType == 1 && viewHolder.message_reply_item_mycontent_image.getVisibility() == View.VISIBLE) {
				((RelativeLayout.LayoutParams) viewHolder.message_reply_item_mycontent.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.message_reply_item_mycontent_image);
			}
		}
		// Must be rewritten on every bind because recycled views move between positions;
		// detailOnclickListner reads this key, which is kept apart from the ViewHolder tag.
		convertView.setTag(R.string.View_tag_key, position);
		return convertView;
	}

	private static class ViewHolder {
		public int TAG = -1;
		TextView message_reply_item_username;
		TextView message_reply_item_time;
		TextView message_reply_item_replycontent;
		TextView message_reply_item_mycontent;
		ImageView message_reply_item_header;
		ImageView message_reply_item_mycontent_image;
	}

	/**
	 * Opens the item behind a reply row. Type 7 opens the feedback list unless OperationType is 7;
	 * otherwise an empty comment shows a toast, and a known Type is mapped to a NewsType for
	 * ActivityDetailActivity. Example: Type 8 maps to 1 << 11 = 2048, Type 4 to 8, Type 5 to 16,
	 * and an unmapped Type returns without action.
	 */
	private View.OnClickListener detailOnclickListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Returns early, ignoring the click, when SystemUtil.isClickDoubleShort reports true.
			if (SystemUtil.isClickDoubleShort())
				return;
			int itemPosition = (Integer) v.getTag(R.string.View_tag_key);
			MessageBean messageBean = messageList.get(itemPosition);
			if (messageBean.Type == 7) {
				if (messageBean.OperationType != 7)
					FeedBackListActivity.newsInatnce(BaseActivity.getActivity(), 7);
			} else {
				if (TextUtils.isEmpty(messageBean.CommentContent)) {
					CustomToast.showToast(R.string.message_reply_look_toast);
				} else {
					int NewsType = 0;
					if (messageBean.Type == 1) {
						NewsType = 1;
					} else if (messageBean.Type == 6) {
						NewsType = 4;
					} else if (messageBean.Type == 8) {
						NewsType = 1 << 11;
					} else if (messageBean.Type == 4) {
						NewsType = 1 << 3;
					} else if (messageBean.Type == 5) {
						NewsType = 1 << 4;
					} else {
						return;
					}
					// Both the detail screen and the transition use BaseActivity.getActivity(),
					// not this adapter's activity field.
					Activity activity = BaseActivity.getActivity();
					ActivityDetailActivity.newInstance(activity, messageBean.OperationId, NewsType, false);
					activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
				}
			}
		}
	};

	/**
	 * Builds "UserName note" and puts a LoginSignSpan carrying a ClickListtener for ToUserId over
	 * the name only, from index 0 to the name's length; a 5-character name spans 0 to 5, leaving
	 * the space and the note plain. LinkMovementMethod is set so the TextView passes touches on to
	 * the span. UserName must be non-null because its length is read.
	 */
	private void setNameNote(MessageBean messageBean, String note, TextView tv_name){
		SpannableStringBuilder geContentName = new SpannableStringBuilder();
		geContentName.append(messageBean.UserName);
		geContentName.append(" ");
		geContentName.append(note);
		int signColor = 0;
		int gendName_start = signColor;
		int gendName_end = messageBean.UserName.length();
		LoginSignSpan mSpan = new LoginSignSpan(new ClickListtener(messageBean.ToUserId));
		geContentName.setSpan(mSpan, gendName_start, gendName_end, Spannable.SPAN_INTERMEDIATE);
		tv_name.setText(geContentName);
		tv_name.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Opens PersonHomePager with the id under the "UserId" extra; ids of 0 or below do nothing,
	 * and clicks for which SystemUtil.isClickDoubleShort reports true are dropped.
	 */
	class ClickListtener implements View.OnClickListener {
		private int userId;

		ClickListtener(int id) {
			userId = id;
		}

		@Override
		public void onClick(View v) {
			if (SystemUtil.isClickDoubleShort())
				return;
			if (userId > 0) {
				Intent toHomePager = new Intent(activity, PersonHomePager.class);
				toHomePager.putExtra("UserId", userId);
				activity.startActivity(toHomePager);
				activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
			}
		}
	}
}
