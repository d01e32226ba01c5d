/*
 * Binds a CardBean to the item_epidemic views and forwards taps on the inner card layout to the
 * click handler. Each setter records its variable as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * tied to them. Card numbers become text: null counts show as 0, and daily increases get a plus
 * sign. The click listener is attached only on the full-invalidate pass, and the handler is looked
 * up only when a tap arrives.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.IndexedClickListener;
import app.util.DateUtils;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.CardBean;
import com.me.mvvm.ui.view.EpidemicView;

/**
 * Implements ClickCallback so the single listener created in the constructor can report back to
 * this binding.
 */
public class ItemEpidemicBindingImpl extends ItemEpidemicBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no bound expression are mapped by id to indexes 12 to 19. Indexes 0 to 11 hold
    // the root and the views that receive text or the listener.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mLLCard1, 12);
    sViewsWithIds.put(R.id.mTvTitle1, 13);
    sViewsWithIds.put(R.id.mLlCard2, 14);
    sViewsWithIds.put(R.id.mTvTitle2, 15);
    sViewsWithIds.put(R.id.mLlCard3, 16);
    sViewsWithIds.put(R.id.mTvTitle3, 17);
    sViewsWithIds.put(R.id.mLlCard4, 18);
    sViewsWithIds.put(R.id.mTvTitle4, 19);
  }

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * One listener for the inner card layout, built with this binding as its ClickCallback and
   * source id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback39;

  /**
   * Bit 0x1 means the card changed, 0x2 the click handler changed, and 0x4 a full invalidate. The
   * -1 start value lasts only until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemEpidemicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has twenty slots, indexes 0 through 19, covering the root and every mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ItemEpidemicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means neither variable is observed for inner changes, which is why
    // onFieldChange handles no id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (com.me.common.view.textview.FontTextView) bindings[5]
        , (com.me.common.view.textview.FontTextView) bindings[7]
        , (com.me.common.view.textview.FontTextView) bindings[9]
        , (com.me.common.view.textview.FontTextView) bindings[11]
        , (com.me.common.view.textview.FontTextView) bindings[2]
        , (com.me.common.view.textview.FontTextView) bindings[13]
        , (com.me.common.view.textview.FontTextView) bindings[15]
        , (com.me.common.view.textview.FontTextView) bindings[17]
        , (com.me.common.view.textview.FontTextView) bindings[19]
        , (com.me.common.view.textview.FontTextView) bindings[4]
        , (com.me.common.view.textview.FontTextView) bindings[6]
        , (com.me.common.view.textview.FontTextView) bindings[8]
        , (com.me.common.view.textview.FontTextView) bindings[10]
        , (com.me.common.view.textview.FontTextView) bindings[3]
        );
    // Tags are cleared once the views have been mapped into bindings.
    this.mFlContainer.setTag(null);
    this.mTvAdd1.setTag(null);
    this.mTvAdd2.setTag(null);
    this.mTvAdd3.setTag(null);
    this.mTvAdd4.setTag(null);
    this.mTvCardTitle.setTag(null);
    this.mTvTotal1.setTag(null);
    this.mTvTotal2.setTag(null);
    this.mTvTotal3.setTag(null);
    this.mTvTotal4.setTag(null);
    this.mTvUpdateTime.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    mCallback39 = new IndexedClickListener(this, 1);
    // Forces the first pass to bind everything, because flag 0x4 matches both the text mask 0x5
    // and the listener check.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs, so pending card or click bits are dropped. That is
            // fine because 0x4 already rebinds every view.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit is set, including a click-only change that executeBindings
        // clears without touching a view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ids 8 and 9 are accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (8 == variableId) {
      setCard((com.me.mvvm.data.model.bean.CardBean) variable);
    }
    else if (9 == variableId) {
      setClick((com.me.mvvm.ui.view.EpidemicView.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCard(@Nullable CardBean Card) {
    // The field is written before the flag, so the next executeBindings reads the new card.
    // notifyPropertyChanged then informs observers of this binding before a rebind is scheduled.
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable EpidemicView.ClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      // This sets bit 0x2, but no view in executeBindings depends on it alone. The new handler
      // takes effect because the click callback reads mClick on every tap.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every id falls to the default and reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter running during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer cardNewCure = null;
    java.lang.Integer cardPublishTime = null;
    java.lang.Integer cardNewDeath = null;
    java.lang.String cardTitle = null;
    java.lang.Integer cardConfirmCount = null;
    java.lang.Integer cardSuspectCount = null;
    java.lang.Integer cardDeathCount = null;
    java.lang.Integer cardNewSuspect = null;
    java.lang.Integer cardCureCount = null;
    java.lang.Integer cardNewConfirm = null;
    java.lang.String stringValueOfCardConfirmCount = null;
    java.lang.String stringValueOfCardSuspectCount = null;
    java.lang.String stringValueOfCardDeathCount = null;
    java.lang.String stringValueOfCardCureCount = null;
    java.lang.String stringValueOfCardNewConfirm = null;
    java.lang.String plusCardNewCure = null;
    java.lang.String plusCardNewDeath = null;
    java.lang.String plusCardNewSuspect = null;
    java.lang.String updateTimeText = null;

    // mCard is read once, so every view in this pass shows the same card even if setCard runs
    // meanwhile.
    com.me.mvvm.data.model.bean.CardBean cardBean = mCard;

    // Mask 0x5 means the card changed or a full invalidate happened; a click-only change skips all
    // text work.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null card every field stays null, so totals become "0", increases "+0" and the
      // title is set to null.
      if (cardBean != null) {
        cardNewCure = cardBean.getNewCure();
        cardPublishTime = cardBean.getPublishTime();
        cardNewDeath = cardBean.getNewDeath();
        cardTitle = cardBean.getTitle();
        cardConfirmCount = cardBean.getConfirmCount();
        cardSuspectCount = cardBean.getSuspectCount();
        cardDeathCount = cardBean.getDeathCount();
        cardNewSuspect = cardBean.getNewSuspect();
        cardCureCount = cardBean.getCureCount();
        cardNewConfirm = cardBean.getNewConfirm();
      }

      // safeUnbox turns a null Integer into 0 before formatting. For example, a newCure of 15
      // becomes "15" here and "+15" below.
      java.lang.String stringValueOfCardNewCure = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardNewCure));
      // A missing publish time reaches the formatter as 0.
      java.lang.String formattedPublishTime = DateUtils.formatDateTimeDash(androidx.databinding.ViewDataBinding.safeUnbox(cardPublishTime));
      java.lang.String stringValueOfCardNewDeath = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardNewDeath));
      stringValueOfCardConfirmCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardConfirmCount));
      stringValueOfCardSuspectCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardSuspectCount));
      stringValueOfCardDeathCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardDeathCount));
      java.lang.String stringValueOfCardNewSuspect = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardNewSuspect));
      stringValueOfCardCureCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardCureCount));
      stringValueOfCardNewConfirm = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(cardNewConfirm));

      plusCardNewCure = "+" + stringValueOfCardNewCure;
      // The template comes from the update-time view's own resources and receives the formatted
      // time as its only argument.
      updateTimeText = java.lang.String.format(this.mTvUpdateTime.getResources().getString(R.string.epidemic_update_time), formattedPublishTime);
      plusCardNewDeath = "+" + stringValueOfCardNewDeath;
      plusCardNewSuspect = "+" + stringValueOfCardNewSuspect;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // The slots pair up as 1 confirm, 2 death, 3 cure and 4 suspect, each with a plus-prefixed
      // increase beside its total.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAdd1, "+" + stringValueOfCardNewConfirm);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAdd2, plusCardNewDeath);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAdd3, plusCardNewCure);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAdd4, plusCardNewSuspect);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCardTitle, cardTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTotal1, stringValueOfCardConfirmCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTotal2, stringValueOfCardDeathCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTotal3, stringValueOfCardCureCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTotal4, stringValueOfCardSuspectCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUpdateTime, updateTimeText);
    }
    // The listener is attached only on a full invalidate, which the constructor triggers, because
    // it depends on neither the card nor the handler.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback39);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // Both values are read at tap time, so the latest card and handler are used without a rebind.
    com.me.mvvm.data.model.bean.CardBean cardBean = mCard;
    com.me.mvvm.ui.view.EpidemicView.ClickHandler clickHandler = mClick;
    // This is true when a handler is present; without one the tap does nothing.
    boolean clickHandlerNull = (clickHandler) != (null);
    // is clickHandler != null
    if (clickHandlerNull) {



      // The card may be null if none has been set, and it is passed on as is.
      clickHandler.openCardLink(cardBean);
    }
  }
}
