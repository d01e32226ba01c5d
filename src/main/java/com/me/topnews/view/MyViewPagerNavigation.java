/*
 * A horizontally scrolling channel tab bar. setCount fills a RadioGroup with one button per
 * channel: pooled buttons for most channels, and one separately held button for channel type 3.
 * The group sits inside a RelativeLayout that also holds a highlight view drawn behind it.
 * Page-swipe callbacks reach onPageScrolled, which scrolls the bar and places the highlight from
 * cached name widths in ItemLengList; updateShadowAndTextColors then resizes the highlight and
 * blends the text colours of the current and next buttons. A tap goes through onCheckedChanged,
 * which centres the tapped button with a Scroller animation driven by computeScroll and then
 * notifies the listener.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.CGSize;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道导航栏
 */
public class MyViewPagerNavigation extends HorizontalScrollView implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup radiogroup;
	/**
	 * Button last recorded as current; its text is reset to white when a swipe settles on another
	 * page.
	 */
	private RadioButton lastBUtton = null;
	private OnViewPagerNavigationChangedListener changedListener = null;
	private String tag = "MyViewPagerNavigation";
	private State state = State.last_up;
	/**
	 * The one button used for the channel with type 3; it is cleared on each rebuild and inflated
	 * again on demand.
	 */
	private RadioButton hotRadioButton = null;
	 
	/**
	 * Highlight drawn behind the buttons. initView adds it to linearLayout before the radio group,
	 * so it stacks beneath them.
	 */
	private ArialTextView shadowView = null;
	private RelativeLayout linearLayout;
	private GoRadioButton goRadioButton = null;
	private ArrayList<ChannelBean> channelList = null;

	/**
	 * Width of each channel name as measured on goRadioButton, index-aligned with channelList;
	 * summed to get highlight margins and scroll offsets.
	 */
	private ArrayList<Integer> ItemLengList = new ArrayList<Integer>();
	private Scroller scroller=null;
	/**
	 * Static, so every instance shares them: the first nonzero highlight size seen at position 0,
	 * reused when that button later measures zero.
	 */
	private static int HOTWIDTH = 0,HOTHEIGHT = 0;
	private String TAG="MyViewPagerNavigation";
	int id = 1;
	
	public MyViewPagerNavigation(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public MyViewPagerNavigation(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyViewPagerNavigation(Context context) {
		this(context, null);
	}

	/**
	 * 默认背影 获得 要显示颜色
	 * 
	 * @param w
	 *            0 是默认大小
	 * @param h
	 *            0 是默认大小
	 * @return
	 */
	public ArialTextView getShadowView(int w, int h) {
		
			// Built only once with MATCH_PARENT size; later calls reuse it.
			if (shadowView == null) {
				shadowView = new ArialTextView(AppApplication.getApp());
				shadowView.setBackgroundResource(R.drawable.radiobutton_selected);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  //顶部bar hot 局部布局
				shadowView.setTextColor(Color.WHITE);
				shadowView.setText("Hot");
				shadowView.setGravity(Gravity.CENTER);
				shadowView.setLayoutParams(layoutParams);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
				linearLayout.addView(shadowView);
			}
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
			// Passing 0 for either size leaves that dimension unchanged.
			if (0 != w) {
				layoutParams.width = (w == 0 ? 100 : w);
			}
			if (0 != h) {
				layoutParams.height = (h == 0 ? LayoutParams.MATCH_PARENT : h);
			}
			shadowView.setLayoutParams(layoutParams);
		
		return shadowView;
	}

	/**
	 * 移动背景 渐变颜色
	 * 
	 * @param position
	 *            页面的索引 (0, 1, 2 ...)
	 * @param positionOffset
	 *            偏移偏移百分比 (0..1)
	 * @param positionOffsetPixels
	 *            偏移像素 (0..screen width)
	 */
	public void updateShadowAndTextColors(int position, float positionOffset, int positionOffsetPixels) {

		// Does nothing until the highlight exists.
		if (shadowView != null) {

			/*
			 * 没有滑动距离时记录当前按钮
			 */
			if (positionOffset == 0 || positionOffsetPixels == 0) {
				// An offset of exactly 0 means the page has settled. The previous current button
				// goes back to white, and the button at position becomes lastBUtton.
				if (positionOffset==0 && positionOffsetPixels == 0 && lastBUtton != null) {
					lastBUtton.setTextColor(Color.rgb(255, 255, 255));
				}
				lastBUtton=(RadioButton)radiogroup.getChildAt(position);
			}
			// Colours blend linearly with the offset: at 0.5 the current button gets
			// rgb(192,225,136) and the next gets rgb(192,225,182); at 1 the current reaches
			// rgb(255,255,209).
			int red = (int) (130 + 125 * positionOffset);
			int green = (int) (195 + 60 * positionOffset);
			int blue = (int) (63 + 146 * positionOffset);
			int colorNext = Color.rgb(red, green, blue);
			int color = Color.rgb((int) (255 - 125 * positionOffset), (int) (255 - 60 * positionOffset),
					(int) (255 - 146 * positionOffset));
			RadioButton currentButton = (RadioButton) radiogroup.getChildAt(position);
			RadioButton nextButton = (RadioButton) radiogroup.getChildAt(position + 1);			
			if (currentButton != null) {
				int shadowWidth=0;
				ArialTextView shadowView = getShadowView(shadowWidth, 0);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
				int currentWidth = currentButton.getMeasuredWidth();
				int nextWidth = nextButton == null ? 0 : nextButton.getMeasuredWidth();
				
				boolean isSelected=true;
				// The width moves from the current button's width toward the next one's: current
				// 100, next 140, offset 0.25 gives 110.
				int disShaow=isSelected?nextWidth - currentWidth:0;				
				layoutParams.width = (int) (disShaow * positionOffset + currentWidth);
				
				 // Height follows the current button's laid-out height, which can be 0 before
				 // layout; the position-0 cache below covers that case.
				 layoutParams.height=currentButton.getHeight();
				 
				// hot 单独对待（宽、高 第一次赋值）
				 if ( position == 0 && HOTWIDTH == 0 && layoutParams.width != 0 ){
					 HOTWIDTH = layoutParams.width;
				 }
				 if ( position == 0 && HOTHEIGHT == 0 && layoutParams.height != 0 ){
					 HOTHEIGHT = layoutParams.height;
				 }
				 if ( position == 0 && layoutParams.width == 0 && HOTWIDTH != 0 ){
					 layoutParams.width = HOTWIDTH;
				 }
				 if ( position == 0 && layoutParams.height == 0 && HOTHEIGHT != 0 ){
					 layoutParams.height = HOTHEIGHT;
				 }
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				
				shadowView.setLayoutParams(layoutParams);//curretItem最近  背影到指定位置
				
				if (currentButton != null) {
					currentButton.setTextColor(colorNext);
				}
				if (nextButton != null) {
					nextButton.setTextColor(color);
				}
				
			}
		}

	}

	 /**
	 * 
	 * 改变背影
	 * 
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
		
		if(shadowView!=null){
			// A position past the end of the channel list falls back to the first item.
			if(channelList.size()<position+1){
				position=0;
			}
			int pixlesSum=0;
			// Widths are measured lazily if setCount has not filled them yet.
			if(ItemLengList.size()==0){
				getItemLengSize();
			}
			
			//长度和
			for(int i=0;i<=position-2;i++){
				
				pixlesSum+=ItemLengList.get(i);
			
			}
			
			ArialTextView shadowView = getShadowView(0, 0);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
			RadioButton previousButton =null;
			if(position-1>=0)
				previousButton = (RadioButton) radiogroup.getChildAt(position-1);
		
			// Scrolls so the previous item slides off to the left in proportion to the offset.
			// With widths [80,100,120], position 2 and offset 0.5, the scroll is 80 + 100*0.5 =
			// 130 (using the previous button's measured width).
			int  pixls_Next =previousButton == null ? 0 : previousButton.getMeasuredWidth();
			int distance=(int) (pixls_Next * positionOffset) + pixlesSum;
			this.scrollTo((distance), 0);//移动
			
			// Adding the previous item's cached width gives the current item's left edge.
			// Continuing the example, 180 + 120*0.5 = 240 becomes the highlight's leftMargin.
			if(position-1>=0)
				pixlesSum+=ItemLengList.get(position-1);
			
			View currentButton = radiogroup.getChildAt(position);
			pixls_Next =currentButton == null ? 0 : currentButton.getMeasuredWidth();
			pixlesSum+=(int) (pixls_Next * positionOffset);
			layoutParams.leftMargin=pixlesSum;
			shadowView.setLayoutParams(layoutParams);
			
			//改变文字颜色
			updateShadowAndTextColors(position, positionOffset, positionOffsetPixels);
		
		}
		
	}
	
	/**
	 * Measures each name by setting it on the off-screen goRadioButton. It appends, so callers
	 * must clear ItemLengList first.
	 */
	private void getItemLengSize() {

		int charSize = channelList.size();
		for (int i = 0; i < charSize; i++) {
			goRadioButton.setText(channelList.get(i).ChannelName);
			CGSize measureView = SystemUtil.getViewSize(goRadioButton);
			ItemLengList.add(measureView.width);
		}
	}
	
	/**
	 * Snaps the highlight to the button at index current, without animation, at that button's
	 * measured size.
	 */
	public void setSelectedColor(int current) {
		if(channelList==null ||channelList.size()==0){
			return;
		}
		final RadioButton child = (RadioButton) radiogroup.getChildAt(current);
		lastBUtton = child;
		if (child != null) {
			CGSize measureView = SystemUtil.getViewSize(child);
			final int width = measureView.getWidth();
			final int height = measureView.Height;
			ArialTextView shadowView = getShadowView(0, 0);
			shadowView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			int shaowX = getShaowX(current, child);
			layoutParams.leftMargin = shaowX;

			shadowView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 计算背影的横向位置，并设置按钮文字
	 * 
	 * @param current
	 * @param child
	 * @return
	 */
	private int getShaowX(int current, final RadioButton child) {
		// Left offset is the sum of cached widths before current: widths [80,100] and current 2
		// give 180. ItemLengList must hold at least current entries.
		int w = 0;

		for (int i = 0; i < current; i++) {
			w += ItemLengList.get(i);
		}
		// Also rewrites the button's text from channelList.
		child.setText(channelList.get(current).ChannelName);

		return w;
	}

	private void initView(Context context) {
		//背景颜色
	  	setOverScrollMode(OVER_SCROLL_NEVER);
		// Bar background colour; any padding around the content shows this colour.
		this.setBackgroundColor(Color.parseColor("#82C345"));
		linearLayout = new RelativeLayout(AppApplication.getApp());
		FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int dip2px =  DataTools.dip2px(4);
			
			// Used only for measuring name widths and never added to the layout.
			goRadioButton = (GoRadioButton) ReUseUtils.getRadiuButton();
			RelativeLayout.LayoutParams goButtonParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			goRadioButton.setLayoutParams(goButtonParams);
			// 4dp left and 18dp right padding around the row of buttons.
			linearLayout.setPadding(dip2px, 0, DataTools.dip2px(18), 0);
		this.addView(linearLayout, layoutParams);
		scroller= new Scroller(getContext());

		radiogroup = new RadioGroup(context);
		
		radiogroup.setGravity(Gravity.CENTER_VERTICAL);
		radiogroup.setOrientation(RadioGroup.HORIZONTAL);
		// Creating the highlight here, before the group is added, puts it first in the container
		// and so behind the buttons.
		getShadowView(0, 0);
		RelativeLayout.LayoutParams radioGroupParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radioGroupParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		linearLayout.addView(radiogroup, radioGroupParams);
		radiogroup.setOnCheckedChangeListener(this);
	}

	/**
	 * 加入条目(会使用一次缓存机制，可以设置相应的导航标签数据集）
	 * 
	 * @param list
	 */
	public void setCount(List<ChannelBean> list) {

		// Makes sure the highlight exists even when the list is empty.
		getShadowView(0, 0);

		try {
			// A null or empty list leaves the current buttons in place.
			if (list != null && list.size() > 0) {

					// The cast requires an ArrayList. Any other list type throws, the catch below
					// logs it, and the old buttons stay.
					channelList = (ArrayList<ChannelBean>) list;
					if (getVisibility() != View.VISIBLE) {
						setVisibility(View.VISIBLE);
					}
				// channelList must be set before this call, because it remeasures widths from
				// channelList.
				RadioButtonRemoveAllView();
				addChannelButtons(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}

	}

	/**
	 * Each button's id is its index, so the checked id seen in onCheckedChanged doubles as a child
	 * index. Tag 1 marks the type-3 button and tag 2 marks pooled buttons to be returned on
	 * rebuild.
	 */
	private void addChannelButtons(List<ChannelBean> list) {

		try {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				final ChannelBean channelBean = channelList.get(i);
				if (channelBean.ChannelType == 3) {
					// Each getHotRadioButton call detaches the button from any parent, so these
					// repeated calls are harmless.
					getHotRadioButton().setTag(R.string.View_tag_key, 1);
					getHotRadioButton().setId(i);
					getHotRadioButton().setText(channelBean.ChannelName);
					getHotRadioButton().setTextColor(Color.rgb(255, 255, 255));
	
					radiogroup.addView(getHotRadioButton());
				} else {
					final RadioButton channelButton = ReUseUtils.getRadiuButton();
					channelButton.setTag(R.string.View_tag_key, 2);
					channelButton.setTextColor(Color.rgb(255, 255, 255));
					channelButton.setId(i);
					channelButton.setText(channelBean.ChannelName);
					radiogroup.addView(channelButton);
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e != null ? e.toString() : "");
		}
	}
	
	public void MyLog(String msg){
		Tools.Info(getClass().getSimpleName(), msg);
	}
	/**
	 * Inflated lazily. Removing it from its old parent lets it be added to the group again without
	 * the view already having a parent.
	 */
	public RadioButton getHotRadioButton() {
		if (hotRadioButton == null) {
			hotRadioButton = createRadioButton(false);
		}
		ViewGroup parent = (ViewGroup) hotRadioButton.getParent();
		if (parent != null) {
			parent.removeView(hotRadioButton);
		}
		return hotRadioButton;
	}

	/**
	 * 移出所有view
	 */
	private void RadioButtonRemoveAllView() {
		// Counts children before removal. The widths for the new channelList are recomputed here
		// before the buttons are recycled.
		int childCount = radiogroup.getChildCount();
		/**
		 * 计算所有 navigationBar总长度
		 */
		ItemLengList.clear();
		getItemLengSize();

		for (int i = 0; i < childCount; i++) {
			
			View view = radiogroup.getChildAt(i);
			if (view instanceof RadioButton||view instanceof ArialRadioButton){
				RadioButton radioButton = (RadioButton) view;
				//添加到缓存中
				if((Integer)radioButton.getTag(R.string.View_tag_key)==2){
					
					ReUseUtils.addRadiuButton(radioButton);
				}
				
			}
		}
		radiogroup.removeAllViews();
		hotRadioButton = null;
	}

	public void setOnItemChangedListener(OnViewPagerNavigationChangedListener listener) {
		this.changedListener = listener;
	}

	public static interface OnViewPagerNavigationChangedListener {
		public void onItemChanged(int item);
	}

	/**
	 * The inflated root is cast to GoRadioButton, so both layouts must have that type at the root.
	 */
	public RadioButton createRadioButton(boolean withPic) {
		GoRadioButton radio;
		if (withPic) {
			radio = (GoRadioButton) View.inflate(AppApplication.getApp(), R.layout.my_custom_navigation_item_radio_with_pic_item,
					null);
		} else {
			radio = (GoRadioButton) View.inflate(AppApplication.getApp(), R.layout.my_custom_navigation_item_radio_without_pic_item,
					null);
		}
		return radio;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Centres the tapped button before anyone is notified.
		checked(group, checkedId);
		// The listener receives the checked id, which equals the tab index because
		// addChannelButtons sets ids to positions.
		if (!isSmooth && changedListener != null) {
			changedListener.onItemChanged(checkedId);
		}
		

		/**
		 * 点击 之选 中,颜色 即时改变
		 */
		int currentId = radiogroup.getCheckedRadioButtonId();
		// Looks the checked button up by using its id as a child index, then unchecks it.
		RadioButton currentButton = (RadioButton)radiogroup.getChildAt(currentId);
		currentButton.setChecked(false);
		
	}
	private boolean isSmooth = false;

	/**
	 * 将控件移动到正中央位置
	 * 
	 * @param group
	 * @param checkedId
	 */
	private void checked(RadioGroup group, int checkedId) {
		// checkedId is used as a child index, which holds because ids equal positions.
		RadioButton checkView = (RadioButton) group.getChildAt(checkedId);
		if (checkView != null) {
			// During a smooth call, centring is skipped if this index is already the checked one.
			if (!isSmooth || group.getCheckedRadioButtonId() != checkedId) {

				int width;
				width = getWidth();
				int left;
				int w = checkView.getMeasuredWidth();
				left=checkView.getLeft();
				// Target scroll puts the button's centre at the bar's centre: left 300, width 100
				// and bar width 400 give 300 + 50 - 200 = 150.
				int finalLeft = left + w / 2 - width / 2;
				MySmoothScrollBy(finalLeft - getScrollX(), (int) (0 - getScaleY()));
				invalidate();
			}
		}
	}

	@Override
	public void computeScroll() {
		// Advances the Scroller one frame and keeps invalidating until the animation ends.
		if (scroller.computeScrollOffset()) {
			this.scrollTo(scroller.getCurrX(), 0);
			this.invalidate();
		}
		super.computeScroll();
	}

	private long mLastScroll = 0L;
	public final void MySmoothScrollBy(int dx, int dy) {
        
        // Returns early when there is no content child to measure.
        if (getChildCount() == 0) {
            // Nothing to do.
            return;
        }

            final int width = getWidth() - getPaddingRight() - getPaddingLeft();
            final int right = getChildAt(0).getWidth();
            final int maxX = Math.max(0, right - width);
            final int scrollX = getScrollX();
            // Clamps the target to [0, maxX]: content 1000 and visible 400 give maxX 600, so from
            // scrollX 500 a dx of 300 becomes 100.
            dx = Math.max(0, Math.min(scrollX + dx, maxX)) - scrollX;
           
            scroller.startScroll(scrollX, (int) getScaleY(), dx, 0);
           
            
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
				postInvalidateOnAnimation();
            } else {
				postInvalidate();
            }
        // Records when the last animated scroll started.
        mLastScroll = AnimationUtils.currentAnimationTimeMillis();
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 记录控件宽度
		this.screen_width = this.getWidth();
	}
	private int screen_width;

	public void setCurrentItem(int current) {
		// Places the highlight at zero offset first. The check then fires onCheckedChanged, which
		// centres the button and notifies the listener.
		onPageScrolled(current, 0, 0);
		radiogroup.check(current);
	}
	
	public void setCurrentItemSmooth(final int current) {
		Tools.debugger(tag, "setCurrentItemSmooth:"+current);
		// Runs 500 ms later with isSmooth set, then clears it so taps behave normally again.
		radiogroup.postDelayed(new Runnable() {

			@Override
			public void run() {
				isSmooth = true;
				checked(radiogroup, current);
				isSmooth = false;
			}
		}, 500);
	}

	private enum State {
		last_up, last_down
	};

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Records whether a finger is down, then always passes the event on unchanged.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			state = State.last_down;
			break;
		case MotionEvent.ACTION_UP:
			state = State.last_up;
			break;
		case MotionEvent.ACTION_CANCEL:
			state = State.last_up;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
