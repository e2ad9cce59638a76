/*
 * Implements the doll result binding: it locates the layout's views, watches the DollResultDialog
 * for changes and sends the two button clicks to it. The constructor fills an eleven-slot view
 * array and creates two IndexedClickListener instances that call back into onItemClick. It then
 * calls invalidateAll, so the first executeBindings pass attaches them. Setting the view model, or
 * a change notification arriving through onFieldChange, sets bit 0x1 and schedules a rebind. Click
 * handlers read mDollViewModel at click time, so no listener needs replacing.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.live.result.DollResultDialog;

public class GameResultDollBindingImpl extends GameResultDollBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 0x1 marks the view model as set or changed and 0x4 marks a full rebind; starts as all
     * ones until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Has no public field in GameResultDollBinding; clicks on it reach onClose through mCallback6.
     */
    @android.support.annotation.NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.light_iv, 3);
        sViewsWithIds.put(R.id.doll_iv, 4);
        sViewsWithIds.put(R.id.tv_get_num, 5);
        sViewsWithIds.put(R.id.iv_level, 6);
        sViewsWithIds.put(R.id.doll_tv, 7);
        sViewsWithIds.put(R.id.use_time, 8);
        sViewsWithIds.put(R.id.doll_pb, 9);
        sViewsWithIds.put(R.id.doll_tips_tv, 10);
    }

    public GameResultDollBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GameResultDollBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the DollResultDialog registered by setDollViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (la.shanggou.live.widget.DollProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the three views located by tag, then links this binding to the root.
        this.again.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 2);
        mCallback6 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 20 sets the view model and id 18 sets the catch result; any other id returns false.
        if (20 == variableId) {
            setDollViewModel((DollResultDialog) variable);
        }
        else if (18 == variableId) {
            setCatchResult((CatchResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDollViewModel(@Nullable DollResultDialog DollViewModel) {
        // Moves the slot-0 observation to the new object, so its change notifications reach
        // onFieldChange; passing null just drops the old registration.
        updateRegistration(0, DollViewModel);
        this.mDollViewModel = DollViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCatchResult(@Nullable CatchResultBean CatchResult) {
        this.mCatchResult = CatchResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDollViewModel((DollResultDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDollViewModel(DollResultDialog DollViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and asks for a rebind; any other field id
        // returns false and schedules nothing.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so bits a setter sets during the pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.live.result.DollResultDialog dollViewModel = mDollViewModel;
        // Listeners are attached only during a full rebind; a pass with only 0x1 set changes no
        // view because clicks read mDollViewModel when they happen.
        if ((dirtyFlags & 0x4L) != 0) {

            this.again.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Position 2 comes from the again view and calls onAgain; position 1 comes from
        // mboundView1 and calls onClose; with no view model set, the click is ignored.
        switch(position) {
        case 2: {
            // localize variables for thread safety
            // dollViewModel != null
            boolean dollViewModelJavaLangObjectNull = false;
            // dollViewModel
            com.quarorel.claw.ui.live.result.DollResultDialog dollViewModel = mDollViewModel;



            dollViewModelJavaLangObjectNull = (dollViewModel) != (null);
            if (dollViewModelJavaLangObjectNull) {




                dollViewModel.onAgain();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // dollViewModel != null
            boolean dollViewModelJavaLangObjectNull = false;
            // dollViewModel
            com.quarorel.claw.ui.live.result.DollResultDialog dollViewModel = mDollViewModel;



            dollViewModelJavaLangObjectNull = (dollViewModel) != (null);
            if (dollViewModelJavaLangObjectNull) {




                dollViewModel.onClose();
            }
            break;
        }
        }
    }
}
