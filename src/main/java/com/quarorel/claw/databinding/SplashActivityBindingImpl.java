/*
 * Concrete binding for activity_splash. Its constructor maps the FrameLayout root and eight
 * id-tagged views into a nine-slot array, passes them in the parent's parameter order, clears the
 * root tag and requests a first pass. The splash activity, the only variable, arrives through
 * setVariable or its setter and is only stored. With no observed fields, executeBindings just
 * clears the dirty flags.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.splash.SplashActivity;

public class SplashActivityBindingImpl extends SplashActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these puts, so circle_progress becomes bindings[7],
        // which is the parent constructor's first view argument.
        sViewsWithIds.put(R.id.splash_img, 1);
        sViewsWithIds.put(R.id.version_guide, 2);
        sViewsWithIds.put(R.id.guide_content, 3);
        sViewsWithIds.put(R.id.guide_indicator, 4);
        sViewsWithIds.put(R.id.guide_entry_btn, 5);
        sViewsWithIds.put(R.id.countdown_view, 6);
        sViewsWithIds.put(R.id.circle_progress, 7);
        sViewsWithIds.put(R.id.skip_btn, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SplashActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SplashActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.gallania.base.widget.CircleProgress) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.gallania.base.widget.CircleIndicator) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so this binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit for this binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is routed to setSplashActivity; any other id returns false, so the caller can
        // see that it was not accepted.
        if (20 == variableId) {
            // A non-null value of any other type throws ClassCastException here, while null passes
            // through.
            setSplashActivity((SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashActivity(@Nullable SplashActivity splashActivity) {
        // Stores the reference only; the dirty flags are unchanged and no rebind is requested.
        this.splashActivity = splashActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ends the pending state reported by
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
