/*
 * Shows channels in a three-column grid for reordering and subscription edits: selected channels
 * first, then blank cells that pad their last row to three, then a three-cell header row labelled
 * in its first cell, then unselected channels. Binding maps each grid position to a flat index
 * over selected-then-unselected, which getData resolves and onItemCLick splits into a remove or
 * add with a list index for onAddRemoveColik. getItemCount recomputes dragRangePosition, which the
 * drag, drop, click and hint checks read, so it must run before binding. Positions 0 and 1 are
 * never dragged or dropped on.
 */
package com.me.topnews.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.manager.AbstractDataProvider;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.SystemUtil;

import java.util.ArrayList;

public class ChannelManagerAdapter extends RecyclerView.Adapter<ChannelManagerAdapter.MyViewHolder>
        implements DraggableItemAdapter<ChannelManagerAdapter.MyViewHolder> {
	private static final String TAG = "MyDraggableItemAdapter";

	// NOTE: Make accessible with short name
	private interface Draggable extends DraggableItemConstants {
	}

	private AbstractDataProvider mProvider;
	/**
	 * Selected channels, shown first; the constructor replaces this empty default with the
	 * caller's own list, and the adapter reads that list directly rather than a copy.
	 */
	private ArrayList<ChannelBean> selectionItem = new ArrayList<ChannelBean>();
	private ArrayList<ChannelBean> unselctedItem = new ArrayList<ChannelBean>();
	private Editlistner editlistner = null;
	
	
	/**
	 * Flat index of the last selected channel, size minus one, so -1 when none are selected; reset
	 * on every getItemCount call and used as the upper bound for drag, drop, remove clicks and the
	 * close hint.
	 */
	private int dragRangePosition = 0;

	/**
	 * Answers, for a flat index, whether that cell is in edit mode; it picks the edit background
	 * and hint icon when binding, and decides whether a long press drags or switches editing on.
	 */
	public static interface Editlistner {
		public boolean isEditaEnable(int position);
	}

	public ChannelManagerAdapter(AbstractDataProvider dataProvider,
			Editlistner editlistner,ArrayList<ChannelBean> selectionItem,ArrayList<ChannelBean> unselctedItem) {
		mProvider = dataProvider;
		setHasStableIds(true);
		this.editlistner = editlistner;
		this.selectionItem = selectionItem;
		this.unselctedItem = unselctedItem;
	}

	@Override
	public long getItemId(int position) {
		// Ids and view types come from mProvider by position, not from the two channel lists that
		// binding reads.
		return mProvider.getItem(position).getId();
	}

	public int getItemViewType(int position) {
		return mProvider.getItem(position).getViewType();
	}

	// type: 1 add, 2 remove
	private void onItemCLick(int position) {
		// Receives the flat index stored by setOnclick. Example with 5 selected: flat 3 is within
		// dragRangePosition 4, so type 2 with index 3; flat 7 gives type 1 with index 7 - 5 = 2,
		// the third unselected channel.
		int type = 0;
		if (position >= 0 && position <= dragRangePosition) {
			type = 2;
		} else {
			type = 1;
			position = position - selectionItem.size();
		}
		if(type > 0 && onAddRemoveColik != null)
		{
			onAddRemoveColik.onCLick(type, position);
		}
	}

	/**
	 * Told of each accepted move, with the two grid positions given to onMoveItem, before the
	 * provider reorders.
	 */
	public static interface OnItemMove {
		public void onMove(int postion1, int postion2);
	}

	private OnItemMove onItemMove = null;
	private onAddRemoveColik onAddRemoveColik = null;

	public void setOnItemMove(OnItemMove onItemMove) {
		this.onItemMove = onItemMove;
	}
	
	public void setOnAddRemoveColik(onAddRemoveColik onAddRemoveColik)
	{
		this.onAddRemoveColik = onAddRemoveColik;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.channel_manager_recycleview_item, parent, false);

		return new MyViewHolder(v);
	}

	public boolean isSection(int position) {
		return position == 21 && position == 22 && position == 21;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (selectionItem != null && selectionItem.size() > 0) {
			int mode = selectionItem.size();
			count += mode;
			// With 5 selected and 4 unselected: 5 + (3 - 2 + 3) = 9 cells for the selected block,
			// its one padding cell and the header row, plus 4 gives 13. With 6 selected the last
			// row is full, so only the 3 header cells are added: 6 + 3 + 4 = 13.
			if (mode % 3 == 0) {
				count += 3;
			} else {
				count += 3 - (mode % 3) + 3;
			}
		} else if (unselctedItem != null && unselctedItem.size() > 0) {
			// Empty selection: the 3-cell header row still comes before the unselected channels.
			count += 3;
		}
		if (unselctedItem != null
				&& unselctedItem.size() > 0) {
			count += unselctedItem.size();
		}
		// Recomputed on each count, so every method reading dragRangePosition sees the size from
		// the last count rather than the live list size.
		dragRangePosition = selectionItem.size() - 1;
		return count;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {

		Log.i("DraggableAdapter", "onBindViewHolder position = " + position);

		int rawPosition = position;
		String text = null;
		int imageid = 0;
		boolean setOnclick = false;
		// mode is the selected count; every header and padding bound below is derived from it.
		final int mode = selectionItem.size();

		// When the selected count fills whole rows there is no padding: the header covers mode to
		// mode + 2 and unselected channels start at mode + 3.
		if (mode % 3 == 0) {
			if (position >= mode && position < mode + 3) {
				if (position == mode) {
					text = SystemUtil
							.getString(R.string.channel_manager_unsubscribe_channel);
				}
				holder.setLayout(true);
			} else {
				holder.mTextView.setBackgroundColor(Color.TRANSPARENT);
				ChannelBean data = null;
				// Cells after the header are shifted back by the 3 header cells to a flat index,
				// so with 6 selected position 9 becomes 6, the first unselected channel; these use
				// the normal-style image.
				if (position >= mode + 3) {
					position = position - 3;
					data = getData(position);
					imageid = DefaltTopicString
							.getIMageWithNOrmal(data.ChannelName);
				} else {
					data = getData(position);
					imageid = DefaltTopicString.getIMage(data.ChannelName);
				}
				setOnclick = true;
				if (data != null) {
					text = data.ChannelName;
				}
				if (TextUtils.isEmpty(text)) {
					text = "null";
				}
				holder.setLayout(false);
			}
		} else {
			// Otherwise 3 - mode % 3 padding cells follow the selected ones; they get full height
			// but no text, image or click.
			if (position >= mode && position < mode + 3 - (mode % 3)) {
				holder.setLayout(false);
			} else if (position >= mode + 3 - (mode % 3)
					&& position < mode + 3 + 3 - (mode % 3)) {
				// Only the first header cell shows the label; the other two stay blank at half
				// height.
				if (position == mode + 3 - (mode % 3)) {
					text = SystemUtil
							.getString(R.string.channel_manager_unsubscribe_channel);
				}
				holder.setLayout(true);
			} else {
				holder.mTextView.setBackgroundColor(Color.TRANSPARENT);
				ChannelBean data = null;
				// Unselected channels start 6 - mode % 3 cells past mode; with 5 selected,
				// position 9 maps to 9 - 3 - 3 + 2 = 5, which getData turns into unselected index
				// 0.
				if (position >= mode + 3 + 3 - (mode % 3)) {
					position = position - 3 - 3 + (mode % 3);
					data = getData(position);
					imageid = DefaltTopicString
							.getIMageWithNOrmal(data.ChannelName);
				} else {
					data = getData(position);
					imageid = DefaltTopicString.getIMage(data.ChannelName);
				}
				setOnclick = true;
				if (data != null) {
					text = data.ChannelName;
				}
				if (TextUtils.isEmpty(text)) {
					text = "null";
				}
				holder.setLayout(false);
			}
		}

		// Only channel cells get a click listener, carrying the flat index; padding and header
		// cells have theirs removed, which matters because holders are reused across positions.
		if (setOnclick) {
			holder.setOnclick(position);
		} else {
			holder.setOnclick(-1);
		}

		// Selected channels always show their icon; elsewhere the icon is hidden when no image was
		// chosen, which covers header and padding cells whose imageid stays 0.
		if (position >= 0 && position <= dragRangePosition) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(imageid);
			holder.mTextView.setText(text);
		} else {
			holder.imageView.setImageResource(imageid);
			if (imageid == 0) {
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.imageView.setVisibility(View.VISIBLE);
			}

		}

		if (isSection(position)) {
			if (TextUtils.isEmpty(text)) {
				if (position == 0) {
					text = "section";
				} else {
					text = "";
				}
			}
			holder.mTextView.setText(text);
			holder.mContainer.setBackgroundColor(Color.TRANSPARENT);
		} else {
			holder.mTextView.setText(text);
			holder.mContainer
					.setBackgroundResource(R.drawable.bg_item_normal_state);
		}

		// set background resource (target view ID: container)
		final int dragState = holder.getDragStateFlags();
		if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0)) {
			int bgResId;

			if ((dragState & Draggable.STATE_FLAG_IS_ACTIVE) != 0) {
				bgResId = R.drawable.bg_item_dragging_active_state;
				holder.mContainer.setBackgroundResource(bgResId);
			} else if (((dragState & Draggable.STATE_FLAG_DRAGGING) != 0)
					&& !isSection(position)) {
				if (isGragItem(position)) {
					bgResId = R.drawable.bg_item_normal_state;
				} else {
					bgResId = R.drawable.bg_item_normal_state;
				}

				holder.mContainer.setBackgroundResource(bgResId);
			} else {
				if (!isSection(position)) {
					bgResId = R.drawable.bg_item_normal_state;
					holder.mContainer.setBackgroundResource(bgResId);
				}
			}
		}

		// rawPosition is kept, because isShapeItem works on raw positions.
		// editlistner receives the flat index.
		int ground_resid = R.drawable.bg_item_normal_state;
		// isShapeItem is true only for channel cells, so padding and header cells never get the
		// edit background or a hint icon.
		if (editlistner != null && isShapeItem(rawPosition)) {
			boolean isEditEnabled = editlistner.isEditaEnable(position);
			if (isEditEnabled) {
				ground_resid = R.drawable.bg_item_dragging_state;
				// Flat indexes 0 and 1 get no hint icon, matching the two leading positions that
				// cannot be dragged; unselected channels show the add hint and selected ones the
				// close hint.
				if (position > 1) {
					holder.img_icon.setVisibility(View.VISIBLE);
					if (position > dragRangePosition) {
						holder.img_icon
								.setImageResource(R.drawable.add_hint_channel);
					} else {
						holder.img_icon
								.setImageResource(R.drawable.close_hint_channel);
					}
				} else {
					holder.img_icon.setVisibility(View.GONE);
				}
			} else {
				ground_resid = R.drawable.bg_item_normal_state;
				holder.img_icon.setVisibility(View.GONE);
			}
		} else {
			ground_resid = R.drawable.bg_item_normal_state;
			holder.img_icon.setVisibility(View.GONE);
		}
		// Set last, so ground_resid is the background the container ends each bind with.
		holder.mContainer.setBackgroundResource(ground_resid);

	}

	/**
	 * Below the selected count the flat index reads selectionItem; otherwise that count is
	 * subtracted and unselctedItem is read. An index past both lists returns null, and with no
	 * selected channels the index goes straight to unselctedItem.
	 */
	public ChannelBean getData(int position) {
		ChannelBean data = null;
		if (selectionItem != null && selectionItem.size() > 0) {
			if (position <= selectionItem.size() - 1) {
				data = selectionItem.get(position);
			} else {
				if (selectionItem != null && selectionItem.size() > 0) {
					position = position - selectionItem.size();
				}
				if (unselctedItem != null && unselctedItem.size() > 0) {
					if (position <= unselctedItem.size() - 1)
						data = unselctedItem.get(position);
				}
			}
		} else if (unselctedItem != null && unselctedItem.size() > 0) {
			if (position <= unselctedItem.size() - 1)
				data = unselctedItem.get(position);
		}
		return data;
	}

	/**
	 * Invoked when a long press reaches a draggable cell while editing is off.
	 */
	public static abstract interface EnableEditAction {
		public void enableEdit();
	}

	private EnableEditAction enableEditAction = null;

	public void setEnableEditAction(EnableEditAction enableEditAction) {
		this.enableEditAction = enableEditAction;
	}

	
	/**
	 * Allows a drag only for draggable positions. If editing is off and an EnableEditAction is
	 * set, the long press instead removes the holder's click listener, calls enableEdit with
	 * canOnclick false for the whole call, so any click listener run from inside it does nothing,
	 * and refuses the drag.
	 */
	public boolean onCheckCanStartDrag(final int position,
			final MyViewHolder holder) {
		boolean canStartDrag = isGragItem(position);
		if (canStartDrag) {
			if (editlistner != null && !editlistner.isEditaEnable(position)
					&& enableEditAction != null) {
				holder.cancerOnclick();
				canOnclick = false;
				enableEditAction.enableEdit();
				canOnclick = true;
				canStartDrag = false;
			} else {
				System.out.println("Long press");
			}
		}
		return canStartDrag;
	}

	/**
	 * Read by every click listener in MyViewHolder; false only while enableEdit runs.
	 */
	private boolean canOnclick = true;

	/**
	 * Flat positions 2 through dragRangePosition inclusive; with 5 selected that is 2, 3 and 4.
	 */
	public boolean isGragItem(int postion) {
		return postion > 1 && postion <= dragRangePosition ? true : false;
	}

	/**
	 * Takes a raw grid position: true for the selected block and everything after the header,
	 * false for padding and header cells. With 5 selected, 0 to 4 and 9 onward are true, 5 to 8
	 * false.
	 */
	public boolean isShapeItem(int position) {
		int mode = selectionItem.size();
		if ((position >= 0 && position <= dragRangePosition)
				|| (mode % 3 == 0 ? (position >= mode + 3) : (position >= mode
						+ 3 + 3 - (mode % 3)))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onMoveItem(int fromPosition, int toPosition) {
		Log.i(TAG, "onMoveItem(fromPosition = " + fromPosition
				+ ", toPosition = " + toPosition + ")");
		// Moves onto position 0 or 1, and moves to the same place, are ignored; otherwise the
		// listener hears first, then the provider reorders and the grid is told.
		if (toPosition != 0 && toPosition != 1 && fromPosition != toPosition) {
			if (onItemMove != null) {
				onItemMove.onMove(fromPosition, toPosition);
			}
			mProvider.moveItem(fromPosition, toPosition);

			notifyItemMoved(fromPosition, toPosition);
		}
	}

	@Override
	public boolean onCheckCanStartDrag(MyViewHolder holder, int position,
			int x, int y) {
		// Positions 0 and 1 are refused before the edit-mode check, so a long press on them never
		// switches editing on.
		if (position == 0 || position == 1)
			return false;
		return  onCheckCanStartDrag(position, holder);
	}

	
	public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder,
			int position) {
		// The range starts at 2 to keep the first two channels in place and ends at the last
		// selected channel.
		final int start = 2;
		final int end = dragRangePosition;

		return new ItemDraggableRange(start, end);
	}

	
	/**
	 * A drop target must be a draggable selected position, so a channel cannot be dropped into
	 * padding, the header or the unselected block.
	 */
	public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
		if (dropPosition == 0 || dropPosition == 1)
			return false;
		return isGragItem(dropPosition);
	}

    @Override
    public void onItemDragStarted(int position) {
        // Nothing to prepare: rows move through onMoveItem.
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Nothing to undo or commit: onMoveItem already moved the row.
    }

	/**
	 * Type 2 means remove with an index into selectionItem; type 1 means add with an index into
	 * unselctedItem, as worked out in onItemCLick.
	 */
	public static abstract interface onAddRemoveColik {
		public void onCLick(int type, int postion);
	}

	/**
	 * Inner rather than static so its click listeners can read canOnclick and call onItemCLick.
	 */
	public class MyViewHolder  extends AbstractDraggableItemViewHolder {
		public RelativeLayout mContainer;
		public TextView mTextView;
		private FrameLayout rootView = null;
		public View mDragHandle;
        public ImageView img_icon,imageView = null;
		/**
		 * Full cell height, read from the layout params on the first setLayout call and reused so
		 * header cells can be halved and reused holders restored.
		 */
		private int Height = 0;
		private Typeface textTypeface = null;

		public MyViewHolder(View v) {
			super(v);
		mContainer = (RelativeLayout) v
					.findViewById(R.id.channel_manager_recycleview_item_container);
			rootView = (FrameLayout) v
					.findViewById(R.id.channel_manager_recycleview_item_view_holdcontainer);
			mTextView = (TextView) v
					.findViewById(R.id.channel_manager_recycleview_item_text1);
			imageView = (ImageView) v
					.findViewById(R.id.channel_manager_recycleview_item_image_icon);
			img_icon = v.findViewById(R.id.channel_manager_recycleview_item_item_icon_delet);
			textTypeface = mTextView.getTypeface();
			mTextView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// Returns false, so the long click is not consumed here.
					return false;
				}
			});

		}

		public void setLayout(boolean isHeader) {
			GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rootView
					.getLayoutParams();
			if (Height == 0) {
				Height = layoutParams.height;
			}

			if (isHeader) {
				layoutParams.height = Height / 2;
				mTextView.setTextColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
				mTextView.setTypeface(SystemUtil.getGOTypeFace());
			} else {
				layoutParams.height = Height;
				mTextView.setTextColor(Color.parseColor("#686868"));
				mTextView.setTypeface(textTypeface);
			}
			rootView.setLayoutParams(layoutParams);
		}

		/**
		 * A negative position removes the listener; otherwise the flat index is stored as the
		 * container's tag and captured by a new listener that calls onItemCLick unless canOnclick
		 * is false.
		 */
		public void setOnclick(final int position) {
			if (position < 0) {
				mContainer.setOnClickListener(null);
			} else {
				mContainer.setTag(R.string.View_tag_key, position);
				mContainer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(canOnclick)
						{
							onItemCLick(position);
						}
					}
				});
			}
		}

		/**
		 * The container stays unclickable until the next bind sets a listener again.
		 */
		public void cancerOnclick() {
			mContainer.setOnClickListener(null);

		}
	}

}
