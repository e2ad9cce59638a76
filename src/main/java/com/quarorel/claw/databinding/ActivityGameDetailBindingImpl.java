/*
 * Builds the concrete binding for activity_game_detail. The static tables tell mapBindings which
 * slot of a 13-entry array each tagged view, id-bearing view and included layout goes into, and
 * the private constructor casts those slots into the parent's fields. Its only tracked state is
 * mDirtyFlags: bit 0x1 records a change reported by the included record binding and bit 0x2 a full
 * invalidation. A rebind pass clears those flags and runs the pending bindings of the included
 * record layout; this layout has nothing else to set.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses thirteen slots, the same count passed to mapBindings. The include declared at index
        // 1 puts item_game_record into slot 2, inside the layout held in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_game_record"},
            new int[] {2},
            new int[] {R.layout.item_game_record});
        // Views found by id rather than by binding tag go to fixed slots 3 to 12, which the
        // constructor reads back by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_id, 3);
        sViewsWithIds.put(R.id.game_id_tv, 4);
        sViewsWithIds.put(R.id.ll_pinball_layout, 5);
        sViewsWithIds.put(R.id.game_betting_con_tv, 6);
        sViewsWithIds.put(R.id.pinball_result_tv, 7);
        sViewsWithIds.put(R.id.complain_btn, 8);
        sViewsWithIds.put(R.id.share_btn, 9);
        sViewsWithIds.put(R.id.game_video_container, 10);
        sViewsWithIds.put(R.id.game_video_face_iv, 11);
        sViewsWithIds.put(R.id.game_video_play_btn, 12);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityGameDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included record binding, matching case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.gallania.base.widget.ScaleFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.quarorel.claw.databinding.ItemGameRecordBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            );
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tags that mapBindings used to find these views.
        this.innerLayout.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        // Tags the root with this binding so a later bind on the same root finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        itemGameRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the answer covers both bindings.
        if (itemGameRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding as well.
        itemGameRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemGameRecordChanged((com.quarorel.claw.databinding.ItemGameRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onItemGameRecordChanged(com.quarorel.claw.databinding.ItemGameRecordBinding ItemGameRecord, int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty; any other id returns
        // false.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending bindings as part of this pass.
        executeBindingsOn(itemGameRecord);
    }
}
