/*
 * Binds the user card level layout: it shows or hides levelText based on the user's spoils count
 * and routes clicks on three views to the dialog. Setters for the user and the dialog store the
 * value, set a dirty bit and request a rebind. executeBindings then takes the accumulated bits
 * under the lock and writes only the views those bits affect. Clicks on closeButton, actionLayout
 * and actionText reach onItemClick through IndexedClickListener instances, each built with a
 * source id. The handler reads the dialog field at click time, so a dialog set after binding is
 * still used.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;

public class IncludeDialogUserCardLevelBindingImpl extends IncludeDialogUserCardLevelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 5 to 8. Slots 1 to 4 hold the views whose tags are cleared in
        // the constructor, and slot 0 holds the root.
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.ll_profile, 6);
        sViewsWithIds.put(R.id.profile_username, 7);
        sViewsWithIds.put(R.id.iv_rank, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IncludeDialogUserCardLevelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeDialogUserCardLevelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes closeButton, slot 1 actionLayout, slot 2 levelText and slot 3 actionText.
        // localFieldCount 1 gives the dialog its observer slot.
        super(bindingComponent, root, 1
            , (la.shanggou.live.widget.AvatarView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the views mapped into slots 1 to 4 now that they are held in fields.
        this.closeButton.setTag(null);
        this.actionLayout.setTag(null);
        // initialize views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // initialize listeners
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 2);
        // The listeners must exist before this call, because the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests 0xa (0x8 plus the user
                // bit), so this alone both recomputes levelText's visibility and attaches the
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its setter. Ids 28, 20 and 12 are accepted, and any other id
        // returns false so the caller knows the value was not taken.
        if (28 == variableId) {
            setUser((com.quarorel.claw.models.user.User) variable);
        }
        else if (20 == variableId) {
            setDialog((com.quarorel.claw.ui.dialog.UserCardDialog) variable);
        }
        else if (12 == variableId) {
            setUsername((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quarorel.claw.models.user.User User) {
        this.user = User;
        synchronized(this) {
            // The user bit 0x2 falls inside the 0xa mask, so the next pass recomputes levelText's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id, 28, that setVariable routes to this
        // setter.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.quarorel.claw.ui.dialog.UserCardDialog Dialog) {
        // Puts the new dialog in observer slot 0, so its property changes return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setUsername(@Nullable String Username) {
        this.username = Username;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other localFieldId returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((com.quarorel.claw.ui.dialog.UserCardDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialog(com.quarorel.claw.ui.dialog.UserCardDialog Dialog, int fieldId) {
        // field id 0 stands for a change of the whole dialog object
        if (fieldId == 0) {
            synchronized(this) {
                    // The dialog bit 0x1 lies outside the 0xa and 0x8 masks that executeBindings
                    // tests, so it triggers no view update. The dialog is read at click time
                    // instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one snapshot even if a setter
        // runs meanwhile.
        com.quarorel.claw.models.user.User user = this.user;
        com.quarorel.claw.ui.dialog.UserCardDialog dialog = this.dialog;
        boolean zeroSpoils = false;
        int levelTextVisibility = 0;

        // Runs on a full rebind or a user change. For example, a user.spoils of 5 gives zeroSpoils
        // false and sets levelText to GONE. A spoils of 0, or a null user, leaves
        // levelTextVisibility at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read user.spoils == 0
                    zeroSpoils = (user != null ? user.spoils : 0) == 0;
                if((dirtyFlags & 0xaL) != 0) {
                    if(zeroSpoils) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (!zeroSpoils) {
                    levelTextVisibility = View.GONE;
                }
        }

        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback3);
            this.actionLayout.setOnClickListener(mCallback2);
            this.actionText.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the computation above, so the visibility is written only when it
        // was recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.levelText.setVisibility(levelTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Reads the current dialog at click time; with no dialog set, any click does nothing.
        com.quarorel.claw.ui.dialog.UserCardDialog dialog = this.dialog;
        boolean dialogNotNull = false;

        switch(sourceId) {
            // Source id 2 comes from actionText and id 1 from actionLayout, and both open the user
            // display.
            case 2: {
                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.openUserDisplay();
                }
                break;
            }
            case 1: {
                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.openUserDisplay();
                }
                break;
            }
            // Source id 3 comes from closeButton and closes the card through the dialog.
            case 3: {
                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 dialog, 0x2 user, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
