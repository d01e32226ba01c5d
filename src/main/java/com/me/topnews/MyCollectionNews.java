/*
 * Hosts the favourites fragment declared in the layout. The fragment is looked up once in
 * `onCreate` and is offered as the click listener for the edit button. Both the back key and the
 * back button leave the page with the slide-out animation.
 */
package com.me.topnews;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.fragment.MyCollectionFragment;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.Tools;

import java.util.List;

@SuppressWarnings("deprecation")
public class MyCollectionNews extends BaseActivity {
	private MyFavoriteNewsDbHelper dbHelper = null;
	int headerRefreshIndex = 1;
	private String TAG = MyCollectionNews.class.getSimpleName();
	private MyCollectionFragment fragment;
	private List<FavoriteEntity> allFavoriteNews;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("My Collection");
		try {
			// If the lookup throws, the error is logged and `fragment` stays null.
			fragment = (MyCollectionFragment) getSupportFragmentManager().findFragmentById(R.id.my_collection_fragment);
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
	}
	public void finishPage(){
		finish();
		overridePendingTransition(R.anim.end_slide_in,
				R.anim.end_slide_out);
	}
	@Override
	public void doBack(View view) {
		super.doBack(view);
		overridePendingTransition(R.anim.end_slide_in,
				R.anim.end_slide_out);
	}
	
	public View.OnClickListener getEditButtonCLickListener(){
		// Returns null when no fragment was found. The cast requires the fragment to implement
		// `View.OnClickListener`.
		return fragment!=null?(View.OnClickListener)fragment:null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key finishes the page with the exit animation.
			finishPage();
		}
		// Returns false for every key, the back key included, after finishing.
		return false;
	}

	@Override
	public void SetContentView() {
		 setContentViewWithId(R.layout.my_collection_news_layout);
	}

}
