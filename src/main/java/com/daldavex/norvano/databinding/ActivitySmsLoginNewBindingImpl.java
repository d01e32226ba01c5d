/*
 * Builds the SMS login binding by mapping the inflated tree into nineteen slots: slot 0 for the
 * root ConstraintLayout and slots 1 to 18 for the ids registered in the static block. It then
 * passes the eighteen views to the abstract class in that class's parameter order and keeps the
 * root in mboundView0. After construction the binding is marked dirty and a rebind is requested.
 * Because the layout binds no variables, the rebind does no view work and only clears mDirtyFlags,
 * which is what hasPendingBindings reports.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;

public class ActivitySmsLoginNewBindingImpl extends ActivitySmsLoginNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 18, and the constructor must read the same numbers;
        // for example R.id.loginBtn is 12 and is read as bindings[12] for the FontTextView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginClose, 1);
        sViewsWithIds.put(R.id.loginTitle, 2);
        sViewsWithIds.put(R.id.loginContent, 3);
        sViewsWithIds.put(R.id.loginName, 4);
        sViewsWithIds.put(R.id.phoneNumberEt, 5);
        sViewsWithIds.put(R.id.loginPassword, 6);
        sViewsWithIds.put(R.id.tvVerificationCode, 7);
        sViewsWithIds.put(R.id.checkSms, 8);
        sViewsWithIds.put(R.id.phoneCode, 9);
        sViewsWithIds.put(R.id.sendCode, 10);
        sViewsWithIds.put(R.id.accountPasswordError, 11);
        sViewsWithIds.put(R.id.loginBtn, 12);
        sViewsWithIds.put(R.id.loginWith, 13);
        sViewsWithIds.put(R.id.otherLoginLayout, 14);
        sViewsWithIds.put(R.id.facebookLogin, 15);
        sViewsWithIds.put(R.id.googleLogin, 16);
        sViewsWithIds.put(R.id.norvanoLogin, 17);
        sViewsWithIds.put(R.id.loginDeclare, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySmsLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus the eighteen ids above, so the highest index used is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySmsLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // accountPasswordError comes first but reads slot 11, and norvanoLogin reads slot 17.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (FontTextView) bindings[12]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (AutoLinkStyleTextView) bindings[18]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (FontEditTextView) bindings[9]
            , (PhoneNumEditText) bindings[5]
            , (FontTextView) bindings[10]
            , (FontTextView) bindings[7]
            );
        // Slot 0 has no id entry and holds the root view itself.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after the root's plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change; the field's initial value of all ones is replaced here
                // during construction.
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
        // Returns true for every id and value and stores nothing, because the layout has no
        // variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock keeps this from interleaving with invalidateAll
            // setting them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
