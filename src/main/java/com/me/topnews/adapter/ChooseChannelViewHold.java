/*
 * Holds one channel cell of the choose-channel grid: a picture, a check image and a name. Both
 * images are sized to a square a third of the screen wide less 60dp, and a click on either
 * forwards the check image and name view to the OnImageCLick last set by setOnclick. setData fills
 * the cell from a position and resets it to unchecked, and setChecked then shows or hides the
 * check and recolours the name.
 */
package com.me.topnews.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CircleImageView;

public class ChooseChannelViewHold extends RecyclerView.ViewHolder {

	private CircleImageView img_choose, img_pic;
	private TextView tv_name;
	private OnImageCLick onImageCLick = null;

	public ChooseChannelViewHold(View itemView) {
		super(itemView);
		img_choose = (CircleImageView) itemView
				.findViewById(R.id.choose_channel_view_hold_item_choose);
		img_pic = (CircleImageView) itemView
				.findViewById(R.id.choose_channel_view_hold_item_pic);
		tv_name = (TextView) itemView
				.findViewById(R.id.choose_channel_view_hold_item_name);
		// Example: on a 1080-pixel-wide screen where dip2px(60) gives 180, each image is 360 - 180
		// = 180 pixels square.
		int width = SystemUtil.getScreenWidth() / 3 - DataTools.dip2px(60);
		RelativeLayout.LayoutParams i_layoutParams = (RelativeLayout.LayoutParams) img_choose
				.getLayoutParams();
		i_layoutParams.width = width;
		i_layoutParams.height = width;
		img_choose.setLayoutParams(i_layoutParams);
		// This reads img_pic's own params object, so each view keeps its own
		// LayoutParams instance.
		i_layoutParams = (RelativeLayout.LayoutParams) img_pic.getLayoutParams();
		i_layoutParams.width = width;
		i_layoutParams.height = width;
		img_pic.setLayoutParams(i_layoutParams);
		// onClickListener is a field initialiser, which Java runs before this constructor body, so
		// it is already set here.
		img_pic.setOnClickListener(onClickListener);
		img_choose.setOnClickListener(onClickListener);
	}

	public void setChecked(boolean checked) {
		// INVISIBLE rather than GONE, so the cell keeps its layout when unchecked.
		img_choose.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
		tv_name.setTextColor(checked ? Color.parseColor("#82C345") : Color
				.parseColor("#696969"));
	}

	public void setOnclick(OnImageCLick onImageCLick) {
		this.onImageCLick = onImageCLick;
	}

	public static interface OnImageCLick {
		public void ItemCLick(View view, TextView textView);
	}

	/**
	 * Passes img_choose whichever image was clicked, so the receiver can read the position tag
	 * that setData puts on it.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (onImageCLick != null) {
				onImageCLick.ItemCLick(img_choose, tv_name);
			}
		}
	};

	public void setData(int pos) {
		int drawableid = DefaltTopicString.getIMage(DefaltTopicString
				.getName(pos));
		img_pic.setImageResource(drawableid);
		img_choose.setTag(R.string.View_tag_key, pos);
		tv_name.setText(DefaltTopicString.getName(pos));
		// This resets to the unchecked colour. setChecked, called after setData in onBindViewHolder,
		// can then override it.
		tv_name.setTextColor(Color.parseColor("#696969"));
	}

}
