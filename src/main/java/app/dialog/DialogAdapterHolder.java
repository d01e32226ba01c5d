package app.dialog;

import android.widget.BaseAdapter;

/**
 * A dialog holder whose content is a list driven by a BaseAdapter.
 */
public interface DialogAdapterHolder extends DialogHolder {
    /**
     * set the adapter for your dialog view
     *
     * @param adapter is your adapter
     */
    void setAdapter(BaseAdapter adapter);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener);

}
