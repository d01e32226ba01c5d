/*
 * Binds the native ad view layout. The public constructor maps the root's view tree into a
 * twelve-slot array using the static id-to-index table, then passes each slot, cast to its widget
 * type, to the parent constructor. The class stores no variables and observes no fields, so the
 * dirty flag is its only state. The constructor and invalidateAll set the flag and request a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero, all
 * under the same lock.
 */
package com.norvano.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvano.ad.R;

public class NativeSelfBindingImpl extends NativeSelfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root view, so these ids take slots 1 to 11, and mapBindings puts the view
        // with each id into its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_content_image_area, 1);
        sViewsWithIds.put(R.id.native_ad_image, 2);
        sViewsWithIds.put(R.id.native_ad_shake_view_container, 3);
        sViewsWithIds.put(R.id.native_ad_install_btn, 4);
        sViewsWithIds.put(R.id.native_ad_title, 5);
        sViewsWithIds.put(R.id.native_ad_desc, 6);
        sViewsWithIds.put(R.id.native_ad_logo, 7);
        sViewsWithIds.put(R.id.native_ad_logo_container, 8);
        sViewsWithIds.put(R.id.native_self_adlogo, 9);
        sViewsWithIds.put(R.id.native_ad_from, 10);
        sViewsWithIds.put(R.id.native_ad_close, 11);
    }

    public NativeSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, the root plus the eleven ids in sViewsWithIds; adding an id means
        // raising this count and adding a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NativeSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Each argument's index must match the table: for example bindings[11] is the view
        // with native_ad_close and bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.anythink.nativead.api.ATNativeImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            );
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and this assignment during construction replaces the field's
                // all-ones starting value.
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
        // Returns true for every id and stores nothing, because no variable is bound.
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
            // Clears under the same monitor that invalidateAll and hasPendingBindings use; no view
            // values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
