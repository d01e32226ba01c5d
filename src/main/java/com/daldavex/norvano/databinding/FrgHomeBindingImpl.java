/*
 * Binds frg_home, keeping its two click listeners in step with the nested toolbar binding. The
 * constructor maps eight slots, with the include described by sIncludes in slot 4, and ties that
 * binding to this one. It then creates listeners 1 and 2, after which invalidateAll sets flag 0x4
 * and cascades to the toolbar. executeBindings attaches listener 1 to the tab-more button and
 * listener 2 to the rounded image on a full invalidation, then runs the toolbar's pending
 * bindings. Invalidation, pending state, and the lifecycle owner are all forwarded to the included
 * binding.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;

import app.callback.IndexedClickListener;

public class FrgHomeBindingImpl extends FrgHomeBinding implements IndexedClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The layout_main_toolbar include sits inside the view at slot 1,
        // the CollapsingToolbarLayout, and its binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_main_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 3 are the root, the collapsing layout, the
        // tab-more button, and the rounded image.
        sViewsWithIds.put(R.id.mHomeAppBarLayout, 5);
        sViewsWithIds.put(R.id.mTabLayout, 6);
        sViewsWithIds.put(R.id.mViewPager2, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FrgHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrgHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (com.daldavex.norvano.databinding.LayoutMainToolbarBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mIbTabMore.setTag(null);
        // Makes the toolbar binding route its rebind requests through this binding so both execute
        // in one pass.
        setContainedBinding(this.mIncludeMainToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 2);
        mCallback4 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit executeBindings tests before attaching the listeners.
                mDirtyFlags = 0x4L;
        }
        // Also invalidating the toolbar makes the first pass rebuild it fully.
        mIncludeMainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (mIncludeMainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is click's property id. Other ids leave state unchanged and return false.
        if (9 == variableId) {
            setClick((com.me.mvvm.ui.fragment.home.HomeFrg.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.fragment.home.HomeFrg.ActionHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORing preserves a pending 0x4. For example, 0x4 plus 0x2 gives 0x6, so the next pass
            // still attaches the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar's observers follow the same lifecycle.
        mIncludeMainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMIncludeMainToolbar((com.daldavex.norvano.databinding.LayoutMainToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeMainToolbar(LayoutMainToolbarBinding MIncludeMainToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true. Changes to a specific
        // property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation. A later setClick sets 0x2 alone
        // and leaves them in place, since they read mClick on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mIbTabMore.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
        }
        // Runs on every pass, so a toolbar change is flushed even when none of this binding's bits
        // were set.
        executeBindingsOn(mIncludeMainToolbar);
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // click
            com.me.mvvm.ui.fragment.home.HomeFrg.ActionHandler mClick = this.mClick;
            // mClick != null
            boolean mClickJavaLangObjectNull = false;

            mClickJavaLangObjectNull = (mClick) != (null);
            // A click with no handler bound is ignored.
            if (mClickJavaLangObjectNull) {
                mClick.onMoreClick();
            }
            break;
        }
        case 2: {
            // mClick
            com.me.mvvm.ui.fragment.home.HomeFrg.ActionHandler mClick = this.mClick;
            // mClick != null
            boolean mClickJavaLangObjectNull = false;

            mClickJavaLangObjectNull = (mClick) != (null);
            if (mClickJavaLangObjectNull) {
                mClick.onGameClick();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIncludeMainToolbar
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
