/*
 * Connects the include_debris_award views to the fields of IncludeDebrisAwardBinding and keeps the
 * dirty-flag cycle even though no variables are bound. The public constructor maps the view tree
 * into a thirteen-slot array using the id table. The private constructor casts each slot to its
 * view type and hands them to the superclass. invalidateAll marks one dirty bit, which
 * executeBindings later clears without updating any view.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class IncludeDebrisAwardBindingImpl extends IncludeDebrisAwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ww_bg, 1);
        sViewsWithIds.put(R.id.doll_iv, 2);
        sViewsWithIds.put(R.id.tv_get_num, 3);
        sViewsWithIds.put(R.id.iv_level, 4);
        sViewsWithIds.put(R.id.doll_tv, 5);
        sViewsWithIds.put(R.id.doll_pb, 6);
        sViewsWithIds.put(R.id.doll_tips_tv, 7);
        sViewsWithIds.put(R.id.ll_source, 8);
        sViewsWithIds.put(R.id.iv_source_level, 9);
        sViewsWithIds.put(R.id.doll_source_tv, 10);
        sViewsWithIds.put(R.id.btn_award, 11);
        // Ids fill slots 1 to 12 and the root FrameLayout takes slot 0, which is why the array
        // below is sized 13.
        sViewsWithIds.put(R.id.btn_close, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeDebrisAwardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeDebrisAwardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order. For example, slot 11
        // (btn_award) becomes awardButton and slot 12 (btn_close) becomes closeButton. A cast to
        // the wrong type throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (la.shanggou.live.widget.DollProgressBar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (la.shanggou.live.widget.MyFontTextView) bindings[3]
            );
        // initialize views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done and records this binding on the root so later
        // lookups on that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, which only consumes the dirty bit.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Copying and zeroing the flags inside the lock makes hasPendingBindings return false
            // once this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
