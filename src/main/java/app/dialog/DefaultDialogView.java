/*
 * Builds a dialog layout whose middle container, between a header container and a footer
 * container, holds the content view. The setters only store values: the background color is
 * applied during createView, and the key listener is read at the moment each key event arrives.
 * addHeader and addFooter depend on createView having run first, because that is where the header
 * and footer containers are looked up.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.common.R;

public class DefaultDialogView implements DialogHolder {
    /**
     * -1 means no layout resource is set, so addContentView adds contentView instead of inflating
     * a layout.
     */
    private int layoutResId = -1;
    private View contentView;
    private View.OnKeyListener keyListener;
    /**
     * A color value, as DialogHolder.setBackgroundColor documents. The default 0 leaves the
     * container transparent.
     */
    private int backgroundColor;

    private ViewGroup headerContainer;
    private ViewGroup footerContainer;

    public DefaultDialogView(View contentView) {
        this.contentView = contentView;
    }

    private void addContentView(LayoutInflater inflater, ViewGroup parent, ViewGroup container) {
        // The inflated layout takes parent for its layout parameters but is not attached (false),
        // because container.addView attaches it.
        if (layoutResId != -1) {
            container.addView(inflater.inflate(layoutResId, parent, false));
        } else {
            container.addView(contentView);
        }
    }

    @Override
    public void addFooter(View footerView) {
        if (footerView == null) return;
        // footerContainer stays null until createView has run, so this call needs createView
        // first.
        footerContainer.addView(footerView);
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.dialog_view, parent, false);
        ViewGroup container = rootView.findViewById(R.id.view_container);
        container.setBackgroundColor(backgroundColor);

        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key event that reaches the container before setOnKeyListener has been called
                // throws NullPointerException rather than being ignored.
                if (keyListener == null) throw new NullPointerException("keyListener should not be null");
                return keyListener.onKey(v, keyCode, event);
            }
        });
        addContentView(inflater, parent, container);
        headerContainer = rootView.findViewById(R.id.header_container);
        footerContainer = rootView.findViewById(R.id.footer_container);
        return rootView;
    }

    @Override
    public void addHeader(View headerView) {
        if (headerView == null) return;
        // headerContainer is assigned only in createView, so headers can be added only after the
        // view exists.
        headerContainer.addView(headerView);
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
