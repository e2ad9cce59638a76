/*
 * Concrete binding for dialog_novice_gift_coin that collects all thirteen views that have ids,
 * plus the root, in one pass and passes them to the parent constructor. Beyond that it tracks only
 * a single dirty bit. Construction sets it, executeBindings clears it, and nothing else is bound
 * or observed.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class DialogNoviceGiftCoinBindingImpl extends DialogNoviceGiftCoinBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets a slot from 1 to 13; slot 0 is reserved for the root, which is why mapBindings
     * is asked for 14 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.flash_iv, 1);
        viewsWithIds.put(R.id.gift_novice_title, 2);
        viewsWithIds.put(R.id.gift_novice_subtitle, 3);
        viewsWithIds.put(R.id.fl_flush_bg, 4);
        viewsWithIds.put(R.id.fl_coin, 5);
        viewsWithIds.put(R.id.st_receive_tv, 6);
        viewsWithIds.put(R.id.ll_content, 7);
        viewsWithIds.put(R.id.left_tv, 8);
        viewsWithIds.put(R.id.st_receive_coin_tv, 9);
        viewsWithIds.put(R.id.right_tv, 10);
        viewsWithIds.put(R.id.bottom_text_tv, 11);
        viewsWithIds.put(R.id.btn_confirm, 12);
        viewsWithIds.put(R.id.btn_close, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DialogNoviceGiftCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private DialogNoviceGiftCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // bottom_text_tv is slot 11 but goes first as bottomText, and btn_close (13) comes before
        // btn_confirm (12).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (la.shanggou.live.widget.StrokeTextView) bindings[9]
            , (la.shanggou.live.widget.StrokeTextView) bindings[6]
            );
        // Slot 0 is the root view itself, cast to ConstraintLayout, so the layout's root element
        // must be that type.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty bit and rebind request happen only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole batch; afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
