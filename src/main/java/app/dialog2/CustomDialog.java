/*
 * Shows a dialog whose dimmed root view dismisses it when tapped and whose content panel is sized
 * to four fifths of the display width. computeWidth stores maxWidth, and bindViews looks up the
 * views and applies that width to the content panel. The public setters write into views found in
 * bindViews, so calling them before binding fails on null fields.
 */
package app.dialog2;

import com.daldavex.norvano.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.util.UiUtils;

public class CustomDialog extends base.BaseDialog {

    private RelativeLayout root;
    private LinearLayout content;
    private TextView positiveView;
    private TextView negativeView;
    private float maxWidth;

    public CustomDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    @Override
    protected void onInit(Context context, int theme) {
        super.onInit(context, theme);
    }

    @Override
    public void bindViews(View rootView) {
        // Views are looked up only while their fields are null, so repeated binding reuses the
        // first lookups, while the click listener and background below are reapplied each time.
        if (root == null) {
            root = rootView.findViewById(R.id.layout_dialog_root);
        }
        // Any tap that reaches the root view dismisses the dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (content == null) {
            content = rootView.findViewById(R.id.layout_dialog_content);
        }
        if (positiveView == null) {
            positiveView = rootView.findViewById(R.id.txt_positive);
        }
        if (negativeView == null) {
            negativeView = rootView.findViewById(R.id.txt_negative);
        }

        root.setBackgroundColor(root.getContext().getResources().getColor(android.R.color.background_dark));
        // Alpha runs from 0 to 255, so 185 leaves the dark backdrop about 73% opaque.
        root.getBackground().setAlpha(185);
        // maxWidth stays 0 unless computeWidth has already run; on a 1080-pixel-wide display it is
        // 864.
        content.getLayoutParams().width = (int) maxWidth;
    }

    @Override
    protected void computeWidth(Context context) {
        // Content takes four fifths of the display width
        maxWidth = (float) (UiUtils.getDisplayWidth() * 4.0 / 5.0);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays attached.
        if (listener != null) {
            positiveView.setOnClickListener(listener);
        }
    }

    public void setNegativeListener(View.OnClickListener listener) {
        if (listener != null) {
            negativeView.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        // Null or empty text leaves the view's current text in place.
        if(!TextUtils.isEmpty(title)){
            positiveView.setText(title);
        }
    }

    public void setMessage(String message) {
        if(!TextUtils.isEmpty(message)){
            negativeView.setText(message);
        }
    }
}
