/*
 * Keeps process-wide pools of prebuilt objects so screens can take one instead of building it:
 * text views, radio buttons, one-picture and three-picture list holders, and list-with-adapter
 * beans for the news and humor screens. Each pool is a static list. Get-methods take from the
 * front of it, and add-methods refill it up to a cap. When a pool is empty, a new object is
 * created with the application context. initNewsFragmentBean and initTextView prefill the pools,
 * and removeAllViewINList returns holders taken from a ListView's children. Only the text-view get
 * and add methods are synchronized.
 */
package com.me.topnews.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.OnePictrueHolder;
import com.me.topnews.adapter.holder.ThreePictrueHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CommentTextBean;
import com.me.topnews.bean.HumorListViewWithAdapterBean;
import com.me.topnews.bean.ListViewWithAdapterBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.view.ArialBoldTextView;
import com.me.topnews.view.ArialTextView;
import com.me.topnews.view.GoRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放可重用 View、holder 的缓存工具类
 */
public class ReUseUtils {
	
	
	public static List<Activity> activityList = new ArrayList<Activity>();  
	
	private static String TAG = "PublicWay";
	
	public static int num=9;
	
	/**
	 * Lazily created by getNewsFragmentList. getNewsFragment removes from the front, so beans are
	 * reused in the order they were added.
	 */
	public static ArrayList<ListViewWithAdapterBean> newsFragmentBeans = null;
	public static ArrayList<HumorListViewWithAdapterBean> humorFragmentBeans = null;
	/**
	 * Pooled ArialTextViews. It stays null until getTextViewsList creates it, so direct reads
	 * elsewhere rely on that call having happened first.
	 */
	public static ArrayList<ArialTextView> textViews;
	public static ArrayList<RadioButton> radiobuttonList;
	
	/****存放 两种不同holder 处理的 list需要分开存放***********/
	public static ArrayList<OnePictrueHolder> onePictrueHolders = new ArrayList<OnePictrueHolder>();
	/**
	 * Three-picture holders go here. addBaseHold stops adding once this holds 5, but the prefill
	 * methods can push it higher.
	 */
	public static ArrayList<ThreePictrueHolder> ThreePictrueHolders = new ArrayList<ThreePictrueHolder>();
	
	/**
	 * Single measuring view shared by issizeLargerArialTextView; it is created on the first call
	 * and afterwards only its text changes.
	 */
	private static ArialBoldTextView arialTextView;

	/**
	 * Counter handed to each new ListViewWithAdapterBean and then incremented. It is never reset,
	 * so every bean built in the process gets a distinct tag.
	 */
	private static int NewsListAdapterTag = 0;
	
	
	public ReUseUtils() {
		super();
	}

	/**
	 * Creates the list on first use; the other text-view methods go through here.
	 */
	public static ArrayList<ArialTextView> getTextViewsList(){
		if(textViews==null){
			textViews = new ArrayList<ArialTextView>();
		}
		return textViews;
	}
	
	/**
	 * 初始化 ListView Fragment 的缓存 
	 */
	public static void initNewsFragmentBean(){


		// Radio buttons are topped up on every call, even when the bean pool is already full.
		initRedioButton();
		
		// Runs when there are fewer than two beans and adds two more rather than the difference,
		// so a pool holding one ends with three. It then prefills the holder pools with 5
		// one-picture and 3 three-picture holders.
		if(newsFragmentBeans == null || newsFragmentBeans.size() < 2){
			
			for(int i = 0; i< 2;i++){  //创建2个备用的listView
				MyLog("initNewsFragmentBean adapterTag = " + NewsListAdapterTag);
				addNewsFragmentBean(new ListViewWithAdapterBean(NewsListAdapterTag++));
			}
			
			/*
			 * 初始化xml holder
			 */
			iniNewsLIstHOld(5, 3);
		}
	}
	

	/**
	 * 获取缓存的 TextView，没有缓存时新建
	 * @return 
	 */
	public static synchronized ArialTextView getTextView(){
		ArialTextView textView;
		// Hands out the oldest pooled view first. When the pool is empty a new one is built, so
		// the result is never null.
		if(getTextViewsList().size() > 0){
			Tools.debugger(TAG, "size : " +  textViews.size());
			textView = textViews.remove(0);
		}else{
			textView = createArialTextView();
		}
		return textView;
	}
	
