/*
 * Binds the update dialog layout: a ConstraintLayout root plus eight views found by id, with no
 * variables and no observed fields. The constructor maps the view tree into nine slots and passes
 * eight of them to the superclass in its field order. It then clears the root's tag, records the
 * binding on the root, and calls invalidateAll so that one pass runs. executeBindings only
 * consumes mDirtyFlags, which is read and written only under a lock on the instance.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.quarorel.claw.R;

import la.shanggou.live.widget.MyFontTextView;

public class UpdateDialogBindingImpl extends UpdateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_update_now, 1);
        sViewsWithIds.put(R.id.sv_content, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_update_content_title, 4);
        sViewsWithIds.put(R.id.tv_latest_version, 5);
        sViewsWithIds.put(R.id.tv_release_time, 6);
        sViewsWithIds.put(R.id.tv_update_title, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public UpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root and the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: 8 is btnClose, 1 is btnUpdateNow, 2 is svContent, 3 is tvContent, 5 is
        // tvLatestVersion, 6 is tvReleaseTime, 4 is tvUpdateContentTitle and 7 is tvUpdateTitle.
        // Each follows its id in the static table.
        super(bindingComponent, root, 0, (ImageButton) bindings[8], (ImageButton) bindings[1], (NestedScrollView) bindings[2], (MyFontTextView) bindings[3], (MyFontTextView) bindings[5], (MyFontTextView) bindings[6], (MyFontTextView) bindings[4], (MyFontTextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then stores this binding on the root so
        // that bind can return it.
        this.rootLayout.setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings report true until executeBindings clears it.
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
        // With localFieldCount 0, no slot is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent invalidate from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
