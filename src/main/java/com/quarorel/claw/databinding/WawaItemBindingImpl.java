/*
 * Tracks two dirty bits in mDirtyFlags, guarded by synchronized(this): 0x1 for the room and 0x2
 * for a full invalidate. setRoom, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears all bits in one step, and when either bit is set it
 * writes the room's state text into stateTv. The room is watched through observable slot 0, so
 * property changes inside the current room also lead to a rebind.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class WawaItemBindingImpl extends WawaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only price_tv is found by its resource id, landing in slot 3 of the five-entry bindings
        // array. The other views are found by their binding tags.
        sViewsWithIds.put(R.id.price_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public WawaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills five slots: 0 cover, 1 sign, 2 the inner
        // LinearLayout, 3 price and 4 state.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private WawaItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. The count of 1 matches the single observed room slot.
        super(bindingComponent, roots[0], 1
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used for lookup once each view has its slot.
        this.coverIv.setTag(null);
        this.signIv.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stateTv.setTag(null);
        // Tags each root with this binding, so it can be found again from the view.
        setRootTag(roots);
        // Forces a first pass, so stateTv gets text before any room is set; in that case state 0
        // is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x2 alone is enough, because executeBindings tests the
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the room variable, the same id passed to notifyPropertyChanged, and any
        // other id is reported as not set. A value that is not a Room, passed with id 19, throws
        // ClassCastException at the cast.
        if (19 == variableId) {
            setRoom((com.quarorel.claw.models.core.Room) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoom(@Nullable com.quarorel.claw.models.core.Room room) {
        // Moves observation slot 0 to the new room, so changes to the old room stop causing
        // rebinds.
        updateRegistration(0, room);
        this.mRoom = room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that room changed, before the scheduled rebind runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 被观察的 room 任一属性变化都要重新绑定
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true reports that the change matters, so the binding rebinds.
                return true;
        }
        // Only slot 0 exists, so any other slot is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock. A setRoom that arrives during the pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.models.core.Room room = this.mRoom;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setRoom(r) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
            // follows r.state. With a null room, 0 is passed instead.
            this.stateTv.setText(com.quarorel.claw.utils.RoomStatusUtils.getRoomStatusTextRes(room != null ? room.state : 0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): room
        flag 1 (0x2L): null
    flag mapping end*/
}
