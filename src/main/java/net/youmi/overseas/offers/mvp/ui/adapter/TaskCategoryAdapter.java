/*
 * Shows category titles as selectable tabs. A position whose selectedStates entry is true is drawn
 * bold at 20sp with its indicator visible; any other is drawn at half opacity and 16sp with the
 * indicator hidden. The two lists are read by the same index, so selectedStates needs at least as
 * many entries as titles. Each bound row gets a TaskCategoryClickListener built from this adapter
 * and its position. setOnCategoryClickListener stores the callback in listener.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import config.SdkConfig;

import java.util.ArrayList;
import java.util.List;

import net.youmi.overseas.offers.R;

public class TaskCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The item count comes from titles alone.
     */
    public List<String> titles;
    public List<Boolean> selectedStates;// 对应条目的位置是否被选中，true:是，false:否
    public OnCategoryClickListener listener;

    public TaskCategoryAdapter(ArrayList titles, List selectedStates) {
        this.titles = titles;
        this.selectedStates = selectedStates;
    }

    @Override
    public final int getItemCount() {
        return titles.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry in selectedStates throws on unboxing. Both branches set alpha, typeface,
        // size and visibility, so a recycled holder does not carry over the previous style.
        if (selectedStates.get(position)) {
            ((ViewHolder)holder).titleText.setAlpha(1.0f);
            ((ViewHolder)holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((ViewHolder)holder).selectedView.setVisibility(View.VISIBLE);
            ((ViewHolder)holder).titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            ((ViewHolder)holder).titleText.setAlpha(0.5f);
            ((ViewHolder)holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((ViewHolder)holder).titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ((ViewHolder)holder).selectedView.setVisibility(View.INVISIBLE);
        }
        ((ViewHolder)holder).titleText.setText(titles.get(position));
        // The indicator is recolored only when categoryConfig exists and both its title background
        // color and title text color are non-empty.
        if (SdkConfig.getInstance().categoryConfig != null && !TextUtils.isEmpty(SdkConfig.getInstance().categoryConfig.getTitleBackgroundColor())
                && !TextUtils.isEmpty(SdkConfig.getInstance().categoryConfig.getTitleTextColor())) {
            // The cast requires the indicator's background to be a GradientDrawable.
            GradientDrawable shape = (GradientDrawable) ((ViewHolder)holder).selectedView.getBackground();
            shape.setColor(Color.parseColor(SdkConfig.getInstance().categoryConfig.getTitleBackgroundColor()));
        }

        // A new listener is made on every bind with the position at that moment; the SuppressLint
        // annotation silences the lint warning about keeping that position.
        holder.itemView.setOnClickListener(new TaskCategoryClickListener(this, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, since the adapter keeps no Context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_category, parent, false));
    }

    public final void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View selectedView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_task_category);
            selectedView = itemView.findViewById(R.id.view_task_category_selected);
        }
    }
}
