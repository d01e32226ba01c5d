/*
 * Builds the concrete binding for ad_bottom_big_media_top_title. The static table gives each view
 * that has an id a slot, mapBindings fills an eleven-slot array from the inflated tree, and the
 * private constructor casts each slot to its view type for the superclass. The layout has no
 * expressions or variables, so rebinding only raises and clears a dirty flag under the object's
 * lock.
 */
package com.norvano.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.R;

public class AdBottomBigMediaTopTitleBindingImpl extends AdBottomBigMediaTopTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 10 and the array needs 11
        // entries; adding a view id means raising both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_content_image_area, 1);
        sViewsWithIds.put(R.id.native_ad_image, 2);
        sViewsWithIds.put(R.id.native_ad_shake_view_container, 3);
        sViewsWithIds.put(R.id.native_ad_install_btn, 4);
        sViewsWithIds.put(R.id.native_ad_title, 5);
        sViewsWithIds.put(R.id.native_ad_desc, 6);
        sViewsWithIds.put(R.id.native_ad_logo, 7);
        sViewsWithIds.put(R.id.native_self_adlogo, 8);
        sViewsWithIds.put(R.id.native_ad_from, 9);
        sViewsWithIds.put(R.id.native_ad_close, 10);
    }

    public AdBottomBigMediaTopTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the slot count that follows from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdBottomBigMediaTopTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed. The casts follow
        // parameter order rather than slot order; for example, nativeAdClose is slot 10 but the
        // second view argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.anythink.nativead.api.ATNativeImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // The field initializer has already set every flag bit; this call narrows it to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // No variables exist here, so nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a bound value;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
