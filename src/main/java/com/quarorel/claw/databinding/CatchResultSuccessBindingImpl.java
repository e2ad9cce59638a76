/*
 * Binds a result dialog, made of a root LinearLayout and three TextViews, to a FailedResultDialog
 * presenter and a CatchResultBean. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, attaches click listeners and picks the
 * text for tvAgain. All three click listeners report to one callback, onItemClick, which tells
 * them apart by the index each was built with and forwards to the presenter when one is set.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;

public class CatchResultSuccessBindingImpl extends GameResultFailedBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackCancel;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAccept;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRecharge;

    public CatchResultSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four view slots. As the casts below show, slot 0 is the root
        // LinearLayout, 1 becomes tvMessage, 2 tvAgain and 3 tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatchResultSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, number 0, which setFailedViewModel
        // fills with the presenter.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the tag each view carried for mapping, now that the views are held in fields.
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        this.tvAgain.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackAccept = new com.quarorel.claw.listener.IndexedClickListener(this, 3);
        mCallbackCancel = new com.quarorel.claw.listener.IndexedClickListener(this, 2);
        mCallbackRecharge = new com.quarorel.claw.listener.IndexedClickListener(this, 1);
        // Sets bit 0x4 so the first pass attaches the listeners and fills in tvAgain's text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every block in executeBindings tests a mask
                // that contains 0x4, so this one bit covers all of them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 selects the presenter and 18 the catch result; any other id returns false so the
        // caller knows this binding has no such variable.
        if (20 == variableId) {
            setFailedViewModel((com.quarorel.claw.ui.live.result.FailedResultDialog) variable);
        }
        else if (18 == variableId) {
            setCatchResult((com.quarorel.claw.models.game.CatchResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFailedViewModel(@Nullable com.quarorel.claw.ui.live.result.FailedResultDialog FailedViewModel) {
        // Registers the presenter in observable slot 0 so its change notifications come back
        // through onFieldChange.
        updateRegistration(0, FailedViewModel);
        this.mFailedViewModel = FailedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 20 changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCatchResult(@Nullable com.quarorel.claw.models.game.CatchResultBean catchResult) {
        // Unlike the presenter, the catch result is not registered for observation; it is only
        // read during a pass.
        this.mCatchResult = catchResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((com.quarorel.claw.ui.live.result.FailedResultDialog) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(com.quarorel.claw.ui.live.result.FailedResultDialog FailedViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty; a change to a single
        // named property returns false and schedules nothing.
        if (fieldId == com.quarorel.claw.BR._all) {
            synchronized(this) {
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
            // Copies and clears under the lock, so a setter that runs after this point sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String catchResultEnableOccupyTrueTvActionAndroidStringMachinePrepaidPhoneTvActionAndroidStringLiveDialogCatchWwGoRecharge = null;
        com.quarorel.claw.ui.live.result.FailedResultDialog failedViewModel = this.mFailedViewModel;
        com.quarorel.claw.models.game.CatchResultBean catchResult = this.mCatchResult;
        boolean catchResultEnableOccupy = false;

        // Mask 0x6 means the catch result (0x2) or a full invalidation (0x4). For example,
        // setCatchResult alone leaves 0x2, and 0x2 & 0x6 = 2, so the text is recomputed but the
        // listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null catch result leaves enableOccupy false, so tvAgain shows the
                // live_dialog_catch_ww_go_recharge string.
                if (catchResult != null) {
                    // read catchResult.enableOccupy
                    catchResultEnableOccupy = catchResult.isEnableOccupy();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(catchResultEnableOccupy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read catchResult.enableOccupy ? @string/machine_prepaid_phone : @string/live_dialog_catch_ww_go_recharge
                catchResultEnableOccupyTrueTvActionAndroidStringMachinePrepaidPhoneTvActionAndroidStringLiveDialogCatchWwGoRecharge = ((catchResultEnableOccupy) ? (tvAgain.getResources().getString(R.string.machine_prepaid_phone)) : (tvAgain.getResources().getString(R.string.live_dialog_catch_ww_go_recharge)));
        }
        // Only invalidateAll and the all-ones starting value set bit 0x4, so listeners are
        // attached on the first pass and after a full invalidation, never on an ordinary variable
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            // By index, a click on tvTitle reaches onAgain (3), a click on tvMessage reaches
            // onReport (1) and a click on tvAgain reaches onConfirm (2).
            this.tvTitle.setOnClickListener(mCallbackAccept);
            this.tvMessage.setOnClickListener(mCallbackRecharge);
            this.tvAgain.setOnClickListener(mCallbackCancel);
        }
        // Applies the string chosen above under the same 0x6 mask, so the text is set exactly when
        // it was recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding. adapters.TextViewBindingAdapter.setText(this.tvAgain, catchResultEnableOccupyTrueTvActionAndroidStringMachinePrepaidPhoneTvActionAndroidStringLiveDialogCatchWwGoRecharge);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {

        // Reads the presenter when the click happens, so a click before setFailedViewModel, or
        // after the presenter is set to null, does nothing.
        com.quarorel.claw.ui.live.result.FailedResultDialog presenter = mFailedViewModel;
        boolean presenterJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull1 = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        presenterJavaLangObjectNull1 = (presenter) != (null);
        // For example, tvAgain's listener was built with index 2, so its click lands in case 2 and
        // calls onConfirm.
        switch(index) {
            case 3: {
                if(presenterJavaLangObjectNull1) {
                    presenter.onAgain();
                }
                break;
            }
            case 2: {
                if(presenterJavaLangObjectNull1) {
                    presenter.onConfirm();
                }
                break;
            }
            case 1: {
                if(presenterJavaLangObjectNull) {
                    presenter.onReport();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failedViewModel
        flag 1 (0x2L): catchResult
        flag 2 (0x4L): null
        flag 3 (0x8L): catchResult.enableOccupy ? @string/machine_prepaid_phone : @string/live_dialog_catch_ww_go_recharge == false
        flag 4 (0x10L): catchResult.enableOccupy ? @string/machine_prepaid_phone : @string/live_dialog_catch_ww_go_recharge == true
    flag mapping end*/
}
