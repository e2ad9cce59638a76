/*
 * Concrete binding for a display case row with three medal slots (left, center, right), each made
 * of a frame, a doll cover view and a medal count text. The public constructor first maps the
 * inflated tree into an array by the id table. The private constructor then hands those views to
 * DisplayCaseBinding and keeps the root LinearLayout itself. A Room can be set and is tracked as
 * observable local field 0, but executeBindings only takes and clears the dirty flags and writes
 * nothing to the views.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class ItemDisplayCaseBinding extends DisplayCaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is given the array slot its view will fill; slot 0 is the root, so nine ids plus
        // the root give the size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_medal_layout, 1);
        sViewsWithIds.put(R.id.left_doll_cover, 2);
        sViewsWithIds.put(R.id.left_medal_num, 3);
        sViewsWithIds.put(R.id.center_medal_layout, 4);
        sViewsWithIds.put(R.id.center_doll_cover, 5);
        sViewsWithIds.put(R.id.center_medal_num, 6);
        sViewsWithIds.put(R.id.right_medal_layout, 7);
        sViewsWithIds.put(R.id.right_doll_cover, 8);
        sViewsWithIds.put(R.id.right_medal_num, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemDisplayCaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDisplayCaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed grouped as center (5, 4, 6), left (2, 1, 3) and right (8, 7, 9),
        // each as cover, frame, count, matching the table above; reordering them would hand the
        // parent the wrong views. The 1 reserves one observable field for the room.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root so that a later bindView on it returns this binding.
        setRootTag(root);
        // Field initializers run before this constructor body, so the all-ones starting value of
        // mDirtyFlags is replaced here by 0x2 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; bit 0x1 is set by onRoomChanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 from construction, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 19 is the binding id of the room variable
        if (19 == variableId) {
            setRoom((com.quarorel.claw.models.core.Room) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setRoom(@Nullable com.quarorel.claw.models.core.Room Room) {
        // Only assigns the field; mDirtyFlags is left as it is and no rebind is requested.
        this.room = Room;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the room slot reserved by the constructor's count of 1; other slots
        // fall through to false.
        switch (localFieldId) {
            case 0 :
                return onRoomChanged((com.quarorel.claw.models.core.Room) object, fieldId);
        }
        return false;
    }
    private boolean onRoomChanged(com.quarorel.claw.models.core.Room Room, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class a rebind is needed; a specific property id returns false
            // and leaves the flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a change that
            // arrives after this point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
