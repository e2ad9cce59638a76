/*
 * Concrete binding for the share bottom view. It maps the QR code image, the circular avatar and
 * the name text by id and passes them to DisplayShareBottomViewBinding, keeping the root
 * FrameLayout for itself. It declares no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear bit 0x1 without updating any view.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class ItemDisplayShareBottomViewBinding extends DisplayShareBottomViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table fixes slots 1 to 3; with the root at slot 0, that gives the size 4 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr_code, 1);
        sViewsWithIds.put(R.id.fc_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemDisplayShareBottomViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDisplayShareBottomViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (avatar) comes first and slot 1 (QR code) second because the parent takes avatar,
        // QR code, name in that order; 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones flag value with 0x1
        // and schedules a rebind.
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
        // Returns true for any id and assigns nothing, since no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
