/*
 * Fills an item_room view tree from a Room and the Wawa it references: the Wawa supplies the medal
 * badge and name text, and the Room supplies the state icon and state text. setRoom and property
 * changes on the observed Room and Wawa only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and redraws just the views whose inputs
 * changed. Every read and write of dirtyFlags happens inside synchronized(this), so changes from
 * different threads merge into one pending set.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.share.ShareChannel;
import com.quarorel.claw.utils.RoomStatusUtils;
import com.gallania.base.widget.FixedAspectRatioFrameLayout;

public class ItemRoomCoverBindingImpl extends ItemRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to their slots in the bindings array; slots 0 to 4 are not listed
        // here because they are the root and the four views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 5);
        sViewsWithIds.put(R.id.cover_img, 6);
        sViewsWithIds.put(R.id.sale_sign, 7);
        sViewsWithIds.put(R.id.info, 8);
        sViewsWithIds.put(R.id.price_img, 9);
        sViewsWithIds.put(R.id.price_txt, 10);
        sViewsWithIds.put(R.id.cover_hot, 11);
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView badgeImg;

    public ItemRoomCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, from the inflated tree before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRoomCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed objects: local field 0 is the Wawa and 1 is the Room,
        // matching onFieldChange. Each cast must line up with ItemRoomBinding's constructor
        // parameter order, so slot 2 becomes nameText, slot 3 stateIcon and slot 4 stateText.
        super(bindingComponent, root, 2
            , (FixedAspectRatioFrameLayout) bindings[5]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.container = (FrameLayout) bindings[0];
        // Slots 0 to 4 have no id entry above; their tags are cleared here once the views are held
        // in fields.
        this.container.setTag(null);
        this.badgeImg = (ImageView) bindings[1];
        this.badgeImg.setTag(null);
        this.nameText.setTag(null);
        this.stateIcon.setTag(null);
        this.stateText.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is inside every mask in executeBindings, so
                // it forces every read and every view update.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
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
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable Room Room) {
        // Moves the local field 1 observation to the new Room, so its property changes reach
        // onChangeRoom.
        updateRegistration(1, Room);
        this.room = Room;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Reports the room variable, id 19, as changed to listeners on this binding, then
        // schedules a rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field: 0 is the Wawa registered in executeBindings, 1 is the
        // Room registered in setRoom. Returning true means a dirty bit was set.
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
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other Wawa property returns false and sets no dirty bit.
        return false;
    }
    private boolean onChangeRoom(Room Room, int fieldId) {
        // A whole-Room change sets the same bit as setRoom. 0x2 is in every mask, so every
        // Room-derived value is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int wawaMedalRes = 0;
        Wawa wawaWawa = null;
        int roomStateBgId = 0;
        String wawaName = null;
        int bindingRoomStateRoomStateBgIdStateStatusJavaLangString = 0;

        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being set is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every step below uses the same Room even if setRoom runs meanwhile.
        Room room = this.room;
        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: if only Wawa property 16 changed, dirtyFlags is 0x8. Since 0x8 & 0x2f
                // is nonzero, the Wawa is re-read. Since 0x8 & 0x27 is zero, the badge is skipped.
                // Since 0x8 & 0x2b is nonzero, the name is read and set. Both state masks, 0x22
                // and 0x32, are skipped.
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (room != null) {
                            // read room.wawa
                            wawaWawa = room.wawa;
                        }
                        // Re-registered on each pass through this block, so local field 0 tracks
                        // the Wawa the Room currently holds, or nothing when it is null.
                        updateRegistration(0, wawaWawa);

                        if ((dirtyFlags & 0x27L) != 0) {

                                // With a null Room or Wawa, the medal stays 0 and the name stays
                                // null, and those defaults are still written to the views below.
                                if (wawaWawa != null) {
                                    // read room.wawa.medalRes
                                    wawaMedalRes = wawaWawa.getMedalRes();
                                }
                        }
                        if ((dirtyFlags & 0x2bL) != 0) {

                                if (wawaWawa != null) {
                                    // read room.wawa.name
                                    wawaName = wawaWawa.getName();
                                }
                        }
                }
                if ((dirtyFlags & 0x22L) != 0) {

                        // read room.state
                        bindingRoomStateRoomStateBgIdStateStatusJavaLangString = RoomStatusUtils.getRoomStatusTextRes(room != null ? room.state : 0);
                }
                // When room is null, roomStateBgId keeps 0, yet the icon step below still runs
                // with that 0.
                if ((dirtyFlags & 0x32L) != 0 && room != null) {
                    // read room.stateBgId
                    roomStateBgId = room.getStateBgId();
                }
        }
        // Each view is written under the same mask used to compute its value, so no view gets a
        // value that was not recomputed in this pass.
        if ((dirtyFlags & 0x27L) != 0) {

            ShareChannel.setImageSource(this.badgeImg, wawaMedalRes);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, wawaName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ShareChannel.setImageSource(this.stateIcon, roomStateBgId);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // TextView.setText(int) treats the value as a string resource id.
            this.stateText.setText(bindingRoomStateRoomStateBgIdStateStatusJavaLangString);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
