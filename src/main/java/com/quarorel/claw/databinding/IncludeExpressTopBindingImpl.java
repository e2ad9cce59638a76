/*
 * Connects the views of include_express_top to the fields of IncludeExpressTopBinding. With no
 * variables, its binding cycle only sets and clears a dirty bit. The public constructor maps the
 * tree into a seven-slot array using the id table. The private constructor casts each slot and
 * passes it up, and invalidateAll requests the first pass.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class IncludeExpressTopBindingImpl extends IncludeExpressTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.express_doll_icon, 1);
        sViewsWithIds.put(R.id.express_count, 2);
        sViewsWithIds.put(R.id.express_status, 3);
        sViewsWithIds.put(R.id.express_company, 4);
        sViewsWithIds.put(R.id.express_number, 5);
        // Ids take slots 1 to 6, and slot 0 holds the root FrameLayout, giving the count 7 used
        // below.
        sViewsWithIds.put(R.id.express_tel, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeExpressTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeExpressTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 4
        // (express_company) goes to companyText and slot 6 (express_tel) goes to telText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // initialize views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag and then records this binding on the root view so later lookups
        // find it.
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
        // Returns true from construction until the first executeBindings pass zeroes the flag.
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
            // Taken and zeroed under the same lock that invalidateAll uses, so a bit set
            // concurrently is either seen here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
