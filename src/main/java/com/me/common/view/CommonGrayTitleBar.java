/*
 * Title bar that inflates its own layout, pins it to the top at full width and at the title_height
 * dimension, and exposes setters for the back button's listener and the title text. Every
 * constructor runs the same inflation, so the setters can be called right after construction.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonGrayTitleBar extends RelativeLayout {

    private TextView backButton;
    private TextView titleView;

    public CommonGrayTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CommonGrayTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonGrayTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent, so the params built below decide its size
        // instead of those on the layout's root.
        View rootView = View.inflate(context, R.layout.common_gray_title_bar, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The fixed height from resources replaces the WRAP_CONTENT given in the line above.
        layoutParams.height = (int) context.getResources().getDimension(R.dimen.title_height);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rootView.setLayoutParams(layoutParams);
        addView(rootView, layoutParams);

        // The setters use both views without null checks, so both ids must exist in the inflated
        // layout.
        backButton = rootView.findViewById(R.id.back_btn);
        titleView = rootView.findViewById(R.id.title_view);
    }

    public void setBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // A null or empty title becomes an empty string, which clears the text.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setTitle(int textResId) {
        titleView.setText(textResId);
    }
}
