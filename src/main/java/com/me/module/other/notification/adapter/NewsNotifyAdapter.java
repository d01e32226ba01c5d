/*
 * Lists news notification messages for a list view and adds one loading row after the last
 * message. getCount, getItem and getItemViewType all treat position getCount() - 1 as that loading
 * row. getView either asks the registered LoadingViewProvider for the loading row or reuses a
 * Myholder kept in the row view's tag to show a message. The holder formats each message time with
 * the adapter's shared dateFormat and chooses which text views to show by category.
 */
package com.me.module.other.notification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.me.R;
import com.me.common.util.ImageLoader;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.notification.bean.MessageNewsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ui.adapter.BaseViewHolder2;

public class NewsNotifyAdapter extends BaseAdapter {
    private Context context;
    private List<MessageNewsBean> messages;

    /**
     * The pattern gives day, abbreviated month and four-digit year, then 24-hour time, in the
     * default locale. One instance is shared by every holder.
     */
    private SimpleDateFormat dateFormat;

    private final int viewTypeLoading = 0;
    private final int viewTypeItem = 1;
    private NewsListAdapter.LoadingViewProvider loadingViewProvider;

    @Override
    public MessageNewsBean getItem(int position) {
        // With three messages getCount is 4, so position 3 is the loading row and returns null
        // instead of reading past the list.
        if (position == getCount() - 1)
            return null;
        else
            return messages.get(position);
    }

    public void setLoadingViewProvider(NewsListAdapter.LoadingViewProvider loadingViewProvider) {
        this.loadingViewProvider = loadingViewProvider;
    }
    public NewsNotifyAdapter(Context context, List<MessageNewsBean> messages) {
        this.context = context;
        // Keeps the caller's list reference, so counts and rows are read from that list each time
        // they are asked for.
        this.messages = messages;
        dateFormat = new SimpleDateFormat("dd MMM yyyy | HH:mm");
    }


    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so no loading row appears until at least one message
        // exists.
        if (messages != null) {
            if (messages.size() == 0) {
                return 0;
            } else {
                // one extra row at the end for the loading view
                return messages.size() + 1;
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getCount() - 1) {
            return viewTypeLoading;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        // If no provider is set, the loading row skips both branches and convertView is returned
        // unchanged.
        if (type == viewTypeLoading && loadingViewProvider != null) {
            view = loadingViewProvider.getLoadingView();
        } else if (type == viewTypeItem) {
            Myholder holder = null;
            // Reuses the holder from the tag only when the recycled view carries a Myholder.
            // Otherwise a new holder is built and stored in its view's tag for later reuse.
            if (view != null && view.getTag() != null && view.getTag() instanceof Myholder) {
                holder = (Myholder) view.getTag();
            } else {
                holder = new Myholder(context);
                view = holder.getView2();
                view.setTag(holder);
            }
            holder.bindData(messages.get(position));
        }
        return view;
    }

    /**
     * Holds one message row's views. createView inflates item_message_news and finds each view by
     * id, and bindData fills them.
     */
    public class Myholder extends BaseViewHolder2<MessageNewsBean> {
        @BindView(R.id.img_news)
        ImageView imageNews;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.txt_category)
        TextView txtCategory;
        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_source)
        TextView txtSource;
View rootView;
        MessageNewsBean currentBean;


        public Myholder(Context context) {
            super(context);
        }

        @Override
        public View createView() {
            rootView = View.inflate(getContext(),R.layout.item_message_news,null);
            imageNews = rootView.findViewById(R.id.img_news);
            txtTime = this.rootView.findViewById(R.id.txt_time);
            tvNewsTitle = this.rootView.findViewById(R.id.tv_news_title);
            txtCategory = rootView.findViewById(R.id.txt_category);
            txtTitle = rootView.findViewById(R.id.txt_title);
            txtSource = rootView.findViewById(R.id.txt_source);
            return rootView;
        }

        @Override
        public void init() {

        }

        @Override
        public void refresh() {

        }


        /**
         * A null bean leaves the views showing whatever they held before.
         */
        public void bindData(MessageNewsBean messageNewsBean) {
            if (messageNewsBean != null) {
                currentBean = messageNewsBean;
                ImageLoader.getInstance().loadImageWithTransform(NewsNotifyAdapter.this.context, messageNewsBean.image, imageNews, R.mipmap.list_head_default_image);

                // Date takes milliseconds, so time is multiplied by 1000. For example, a time of
                // 60 becomes 60000 ms, one minute after the epoch.
                Date date = new Date(messageNewsBean.time * 1000);
                txtTime.setText(dateFormat.format(date));
                // Adds 1 pixel of extra spacing with a multiplier of 1.
                tvNewsTitle.setLineSpacing(1, 1);
                // Both branches set all four visibilities, so a recycled row that switches
                // category shows no views left over from its last use. The match is
                // case-sensitive, and a null category takes the else branch.
                if ("News".equals(messageNewsBean.category)) {
                    tvNewsTitle.setText(messageNewsBean.title);
                    txtSource.setText(messageNewsBean.source);
                    tvNewsTitle.setVisibility(View.VISIBLE);
                    txtSource.setVisibility(View.VISIBLE);
                    txtCategory.setVisibility(View.GONE);
                    txtTitle.setVisibility(View.GONE);
                } else {
                    tvNewsTitle.setVisibility(View.GONE);
                    txtSource.setVisibility(View.GONE);
                    txtCategory.setText(messageNewsBean.category);
                    txtTitle.setText(messageNewsBean.title);
                    txtCategory.setVisibility(View.VISIBLE);
                    txtTitle.setVisibility(View.VISIBLE);
                }
            }
        }


    }
}
