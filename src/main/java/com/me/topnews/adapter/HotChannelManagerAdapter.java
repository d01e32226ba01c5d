/*
 * Shows channels as draggable rows, each with a title and a square image about half the screen
 * wide. Rows are bound and counted from the ChannelBean list passed in, while item ids, view types
 * and moves go through the AbstractDataProvider. A drag first calls the onItemMove listener, then
 * moves the item in the provider, then notifies the RecyclerView. Loaded bitmaps are cached by
 * image URL, and each image view carries its URL as a tag so that a late load is drawn only on a
 * row still showing that URL. Tapping a row hands its channel to the callback unless edit mode is
 * on or SystemUtil.isClickDoubleShort() returns true.
 */
package com.me.topnews.adapter;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.fragment.main.MainHomeChannelFragment;
import com.me.topnews.manager.AbstractDataProvider;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拖拽的ADAPTER
 */
public class HotChannelManagerAdapter
        extends RecyclerView.Adapter<HotChannelManagerAdapter.HotChannelManagerVIewHold>
        implements DraggableItemAdapter<HotChannelManagerAdapter.HotChannelManagerVIewHold> {

    /**
     * Receives the tapped row's channel; while it is null, taps do nothing.
     */
    private MainHomeChannelFragment.IMainChannelFragment mCallback;

    /**
     * Source of item ids, view types and moves; rows themselves are bound from list.
     */
    private final AbstractDataProvider mProvider;
    private ChannelManagerAdapter.OnItemMove onItemMove = null;
    /**
     * Bitmaps keyed by image URL, filled by finished loads and read on later binds so a URL is
     * fetched once per adapter; within this class entries are only added.
     */
    private Map<String, Bitmap> img_bitmap = new HashMap<>();
    /**
     * Rows bound and counted by the adapter; a null list gives zero items.
     */
    private List<ChannelBean> list = null;
    /**
     * While true, row taps are ignored; changing it does not rebind any row.
     */
    private boolean isEdit = false;
    /**
     * Read once in the constructor, so later screen size changes are not picked up.
     */
    private int ScreenWidth = 0;
    private final int pad;

    public HotChannelManagerAdapter(AbstractDataProvider dataProvider,List<ChannelBean> list) {
        mProvider = dataProvider;
        this.list = list;
        ScreenWidth = SystemUtil.getScreenWidth();
        this.pad=  DataTools.dip2px(2f);
    }

    public void setmCallback(MainHomeChannelFragment.IMainChannelFragment mCallback) {
        this.mCallback = mCallback;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void Message(String str){
        Tools.Info(getClass().getSimpleName(),str);
    }

    /**
     * Makes the image a square of ScreenWidth/2 - 2 pixels, for example 538 by 538 on a 1080-pixel
     * screen.
     */
    private void setDiver(ImageView imageView,int position){
        imageView.getLayoutParams().width=(int) ( ScreenWidth/2 - 2);
        imageView.getLayoutParams().height=(int) ( ScreenWidth/2 - 2);

    }

    @Override
    public HotChannelManagerVIewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hot_channel_manager_adapter_layout, parent, false);
        HotChannelManagerVIewHold viewHold = new HotChannelManagerVIewHold(view);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(HotChannelManagerVIewHold holder, int position) {
        // Binds from list rather than from mProvider, so the two must hold the same order.
        holder.setData(list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public boolean onCheckCanStartDrag(HotChannelManagerVIewHold holder, int position, int x, int y) {
        // x, y --- relative from the itemView's top-left
        return true;
    }

    /**
     * The range runs from 0 to list.size() - 1, so any row can be dragged anywhere in the list;
     * for an empty list the end is -1.
     */
    @Override
    public ItemDraggableRange onGetItemDraggableRange(HotChannelManagerVIewHold holder, int position) {
        // This method is used only when you want to allow dragging the item only inside of pinned section.
        int start=0;
        int end=list.size() - 1;
        return new ItemDraggableRange(start, end);
    }

    /**
     * Ids come from the provider, so they only stay stable if the provider keeps each item's id
     * across moves.
     */
    @Override
    public long getItemId(int position) {
        // This method need to call "setHasStableIds(true)"
        return mProvider.getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return mProvider.getItem(position).getViewType();
    }

    /**
     * Order matters: the listener sees the positions before the provider moves the item, and the
     * RecyclerView is notified only after the provider holds the new order.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (onItemMove != null) {
            onItemMove.onMove(fromPosition, toPosition);
        }
        mProvider.moveItem(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Nothing to prepare: rows move through onMoveItem.
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Nothing to undo or commit: onMoveItem already moved the row.
    }

    public void setOnItemMove(ChannelManagerAdapter.OnItemMove onItemMove) {
        this.onItemMove = onItemMove;
    }


    /**
     * Holds one row's image and title and remembers the bound channel so the click listener can
     * pass it on.
     */
    public class HotChannelManagerVIewHold extends AbstractDraggableItemViewHolder {
        private  ImageView imageView = null;
        private TextView tv_title=null;
        private ChannelBean channelBean = null;


        public HotChannelManagerVIewHold(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.hot_channel_manager_adapter_layout_imageview);
            tv_title = itemView.findViewById(R.id.hot_channel_manager_adapter_layout_tv_title);

            // One listener per holder reads channelBean when tapped, so it always uses the channel
            // most recently bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(SystemUtil.isClickDoubleShort()||isEdit){
                        return;
                    }
                    if(mCallback!=null){
                        mCallback.addFragment(channelBean);
                    }
                }
            });
        }

        public void setData(ChannelBean channelBean, int position){
                this.channelBean = channelBean;
                // These half-width sizes are overwritten by setDiver a few lines below, which
                // takes 2 pixels off each side.
                imageView.getLayoutParams().width=(int) ( ScreenWidth/2);
                imageView.getLayoutParams().height=(int) ( ScreenWidth/2);
                // Placeholder is centred without cropping; a real bitmap switches to CENTER_CROP
                // once it is shown.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.norvano_default_loading_image);
                setDiver(imageView,position);
                tv_title.setText(channelBean.ChannelName);
                // Clears any URL left by an earlier bind of this recycled holder, so a load that
                // is still running for the old URL cannot draw over this row.
                imageView.setTag(R.string.View_tag_key,null);
                // With an empty ImageUrl the row keeps the placeholder and a null tag.
                if(!TextUtils.isEmpty(channelBean.ImageUrl)){
                    imageView.setTag(R.string.View_tag_key,channelBean.ImageUrl);
                    // Cache hit: the bitmap is shown at once, and the tag is cleared again so no
                    // pending load for this view replaces it.
                    if(img_bitmap.containsKey(channelBean.ImageUrl)){
                        Message("reuse--- ");
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(img_bitmap.get(channelBean.ImageUrl));
                        imageView.setTag(R.string.View_tag_key,null);
                        return;
                    }else {
                        // Cache miss: the load runs asynchronously and the result is matched to
                        // the row through the tag.
                        ImageLoader.getInstance().loadImage(channelBean.ImageUrl, ImageLoaderOptions.NORMAL_OPTION, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                if(loadedImage==null){
                                    Message("return ");
                                    return;
                                }
                                // The bitmap is cached even if the row has since been rebound, so
                                // the next bind of that URL reuses it.
                                img_bitmap.put(imageUri,loadedImage);
                                String tag = (String) imageView.getTag(R.string.View_tag_key);
                                // Draws only when the view still shows this URL; a recycled view
                                // tagged with another URL, or with null, is left alone.
                                if(tag!=null&&tag.equals(imageUri)){
                                    Message("tag.equals = "+imageUri);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    imageView.setImageBitmap(loadedImage);
                                }else{
                                    Message("tag.equals != ");
                                }

                            }

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                // Resets to the placeholder when loading starts, so a recycled
                                // view does not keep showing an older image.
                                imageView.setImageResource(R.drawable.norvano_default_loading_image);
                            }
                        });
                    }
                }

        }

    }


}
