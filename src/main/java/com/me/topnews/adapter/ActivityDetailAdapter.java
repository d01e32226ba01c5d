/*
 * Lists topic detail comments followed by one footer row whose view comes from the listener.
 * getCount, getItemViewType and getItem all treat the last position as the footer. A list of 3
 * beans gives 4 rows: positions 0 to 2 bind beans through ActivityDetailHold, and position 3 shows
 * the loading view. A null or empty list gives no rows at all, not even the footer.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.topnews.adapter.holder.ActivityDetailHold;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.util.Tools;

import java.util.List;

public class ActivityDetailAdapter extends BaseAdapter {
	public static final int FOOTER = 0;
	public static final int ITEM = 1;
	private final Activity context;
	private List<TopicDetailResultCommenBean> dataList;
	private MyNewsListViewAdapter.NewsListViewApaterListener footerListener;
	private final int type;

	public ActivityDetailAdapter(Activity context, List<TopicDetailResultCommenBean> list,
								 MyNewsListViewAdapter.NewsListViewApaterListener footerListener, int type) {
		this.context = context;
		this.dataList = list;
		this.footerListener = footerListener;
		this.type = type;
	}

	@Override
    public int getCount() {
        int count=0;
        if (dataList == null || dataList.size() == 0) {
            count =0;
        }else{
            if (dataList != null && dataList.size() > 0) {
                // The extra row is the footer.
                count=dataList.size() + 1;
            } else {
                count=1;
            }
        }


        return count;
    }

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {

		int itemType = -1;
		if (dataList == null || dataList.size() == 0) {
			itemType = FOOTER;
		} else {
			// getCount() - 1 is the last row, so that position becomes the footer.
			if (dataList != null && dataList.size() > 0 && position != getCount() - 1) {
				itemType = ITEM;
			} else {
				itemType = FOOTER;
			}
		}

		return itemType;
	}

	@Override
	public TopicDetailResultCommenBean getItem(int position) {
		TopicDetailResultCommenBean commenBean = null;
		// Footer positions have no bean; in a 3-bean list, position 3 would be out of range for
		// dataList.
		if (getItemViewType(position) == FOOTER) {
			commenBean = null;
		} else {
			commenBean = dataList.get(position);
		}
		return commenBean;
	}

	@Override
	public long getItemId(int position) {
        return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		int viewType = getItemViewType(position);
		if (viewType == FOOTER) {
			// last row shows the loading footer
			view = footerListener.getLoadingView();
		} else {
			TopicDetailResultCommenBean commenBean = getItem(position);
			ActivityDetailHold holder = null;
			if(convertView!=null){
				// The holder found in a recycled view's tag is reused only if it reports ITEM
				// type; otherwise a new holder is built.
				holder=
						convertView.getTag() instanceof ActivityDetailHold ? (ActivityDetailHold)convertView.getTag() : null;
				if(holder!=null && holder.getHolderType()==ITEM){

					MyLog("getView Reuse new Holde");
				}else{
                    holder=new ActivityDetailHold(context);
					MyLog("getView create new Holde");
				}
			}else{
                holder=new ActivityDetailHold(context);
				MyLog("getView create new Holde");
			}
			// The holder's own content view is returned, so convertView itself is never handed
			// back directly.
			holder.setDate(commenBean);
			view = holder.getContentView();

		}

        return view;
	}

	public void MyLog(String value) {
		// Logs with the adapter's simple class name as the tag.
		Tools.Info(getClass().getSimpleName(), value);
	}
}
