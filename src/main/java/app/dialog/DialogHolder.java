package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a dialog's view. The header, footer and key listener attach to the views made by
 * createView.
 */
public interface DialogHolder {
    /**
     * @param inflater the inflater used to create the dialog view
     * @param parent   the parent of the dialog view
     * @return the dialog view wrapping the content view
     */
    View createView(LayoutInflater inflater, ViewGroup parent);

    /**
     * add the footer to your dialog
     *
     * @param footer is the footer view
     */
    public void addFooter(View footer);

    /**
     * add the header to your dialog
     *
     * @param header is the header view
     */
    public void addHeader(View header);

    /**
     * Receives key events from the dialog's content container.
     */
    void setOnKeyListener(View.OnKeyListener onKeyListener);


    /**
     * set the background color of your dialog
     *
     * @param backgroundColor is the color
     */
    void setBackgroundColor(int backgroundColor);

}
