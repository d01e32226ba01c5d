package com.me.topnews.common.maindialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import app.dialog.DefaultDialogView;
import app.dialog.DialogAdapterHolder;
import app.dialog.DialogHolder;
import app.dialog.OnDialogClickListener;
import app.dialog.OnDialogItemClickListener;
import app.dialog.OnItemClickListener;

/**
 * The current screens' dialog, on the holders and listeners of app.dialog: it shows a
 * DialogHolder's view at the top, center or bottom of the screen over a dimmed background.
 * Every view with an id in the content reports its clicks to the OnDialogClickListener; a
 * DialogAdapterHolder reports row clicks to the OnDialogItemClickListener.
 */
public class DialogPlus {

    public enum Gravity {
        TOP(android.view.Gravity.TOP), BOTTOM(android.view.Gravity.BOTTOM), CENTER(android.view.Gravity.CENTER);

        final int value;

        Gravity(int value) {
            this.value = value;
        }
    }

    private final Dialog dialog;
    private final DialogHolder holder;
    private final View contentView;
    private final OnDialogClickListener onClickListener;
    private final OnDialogItemClickListener onItemClickListener;

    DialogPlus(final Builder builder) {
        this.holder = builder.holder;
        this.onClickListener = builder.onClickListener;
        this.onItemClickListener = builder.onItemClickListener;

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(builder.context);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        if (builder.headerView != null) {
            holder.addHeader(builder.headerView);
        }
        if (builder.footerView != null) {
            holder.addFooter(builder.footerView);
        }
        holder.setOnKeyListener(null);
        contentView = holder.createView(inflater, root);
        if (builder.backgroundResource != 0) {
            contentView.setBackgroundResource(builder.backgroundResource);
        }
        contentView.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity.value);
        lp.setMargins(builder.margin[0], builder.margin[1], builder.margin[2], builder.margin[3]);
        root.addView(contentView, lp);
        if (builder.cancelable) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
        contentView.setClickable(true);
        if (holder instanceof DialogAdapterHolder) {
            DialogAdapterHolder adapterHolder = (DialogAdapterHolder) holder;
            if (builder.adapter != null) {
                adapterHolder.setAdapter(builder.adapter);
            }
            adapterHolder.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, View view, int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDialogItemClick(DialogPlus.this, view, position);
                    }
                }
            });
        }
        if (onClickListener != null) {
            assignClickListenerRecursively(contentView);
        }
        dialog.setContentView(root);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
    }

    private void assignClickListenerRecursively(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListenerRecursively(group.getChildAt(i));
            }
        }
        if (view.getId() != View.NO_ID && !(view instanceof AdapterView)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(DialogPlus.this, v);
                }
            });
        }
    }

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void cancel() {
        dialog.cancel();
    }

    public DialogHolder getHolder() {
        return holder;
    }

    public View getHolderView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private DialogHolder holder;
        private BaseAdapter adapter;
        private View headerView;
        private View footerView;
        private Gravity gravity = Gravity.BOTTOM;
        private boolean cancelable = true;
        private int backgroundResource;
        private final int[] margin = new int[4];
        private final int[] padding = new int[4];
        private OnDialogClickListener onClickListener;
        private OnDialogItemClickListener onItemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(DialogHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setHolder(DialogHolder holder) {
            return setContentHolder(holder);
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setHeader(View view) {
            this.headerView = view;
            return this;
        }

        public Builder setFooter(View view) {
            this.footerView = view;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentBackgroundResource(int resource) {
            this.backgroundResource = resource;
            return this;
        }

        public Builder setBackgroundResource(int resource) {
            return setContentBackgroundResource(resource);
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            return setMargins(left, top, right, bottom);
        }

        public Builder setMargins(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(OnDialogItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public DialogPlus create() {
            if (holder == null) {
                holder = new DefaultDialogView(new FrameLayout(context));
            }
            return new DialogPlus(this);
        }
    }
}
