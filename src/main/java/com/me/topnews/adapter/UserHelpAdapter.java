/*
 * Shows five fixed help rows, each a title and a text with a picture beside it. Every row uses one
 * row layout whose two text views are kept in a UserHelpHolder, set as the view's tag for reuse.
 * The position alone picks the title and description strings, getDrawble picks the picture, and
 * even or odd positions put that picture on the left or right, so the sides alternate down the
 * list.
 */
package com.me.topnews.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.AppAboutActivity;

public class UserHelpAdapter extends BaseAdapter {

	

	@Override
	public int getCount() {
		
		// Must match the five position branches in getView, which set text only for positions 0 to
		// 4.
		return 5;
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
		
		UserHelpHolder holder=null;
		if(view!=null){
			holder=(UserHelpHolder)view.getTag();
		}else{
			view=View.inflate(AppAboutActivity.getActivity(), R.layout.user_help_listview_item, null);
			TextView tv_title = view.findViewById(R.id.user_help_listview_item_tv_title);
			TextView tv_pic_text = view.findViewById(R.id.user_help_listview_item_tv_pic_text);
			holder=new UserHelpHolder(tv_pic_text, tv_title);
			view.setTag(holder);
		}
		
		// setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom, so position 0
		// has its picture on the left and position 1 on the right.
		if(position%2==0){
			holder.tv_pic_text.setCompoundDrawablesWithIntrinsicBounds(getDrawble(position), 0, 0, 0);
		}else{
			holder.tv_pic_text.setCompoundDrawablesWithIntrinsicBounds(0, 0, getDrawble(position), 0);
		}
				
		if(position==0){
			holder.tv_title.setText(R.string.user_help_title_1);
			holder.tv_pic_text.setText(R.string.user_help_description_1);
		}else if(position==1){
			holder.tv_title.setText(R.string.user_help_title_2);
			holder.tv_pic_text.setText(R.string.user_help_description_2);
		}else if(position==2){
			holder.tv_title.setText(R.string.user_help_title_3);
			holder.tv_pic_text.setText(R.string.user_help_description_3);
		}else if(position==3){
			holder.tv_title.setText(R.string.user_help_title_4);
			holder.tv_pic_text.setText(R.string.user_help_description_4);
		}else if(position==4){
			holder.tv_title.setText(R.string.user_help_title_5);
			holder.tv_pic_text.setText(R.string.user_help_description_5);
		}
		return view;
	}

	public int getDrawble(int position){
		
		// The switch has only a default branch, so each position gets the same picture.
		switch (position) {
		
		default:
			return R.drawable.no_relateddata;
		}
	}
	
	public class UserHelpHolder{
		public TextView tv_title;
		public TextView tv_pic_text;
		/**
		 * Takes the picture text first and the title second, the reverse of the field order.
		 */
		public UserHelpHolder(TextView tv_pic_text,TextView tv_title) {
			super();
			this.tv_pic_text = tv_pic_text;
			this.tv_title = tv_title;
		}
	}

}
