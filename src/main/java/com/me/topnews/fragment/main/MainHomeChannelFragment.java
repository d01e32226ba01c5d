/*
 * Shows the user's selected channels in a two-column grid that can be reordered by long-press
 * dragging and has an edit mode, and saves the order through the channel manager. On creation it
 * fetches the channel list asynchronously into selectionItem, which is the list the grid adapter
 * is built on. The view is inflated once and kept, and initView sets up the grid 100 ms later.
 * After a drag, the adapter calls onItemMove, which moves the entry and refreshes both adapters.
 * The order is saved at once outside edit mode, or when edit mode ends through
 * enableSelectedChannel or saveChannel.
 */
package com.me.topnews.fragment.main;

import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.me.topnews.adapter.ChannelManagerAdapter;
import com.me.topnews.adapter.HotChannelManagerAdapter;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.NorvanoChannelManager;
import com.me.topnews.manager.ExampleDataProvider;
import com.me.topnews.util.DataTools;

import java.util.ArrayList;
import java.util.List;

public class MainHomeChannelFragment extends com.me.topnews.fragment.base.BaseFragment {
	private IMainChannelFragment mCallback;
	/**
	 * Call this before initView runs, because initView hands the callback to the item adapter once
	 * and never reads it again.
	 */
	public void setCallback(IMainChannelFragment callback) {
		mCallback = callback;
	}

	public interface MyInterface {
		public void add();
	}

	public interface IMainChannelFragment {
		void addFragment(ChannelBean channelBean);
	}

	public void setListener(HotChannelManageFragment.MyInterface i) {
		mMyInterface = i;
	}

	private HotChannelManageFragment.MyInterface mMyInterface;

	public boolean enableEdit = false;// 开启编辑模式

	private RelativeLayout rootView = null;
	private RecyclerView recyclerView = null;
	
	/**
	 * The removed entry is reinserted at the target index, so moving From 0 To 2 in [A,B,C,D]
	 * gives [B,C,A,D]; in edit mode the new order is saved only when edit mode ends.
	 */
	private ChannelManagerAdapter.OnItemMove onItemMove=new ChannelManagerAdapter.OnItemMove() {
		@Override
		public void onMove(int From, int To) {
			ChannelBean bean = selectionItem.remove(From);
			selectionItem.add(To,bean);
			mWrappedAdapter.notifyDataSetChanged();
			myItemAdapter.notifyDataSetChanged();
			if(!enableEdit){
				NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(selectionItem);
			}
		}
	};
	
	/**
	 * Toggles edit mode and refreshes the wrapped adapter so the item views and decoration spacing
	 * are redrawn; switching off saves the order. Both adapters must already exist, so initView
	 * must have run.
	 */
	public void enableSelectedChannel() {
		enableEdit = !enableEdit;
		myItemAdapter.setEdit(enableEdit);
		mWrappedAdapter.notifyDataSetChanged();
		if(!enableEdit){
			NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(selectionItem);
		}
	}
	/**
	 * Acts only while editing, saving before it switches edit mode off; otherwise it does nothing,
	 * so it can be called on every page change.
	 */
	public void saveChannel(){
		if(enableEdit){
			enableEdit = false;
			NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(selectionItem);
			myItemAdapter.setEdit(enableEdit);
			mWrappedAdapter.notifyDataSetChanged();
		}
	}

	private RecyclerView.Adapter mWrappedAdapter;
	private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
	private List<ChannelBean> selectionItem;
	private GridLayoutManager mLayoutManager;
	private HotChannelManagerAdapter myItemAdapter;

