/*
 * Concrete binding for activity_debris that owns one included layout. The static tables place the
 * included award binding in slot 1 of a six-slot array and four views, found by id, in slots 2 to
 * 5, with the root FrameLayout in slot 0. Lifecycle calls are passed on to the included binding:
 * invalidateAll invalidates it too, hasPendingBindings also asks it, setLifecycleOwner forwards
 * the owner, and executeBindings runs its pending bindings through executeBindingsOn. A change
 * notice from the include sets bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.quarorel.claw.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public class ActivityDebrisBindingImpl extends ActivityDebrisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Layout index 0, the root, includes one layout tagged include_debris_award, and that
        // layout's binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_debris_award"},
            new int[] {1},
            new int[] {R.layout.include_debris_award});
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id. Slots 2 to 5 match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.activity_debris, 2);
        sViewsWithIds.put(R.id.img_title, 3);
        sViewsWithIds.put(R.id.tip_tv, 4);
        sViewsWithIds.put(R.id.fl_container_layout, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starting at -1 reports pending bindings until the constructor's invalidateAll sets the value
     * to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityDebrisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDebrisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one watched slot, id 0, which onFieldChange handles as
        // the included binding.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[3]
            , (IncludeDebrisAwardBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        includeDebrisAward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding.
        if (includeDebrisAward.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner as this one.
        includeDebrisAward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false.
                return onChangeDebrisAward((IncludeDebrisAwardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDebrisAward(IncludeDebrisAwardBinding DebrisAward, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, and returning true tells the caller the change mattered. Any
                    // other field id is ignored.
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
        // This binding has no expressions of its own, so the pass consists of running the included
        // binding's pending bindings.
        executeBindingsOn(includeDebrisAward);
    }
}
