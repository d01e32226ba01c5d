package com.quatalor.maindialog;

import android.widget.BaseAdapter;

/**
 * <p>
 * Adapter Interface used with DialogPlus.
 * </p>
 */
public interface HolderAdapter extends Holder {
    /**
     * Adapter that supplies the items shown in this holder's content view.
     */
    void setAdapter(BaseAdapter adapter);

    /**
     * Set a {@link OnHolderListener} to be called when item click.
     */
    void setOnItemClickListener(OnHolderListener onHolderListener);
}
