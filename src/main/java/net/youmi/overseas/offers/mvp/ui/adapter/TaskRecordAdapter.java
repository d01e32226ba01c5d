/*
 * Shows task records in a ListAdapter and picks one of two row layouts by the listType given at
 * construction. It can also add a footer row after the submitted list. The showFoot flag is shared
 * by getItemCount, getItemViewType and setShowFoot, so while it is on the footer is always the
 * last adapter position. Bind fills each row from its TaskRecordEntity, applies colors from the
 * SdkConfig button style when present and makes the row open the task detail screen. Record
 * diffing is done by the TaskRecordDiffItemCallback passed in.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.base.YoumiBaseActivity;
import net.youmi.overseas.offers.mvp.model.TaskRecordEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiTaskDetailActivity;

import config.SdkConfig;
import com.me.common.util.ImageLoader;
import text.TextBuilder;

public class TaskRecordAdapter extends ListAdapter<TaskRecordEntity, RecyclerView.ViewHolder> {
    /**
     * Holds the FragmentActivity passed in. The click handler casts it to YoumiBaseActivity, so
     * the hosting activity has to be of that type or the cast throws on click.
     */
    public Context context;
    /**
     * A value of 1 selects the item_task layout with TaskViewHolder; any other value selects
     * item_completed_task with CompletedViewHolder.
     */
    public int listType;
    /**
     * setShowFoot updates this flag together with the matching insert or remove notice.
     */
    public boolean showFoot = false;

    public TaskRecordAdapter(FragmentActivity context, int listType, TaskRecordDiffItemCallback callback) {
        super(callback);
        this.context = context;
        this.listType = listType;
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer is reported at the last adapter position only while showFoot is true;
        // getItemCount adds it as an extra row after the submitted list.
        if (showFoot && position == (getItemCount() - 1)) {
            // View type 2 marks the footer; type 1 marks an ordinary record row.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final int getItemCount() {
        // For example, with 10 submitted records and the footer on, the count is 11 and position
        // 10 is the footer.
        return super.getItemCount() + (showFoot ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position has no list item, so no entity is read for it.
        TaskRecordEntity entity = holder instanceof FootViewHolder ? null : getItem(position);
        // Which holder class a row has comes from listType in onCreateViewHolder, not from the
        // entity.
        if (holder instanceof TaskViewHolder) {
            ImageLoader.getInstance().loadImage(context, entity.getIcon(), ((TaskViewHolder) holder).logo);
            ((TaskViewHolder) holder).taskName.setText(entity.getName());
            ((TaskViewHolder) holder).content.setText(entity.getConversionFlow());
            ((TaskViewHolder) holder).point.setText(TextBuilder.of("+").append(entity.getPoints()).toString());
            // This is reached only when a background color is configured. The point text color is
            // applied in the same branch only when a text color is configured as well.
            if (SdkConfig.getInstance().getButtonStyle() != null
                    && !TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnBackgroundColor())) {
                // The background of tv_task_get is cast to GradientDrawable and recolored in
                // place, so that view's background must be a shape drawable or the cast fails.
                GradientDrawable pointBg = (GradientDrawable) ((TaskViewHolder) holder).claimButton.getBackground();
                pointBg.setColor(Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnBackgroundColor()));
                if (!TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnTextColor())) {
                    ((TaskViewHolder) holder).point.setTextColor(Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnTextColor()));
                }
            }
        } else if (holder instanceof CompletedViewHolder) {
            ((CompletedViewHolder) holder).taskName.setText(entity.getName());
            ((CompletedViewHolder) holder).stepNum.setText(String.valueOf(entity.getStep()));
            ((CompletedViewHolder) holder).content.setText(entity.getConversionFlow());
            ((CompletedViewHolder) holder).completedTime.setText(entity.getTime());
            ((CompletedViewHolder) holder).point.setText(TextBuilder.of("+").append(entity.getPoints()).toString());
            // Completed rows only take the configured text color for their points; they have no
            // button background to recolor.
            if (SdkConfig.getInstance().getButtonStyle() != null
                    && !TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnTextColor())) {
                ((CompletedViewHolder) holder).point.setTextColor(Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnTextColor()));
            }
        }

        // Footers get no click listener.
        if (holder instanceof FootViewHolder) {
            return;
        }
        // Every task row opens the detail screen for its oid, with fromType 2 and request code 101,
        // so results come back to the hosting activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The captured entity is the one bound at this bind, so a click opens the record
                // last bound to this row.
                Activity activity = (YoumiBaseActivity) context;
                long oid = entity.getOid();
                Intent intent = new Intent(activity, YoumiTaskDetailActivity.class);
                intent.putExtra("oid", oid);
                intent.putExtra("fromType", 2);
                activity.startActivityForResult(intent, 101);
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 gets the layout chosen by listType; any other type gets the footer layout.
        if (viewType == 1) {
            if (listType == 1) {
                return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
            } else {
                return new CompletedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_completed_task, parent, false));
            }
        } else {
            return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
        }
    }

    /**
     * A change adds or removes the footer row after the current list.
     */
    public final void setShowFoot(boolean show) {
        // Only a real change sends a notice, so repeated calls with the same value do nothing.
        // super.getItemCount() is the list size without the footer, which is exactly the footer's
        // position: with 10 records the footer is inserted or removed at position 10.
        if (showFoot != show) {
            this.showFoot = show;
            if (show) {
                notifyItemInserted(super.getItemCount());
            } else {
                notifyItemRemoved(super.getItemCount());
            }
        }
    }

    public final boolean isShowFoot() {
        return showFoot;
    }

    /**
     * Row views for listType 1, including the claim button that the configured background color
     * applies to.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder {

        public ShapeableImageView logo;
        public TextView taskName;
        public TextView content;
        public TextView point;
        /**
         * The claim button, whose background takes the configured color.
         */
        public TextView claimButton;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_task_logo);
            taskName = itemView.findViewById(R.id.tv_task_name);
            content = itemView.findViewById(R.id.tv_task_content);
            point = itemView.findViewById(R.id.tv_task_point);
            claimButton = itemView.findViewById(R.id.tv_task_get);
        }
    }

    /**
     * Row views for every other listType. Some view ids are the same as those in item_task.
     */
    public static final class CompletedViewHolder extends RecyclerView.ViewHolder {

        public TextView taskName;
        public TextView stepNum;
        public TextView content;
        public TextView point;
        public TextView completedTime;

        public CompletedViewHolder(@NonNull View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.tv_task_name);
            stepNum = itemView.findViewById(R.id.tv_task_step_num);
            content = itemView.findViewById(R.id.tv_task_step_content);
            point = itemView.findViewById(R.id.tv_task_point);
            completedTime = itemView.findViewById(R.id.tv_task_completed_time);
        }
    }

    /**
     * Holds no views of its own; the footer layout is shown as inflated and never bound.
     */
    public static final class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
