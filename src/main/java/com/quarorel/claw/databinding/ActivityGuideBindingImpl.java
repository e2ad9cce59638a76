/*
 * Concrete binding for activity_guide, which mapBindings fills through a sixteen-slot array. Slots
 * 0 to 2 hold the CoordinatorLayout root, a LinearLayout and a FrameLayout, kept as private
 * fields, and slots 3 to 15 hold the views found by id. The constructor casts each slot into the
 * parent's fields, clears the binding tags and invalidates once. With no variables, includes or
 * observed fields, it uses a single dirty bit, 0x1, and executeBindings only clears it.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is either tagged (slots 0 to 2) or listed
        // by id below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_bottom_view, 3);
        sViewsWithIds.put(R.id.game_operate, 4);
        sViewsWithIds.put(R.id.top_bar_layout, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.jump_tv, 7);
        sViewsWithIds.put(R.id.video_layer, 8);
        sViewsWithIds.put(R.id.surface_view, 9);
        sViewsWithIds.put(R.id.switch_cameras, 10);
        sViewsWithIds.put(R.id.top_tip_iv, 11);
        // The iv_doll_title id fills slot 12, which the constructor passes on as dollTitleIv.
        sViewsWithIds.put(R.id.iv_doll_title, 12);
        sViewsWithIds.put(R.id.top_tip_text_iv, 13);
        sViewsWithIds.put(R.id.bottom_right_tip_iv, 14);
        sViewsWithIds.put(R.id.bottom_left_tip_iv, 15);
    }
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.FrameLayout frameContainer;

    public ActivityGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[4]
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.SurfaceView) bindings[9]
            , (la.shanggou.live.widget.SwitchCameraButton) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.quarorel.claw.widget.LiveVideoLayout) bindings[8]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so a later bind on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's own flag counts, since it has no included bindings to ask.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
