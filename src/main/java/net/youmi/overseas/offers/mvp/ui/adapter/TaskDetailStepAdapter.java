/*
 * Binds a list of task steps into RecyclerView rows built from item_task_step, one row per list
 * entry. Each bind fills in the step number, title, description and the "+points" text. It shows a
 * status label for record status 1 or 2 and colors the step-number badge by status. Colors come
 * from the SdkConfig button style when it has a text color, and from bundled drawables and colors
 * otherwise. setSteps replaces the whole list and redraws every row.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.TaskDetailEntity;

import config.SdkConfig;
import com.me.common.util.ImageLoader;
import text.TextBuilder;

public class TaskDetailStepAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it must be non-null, because
     * getItemCount calls size() on it directly.
     */
    public List<TaskDetailEntity.TaskStep> steps;
    /**
     * Used during bind to look up strings, colors and drawables and to load the currency icon.
     */
    public Context context;

    public TaskDetailStepAdapter(Context context, List<TaskDetailEntity.TaskStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public final int getItemCount() {
        return steps.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The adapter position indexes straight into steps, so row order is list order.
        TaskDetailEntity.TaskStep entity = steps.get(position);
        viewHolder.stepNum.setText(String.valueOf(entity.getStep()));
        viewHolder.content.setText(entity.getDescription());
        viewHolder.point.setText(TextBuilder.of("+").append(entity.getPoint()).toString());
        viewHolder.stepName.setText(entity.getTitle());
        // Status 1 shows the ongoing label and status 2 the rewarded label. Any other value hides
        // the label with GONE, so it takes no space in the row.
        if (entity.getRecordStatus() == 1) {
            viewHolder.status.setText(context.getString(R.string.youmi_ongoing));
            viewHolder.status.setVisibility(View.VISIBLE);
        } else if (entity.getRecordStatus() == 2) {
            viewHolder.status.setText(context.getString(R.string.youmi_rewarded));
            viewHolder.status.setVisibility(View.VISIBLE);
        } else {
            viewHolder.status.setVisibility(View.GONE);
        }
        // When a text color is configured, the badge's existing background is mutated and then
        // recolored, so the change stays on this view's drawable. Status 1 gets the configured
        // color and other statuses get gray; the points text also takes the configured color.
        if (SdkConfig.getInstance().getButtonStyle() != null
                && !TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnTextColor())) {
            ((GradientDrawable) viewHolder.stepNum.getBackground().mutate()).setColor(entity.getRecordStatus() == 1 ? Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnTextColor()) :
                    ContextCompat.getColor(context, R.color.youmi_gray_ee));
            viewHolder.point.setTextColor(Color.parseColor(SdkConfig.getInstance().getButtonStyle().getBtnTextColor()));
        } else {
            // When no text color is configured, the badge background is replaced by a whole
            // drawable instead: the main oval for status 1 and the gray oval otherwise. The points
            // text color is not set on this path.
            viewHolder.stepNum.setBackground(entity.getRecordStatus() == 1 ? context.getResources().getDrawable(R.drawable.bg_main_oval) : context.getResources().getDrawable(R.drawable.bg_gray_ee_oval));
        }
        // Badge text is white on the highlighted status-1 badge and dark gray for every other
        // status.
        viewHolder.stepNum.setTextColor(entity.getRecordStatus() == 1 ? ContextCompat.getColor(context, R.color.youmi_white) :
                ContextCompat.getColor(context, R.color.youmi_black_66));
        // The icon is loaded only when a currency icon is configured; otherwise coinIcon is not
        // touched here.
        if (SdkConfig.getInstance().getButtonStyle() != null
                && !TextUtils.isEmpty(SdkConfig.getInstance().getButtonStyle().getBtnCurrencyIcon())) {
            ImageLoader.getInstance().loadImage(context, SdkConfig.getInstance().getButtonStyle().getBtnCurrencyIcon(), viewHolder.coinIcon);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_step, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setSteps(List<TaskDetailEntity.TaskStep> steps) {
        // Stores the given list reference and redraws all rows at once, since no per-item diff is
        // computed.
        this.steps = steps;
        notifyDataSetChanged();
    }


    /**
     * Looks up the six row views once per inflated row, so each bind reuses them without searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView stepNum, stepName, point, status, content;
        public ImageView coinIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stepNum = itemView.findViewById(R.id.tv_task_step_num);
            stepName = itemView.findViewById(R.id.tv_task_step_name);
            point = itemView.findViewById(R.id.tv_task_step_point);
            status = itemView.findViewById(R.id.tv_task_step_status);
            content = itemView.findViewById(R.id.tv_task_step_content);
            coinIcon = itemView.findViewById(R.id.iv_point_coin);
        }
    }
}
