/*
 * Concrete binding for activity_bind_phone_succeed. It finds its four views by id in a five-slot
 * array and keeps slot 0, the root LinearLayout. With no variables or expressions, a binding pass
 * only takes and clears the dirty bits.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public class ActivityBindPhoneSucceedBindingImpl extends ActivityBindPhoneSucceedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 4, the same indexes the private constructor casts. They hold
        // the label text, the number text, the enter button and the online-service text.
        sViewsWithIds.put(R.id.phone_label_tv, 1);
        sViewsWithIds.put(R.id.phone_num_tv, 2);
        sViewsWithIds.put(R.id.enter_btn, 3);
        sViewsWithIds.put(R.id.tv_online_service, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass. invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityBindPhoneSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in slot 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Schedules the first pass so the dirty bits get cleared.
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
        // Returns true for any id and stores nothing, since there is no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
