/*
 * Binds a recharge result layout. A success flag picks the divider's background drawable and the
 * amountText string, and a click on imgAction cancels the bound RechargeResultDialog. Each setter
 * ORs a bit into mDirtyFlags and requests a rebind: 0x1 for resultState, 0x2 for success and 0x4
 * for a full invalidate. executeBindings takes a snapshot of the flags, clears them, and updates
 * only the views whose mask matches. Clicks go through one IndexedClickListener built with index
 * 1, which calls back into onItemClick; that method reads mResultState at the moment of the click.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.recharge.RechargeResultDialog;

public class RechargePrizeNoticeBindingImpl extends DialogRechargeResultBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id-only view takes slot 4, which the constructor passes as the first view argument
        // to the superclass.
        sViewsWithIds.put(R.id.recharge_dialog_prize_notice, 4);
    }

    /**
     * Bit meanings are 0x1 for a resultState change, 0x2 for a success change and 0x4 for a full
     * invalidate; the value is -1 only until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView imgAction;
    @NonNull
    private final FrameLayout frameRoot;
    // listener
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RechargePrizeNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: slot 0 is the root FrameLayout, 1 is divider, 2 is amountText, 3 is
        // imgAction and 4 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RechargePrizeNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0, which setResultState fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (TextView) bindings[4], (View) bindings[1], (TextView) bindings[2]
        );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.imgAction = (ImageView) bindings[3];
        this.imgAction.setTag(null);
        this.divider.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks that executeBindings tests (0x4 & 0x6 = 0x4), so the
            // first pass attaches the listener and also sets the drawable and text from mSuccess.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(@NonNull int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 and 26 are the variable ids for resultState and success. Any other id returns false,
        // so the caller can tell the variable is not part of this layout.
        if (20 == variableId) {
            setResultState((RechargeResultDialog) variable);
        } else if (26 == variableId) {
            // Casting to boolean unboxes the value, so a null variable throws
            // NullPointerException.
            setSuccess((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultState(@Nullable RechargeResultDialog ResultState) {
        // Moves observer slot 0 from the old object to the new one, so later change notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ResultState);
        this.mResultState = ResultState;
        synchronized (this) {
            // executeBindings tests only the masks 0x6 and 0x4, so this bit schedules a pass
            // without changing any view; onItemClick reads mResultState directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSuccess(boolean Success) {
        this.mSuccess = Success;
        synchronized (this) {
            // 0x2 lies inside the 0x6 mask, so the next pass recomputes the divider drawable and
            // the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrizeChanged((RechargeResultDialog) object, fieldId);
        }
        return false;
    }

    private boolean onPrizeChanged(RechargeResultDialog ResultState, int fieldId) {
        // fieldId 0 is the library's "all properties changed" id. Only that id marks this binding
        // dirty; any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a setter that runs during this pass cannot mix old
        // and new values.
        RechargeResultDialog resultState = mResultState;
        java.lang.String resultStateRechargeResultAsString = null;
        boolean success = mSuccess;
        Drawable dividerSuccessDividerDivider = null;

        // Example: after setSuccess(true), dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero. The
        // success drawable and the novice_top_up_success string are then chosen; with false, the
        // failed drawable and novice_top_up_fail are chosen.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (success) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // read success ? @drawable/dialog_recharge_sign_success : @drawable/dialog_recharge_sign_failed
            dividerSuccessDividerDivider = success ? getDrawableFromResource(divider, R.drawable.dialog_recharge_sign_success) : getDrawableFromResource(divider, R.drawable.dialog_recharge_sign_failed);
            // read success ? @string/novice_top_up_success : @string/novice_top_up_fail
            resultStateRechargeResultAsString = success ? amountText.getResources().getString(R.string.novice_top_up_success) : amountText.getResources().getString(R.string.novice_top_up_fail);
        }
        // Only a full invalidate carries 0x4, so the listener is set on the first pass and is not
        // set again after later setter calls.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgAction.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Views are written only when a success or invalidate bit was set; otherwise the
            // still-null locals are never applied.
            ViewBindingAdapter.setBackground(this.divider, dividerSuccessDividerDivider);
            TextViewBindingAdapter.setText(this.amountText, resultStateRechargeResultAsString);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        boolean resultStateJavaLangObjectNull = false;
        // Called through the IndexedClickListener built in the constructor; position is not
        // consulted, because this binding has only that one listener.
        RechargeResultDialog resultState = mResultState;


        // If no resultState was ever set, or it was set to null, the click does nothing.
        resultStateJavaLangObjectNull = (resultState) != (null);
        if (resultStateJavaLangObjectNull) {


            resultState.cancel();
        }
    }
}
