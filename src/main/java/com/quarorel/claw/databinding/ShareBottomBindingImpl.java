/*
 * Binds the share dialog layout: a LinearLayout root with five image views located by id, and no
 * variables or observed fields. The constructor maps the views into slots, passes them to the
 * superclass in its field order, clears the root's tag, records the binding on the root and marks
 * it dirty. executeBindings only consumes the dirty flags, because no view depends on data.
 * mDirtyFlags is the sole mutable state and is read or written only while locked on the instance.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarorel.claw.R;

public class ShareBottomBindingImpl extends ShareBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are for views found by id; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.img_share_weixin, 1);
        sViewsWithIds.put(R.id.img_share_weixin_quan, 2);
        sViewsWithIds.put(R.id.img_share_qq, 3);
        sViewsWithIds.put(R.id.img_share_weibo, 4);
        sViewsWithIds.put(R.id.img_down, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ShareBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 5 (img_down) becomes imgDown, 3 (img_share_qq) becomes imgQq, 4
        // (img_share_weibo) becomes imgWeibo, 1 (img_share_weixin) becomes imgWeixin, and 2
        // (img_share_weixin_quan) becomes imgWeixinQuan.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on the
        // root for a later bind call.
        this.rootLayout.setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit is enough to make hasPendingBindings true until the first pass
            // runs.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so there are no observed slots to handle.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under one lock means that an invalidate arriving
            // afterward triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
