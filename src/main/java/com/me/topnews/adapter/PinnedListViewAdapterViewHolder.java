/*
 * Holds the child views of one list row, along with the topic id and a Type tag that tells which
 * row layout the views belong to.
 */
package com.me.topnews.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PinnedListViewAdapterViewHolder {
	public ImageView img_photo;
	public TextView img_addState;
	public TextView tv_Name;
	public TextView tv_Des;
	public TextView tv_posty_count;
	public TextView tv_Count_info;
	public TextView tv_Header;
	public TextView tv_view_all;
	public int TopicTypeDetailId;
	public int Type;
	public int isRecomened=0;

}
