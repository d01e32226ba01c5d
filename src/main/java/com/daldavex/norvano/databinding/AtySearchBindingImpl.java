/*
 * Binds the search layout to a SearchViewModel and a click handler, keeping the input text in both
 * directions. Text typed into mEtContent goes through an inverse listener into the model's
 * inputContent LiveData. A change of that LiveData sets bit 0x1, so executeBindings writes the
 * text back and shows or hides the clear button. Setters set bits in mDirtyFlags and request a
 * rebind, and executeBindings snapshots and clears them, then updates only the affected views. The
 * back, clear and search views call the handler's goBack, clearInput and search when tapped.
 */
package com.daldavex.norvano.databinding;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;
import com.me.mvvm.ui.activity.SearchAty;
import com.me.mvvm.viewmodel.state.SearchViewModel;

import com.me.common.view.textview.FontTextView;

import app.callback.IndexedClickListener;

public class AtySearchBindingImpl extends AtySearchBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only fragment_content is looked up by id, at slot 5 of
        // six, and slots 0 to 4 come from the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener mEtContentandroidTextAttrChanged = new InverseBindingListener() {
        // Whenever the EditText text changes, the new string is written into the model's
        // inputContent. If the model or its LiveData is null, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getInputContent()
            //         is mViewModel.getInputContent().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mEtContent);
            // localize variables for thread safety
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.getInputContent()
            MutableLiveData<java.lang.String> mViewModelInputContent = null;
            // mViewModel.getInputContent() != null
            boolean mViewModelInputContentJavaLangObjectNull = false;
            // mViewModel
            SearchViewModel mViewModel = AtySearchBindingImpl.this.mViewModel;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModelInputContent = mViewModel.getInputContent();
                mViewModelInputContentJavaLangObjectNull = (mViewModelInputContent) != (null);
                if (mViewModelInputContentJavaLangObjectNull) {
                    // setValue reaches the LiveData observer, which sets bit 0x1 and makes
                    // executeBindings set the same text back. TextViewBindingAdapter.setText
                    // leaves the view untouched when the text is unchanged.
                    mViewModelInputContent.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 input LiveData value, 0x2 click handler, 0x4 view model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AtySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AtySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: the inputContent LiveData at local field 0.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[5],
                (EditText) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (FontTextView) bindings[4]);
        mEtContent.setTag(null);
        mIvBack.setTag(null);
        mIvSearchClear.setTag(null);
        mTvSearchGo.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Indices 1, 2 and 3 become the sourceId values for back, clear and search in
        // _internalCallbackOnClick.
        mCallback23 = new IndexedClickListener(this, 3);
        mCallback21 = new IndexedClickListener(this, 1);
        mCallback22 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both masks in executeBindings, so it replaces any other pending
            // bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setClick((SearchAty.ClickHandler) variable);
        } else if (28 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable SearchAty.ClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // executeBindings does not test 0x2 because the listeners read mClick when clicked.
            // The bit only makes hasPendingBindings report work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in mask 0xd, so a new model is observed for its inputContent and the text
            // is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInputContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInputContent(MutableLiveData<String> viewModelInputContent, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags set while this pass runs survive the reset and lead to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        Typeface typeface = null;
        int clearVisibility = 0;
        String inputText = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // The default typeface is fetched only on a full rebind, since the font does not
            // depend on data.
            typeface = UiUtils.getDefaultTypeface();
        }
        // Mask 0xd is full rebind, model change or input change. Example: typing sets 0x1, and 0x1
        // & 0xd is nonzero, so the text and clear button are refreshed but the listeners are not
        // reattached.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> inputContent = null;
            if (viewModel != null) {
                inputContent = viewModel.getInputContent();
            }
            // Moves local field 0 onto the current model's LiveData, or stops observing when the
            // model is null.
            updateLiveDataRegistration(0, inputContent);
            if (inputContent != null) {
                inputText = inputContent.getValue();
            }
            // Null and the empty string both count as empty. Example: "" gives GONE, while "ab"
            // leaves clearVisibility at 0, which is View.VISIBLE.
            boolean empty = TextUtils.isEmpty(inputText);
            dirtyFlags |= empty ? 0x20L : 0x10L;
            // hide the clear button while there is no input
            if (empty) {
                clearVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(mEtContent, inputText);
            mIvSearchClear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            mEtContent.setTypeface(typeface);
            // Installs the inverse listener once, on a full rebind. The null arguments add no
            // before, on or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(mEtContent, null, null, null, mEtContentandroidTextAttrChanged);
            mIvBack.setOnClickListener(mCallback21);
            mIvSearchClear.setOnClickListener(mCallback22);
            mTvSearchGo.setOnClickListener(mCallback23);
        }
    }

    // callback 1: back, callback 2: clear input, callback 3: search
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads mClick at click time and does nothing while it is null.
        if (sourceId == 1) {
            SearchAty.ClickHandler click = mClick;
            if (click != null) {
                click.goBack();
            }
        } else if (sourceId == 2) {
            SearchAty.ClickHandler click = mClick;
            if (click != null) {
                click.clearInput();
            }
        } else if (sourceId == 3) {
            SearchAty.ClickHandler click = mClick;
            if (click != null) {
                click.search();
            }
        }
    }
}
