/*
 * Shows a bottom-anchored, full-width action sheet whose four buttons all report clicks to the one
 * listener passed in at construction. onCreate inflates the layout and wires the buttons. show
 * re-applies bottom gravity and window size after the window exists, and hide and onCancel set the
 * animation style again. The email and sms buttons also hide the sheet after calling the listener,
 * while the tw and fb buttons leave it open.
 */
package ui.dialog;

import com.daldavex.norvano.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class BottomActionDialog extends Dialog implements
        android.content.DialogInterface.OnCancelListener {

    private View.OnClickListener actionListener;

    public BottomActionDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.BottomActionDialogTheme);
        actionListener = listener;
    }

    @Override
    public void hide() {
        // The animation style is set again after hiding, so the next show still uses
        // BottomActionDialogAnim.
        super.hide();
        this.getWindow().setWindowAnimations(R.style.BottomActionDialogAnim);
    }

    private boolean hideSideButtons = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(wlp);
        this.getWindow().setWindowAnimations(R.style.BottomActionDialogAnim);
        View contentView = View.inflate(this.getContext(), R.layout.layout_bottom_action_dialog, null);
        // Read once in onCreate; the side buttons are only hidden when the flag is true at that
        // moment.
        if (hideSideButtons) {
            contentView.findViewById(R.id.bottom_action_dialog_tw)
                    .setVisibility(View.GONE);
            contentView.findViewById(R.id.bottom_action_dialog_fb)
                    .setVisibility(View.GONE);
        }
        // With a null listener no button gets a click handler, so taps on any of the four do
        // nothing.
        if (actionListener != null) {
            contentView.findViewById(R.id.bottom_action_dialog_tw)
                    .setOnClickListener(actionListener);
            contentView.findViewById(R.id.bottom_action_dialog_fb)
                    .setOnClickListener(actionListener);
            // Unlike tw and fb, which get the listener directly, this wrapper hides the sheet
            // after the listener runs.
            contentView.findViewById(R.id.bottom_action_dialog_email)
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (actionListener != null) {
                                actionListener.onClick(v);
                                hide();
                            }
                        }
                    });
            contentView.findViewById(R.id.bottom_action_dialog_sms)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionListener != null) {
                                actionListener.onClick(v);
                                hide();
                            }
                        }
                    });
        }
        // The content view fills the window; the window's own width and height are set in show.
        WindowManager.LayoutParams dialogParam = new WindowManager.LayoutParams();
        dialogParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogParam.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.setContentView(contentView, dialogParam);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.getWindow().setWindowAnimations(R.style.BottomActionDialogAnim);
    }

    @Override
    public void show() {
        // onCreate runs inside the first super.show(), so these attributes are applied after it
        // and give the final width MATCH_PARENT and height WRAP_CONTENT.
        super.show();
        WindowManager.LayoutParams wlp;
        wlp = this.getWindow().getAttributes();
        this.getWindow().setGravity(Gravity.BOTTOM);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(wlp);
    }
}
