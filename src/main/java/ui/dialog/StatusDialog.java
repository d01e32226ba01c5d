/*
 * Builds a status dialog from one inflated layout and switches it between two-button,
 * single-button and icon-with-title modes. The Builder creates the dialog and inflates and caches
 * its views in the constructor, so title, message and mode calls change the views at once. The
 * click listeners are only stored, and show attaches them to the buttons before displaying the
 * dialog and returning it. dismiss closes the dialog only while it is showing.
 */
package ui.dialog;

import com.daldavex.norvano.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import db.DensityUtils;

public class StatusDialog extends Dialog {
    /**
     * Package-private, so code outside ui.dialog creates instances through Builder.
     */
    StatusDialog(Context context,int theme) {
        super(context,theme);
    }

    public static class Builder{
        private StatusDialog dialog;
        private View contentView;
        private TextView neutralButton;
        private ImageView iconView;
        private LinearLayout bindViews;
        private TextView titleView;
        private TextView messageView;
        private TextView rightButton;
        private TextView leftButton;
        private LottieAnimationView loadingAnimation;

        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private View.OnClickListener neutralClickListener;

        public Builder(Context context){
            dialog = new StatusDialog(context, R.style.NormalDialog);
            contentView= LayoutInflater.from(context).inflate(R.layout.dialog_status_layout,null);
            // The layout is added with addContentView at full width and content height, before any
            // mode method is called.
            dialog.addContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            bindViews(contentView);
        }

        /**
         * Same as the one-argument constructor, but with a caller-chosen theme instead of
         * NormalDialog.
         */
        public Builder(Context context,int theme){
            dialog = new StatusDialog(context, theme);
            contentView= LayoutInflater.from(context).inflate(R.layout.dialog_status_layout,null);
            dialog.addContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            bindViews(contentView);
        }

        private void bindViews(View contentView){
            bindViews = contentView.findViewById(R.id.status_dialog_bind_views);
            titleView = contentView.findViewById(R.id.status_dialog_tv_title);
            messageView = contentView.findViewById(R.id.status_dialog_tv_message);
            neutralButton = contentView.findViewById(R.id.status_dialog_btn_neutral);
            rightButton = contentView.findViewById(R.id.status_dialog_btn_right);
            leftButton = contentView.findViewById(R.id.status_dialog_btn_left);
            iconView = contentView.findViewById(R.id.status_dialog_status_icon);
            loadingAnimation = contentView.findViewById(R.id.status_dialog_lottie_animation);
            // Loads the dialog_loading animation with images from the "raw" assets folder, so it
            // is ready before any mode is chosen.
            loadingAnimation.setImageAssetsFolder("raw");
            loadingAnimation.setAnimation(R.raw.dialog_loading);

        }

        public StatusDialog show(){
            // Null listeners are skipped, so a button keeps a handler set by an earlier show on
            // this builder; listeners set after show take effect only when show is called again.
            if(leftClickListener!=null){
                leftButton.setOnClickListener(leftClickListener);
            }

            if(rightClickListener!=null){
                rightButton.setOnClickListener(rightClickListener);
            }

            if(neutralClickListener!=null){
                neutralButton.setOnClickListener(neutralClickListener);
            }

            dialog.show();
            return dialog;
        }

        public void dismiss(){
            // Skips the call when the dialog is not showing, so repeated calls do nothing.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }

        /**
         * 仅带有两个按钮状态
         */
        public Builder showTwoButtons(){
            // Both button modes hide the icon and the neutral button and stop the loading
            // animation; this mode differs from showSingleButton only in showing the left button.
            iconView.setVisibility(View.GONE);

            bindViews.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();

            neutralButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);

            return this;
        }

        /**
         * 带有一个按钮的状态
         */
        public Builder showSingleButton(){
            // Only the right button stays visible, so only rightClickListener has a button to act
            // on.
            iconView.setVisibility(View.GONE);

            bindViews.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();

            neutralButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);

            return this;
        }

        /**
         * 带有Icon和Title以及中间位置的button的状态
         */
        public Builder showIconWithTitle(){
            // The cast requires the title's parent to be a LinearLayout; the 32dp top margin is
            // not undone by the other mode methods, so it stays if the builder later switches
            // mode.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.setMargins(0,DensityUtils.dp2px(titleView.getContext(),32f),0,0);
            titleView.setLayoutParams(params);

            iconView.setVisibility(View.VISIBLE);

            bindViews.setVisibility(View.VISIBLE);
            // Only the neutral button is visible in this mode, so setNeutralClickListener is the
            // one that matters.
            neutralButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            rightButton.setVisibility(View.GONE);
            return this;
        }

        public Builder setNeutralClickListener(View.OnClickListener neutralClickListener) {
            this.neutralClickListener = neutralClickListener;
            return this;
        }

        public Builder setMessage(String message){
            // The null check covers a layout without the message id; the text is set at once, even
            // after show.
            if(messageView!=null){
                messageView.setText(message);
            }
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            if (titleView!=null){
                titleView.setText(title);
            }
            return this;
        }
    }

}
