/*
 * Concrete binding for activity_bind_phone. It locates the seven views by id and hands them to the
 * superclass, keeping only the root LinearLayout itself. It declares no variables and no binding
 * expressions, so invalidateAll only sets the single dirty bit and requests a rebind, and
 * executeBindings just takes and clears the bits.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot the private constructor reads, from edit_mobile in slot 1
        // through text_declaration in slot 7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_mobile, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.edit_verify, 4);
        sViewsWithIds.put(R.id.button_send, 5);
        sViewsWithIds.put(R.id.button_next, 6);
        sViewsWithIds.put(R.id.text_declaration, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass. The constructor's
     * invalidateAll then sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (EditText) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Requests the first pass, which clears the dirty bits.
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
        // Accepts any id by returning true without storing the value, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are watched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is the whole pass. After it, hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
