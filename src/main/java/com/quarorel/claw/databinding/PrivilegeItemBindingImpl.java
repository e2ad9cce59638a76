/*
 * Shows the name of one privilege item: setPrivilegeItem stores the item, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings copies getName() into nameText. The icon view is located
 * by id and passed to the superclass together with nameText, but nothing here writes to the icon.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class PrivilegeItemBindingImpl extends RecyclerItemPrivilegeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 1; slot 0 is the root and slot 2 is nameText,
        // found by its binding tag.
        sViewsWithIds.put(R.id.icon_image, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrivilegeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrivilegeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameText carries a bound expression, so its binding tag is cleared like the root's.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is invalid; the 0x3 mask in executeBindings covers it along
            // with the item bit.
            mDirtyFlags = 0x2L;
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
        // Id 13 is the only variable accepted; other ids return false.
        if (13 == variableId) {
            setPrivilegeItem((com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrivilegeItem(@Nullable com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem privilegeItem) {
        this.mPrivilegeItem = privilegeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.quarorel.claw.models.level.LevelPrivilege.PrivilegeItem privilegeItem = this.mPrivilegeItem;
        // Setting the item gives 0x1, and 0x1 & 0x3 is non-zero, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves nameText unchanged instead of clearing it.
            if (privilegeItem != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, privilegeItem.getName());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privilegeItem
        flag 1 (0x2L): null
    flag mapping end*/
}
