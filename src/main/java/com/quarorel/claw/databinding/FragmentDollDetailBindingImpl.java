/*
 * Finds the fragment_doll_detail views through mapBindings, hands five of them to
 * FragmentDollDetailBinding, and keeps the root RelativeLayout. A value sent to setVariable under
 * id 2 is stored by setDoll. dirtyFlags is guarded by this object's monitor: invalidateAll sets it
 * to 0x2, hasPendingBindings tests it, and executeBindings clears it without applying the doll to
 * any view.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollBean;

public class FragmentDollDetailBindingImpl extends FragmentDollDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * Maps each id to its mapBindings slot. The root takes slot 0, so rl_top_view gets 1,
     * img_close 2, divider_line 3, recycler_view 4 and iv_to_top 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_view, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.iv_to_top, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // OnDirty Flag
    private long dirtyFlags = -1;

    public FragmentDollDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDollDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Example: bindings[3], the divider_line view, becomes divider, and bindings[5] becomes
        // toTopButton. Slot 0 is kept below.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses bit 0x2; setDoll sets no bit of its own.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is cast to DollBean, so a non-null value of another type throws ClassCastException.
        // Any other id returns false.
        if (2 == variableId) {
            setDoll((DollBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDoll(@Nullable DollBean Doll) {
        // Only stores the reference; hasPendingBindings is unaffected, and no rebind is scheduled.
        this.doll = Doll;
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
            // The flags are copied and cleared under the lock. Nothing reads doll here, so a
            // rebind changes no view.
            this.dirtyFlags = 0;
        }
    }

}
