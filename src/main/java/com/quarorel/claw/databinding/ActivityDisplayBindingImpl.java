/*
 * Concrete binding for activity_display. It finds its five views by id in a six-slot array and
 * keeps slot 0 as the root FrameLayout. It has no variables or expressions, so each binding pass
 * only takes and clears the single dirty bit set by invalidateAll.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.EmptyCustomView;

public class ActivityDisplayBindingImpl extends ActivityDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title_tv, 4);
        sViewsWithIds.put(R.id.im_share_temp, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass. invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (EmptyCustomView) bindings[2]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Schedules the first pass, which clears the dirty bit.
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because nothing is watched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock is the whole pass. After it,
            // hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
