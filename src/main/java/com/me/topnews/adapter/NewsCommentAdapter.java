/*
 * Backs a comment list with two sections, hot comments then normal comments, each under a header
 * row, plus a trailing loading footer whenever normal comments exist. getCount computes the row
 * total and sets showFooterLoading, which getItemViewType, getItem and getView then read, so
 * getCount has to run before they place the footer. getView picks a row builder by position, and
 * each builder tags its view under R.string.View_tag_key with its type id so a recycled view is
 * reused only for the same type. onDestory clears the caller's lists and drops listener and
 * activity references.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.Tools;
import com.me.topnews.view.NewsCommentAdapterItem;

import java.util.List;

/**
 * 新闻评论列表的适配器
 *
 */
public class NewsCommentAdapter extends ReleaseReferenceBaseAdapter {
	/**
	 * Both lists are held by reference, not copied, so onDestory clearing them also empties the
	 * caller's lists.
	 */
	private List<NewsCommentBean> normalCommentBeans;
	private List<NewsCommentBean> hotestCommentBeans;
	private Activity activity;
	private View.OnClickListener clickToSeeMoreListner;
	/**
	 * Supplies the footer's loading view.
	 */
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener=null;
	/**
	 * Written only by getCount; true when normal comments exist and the last row is the footer.
	 */
	private boolean showFooterLoading=false;
    /**
     * Passed to NewsCacheUtils when a comment row view is built; the first constructor keeps it at
     * 1.
     */
    private  int articleType=1;
    /**
     * When set, provides the view shown for an empty comment list instead of the inflated default.
     */
    private   MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow commentShow=null;

	
    /**
     * Consulted only by getCount, and only when both lists are empty.
     */
    public  IsGetNetBack isGetNetBack=null;
	/**
	 * 判断是否网络是否返回
	 *
	 */
	@SuppressWarnings("unused")
    public   interface   IsGetNetBack{
    	
    	public  boolean   isNetBack();
    }
	public NewsCommentAdapter(Activity mContext,List<NewsCommentBean> normalCommentBeans,List<NewsCommentBean> hotnormalCommentBeans,MyNewsListViewAdapter.NewsListViewApaterListener apaterListener,View.OnClickListener clickToSeeMoreListner) {
		this.activity = mContext;
		this.apaterListener=apaterListener;
		this.normalCommentBeans = normalCommentBeans;
		this.hotestCommentBeans = hotnormalCommentBeans;
		this.clickToSeeMoreListner=clickToSeeMoreListner;
        this.articleType=1;
	}
	public   NewsCommentAdapter(Activity mContext,List<NewsCommentBean> normalCommentBeans,List<NewsCommentBean> hotnormalCommentBeans,MyNewsListViewAdapter.NewsListViewApaterListener apaterListener,View.OnClickListener clickToSeeMoreListner,int articlType) {
		this.activity = mContext;
		this.apaterListener=apaterListener;
		this.normalCommentBeans = normalCommentBeans;
		this.hotestCommentBeans = hotnormalCommentBeans;
		this.clickToSeeMoreListner=clickToSeeMoreListner;
		this.articleType=articlType;
	}
	@Override
	public void onDestory() {
		// Lists are cleared and the list notified before the activity reference is dropped.
		apaterListener=null;
		this.clickToSeeMoreListner = null;
		normalCommentBeans.clear();
		hotestCommentBeans.clear();
		notifyDataSetChanged();
		this.activity = null;
	}
	
	public   void   setCommentShow(MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow commentShow){
		this.commentShow=commentShow;
	}
	public  void   setIsGetNetBack(IsGetNetBack  isGetNetBack){
		this.isGetNetBack=isGetNetBack;
	}

