/*
 * Shows exchange SPU entries as image tiles in a ListAdapter, with DiffItemCallback deciding which
 * items changed. Each bind loads the entry's list image into its tile. It then attaches a
 * WithdrawExchangeSpuClickListener built from this adapter and the bound entity. The listener
 * given to setListener is stored in spuClickListener.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import net.youmi.overseas.offers.R;
import net.youmi.overseas.offers.mvp.model.ExchangeSpuListEntity;
import net.youmi.overseas.offers.mvp.ui.activity.YoumiWithdrawListActivity.WithdrawListListener;

import com.me.common.util.ImageLoader;

/**
 * The ListAdapter is raw, so getItem returns Object and bind casts each item to ExchangeSpuEntity;
 * submitted lists must hold only that type.
 */
public class WithdrawExchangeSpuAdapter extends ListAdapter {

    public final Context context;
    public SpuClickListener spuClickListener;

    public WithdrawExchangeSpuAdapter(Context context, DiffItemCallback diffItemCallback) {
        super(diffItemCallback);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpuViewHolder spuViewHolder = (SpuViewHolder) holder;
        ExchangeSpuListEntity.ExchangeSpuEntity entity = (ExchangeSpuListEntity.ExchangeSpuEntity) getItem(position);
        // The null argument is cast to Drawable so the compiler binds it to a Drawable parameter
        // of loadImageWithTransform.
        ImageLoader.getInstance().loadImageWithTransform(context, entity.getListImage(), spuViewHolder.spuImage, (Drawable) null);

        // The click listener is handed the entity itself rather than its position.
        spuViewHolder.itemView.setOnClickListener(new WithdrawExchangeSpuClickListener(this, entity));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpuViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exchange_spu, parent, false));
    }

    public static final class SpuViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView spuImage;

        public SpuViewHolder(@NonNull View itemView) {
            super(itemView);
            spuImage = itemView.findViewById(R.id.iv_exchange_spu);
        }
    }

    /**
     * Takes a WithdrawListListener and stores it as a SpuClickListener, which compiles only
     * because that type is assignable to this interface.
     */
    public final void setListener(WithdrawListListener listener) {
        this.spuClickListener = listener;
    }

    /**
     * Matches entries by id and treats a matched pair as unchanged when their toString strings are
     * equal.
     */
    public static class DiffItemCallback extends DiffUtil.ItemCallback<ExchangeSpuListEntity.ExchangeSpuEntity> {

        @Override
        public final boolean areItemsTheSame(@NonNull ExchangeSpuListEntity.ExchangeSpuEntity oldItem, @NonNull ExchangeSpuListEntity.ExchangeSpuEntity newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public final boolean areContentsTheSame(@NonNull ExchangeSpuListEntity.ExchangeSpuEntity oldItem, @NonNull ExchangeSpuListEntity.ExchangeSpuEntity newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    }

    /**
     * Declares no methods; it is the type under which the list screen's listener is stored.
     */
    public interface SpuClickListener {

    }
}
