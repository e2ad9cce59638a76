/*
 * Connects the first-charge dialog layout to a FirstChargeDialog, so that tapping either check box
 * or either state layout selects a product on that dialog. The constructor maps seventeen view
 * slots, creates four indexed click listeners and requests the first pass. executeBindings
 * attaches the listeners when bit 0x2 of mDirtyFlags is set, and only invalidateAll sets that bit.
 * Clicks go through onItemClick, which reads the dialog field at click time, so the dialog can be
 * set later and clicks with no dialog are ignored.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.dialog.firstcharge.FirstChargeDialog;

public class DialogFirstChargeBindingImpl extends DialogFirstChargeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 16 are found by view id; the root at slot 0 and slots 1 to 4 are not listed,
        // so mapBindings finds them by their layout binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_sub_content, 7);
        sViewsWithIds.put(R.id.iv_state, 8);
        sViewsWithIds.put(R.id.iv_icon_bottom, 9);
        sViewsWithIds.put(R.id.tv_content_bottom, 10);
        sViewsWithIds.put(R.id.tv_sub_content_bottom, 11);
        sViewsWithIds.put(R.id.iv_state_bottom, 12);
        sViewsWithIds.put(R.id.btn_pay_wechat, 13);
        sViewsWithIds.put(R.id.btn_pay_ali, 14);
        sViewsWithIds.put(R.id.iv_first_charge_title, 15);
        sViewsWithIds.put(R.id.btn_close, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogFirstChargeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 17 slots in all: the root, four tag-found views and twelve id-mapped views, numbered 0
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogFirstChargeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor by slot. For example, slot 16, mapped from
        // R.id.btn_close, becomes closeButton, and slot 14, from R.id.btn_pay_ali, becomes
        // aliPayButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // These are the tag-found views; clearing their tags removes the lookup tags once the
        // views are held in fields.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.topStateLayout.setTag(null);
        this.bottomStateLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mSecondProductCheckListener = new IndexedClickListener(this, 4);
        mFirstProductLayoutListener = new IndexedClickListener(this, 1);
        mSecondProductLayoutListener = new IndexedClickListener(this, 3);
        mFirstProductCheckListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only 0x2, the bit that attaches
                // listeners.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the dialog
        if (20 == variableId) {
            setDialog((FirstChargeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable FirstChargeDialog dialog) {
        // The dialog is stored without any observable registration; it sets bit 0x1, but
        // executeBindings does no work for that bit.
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed objects exist to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so bits set by a setter running meanwhile
            // wait for the next pass.
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.firstcharge.FirstChargeDialog dialog = this.dialog;
        if ((dirtyFlags & 0x2L) != 0) {
            // Following the switch, firstCheckBox (index 4) and topStateLayout (index 3) call
            // selectSecondProduct, while secondCheckBox (index 2) and bottomStateLayout (index 1)
            // call selectFirstProduct.
            this.firstCheckBox.setOnClickListener(mSecondProductCheckListener);
            this.secondCheckBox.setOnClickListener(mFirstProductCheckListener);
            this.topStateLayout.setOnClickListener(mSecondProductLayoutListener);
            this.bottomStateLayout.setOnClickListener(mFirstProductLayoutListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // dialog
        com.quarorel.claw.ui.dialog.firstcharge.FirstChargeDialog dialog = this.dialog;
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull1 = false;
        // dialog != null
        boolean dialogJavaLangObjectNull2 = false;



        // Each case checks for null first, so a click with no dialog set does nothing; any id
        // other than 1 to 4 also does nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.selectFirstProduct();
                }
                break;
            }
            case 4: {
                // dialog != null
                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {


                    dialog.selectSecondProduct();
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull2 = (dialog) != (null);
                if (dialogJavaLangObjectNull2) {


                    dialog.selectSecondProduct();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {


                    dialog.selectFirstProduct();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mSecondProductCheckListener;
    @Nullable
    private final android.view.View.OnClickListener mFirstProductLayoutListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondProductLayoutListener;
    @Nullable
    private final android.view.View.OnClickListener mFirstProductCheckListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
