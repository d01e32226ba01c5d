/*
 * Shows a media account's links as name and value rows, and opens a tapped link through
 * NotificationRouter.handleDeepLink. The adapter keeps its own copy of the LinkBean list, which
 * freshData replaces as a whole. Each row's three views are looked up once, in LinkViewHolder.
 */
package com.me.module.main.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.common.util.NotificationRouter;
import com.me.module.main.discover.bean.LinkBean;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

public class SingleMediaUrlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LinkBean> mData = new ArrayList<>();
    private Context mContext;

    public SingleMediaUrlAdapter(List<LinkBean> linkBeans, Context context) {
        this.mContext = context;
        if (linkBeans != null) {
            mData.addAll(linkBeans);
        }
    }


    /**
     * A null list keeps the current rows, while an empty list clears them.
     */
    public void freshData(List<LinkBean> linkBeans) {
        if (linkBeans != null) {
            mData.clear();
            mData.addAll(linkBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns LinkViewHolder.
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        // The name is shown with a full-width colon appended; for example, a name Site shows as
        // Site：.
        linkViewHolder.nameText.setText(mData.get(position).getName() + "：");
        linkViewHolder.valueText.setText(mData.get(position).getValue());
        linkViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's value is passed as the link and its name as the last argument, with
                // null in the second parameter.
                NotificationRouter.handleDeepLink(mContext, null, mData.get(position).getValue(), mData.get(position).getName());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated from the application context. The parent is passed with
        // attachToRoot false, so layout params come from the RecyclerView without the view being
        // added to it here.
        View view = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.item_media_link_layout, viewGroup, false);
        return new LinkViewHolder(view);
    }

    static class LinkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameText;
        TextView valueText;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            nameText = itemView.findViewById(R.id.text_name);
            valueText = itemView.findViewById(R.id.text_value);
        }
    }

}
