/*
 * Concrete binding for level_upgrade_fragment. The static id table assigns five view ids to slots
 * 1 to 5 of the array that mapBindings fills; slot 0 is the root FrameLayout, kept in its own
 * field. The constructor casts the slots into the parent's fields, links the binding to the root,
 * and marks it dirty. A single dirty bit, read and written under synchronized(this), drives the
 * rebind cycle: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class LevelUpgradeFragmentBindingImpl extends LevelUpgradeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.level_up_bg_iv lands in bindings[1] and becomes levelUpBgImage, and
        // R.id.iv_level lands in bindings[3] and becomes levelIcon.
        sViewsWithIds.put(R.id.level_up_bg_iv, 1);
        sViewsWithIds.put(R.id.level_up_title_iv, 2);
        sViewsWithIds.put(R.id.iv_level, 3);
        sViewsWithIds.put(R.id.deposit_time_tv, 4);
        sViewsWithIds.put(R.id.exchange_coin_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LevelUpgradeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five mapped ids. Adding an id to the table requires raising this
        // count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LevelUpgradeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.MyFontTextView) bindings[4]
            , (la.shanggou.live.widget.MyFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false afterwards. No view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
