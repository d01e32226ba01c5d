/*
 * Lays out video channels as two-column grid cells sized from the screen width, each showing a
 * channel image and name. onBindViewHolder sets padding and size, shows a placeholder, then takes
 * the image from an in-memory map or loads it with Universal Image Loader. The view's tag holds
 * the URL the cell expects, which lets late load results skip cells that were rebound. Cell clicks
 * go to the optional OnItemClickListener with the adapter position.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.VideoChannelBean;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainVideoChannelAdapter extends RecyclerView.Adapter<MainVideoChannelAdapter.MyViewHolder> {

    public OnItemClickListener mItemClickListener;
    private List<VideoChannelBean.VedioChannelListEntity> mLists;
    private Context mContext;
    /**
     * Bitmaps loaded so far, keyed by the sized image URL; the load callback fills it and later
     * binds read from it.
     */
    private Map<String,Bitmap> img_bitmap = new HashMap<String, Bitmap>();

    public MainVideoChannelAdapter(List<VideoChannelBean.VedioChannelListEntity> datas, Context context) {
        mLists = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                    mContext).inflate(
                    R.layout.item_mainvideochannel_rc, viewGroup,
                    false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {

        final VideoChannelBean.VedioChannelListEntity data = mLists.get(i);

        // Even positions get 3 px on the right and odd positions 3 px on the left, leaving a 6 px
        // gap between the two columns, with 6 px below every cell.
        if(i % 2 == 0){
            myViewHolder.rootView.setPadding(0,0,3,6);
        }else{
            myViewHolder.rootView.setPadding(3,0,0,6);
        }

        int width = SystemUtil.getScreenWidth();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)myViewHolder.channelIv.getLayoutParams();
        // Each image is half the screen minus 3 px wide and taller by a 0.96 ratio, for example a
        // 1080 px screen gives 537 wide and (int)(537/0.96) = 559 high.
        layoutParams.width = (int)(width/2-3);
        layoutParams.height = (int)((width/2 - 3)/0.96);
        myViewHolder.channelIv.setLayoutParams(layoutParams);

        myViewHolder.channelIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Shows the placeholder and clears the tag first, so a recycled cell neither shows the
        // previous channel's image nor accepts its pending load.
        myViewHolder.channelIv.setImageResource(R.drawable.norvano_default_loading_image);
        myViewHolder.channelIv.setTag(null);


        if(!TextUtils.isEmpty(data.getImgUrl())){
            // Cached bitmaps are shown at once with CENTER_CROP; otherwise the sized URL is stored
            // as the tag before the load starts.
            if(img_bitmap.containsKey(SystemUtil.getSitSizeImagePath(data.getImgUrl(),width/2,0))){
                myViewHolder.channelIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                myViewHolder.channelIv.setImageBitmap(img_bitmap.get(SystemUtil.getSitSizeImagePath(data.getImgUrl(), width / 2, 0)));
            }else{
                myViewHolder.channelIv.setTag(SystemUtil.getSitSizeImagePath(data.getImgUrl(), width / 2, 0));
                ImageLoader.getInstance().loadImage(SystemUtil
                        .getSitSizeImagePath(data.getImgUrl(),  width / 2, 0), ImageLoaderOptions.NORMAL_OPTION, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Caches the bitmap even if the cell has moved on, then draws it only when
                        // the cell's tag still equals the loaded URL.
                        img_bitmap.put(imageUri,loadedImage);
                        if(imageUri == null || !imageUri.equals(myViewHolder.channelIv.getTag())){
                            return;
                        }
                        myViewHolder.channelIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        myViewHolder.channelIv.setImageBitmap(loadedImage);
                    }
                });
            }
        }

        myViewHolder.titleTv.setText(data.getChannelName());

    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView channelIv;
        private TextView titleTv;
        private FrameLayout rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_mainVideoChannel_root_view);
            channelIv = itemView.findViewById(R.id.item_mainVideoChannel_channel_iv);
            titleTv = itemView.findViewById(R.id.item_mainVideoChannel_title_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setOnItemClickListener has supplied a listener.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

}
