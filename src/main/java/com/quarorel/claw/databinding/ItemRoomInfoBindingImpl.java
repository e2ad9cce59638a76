/*
 * Binds a Room and its Wawa onto views held by ItemRecommendRoomBinding. The Wawa's name goes to
 * titleText, the Room's getStateResId value to iconImage, and a status text resource derived from
 * room.state to countText. setRoom and observed property changes OR bits into dirtyFlags under
 * synchronized(this) and request a rebind. executeBindings takes and clears those bits and updates
 * only the views whose mask matches. The other views passed to the base class receive no values
 * here.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.share.ShareChannel;
import com.quarorel.claw.utils.RoomStatusUtils;

public class ItemRoomInfoBindingImpl extends ItemRecommendRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the five views that get no bound value need id lookups; slots 0 to 3 are the root
        // and the three views written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.cover_hot, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.price_img, 7);
        sViewsWithIds.put(R.id.price_txt, 8);
    }

    public ItemRoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRoomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 means two observed objects: the Wawa as local field 0 and the Room as local field
        // 1. The casts must follow the parameter order of ItemRecommendRoomBinding's constructor.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.tagLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings, so the first pass reads and sets all
                // three bound views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the room variable
        if (19 == variableId) {
            setRoom((Room) variable);
        }
        else {
            // Unknown ids return false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable Room Room) {
        // Local field 1 now observes this Room, so its property changes arrive in onChangeRoom.
        updateRegistration(1, Room);
        this.room = Room;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Wawa registered in executeBindings, and local field 1 is the Room
        // from setRoom.
        switch (localFieldId) {
            case 0 :
                return onChangeWawa((Wawa) object, fieldId);
            case 1 :
                return onChangeRoom((Room) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the object changed
    private boolean onChangeWawa(Wawa Wawa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoom(Room Room, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int roomState = 0;
        int bindingRoomStateRoomStateResIdStateStatusJavaLangString = 0;
        Wawa wawaWawa = null;
        String wawaName1 = null;

        // Snapshot and clear under the lock, so changes that arrive during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Room room = this.room;
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: after Room property 24 changes, the flags are 0x8. Since 0x8 & 0x1a is
                // nonzero, getStateResId is read and set on iconImage. Since 0x8 & 0x17 and 0x8 &
                // 0x12 are both zero, the title and count are left untouched.
                if ((dirtyFlags & 0x1aL) != 0 && room != null) {
                    // read room.stateResId
                    roomState = room.getStateResId();
                }
                if ((dirtyFlags & 0x17L) != 0) {

                        if (room != null) {
                            // read room.wawa
                            wawaWawa = room.wawa;
                        }
                        // Registered again on each pass through this block, so local field 0
                        // follows the Wawa currently in the Room.
                        updateRegistration(0, wawaWawa);

                        // A null Room or Wawa leaves the title null, and that null is still
                        // written to titleText.
                        if (wawaWawa != null) {
                            // read room.wawa.name
                            wawaName1 = wawaWawa.getName();
                        }
                }
                if ((dirtyFlags & 0x12L) != 0) {

                        // read room.state
                        bindingRoomStateRoomStateResIdStateStatusJavaLangString = RoomStatusUtils.getRoomStatusTextRes(room != null ? room.state : 0);
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, wawaName1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // roomState holds the value from getStateResId, or 0 when the Room is null.
            ShareChannel.setImageSource(this.iconImage, roomState);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.countText.setText(bindingRoomStateRoomStateResIdStateStatusJavaLangString);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
