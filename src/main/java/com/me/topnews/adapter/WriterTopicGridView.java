/*
 * Backs a grid of chosen image file paths. Each path is drawn as a square cell with a close
 * button, and one trailing add cell follows while fewer than mCount paths are held. Cell size is
 * the window width minus 20 dp, split four ways. Each close button carries its position in a tag,
 * and the shared listener removes that path and refreshes the grid. getView checks isChooseImage
 * first and returns one cached add view for the trailing cell; other cells are inflated or reused
 * and load their file through the image loader.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WriterTopicGridView extends BaseAdapter{

	public static final int ITEM_VIEW = 0;
	public static final int ADD_VIEW = 1;
	
	private DisplayImageOptions imageLoaderOptions = null;
	private Activity activity;
	private ImageLoader imageLoader;
	private int IMAGE=0;
	private int CHOOSEIMAGE=1;
	private ArrayList<String> list;
	private int width = 0;
	/**
	 * Limit on held paths: 9 unless the three-argument constructor supplies another.
	 */
	private int mCount=9;
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Rapid repeat clicks are ignored, so a quick double tap does not remove two paths.
			if(SystemUtil.isClickDoubleShort()){return;}
			// The tag holds the position set in getView, and the int index removes that cell's
			// path.
			int position = (Integer)v.getTag(R.string.View_tag_key);
			WriterTopicGridView.this.list.remove(position);
			notifyDataSetChanged();
		}
	};
	
	public WriterTopicGridView(Activity activity, ArrayList<String> list) {
		super();
		initData(activity, list,mCount);
		
	}
	
	public WriterTopicGridView(Activity activity, ArrayList<String> list,int count) {
		super();
		initData(activity, list,count);
	}
	
	private void initData(Activity activity, ArrayList<String> list,int count) {
		mCount=count;
		this.list=list;
		this.activity=activity;
		imageLoader = ImageLoader.getInstance();
		imageLoaderOptions = ImageLoaderOptions.NORMAL_OPTION;
		// For a 1080 px window at 3x density: (1080 - 60) / 4 = 255 px per cell.
		width = (SystemUtil.getWindowsWidth(activity) - DataTools.dip2px(activity, 20)) / 4;
	}

	public void setList(ArrayList<String> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		
		// An empty list gives 1 (just the add cell) and a full list gives exactly mCount with no
		// add cell. Otherwise the count is the paths plus one add cell: 3 of 9 gives 4.
		return (list.size()==0) ? 1:(list.size()==mCount)?list.size(): list.size()+1;
	}
	public boolean shouldShowChooseImage(){
		return list.size()!=mCount;
	}
	public boolean isChooseImage(int position){
		// The add cell is the last position and exists only while the list is not full.
		return (list.size()!=mCount)&&(position == (getCount() - 1));
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public Object getItem(int position) {

		return null;
	}
	@Override
	public long getItemId(int position) {

		return 0;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(isChooseImage(position)){
			return getAddView();
		}else{
			
			// This branch runs only when isChooseImage is false, so type is ITEM_VIEW here.
			int type=isChooseImage(position)?ADD_VIEW:ITEM_VIEW;
			
			if (view != null) {
				
				// Views are tagged ITEM_VIEW or ADD_VIEW. A recycled add view is not reused as an
				// image cell; a new cell is inflated instead.
				int tag=(Integer) view.getTag(R.string.View_tag_key);
				if(type!=tag){
					view=View.inflate(AppApplication.getApp(), R.layout.writer_topic_grid_view_item, null);
				}
			} else {
				view=View.inflate(AppApplication.getApp(), R.layout.writer_topic_grid_view_item, null);
			}
			AbsListView.LayoutParams params=new AbsListView.LayoutParams(width, width);
			view.setLayoutParams(params);
			
			ImageView imageView = view.findViewById(R.id.writer_topic_grid_view_item_imageView);
			ImageView img_close=view.findViewById(R.id.writer_topic_grid_view_item_img_close);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img_close.setTag(R.string.View_tag_key, position);
			// The image is 20 dp smaller than the cell on both axes.
			int padding = DataTools.dip2px(20);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			layoutParams.width = width - padding;
			layoutParams.height= width - padding;
			imageView.setLayoutParams(layoutParams);
			if (!isChooseImage(position)){

				// Paths are stored as plain file paths and turned into file URIs for the loader.
				String string ="file:///"+ list.get(position);
				imageLoader.displayImage(string, imageView,imageLoaderOptions);
			}
			img_close.setOnClickListener(onClickListener);
			
			// Marks the view as an image cell so that getView can tell it from the add view when
			// it is recycled.
			view.setTag(R.string.View_tag_key, ITEM_VIEW);
			return view;
		}
	}
	
	private View addView=null;
	private View getAddView() {
		
		// Built once and kept, so later calls only re-tag it and the add cell is always this same
		// view object.
		if(addView==null){
			int padding = DataTools.dip2px(20);
			addView=View.inflate(AppApplication.getApp(), R.layout.writer_topic_grid_view_add, null);
			TextView tv_add=addView.findViewById(R.id.writer_topic_grid_view_add_textView);
			AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(width, width);
			addView.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) tv_add.getLayoutParams();
			layoutParam.width=width-padding;
			layoutParam.height=width-padding;
			// With 20 dp at 3x density (60 px), this gives a 15 px top margin and a 30 px left
			// margin.
			layoutParam.topMargin=padding/4;
			layoutParam.leftMargin=padding/2;
			tv_add.setLayoutParams(layoutParam);
		}
		addView.setTag(R.string.View_tag_key, ADD_VIEW);
		return addView;
	}
	

}