	public static void initTextView(int count){
		for(int i= 0;i<count;i++){
			// Each view is built by a runnable posted to NewsCacheUtils' handler with a 50 ms
			// delay, so the views appear after this method returns, not during it.
			NewsCacheUtils.getInstance().getHandler().postDelayed(new  Runnable(){
				@Override
				public void run() {
					// This check allows up to 19, but addToTextView only accepts while the list
					// has 15 or fewer. initTextView(30) therefore leaves at most 16 views.
					if(getTextViewsList().size() < 20){
						addToTextView(createArialTextView());
					}
				}
			}, 50);
		}
	}
	
	private static ArialTextView createArialTextView(){

		Tools.debugger(TAG, "createArialTextView size : " + getTextViewsList().size());
		
		// Built on the application context with a fresh CommentTextBean as its tag, so callers
		// reading the tag get that type.
		ArialTextView arialTextView = new ArialTextView(AppApplication.getApp());
		arialTextView.setReplaceBlank(Constants.isReplaceBlank);
		arialTextView.setPadding(DataTools.dip2px(AppApplication.getApp(), 5), DataTools.dip2px( AppApplication.getApp(), 5), 0, 0);
		CommentTextBean commentTextBean = new CommentTextBean();
		arialTextView.setTag(commentTextBean);
		return arialTextView;
	}
	
	/**
	 * 测量标题文字（含左右边距）的宽度是否超过给定宽度
	 */
	public static boolean issizeLargerArialTextView(String news_title,int newsTextWidth){
		boolean isNeedInitView = false;
		try{
			// One shared bold view is created once and reused by every later call. It is measured
			// with unspecified size for each title.
			if(arialTextView == null){
				
				arialTextView = new ArialBoldTextView(AppApplication.getApp());
				LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				arialTextView.setLayoutParams(linearLayout);
				arialTextView.setPadding(DataTools.dip2px(AppApplication.getApp(), 5), DataTools.dip2px( AppApplication.getApp(), 5), 0, 0);
				arialTextView.setTextSize(16);
				arialTextView.setTextColor(Color.parseColor("#333333"));
			    arialTextView.setText(news_title);
				int w = View.MeasureSpec.makeMeasureSpec(0,
	                    View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
	                    View.MeasureSpec.UNSPECIFIED);
				arialTextView.measure(w, h);
			}

			arialTextView.setText(news_title);
			arialTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Adds the 5dp side margin twice. If the view measures 300px and 5dp converts to 10px,
			// the total is 320, so a newsTextWidth of 310 returns true.
			int textViewWidth = arialTextView.getMeasuredWidth() + DataTools.dip2px(AppApplication.getApp(), 5)*2;

			if(newsTextWidth < textViewWidth){
				isNeedInitView = true;
			}

		}catch(Exception e){
			// Any failure while creating or measuring is logged, and the method then returns
			// false.
			e.printStackTrace();
			MyLog(e.toString());
		}
		return isNeedInitView;
	}
	
	/**
	 * 
	 * 添加 TextView 到 data 中
	 */
	public static synchronized void addToTextView(ArialTextView arialTextView){
		// This call also creates textViews if needed, which the direct size check on the next line
		// relies on.
		MyLog("addToTextView textViews.size()=" + getTextViewsList().size());
		// Accepts while the size is 15 or less, so the pool tops out at 16; any further views are
		// dropped, not queued.
		if(textViews.size() <= 15){
			textViews.add(arialTextView);
			Tools.debugger(TAG, "add 之后 size : " + getTextViewsList().size());
		}
	}
	
	/**
	 * Only the text-view pool is emptied; the other pools keep their contents.
	 */
	public static void clear(){
		getTextViewsList().clear();
	}
	
	
	public static ArrayList<ListViewWithAdapterBean> getNewsFragmentList(){
		if(newsFragmentBeans == null){
			newsFragmentBeans = new ArrayList<ListViewWithAdapterBean>();
		}
		return newsFragmentBeans;
	}
	
	public static ArrayList<HumorListViewWithAdapterBean> getHumorFragmentList(){
		if(humorFragmentBeans == null){
			humorFragmentBeans = new ArrayList<HumorListViewWithAdapterBean>();
		}
		return humorFragmentBeans;
	}
	
	public static void MyLog(String msg) {
		Tools.Info("ReUseUtils", msg);
	}
	