	/**
	 * Created lazily so the network callback and initView share one list, whichever of them runs
	 * first.
	 */
	public List<ChannelBean> getSelectionItem() {
		if (selectionItem == null) {
			selectionItem = new ArrayList<ChannelBean>();
		}
		return selectionItem;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skips the fetch when channels are already loaded, so they are not appended a second
		// time.
		if (selectionItem == null || selectionItem.size() == 0) {
			getData();
		}
	}
	public void getData() {
		NorvanoChannelManager.getNorvanoChannelManager().getAllChannelList(new MyHttpCallBack<List<ChannelBean>>() {

			@Override
			public void CallBack(HttpState state, List<ChannelBean> data) {
				// Null or empty results leave the list unchanged, and new results are appended.
				// The adapter is still null if the grid is not built yet; initView later picks up
				// the filled list.
				if (data != null && data.size() > 0) {
					getSelectionItem().addAll(data);
					if (mWrappedAdapter != null) {
						mWrappedAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept across view recreations and detached from its previous parent
		// before it is returned, since a view cannot have two parents.
		if (rootView != null) {
			ViewGroup group = (ViewGroup) rootView.getParent();
			if (group != null) {
				group.removeView(rootView);
			}
		} else {
			rootView = (RelativeLayout) inflater.inflate(
					R.layout.hot_channel_manager_layout, null);
			recyclerView = (RecyclerView) rootView
					.findViewById(R.id.hot_channel_manager_activity_recycle_view);
			// Grid setup is delayed 100 ms, so until then recyclerView has no adapter and the
			// adapter fields are null.
			rootView.postDelayed(new Runnable() {

				@Override
				public void run() {
					initView();
				}
			}, 100);
		}
		return rootView;
	}

	private void initView() {
		// 使用的LayoutManage是GridLayoutManager
		mLayoutManager = new GridLayoutManager(BaseActivity.getActivity(), 2,
				GridLayoutManager.VERTICAL, false);
		// drag & drop manager 拖拽触发的管理类
		mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
		// Start dragging after long press
		mRecyclerViewDragDropManager
				.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat
						.getDrawable(BaseActivity.getActivity(),
								R.drawable.material_shadow_z3));
		// A drag starts only after a 750 ms long press, not on a plain move.
		mRecyclerViewDragDropManager.setInitiateOnMove(false);
		mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRecyclerViewDragDropManager.setLongPressTimeout(750);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			recyclerView.setScrollBarSize(10);
		}
		myItemAdapter = new HotChannelManagerAdapter(new ExampleDataProvider(),
				getSelectionItem());
		myItemAdapter.setHasStableIds(true);// 拖拽必须设置stableId
		myItemAdapter.setOnItemMove(onItemMove);// 每次移动都修改调整list
		// 为我们的适配器包装上一层Wrapper，以此来加强功能的实现
		mWrappedAdapter = mRecyclerViewDragDropManager
				.createWrappedAdapter(myItemAdapter);
		GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
		recyclerView.setLayoutManager(mLayoutManager);
		myItemAdapter.setmCallback(mCallback);
		recyclerView.setAdapter(mWrappedAdapter);// wrapper 后的adapter
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view,
					RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int orientation = getOrientation(parent);
				// 调整布局
				view.requestLayout();
				// In edit mode every cell gets 5 dp on all four sides.
				if(enableEdit){
					int divider = DataTools.dip2px(5.0f);
					if (orientation == GridLayoutManager.VERTICAL) {
						outRect.top = divider;
						outRect.bottom = divider;
						outRect.left = divider;
						outRect.right = divider;
					}
				}else{
					// Outside edit mode, even positions form the left column and odd positions the
					// right. The first row gets no top gap, and the 1 dp gap between columns is
					// split in half with integer division. With divide = 3 px, position 0 gets top
					// 0 and right 1, position 2 gets top 3 and right 1, and position 1 gets top 0
					// and left 1.
					if (orientation == GridLayoutManager.VERTICAL) {
						int divide = DataTools.dip2px(1.0f);
						int position = recyclerView.getChildLayoutPosition(view);
						if (position % 2 == 0) {
							outRect.top = (position == 0 ? 0 : divide);
							outRect.right = divide / 2;
							outRect.left = 0;
						}else{
							outRect.top = (position == 1 ? 0 : divide);
							outRect.left = divide / 2;
							outRect.right = 0;
						}
					}
				}
			}

			// GridLayoutManager extends LinearLayoutManager, so this grid passes the check; any
			// other layout manager throws.
			private int getOrientation(RecyclerView parent) {
				if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
					throw new IllegalStateException(
							"DividerItemDecoration can only be used with a LinearLayoutManager.");
				}
				LinearLayoutManager layoutManager = (LinearLayoutManager) parent
						.getLayoutManager();
				return layoutManager.getOrientation();
			}
		});
		recyclerView.setItemAnimator(animator);
		mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
	}

	
}
