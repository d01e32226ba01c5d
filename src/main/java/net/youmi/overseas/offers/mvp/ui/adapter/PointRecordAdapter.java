/*
 * Lists point records of one kind, chosen by recordType: 1 gives task rows with a nested strip of
 * step numbers, and any other value gives withdrawal rows with a status and its note. An optional
 * footer row is appended after the submitted list by counting one extra item and giving its
 * position view type 3. getItemViewType, onCreateViewHolder and onBindViewHolder rely on the same
 * type numbers 1, 2 and 3, so they must change together. DiffItemCallback matches records by title
 * and creation time, and compares their contents by their toString text.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.me.common.util.ImageLoader;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.PointRecordListEntity.PointRecordEntity;

import text.TextBuilder;

public class PointRecordAdapter extends ListAdapter<PointRecordEntity, RecyclerView.ViewHolder> {
    public Context context;
    /**
     * A value of 1 makes every record a task row (view type 1); any other value makes every record
     * a withdrawal row (view type 2).
     */
    public int recordType;
    /**
     * True while the footer is counted as one extra last row. Change it only through
     * setFooterVisible, so that RecyclerView is told about the row.
     */
    public boolean footerVisible = false;

    public PointRecordAdapter(FragmentActivity context, int recordType, @NonNull DiffItemCallback diffCallback) {
        super(diffCallback);
        this.context = context;
        this.recordType = recordType;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItemCount adds the footer (type 3) as an extra row after the submitted list.
        if (footerVisible) {
            // Example: with 10 records and the footer shown, getItemCount is 11, so position 10 is
            // type 3 and positions 0 to 9 use the record type.
            if (position == getItemCount() - 1) {
                return 3;
            } else {
                return recordType == 1 ? 1 : 2;
            }
        } else {
            return recordType == 1 ? 1 : 2;
        }
    }

    @Override
    public final int getItemCount() {
        // super.getItemCount() is the size of the submitted list; the footer adds one row to it.
        return super.getItemCount() + (footerVisible ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position has no item. The footer holder matches neither branch below, so
        // nothing is bound to it.
        PointRecordEntity pointRecord = holder instanceof FooterViewHolder ? null : getItem(position);
        // Task rows show the points with a leading "+", while withdrawal rows below show the bare
        // number.
        if (holder instanceof TaskPointViewHolder) {
            ImageLoader.getInstance().loadImage(context, pointRecord.getIcon(), ((TaskPointViewHolder) holder).logoImage);
            ((TaskPointViewHolder) holder).titleText.setText(pointRecord.getTitle());
            ((TaskPointViewHolder) holder).pointText.setText(TextBuilder.create("+").append(pointRecord.getPoint()).toString());
            ((TaskPointViewHolder) holder).createTimeText.setText(pointRecord.getCreateTime());

            // More than 5 steps wrap into a 5-column grid, and 5 or fewer sit in one horizontal
            // row; for example, a max step of 7 gives a grid row of 5 and a row of 2. Each bind
            // sets a fresh layout manager and step adapter, so a recycled holder does not keep the
            // previous record's steps.
            if (pointRecord.getMaxStep() > 5) {
                ((TaskPointViewHolder) holder).stepRecycler.setLayoutManager(new GridLayoutManager(context, 5));
            } else {
                ((TaskPointViewHolder) holder).stepRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            ((TaskPointViewHolder) holder).stepRecycler.setAdapter(new PointRecordStepAdapter(context, pointRecord.getStep(), pointRecord.getMaxStep()));
        } else if (holder instanceof WithdrawViewHolder) {
            ImageLoader.getInstance().loadImage(context, pointRecord.getIcon(), ((WithdrawViewHolder) holder).logoImage);
            ((WithdrawViewHolder) holder).titleText.setText(pointRecord.getTitle());
            ((WithdrawViewHolder) holder).pointText.setText(String.valueOf(pointRecord.getPoint()));
            ((WithdrawViewHolder) holder).createTimeText.setText(pointRecord.getCreateTime());

            // Status 1 shows the arrival description on a yellow note, 2 shows the rejection
            // reason on a red note, and 3 hides the note. Any other status sets nothing, so a
            // recycled holder keeps the status text and note of the record it showed before.
            switch (pointRecord.getExchangeStatus()) {
                case 1:
                    ((WithdrawViewHolder) holder).statusText.setText(context.getString(R.string.youmi_pending));
                    ((WithdrawViewHolder) holder).statusText.setTextColor(ContextCompat.getColor(context, R.color.youmi_yellow_ff99));
                    ((WithdrawViewHolder) holder).statusDescText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_yellow_rad10));
                    ((WithdrawViewHolder) holder).statusDescText.setText(pointRecord.getArrivalDescription());
                    ((WithdrawViewHolder) holder).statusDescText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((WithdrawViewHolder) holder).statusText.setText(context.getString(R.string.youmi_rejected));
                    ((WithdrawViewHolder) holder).statusText.setTextColor(ContextCompat.getColor(context, R.color.youmi_red_265a));
                    ((WithdrawViewHolder) holder).statusDescText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_rad10));
                    ((WithdrawViewHolder) holder).statusDescText.setText(pointRecord.getReason());
                    ((WithdrawViewHolder) holder).statusDescText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((WithdrawViewHolder) holder).statusText.setText(context.getString(R.string.youmi_paid));
                    ((WithdrawViewHolder) holder).statusText.setTextColor(ContextCompat.getColor(context, R.color.youmi_green));
                    ((WithdrawViewHolder) holder).statusDescText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates a task row and type 2 a withdrawal row; any other type, which in
        // practice is the footer's 3, inflates item_foot.
        if (viewType == 1) {
            return new TaskPointViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_point_record, parent, false));
        } else if (viewType == 2) {
            return new WithdrawViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal_point_record, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
        }
    }

    /**
     * A change adds or removes the footer row after the current list.
     */
    public final void setFooterVisible(boolean visible) {
        // A call with the current value does nothing. The flag is changed before notifying, so
        // getItemCount already includes the row on insert and excludes it on remove. The notified
        // index is the slot right after the last record, e.g. 10 for 10 records.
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

    /**
     * The raw callback casts both items to PointRecordEntity. Two records with the same title and
     * creation time count as the same row, and they count as unchanged only when their toString
     * strings are equal.
     */
    public static class DiffItemCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((PointRecordEntity)oldItem).getTitle().equals(((PointRecordEntity)newItem).getTitle())
                    && ((PointRecordEntity)oldItem).getCreateTime().equals(((PointRecordEntity)newItem).getCreateTime());
        }

        @Override
        public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((PointRecordEntity)oldItem).toString().equals(((PointRecordEntity)newItem).toString());
        }
    }

    /**
     * Wraps the item_foot view; onBindViewHolder binds nothing to it.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of a task row; stepRecycler hosts the nested PointRecordStepAdapter.
     */
    public static final class TaskPointViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView logoImage;
        public TextView titleText;
        public TextView createTimeText;
        public TextView pointText;
        public RecyclerView stepRecycler;

        public TaskPointViewHolder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_task_logo);
            titleText = itemView.findViewById(R.id.tv_task_name);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            pointText = itemView.findViewById(R.id.tv_task_point);
            stepRecycler = itemView.findViewById(R.id.rv_task_step);
        }
    }

    /**
     * Holds the views of a withdrawal row; statusDescText carries the pending or rejection note
     * chosen in onBindViewHolder.
     */
    public static final class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView logoImage;
        public TextView titleText;
        public TextView createTimeText;
        public TextView pointText;
        public TextView statusText;
        public TextView statusDescText;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_task_logo);
            titleText = itemView.findViewById(R.id.tv_task_name);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            pointText = itemView.findViewById(R.id.tv_task_point);
            statusText = itemView.findViewById(R.id.tv_record_status);
            statusDescText = itemView.findViewById(R.id.tv_record_status_desc);
        }
    }
}
