/*
 * Binds dialog_game_result_success to a SuccessResultDialog presenter by attaching four click
 * listeners. The catch result is stored but drives no view. Construction maps ten view slots,
 * clears their tags, builds the listeners and calls invalidateAll, whose bit 0x4 makes the next
 * executeBindings attach every listener. All four listeners report to onItemClick, which switches
 * on the listener's index and calls the matching presenter method when a presenter is set. Each
 * method that touches mDirtyFlags does so inside a synchronized block.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.listener.IndexedClickListener;

public class DialogGameResultSuccessBindingImpl extends DialogGameResultSuccessBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids only, with no binding expressions, take slots 5 to 9 after the four bound
        // views and the root.
        sViewsWithIds.put(com.quarorel.claw.R.id.light_iv, 5);
        sViewsWithIds.put(com.quarorel.claw.R.id.doll_iv, 6);
        sViewsWithIds.put(com.quarorel.claw.R.id.doll_tv, 7);
        sViewsWithIds.put(com.quarorel.claw.R.id.use_time, 8);
        sViewsWithIds.put(com.quarorel.claw.R.id.tv_first_tips, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Held here rather than in the base class, so only this implementation can reach the close
     * button.
     */
    @NonNull
    private final android.widget.ImageButton closeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackRefresh;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRecharge;
    @Nullable
    private final android.view.View.OnClickListener mCallbackClose;
    @Nullable
    private final android.view.View.OnClickListener mCallbackConfirm;

    public DialogGameResultSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at 0, close button at 1, bound buttons at 2 to 4, id-only views at 5 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogGameResultSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot order: 2 prizesButton, 3 exitButton, 4 againButton, 5 lightImage,
        // 6 dollImage, 7 dollTv, 8 useTimeTv, 9 tvFirstTips. Slot 1 is taken below as closeButton.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears tags on the root and the four clickable views; the id-only views in slots 5 to 9
        // are left unchanged.
        this.againButton.setTag(null);
        this.prizesButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.exitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackRefresh = new com.quarorel.claw.listener.IndexedClickListener(this, 2);
        mCallbackRecharge = new com.quarorel.claw.listener.IndexedClickListener(this, 3);
        mCallbackClose = new com.quarorel.claw.listener.IndexedClickListener(this, 1);
        mCallbackConfirm = new com.quarorel.claw.listener.IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Id 20 routes to the presenter and 18 to the catch result; any other id returns false.
        if (20 == variableId) {
            setPresenter((com.quarorel.claw.ui.live.result.SuccessResultDialog) variable);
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
    public void setPresenter(@Nullable com.quarorel.claw.ui.live.result.SuccessResultDialog Presenter) {
        // Slot 0 observes the presenter, and a whole-object change on it sets bit 0x1 through
        // onPresenterChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCatchResult(@Nullable com.quarorel.claw.models.game.CatchResultBean catchResult) {
        // Only stores the reference that getCatchResult returns; it sets no dirty bit and requests
        // no rebind.
        this.mCatchResult = catchResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((com.quarorel.claw.ui.live.result.SuccessResultDialog) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(com.quarorel.claw.ui.live.result.SuccessResultDialog Presenter, int fieldId) {
        // Only BR._all counts; a change to a single named property returns false.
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
            // Taking and clearing the flags under the lock lets a concurrent setter's bit carry
            // over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.live.result.SuccessResultDialog presenter = mPresenter;
        // Only the invalidation bit attaches listeners, so a later setPresenter does not reattach
        // them; the listeners read mPresenter at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            // By index, againButton (4) reaches onAgain, prizesButton (2) onPrizes, closeButton
            // (1) onClose and exitButton (3) onExit.
            this.againButton.setOnClickListener(mCallbackConfirm);
            this.prizesButton.setOnClickListener(mCallbackRefresh);
            this.closeButton.setOnClickListener(mCallbackClose);
            this.exitButton.setOnClickListener(mCallbackRecharge);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {

        // Reads the presenter at click time, so the latest one handles the click, and a null
        // presenter turns every case into a no-op.
        com.quarorel.claw.ui.live.result.SuccessResultDialog presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull1 = false;
        boolean presenterJavaLangObjectNull2 = false;
        boolean presenterJavaLangObjectNull3 = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        presenterJavaLangObjectNull1 = (presenter) != (null);
        presenterJavaLangObjectNull2 = (presenter) != (null);
        presenterJavaLangObjectNull3 = (presenter) != (null);
        // An index outside 1 to 4 matches no case and is ignored.
        switch(index) {
            case 2: {
                if(presenterJavaLangObjectNull3) {
                    presenter.onPrizes();
                }
                break;
            }
            case 1: {
                if(presenterJavaLangObjectNull1) {
                    presenter.onClose();
                }
                break;
            }
            case 4: {
                if(presenterJavaLangObjectNull) {
                    presenter.onAgain();
                }
                break;
            }
            case 3: {
                if(presenterJavaLangObjectNull2) {
                    presenter.onExit();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): catchResult
        flag 2 (0x4L): null
    flag mapping end*/
}
