/*
 * Turns a list of MyNewsEntity objects into ListView rows, showing each entry's title, a status
 * label with a coloured marker, optional reason text, read/up/down/comment counts, a time string
 * and up to three images. getView handles the last position separately: instead of binding its
 * entity, it returns the loading view supplied by the listener. Every other row is inflated once,
 * cached in a ViewHolder through the view tag and reused, then rebound on each call. Binding runs
 * in a fixed order: title, status block, time, per-type image sizing and loading, and finally the
 * read flag. The instance field mHolder is overwritten on every call, so it is only meaningful
 * inside a single getView call.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MyNewsEntity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.List;

public class MyNewsAdapter extends BaseAdapter{
	/**
	 * Log tag passed to Tools.debugger when a published row is bound.
	 */
	private static String TAG = "MyNewsAdapter";
	/**
	 * The caller's list is held by reference, not copied, so getCount and getItem always read its
	 * current contents; its last element is never drawn as news.
	 */
	private List<MyNewsEntity> myNewsBeanList;
	private Context mContext;
	/**
	 * Holder for the row currently being bound; each getView call reassigns it before use, so it
	 * must not be read outside that call.
	 */
	ViewHolder mHolder;
	LayoutInflater inflater=null;
	/**
	 * Only getLoadingView is called on it here, so it must be set before the last row is drawn, or
	 * getView fails on a null listener.
	 */
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;
	private TopNewsImageLoader imageLoader;
	/**
	 * These two values double as ListView view-type ids, so they must stay within 0..3 to match
	 * getViewTypeCount.
	 */
	public int LoadingItem = 0;
	public int NormalItem = 1;
	/**
	 * One shared display-options object is used for every remote image load in this adapter.
	 */
	DisplayImageOptions options;
	Resources resources;
	/**
	 * The image loader, inflater, options and Resources are fetched once here and reused for every
	 * row, rather than looked up on each getView call.
	 */
	public MyNewsAdapter(Context context, List<MyNewsEntity> myNewsBeanList){
		mContext = context;
		this.imageLoader = TopNewsImageLoader.getInstance(mContext);
		inflater = LayoutInflater.from(mContext);
		this.myNewsBeanList = myNewsBeanList;
		this.options = ImageLoaderOptions.NORMAL_OPTION;
		this.resources = mContext.getResources();
	}
	public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener listener) {
		apaterListener = listener;
	}
	
	/**
	 * The returned id decides which recycled views ListView may hand back as convertView, so it
	 * must agree with the layout that getView inflates for that position.
	 */
	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	/**
	 * ListView needs every id from getItemViewType to lie in 0..count-1; getItemType only returns
	 * 0 or 1, which fits within 4.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}
	

	@Override
	public int getCount() {
		return myNewsBeanList.size();
	}

	@Override
	public MyNewsEntity getItem(int position) {
		return myNewsBeanList.get(position);
	}

	/**
	 * Every row reports id 0, so stable ids cannot be used to tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	// the last position is shown as the loading view
	public int getItemType(int position) {
		// With 5 items, positions 0 to 3 return NormalItem (1) and position 4 returns LoadingItem
		// (0); a one-item list shows only the loading row.
		return position == getCount() - 1 ? LoadingItem : NormalItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int layoutType=this.getItemType(position);
		// The loading row returns before any holder or tag is touched, so the listener's view is
		// shown exactly as it is supplied.
		if(layoutType == LoadingItem) {
			convertView = apaterListener.getLoadingView();
			return convertView;
		}
		// The loading case has already returned and getItemType yields only 0 or 1, so type is 1
		// here and selects the small one-picture layout.
		int type = getItemViewType(position);
		// ListView only recycles a view into a position with the same view type, so the holder
		// stored in the tag always matches the layout inflated for this type.
		if(convertView == null){
			mHolder = new ViewHolder();
			switch (type) {
			case 0:
				// Inflating with a null parent means the row root's own layout_ attributes are not
				// turned into LayoutParams; ListView supplies its own defaults for the root.
				convertView = inflater.inflate(R.layout.mynews_listitem_no_pic, null);
				mHolder.mynews_newtitle = convertView.findViewById(R.id.mynews_newtitle);
				mHolder.mynews_listitem_linear = convertView.findViewById(R.id.mynews_listitem_linear);
				mHolder.mynews_state_textview = convertView.findViewById(R.id.mynews_state_textview);
				mHolder.mynews_publish_time = convertView.findViewById(R.id.mynews_publish_time);
				mHolder.mynews_detail_state_relative = convertView.findViewById(R.id.mynews_detail_state_relative);
				mHolder.mynews_detail_state_textview = convertView.findViewById(R.id.mynews_detail_state_textview);
				mHolder.mynews_state_imageview = convertView.findViewById(R.id.mynews_state_imageview);
				mHolder.mynews_listitem_publish_linearlayout = convertView.findViewById(R.id.mynews_listitem_publish_linearlayout);
				mHolder.readcount_textview = convertView.findViewById(R.id.readcount_textview);
				mHolder.upcount_textview = convertView.findViewById(R.id.upcount_textview);
				mHolder.downcount_textview = convertView.findViewById(R.id.downcount_textview);
				mHolder.commentcount_textview = convertView.findViewById(R.id.commentcount_textview);
				mHolder.mynews_state_relative = convertView.findViewById(R.id.mynews_state_relative);
				break;

			case 1:
				convertView = inflater.inflate(R.layout.mynews_listitem_one_pic_small, null);
				mHolder.mynews_newtitle = convertView.findViewById(R.id.mynews_newtitle);
				mHolder.mynews_listitem_linear = convertView.findViewById(R.id.mynews_listitem_linear);
				// Picture views are looked up only in picture layouts; in the no-picture layout
				// the image fields stay null.
				mHolder.mynews_item_image_1 = convertView.findViewById(R.id.mynews_item_image_1);
				mHolder.mynews_state_textview = convertView.findViewById(R.id.mynews_state_textview);
				mHolder.mynews_publish_time = convertView.findViewById(R.id.mynews_publish_time);
				mHolder.mynews_detail_state_relative = convertView.findViewById(R.id.mynews_detail_state_relative);
				mHolder.mynews_detail_state_textview = convertView.findViewById(R.id.mynews_detail_state_textview);
				mHolder.mynews_state_imageview = convertView.findViewById(R.id.mynews_state_imageview);
				mHolder.mynews_listitem_publish_linearlayout = convertView.findViewById(R.id.mynews_listitem_publish_linearlayout);
				mHolder.readcount_textview = convertView.findViewById(R.id.readcount_textview);
				mHolder.upcount_textview = convertView.findViewById(R.id.upcount_textview);
				mHolder.downcount_textview = convertView.findViewById(R.id.downcount_textview);
				mHolder.commentcount_textview = convertView.findViewById(R.id.commentcount_textview);
				mHolder.mynews_state_relative = convertView.findViewById(R.id.mynews_state_relative);
				break;
            case 2:
            	convertView = inflater.inflate(R.layout.mynews_listitem_one_pic_large, null);
				mHolder.mynews_newtitle = convertView.findViewById(R.id.mynews_newtitle);
				mHolder.mynews_listitem_linear = convertView.findViewById(R.id.mynews_listitem_linear);
				mHolder.mynews_item_image_1 = convertView.findViewById(R.id.mynews_item_image_1);
				mHolder.mynews_state_textview = convertView.findViewById(R.id.mynews_state_textview);
				mHolder.mynews_publish_time = convertView.findViewById(R.id.mynews_publish_time);
				mHolder.mynews_detail_state_relative = convertView.findViewById(R.id.mynews_detail_state_relative);
				mHolder.mynews_detail_state_textview = convertView.findViewById(R.id.mynews_detail_state_textview);
				mHolder.mynews_state_imageview = convertView.findViewById(R.id.mynews_state_imageview);
				mHolder.mynews_listitem_publish_linearlayout = convertView.findViewById(R.id.mynews_listitem_publish_linearlayout);
				mHolder.readcount_textview = convertView.findViewById(R.id.readcount_textview);
				mHolder.upcount_textview = convertView.findViewById(R.id.upcount_textview);
				mHolder.downcount_textview = convertView.findViewById(R.id.downcount_textview);
				mHolder.commentcount_textview = convertView.findViewById(R.id.commentcount_textview);
				mHolder.mynews_state_relative = convertView.findViewById(R.id.mynews_state_relative);
                break;
			case 3:
				convertView = inflater.inflate(R.layout.mynews_listitem_three_pic, null);
				mHolder.mynews_newtitle = convertView.findViewById(R.id.mynews_newtitle);
				mHolder.mynews_listitem_linear = convertView.findViewById(R.id.mynews_listitem_linear);
				mHolder.mynews_item_image_1 = convertView.findViewById(R.id.mynews_item_image_1);
				// Only the three-picture layout fills the second and third image fields.
				mHolder.mynews_item_image_2 = convertView.findViewById(R.id.mynews_item_image_2);
				mHolder.mynews_item_image_3 = convertView.findViewById(R.id.mynews_item_image_3);
				mHolder.mynews_state_textview = convertView.findViewById(R.id.mynews_state_textview);
				mHolder.mynews_publish_time = convertView.findViewById(R.id.mynews_publish_time);
				mHolder.mynews_detail_state_relative = convertView.findViewById(R.id.mynews_detail_state_relative);
				mHolder.mynews_detail_state_textview = convertView.findViewById(R.id.mynews_detail_state_textview);
				mHolder.mynews_state_imageview = convertView.findViewById(R.id.mynews_state_imageview);
				mHolder.mynews_listitem_publish_linearlayout = convertView.findViewById(R.id.mynews_listitem_publish_linearlayout);
				mHolder.readcount_textview = convertView.findViewById(R.id.readcount_textview);
				mHolder.upcount_textview = convertView.findViewById(R.id.upcount_textview);
				mHolder.downcount_textview = convertView.findViewById(R.id.downcount_textview);
				mHolder.commentcount_textview = convertView.findViewById(R.id.commentcount_textview);
				mHolder.mynews_state_relative = convertView.findViewById(R.id.mynews_state_relative);
				break;
			default:
				convertView = inflater.inflate(R.layout.mynews_listitem_no_pic, null);
				mHolder.mynews_newtitle = convertView.findViewById(R.id.mynews_newtitle);
				mHolder.mynews_listitem_linear = convertView.findViewById(R.id.mynews_listitem_linear);
				mHolder.mynews_state_textview = convertView.findViewById(R.id.mynews_state_textview);
				mHolder.mynews_publish_time = convertView.findViewById(R.id.mynews_publish_time);
				mHolder.mynews_detail_state_relative = convertView.findViewById(R.id.mynews_detail_state_relative);
				mHolder.mynews_detail_state_textview = convertView.findViewById(R.id.mynews_detail_state_textview);
				mHolder.mynews_state_imageview = convertView.findViewById(R.id.mynews_state_imageview);
				mHolder.mynews_listitem_publish_linearlayout = convertView.findViewById(R.id.mynews_listitem_publish_linearlayout);
				mHolder.readcount_textview = convertView.findViewById(R.id.readcount_textview);
				mHolder.upcount_textview = convertView.findViewById(R.id.upcount_textview);
				mHolder.downcount_textview = convertView.findViewById(R.id.downcount_textview);
				mHolder.commentcount_textview = convertView.findViewById(R.id.commentcount_textview);
				mHolder.mynews_state_relative = convertView.findViewById(R.id.mynews_state_relative);
				break;
			}
			// Storing the holder in the tag lets a recycled row skip every findViewById lookup on
			// the else branch below.
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.mynews_newtitle.setText(getItem(position).getNewsTitle());
		//判断新闻状态
		if(getItem(position).getStatus() == 1){
			// Status 1 hides the state row, the reason row and the counts row, although it still
			// writes label text and colour into the hidden views.
			mHolder.mynews_state_relative.setVisibility(View.GONE);
			mHolder.mynews_detail_state_relative.setVisibility(View.GONE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.GONE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_to_audlt));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_toaudlt));
		}else if(getItem(position).getStatus() == 2){
			// Statuses 2, 4 and 16 show both the state row and the reason row, filled from
			// DismissedReason, and hide the counts.
			mHolder.mynews_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_detail_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.GONE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_deleted));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_deleted));
			mHolder.mynews_detail_state_textview.setText(getItem(position).DismissedReason);
		}else if(getItem(position).getStatus() == 4){
			mHolder.mynews_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_detail_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.GONE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_reject));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_reject));
			mHolder.mynews_detail_state_textview.setText(getItem(position).DismissedReason);
		}else if(getItem(position).getStatus() == 8){
			// Logs the status, view type and the four counts for each published row.
			Tools.debugger(TAG, "已发布 : " + getItem(position).getStatus()+",type : " + type +"," + getItem(position).ReadCount+",up : "+getItem(position).UpCount+",down : "+getItem(position).DownCount+",comment : "+getItem(position).CommentCount);
			// Only status 8 shows the counts row and hides the reason row.
			mHolder.mynews_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_detail_state_relative.setVisibility(View.GONE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.VISIBLE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_published));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_published));
			// Concatenating with an empty string makes a String; if these counts are ints, this
			// avoids TextView.setText(int), which would look the number up as a string resource
			// id.
			mHolder.readcount_textview.setText(""+getItem(position).ReadCount);
			mHolder.upcount_textview.setText(""+getItem(position).UpCount);
			mHolder.downcount_textview.setText(""+getItem(position).DownCount);
			mHolder.commentcount_textview.setText(""+getItem(position).CommentCount);
		}else if(getItem(position).getStatus() == 16){
			mHolder.mynews_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_detail_state_relative.setVisibility(View.VISIBLE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.GONE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_closed));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_closed));
			mHolder.mynews_detail_state_textview.setText(getItem(position).DismissedReason);
		}else if(getItem(position).getStatus() == 17){
			// Status 17 hides the same three blocks as status 1; it is also the status that
			// switches time formatting and image loading to the local-file path below.
			mHolder.mynews_state_relative.setVisibility(View.GONE);
			mHolder.mynews_detail_state_relative.setVisibility(View.GONE);
			mHolder.mynews_listitem_publish_linearlayout.setVisibility(View.GONE);
			mHolder.mynews_state_textview.setText(resources.getString(R.string.mynews_draf));
			mHolder.mynews_state_imageview.setBackgroundColor(resources.getColor(R.color.mynews_status_draf));
		}

		//新闻时间
		if(getItem(position).getStatus() == 17){
			mHolder.mynews_publish_time.setText(DateTimeHelper.getDraf_Time(getItem(position).PublishTime));
		}else{
			mHolder.mynews_publish_time.setText(DateTimeHelper.get_feedTime_String(getItem(position).PublishTime));
		}
		switch (type) {
		case 1:
			// Example: if ScreenWidth is 1080 and dip2px returns 90 for 30, width is 990, width1
			// is 330 and height1 is 220, a 3:2 thumbnail; integer division truncates, so 1000
			// gives 333 by 222.
			int width = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30);
	    	int width1 = width/3;
		    int height1 = width1*2/3;
	    	RelativeLayout.LayoutParams layoutParamsOne1 = (RelativeLayout.LayoutParams) mHolder.mynews_item_image_1.getLayoutParams();
	    	layoutParamsOne1.width = width1;
	    	layoutParamsOne1.height = height1;
	    	
	    	mHolder.mynews_item_image_1.setLayoutParams(layoutParamsOne1);
	    	
	    	// With the example numbers the title gets 660, twice the thumbnail width; both sizes
	    	// are reapplied on every bind, so a recycled row always gets the current width.
	    	RelativeLayout.LayoutParams layoutParamsOne2 = (RelativeLayout.LayoutParams) mHolder.mynews_newtitle.getLayoutParams();
	    	layoutParamsOne2.width = width1*2;
	    	mHolder.mynews_newtitle.setLayoutParams(layoutParamsOne2);
			// For status 17, the Pic fields are read as local file paths and loaded straight into
			// the ImageView; other statuses pass them to the image loader.
			if(getItem(position).getStatus() == 17){
				if(getItem(position).getPic1() != null){
					// Pictures are tried in the order Pic1, Pic2, Pic3, and the first non-null one
					// is shown as the single thumbnail.
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic1)));
				}else if(getItem(position).getPic2() != null){
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic2)));
				}else if(getItem(position).getPic3() != null){
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic3)));
				}else{
					// Clearing the image stops a recycled row from still showing the previous
					// item's picture when a draft has none.
					mHolder.mynews_item_image_1.setImageURI(null);
				}
			}else{
				// Here Pic3 is passed to the loader whenever Pic1 and Pic2 are null, whatever its
				// own value is.
				if(getItem(position).getPic1() != null){
					imageLoader.displayImage(getItem(position).getPic1(), mHolder.mynews_item_image_1, options);
				}else if(getItem(position).getPic2() != null){
					imageLoader.displayImage(getItem(position).getPic2(), mHolder.mynews_item_image_1, options);
				}else{
					imageLoader.displayImage(getItem(position).getPic3(), mHolder.mynews_item_image_1, options);
				}
			}
			break;
		case 2:
			// The large one-picture layout keeps the image size from its XML and only changes the
			// image source, using the same Pic1, Pic2, Pic3 order.
			if(getItem(position).getStatus() == 17){
				if(getItem(position).getPic1() != null){
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic1)));
				}else if(getItem(position).getPic2() != null){
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic2)));
				}else{
					mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic3)));
				}
			}else{
				if(getItem(position).getPic1() != null){
					imageLoader.displayImage(getItem(position).getPic1(), mHolder.mynews_item_image_1, options);
				}else if(getItem(position).getPic2() != null){
					imageLoader.displayImage(getItem(position).getPic2(), mHolder.mynews_item_image_1, options);
				}else{
					imageLoader.displayImage(getItem(position).getPic3(), mHolder.mynews_item_image_1, options);
				}
			}
			break;
		case 3:
			// Uses the same sizing rule as the small layout: one third of ScreenWidth minus
			// dip2px(30), with a height of two thirds of that width.
			int width2 = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth") - DataTools.dip2px(AppApplication.getApp(), 30);
	    	int width3 = width2/3;
		    int height3 = width3*2/3;
	    	RelativeLayout.LayoutParams layoutParamsThree1 = (RelativeLayout.LayoutParams) mHolder.mynews_item_image_1.getLayoutParams();
	    	// This recomputation gives the same value as width3, so all three thumbnails end up
	    	// the same size.
	    	layoutParamsThree1.width = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth")-
					DataTools.dip2px(AppApplication.getApp(), 30)) / 3;
	    	layoutParamsThree1.height = layoutParamsThree1.width * 2 / 3;
	    	mHolder.mynews_item_image_1.setLayoutParams(layoutParamsThree1);
	    	
	    	RelativeLayout.LayoutParams layoutParamsThree2 = (RelativeLayout.LayoutParams) mHolder.mynews_item_image_2.getLayoutParams();
	    	layoutParamsThree2.width = width3;
	    	layoutParamsThree2.height = height3;
	    	
	    	mHolder.mynews_item_image_2.setLayoutParams(layoutParamsThree2);
	    	
	    	RelativeLayout.LayoutParams layoutParamsThree3 = (RelativeLayout.LayoutParams) mHolder.mynews_item_image_3.getLayoutParams();
	    	layoutParamsThree3.width = width3;
	    	layoutParamsThree3.height = height3;
	    	mHolder.mynews_item_image_3.setLayoutParams(layoutParamsThree3);
			// Draft rows load all three local paths at once, with no fallback between them.
			if(getItem(position).getStatus() == 17){
				mHolder.mynews_item_image_1.setImageURI(Uri.fromFile(new File(getItem(position).Pic1)));
				mHolder.mynews_item_image_2.setImageURI(Uri.fromFile(new File(getItem(position).Pic2)));
				mHolder.mynews_item_image_3.setImageURI(Uri.fromFile(new File(getItem(position).Pic3)));
			}else{
				// Each of the three images is loaded from its matching Pic field into its own
				// view.
				imageLoader.displayImage(getItem(position).getPic1(), mHolder.mynews_item_image_1, options);
				imageLoader.displayImage(getItem(position).getPic2(), mHolder.mynews_item_image_2, options);
				imageLoader.displayImage(getItem(position).getPic3(), mHolder.mynews_item_image_3, options);
			}
			break;
		default:
			break;
		}
		// The enabled flag is set in both branches on every bind, so a recycled row never keeps
		// the read state of the item it last showed.
		if(getItem(position).getIsRead()){
			mHolder.mynews_newtitle.setEnabled(false);
		}else{
			mHolder.mynews_newtitle.setEnabled(true);
		}
		
		
		return convertView;
	}
	/**
	 * Caches the child views of one inflated row so that rebinding does not repeat findViewById;
	 * which fields are filled depends on the layout that was inflated.
	 */
	private static class ViewHolder {
		LinearLayout mynews_listitem_linear;
		TextView mynews_newtitle;
		/**
		 * Stays null in rows inflated from the no-picture layout.
		 */
		ImageView mynews_item_image_1;
		/**
		 * Set only for the three-picture layout, together with the next field.
		 */
		ImageView mynews_item_image_2;
		ImageView mynews_item_image_3;
		TextView mynews_state_textview;
		TextView mynews_publish_time;
		RelativeLayout mynews_detail_state_relative;
		TextView mynews_detail_state_textview;
		/**
		 * Its background colour is the coloured marker for the item's status.
		 */
		ImageView mynews_state_imageview;
		/**
		 * Holds the four count views; only status 8 makes it visible.
		 */
		LinearLayout mynews_listitem_publish_linearlayout;
		TextView readcount_textview;
		TextView upcount_textview;
		TextView downcount_textview;
		TextView commentcount_textview;
		/**
		 * Outer container of the status label; statuses 1 and 17 hide it, all other handled
		 * statuses show it.
		 */
		RelativeLayout mynews_state_relative;
		}
}
