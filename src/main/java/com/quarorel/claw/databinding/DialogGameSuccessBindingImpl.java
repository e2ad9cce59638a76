/*
 * Maps the dialog_game_success view tree into fourteen slots, one of which holds the included
 * share-bottom binding, and keeps that inner binding in step with this one. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to shareBottom. executeBindings has no
 * expressions of its own; it only runs shareBottom's pending bindings. Views are located through
 * sIncludes and sViewsWithIds, both built once when the class loads.
 */
package com.quarorel.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogGameSuccessBindingImpl extends DialogGameSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 (contentLayout) holds the include; its binding goes to slot 2 and is
        // inflated from dialog_share_bottom. The three arrays are parallel, giving one tag, one
        // slot and one layout per include.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_share_bottom"},
            new int[] {2},
            new int[] {com.quarorel.claw.R.layout.dialog_share_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 13; slot 0 is the root, containerLayout.
        sViewsWithIds.put(com.quarorel.claw.R.id.takeshot_view, 3);
        sViewsWithIds.put(com.quarorel.claw.R.id.iv_light, 4);
        sViewsWithIds.put(com.quarorel.claw.R.id.img_wawa_icon, 5);
        sViewsWithIds.put(com.quarorel.claw.R.id.top_tag, 6);
        sViewsWithIds.put(com.quarorel.claw.R.id.bottom_tag, 7);
        sViewsWithIds.put(com.quarorel.claw.R.id.tv_type, 8);
        sViewsWithIds.put(com.quarorel.claw.R.id.tv_wawa_name, 9);
        sViewsWithIds.put(com.quarorel.claw.R.id.imageView_top_2, 10);
        sViewsWithIds.put(com.quarorel.claw.R.id.btn_close, 11);
        sViewsWithIds.put(com.quarorel.claw.R.id.iv_stamp, 12);
        sViewsWithIds.put(com.quarorel.claw.R.id.layout_wawa, 13);
    }

    public DialogGameSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogGameSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to ShareBottomBinding at slot 2 relies on the include set up in the static
        // block, and the root FrameLayout at slot 0 becomes containerLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (ShareBottomBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.imgWawaIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; 0x1 is set only when shareBottom changes.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the inner binding so a full refresh reaches the included views.
        shareBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are all clear.
        if (shareBottom.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner as this one.
        shareBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShareBottomChanged((ShareBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onShareBottomChanged(ShareBottomBinding ShareBottom, int fieldId) {
        // Only a whole-object change in shareBottom sets bit 0x1; a single-property change returns
        // false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs shareBottom's pending bindings as part of this pass.
        executeBindingsOn(shareBottom);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
