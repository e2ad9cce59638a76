/*
 * Binds a row layout holding an image, a spacer and three text views. The public constructor walks
 * the inflated tree once with mapBindings and collects the views into a six-slot array. The
 * private constructor hands those views to the superclass by slot. The layout declares no
 * variables, so the dirty-flag methods only track whether a rebind is pending. The constructor
 * ends with invalidateAll so that a first rebind pass is scheduled.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ItemHeadContentBindingImpl extends ListItemHeadLineBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root layout, so
        // the five ids fill slots 1 to 5, and mapBindings is asked for 6 slots.
        viewIdMap.put(R.id.head_iv, 1);
        viewIdMap.put(R.id.space_id, 2);
        viewIdMap.put(R.id.content_tv, 3);
        viewIdMap.put(R.id.content_sub_tv, 4);
        viewIdMap.put(R.id.time_tv, 5);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from the moment it is built.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemHeadContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ItemHeadContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: slot 4
        // (content_sub_tv) goes first, then slot 3 (content_tv).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Space) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, bit 0 is the only flag, and it means "rebind everything".
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. Nothing is written to any view, so a
        // rebind only resets the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
