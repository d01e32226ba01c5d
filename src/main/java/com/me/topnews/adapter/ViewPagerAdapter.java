/*
 * Supplies three guide pages to a ViewPager. Pages 0 and 1 share a picture layout, and page 2 uses
 * a last-page layout whose bottom view gets the click listener passed in. instantiateItem inflates
 * each page, adds it to the container and returns the view as its own key. isViewFromObject
 * compares that key by identity, and destroyItem removes the view again.
 */
package com.me.topnews.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;

public class ViewPagerAdapter extends PagerAdapter {
	private  View.OnClickListener onClickListener=null;
	public ViewPagerAdapter(View.OnClickListener onClickListener) {
		super();
		this.onClickListener = onClickListener;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getCount() {
		return 3;
	}
	
	@Override
	public int getItemPosition(Object object) {
		
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
		// pages are rebuilt.
		return POSITION_NONE ;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		View inflate ;
		if (position != 2) {
			inflate = View.inflate(AppApplication.getApp(),R.layout.guid_ui_viewpage_item_layout, null);
			
			// Page 1 sets its own background and text images; page 0 keeps the images the layout
			// declares.
			if(position==1){
				
				
				ImageView img_background=inflate.findViewById(R.id.gui_ui_viewpage_item_layout_img);
				ImageView img_text=inflate.findViewById(R.id.gui_ui_viewpage_item_layout_text);
				img_background.setImageResource(R.drawable.guid_ui_second_img);
				img_text.setImageResource(R.drawable.guid_ui_second_text);
				
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_text.getLayoutParams();
				
				// Adjusts the params object in place before the view is attached, pushing the text
				// image 20 dp lower on page 1.
				params.topMargin += DataTools.dip2px(20);
				
			}
			container.addView(inflate);
		} else {
			inflate = View.inflate(AppApplication.getApp(),
					R.layout.guid_ui_viewpage_last_item, null);
			View bottomView=inflate.findViewById(R.id.gui_ui_viewpage_last_item_bootom);
			// With a null listener, the bottom view on the last page has no click handler.
			if(onClickListener!=null){
				bottomView.setOnClickListener(onClickListener);
			}
			container.addView(inflate);
		}
		return inflate;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
