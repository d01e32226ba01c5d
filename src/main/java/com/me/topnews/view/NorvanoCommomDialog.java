/*
 * Builds a dialog from an inflated layout that has a title area and a content container. The
 * container holds a custom view, a list of tappable text rows, or both, with the rows built from
 * string resource ids or from plain strings. Rows are joined by thin divider views. Tapping a row
 * closes the dialog and, unless SystemUtil.isClickDifferentDouubleShort() returns true, passes the
 * row to the listener. The row's index is stored as its tag. The first and last rows get different
 * backgrounds depending on whether there is a title and how many rows there are.
 */
package com.me.topnews.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.util.SystemUtil;

//上右下左边距分别是 20,20,20,30

public class NorvanoCommomDialog extends Dialog {

    public NorvanoCommomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NorvanoCommomDialog(Context context) {
        super(context);
    }

    /**
     * Holds the settings until create builds the dialog. Every setter returns the builder, so
     * calls can be chained.
     */
    public static class Builder {
        private Context context;
        /**
         * When both arrays are set, itemTitles wins and itemTitlesstring is ignored.
         */
        private int[] itemTitles;
        private String[] itemTitlesstring;
        private String title;
        private View contentView;
        private View.OnClickListener onClickListener = null;
        /**
         * Assigned only inside create, where rows and dividers are added to it.
         */
        private LinearLayout content_conteiner;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Rows come from string resource ids. The listener is shared by all rows.
         */
        public Builder(Context context, String title, int[] stringArray, View.OnClickListener onClickListener) {
            this.context = context;
            this.title = title;
            this.onClickListener = onClickListener;
            itemTitles = stringArray;
        }

        /**
         * Rows come from plain strings. The listener is shared by all rows.
         */
        public Builder(Context context, String title, String[] stringArray, View.OnClickListener onClickListener) {
            this.context = context;
            this.title = title;
            this.onClickListener = onClickListener;
            itemTitlesstring = stringArray;
        }

        /**
         * Set the Dialog title from a string resource
         */
        public Builder setTitle(int title) {
            // Resolves the resource id at once with the builder's context and stores the text as a
            // String.
            this.title = context.getText(title).toString();
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public NorvanoCommomDialog create() {

            // create builds a new dialog on each call, using the builder's current fields and the
            // custom dialog style.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            
            final NorvanoCommomDialog dialog = new NorvanoCommomDialog(context,
                    R.style.norvano_commom_dialog_style);
            // Tapping outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            View layout = inflater.inflate(R.layout.norvano_common_custom_dialog_layout,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.norvano_common_custom_dialog_layout_title)).setText(title);
            content_conteiner = layout.findViewById(R.id.norvano_common_custom_dialog_layout_content);
            // A null or empty title hides both the title container and the line under it.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.norvano_common_custom_dialog_layout_title)).setText(title);
            } else {
                layout.findViewById(R.id.norvano_common_custom_dialog_layout_titlecontainer).setVisibility(View.GONE);
                layout.findViewById(R.id.norvano_common_custom_dialog_layout_topline).setVisibility(View.GONE);
            }

            // A custom view clears the content container. Any item rows are then added after it.
            if (contentView != null) {
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.norvano_common_custom_dialog_layout_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.norvano_common_custom_dialog_layout_content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

            }
            // If neither array is set, size is 0 and no rows or dividers are added.
            int size;
            if (itemTitles != null) {
                size = itemTitles.length;
            } else if (itemTitlesstring != null) {
                size = itemTitlesstring.length;
            } else {
                size = 0;
            }
            for (int i = 0; i < size; i++) {
                TextView textview;
                if (itemTitles != null) {
                    textview = createItem(itemTitles[i], context);
                } else {
                    textview = createItem(itemTitlesstring[i], context);
                }
                // The tag holds the row index, so the listener can read v.getTag() to tell which
                // row was tapped.
                textview.setTag(i);
                if (onClickListener != null) {
                    textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                // The dialog is dismissed before the listener runs, even when the
                                // check below stops the listener.
                                dialog.dismiss();
                            }
                            if (!SystemUtil.isClickDifferentDouubleShort()) {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                }
                content_conteiner.addView(textview);
                // Later background calls override earlier ones. With no title and 3 rows, row 0
                // gets the title background and row 2 the bottom one. With no title and 1 row, row
                // 0 ends up with the one-item background. With a title and 1 row, that row stays
                // white.
                if (i == 0 && TextUtils.isEmpty(title)) {
                    textview.setBackgroundResource(R.drawable.bg_title_custom_dialog);
                }
                if (i == 0 && TextUtils.isEmpty(title) && size == 1) {
                    textview.setBackgroundResource(R.drawable.bg_one_item_custom_dialog);
                }
                if (i == size - 1 && size != 1) {
                    textview.setBackgroundResource(R.drawable.bg_bottom_custom_dialog);
                }
                // A divider follows every row except the last, so n rows get n-1 dividers.
                if (i != size - 1) {
                    content_conteiner.addView(createDeivederView(context));
                }


            }

            // The same inflated layout that was added with addContentView is set as the dialog's
            // content.
            dialog.setContentView(layout);

            return dialog;
        }
    }

    /**
     * Builds one row. Padding is in pixels: 30 on the left, 20 on top, right and bottom. Text size
     * 18 is in sp. The white background is replaced in create for the first and last rows.
     */
    public static TextView createItem(int itemTitle, Context context) {
        TextView textview = new TextView(context);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textview.setLayoutParams(layoutparams);
        textview.setPadding(30, 20, 20, 20);
        // This overload passes a string resource id, which the TextView resolves into text.
        textview.setText(itemTitle);
        textview.setBackgroundColor(Color.parseColor("#ffffff"));
        textview.setTextColor(Color.parseColor("#494949"));
        textview.setTextSize(18);

        return textview;
    }

    /**
     * Same as the resource-id overload, but the text is set directly from the string.
     */
    public static TextView createItem(String itemTitle, Context context) {
        TextView textview = new TextView(context);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textview.setLayoutParams(layoutparams);
        textview.setPadding(30, 20, 20, 20);
        textview.setText(itemTitle);
        textview.setBackgroundColor(Color.parseColor("#ffffff"));
        textview.setTextColor(Color.parseColor("#494949"));
        textview.setTextSize(18);
        return textview;
    }

    /**
     * Builds a full-width divider 2 pixels high that create places between rows.
     */
    public static View createDeivederView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        LinearLayout.LayoutParams layoutparams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        view.setLayoutParams(layoutparams);
        return view;
    }
}
