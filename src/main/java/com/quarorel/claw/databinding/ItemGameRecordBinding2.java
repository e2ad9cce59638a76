/*
 * Turns a GameHistoryBean and two Boolean flags into the item_game_record views: the wawa name
 * into nameText, the dateline into dateText, and the visibility of stateImage. Setters and wawa
 * change callbacks only set bits in dirtyFlags and request a rebind; executeBindings snapshots the
 * bits and uses masks to redo just the affected parts. Bits: 0x1 and 0x10 wawa changes, 0x2
 * gameHistory, 0x4 isSuccess, 0x8 isChecked, 0x20 full invalidation, and 0x40 to 0x200 set inside
 * a pass to record branches.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.game.GameHistoryBean;

public class ItemGameRecordBinding2 extends ItemGameRecordBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 7 are found by id; slots 1 to 3 are tagged views and slot 0 is the root, so 8
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doll_iv, 4);
        sViewsWithIds.put(R.id.coin_count_tv, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.state_success_view, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public ItemGameRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemGameRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) for the wawa.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                );

        this.nameText.setTag(null);
        this.stateImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in every mask below, so the first pass runs every block.
            dirtyFlags = 0x20L;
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
        // Ids 13, 10 and 7 match the ids each setter notifies with; anything else returns false
        // and stores nothing.
        if (13 == variableId) {
            setGameHistory((GameHistoryBean) variable);
        }
        else if (10 == variableId) {
            setIsSuccess((Boolean) variable);
        }
        else if (7 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHistory(@Nullable GameHistoryBean gameHistory) {
        this.gameHistory = gameHistory;
        synchronized(this) {
            // 0x2 lies in masks 0x33 and 0x22, so a new history rereads the name and the date but
            // leaves the state image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsSuccess(@Nullable Boolean isSuccess) {
        this.isSuccess = isSuccess;
        synchronized(this) {
            // 0x4 lies only in mask 0x2c, so only the state image is recomputed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized(this) {
            // 0x8 also lies only in mask 0x2c.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the wawa, is registered; returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onWawaChanged((Wawa) object, fieldId);
        }
        return false;
    }
    private boolean onWawaChanged(Wawa wawa, int fieldId) {
        switch (fieldId) {
            // Field id 0 is sent when every property of the observable changed; 0x1 lies only in
            // mask 0x33, so just the name is reread.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 16 sets 0x10, which also lies only in 0x33; other ids return false and
            // cause no rebind.
            case 16: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set by a setter during this pass trigger
            // another one.
            this.dirtyFlags = 0;
        }
        com.quarorel.claw.models.game.GameHistoryBean gameHistory = this.gameHistory;
        java.lang.Boolean isSuccess = this.isSuccess;
        java.lang.String gameHistoryDateline = null;
        java.lang.Boolean isChecked = this.isChecked;
        com.quarorel.claw.models.core.Wawa gameHistoryWawa = null;
        java.lang.String gameHistoryWawaName = null;
        boolean isCheckedSafeUnbox = false;
        boolean isCheckedOrSuccess = false;
        int stateImageVisibility = 0;

        // Example: after only setGameHistory the bits are 0x2; 0x2 & 0x33 and 0x2 & 0x22 are
        // non-zero, so wawa, name and date are read, while 0x2 & 0x2c is zero and stateImage is
        // not touched.
        if ((dirtyFlags & 0x33L) != 0) {
            // A wawa change alone (0x1 or 0x10) skips the dateline; its setText below is then
            // skipped too, so the null local never reaches the view.
            if ((dirtyFlags & 0x22L) != 0 && gameHistory != null) {
                // read gameHistory.dateline
                gameHistoryDateline = gameHistory.getDateline();
            }
            if (gameHistory != null) {
                // read gameHistory.wawa
                gameHistoryWawa = gameHistory.getWawa();
            }
            // Points slot 0 at the current wawa, or unregisters it when null, so property changes
            // of the new wawa reach onWawaChanged and the old one stops reporting.
            updateRegistration(0, gameHistoryWawa);
            if (gameHistoryWawa != null) {
                // read gameHistory.wawa.name
                gameHistoryWawaName = gameHistoryWawa.getName();
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // safeUnbox turns null into false; the 0x200 or 0x100 bit records which branch the
            // next steps take.
            isCheckedSafeUnbox = ViewDataBinding.safeUnbox(isChecked);
            if (isCheckedSafeUnbox) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // isSuccess is only read while the item is not checked
        if ((dirtyFlags & 0x100L) != 0) {
            isCheckedOrSuccess = ViewDataBinding.safeUnbox(isSuccess);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (isCheckedSafeUnbox) {
                // Example: isChecked null and isSuccess TRUE give false, then 0x100, then true
                // from isSuccess, so stateImage is GONE; isChecked TRUE skips isSuccess and also
                // gives GONE; both false or null give VISIBLE.
                isCheckedOrSuccess = true;
            }
            if (isCheckedOrSuccess) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // the state image is hidden once the item is checked or successful
            stateImageVisibility = isCheckedOrSuccess ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameHistoryWawaName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.stateImage.setVisibility(stateImageVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs only for 0x2 or 0x20; a null history or null dateline passes null to the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, gameHistoryDateline);
        }
    }
}
