/*
 * Shows a level dialog with a description that includes the level number, a level image and a
 * label badge. The image and badge are picked from resource arrays by the 1-based values passed to
 * setLevel and setLabelTv before showing. convertView fills the layout and makes the confirm view
 * dismiss the dialog.
 */
package com.me.common.view.dialog.fragment;

import com.daldavex.norvano.R;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.me.common.view.dialog.base.BaseDialogFragment;

import me.norvano.cpframe.ui.BaseApplication;

import app.ratedialog.ViewFinder;

public class LevelDialog extends BaseDialogFragment {

    private int mLevel;
    private int mLabel;
    private int mLevelImage;
    public static LevelDialog newInstance() {
        return new LevelDialog();
    }

    public static LevelDialog newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("type", params);

        LevelDialog dialog = new LevelDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.norvano_dialog_level;
    }

    @Override
    public void convertView(final ViewFinder viewFinder, final BaseDialogFragment fragment) {
            // The description is built from the level value before it is decremented below.
            viewFinder.setText(R.id.tv_level_desc, getResources().getString(R.string.level_content, mLevel + ""));

            TypedArray ta = BaseApplication.getContext().getResources().obtainTypedArray(R.array.levelImages);
            // Converts the 1-based level to an array index, for example level 3 to index 2. mLevel
            // itself is changed and holds the index from here on. An index outside the array
            // leaves the layout's default image.
            mLevel = mLevel - 1;
            if (mLevel >= 0 && mLevel < ta.length()) {
                mLevelImage = ta.getResourceId(mLevel, 0);
                viewFinder.setImageResource(R.id.iv_level, mLevelImage);
            }
            // TypedArrays are shared resources and are recycled as soon as their values have been
            // read.
            ta.recycle();
            TypedArray taLabel = BaseApplication.getContext().getResources().obtainTypedArray(R.array.labelImages);
            TypedArray taLabelText = BaseApplication.getContext().getResources().obtainTypedArray(R.array.labelText);
            mLabel = mLabel - 1;
            // The label background and the label text are read at the same index.
            if (mLabel >= 0 && mLabel < taLabel.length()) {
                Drawable drawLabel = taLabel.getDrawable(mLabel);
                viewFinder.setTextWithBackground(R.id.tv_label, taLabelText.getString(mLabel), drawLabel);
            }
            taLabel.recycle();
            taLabelText.recycle();
            viewFinder.setOnClickListener(R.id.dlevel_confirm_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment passed in by the base class is dismissed, which closes this
                    // dialog.
                    fragment.dismiss();
                }
            });
    }

    /**
     * Both setters return this so that calls can be chained before the dialog is shown.
     */
    public LevelDialog setLevel(int level) {
        this.mLevel = level;
        return this;
    }

    public LevelDialog setLabelTv(int labelText) {
        this.mLabel = labelText;
        return this;
    }
}
