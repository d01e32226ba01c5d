/*
 * Declares the view fields and bindable variables of the three-picture vote layout
 * item_vote_pic_3, plus the static ways to inflate or bind it. A subclass constructor hands in the
 * three rounded image views from its mapped views. url1, url2, url3 and voteBean are stored here,
 * while their setters, which must also schedule the rebind, are left to the subclass. The short
 * inflate and bind forms pass the default DataBindingComponent to the overloads that take a
 * component.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.VoteBean;

public abstract class ItemVotePic3Binding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mVotePic1;

  @NonNull
  public final RoundedImageView mVotePic2;

  @NonNull
  public final RoundedImageView mVotePic3;

  @Bindable
  protected String mUrl1;

  @Bindable
  protected String mUrl2;

  @Bindable
  protected String mUrl3;

  @Bindable
  protected VoteBean mVoteBean;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks, passed unchanged to
   * the base class.
   */
  protected ItemVotePic3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mVotePic1, RoundedImageView mVotePic2, RoundedImageView mVotePic3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mVotePic1 = mVotePic1;
    this.mVotePic2 = mVotePic2;
    this.mVotePic3 = mVotePic3;
  }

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

  /**
   * url3 has an abstract setter like the others; the getter only returns the stored field and
   * triggers no view update.
   */
  public abstract void setUrl3(@Nullable String url3);

  @Nullable
  public String getUrl3() {
    return mUrl3;
  }

  public abstract void setVoteBean(@Nullable VoteBean voteBean);

  @Nullable
  public VoteBean getVoteBean() {
    return mVoteBean;
  }

  /**
   * With attachToRoot true the inflated view is added to root; a non-null root also supplies
   * layout parameters.
   */
  @NonNull
  public static ItemVotePic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotePic3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVotePic3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotePic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vote_pic_3 and returns the binding created for that
    // layout.
    return ViewDataBinding.<ItemVotePic3Binding>inflateInternal(inflater, R.layout.item_vote_pic_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVotePic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVotePic3Binding>inflateInternal(inflater, R.layout.item_vote_pic_3, null, false, component);
  }

  @Deprecated
  public static ItemVotePic3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by looking up the binding for layout item_vote_pic_3 and
    // casting it.
    return (ItemVotePic3Binding)bind(component, view, R.layout.item_vote_pic_3);
  }
}
