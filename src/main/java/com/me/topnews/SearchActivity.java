/*
 * Runs a search screen with a keyword box and three swipeable result tabs: news, forum and
 * capinger. onCreate builds the views and the tab cursor first, then creates the three fragments
 * 80 ms later, so code that reaches them must cope with them still being null. Typing, clicking
 * the box or picking a history entry fills a shared history list from preferences and shows it in
 * a drop-down popup. A search saves the keyword to the history of the current tab's group and
 * sends it to every fragment. The field currIndex holds the current page and selects the history
 * keys, the adapter mode, the highlighted title and the hint.
 */
package com.me.topnews;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.CustomOptionSearchAdapter;
import com.me.topnews.adapter.CustomOptionSearchAdapter.SearchItemOnClickCallBackAct;
import com.me.topnews.adapter.CustomOptionSearchAdapter.SearchNewsOptionAdapterCallBackAct;
import com.me.topnews.adapter.MessageFragmentPagerAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.fragment.SearchCapingerFragment;
import com.me.topnews.fragment.SearchNewsFragment;
import com.me.topnews.fragment.SearchNgobrolFragment;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.SearchHistoryUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnClickListener,
		OnKeyListener, SearchNewsOptionAdapterCallBackAct,
		SearchItemOnClickCallBackAct {

	private final String TAG = SearchActivity.class.getSimpleName();

	private RelativeLayout search_title_layout;
	private EditText search_edittext_content;
	private ImageView select_search_imageView;

	/**
	 * Created on the first history display and kept; later displays dismiss it and swap in a
	 * freshly inflated content view.
	 */
	private PopupWindow selectPopupWindow;
	private CustomOptionSearchAdapter mAdapter;
	private ListView custom_list_news;

	private TextView search_fragment_new, search_fragment_capinger,
			search_fragment_forum;
	private RelativeLayout search_fragment_new_layout,
			search_fragment_capinger_layout, search_fragment_forum_layout;
	private ImageView search_fragment_cursor_image;

	/**
	 * currIndex is the pager position (0 news, 1 forum, 2 capinger); bmpW is the width of the
	 * message_line drawable and offset the cursor's start inset, both set in initCursorImage.
	 */
	private int currIndex, bmpW, offset;
	private ViewPager mViewPager;
	private SearchNewsFragment replyFragment;
	private SearchCapingerFragment notifyFragment;
	private SearchNgobrolFragment ngobrolFragment;
	private ArrayList<Fragment> fragmentList;

	private TextView search_history_textview_clear;

	/**
	 * Shared history list taken from the application object; it is reloaded, appended to and
	 * cleared in place, so the popup adapter and the application see the same entries.
	 */
	private List<String> strList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GoogleAnalyticsUtils.getInstance().screen("Search");

		// initView runs before initCursorImage, and initCursorImage reads currIndex, which is
		// still 0 at this point.
		initData();
		initView();
		initCursorImage();
		// The fragments are built only after this delay; until it fires, the fragment fields are
		// null.
		search_title_layout.postDelayed(new Runnable() {

			@Override
			public void run() {
				initViewPager();
			}
		}, 80);
	}

	private void initData() {
		strList = AppApplication.getApp().getStrList();
	}

	private void initView() {
		search_title_layout = findViewById(R.id.search_title_layout);
		search_edittext_content = findViewById(R.id.search_edittext_content);
		select_search_imageView = findViewById(R.id.select_search_imageView);

		search_edittext_content.setOnKeyListener(this);
		search_edittext_content.setTypeface(SystemUtil.setTypeForButtonEdit());

		select_search_imageView.setOnClickListener(this);

		search_fragment_new_layout = findViewById(R.id.search_fragment_new_layout);
		search_fragment_capinger_layout = (RelativeLayout) findViewById(R.id.search_fragment_capinger_layout);
		search_fragment_forum_layout = (RelativeLayout) findViewById(R.id.search_fragment_forum_layout);

		search_fragment_new = findViewById(R.id.search_fragment_new);
		search_fragment_capinger = (TextView) findViewById(R.id.search_fragment_capinger);
		search_fragment_forum = (TextView) findViewById(R.id.search_fragment_forum);

		// Colours the titles and sets the hint for page 0, because currIndex still holds its
		// default value here.
		showHotText(currIndex);

		// Tab layouts do not follow on-screen order: the capinger layout opens page 2 and the
		// forum layout opens page 1, matching the fragment order in initViewPager.
		search_fragment_new_layout.setOnClickListener(new viewpagerListener(0));
		search_fragment_capinger_layout
				.setOnClickListener(new viewpagerListener(2));
		search_fragment_forum_layout
				.setOnClickListener(new viewpagerListener(1));

		editCotent();
	}

	private void editCotent() {
		search_edittext_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		search_edittext_content
				.setOnEditorActionListener(new OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Both the IME search action and a hardware Enter key event run a search.
						// The method returns true only in those cases, so other actions stay with
						// the editor.
						if ((actionId == EditorInfo.IME_ACTION_SEARCH)
								|| ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
							dissPopupWindow();

							// With no focused view there is no window token, so hiding the
							// keyboard is skipped.
							if (getCurrentFocus() != null)
							((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
									.hideSoftInputFromWindow(
											getCurrentFocus().getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);

							clickSearchContentShow();
							return true;
						}

						return false;
					}

				});

		search_edittext_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String markKey = search_edittext_content.getText().toString()
						.trim();
				// An empty box (after trimming) reloads the history for the current tab and shows
				// it when it has entries. Typed text calls showHistroyResult with 0, which does
				// nothing, so an open popup stays open.
				if (markKey.isEmpty()) {
					getSearchHistory();
					Tools.debugger(TAG, "setOnClickListener strList : "
							+ strList.size());
					showHistroyResult(strList.size(), search_title_layout);
				} else {
					showHistroyResult(0, search_title_layout);
				}
			}
		});
		search_edittext_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including setText in SearchItemOnClick. Clearing the box
				// reloads and shows the history and asks the current fragment for its top
				// searches.
				String markKey = search_edittext_content.getText().toString()
						.trim();
				if (markKey.isEmpty()) {
					getSearchHistory();
					Tools.debugger(TAG, "afterTextChanged strList : "
							+ strList.size());
					showHistroyResult(strList.size(), search_title_layout);
					// Reaches replyFragment or notifyFragment, which stay null until the delayed
					// initViewPager has run.
					showTopSearch();
				} else {
					showHistroyResult(0, search_title_layout);
				}
			}
		});
	}

	/**
	 * Page 0 asks the news fragment and page 2 the capinger fragment. Page 1, the forum, has no
	 * top-search call here.
	 */
	private void showTopSearch() {
		if (currIndex == 0) {
			replyFragment.showTopSearch();
		}else if(currIndex != 1){
			notifyFragment.showTopSearch();
		}
	}

	/**
	 * Page 0 reads the news keys. Pages 1 and 2 share the capinger keys, so the forum and capinger
	 * tabs show the same history. The entries are loaded into strList.
	 */
	private void getSearchHistory() {
		if (currIndex == 0) {
			SearchHistoryUtils.getHistoryArray(
					"Search_News_Size_Key",
					"Search_News_StrValue_Key", strList);
		} else {
			SearchHistoryUtils.getHistoryArray(
					"Search_Capingers_Size_Key",
					"Search_Capingers_StrValue_Key", strList);
		}
	}

	/**
	 * A size of 0 leaves the popup as it is; any other size rebuilds and shows it.
	 */
	private void showHistroyResult(int size, View v) {
		if (size != 0) {
			initPopuWindow();
		}
	}

	public void popupWindwShowing() {
		if (!selectPopupWindow.isShowing()) {
			// Drops the popup below the title bar, raised 3 px. Focus then goes back to the edit
			// box so typing continues while the list is visible.
			selectPopupWindow.showAsDropDown(search_title_layout, 0, -3);
		}
		search_edittext_content.requestFocus();
	}

	/**
	 * Inflates a new list view on each call. The adapter is built over strList in mode 2 for page
	 * 0 and mode 3 for the others, and this activity is registered for its delete and item-click
	 * callbacks.
	 */
	private void initPopuWindow() {
		View popView = getLayoutInflater()
				.inflate(R.layout.popview_item, null);
		custom_list_news = (ListView) popView
				.findViewById(R.id.custom_list_news);
		search_history_textview_clear = (TextView) popView
				.findViewById(R.id.search_history_textview_clear);

		search_history_textview_clear.setOnClickListener(this);

		if (currIndex == 0) {
			mAdapter = new CustomOptionSearchAdapter(SearchActivity.this,
					strList, 2);
		} else {
			mAdapter = new CustomOptionSearchAdapter(SearchActivity.this,
					strList, 3);
		}

		custom_list_news.setAdapter(mAdapter);
		mAdapter.setCallBack(this);
		mAdapter.setSearchItemOnClick(this);
		// The first popup is screen-wide and half the screen high, using sizes stored in
		// ConfigManager. It is not focusable, so key input stays with the edit box, and a touch
		// outside it dismisses it.
		if (selectPopupWindow == null) {
			selectPopupWindow = new PopupWindow(popView,
					ConfigManager.getIntValue(AppApplication.getApp(),
							"ScreenWidth"),
					ConfigManager.getIntValue(AppApplication.getApp(),
							"ScreenHeight") / 2, true);
			selectPopupWindow.update();
			selectPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			selectPopupWindow.setTouchable(true);
			selectPopupWindow.setOutsideTouchable(true);
			selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			selectPopupWindow.setFocusable(false);
			selectPopupWindow
					.setTouchInterceptor(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
								dissPopupWindow();
								return true;
							}
							return false;
						}
					});
			selectPopupWindow.setOutsideTouchable(true);
		} else {
			selectPopupWindow.dismiss();
			selectPopupWindow.setContentView(popView);
		}
		popupWindwShowing();
	}

	/**
	 * Null check covers dismissal requests made before any history has been shown.
	 */
	private void dissPopupWindow() {
		if (selectPopupWindow != null) {
			selectPopupWindow.dismiss();
		}
	}

	// title color
	private void fragmentTitleColor() {
		// Highlights the title of the current page and dims the other two; any index other than 0
		// or 1 highlights capinger.
		if (currIndex == 0) {
			search_fragment_new
					.setTextColor(getResources()
							.getColor(
									R.color.message_fragment_title_slectcolor));
			search_fragment_capinger.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
			search_fragment_forum.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
		} else if (currIndex == 1) {
			search_fragment_capinger.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
			search_fragment_new.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
			search_fragment_forum
					.setTextColor(getResources()
							.getColor(
									R.color.message_fragment_title_slectcolor));
		} else {
			search_fragment_capinger
					.setTextColor(getResources()
							.getColor(
									R.color.message_fragment_title_slectcolor));
			search_fragment_new.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
			search_fragment_forum.setTextColor(getResources().getColor(
					R.color.message_fragment_title_color));
		}
		// The hint follows the same index, so recolouring and the hint change always happen
		// together.
		search_edittext_content.setHint(getStringId());
	}

	/**
	 * The argument is ignored; colours come from currIndex, so callers must update currIndex
	 * first.
	 */
	private void showHotText(int currindex) {
		fragmentTitleColor();
	}

	@Override
	public void onClick(View v) {
		// Presses that SystemUtil counts as a too-quick repeat are ignored. This includes clicks
		// simulated from the Enter key in onKey.
		if (!SystemUtil.isClickDoubleShort()) {
			switch (v.getId()) {
			case R.id.select_search_imageView:
				if (getCurrentFocus() != null)
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				clickSearchContentShow();
				break;
			// Empties the in-memory list, refreshes the adapter, then writes the empty list to the
			// current tab's group. Because the list was just cleared, the size check always
			// dismisses the popup.
			case R.id.search_history_textview_clear:
				strList.clear();
				mAdapter.notifyDataSetChanged();
				if (currIndex == 0) {
					SearchHistoryUtils.clearHistoryArray(
							"Search_News_Size_Key",
							"Search_News_StrValue_Key", strList);
				} else {
					SearchHistoryUtils.clearHistoryArray(
							"Search_Capingers_Size_Key",
							"Search_Capingers_StrValue_Key", strList);
				}
				if (strList.size() == 0) {
					dissPopupWindow();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Searches only when the trimmed text is non-empty. The saved and searched keyword keeps its
	 * surrounding spaces: "  tv " is stored as "  tv ".
	 */
	private void clickSearchContentShow() {
		if (search_edittext_content.getText().toString().trim().isEmpty()) {
			CustomToast.showToast(R.string.enter_keywords);
		} else {
			saveHistory();
			// intentActivity calls saveHistory again; the contains check makes that second call
			// add nothing.
			intentActivity(search_edittext_content.getText().toString());
		}
	}

	/**
	 * Maps page 0 to the news hint, page 1 to the forum hint and page 2 to the capinger hint,
	 * falling back to the news hint.
	 */
	public int getStringId() {
		int stringId = R.string.search_news_hint_text;
		if (currIndex == 0) {
			stringId = R.string.search_news_hint_text;
		} else if (currIndex == 1) {
			stringId = R.string.search_ngobrol_hint_text;
		} else if (currIndex == 2) {
			stringId = R.string.search_capinger_hint_text;
		}
		return stringId;
	}

	/**
	 * Adds the raw text only if it is non-empty and not already listed, then persists the whole
	 * list. Page 0 saves under the news keys; pages 1 and 2 save under the capinger keys.
	 */
	private void saveHistory() {
		if (!strList.contains(search_edittext_content.getText().toString())) {
			if (!TextUtils.isEmpty(search_edittext_content.getText()
					.toString())) {
				strList.add(search_edittext_content.getText().toString());
				if (currIndex == 0) {
					SearchHistoryUtils.saveHistoryArray(
							"Search_News_Size_Key",
							"Search_News_StrValue_Key", strList);
				} else {
					SearchHistoryUtils.saveHistoryArray(
							"Search_Capingers_Size_Key",
							"Search_Capingers_StrValue_Key", strList);
				}
			}
		}
	}

	/**
	 * Sends the same keyword to all three fragments, not only the visible one. Each fragment is
	 * skipped while it is still null before the delayed pager setup.
	 */
	private void intentActivity(String lableStr) {
		saveHistory();

		GoogleAnalyticsUtils.getInstance().event("Search result");

		if (replyFragment != null) {
			replyFragment.searchNews(lableStr);
		}
		if(ngobrolFragment != null){
			ngobrolFragment.searchNews(lableStr);
		}
		if (notifyFragment != null) {
			notifyFragment.searchNews(lableStr);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The search button's click is only simulated on API 15 and later, once on key up, and
		// Enter is then consumed. Otherwise returning false leaves Enter to the editor.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (select_search_imageView != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						// performClick goes through onClick, so it runs the same keyboard hiding
						// and search as tapping the icon.
						select_search_imageView.performClick();
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(getCurrentFocus()
										.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
					}
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Called by the adapter when a history entry is picked. Setting the text triggers
	 * afterTextChanged with non-empty text, which leaves the popup alone, so it is dismissed
	 * explicitly after the search.
	 */
	@Override
	public void SearchItemOnClick(String lable) {
		search_edittext_content.setText(lable);
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
		intentActivity(lable);
		dissPopupWindow();
	}

	/**
	 * 初始化标签的cursor高度、宽度等等
	 */
	public void initCursorImage() {
		// Sizes the cursor to a third of the screen width and 4 dp high, then shifts its image by
		// offset. For example, a 1080 px screen and a 120 px drawable give (360 − 120) / 3 = 80
		// px.
		int screenW = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		LayoutParams lp = new LayoutParams(screenW / 3, DataTools.dip2px(4.0F));
		search_fragment_cursor_image = findViewById(R.id.search_fragment_cursor_image);
		search_fragment_cursor_image.setLayoutParams(lp);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.message_line).getWidth();
		offset = (screenW / 3 - bmpW) / 3;
		Matrix matrixHeight = new Matrix();
		matrixHeight.postTranslate(offset, 0);
		search_fragment_cursor_image.setImageMatrix(matrixHeight);
		search_fragment_cursor_image.setAlpha(223);
		search_fragment_cursor_image.invalidate();

		// On page 1 the cursor is animated to offset·3 + bmpW. With the example numbers that is
		// 80·3 + 120 = 360, and since currIndex is already 1, the animation starts and ends at
		// 360.
		if (currIndex == 1) {
			int one = offset * 3 + bmpW;
			showImageLinSelect(currIndex, one);
		}
	}

	/**
	 * 初始化ViewPager
	 */
	public void initViewPager() {
		// Fragment order here sets the page indices used elsewhere: 0 news, 1 forum, 2 capinger.
		// An offscreen limit of 2 keeps all three pages alive, so every fragment can receive
		// searches.
		mViewPager = findViewById(R.id.search_viewpager);
		fragmentList = new ArrayList<Fragment>();
		replyFragment = new SearchNewsFragment();
		notifyFragment = new SearchCapingerFragment();
		ngobrolFragment = new SearchNgobrolFragment();
		fragmentList.add(replyFragment);
		fragmentList.add(ngobrolFragment);
		fragmentList.add(notifyFragment);
		mViewPager.setAdapter(new MessageFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList));

		mViewPager.setCurrentItem(currIndex);
		mViewPager.setOnPageChangeListener(new onPageChangeListener());

		// 缓存三个界面
		mViewPager.setOffscreenPageLimit(2);
	}

	/**
	 * ViewPager's OnPageChangeListener
	 */
	public class onPageChangeListener implements OnPageChangeListener {
		/**
		 * Evaluated when the listener is constructed, using the offset and bmpW set by
		 * initCursorImage.
		 */
		private int one = offset * 2 + bmpW;

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Moves the cursor by setting its left margin. Each tab is (screen width − 4 dp) / 3
			// wide, and the margin is position × tab width plus the scrolled fraction of the
			// screen × tab width. For example, with a 1080 px screen and 12 px for 4 dp, the tab
			// is 356 px; at position 1 with 540 px scrolled, the margin is 356 + 0.5·356 = 534.
			if (search_fragment_cursor_image != null) {
				// 获取每个选项卡的宽度
				float cursorItemWidth = ((float) SystemUtil.getScreenWidth() - DataTools.dip2px(4.0F)) / 3.0F;
				// cursorWeight 滚动像素值 除以 屏幕的宽度
				float cursorWeight = (float) positionOffsetPixels
						/ SystemUtil.getScreenWidth();
				// (position * cursorItemWidth) 画笔当前位置
				// cursorWeight * cursorItemWidth 当前移动的距离
				int paint_x = (int) ((int) (position * cursorItemWidth) + cursorWeight
						* cursorItemWidth);
				RelativeLayout.LayoutParams para = (LayoutParams) search_fragment_cursor_image
						.getLayoutParams();
				para.leftMargin = paint_x;
				search_fragment_cursor_image.setLayoutParams(para);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageSelected(int pageSelected) {
			// currIndex must be set before showHotText, which reads it for the colours and the
			// hint.
			currIndex = pageSelected;
			showHotText(pageSelected);
		}
	}

	/**
	 * Animates from currIndex × offsePage to pageSelected × offsePage, then updates currIndex and
	 * the titles. fillAfter keeps the cursor at the end position.
	 */
	private void showImageLinSelect(int pageSelected, int offsePage) {
		Animation animation = new TranslateAnimation(currIndex * offsePage,
				pageSelected * offsePage, 0, 0);
		currIndex = pageSelected;
		fragmentTitleColor();
		animation.setFillAfter(true);
		animation.setDuration(200);
		search_fragment_cursor_image.startAnimation(animation);
	}

	/**
	 * Assumes a view has focus; getCurrentFocus supplies the window token for hiding the keyboard.
	 */
	@Override
	public void doBack(View view) {
		super.doBack(view);
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	/**
	 * The Back key hides the keyboard, closes the popup and finishes with the slide-out
	 * transition. The method returns false for every key, including Back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			dissPopupWindow();
			this.finish();
			this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_search_layout);
	}

	/**
	 * Closes the popup once the shared history list has become empty.
	 */
	@Override
	public void updateDataInAct() {
		if (strList.size() == 0) {
			dissPopupWindow();
		}
	}

	/**
	 * 点击标签切换ViewPager页面
	 */
	public class viewpagerListener implements OnClickListener {
		/**
		 * Target pager page for this tab.
		 */
		private int index = 0;

		public viewpagerListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			// Changing the page fires onPageSelected, which updates currIndex; showHotText then
			// colours from that value, not from index.
			mViewPager.setCurrentItem(index);
			showHotText(index);
		}
	}

}
