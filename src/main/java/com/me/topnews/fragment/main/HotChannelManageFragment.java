/*
 * Lists every channel from NorvanoChannelManager in a two-column grid that the user can reorder by
 * long-press dragging. onCreate fills selectionItem once. onCreateView inflates the layout the
 * first time and schedules initView, which connects the drag-drop manager, the wrapped adapter and
 * the item animator to the RecyclerView. When the adapter reports a move through onItemMove,
 * selectionItem is reordered and the wrapped adapter is told to redraw.
 */
package com.me.topnews.fragment.main;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.manager.NorvanoChannelManager;
import com.me.topnews.manager.ExampleDataProvider;

import java.util.ArrayList;
import java.util.List;


public class HotChannelManageFragment extends BaseFragment {

    private RelativeLayout    rootView         = null;

    private RecyclerView      recyclerView     = null;

    /**
     * Drag-aware wrapper around HotChannelManagerAdapter; this wrapper, not the inner adapter, is
     * installed on the RecyclerView and notified after moves.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private GridLayoutManager mLayoutManager;

    private MyInterface mMyInterface;

    public void setListener(MyInterface myInterface) {
        this.mMyInterface = myInterface;
    }


    public interface MyInterface {
        public void add();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData appends rather than replaces, so loading only into a missing or empty list keeps
        // channels from being listed twice.
        if(selectionItem == null || selectionItem.size() == 0) {
            getData();
        }
    }
    private List<ChannelBean> selectionItem;

    /**
     * Creates the list on first use so getData never appends to null; callers get the live field,
     * not a copy.
     */
    public List<ChannelBean> getSelectionItem() {
        if(selectionItem == null) {
            selectionItem = new ArrayList<>();
        }
        return selectionItem;
    }

    public void getData() {
        ArrayList<ChannelBean> cHannlList = NorvanoChannelManager.getNorvanoChannelManager().
                getAllChannelList();

        // A null or empty result from the manager adds nothing.
        if(cHannlList != null && cHannlList.size() > 0) {
            getSelectionItem().addAll(cHannlList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and kept across view recreation; on reuse it is first
        // detached from its old parent, because a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.hot_channel_manager_layout, null);
            recyclerView = rootView.findViewById(R.id.hot_channel_manager_activity_recycle_view);
            // Grid setup is deferred 100 ms on the root view's message queue, so onCreateView
            // returns the inflated layout at once and the RecyclerView is filled afterwards.
            rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            initView();
                        }
                    }
                    , 100);
        }

        return rootView;
    }

    private void initView() {
        mLayoutManager = new GridLayoutManager(AppApplication.getApp(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();

        final NinePatchDrawable drawable = (NinePatchDrawable) ContextCompat.getDrawable(AppApplication.getApp(), R.drawable.material_shadow_z3);
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(drawable);

        // Dragging starts only after a long press held for 750 ms, not on a touch-move, so
        // ordinary scrolling of the grid is not taken for a drag.
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            recyclerView.setScrollBarSize(10);
        }

        final HotChannelManagerAdapter myItemAdapter = new HotChannelManagerAdapter(new ExampleDataProvider(), selectionItem);
        myItemAdapter.setOnItemMove(onItemMove);

        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(myItemAdapter);

        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mWrappedAdapter);
        recyclerView.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
    }

    private ChannelManagerAdapter.OnItemMove onItemMove = new ChannelManagerAdapter.OnItemMove() {
        @Override
        public void onMove(int From, int To) {
            // Remove-then-insert moves one element and shifts those in between, e.g. [A,B,C] with
            // From 0 and To 2 becomes [B,C] and then [B,C,A]; notifyDataSetChanged then redraws
            // every cell instead of animating the single move.
            ChannelBean channelBean = selectionItem.remove(From);
            selectionItem.add(To,channelBean);
            mWrappedAdapter.notifyDataSetChanged();
        }
    };

}
