/*
 * Lists tasks in a RecyclerView, with an optional footer row counted after the submitted list.
 * Each task row shows its icon, name, conversion flow and "+points". When an SdkConfig config is
 * present, it also sets the coin icon, the point text color and, only together with a text color,
 * the claim button background. Tapping a row starts YoumiTaskDetailActivity for a result with
 * request code 101 from the hosting activity, which must be a YoumiBaseActivity. setFooterVisible
 * adds or removes the footer.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import config.SdkConfig;

import com.me.common.util.ImageLoader;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.model.TaskEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiTaskDetailActivity;

import text.TextBuilder;

public class TaskAdapter extends ListAdapter<TaskEntity, RecyclerView.ViewHolder> {
    /**
     * True while the footer is counted as one extra last row. Change it only through
     * setFooterVisible so RecyclerView is notified.
     */
    public boolean footerVisible = false;
    public Context context;

    public TaskAdapter(FragmentActivity context, TaskDiffItemCallback diffItemCallback) {
        super(diffItemCallback);
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItemCount adds the footer (type 2) as an extra row after the submitted list.
        if (footerVisible && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount() + (footerVisible ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position has no item; its holder gets neither the row data nor the click.
        TaskEntity task = holder instanceof FooterViewHolder ? null : getItem(position);
        if (holder instanceof TaskViewHolder) {
            ImageLoader.getInstance().loadImage(context, task.getIcon(), ((TaskViewHolder)holder).logoImage);
            // Each config value is applied only when the config exists and the value is non-empty;
            // otherwise the layout's own coin image and colors stay as they are.
            if (SdkConfig.getInstance().getConfig() != null && !TextUtils.isEmpty(SdkConfig.getInstance().getConfig().getBtnCurrencyIcon())) {
                ImageLoader.getInstance().loadImage(context, SdkConfig.getInstance().getConfig().getBtnCurrencyIcon(), ((TaskViewHolder)holder).coinImage);
            }
            // The background color is read only inside the text-color check, so a configured
            // background color is applied only when a text color is set too. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            if (SdkConfig.getInstance().getConfig() != null && !TextUtils.isEmpty(SdkConfig.getInstance().getConfig().getBtnTextColor())) {
                ((TaskViewHolder)holder).pointText.setTextColor(Color.parseColor(SdkConfig.getInstance().getConfig().getBtnTextColor()));
                if (!TextUtils.isEmpty(SdkConfig.getInstance().getConfig().getBtnBackgroundColor())) {
                    // The cast requires the claim button's background to be a GradientDrawable;
                    // setColor recolors that drawable object.
                    GradientDrawable shape = (GradientDrawable) ((TaskViewHolder)holder).claimButton.getBackground();
                    shape.setColor(Color.parseColor(SdkConfig.getInstance().getConfig().getBtnBackgroundColor()));
                }
            }
            ((TaskViewHolder)holder).nameText.setText(task.getName());
            ((TaskViewHolder)holder).contentText.setText(task.getConversionFlow());
            ((TaskViewHolder)holder).pointText.setText(TextBuilder.create("+").append(task.getPoint()).toString());
        }
        // Footer holders return here, so they get no click listener.
        if (!(holder instanceof TaskViewHolder)) {
            return;
        }
        // This is attached only for task rows. It reads the item at the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The cast throws ClassCastException unless the adapter was built with a
                // YoumiBaseActivity. The result for request 101 goes to that activity's
                // onActivityResult.
                Activity activity = (YoumiBaseActivity) context;
                long id = task.getId();
                Intent intent = new Intent(activity, YoumiTaskDetailActivity.class);
                // The task id is passed as a long under "oid", together with fromType 2.
                intent.putExtra("oid", id);
                intent.putExtra("fromType", 2);
                activity.startActivityForResult(intent, 101);
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
        }
    }

    /**
     * A change adds or removes the footer row after the current list.
     */
    public final void setFooterVisible(boolean visible) {
        // A call with the current value does nothing. The flag changes before the notify so
        // getItemCount already matches. The notified index, super.getItemCount(), is the slot
        // right after the last task.
        if (footerVisible != visible) {
            this.footerVisible = visible;
            if (visible) {
                notifyItemInserted(super.getItemCount());
            } else {
                notifyItemRemoved(super.getItemCount());
            }
        }
    }

    public final boolean isFooterVisible() {
        return footerVisible;
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of a task row; claimButton is a TextView whose background may be recolored
     * from the config.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView logoImage;
        public ImageView coinImage;
        public TextView nameText;
        public TextView contentText;
        public TextView pointText;
        public TextView claimButton;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_task_logo);
            coinImage = itemView.findViewById(R.id.iv_point_coin);
            nameText = itemView.findViewById(R.id.tv_task_name);
            contentText = itemView.findViewById(R.id.tv_task_content);
            pointText = itemView.findViewById(R.id.tv_task_point);
            claimButton = itemView.findViewById(R.id.tv_task_get);
        }
    }
}
