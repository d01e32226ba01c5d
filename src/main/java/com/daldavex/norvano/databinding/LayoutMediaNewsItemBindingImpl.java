/*
 * Binds the media news list item layout. A static table maps 20 view ids to slots 1 to 20 of the
 * array that mapBindings fills, with slot 0 holding the root RelativeLayout. The private
 * constructor casts each slot into the view fields of LayoutMediaNewsItemBinding. The binding
 * declares no variables and observes no fields, so its dirty flag has a single bit: invalidateAll
 * sets it and executeBindings clears it without writing to any view.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.daldavex.norvano.R;

public class LayoutMediaNewsItemBindingImpl extends LayoutMediaNewsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. The slot numbers must
        // match the indices cast in the private constructor; for example, discover_pic goes to
        // slot 2 and is passed on as a RoundedImageView. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.media_layout_item_one, 1);
        sViewsWithIds.put(R.id.discover_pic, 2);
        sViewsWithIds.put(R.id.media_title, 3);
        sViewsWithIds.put(R.id.media_dec, 4);
        sViewsWithIds.put(R.id.discover_normal_item_upnum, 5);
        sViewsWithIds.put(R.id.discover_watch_num, 6);
        sViewsWithIds.put(R.id.discover_comment_num, 7);
        sViewsWithIds.put(R.id.media_layout_item_bottom_line, 8);
        sViewsWithIds.put(R.id.media_item_three_layout, 9);
        sViewsWithIds.put(R.id.media_item_three_title, 10);
        sViewsWithIds.put(R.id.media_item_three_pic_img, 11);
        sViewsWithIds.put(R.id.media_item_three_pic_img_2, 12);
        sViewsWithIds.put(R.id.media_item_three_pic_img_3, 13);
        sViewsWithIds.put(R.id.media_item_three_tag, 14);
        sViewsWithIds.put(R.id.media_item_three_txt_tag, 15);
        sViewsWithIds.put(R.id.media_item_three_source, 16);
        sViewsWithIds.put(R.id.media_item_three_pic_upnum, 17);
        sViewsWithIds.put(R.id.media_item_three_pic_viewcount, 18);
        sViewsWithIds.put(R.id.media_item_three_pic_tv_time, 19);
        sViewsWithIds.put(R.id.media_layout_item_bottom_three_line, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutMediaNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 sizes the bindings array to hold the root in slot 0 plus slots 1 to 20 from
        // sViewsWithIds. A slot number above 20 in that table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutMediaNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so nothing is registered for change
        // tracking and onFieldChange reports no change. The casts follow the parameter order of
        // the base constructor, not slot order.
        super(bindingComponent, root, 0
            , (com.me.common.view.textview.FontTextView) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (com.me.common.view.textview.FontTextView) bindings[19]
            , (com.me.common.view.textview.FontTextView) bindings[17]
            , (com.me.common.view.textview.FontTextView) bindings[18]
            , (com.me.common.view.textview.FontTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then stores this binding on
        // the view so it can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and setting it marks the whole layout for the rebind that
                // requestRebind schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound to data, so a rebind only clears the pending bit.
            // After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
