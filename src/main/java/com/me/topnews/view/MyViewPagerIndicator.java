/*
 * Row of RadioButton dots marking the current page of a pager. setCount rebuilds the dots from the
 * size, margin, style, background and shadow settings, so those setters take effect only on the
 * next setCount. setCurrentItem then checks the dot at one position and unchecks the rest.
 */
package com.me.topnews.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.daldavex.norvano.R;
import com.me.topnews.util.DataTools;

public class MyViewPagerIndicator extends LinearLayout {


	public static final int FALGDARK = 1 ;
	public static final int FLAGLIGHT = 0 ;
	private LinearLayout container ;
	/**
	 * FLAGLIGHT keeps the item layout's own background; FALGDARK swaps in the dark selector.
	 */
	private int FLAG = FLAGLIGHT ;
	private int backgroundDrable = 0 ;
	/**
	 * Both width and height of each dot, so dots are square.
	 */
	private int ItemWidth = DataTools.dip2px(5); 
	private boolean isShadow = false ;
	private int bottomMArgin = 0;
	
	public void setShadow(boolean shadow) {
		isShadow = shadow;
	}
	
	public void setBottomMArgin(int bottomMArgin) {
		this.bottomMArgin = bottomMArgin;
	}
	
	public void setItemWidth(int itemWidth) {
		ItemWidth = itemWidth;
	}
	public int getBackgroundDrable() {
		return backgroundDrable;
	}
	public void setBackgroundDrable(int backgroundDrable) {
		this.backgroundDrable = backgroundDrable;
	}
	public MyViewPagerIndicator(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public MyViewPagerIndicator(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public MyViewPagerIndicator(Context context) {
		this(context,null);
	}
	
	private void init(Context context)
	{
		View view = View.inflate(context, R.layout.my_viewpager_indicator_layout, null);
		container = view.findViewById(R.id.my_viewpager_indicator_layout_contaier);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		this.addView(view,params);
	}
	
	public void setFlag(int flag) {
		FLAG = flag;
	}
	
	/**
	 * Clears and rebuilds count dots, then selects the first; a count of zero or less leaves the
	 * row empty. Exceptions are printed and swallowed, keeping whatever dots were already added.
	 */
	public void setCount(int count)
	{
		try{
			container.removeAllViews();
			for(int i=0 ; i < count ;i ++)
			{
				View view = View.inflate(getContext(), R.layout.my_viewpager_indicator_radiubutton_item, null);
				LinearLayout layout = view.findViewById(R.id.my_viewpager_indicator_radiubutton_item_container);
				RadioButton radiubutton = view.findViewById(R.id.my_viewpager_indicator_radiubutton);
				LayoutParams layoutParams = (LayoutParams) radiubutton.getLayoutParams();
				layoutParams.width = ItemWidth ;
				layoutParams.height = ItemWidth ;
				// Zero keeps the margin from the item layout.
				if(bottomMArgin != 0)
				{
					layoutParams.bottomMargin = bottomMArgin ;
				}
				
				radiubutton.setLayoutParams(layoutParams);
				if(FLAG == FALGDARK)
				{
					radiubutton.setBackgroundResource(R.drawable.my_viewpager_indictor_dark_selector);
				}
			
				// Applied after the dark selector, so a custom background wins over FLAG.
				if(backgroundDrable != 0)
				{
					radiubutton.setBackgroundResource(backgroundDrable);
				}
				
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					if(isShadow)
						radiubutton.setElevation(10f);
				}
				
				// Each button is detached from its inflated wrapper first, since a view that has a
				// parent cannot be added to another.
				layout.removeView(radiubutton);
				container.addView(radiubutton);
			}
			
			setCurrentItem(0);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A Position outside 0 to count - 1 leaves every dot unchecked.
	 */
	public  void setCurrentItem(int Position)
	{
		final int count = container.getChildCount() ;
		for(int i=0 ; i< count ;i++)
		{
			RadioButton button = (RadioButton) container.getChildAt(i);
			if(Position == i )
			{
				button.setChecked(true);
			}else
			{
				button.setChecked(false);
			}
		}
	}
}
