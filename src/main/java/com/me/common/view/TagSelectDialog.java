/*
 * Shows a dialog near the top of the screen that lists report reasons from the reasons_bad_report
 * string array as tags in a FixGridLayout. The grid reports selections through onItemSelect, which
 * keeps the first chosen position in selectedIndex. The inner TagAdapter reads that field to tell
 * the grid which tag is checked. The confirm button calls the callback with true and then closes
 * the dialog.
 */
package com.me.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;
import com.me.common.view.grid.FixGridLayout;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagSelectDialog extends Dialog implements FixGridLayout.OnTagSelectListener {

    private View contentView;
    private FixGridLayout tagGrid;
    private TextView confirmButton;

    private Context context;
    private View anchorView;
    private DismissCallback callback;

    private TagAdapter<String> adapter;
    private List<String> tags = new ArrayList<>();

    /**
     * Starts at 0, so the first tag shows as checked until the grid reports a selection; -1 means
     * nothing is checked.
     */
    private int selectedIndex;

    public TagSelectDialog(Context context, View anchorView, DismissCallback callback) {
        super(context);

        this.context = context;
        this.anchorView = anchorView;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        contentView = View.inflate(context, R.layout.dialog_tags_select, null);
        setContentView(contentView);

        tagGrid = contentView.findViewById(R.id.fgl_tags);
        confirmButton = contentView.findViewById(R.id.tv_confirm);

        tagGrid.setTagCheckedMode(1);
        this.adapter = new TagAdapter<>(context);
        tagGrid.setAdapter(this.adapter);
        tagGrid.setOnTagSelectListener(this);


        // Only this confirm path calls the callback here; a touch outside closes the dialog
        // without it.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (callback != null) {
                    callback.onDismissed(true);
                }

                dismiss();
            }
        });

        // Fills the list during onCreate, so the tags exist once the dialog is first shown;
        // replaceItems then notifies the grid.
        tags.addAll(Arrays.asList(context.getResources().getStringArray(R.array.reasons_bad_report)));
        adapter.replaceItems(tags);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        UiUtils.getDisplayWidth();

        // location stays null without an anchor, and lp.y then keeps the window's default.
        int[] location = null;
        if (anchorView != null) {
            location = new int[2];
            anchorView.getLocationOnScreen(location);
        }

        // 没有锚点时保持默认位置
        if (location != null) {
            // Places the dialog 40dp above the anchor's top edge on screen. For example, an anchor
            // at y 600px on a 2.0-density screen gives lp.y = 600 - 80 = 520, measured from the
            // top because of the TOP gravity.
            lp.y = location[1] - DensityUtils.dp2px(context, 40);
        }
        getWindow().setGravity(Gravity.TOP);
        getWindow().setWindowAnimations(R.style.fadeIn);
        // A fully transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);
    }


    @Override
    public void onItemSelect(FixGridLayout parent, List<Integer> positionList) {

        // Keeps only the first reported position; an empty or null list clears the selection to
        // -1.
        if (positionList != null && positionList.size() > 0) {
            selectedIndex = positionList.get(0);
        } else {
            selectedIndex = -1;
        }
    }

    public static interface DismissCallback {
        void onDismissed(boolean confirm);
    }

    /**
     * Non-static so isChecked can answer FixGridLayout.CheckedAdapter from the dialog's
     * selectedIndex.
     */
    public class TagAdapter<T> extends BaseAdapter implements FixGridLayout.CheckedAdapter {

        private final Context context;
        private final List<T> items;

        public TagAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @Override
        public boolean isChecked(int position) {
            // The range check makes -1, or an index past the end of the list, leave every tag
            // unchecked.
            return selectedIndex >= 0 && selectedIndex < items.size() && position == selectedIndex;
        }

        /**
         * Clears first so the call swaps the contents; addItems then notifies once.
         */
        public void replaceItems(final List<T> newItems) {
            items.clear();
            addItems(newItems);
        }

        public void addItems(final List<T> newItems) {
            items.addAll(newItems);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row for each position; items that are not Strings leave the label as
            // the layout defines it.
            View contentView = LayoutInflater.from(context).inflate(R.layout.tag_reason_list, null);

            TextView tagText = contentView.findViewById(R.id.tv_tag_label);

            T info = items.get(position);
            if (info instanceof String) {
                tagText.setText((String) info);
            }

            return contentView;
        }
    }
}
