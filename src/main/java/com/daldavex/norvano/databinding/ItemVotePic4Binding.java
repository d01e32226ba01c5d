/*
 * Gives typed access to the item_vote_pic_4 layout. It holds three Guideline and four
 * RoundedImageView references, plus five bindable values: four image URL strings and a VoteBean.
 * The constructor fills the view fields once, and they are final. The value fields change only
 * through the abstract setters, whose concrete versions record what changed and schedule a rebind.
 * The static inflate overloads build the layout through ViewDataBinding.inflateInternal, while
 * bind wraps a view that already holds this layout.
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

public abstract class ItemVotePic4Binding extends ViewDataBinding {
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

  @NonNull
  public final RoundedImageView mVotePic3;

  @NonNull
  public final RoundedImageView mVotePic4;

  /**
   * Each URL field is only read through its getter here; changes must go through setUrlN so the
   * change is flagged and the images are refreshed on the next pass.
   */
  @Bindable
  protected String mUrl1;

  @Bindable
  protected String mUrl2;

  @Bindable
  protected String mUrl3;

  @Bindable
  protected String mUrl4;

  @Bindable
  protected VoteBean mVoteBean;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments must be the layout's own
   * views, since the fields are final and assigned only here.
   */
  protected ItemVotePic4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      RoundedImageView mVotePic1, RoundedImageView mVotePic2, RoundedImageView mVotePic3,
      RoundedImageView mVotePic4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.mVotePic1 = mVotePic1;
    this.mVotePic2 = mVotePic2;
    this.mVotePic3 = mVotePic3;
    this.mVotePic4 = mVotePic4;
  }

  public abstract void setUrl1(@Nullable String Url1);

  @Nullable
  public String getUrl1() {
    return mUrl1;
  }

  public abstract void setUrl2(@Nullable String Url2);

  @Nullable
  public String getUrl2() {
    return mUrl2;
  }

  public abstract void setUrl3(@Nullable String Url3);

  @Nullable
  public String getUrl3() {
    return mUrl3;
  }

  public abstract void setUrl4(@Nullable String Url4);

  @Nullable
  public String getUrl4() {
    return mUrl4;
  }

  /**
   * Abstract like the URL setters, so storing the bean and scheduling the rebind happen in the
   * concrete subclass.
   */
  public abstract void setVoteBean(@Nullable VoteBean VoteBean);

  @Nullable
  public VoteBean getVoteBean() {
    return mVoteBean;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned view itself.
   */
  @NonNull
  public static ItemVotePic4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotePic4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVotePic4Binding>inflateInternal(inflater, R.layout.item_vote_pic_4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no container layout parameters are applied to
   * the root.
   */
  @NonNull
  public static ItemVotePic4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVotePic4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVotePic4Binding>inflateInternal(inflater, R.layout.item_vote_pic_4, null, false, component);
  }

  /**
   * The view must come from item_vote_pic_4; ViewDataBinding.bind receives the layout id to pick
   * the matching binding class, and the result is cast to this type.
   */
  public static ItemVotePic4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVotePic4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVotePic4Binding)ViewDataBinding.bind(component, view, R.layout.item_vote_pic_4);
  }
}
