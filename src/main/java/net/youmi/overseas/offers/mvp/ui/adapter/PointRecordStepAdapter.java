/*
 * Draws the numbers 1 to stepCount as a strip of step labels. The label equal to selectedStep is
 * highlighted with the selected state and white text, and the others are gray. PointRecordAdapter
 * creates one of these for each task record it binds.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.youmi.overseas.offers.R;

public class PointRecordStepAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Compared with the 1-based label, so 0 or any value above stepCount highlights no label.
     */
    public int selectedStep;
    public int stepCount;

    public PointRecordStepAdapter(Context context, int step, int stepCount) {
        this.context = context;
        this.selectedStep = step;
        this.stepCount = stepCount;
    }

    @Override
    public final int getItemCount() {
        // A count of zero gives an empty strip.
        return stepCount;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StepViewHolder)holder).numText.setText(String.valueOf(position + 1));

        // Example: selectedStep 3 highlights position 2, whose label is "3". Both branches set the
        // selected state and the color, so a recycled holder never keeps an old highlight.
        if (position + 1 == selectedStep) {
            ((StepViewHolder)holder).numText.setSelected(true);
            ((StepViewHolder)holder).numText.setTextColor(ContextCompat.getColor(context, R.color.youmi_white));
        } else {
            ((StepViewHolder)holder).numText.setSelected(false);
            ((StepViewHolder)holder).numText.setTextColor(ContextCompat.getColor(context, R.color.youmi_gray_66));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_record_task_step, parent, false));
    }

    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        public TextView numText;

        public StepViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_step_num);
        }
    }
}
