/*
 * Declares the binding for the single-picture news item layout: public final references to its
 * views, including the included bottom bar binding, three bindable variables, and static
 * factories. The factories inflate item_one_pic, or attach to an existing view, through
 * ViewDataBinding, which returns the concrete subclass that holds the binding logic. Callers then
 * pass values through the abstract setters, and the getters return whatever was last set.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import com.me.common.view.textview.FontTextView;

/**
 * The view references are fixed at construction; only the three variables change over the
 * binding's life.
 */
public abstract class ItemOnePicBinding extends ViewDataBinding {

        // views
            @NonNull
                public final ItemNewsBottomBinding bottom;
                @NonNull
                public final ConstraintLayout mCL;
                @NonNull
                public final RoundedImageView mIvPic;
                @NonNull
                public final ImageView mIvVideoFlag;
                @NonNull
                public final FontTextView mTvRecommendDebug;
                @NonNull
                public final FontTextView mTvTitle;
                @NonNull
                public final NorvanoTextView mTvVideoTime;
                // variables
                    @Bindable
                    protected NewsDeleteHelper mClick;
                    @Bindable
                    protected NewsDetailBean mData;
                    /**
                     * Kept as a boxed Boolean, so it may be null; the implementation in
                     * ItemOnePicBindingImpl treats null as false.
                     */
                    @Bindable
                    protected Boolean mRecommendContent;

                    /**
                     * _localFieldCount tells the base class how many observable local fields the
                     * subclass tracks; ItemOnePicBindingImpl passes 1 for the included bottom
                     * binding.
                     */
                    protected ItemOnePicBinding(Object _bindingComponent, View _root, int _localFieldCount
                        , ItemNewsBottomBinding bottom, ConstraintLayout mCL, RoundedImageView mIvPic
                        , ImageView mIvVideoFlag, FontTextView mTvRecommendDebug, FontTextView mTvTitle
                        , NorvanoTextView mTvVideoTime) {
                            // Each view reference is assigned once here and stays final, matching
                            // the layout that was inflated or bound.
                            super(_bindingComponent, _root, _localFieldCount);
                                this.bottom = bottom;
                                    this.mCL = mCL;
                                    this.mIvPic = mIvPic;
                                    this.mIvVideoFlag = mIvVideoFlag;
                                    this.mTvRecommendDebug = mTvRecommendDebug;
                                    this.mTvTitle = mTvTitle;
                                    this.mTvVideoTime = mTvVideoTime;
                                }

                            /**
                             * Implemented by the subclass, which stores the value, marks it dirty
                             * and schedules a rebind; the getter below only reads the stored
                             * field.
                             */
                            public abstract void setClick(@Nullable NewsDeleteHelper Click);
                            @Nullable
                            public NewsDeleteHelper getClick() {
                                return mClick;
                            }
                        public abstract void setData(@Nullable NewsDetailBean Data);
                        @Nullable
                        public NewsDetailBean getData() {
                            return mData;
                        }
                    public abstract void setRecommendContent(@Nullable Boolean RecommendContent);
                    @Nullable
                    public Boolean getRecommendContent() {
                        return mRecommendContent;
                    }
                    /**
                     * Uses the default component; when attachToRoot is false, root only supplies
                     * layout parameters.
                     */
                    @NonNull
                        public static ItemOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                        }

                                @NonNull
                                    @Deprecated
                                    public static ItemOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                                        // Delegates to inflateInternal with the item_one_pic
                                        // layout id and passes the component argument through
                                        // unchanged.
                                        return androidx.databinding.ViewDataBinding.<ItemOnePicBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_one_pic, root, attachToRoot, component);
                                    }
                                    @NonNull
                                        public static ItemOnePicBinding inflate(@NonNull LayoutInflater inflater) {
                                            return inflate(inflater, DataBindingUtil.getDefaultComponent());
                                        }
                                    @NonNull
                                        @Deprecated
                                        public static ItemOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                                            return androidx.databinding.ViewDataBinding.<ItemOnePicBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_one_pic, null, false, component);
                                        }

                /**
                 * Binds to a view already inflated from item_one_pic, using the default component.
                 */
                public static ItemOnePicBinding bind(@NonNull View view) {
                                                return bind(view, DataBindingUtil.getDefaultComponent());
                                            }
                                            @Deprecated
                                            public static ItemOnePicBinding bind(@NonNull View view, @Nullable Object component) {
                                                // The cast relies on the view's layout being
                                                // item_one_pic, for which the binding returned is
                                                // the concrete implementation.
                                                return (ItemOnePicBinding)bind(component, view, com.daldavex.norvano.R.layout.item_one_pic);
                                            }
                                        }
