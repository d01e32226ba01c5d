/*
 * Runs the channel editing screen: it splits all channels into the subscribed list and the
 * remaining list, and shows both in a three-column grid whose items can be dragged to reorder
 * them. The grid is set up by init, which runs 50 ms after onCreate through a shared handler.
 * ChannelManagerAdapter reads the edit mode through editlistner and reports moves, adds, removes
 * and taps back through callbacks that change the two lists in place and rebind the wrapped
 * adapter. Edit mode is toggled by the title button or by the adapter's enableEdit callback.
 * Leaving the screen saves the subscribed list through NorvanoChannelManager and hands it to
 * NewsFragment.
 */
package com.me.topnews;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.me.topnews.adapter.ChannelManagerAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.fragment.main.NewsFragment;
import com.me.topnews.manager.NorvanoChannelManager;
import com.me.topnews.manager.ExampleDataProvider;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 频道编辑界面。
 * 
 */
public class ChannelMangerActivity extends BaseActivity implements View.OnClickListener {

	private RecyclerView recyclerView = null;

	private Button bt_addd;

	private boolean hasAddRemoveChannel = false;

	/**
	 * Subscribed channels in display order; the adapter receives this same list, and it is what
	 * gets saved and handed to NewsFragment.
	 */
	private ArrayList<ChannelBean> selectionItem = new ArrayList<ChannelBean>();

	/**
	 * All channels whose name matches no subscribed channel.
	 */
	private ArrayList<ChannelBean> unselctedItem = new ArrayList<ChannelBean>();

	/**
	 * Read by the adapter through editlistner and flipped by openSearch.
	 */
	private boolean isEdit = false;

	private int width1;

	private TextView tv_subscribe = null;

	public void MyLog(String content) {

		Tools.Info(this.getClass().getSimpleName(), content);
	}

