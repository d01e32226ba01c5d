/*
 * Declares the views and variables for the item_epidemic layout: nineteen view references, a card
 * bean and a click handler. A caller gets an instance through inflate or bind, then sets the card
 * and the click handler. The setters are abstract. The subclass stores the value, marks it dirty
 * and schedules a rebind, while the getters here only read the stored fields. The four numbered
 * card groups each pair a title view, a total view and an added-count view.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.CardBean;
import com.me.mvvm.ui.view.EpidemicView;

import com.me.common.view.textview.FontTextView;

/**
 * Views are public final fields, so callers reach them directly and they never change after
 * construction.
 */
public abstract class ItemEpidemicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFlContainer;

  @NonNull
  public final LinearLayout mLLCard1;

  @NonNull
  public final LinearLayout mLlCard2;

  @NonNull
  public final LinearLayout mLlCard3;

  @NonNull
  public final LinearLayout mLlCard4;

  @NonNull
  public final FontTextView mTvAdd1;

  @NonNull
  public final FontTextView mTvAdd2;

  @NonNull
  public final FontTextView mTvAdd3;

  @NonNull
  public final FontTextView mTvAdd4;

  @NonNull
  public final FontTextView mTvCardTitle;

  @NonNull
  public final FontTextView mTvTitle1;

  @NonNull
  public final FontTextView mTvTitle2;

  @NonNull
  public final FontTextView mTvTitle3;

  @NonNull
  public final FontTextView mTvTitle4;

  @NonNull
  public final FontTextView mTvTotal1;

  @NonNull
  public final FontTextView mTvTotal2;

  @NonNull
  public final FontTextView mTvTotal3;

  @NonNull
  public final FontTextView mTvTotal4;

  @NonNull
  public final FontTextView mTvUpdateTime;

  /**
   * Card whose counts and title fill the text views; it is null until setCard is called.
   */
  @Bindable
  protected CardBean mCard;

  /**
   * Handler for taps on the card; it is stored here and read at click time rather than during
   * binding.
   */
  @Bindable
  protected EpidemicView.ClickHandler mClick;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments arrive in the same
   * order as the fields they fill.
   */
  protected ItemEpidemicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFlContainer, LinearLayout mLLCard1, LinearLayout mLlCard2,
      LinearLayout mLlCard3, LinearLayout mLlCard4, FontTextView mTvAdd1, FontTextView mTvAdd2,
      FontTextView mTvAdd3, FontTextView mTvAdd4, FontTextView mTvCardTitle, FontTextView mTvTitle1,
      FontTextView mTvTitle2, FontTextView mTvTitle3, FontTextView mTvTitle4,
      FontTextView mTvTotal1, FontTextView mTvTotal2, FontTextView mTvTotal3,
      FontTextView mTvTotal4, FontTextView mTvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlContainer = mFlContainer;
    this.mLLCard1 = mLLCard1;
    this.mLlCard2 = mLlCard2;
    this.mLlCard3 = mLlCard3;
    this.mLlCard4 = mLlCard4;
    this.mTvAdd1 = mTvAdd1;
    this.mTvAdd2 = mTvAdd2;
    this.mTvAdd3 = mTvAdd3;
    this.mTvAdd4 = mTvAdd4;
    this.mTvCardTitle = mTvCardTitle;
    this.mTvTitle1 = mTvTitle1;
    this.mTvTitle2 = mTvTitle2;
    this.mTvTitle3 = mTvTitle3;
    this.mTvTitle4 = mTvTitle4;
    this.mTvTotal1 = mTvTotal1;
    this.mTvTotal2 = mTvTotal2;
    this.mTvTotal3 = mTvTotal3;
    this.mTvTotal4 = mTvTotal4;
    this.mTvUpdateTime = mTvUpdateTime;
  }

  /**
   * The subclass stores the card, sets its dirty bit and requests a rebind, so the views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setCard(@Nullable CardBean card);

  @Nullable
  public CardBean getCard() {
    return mCard;
  }

  public abstract void setClick(@Nullable EpidemicView.ClickHandler click);

  @Nullable
  public EpidemicView.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the root only supplies layout
   * params for the inflated view.
   */
  @NonNull
  public static ItemEpidemicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemEpidemicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, which ties this class to R.layout.item_epidemic.
   */
  @Deprecated
  @NonNull
  public static ItemEpidemicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpidemicBinding>inflateInternal(inflater, R.layout.item_epidemic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEpidemicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpidemicBinding>inflateInternal(inflater, R.layout.item_epidemic, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_epidemic instead of inflating a new one.
   */
  public static ItemEpidemicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpidemicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEpidemicBinding)bind(component, view, R.layout.item_epidemic);
  }
}
