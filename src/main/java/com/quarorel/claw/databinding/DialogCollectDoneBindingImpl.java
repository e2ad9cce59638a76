/*
 * Connects the collect-done dialog layout, including its item_wawa_collect_done section, to a
 * CollectDoneDialog. The dialog is observed as local field 1 and the included binding handles
 * local field 0. A change to either sets a bit in mDirtyFlags under a lock. executeBindings clears
 * those bits, attaches two click listeners on the first pass and then runs the included binding.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the included binding.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.dialog.CollectDoneDialog;

public class DialogCollectDoneBindingImpl extends DialogCollectDoneBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 2 (infoLayout) and its binding lands in slot 4; the table
        // size of 6 matches the bindings array built below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"item_wawa_collect_done"},
            new int[] {4},
            new int[] {com.quarorel.claw.R.layout.item_wawa_collect_done});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wawa_name_tv, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView cardRoot;
    @android.support.annotation.NonNull
    private final android.widget.ImageView iconView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout infoLayout;
    @android.support.annotation.NonNull
    private final android.widget.Button actionButton;

    public DialogCollectDoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCollectDoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the included binding and slot 1 for the observed dialog,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.quarorel.claw.databinding.WawaCollectDoneBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.cardRoot = (android.support.v7.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mGameEndListener = new IndexedClickListener(this, 2);
        mCloseListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it also rebinds fully.
        itemWawaCollectDone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the child.
        if (itemWawaCollectDone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the dialog
        if (20 == variableId) {
            setDialog((CollectDoneDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CollectDoneDialog dialog) {
        // Registers the new dialog as observed local field 1, in place of any earlier one, so that
        // its property changes reach onDialogChanged.
        updateRegistration(1, dialog);
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        itemWawaCollectDone.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemWawaCollectDoneChanged((com.quarorel.claw.databinding.WawaCollectDoneBinding) object, fieldId);
            case 1 :
                return onDialogChanged((com.quarorel.claw.ui.dialog.CollectDoneDialog) object, fieldId);
        }
        return false;
    }
    private boolean onItemWawaCollectDoneChanged(WawaCollectDoneBinding ItemWawaCollectDone, int fieldId) {
        // Only fieldId 0, which means all properties changed, sets a dirty bit; any specific
        // property id returns false and requests no rebind.
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDialogChanged(CollectDoneDialog Dialog, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.CollectDoneDialog dialog = this.dialog;

        // Only bit 0x4, set by invalidateAll, attaches listeners. A dialog change sets 0x2, which
        // is cleared here with no view work, because onItemClick reads the dialog at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCloseListener);
            this.actionButton.setOnClickListener(mGameEndListener);
        }
        // Runs after this binding's own work, so the included section is updated in the same pass.
        executeBindingsOn(itemWawaCollectDone);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // dialog
        com.quarorel.claw.ui.dialog.CollectDoneDialog dialog = this.dialog;
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull1 = false;



        // Each case checks for null first, so a click with no dialog set does nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.sendCloseMessage();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {


                    dialog.goToGameEnd();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mGameEndListener;
    @Nullable
    private final android.view.View.OnClickListener mCloseListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemWawaCollectDone
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