	@Override
	public int getCount() {
		 // Each non-empty section adds one header plus its comments, and the footer adds one more:
		 // 3 hot and 5 normal give 4 + 6 + 1 = 11 rows.
		 int count=0;
		 if (null!=normalCommentBeans && normalCommentBeans.size()>0) {
			count=count+1+normalCommentBeans.size();
		}
		 if (null!=hotestCommentBeans && hotestCommentBeans.size()>0) {
			count=count+1+hotestCommentBeans.size();
		}
		 if (count==0) {
			if ((null!=isGetNetBack && (null==isGetNetBack || !isGetNetBack.isNetBack()))) {
				count=0;
			}else{
				count=0;
			}
		}

		 if (normalCommentBeans.size()>0) {
			showFooterLoading=true;
			count=count+1;
		}else{
			showFooterLoading=false;
		}
		return count;
	}
    @Override
    public int getViewTypeCount() {
    	return 4;//0-item,1-header,2-footer,3-无评论
    }
    /**
     * Type ids returned by getItemViewType and stored as view tags; they must stay within 0 to 3
     * to match getViewTypeCount.
     */
    private   int Header=1;
    private   int Item=0;
    private   int Footer=2;
    private   int NoContent=3;
    @Override
    public int getItemViewType(int position) {
    	// With hot comments the layout is header at 0, hot comments at 1..hot.size(), a second
    	// header at hot.size()+1, then normal comments; without them, a header at 0 and comments
    	// after it.
    	try {
    		
    		int type=Item;
    		if (null!=hotestCommentBeans && hotestCommentBeans.size()>0) {//有最热评论
    			if (position==0) {
    				type=Header;
				}else{
					// Checked before the hot range so the last row becomes the footer when
					// showFooterLoading is set.
					if (showFooterLoading && position==getCount()-1) {//footer
						type=Footer;
					}else{
						if (position<=hotestCommentBeans.size()) {//最热的
							type=Item;
						}else{
							if (position==hotestCommentBeans.size()+1) {//第二个header
								type=Header;
							}else{
								type=Item;
							}
						}
				   }
				}
			}else{
				if (position==0) {
					type=Header;
				}else{
					type=Item;
				}
			}
    		
			return type;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			// Any failure reports the row as an ordinary item.
			return 0;
		}
    }
	@Override
	public NewsCommentBean getItem(int position) {
		 // Header, footer and failed lookups return null.
		 try {
			    NewsCommentBean commentBean=null;
	    		
				if (null!=hotestCommentBeans && hotestCommentBeans.size()>0) {//有最热评论
					    if (position==0) {
							commentBean=null;
						}else{
					   if (showFooterLoading && position==getCount()-1) {//footer
						   commentBean=null;
					   }else{
						      if (position<=hotestCommentBeans.size()) {//最热的
						    	    commentBean=hotestCommentBeans.get(position-1);
						        }else{
						    	   if (position==hotestCommentBeans.size()+1) {//第二个header
						    		   commentBean=null;
							         }else{
										  // Subtracts the hot header, the hot comments and the
										  // second header: with 3 hot comments, position 5 gives 5
										  // - 4 - 1 = 0, the first normal comment.
										  int index=position-(hotestCommentBeans.size()+1)-1;
										  commentBean=normalCommentBeans.get(index);
			 						 }
						     }
					    }
						}
					 }else{
						 if (position==0) {
							 commentBean=null;
						  }else{
							  if (null!=hotestCommentBeans && hotestCommentBeans.size()==0) {
							  
							  }
							  int index=position-1;
							  commentBean=normalCommentBeans.get(index);
						   }
					 }
				return  commentBean;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return null;
			 
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		try {
			// With both lists empty a single placeholder view is returned.
			if (hotestCommentBeans.size()==0 && normalCommentBeans.size()==0) {//无内容
				View view =NoContent(position, convertView, parent);
				return view;
			}else{
				// getCount runs first in this condition, so showFooterLoading is current when it
				// is read.
				if (position==getCount()-1 && showFooterLoading) {
					
					//Foot
					View view =Footer(position, convertView, parent);
					return view;
				}else{
					
		    		int type=getItemViewType(position);
		    		if (type==Header) {
		    			View view =Header(position, convertView, parent);
		    			return view;
					}
					
					View view =Item(position, convertView, parent);
					return view;
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return null;
		
		
   }
	
	private View Header(int position,View convertView,ViewGroup parent){
		
		try {
			View view=null;
			if (convertView != null) {
				// Views built by this adapter always carry this tag, so the cast finds the type
				// stored by the builder that made the view.
				int Type=(Integer) convertView.getTag(R.string.View_tag_key);
				if(Type!=Header){
				 view = View.inflate(AppApplication.getApp(), R.layout.news_detail_list_adapter_header, null);
				}else{
					view =convertView;
				}
			}else{
				 view = View.inflate(AppApplication.getApp(), R.layout.news_detail_list_adapter_header, null);
			}
			TextView tv=view.findViewById(R.id.news_detail_list_adapter_header_tv_note);
			
			if (null!=hotestCommentBeans && hotestCommentBeans.size()>0) {
				
				// Position 0 is the hot section's header; the only other header position is the
				// normal section's, at hot.size()+1.
				if (position==0) {
					tv.setText(R.string.hot_comments);
				}else
					tv.setText(R.string.details_comment_content);
			}else{
				if (position==0) {
					tv.setText(AppApplication.getApp().getString(R.string.details_comment_content));
				}
			}
			view.setTag(R.string.View_tag_key, Header);
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
				return null;
		}
	}
	private View NoContent(int position,View convertView,ViewGroup parent){
		try {
			View view=null;
			// The commentShow view is used as-is; only the inflated default swaps its image by
			// language.
			if (null!=commentShow) {
				view=commentShow.getCommentGetView();
				view.setTag(R.string.View_tag_key, NoContent);
			}else{
				view = View.inflate(AppApplication.getApp(), R.layout.no_comments_layout, null);
				ImageView img = view.findViewById(R.id.no_comment_layout_detail_comment_null);
				String language=AppApplication.getLanguage();
				// Only "id" and "zh" set an image here; other languages keep the one in the
				// layout.
				if (!TextUtils.isEmpty(language)) {
					if (language.equals("id")) {
						img.setImageResource(R.drawable.no_relateddata);
					} else if (language.equals("zh")) {
						img.setImageResource(R.drawable.no_relateddata);
					}
				}
				view.setTag(R.string.View_tag_key, NoContent);
			}
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return null;
		
	}
	
	private View    Footer(int position, View convertView, ViewGroup parent){
		// 最后一行
		try {
		    // The recycled view is ignored; the listener's loading view is returned every time.
		    View  loaView=apaterListener.getLoadingView();
			loaView.setTag(R.string.View_tag_key, Footer);
			return loaView;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return null;
		
	}
	
	private  View Item(int position, View convertView, ViewGroup parent){
		
		try {
			NewsCommentAdapterItem view=null;
			if (convertView != null) {
				// A recycled view is kept only if its tag matches this row's type; otherwise
				// NewsCacheUtils supplies one for activity and articleType.
				int Type=(Integer) convertView.getTag(R.string.View_tag_key);
				if(Type==getItemViewType(position)){
					view=(NewsCommentAdapterItem) convertView;
				}else{
					view  =NewsCacheUtils.getInstance().getNewsCommentItem(activity,articleType);
				}
			
			} else {
				view  =NewsCacheUtils.getInstance().getNewsCommentItem(activity,articleType);
			}
			TextView  clickToSeeMore=view.findViewById(R.id.news_comment_adapter_item_bt_click_to_see);
			// Shows the see-more button on the last hot comment, only when the hot count is an
			// exact multiple of Constants.NewsDtailHotestCommentCount.
			if (null!=hotestCommentBeans && hotestCommentBeans.size()>0 && position==hotestCommentBeans.size() &&  hotestCommentBeans.size()%Constants.NewsDtailHotestCommentCount==0) {
				clickToSeeMore.setVisibility(View.VISIBLE);
				clickToSeeMore.setOnClickListener(clickToSeeMoreListner);
				clickToSeeMore.setText(R.string.click_for_more);
			}else{
				clickToSeeMore.setVisibility(View.GONE);
			}
			// getItem returns null for non-comment rows, so setData gets the bean or null.
			view.setData(getItem(position));
			view.setTag(R.string.View_tag_key, Item);
			return view;
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			return null;
		}
	
		
		
	}
	
	private void MyLog(String msg) {
		Tools.debugger("NewsCommentAdapterItem",msg);
	}
	
	
	
}
