/*
 * Concrete binding for the aty_setting layout that turns taps on twelve views into calls on a
 * SettingAty.ClickHandler. mapBindings fills a 30-slot view array: slots 1 to 12 are the clickable
 * views tagged in the layout, slots 13 to 29 come from sViewsWithIds, and slot 0 is the root
 * LinearLayout. The constructor builds one IndexedClickListener per clickable view, using a source
 * id equal to that view's slot, and the first executeBindings attaches them.
 * _internalCallbackOnClick maps each source id to one handler method and reads mClick at click
 * time, so setClick never requires reattaching listeners. mDirtyFlags, guarded by this, records
 * what must be redone before the next pass.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;

import app.callback.IndexedClickListener;

/**
 * Implements ClickCallback so this binding can be passed to each IndexedClickListener built in the
 * constructor.
 */
public class AtySettingBindingImpl extends AtySettingBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 29 hold views reached only by id; none of them gets a listener.
        sViewsWithIds.put(R.id.mToolbar, 13);
        sViewsWithIds.put(R.id.mMainView, 14);
        sViewsWithIds.put(R.id.tvClearCache, 15);
        sViewsWithIds.put(R.id.mTvCacheSize, 16);
        sViewsWithIds.put(R.id.mTvNetStatus, 17);
        sViewsWithIds.put(R.id.mTvNetStatusValue, 18);
        sViewsWithIds.put(R.id.mTvAutoPlay, 19);
        sViewsWithIds.put(R.id.mTvNotification, 20);
        sViewsWithIds.put(R.id.mTvDarkModel, 21);
        sViewsWithIds.put(R.id.mTvChangeSize, 22);
        sViewsWithIds.put(R.id.mTvFontSize, 23);
        sViewsWithIds.put(R.id.mTvFeedbackText, 24);
        sViewsWithIds.put(R.id.mTvPartnerDeclaration, 25);
        sViewsWithIds.put(R.id.mTvVersionText, 26);
        sViewsWithIds.put(R.id.mTvVersionName, 27);
        sViewsWithIds.put(R.id.mTvNewVersionLabel, 28);
        sViewsWithIds.put(R.id.logoutIcon, 29);
    }
    /**
     * Root view from slot 0, kept so its layout tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback field's number minus 24 is its source id; for example, mCallback27 has id 3
     * and is attached to mIvAutoPlay.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public AtySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0, twelve tagged views at 1 to 12, and seventeen id-only views at
        // 13 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AtySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; for example, logoutIcon is slot
        // 29 and mTvCacheClear is slot 1. A slot change must therefore be mirrored here and in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.me.common.view.textview.FontTextView) bindings[19]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[16]
            , (com.me.common.view.textview.FontTextView) bindings[22]
            , (com.me.common.view.textview.FontTextView) bindings[21]
            , (com.me.common.view.textview.FontTextView) bindings[24]
            , (com.me.common.view.textview.FontTextView) bindings[23]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , (com.me.common.view.textview.FontTextView) bindings[17]
            , (com.me.common.view.textview.FontTextView) bindings[18]
            , (com.me.common.view.textview.FontTextView) bindings[28]
            , (com.me.common.view.textview.FontTextView) bindings[20]
            , (com.me.common.view.textview.FontTextView) bindings[25]
            , (com.me.common.view.textview.FontTextView) bindings[27]
            , (com.me.common.view.textview.FontTextView) bindings[26]
            , (com.me.common.view.textview.FontTextView) bindings[15]
            );
        // Clears the layout tags on the twelve clickable views after mapBindings has read them.
        this.mIvAutoPlay.setTag(null);
        this.mIvDarkModel.setTag(null);
        this.mIvNotification.setTag(null);
        this.mRlFeedBook.setTag(null);
        this.mRlFontSize.setTag(null);
        this.mRlLogout.setTag(null);
        this.mRlNetWorkChoose.setTag(null);
        this.mRlPartnerDeclaration.setTag(null);
        this.mRlScore.setTag(null);
        this.mRlVersion.setTag(null);
        this.mTvCacheClear.setTag(null);
        this.mTvJumpGp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can look the binding up from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new IndexedClickListener(this, 3);
        mCallback25 = new IndexedClickListener(this, 1);
        mCallback35 = new IndexedClickListener(this, 11);
        mCallback33 = new IndexedClickListener(this, 9);
        mCallback29 = new IndexedClickListener(this, 5);
        mCallback30 = new IndexedClickListener(this, 6);
        mCallback28 = new IndexedClickListener(this, 4);
        mCallback36 = new IndexedClickListener(this, 12);
        mCallback26 = new IndexedClickListener(this, 2);
        mCallback34 = new IndexedClickListener(this, 10);
        mCallback32 = new IndexedClickListener(this, 8);
        mCallback31 = new IndexedClickListener(this, 7);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; this assignment replaces any pending 0x1 bit rather
                // than adding to it.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and stores nothing. A value that
        // is not a ClickHandler fails the cast.
        if (BR.click == variableId) {
            setClick((com.me.mvvm.ui.activity.SettingAty.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.activity.SettingAty.ClickHandler Click) {
        // The field is written outside the lock; click dispatch reads it once per tap, so a new
        // handler applies from the next tap.
        this.mClick = Click;
        synchronized(this) {
            // Only the 0x1 bit is set. executeBindings does nothing for this bit besides clearing
            // it, since click dispatch reads mClick itself.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for BR.click on this binding that the handler changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made while views are being
        // updated set new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, setClick right after
        // construction leaves flags at 0x2 | 0x1 = 0x3, so all twelve listeners are attached. A
        // later setClick alone leaves 0x1, and no listener is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mIvAutoPlay.setOnClickListener(mCallback27);
            this.mIvDarkModel.setOnClickListener(mCallback29);
            this.mIvNotification.setOnClickListener(mCallback28);
            this.mRlFeedBook.setOnClickListener(mCallback31);
            this.mRlFontSize.setOnClickListener(mCallback30);
            this.mRlLogout.setOnClickListener(mCallback35);
            this.mRlNetWorkChoose.setOnClickListener(mCallback26);
            this.mRlPartnerDeclaration.setOnClickListener(mCallback32);
            this.mRlScore.setOnClickListener(mCallback36);
            this.mRlVersion.setOnClickListener(mCallback33);
            this.mTvCacheClear.setOnClickListener(mCallback25);
            this.mTvJumpGp.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean clickNotNull = false;
        // Click
        com.me.mvvm.ui.activity.SettingAty.ClickHandler Click = mClick;


        // Example: a tap on mRlLogout (slot 11) arrives with id 11 and calls logout(). With no
        // handler set, each case does nothing, and ids outside 1 to 12 fall to default and are
        // ignored; the view argument is not used.
        switch(sourceId) {
            case 1: {
                // Click.clearCache();
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.clearCache();
                }
                break;
            }
            case 2: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.showNetDialog();
                }
                break;
            }
            case 3: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.toggleAutoPlay();
                }
                break;
            }
            case 4: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.toggleNotification();
                }
                break;
            }
            case 5: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.toggleDarkMode();
                }
                break;
            }
            case 6: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.showFontSizeDialog();
                }
                break;
            }
            case 7: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.openFeedback();
                }
                break;
            }
            case 8: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.openMediaPartner();
                }
                break;
            }
            case 9: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.showAbout();
                }
                break;
            }
            case 10: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.shareApp();
                }
                break;
            }
            case 11: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.logout();
                }
                break;
            }
            case 12: {
                clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.rateApp();
                }
                break;
            }
            default:
        }
        return;
    }
    // dirty flag: 0x1L click changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