	/**
	 * After enableEdit clears canClick, the next click is consumed only to set it back. Type 1
	 * moves an unselected item to the end of the subscribed list. Type 2 in edit mode moves a
	 * subscribed item to the unselected list, but only from position 2 or later, so the first two
	 * cannot be removed. Outside edit mode it opens that channel.
	 */
	private ChannelManagerAdapter.onAddRemoveColik onAddRemoveColik = new ChannelManagerAdapter.onAddRemoveColik() {

		@Override
		public void onCLick(int Type, int postion) {
			if (!canClick) {
				canClick = true;
				return;
			} else {
				if (SystemUtil.isClickDoubleShort()) {
					return;
				}
			}

			if (Type == 1) {
				ChannelBean addChannel = unselctedItem.remove(postion);
				selectionItem.add(addChannel);
				hasAddRemoveChannel = true;
			} else if (Type == 2) {
				if (isEdit) {
					if (postion > 1) {
						ChannelBean remove = selectionItem.remove(postion);
						unselctedItem.add(remove);
						hasAddRemoveChannel = true;
					}
				} else {
					showPage(postion);
				}
			}
			mWrappedAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Shown only once: the flag is set when the popup is posted, so later visits skip it.
	 * showDragHelp works the same way under its own key when edit mode starts.
	 */
	private void showEditHelp() {
		boolean show = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.CHANNEL_MANAGER_EDIT_SHOW, false);
		if (!show) {
			NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

				@Override
				public void run() {
					PopuWindowTools.showFeedHelpAction(bt_addd, 0, R.string.Click_to_Edit_Categories, R.style.channel_action_help_popupwindow_animation, null);
					ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.CHANNEL_MANAGER_EDIT_SHOW, true);
				}
			}, 50);
		}
	}

	private void showDragHelp() {
		boolean show = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.CHANNEL_MANAGER_DRAG_DROP_HELP_SHOW, false);
		if (!show) {
			NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

				@Override
				public void run() {
					PopuWindowTools.showFeedHelpAction(bt_addd, 1, R.string.Hold_Drag_to_Sort_Categories, R.style.channel_action_center_help_popupwindow_animation, null);
					ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.CHANNEL_MANAGER_DRAG_DROP_HELP_SHOW, true);
				}
			}, 50);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Categories");
		// Delayed by 50 ms on the shared handler; callbacks that arrive before init see empty
		// lists and no adapter.
		NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				init();
			}
		},50);
	}

	private GridLayoutManager mLayoutManager;
	private RecyclerView.Adapter mWrappedAdapter;
	private RecyclerViewDragDropManager mRecyclerViewDragDropManager;

	protected void init() {
		ArrayList<ChannelBean> cHannlList = NorvanoChannelManager.getNorvanoChannelManager().getAllChannelList();
		ArrayList<ChannelBean> localChannel = NorvanoChannelManager.getNorvanoChannelManager().getLocalChannel();

		findViewById(R.id.channel_manager_activity_recycle_title).setVisibility(View.VISIBLE);
		int lenght = localChannel.size();

		// 从全部频道中去掉已订阅的频道
		for (int i = 0; i < lenght; i++) {
			ChannelBean channel = localChannel.get(i);
			ListIterator<ChannelBean> ChannelBeanListIterator = cHannlList.listIterator();

			while (ChannelBeanListIterator.hasNext()) {

				ChannelBean next = ChannelBeanListIterator.next();
				if (next.ChannelName.equals(channel.ChannelName)) {

					ChannelBeanListIterator.remove();
				}
			}
		}

		unselctedItem.addAll(cHannlList);

		selectionItem.clear();
		selectionItem.addAll(localChannel);
		getWindow().getDecorView().getRootView();

		width1 = 2000;

		recyclerView = findViewById(R.id.channel_manager_activity_recycle_view);
		tv_subscribe = findViewById(R.id.channel_manager_activity_recycle_title);
		ViewGroup.LayoutParams layoutParams = tv_subscribe.getLayoutParams();
		// Title cell is a third of the screen width and a seventh of it high: at 1080 px that is
		// 360 by 154, using integer division.
		layoutParams.width = (SystemUtil.getScreenWidth()) / 3;
		layoutParams.height = SystemUtil.getScreenWidth() / 7;
		tv_subscribe.setLayoutParams(layoutParams);
		mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
		mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

		final NinePatchDrawable drawable = (NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z3);

		mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(drawable);
		// Outside edit mode a drag starts only after a 750 ms long press; openSearch reverses
		// these two settings in edit mode.
		mRecyclerViewDragDropManager.setInitiateOnMove(false);
		mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRecyclerViewDragDropManager.setLongPressTimeout(750);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			recyclerView.setScrollBarSize(10);
		}
		// The drag manager wraps the adapter, and the wrapped one is what the RecyclerView uses
		// and what every notifyDataSetChanged here goes through.
		ChannelManagerAdapter myItemAdapter = new ChannelManagerAdapter(new ExampleDataProvider(), editlistner, selectionItem, unselctedItem);
		myItemAdapter.setOnItemMove(onItemMove);
		myItemAdapter.setOnAddRemoveColik(onAddRemoveColik);
		myItemAdapter.setEnableEditAction(enableEditAction);
		mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(myItemAdapter);
		final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(mWrappedAdapter); // requires *wrapped* adapter
		recyclerView.setItemAnimator(animator);

		if (supportsViewElevation()) {
			// Lollipop or later has native drop shadow feature. ItemShadowDecorator is not required.
		}
		// Attached after the adapter and layout manager are set on the RecyclerView.
		mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
		showEditHelp();

	}

	@Override
	public void SetContentView() {
		// bt_addd is assigned here, before init posts any help popup anchored to it.
		setContentViewWithId(R.layout.channel_manger_activity_layout);
		setTitleBar();

	}

	private void setTitleBar() {
		TextView tv_backTextView = findViewById(R.id.back);
		Drawable drawableLeft = this.getResources().getDrawable(R.drawable.back_top_bun_nor);
		// setCompoundDrawables draws a drawable using its bounds, so these are set to its minimum
		// size first.
		drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawableLeft, null, null, null);
		TextView tv_title = findViewById(android.support.design.R.id.title);
		tv_title.setText(getResources().getString(R.string.drawer_btn_rss));

		bt_addd = findViewById(R.id.title_bar_bt_add_click);
		bt_addd.setVisibility(View.VISIBLE);
		bt_addd.setOnClickListener(this);
		bt_addd.setText(R.string.favorite_btn_edit);
	}

	/**
	 * Saves the subscribed list at once and closes the screen. After 100 ms it asks NewsFragment,
	 * if present, to show that list at the tapped position.
	 */
	private void showPage(final int postion) {
		NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(selectionItem);
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (NewsFragment.newsFragemnt != null) {
					NewsFragment.newsFragemnt.setChangelView(selectionItem, postion);
				}
			}
		},100);

	}

	private boolean canClick = true;

	public ChannelManagerAdapter.EnableEditAction enableEditAction = new ChannelManagerAdapter.EnableEditAction() {

		/**
		 * 开启编辑。
		 */
		@Override
		public void enableEdit() {
			// Enters edit mode only when not already editing and not on a fast repeat click, and
			// clears canClick so the next click callback is ignored.
			if (!isEdit && !SystemUtil.isClickDoubleShort()) {
				canClick = false;

				openSearch();
			}
		}
	};

	private boolean supportsViewElevation() {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
	}

	/**
	 * Toggles edit mode, switches the drag trigger, updates the button text and rebinds; the drag
	 * hint is checked only when entering edit mode.
	 */
	private void openSearch() {

		if (isEdit) {
			isEdit = false;
		} else {
			isEdit = true;
		}

		mRecyclerViewDragDropManager.setInitiateOnLongPress(isEdit ? false : true);
		mRecyclerViewDragDropManager.setInitiateOnMove(isEdit);
		setEditBUttonText();
		mWrappedAdapter.notifyDataSetChanged();

		if (isEdit) {
			showDragHelp();

		}

	}

	private ChannelManagerAdapter.Editlistner editlistner = new ChannelManagerAdapter.Editlistner() {

		/**
		 * 是否处于编辑状态。
		 */
		@Override
		public boolean isEditaEnable(int postion) {
			return isEdit;
		}

	};

	@Override
	public void onClick(View v) {
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}

		switch (v.getId()) {
			case R.id.title_bar_bt_add_click:
				openSearch();
				break;
			default:
				break;
		}
	}

	private ChannelManagerAdapter.OnItemMove onItemMove = new ChannelManagerAdapter.OnItemMove() {

		@Override
		public void onMove(int From, int To) {
			// Remove then insert: with [A,B,C,D], From 3 To 1 gives [A,D,B,C].
			ChannelBean remove = selectionItem.remove(From);
			selectionItem.add(To, remove);
			mWrappedAdapter.notifyDataSetChanged();

		}
	};

	public void setEditBUttonText() {
		if (isEdit) {
			bt_addd.setText(R.string.save);
			GoogleAnalyticsUtils.getInstance().event("Edit Categories");
		} else {
			bt_addd.setText(R.string.favorite_btn_edit);

		}
	}

	@Override
	public void doBack(View v) {
		FinishedPage();
	}

	/**
	 * Unlike showPage, NewsFragment gets the list at once and the save is posted 100 ms later.
	 */
	private void FinishedPage() {
		if (NewsFragment.newsFragemnt != null) {
			NewsFragment.newsFragemnt.setChangelView(selectionItem);
		}
		NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(selectionItem);
			}
		},100);

		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back takes the same save-and-close path as the title back button; false is returned for
		// every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FinishedPage();
		}
		return false;
	}

}
