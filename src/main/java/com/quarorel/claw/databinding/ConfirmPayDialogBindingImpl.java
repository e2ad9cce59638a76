/*
 * Implements the confirm-pay binding by locating the layout's views and routing the two button
 * clicks to the bound ConfirmPayDialog. Construction fills a slot array of views and creates
 * IndexedClickListener instances that call back into onItemClick. It then calls invalidateAll, so
 * the first executeBindings pass attaches those listeners. Setting the dialog only marks a dirty
 * bit and requests a rebind. The handlers read mConfirmPayDialog at click time, so a replaced
 * dialog takes effect without re-attaching listeners.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog;

public class ConfirmPayDialogBindingImpl extends ConfirmPayDialogBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 9 of the bindings array; slots 0 to 2 (root, ibCancel, btnOk)
     * are not listed here and are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 0x1 means the dialog variable changed and 0x2 means a full rebind; starts as all ones
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.cl_center, 3);
        sViewsWithIds.put(R.id.prize_iv, 4);
        sViewsWithIds.put(R.id.pay_tv, 5);
        sViewsWithIds.put(R.id.send_tv, 6);
        sViewsWithIds.put(R.id.send_extra_tv, 7);
        sViewsWithIds.put(R.id.stamp_tv, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }

    public ConfirmPayDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConfirmPayDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the three views that mapBindings located by tag.
        this.btnOk.setTag(null);
        this.ibCancel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 20 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (20 == variableId) {
            setConfirmPayDialog((ConfirmPayDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmPayDialog(@Nullable ConfirmPayDialog ConfirmPayDialog) {
        // The object is not registered for change notifications, so only replacing it, not changes
        // inside it, marks this binding dirty.
        this.mConfirmPayDialog = ConfirmPayDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding that id 20 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits a setter sets during the pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog confirmPayDialog = mConfirmPayDialog;
        // Listeners are attached only on a full rebind; a pass with only 0x1 set changes no view
        // because clicks read mConfirmPayDialog when they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOk.setOnClickListener(mCallback4);
            this.ibCancel.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Position 2 comes from btnOk and calls payAli; position 1 comes from ibCancel and calls
        // payWechat; with no dialog set, either click is ignored.
        switch(position) {
        case 2: {
            // localize variables for thread safety
            // confirmPayDialog
            com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog confirmPayDialog = mConfirmPayDialog;
            // confirmPayDialog != null
            boolean confirmPayDialogJavaLangObjectNull = false;



            confirmPayDialogJavaLangObjectNull = (confirmPayDialog) != (null);
            if (confirmPayDialogJavaLangObjectNull) {




                confirmPayDialog.payAli();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // confirmPayDialog
            com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog confirmPayDialog = mConfirmPayDialog;
            // confirmPayDialog != null
            boolean confirmPayDialogJavaLangObjectNull = false;



            confirmPayDialogJavaLangObjectNull = (confirmPayDialog) != (null);
            if (confirmPayDialogJavaLangObjectNull) {




                confirmPayDialog.payWechat();
            }
            break;
        }
        }
    }
}
