/*
 * Binds the item_list_record layout, which has no model variable: the constructor takes the six
 * views found by id and hands them to ListRecordItemBinding, and a binding pass only resets
 * dirtyFlags. No view content is written here; it has to be set through the public fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class ItemListRecordBinding extends ListRecordItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 6 are found by id, so mapBindings is asked for 7
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.im_status, 5);
        sViewsWithIds.put(R.id.im_playback, 6);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ItemListRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemListRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the base constructor: slot 1 avatar, 6 playbackImage, 5 statusImage, 4
        // llRight, 2 nameText, 3 timeText.
        super(bindingComponent, root, 0
                , (la.shanggou.live.widget.FinalCircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (la.shanggou.live.widget.MyFontTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );

        // Clears the binding tag of the root layout once it is mapped.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only dirty bit; hasPendingBindings stays true until the next pass clears it.
            dirtyFlags = 0x1L;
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
        // No variable is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
