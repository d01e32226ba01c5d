/*
 * Binds the bottom comment dialog layout to a NewsDetailViewModel and a
 * CommentDialog.EventListener. The comment text is bound both ways: executeBindings writes
 * getCurrentCommentContent() into mEtContent and moves the cursor to its end, and
 * mEtContentandroidTextAttrChanged writes edits back into the same LiveData. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears
 * those bits under the object lock and runs only the blocks whose masks match. Seven views get
 * IndexedClickListener instances numbered 1 to 7, and each click is routed through
 * _internalCallbackOnClick to the listener current at click time.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ImageBindingAdapter;
import app.callback.IndexedClickListener;
import com.daldavex.norvano.R;

/**
 * Implements IndexedClickListener.ClickCallback so that all seven click listeners can share one
 * dispatch method, which switches on each listener's index.
 */
public class DialogBottomCommentBindingImpl extends DialogBottomCommentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 9 to 14 of the bindings
        // array. Slot 0 is the root, and slots 1 to 8 are the views the layout tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mFlContainer, 9);
        sViewsWithIds.put(R.id.mIvPic, 10);
        sViewsWithIds.put(R.id.mTvCount, 11);
        sViewsWithIds.put(R.id.mIvUpTips, 12);
        sViewsWithIds.put(R.id.mEmotionBanner, 13);
        sViewsWithIds.put(R.id.mBannerIndicator, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mEtContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getCurrentCommentContent()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mEtContent);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.me.mvvm.viewmodel.state.NewsDetailViewModel viewModel = mViewModel;
            // viewModel.getCurrentCommentContent()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentCommentContent = null;
            // viewModel.getCurrentCommentContent() != null
            boolean viewModelCurrentCommentContentJavaLangObjectNull = false;



            // If the view model or its LiveData is null, the edit is dropped and only the EditText
            // keeps it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCurrentCommentContent = viewModel.getCurrentCommentContent();

                viewModelCurrentCommentContentJavaLangObjectNull = (viewModelCurrentCommentContent) != (null);
                if (viewModelCurrentCommentContentJavaLangObjectNull) {




                    // setValue must run on the main thread, as MutableLiveData requires. The
                    // change comes back through onFieldChange as flag 0x1, and the rebind then
                    // writes the same string into mEtContent.
                    viewModelCurrentCommentContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogBottomCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array: root, eight tagged views and six id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBottomCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the currentCommentContent LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.youth.banner.indicator.CircleIndicator) bindings[14]
            , (com.youth.banner.Banner) bindings[13]
            , (com.me.common.view.edittext.CommentEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[12]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the lookup tags the layout placed on the bound views, so those tags are free for
        // other use once the views are mapped.
        this.mEtContent.setTag(null);
        this.mIvClean.setTag(null);
        this.mIvEmotion.setTag(null);
        this.mIvExpand.setTag(null);
        this.mIvPicDelete.setTag(null);
        this.mIvUp.setTag(null);
        this.mTvCommit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new IndexedClickListener(this, 4);
        mCallback15 = new IndexedClickListener(this, 2);
        mCallback19 = new IndexedClickListener(this, 6);
        mCallback20 = new IndexedClickListener(this, 7);
        mCallback16 = new IndexedClickListener(this, 3);
        mCallback14 = new IndexedClickListener(this, 1);
        mCallback18 = new IndexedClickListener(this, 5);
        // The first rebind must run every block, including the one-time listener setup guarded by
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it still covers every block, because both masks
                // used in executeBindings (0xd and 0x8) include bit 3.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No layouts are included, so this binding's own flags are the only source of pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 28 are the binding ids for click and viewModel. Any other id returns false so
        // the caller knows the variable was not taken.
        if (9 == variableId) {
            setClick((com.me.mvvm.ui.dialog.CommentDialog.EventListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.me.mvvm.viewmodel.state.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.dialog.CommentDialog.EventListener Click) {
        // The field is stored before the flag is set, so the rebind reads the new listener. Bit
        // 0x2 is in no mask in executeBindings, because the click handlers read mClick at click
        // time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.me.mvvm.viewmodel.state.NewsDetailViewModel ViewModel) {
        // Bit 0x4 is inside mask 0xd, so a new view model makes executeBindings fetch its LiveData
        // and move the observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered: the comment-content LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCommentContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCommentContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentCommentContent, int fieldId) {
        // Field id 0 is the id a LiveData change arrives with. It marks the content as dirty and
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentCommentContentGetValue = null;
        com.me.mvvm.viewmodel.state.NewsDetailViewModel viewModel = mViewModel;
        boolean viewModelCurrentCommentContentEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentCommentContent = null;
        int viewModelCurrentCommentContentLength = 0;
        int viewModelCurrentCommentContentSelection = 0;

        // Mask 0xd combines content (0x1), viewModel (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCurrentCommentContent()
                    viewModelCurrentCommentContent = viewModel.getCurrentCommentContent();
                }
                // Passing null when there is no view model removes the observer from the
                // previously registered LiveData.
                updateLiveDataRegistration(0, viewModelCurrentCommentContent);


                if (viewModelCurrentCommentContent != null) {
                    // read viewModel.getCurrentCommentContent().getValue()
                    viewModelCurrentCommentContentGetValue = viewModelCurrentCommentContent.getValue();
                }


                // read TextUtils.isEmpty(viewModel.getCurrentCommentContent().getValue())
                viewModelCurrentCommentContentEmpty = android.text.TextUtils.isEmpty(viewModelCurrentCommentContentGetValue);
            // Records which branch the emptiness test took. Only the non-empty branch (0x10) needs
            // the string's length.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCurrentCommentContentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // For a null or empty value the length stays 0.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelCurrentCommentContentGetValue != null) {
                    // read viewModel.getCurrentCommentContent().getValue().length()
                    viewModelCurrentCommentContentLength = viewModelCurrentCommentContentGetValue.length();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                // read (TextUtils.isEmpty(viewModel.getCurrentCommentContent().getValue())) ? (0) : (viewModel.getCurrentCommentContent().getValue().length())
                viewModelCurrentCommentContentSelection = ((viewModelCurrentCommentContentEmpty) ? (0) : (viewModelCurrentCommentContentLength));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEtContent, viewModelCurrentCommentContentGetValue);
                // Runs after setText so the selection index refers to the text just written.
                ImageBindingAdapter.setSelection(this.mEtContent, viewModelCurrentCommentContentSelection);
        }
        // Listeners and the text watcher never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse-binding hook is supplied. Every user edit then runs
            // mEtContentandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtContentandroidTextAttrChanged);
            this.mIvClean.setOnClickListener(mCallback19);
            this.mIvEmotion.setOnClickListener(mCallback17);
            this.mIvExpand.setOnClickListener(mCallback20);
            this.mIvPicDelete.setOnClickListener(mCallback15);
            this.mIvUp.setOnClickListener(mCallback16);
            this.mTvCommit.setOnClickListener(mCallback14);
            this.pic.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In each case mClick is copied into a local before the null check, so a concurrent
        // setClick cannot null it between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onPostClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onRemovePicClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // viewModel
                com.me.mvvm.viewmodel.state.NewsDetailViewModel viewModel = mViewModel;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;
                // viewModel.getMNewsDetailBean()
                androidx.lifecycle.LiveData<com.me.mvvm.data.model.bean.NewsDetailBean> viewModelMNewsDetailBean = null;
                // viewModel.getMNewsDetailBean() != null
                boolean viewModelMNewsDetailBeanJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                mClickJavaLangObjectNull = (mClick) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Index 3 needs both a listener and a view model. It passes the current value of
                // getMNewsDetailBean(), which can itself be null.
                if (mClickJavaLangObjectNull&&viewModelJavaLangObjectNull) {



                    viewModelMNewsDetailBean = viewModel.getMNewsDetailBean();

                    viewModelMNewsDetailBeanJavaLangObjectNull = (viewModelMNewsDetailBean) != (null);
                    if (viewModelMNewsDetailBeanJavaLangObjectNull) {


                        mClick.onUpClick(viewModelMNewsDetailBean.getValue());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onEmotionClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onPictureClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onClearClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Click != null
                boolean mClickJavaLangObjectNull = false;
                // Click
                com.me.mvvm.ui.dialog.CommentDialog.EventListener mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.onExpandClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentCommentContent
        flag 1 (0x2L): click
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.getCurrentCommentContent().getValue() is not empty
        flag 5 (0x20L): viewModel.getCurrentCommentContent().getValue() is empty
    flag mapping end*/
}
