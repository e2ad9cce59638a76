/*
 * Connects the inflated account-safety layout to its view fields and tracks whether a rebind is
 * pending. mapBindings fills an array using the static id map. The private constructor casts its
 * slots into the parent's fields, then invalidateAll marks the binding dirty and requests a
 * rebind. One dirty flag, guarded by the object's lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings; with no variables or expressions, a rebind only clears
 * it.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityAccountSafetyBinding extends AccountSafetyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids without binding expressions, mapped to their index in the bindings array
    static {
        // Slots start at 1 because slot 0 holds the root layout, which the constructor reads from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_account_safety_tips, 1);
        sViewsWithIds.put(R.id.tv_account_safety_tips, 2);
        sViewsWithIds.put(R.id.item_bind_phone, 3);
        sViewsWithIds.put(R.id.item_bind_wechat, 4);
        sViewsWithIds.put(R.id.item_bind_qq, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAccountSafetyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafetyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 5
        // comes before slot 4; a view of another type in the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (la.shanggou.live.widget.CustomItemView) bindings[3]
            , (la.shanggou.live.widget.CustomItemView) bindings[5]
            , (la.shanggou.live.widget.CustomItemView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value becomes exactly 0x1.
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
            // Clearing under the lock is what makes hasPendingBindings return false after a
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
