/*
 * Declares the view fields and bindable variables of the two-picture vote layout item_vote_pic_2,
 * plus the static ways to inflate or bind it. A subclass constructor hands in the three guidelines
 * and the two rounded image views from views it has already mapped. url1, url2 and voteBean are
 * held here, while their setters are left to the subclass, which also schedules the rebind. The
 * short inflate and bind forms pass the default DataBindingComponent to the overloads that take a
 * component.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.VoteBean;

public abstract class ItemVotePic2Binding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RoundedImageView mVotePic1;

  @NonNull
  public final RoundedImageView mVotePic2;

  @Bindable
  protected String mUrl1;

  @Bindable
  protected String mUrl2;

  @Bindable
  protected VoteBean mVoteBean;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks, passed unchanged to
   * the base class.
   */
  protected ItemVotePic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, Guideline guideline5, Guideline guideline6, RoundedImageView mVotePic1,
      RoundedImageView mVotePic2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.mVotePic1 = mVotePic1;
    this.mVotePic2 = mVotePic2;
  }

  /**
   * The getters only return the stored field; changing a value and scheduling a view update
   * happens in the subclass setters.
   */
  public abstract void setUrl1(@Nullable String url1);

  @Nullable
  public String getUrl1() {
    return mUrl1;
  }

  public abstract void setUrl2(@Nullable String url2);

  @Nullable
  public String getUrl2() {
    return mUrl2;
  }

  public abstract void setVoteBean(@Nullable VoteBean voteBean);

  @Nullable
  public VoteBean getVoteBean() {
    return mVoteBean;
  }

  /**
   * With attachToRoot true the inflated view is added to root; a non-null root also supplies its
   * layout parameters.
   */
  @NonNull
  public static ItemVotePic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotePic2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotePic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotePic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vote_pic_2 and returns the binding created for that
    // layout.
    return ViewDataBinding.<ItemVotePic2Binding>inflateInternal(inflater, R.layout.item_vote_pic_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVotePic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVotePic2Binding>inflateInternal(inflater, R.layout.item_vote_pic_2, null, false, component);
  }

  @Deprecated
  public static ItemVotePic2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by looking up the binding for layout item_vote_pic_2 and
    // casting it.
    return (ItemVotePic2Binding)bind(component, view, R.layout.item_vote_pic_2);
  }
}
