/*
 * Feeds a list of humor entries to a list view, with one trailing loading row whose view comes
 * from the adapter listener. Each entry row is built by a HumorViewHolder. This adapter sets
 * itself as the click handler on the row's up, down, comment, favor and share controls and tags
 * each control with its holder, so onClick can get back to the entry. Votes and collection
 * requests go through NewsDetailHelper, which is only created in
 * setDataAndHumorListViewApaterListener, so that method must run before any such click. Success
 * callbacks flip the entity's flags, update counts and icons, and save the entity through
 * HumorDBHelper.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daldavex.norvano.R;
import com.me.topnews.HumorDetailsActivity;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.HumorViewHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.db.HumorDBHelper;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.logic.NewsDetailHelper;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.SocailShareDialog;

import java.util.List;

import org.json.JSONObject;

public class MyHumorListViewAdapter extends ReleaseReferenceBaseAdapter
		implements View.OnClickListener {

	private Activity context = null;
	private List<HumorEntity> list = null;
	private String TAG = "MyHumorListViewAdapter";
	/**
	 * These two values are the view types returned by getItemViewType; getViewTypeCount returns 2,
	 * so the types must stay within 0 and 1.
	 */
	public int NormalItem = 1;
	public int LoadingItem = 0;
	private int count = 0;
	private boolean isUp = false;
	LayoutInflater inflater = null;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener = null;

	private HumorViewHolder.HumorViewHolderListener listener;

	private NewsDetailHelper newsHelper;

	public MyHumorListViewAdapter() {
	}

	public MyHumorListViewAdapter(Activity context) {
		this.context = context;
	}

	public MyHumorListViewAdapter(Activity context, List<HumorEntity> list) {
		this.context = context;
		this.list = list;
	}


	public MyHumorListViewAdapter(Activity context, List<HumorEntity> list,
			MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.context = context;
		this.list = list;
		this.apaterListener = apaterListener;
	}

	public void setListener(HumorViewHolder.HumorViewHolderListener listener) {
		this.listener = listener;
	}

	/**
	 * The list is held by reference as passed in, so clearing it here also empties it for any
	 * other holder of the same list.
	 */
	@Override
	public void onDestory() {
		if (apaterListener != null) {
			apaterListener = null;
		}
		if (context != null) {
			context = null;
		}

		if (list != null) {
			list.clear();
			list = null;
		}
	}
	/**
	 * This is the only place newsHelper is assigned, and the vote, step and collect handlers call
	 * it without a null check.
	 */
	public void setDataAndHumorListViewApaterListener(Activity context,
			List<HumorEntity> list, MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.context = context;
		this.list = list;
		this.newsHelper = new NewsDetailHelper(AppApplication.getApp());
		this.apaterListener = apaterListener;
	}

	@Override
	public int getCount() {
		// Null list gives 0 rows, an empty list gives 1 row (only the loading row), and 3 entries
		// give 4 rows, with position 3 being the loading row.
		return list != null ? list.size() == 0 ? 1 : list.size() + 1 : 0;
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
	public void notifyDataSetChanged() {
		Tools.Info(TAG, "notifyDataSetChanged");
		super.notifyDataSetChanged();
	}

	@Override
	public HumorEntity getItem(int position) {
		// The last position has no entry and returns null; with an empty list, position 0 is that
		// last row, so list.get is never reached.
		return position == getCount() - 1 ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public int getItemType(int position) {
		return position == getCount() - 1 ? LoadingItem : NormalItem;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With no data, the whole list shows only the listener's loading view, so apaterListener
		// must be set whenever getView can run.
		if (list == null || list.size() == 0) {
			return apaterListener.getLoadingView();
		}

		int itemType = getItemType(position);
		if (itemType == LoadingItem) {
			return apaterListener.getLoadingView();
		}
		BaseHolder<HumorEntity> holder = null;
		View view = null;
		if (convertView != null) {
			// The tag is the holder stored on the content view in createViewWithViewType; a
			// recycled row of a different type gets a fresh holder instead of being rebound.
			holder = (BaseHolder<HumorEntity>) convertView.getTag();
			if (holder != null) {
				if (holder.getHolderType() != getItemViewType(position)) {
					holder = createViewWithViewType(itemType);
				} else {
					MyLog("item!=null tag2.getHolderType() == getItemViewType(position)");
				}
			} else {
				holder = createViewWithViewType(itemType);
			}

		} else {
			holder = createViewWithViewType(itemType);
		}
		// Loading rows have already returned, so position is below list.size() here.
		HumorEntity news = list.get(position);
		holder.setDate(news);
		((HumorViewHolder) holder).setPosition(position);
		view = holder.getContentView();
		return view;
	}

	/**
	 * @Description: 通过类型创建viewHolder,并在点击事件上添加监听
	 * @param holderType
	 * @return HumorViewHolder
	 */
	public HumorViewHolder createViewWithViewType(int holderType) {
		MyLog("createViewWithViewType holderType=" + holderType);
		// Each clickable control gets this adapter as its listener and the holder as its tag,
		// which is how onClick finds the row's entry through view.getTag().
		HumorViewHolder baseHolder = new HumorViewHolder(context);
		View contentView = baseHolder.getContentView();

		baseHolder.tv_downcount.setOnClickListener(this);
		baseHolder.tv_downcount.setTag(baseHolder);

		baseHolder.tv_upcount.setOnClickListener(this);
		baseHolder.tv_upcount.setTag(baseHolder);

		baseHolder.tv_commentcount.setOnClickListener(this);
		baseHolder.tv_commentcount.setTag(baseHolder);

		baseHolder.img_favor.setOnClickListener(this);
		baseHolder.img_favor.setTag(baseHolder);

		baseHolder.img_share.setOnClickListener(this);
		baseHolder.img_share.setTag(baseHolder);

		// Only holders created after setListener receive the listener; holders built earlier keep
		// none.
		if (listener != null) {
			baseHolder.setHumorViewHolderListener(listener);
		}

		contentView.setTag(baseHolder);

		return baseHolder;
	}

	/**
	 * 用新数据刷新指定holder的UI
	 * 
	 * @param hold
	 * @param bean
	 */
	public void updateClickedItem(HumorViewHolder hold, HumorEntity bean) {
		hold.updateView(bean);
	}

	@Override
	public void onClick(View view) {
		

		// Rapid repeat taps are dropped before any network check or request.
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		switch (view.getId()) {

		// Up, down, favor and share require a network connection and show a toast otherwise;
		// comment opens the detail screen without that check.
		case R.id.my_humor_item_up:
			if (!NetUtil.checkNet(AppApplication.getApp())) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.detail_activity_action);
				return;
			}
			HumorViewHolder hold = (HumorViewHolder) view.getTag();
			clickPraise(hold);
			break;

		case R.id.my_humor_item_down:
			if (!NetUtil.checkNet(AppApplication.getApp())) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.detail_activity_action);
				return;
			}
			HumorViewHolder hold2 = (HumorViewHolder) view.getTag();
			clickStep(hold2);
			break;

		case R.id.my_humor_item_comment:
			HumorViewHolder hold3 = (HumorViewHolder) view.getTag();
			clickComment(hold3);
			break;
			
		case R.id.action_humor_item_favor:
			if (!NetUtil.checkNet(AppApplication.getApp())) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.detail_activity_action);
				return;
			}
			final HumorViewHolder hold4 = (HumorViewHolder) view.getTag();	
			clickCollection(hold4);
			break;
			
		case R.id.action_humor_item_share:
			if (!NetUtil.checkNet(AppApplication.getApp())) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.detail_activity_action);
				return;
			}
			final HumorViewHolder hold5 = (HumorViewHolder) view.getTag();
			clickShare(hold5);
			break;
		}

	}
	/**
	 * Share text is the content followed by " . . . " and the share URL, and a successful share is
	 * reported with the share type, the value 4 and the entry id.
	 */
	private void clickShare(HumorViewHolder holder) {
		final HumorEntity date = holder.getDate();		
		SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(context,
				new ShareBean(date.Title, date.Content+" . . . "+date.ShareUrl, "",
						null, date.ShareUrl, ""),new SocailShareDialog.ShareListener(){

							

							@Override
							public void ShareSuccess(int shareType) {
								MainNewsManager.getInstanceManager().reportShareSuccess(shareType, 4,
										date.JokesListId);
							}});
			
			socailShareDialog.show();
	}
	/**
	 * A null entry does nothing; otherwise the read flag and gray title change at once, and the
	 * read state is written to the database on the thread pool instead of the UI thread.
	 */
	private void clickComment(HumorViewHolder holder){
		final HumorEntity date = holder.getDate();
		if(date!=null){
			date.IsRead = true;
			holder.setTitleGray();
			
			Intent newIntent = HumorDetailsActivity.newInstance(context,
					date,true);
			// The new-task flag is set before starting the activity from the held context.
			newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(newIntent);
			context.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
			ThreadPool.getThreadPool().addTask(new Runnable() {

				@Override
				public void run() {
					// LocalDB:保存笑话为已读状态
					HumorDBHelper.getInstance(AppApplication.getApp())
							.setHumorEntityRead(date.JokesListId);
				}
			});
		}
	}
	/**
	 * Up and down are exclusive: an entry already stepped on is refused with a toast. The request
	 * sends 2 when already upvoted and 1 otherwise; for example IsUp false and UpCount 5 sends 1,
	 * and on success IsUp becomes true, UpCount 6, with the pressed icon shown.
	 */
	private void clickPraise(final HumorViewHolder hold) {
		final HumorEntity entity = (HumorEntity) hold.getDate();
		if (entity.IsDown) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.you_have_stepped);
			return;
		}
		newsHelper.praiseJokePicById(entity.getJokesListId(), 8,
				entity.IsUp ? 2 : 1, new MyJsonHttpResponseHandler(TAG,
						"praiseJokePicById") {

					@Override
					public void Fail(String message) {
						// On failure only a toast is shown; the entity and row keep their previous
						// state.
						super.Fail(message);
						CustomToast.showToast(AppApplication.getApp(),
								R.string.detail_activity_action);
					}

					@Override
					public void Success(JSONObject response) {
						super.Success(response);
						try {
							// Flag, count and icon change only after the request succeeds, then
							// the updated entity is saved locally.
							entity.IsUp = !entity.IsUp;
							if (entity.IsUp) {
								entity.UpCount++;
							} else {
								entity.UpCount--;
							}
							hold.tv_upcount.setText(entity.UpCount + "");

							if (entity.IsUp) {
								hold.tv_upcount
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.topic_detail_goog_pressed,
												0, 0, 0);
							} else {
								hold.tv_upcount
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.topic_detail_goog_normal,
												0, 0, 0);
							}
							HumorDBHelper.getInstance(AppApplication.getApp())
									.saveHumorEntity(entity);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	/**
	 * Mirrors clickPraise for the down vote: refused if the entry is already upvoted, sends 2 to
	 * undo an existing down vote and 1 otherwise, and flips IsDown and DownCount only on success.
	 */
	private void clickStep(final HumorViewHolder hold) {
		final HumorEntity entity = (HumorEntity) hold.getDate();
		if (entity.IsUp) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.you_have_praised);
			return;
		}
		newsHelper.stepJokePicById(entity.getJokesListId(), 8,
				entity.IsDown ? 2 : 1, new MyJsonHttpResponseHandler(TAG,
						"stepJokePicById") {

					@Override
					public void Success(JSONObject response) {
						super.Success(response);
						try {
							entity.IsDown = !entity.IsDown;
							if (entity.IsDown) {
								entity.DownCount++;
							} else {
								entity.DownCount--;
							}
							hold.tv_downcount.setText(entity.DownCount + "");
							if (entity.IsDown) {
								hold.tv_downcount
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.topic_detail_bad_pressed,
												0, 0, 0);
							} else {
								hold.tv_downcount
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.topic_detail_bad_normal,
												0, 0, 0);
							}
							HumorDBHelper.getInstance(AppApplication.getApp())
									.saveHumorEntity(entity);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void Fail(String message) {
						super.Fail(message);
						CustomToast.showToast(AppApplication.getApp(),
								R.string.detail_activity_action);
					}
				});

	}
	
	/**
	 * The request carries the desired new state, the negation of IsCollected; the local flag flips
	 * only in the success callback.
	 */
	private void clickCollection(final HumorViewHolder hold) {
		final HumorEntity entity = (HumorEntity) hold.getDate();
		newsHelper.collectJokePicById(entity.getJokesListId(), 8,
				!entity.IsCollected, new MyJsonHttpResponseHandler(TAG,
						"collectJokePicById") {

					@Override
					public void Success(JSONObject response) {
						super.Success(response);
						// After flipping, the entity is saved, its collection record is updated in
						// HumorDBHelper, and the change is broadcast so other screens and the
						// favorites table follow.
						entity.IsCollected = !entity.IsCollected;
						hold.img_favor
								.setCompoundDrawablesWithIntrinsicBounds(
										entity.IsCollected ? R.drawable.news_detail_favor_pressed
												: R.drawable.news_detail_favor_normal,
										0, 0, 0);
						HumorDBHelper.getInstance(AppApplication.getApp()).saveHumorEntity(
								entity);
						HumorDBHelper.getInstance(AppApplication.getApp())
								.collectionManage(entity.IsCollected, entity);
						sendBroadCast(entity);
					}

					@Override
					public void Fail(String message) {
						super.Fail(message);
						CustomToast.showToast(AppApplication.getApp(),
								R.string.detail_activity_action_collection_failed);
					}
				});


	}

	/**
	 * 发送收藏并且取消收藏的广播
	 * 
	 * @param entity
	 */
	private void sendBroadCast(HumorEntity entity) {
		// Builds a favorites record from the current user id, the "Gallery" type string, the entry
		// id and title, and the current time in seconds.
		FavoriteEntity et = new FavoriteEntity(null, UserData.GetInstance(
				AppApplication.getApp()).GetUserBaseInfo().UserId, "Gallery",
				entity.JokesListId, null, entity.Title, null, entity.Title, ""
						+ SystemUtil.getCurrentSecond(), null, "", "", false,
				0, null, null, null, null, null, null, null, 8, false, false,
				true, 0, 0);

		et.isCollected = entity.IsCollected;
		// Observers are notified first, then the favorites table gains the record when collected
		// or loses it by id when uncollected.
		OberservalCenter.getDefaultCenter().sendNotification(
				Oberserval.NotificationType.CollectionUpdate, et);
		if (et.isCollected) {
			MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(et);
		} else {
			MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(
					et.NewsId);
		}
	}

	/**
	 * Scales from full size to toScale around the view's center (pivot 0.5 of its own width and
	 * height); for example 1.2 grows the view by 20 percent over duration milliseconds.
	 */
	public static Animation getScaleAnimation(float toScale, long duration) {
		ScaleAnimation animation = new ScaleAnimation(1.0f, toScale, 1.0f,
				toScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(duration);
		return animation;
	}

	/**
	 * The log tag is the runtime class's simple name, so a subclass logs under its own name.
	 */
	public void MyLog(String messgae) {
		Tools.Info(this.getClass().getSimpleName(), messgae);
	}
}
