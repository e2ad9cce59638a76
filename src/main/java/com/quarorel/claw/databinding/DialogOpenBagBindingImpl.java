/*
 * Concrete binding for dialog_open_bag: it gathers the layout's five views that have ids, plus its
 * root, in one pass and passes the five to the parent. No variables or observed fields exist, so
 * its dirty bit only records whether the first rebind after construction has run.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class DialogOpenBagBindingImpl extends DialogOpenBagBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 follow the ids; with slot 0 for the root, mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.open_box_gif_iv, 1);
        viewsWithIds.put(R.id.ll_root_view, 2);
        viewsWithIds.put(R.id.bag_prize_iv, 3);
        viewsWithIds.put(R.id.box_prize_tv, 4);
        viewsWithIds.put(R.id.btn_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout2;

    public DialogOpenBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private DialogOpenBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, bag_prize_iv in slot 3 goes first
        // as prizeImage, and open_box_gif_iv from slot 1 goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.quarorel.claw.widget.BagUseButton) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            );
        // Distinct from the parent's rootLayout field: this is the actual root in slot 0, while
        // the parent's field holds the inner ll_root_view FrameLayout.
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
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
            // Clears the bit set by invalidateAll; nothing else is bound.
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
