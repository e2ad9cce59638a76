/*
 * Connects the catch-result dialog layout to a CatchResultDialog. The constructor finds the views
 * and creates three click listeners, and the first binding pass attaches them. Each click then
 * goes through onItemClick to whatever dialog catchResultDialog holds at that moment, so the
 * dialog can be set or replaced at any time, and a click while it is null is dropped. Setters and
 * executeBindings share mDirtyFlags under a lock on this binding, and only its 0x2 bit causes any
 * view work.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.dialog.result.CatchResultDialog;

public class CatchResultDialogBindingImpl extends DialogCatchResultBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array; slots 0 to 3 are not listed, so
        // mapBindings finds those views by their layout binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_result_bg, 4);
        sViewsWithIds.put(R.id.dialog_result_img, 5);
        sViewsWithIds.put(R.id.opening_layout, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
        sViewsWithIds.put(R.id.award_num_tv, 8);
        sViewsWithIds.put(R.id.result_layout, 9);
        sViewsWithIds.put(R.id.name_tv, 10);
        sViewsWithIds.put(R.id.dialog_result_trigger_iv, 11);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout dialogBgLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    private final android.widget.ImageView dialogImage;

    public CatchResultDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 12 is the array size, one past slot 11, the highest slot used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CatchResultDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag-found view's tag removes the lookup tag, and setRootTag ties the root
        // view to this binding so it can be found from that view later.
        this.dialogBgLayout = (android.widget.FrameLayout) bindings[0];
        this.dialogBgLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.dialogImage = (android.widget.ImageView) bindings[3];
        this.dialogImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mPlayAgainListener = new IndexedClickListener(this, 2);
        mResultBackListener = new IndexedClickListener(this, 3);
        mExitListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only 0x2, the bit that attaches
                // listeners; a pending 0x1 is overwritten, and executeBindings does no work for
                // 0x1.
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
            setCatchResultDialog((CatchResultDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatchResultDialog(@Nullable CatchResultDialog catchResultDialog) {
        this.catchResultDialog = catchResultDialog;
        synchronized(this) {
            // Bit 0x1 triggers no view work in executeBindings; the new dialog takes effect
            // because onItemClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed objects can report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set by a
            // setter running meanwhile wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.result.CatchResultDialog catchResultDialog = this.catchResultDialog;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set: titleView then plays again, nameText exits and
            // dialogImage returns to the result.
            this.titleView.setOnClickListener(mPlayAgainListener);
            this.nameText.setOnClickListener(mExitListener);
            this.dialogImage.setOnClickListener(mResultBackListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // catchResultDialog
        com.quarorel.claw.ui.dialog.result.CatchResultDialog catchResultDialog = this.catchResultDialog;
        boolean catchResultDialogJavaLangObjectNull = false;
        // catchResultDialog != null
        boolean catchResultDialogJavaLangObjectNull1 = false;



        // Each case checks for null first, so a click with no dialog set does nothing; any other
        // source id also does nothing.
        switch(sourceId) {
            case 1: {
                // catchResultDialog != null
                catchResultDialogJavaLangObjectNull = (catchResultDialog) != (null);
                if (catchResultDialogJavaLangObjectNull) {


                    catchResultDialog.onExit();
                }
                break;
            }
            case 2: {
                // catchResultDialog != null
                catchResultDialogJavaLangObjectNull1 = (catchResultDialog) != (null);
                if (catchResultDialogJavaLangObjectNull1) {


                    catchResultDialog.onPlayAgain();
                }
                break;
            }
            case 3: {
                // catchResultDialog != null
                catchResultDialogJavaLangObjectNull1 = (catchResultDialog) != (null);
                if (catchResultDialogJavaLangObjectNull1) {


                    catchResultDialog.onResultBack();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mPlayAgainListener;
    @Nullable
    private final android.view.View.OnClickListener mExitListener;
    @Nullable
    private final android.view.View.OnClickListener mResultBackListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catchResultDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
