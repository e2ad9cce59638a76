/*
 * Connects the phone-login layout to the fields of its parent binding and tracks pending rebinds.
 * The public constructor has mapBindings fill ten slots from the static id map, and the private
 * one casts them into the parent's fields in parameter order. invalidateAll then sets the dirty
 * flag and requests a rebind. The flag is read and written only under the object's lock;
 * executeBindings just clears it, as the layout binds no expressions.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityLoginByPhoneBinding2 extends ActivityLoginByPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids without binding expressions, mapped to their index in the bindings array
    static {
        // Ids take slots 1 to 9 and slot 0 is the root LinearLayout, which is why mapBindings is
        // given size 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_mobile, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.edit_verify, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.text_declaration, 7);
        sViewsWithIds.put(R.id.btn_qq_login, 8);
        sViewsWithIds.put(R.id.btn_wechat_login, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityLoginByPhoneBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPhoneBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: btn_login in slot 6 is the first argument and
        // edit_mobile in slot 1 the fifth; slot 4 must be an AppCompatEditText or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones starting value with 0x1.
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
            // Reading and clearing in one locked block keeps a concurrent invalidateAll from
            // landing between the two steps and being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
