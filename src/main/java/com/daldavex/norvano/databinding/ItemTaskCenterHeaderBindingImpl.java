/*
 * Concrete binding for the task center header. It fills the view handles from a 17-slot array,
 * writes the bean's money and coin through DateUtils.formatNumberGrouped plus the task comment
 * into three text views, and routes four taps to the click handler. Each clickable layout gets an
 * IndexedClickListener built with this object and an index from 1 to 4, and
 * _internalCallbackOnClick switches on that index as sourceId. Dirty bits are 0x1 for data, 0x2
 * for the handler and 0x4 for a full refresh. Listeners are attached only on a full refresh, and
 * the handler is looked up when a tap happens rather than at bind time.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.IndexedClickListener;

import com.daldavex.norvano.R;

public class ItemTaskCenterHeaderBindingImpl extends ItemTaskCenterHeaderBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Nine id-only views fill slots 8 to 16; slots 0 to 7 come from views carrying binding
        // tags.
        sViewsWithIds.put(R.id.btnLogin, 8);
        sViewsWithIds.put(R.id.mRlUserInfo, 9);
        sViewsWithIds.put(R.id.tvCoinsText, 10);
        sViewsWithIds.put(R.id.tvRp, 11);
        sViewsWithIds.put(R.id.ivStore, 12);
        sViewsWithIds.put(R.id.tvPointsText, 13);
        sViewsWithIds.put(R.id.mIvSignSwitch, 14);
        sViewsWithIds.put(R.id.mIvTreasureSwitch, 15);
        sViewsWithIds.put(R.id.rlAdView, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemTaskCenterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indexes 0 to 16: the eight tagged views plus the nine id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTaskCenterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for example
        // tvCoins is slot 1 and rlStore slot 2.
        super(bindingComponent, root, 0
            , (com.me.common.view.textview.FontTextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[13]
            , (com.me.common.view.textview.FontTextView) bindings[11]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            );
        // These eight views, in slots 0 to 7, are the tagged ones; their tags are cleared once the
        // mapping is done.
        this.mRlSignRemind.setTag(null);
        this.mRlTreasureRemind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlRecord.setTag(null);
        this.rlStore.setTag(null);
        this.tvCoins.setTag(null);
        this.tvPoints.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new IndexedClickListener(this, 3);
        mCallback6 = new IndexedClickListener(this, 1);
        mCallback9 = new IndexedClickListener(this, 4);
        mCallback7 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within both the 0x5 text mask and the 0x4 listener mask, so one
                // refresh rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 carries the click handler and 12 the bean; any other id returns false.
        if (9 == variableId) {
            setClick((com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler) variable);
        }
        else if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.TaskCenterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so a new handler updates no view; taps still
            // use it because they read mClick when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.TaskCenterBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, so new data reformats and rewrites all three text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by setters during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCoin = 0;
        java.lang.String dataTaskComment = null;
        com.me.mvvm.data.model.bean.TaskCenterBean data = mData;
        double dataMoney = 0;
        java.lang.String dataMoneyFormatNumberGrouped = null;
        java.lang.String dataCoinFormatNumberGrouped = null;

        // Runs when the data changed or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data, coin stays 0, money 0.0 and the comment null, so both number
                // views show DateUtils' formatting of zero.
                if (data != null) {
                        // read data.coin
                        dataCoin = data.getCoin();
                        // read data.taskComment
                        dataTaskComment = data.getTaskComment();
                        // read data.money
                        dataMoney = data.getMoney();
                }


                // read DateUtils.formatNumberGrouped(data.coin)
                dataCoinFormatNumberGrouped = com.me.common.util.DateUtils.formatNumberGrouped(dataCoin);
                // read DateUtils.formatNumberGrouped(data.money)
                dataMoneyFormatNumberGrouped = com.me.common.util.DateUtils.formatNumberGrouped(dataMoney);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once and stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRlSignRemind.setOnClickListener(mCallback7);
            this.mRlTreasureRemind.setOnClickListener(mCallback8);
            this.rlRecord.setOnClickListener(mCallback9);
            this.rlStore.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvCoins receives the formatted money value and tvPoints the formatted coin count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, dataMoneyFormatNumberGrouped);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, dataCoinFormatNumberGrouped);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, dataTaskComment);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values are the indexes given to the listeners in the constructor; any other
        // value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean JavaMethodJavaLangObjectBooleanClickNull = false;
                // Click
                com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler Click = mClick;



                JavaMethodJavaLangObjectBooleanClickNull = (Click) != (null);
                // With no handler set, the tap is ignored.
                if (JavaMethodJavaLangObjectBooleanClickNull) {




                    // Index 1, a tap on rlStore.
                    Click.onCouponClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean JavaMethodJavaLangObjectBooleanClickNull = false;
                // Click
                com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler Click = mClick;



                JavaMethodJavaLangObjectBooleanClickNull = (Click) != (null);
                if (JavaMethodJavaLangObjectBooleanClickNull) {




                    // Index 3, a tap on mRlTreasureRemind.
                    Click.onTreasureSwitchClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean JavaMethodJavaLangObjectBooleanClickNull = false;
                // Click
                com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler Click = mClick;



                JavaMethodJavaLangObjectBooleanClickNull = (Click) != (null);
                if (JavaMethodJavaLangObjectBooleanClickNull) {




                    // Index 4, a tap on rlRecord.
                    Click.onPointHistoryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click != null
                boolean JavaMethodJavaLangObjectBooleanClickNull = false;
                // Click
                com.me.mvvm.ui.view.TaskCenterHeadView.ClickHandler Click = mClick;



                JavaMethodJavaLangObjectBooleanClickNull = (Click) != (null);
                if (JavaMethodJavaLangObjectBooleanClickNull) {




                    // Index 2, a tap on mRlSignRemind.
                    Click.onSignSwitchClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): Click
        flag 2 (0x4L): null
    flag mapping end*/
}