	public static HumorListViewWithAdapterBean getHumorFragment(){

		HumorListViewWithAdapterBean news ;
		int sumOfSlot = getHumorFragmentList().size();
		// An empty pool or a null entry yields a new bean. Unlike getNewsFragment, a reused humor
		// bean is not reset here.
		if (sumOfSlot == 0) {
			MyLog("newsFragmentBeans==null");
		    news = new HumorListViewWithAdapterBean();
		} else {
			news = getHumorFragmentList().remove(0);
			if (news != null) {
				MyLog("newsFragmentBeans!=null");
			} else {
				news = new HumorListViewWithAdapterBean();
			}
		}
		return news;
	}
	
	public static ListViewWithAdapterBean getNewsFragment(){
		
		ListViewWithAdapterBean news;
		int sumOfSlot = getNewsFragmentList().size();
		if (sumOfSlot == 0) {
			MyLog("create getNewsFragment bean tag = " + NewsListAdapterTag);
		    news = new ListViewWithAdapterBean(NewsListAdapterTag++);
		} else {
			// A reused bean has reset() called before it is returned, while a freshly built one
			// takes the next NewsListAdapterTag.
			news = getNewsFragmentList().remove(0);
			if (news != null) {
				MyLog("reuse getNewsFragment bean");
				news.reset();
			} else {
				MyLog("create getNewsFragment bean tag = " + NewsListAdapterTag);
				news = new ListViewWithAdapterBean(NewsListAdapterTag++);
			}
		}
		return news;		
	}
	
	
	public static void addHumorFragmentBean(HumorListViewWithAdapterBean humorFragmentBean) {
		MyLog("addNewsFragmentBean before size="+getNewsFragmentList().size());
		// initAllData runs before the bean enters the pool, so a bean later handed out by
		// getHumorFragment starts from that state.
		humorFragmentBean.initAllData();
		getHumorFragmentList().add(humorFragmentBean);
		MyLog("addNewsFragmentBean after size=" + getHumorFragmentList().size());

	}
	public static void addNewsFragmentBean(ListViewWithAdapterBean newsFragmentBean) {
		// Reads newsFragmentBean.adapter.adapterTag while logging, so the bean's adapter must be
		// non-null or this throws NullPointerException.
		MyLog("addNewsFragmentBean before size="+getNewsFragmentList().size()+"  adapterTad = "+newsFragmentBean.adapter.adapterTag);
		newsFragmentBean.initAllData();
		getNewsFragmentList().add(newsFragmentBean);
		MyLog("addNewsFragmentBean after size=" + getNewsFragmentList().size());
		
	}


	private static void initRedioButton() {
		// Fills to at most 20 but adds at most 19 per call: an empty list ends at 19, and one
		// holding 10 ends at 20.
		if(getRadioButtonList().size() <= 19){
			for(int i=0; i<19 && (getRadioButtonList().size() <= 19);i++){
				getRadioButtonList().add(createRadioButton());
			}
		}
	}
	

	public static List<RadioButton> getRadioButtonList(){
		if(radiobuttonList == null){
			radiobuttonList = new ArrayList<RadioButton>();
		}
		return radiobuttonList;
	}
	
	public static RadioButton getRadiuButton(){
		RadioButton arialRadioButton;
		if(getRadioButtonList().size() > 0){
			// Takes the oldest pooled button. When the pool is empty a new one is inflated, so
			// callers always get a button.
			arialRadioButton = getRadioButtonList().remove(0);
		}else{
			arialRadioButton = createRadioButton();
		}
		return arialRadioButton;
	}
	
	public static RadioButton createRadioButton(){
		MyLog("getRadiuButton ==null");
		// The layout's root must be a GoRadioButton or this cast throws ClassCastException. The
		// tag stores Integer 2 under R.string.View_tag_key.
		GoRadioButton radioButton = (GoRadioButton) View.inflate(AppApplication.getApp(), R.layout.my_custom_navigation_item_radio_without_pic_item, null);
		radioButton.setTag(R.string.View_tag_key, Integer.valueOf(2));
		return radioButton;
	}
	
	public static void addRadiuButton(RadioButton arialRadioButton){
		MyLog("addRadiuButton before size="+getRadioButtonList().size());
		// Accepts while the size is 19 or less, so the pool holds at most 20 buttons; any others
		// are dropped.
		if(getRadioButtonList().size() <= 19){
			getRadioButtonList().add(arialRadioButton);
			MyLog("addRadiuButton after size=" + getRadioButtonList().size());
		}
	}


