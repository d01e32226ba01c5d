/*
 * Sends a tap on the image view of item_epidemic_new to the click handler's openRamadanPage. The
 * handler is the only variable, so mDirtyFlags uses two bits: setClick sets 0x1 and invalidateAll
 * sets 0x2. One listener is created in the constructor and attached during the first binding pass.
 * The handler is read again on every tap, so changing it needs no view update.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.IndexedClickListener;

import com.me.mvvm.ui.view.EpidemicView;

public class ItemEpidemicNewBindingImpl extends ItemEpidemicNewBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id lookups; both views are bound views, with the container at index 0 and the
    // image at index 1.
    sViewsWithIds = null;
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  private long mDirtyFlags = -1L;

  public ItemEpidemicNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, one for each view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemEpidemicNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.imageview.setTag(null);
    this.mFlContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback41 = new IndexedClickListener(this, 1);
    // Sets flag 0x2 so that the first executeBindings attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
    // Only variable id 9 is accepted; any other id returns false and changes nothing.
    if (9 == variableId) {
      setClick((com.me.mvvm.ui.view.EpidemicView.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable EpidemicView.ClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      // Only bit 0x1 is set, but executeBindings checks 0x2, so a handler change rebinds no view
      // and is picked up at the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on the full-invalidate pass; the same listener instance is reused.
      this.imageview.setOnClickListener(mCallback41);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    com.me.mvvm.ui.view.EpidemicView.ClickHandler clickHandler = mClick;
    // With no handler set, the tap is ignored.
    boolean clickHandlerNull = (clickHandler) != (null);
    // is clickHandler != null
    if (clickHandlerNull) {


      clickHandler.openRamadanPage();
    }
  }
}
