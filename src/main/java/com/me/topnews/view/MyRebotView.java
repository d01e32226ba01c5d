/*
 * Clickable image carrying a badge that shows while the stored has_new_channel flag is true. A
 * click anywhere on the view hides the badge, clears the flag and reports the read, then hands the
 * main image to the registered listener.
 */
package com.me.topnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.manager.UpdateUserReadAndHubInfo;
import com.me.topnews.util.ConfigManager;

/**
 * 自定义view 每次点击之后都会将
 * 
 * 是否有新频道标志位变为false
 */
public class MyRebotView  extends LinearLayout implements View.OnClickListener{

	private onImageClickLister imageClickLister;
	public  interface onImageClickLister{public void OnImageCLick(View view);}
	
	private ImageView rebot;
	private ImageView img_mian = null ;
	
	public MyRebotView(Context context) {
		super(context); 
		initView();
		initDate();
	}
	public MyRebotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		initDate();
	}
	public MyRebotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
		initDate();
	}
	
	/**
	 * Reads has_new_channel once at construction, defaulting to false, so the badge does not
	 * follow later flag changes. Must run after initView, which assigns rebot.
	 */
	private void initDate() {
		boolean hasnewchannel = ConfigManager.getBooleanValue(getContext(),
				"has_new_channel", false);
		if (hasnewchannel)
		{
			rebot.setVisibility(View.VISIBLE);
		} else {
			rebot.setVisibility(View.GONE);
		}
	}

	private void initView() {
		RelativeLayout  view = (RelativeLayout) View.inflate(getContext(),R.layout.my_reboot_view_layout, null);
		img_mian = view.findViewById(R.id.my_reboot_view_layout_img_onclickimg);
		rebot = view.findViewById(R.id.my_reboot_view_layout_img_reboot);
		// The whole view is the click target, not just the image.
		this.setOnClickListener(this);
		this.addView(view);
	}
	
	public void setOnImageCLickListener(onImageClickLister listener)
	{
		this.imageClickLister = listener;
	}

	@Override
	public void onClick(View v) {

		// The flag is cleared and the read reported only while the badge shows, so later clicks
		// just reach the listener.
		if(rebot.getVisibility() == View.VISIBLE)
		{
			ConfigManager.setBooleanValue(getContext(), "has_new_channel", false);
			rebot.setVisibility(View.GONE);
			UpdateUserReadAndHubInfo.getInstance(getContext()).updateHasReadNewChannel();
		}
		
		if(imageClickLister != null )
		{
			this.imageClickLister.OnImageCLick(img_mian);
		}
	}
}