	public static void addBaseHold(BaseHolder baseHolder) {
		if(baseHolder == null){
			return;
		}
		// An object that is neither holder type is ignored. The three-picture pool accepts while
		// it holds 4 or fewer, so up to 5; the one-picture pool accepts while it holds 6 or fewer,
		// so up to 7.
		if(baseHolder instanceof ThreePictrueHolder){
			if(ThreePictrueHolders != null && ThreePictrueHolders.size() > 4){
				return;
			}
			ThreePictrueHolders.add((ThreePictrueHolder) baseHolder);
		}
		if(baseHolder instanceof OnePictrueHolder){
			if(onePictrueHolders != null && onePictrueHolders.size() >6){
				return;
			}
			onePictrueHolders.add((OnePictrueHolder) baseHolder);
		}
	}


	/**
	 * Returns null for any type other than OnePicItem or ThreePicItem. For those two it reuses the
	 * oldest pooled holder or builds a new one.
	 */
	public static BaseHolder getBAseHold(int type){
		BaseHolder baseHolder = null;
		if(type == MyNewsListViewAdapter.OnePicItem){
			if(onePictrueHolders != null && onePictrueHolders.size() > 0){
				MyLog("ruuse one pic hold"+onePictrueHolders.size());
				baseHolder = onePictrueHolders.remove(0);
			}else{
				MyLog("create one pic hold");
				baseHolder = new OnePictrueHolder(AppApplication.getApp());
			}
		}else if(type == MyNewsListViewAdapter.ThreePicItem){
			if(ThreePictrueHolders != null && ThreePictrueHolders.size() > 0){
				MyLog("ruuse three pic hold"+ThreePictrueHolders.size());
				baseHolder = ThreePictrueHolders.remove(0);
			}else{
				MyLog("create three pic hold");
				baseHolder = new ThreePictrueHolder(AppApplication.getApp());
			}
		}
		return baseHolder;
	}
	

	/**
	 * ListView 移除所有的View，并且 将对应的holder放进缓存中
	 */
	public static void removeAllViewINList(ListView listView) {
		if(listView != null){
			// Holders are read from each child's tag before removeAllViewsInLayout runs, because
			// afterwards the children are gone. Holders beyond a pool's cap are not kept.
			int index = listView.getChildCount();
			MyLog("child count = "+index);
			for(int i=0 ;i<index;i++){
				View itemView = listView.getChildAt(i);
				Object hold = itemView.getTag();
				if(hold instanceof ThreePictrueHolder){
					addBaseHold((BaseHolder) hold);
					MyLog("Three pic hold");
				}else if(hold instanceof OnePictrueHolder){
					MyLog("one pic hold");
					addBaseHold((BaseHolder) hold);
				}else{
					MyLog("not basehold child");
				}
			}
			listView.removeAllViewsInLayout();
		}
		
		
	}
	
	public static void iniNewsLIstHOld(int onePictureCount,int threePictureCount){
		
		MyLog("iniNewsLIstHOld three pic hold"+onePictrueHolders.size());
		MyLog("iniNewsLIstHOld one pic hold"+onePictrueHolders.size());

		// Adds the full count whenever the pool is below it, not the shortfall: with 2 one-picture
		// holders and a count of 5, the pool ends at 7.
		if(onePictrueHolders.size()<onePictureCount){
			for(int i =0;i<onePictureCount;i++){
				onePictrueHolders.add(new OnePictrueHolder(AppApplication.getApp()));
			}
		}
		if(ThreePictrueHolders.size()<threePictureCount){
			for(int i =0;i<threePictureCount;i++){
				ThreePictrueHolders.add(new ThreePictrueHolder(AppApplication.getApp()));
			}
		}
	}
	
	 public static void initNewsHold(){
		 // Tops each pool up to 6, the one-picture pool only when it is below 5 and the
		 // three-picture pool only when it is below 3. For example, 4 one-picture holders become
		 // 6, while 5 stay 5.
		 if(onePictrueHolders.size() < 5){
			 int i = 6 - onePictrueHolders.size();
			 for(int j = 0;j<i;j++){
				 onePictrueHolders.add(new OnePictrueHolder(AppApplication.getApp()));
			 }
		 }
		 
		 if(ThreePictrueHolders.size() < 3){
			 int i = 6 - ThreePictrueHolders.size();
			 for(int j = 0;j<i;j++){
				 ThreePictrueHolders.add(new ThreePictrueHolder(AppApplication.getApp()));
			 }
		 }
	 }
	
	/**
	 * Unlike clear(), this does not create the list when it is still null.
	 */
	public static void clearTextViewCache(){
		 if(ReUseUtils.textViews != null){
			 ReUseUtils.textViews.clear();
		 }
	}
}
