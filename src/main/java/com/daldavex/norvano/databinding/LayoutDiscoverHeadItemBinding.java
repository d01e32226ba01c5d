/*
 * Abstract binding for R.layout.layout_discover_head_item that exposes four views as public final
 * fields: a ConstraintLayout, a LinearLayout, a RecyclerView and a FontTextView. Subclasses pass
 * the views through the protected constructor in a fixed order. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal. bind attaches a binding to a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.common.view.textview.FontTextView;

public abstract class LayoutDiscoverHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout discoverHeadLayout;

  @NonNull
  public final LinearLayout layoutMediaContainer;

  /**
   * The field name is spelled as the view id recyler_media_header maps to in
   * LayoutDiscoverHeadItemBindingImpl, so renaming it alone breaks callers.
   */
  @NonNull
  public final RecyclerView recylerMediaHeader;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Parameter order after _localFieldCount is discoverHeadLayout, layoutMediaContainer,
   * recylerMediaHeader, tvTitle. The subclass must pass its views in exactly this order.
   */
  protected LayoutDiscoverHeadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout discoverHeadLayout, LinearLayout layoutMediaContainer,
      RecyclerView recylerMediaHeader, FontTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverHeadLayout = discoverHeadLayout;
    this.layoutMediaContainer = layoutMediaContainer;
    this.recylerMediaHeader = recylerMediaHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and has no parent layout
    // params until the caller adds it.
    return ViewDataBinding.<LayoutDiscoverHeadItemBinding>inflateInternal(inflater, R.layout.layout_discover_head_item, null, false, component);
  }

  @NonNull
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both public three-argument and one-argument forms
    // end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<LayoutDiscoverHeadItemBinding>inflateInternal(inflater, R.layout.layout_discover_head_item, root, attachToRoot, component);
  }

  public static LayoutDiscoverHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscoverHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against R.layout.layout_discover_head_item and casts it, so view is
    // expected to come from that layout.
    return (LayoutDiscoverHeadItemBinding)bind(component, view, R.layout.layout_discover_head_item);
  }
}
