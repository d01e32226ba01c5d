/*
 * Lists TopicBean rows followed by one footer row that shows the loading view from the supplied
 * listener. When the list is null or empty a single placeholder row is shown instead, and its
 * follow button, handled by onClick, opens the channel list screen. getCount, getItemViewType and
 * getItem share the rule that position list.size() is the footer.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldavex.norvano.R;
import com.me.topnews.AllChannelActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.TopicBean;

import java.util.ArrayList;

/**
 * 帖子 话题列表
 */
public class MyTopicListAdapter extends BaseAdapter implements View.OnClickListener {
    public static final int ITEM = 0;
    public static final int FOOTEr =1;
    public static final int NoConetnt =2;
	private final ArrayList<TopicBean> list;
	
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener =null;
	
	public MyTopicListAdapter(ArrayList<TopicBean> list,MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		super();
		this.list = list;
		this.apaterListener = apaterListener;
	}
    @Override
	public int getCount() {
        // Null or empty gives one row, the placeholder; otherwise one extra for the footer, so 5
        // topics give 6 rows.
        return (list == null || list.size() ==0) ? 1 :list.size() +1;
	}

	@Override
	public TopicBean getItem(int position) {
		// Position list.size() is the footer and yields null.
		return position == list.size() ? null : list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
    public int getItemViewType(int position) {
        if(list != null && list.size() !=0){
            return position == list.size() ?  FOOTEr:ITEM;
        }
        return NoConetnt;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyTopicListHold hold = null;
        View rootView = null;
        int itemViewType = getItemViewType(position);
        if(itemViewType == FOOTEr){
            rootView = apaterListener.getLoadingView();
        }else if(itemViewType == ITEM){
            // A recycled item view carries its MyTopicListHold as tag; a holder whose type is not
            // ITEM is replaced with a new one.
            if(convertView !=null){
                Object tag = convertView.getTag();
                if(tag != null){
                    hold = (MyTopicListHold) tag;
                    if(hold == null || hold.getHolderType() != itemViewType)
                        hold = new MyTopicListHold(BaseActivity.getActivity());
                }else {
                    hold = new MyTopicListHold(BaseActivity.getActivity());
                }
            }else {
                hold = new MyTopicListHold(BaseActivity.getActivity());
            }
            hold.setDate(getItem(position));
            rootView = hold.getContentView();
            // The tag is set again after binding so the next reuse of this view finds the holder.
            rootView.setTag(hold);
        }else if(itemViewType ==NoConetnt){
           // The placeholder is inflated anew on each call rather than recycled; its button sends
           // clicks to this adapter's onClick.
           rootView = View.inflate(AppApplication.getApp(),R.layout.topic_info_fragment_list_adapter_no_content_item,null);
           View viewById = rootView.findViewById(R.id.topic_info_fragment_list_adapter_no_content_itemtv_follow_now);
           viewById.setOnClickListener(this);
        }

        return rootView;
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topic_info_fragment_list_adapter_no_content_itemtv_follow_now:
                Activity activity = BaseActivity.getActivity();
                Intent intent = new Intent(activity, AllChannelActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
                break;
            default:
                break;
        }
    }

}
