/*
 * Binds the custom item row layout to the view fields declared in CustomItemViewBinding.
 * mapBindings walks the inflated roots into a seven-slot array, and the private constructor casts
 * each slot into the matching field. The dirty-flag methods follow ViewDataBinding's rebind cycle.
 * The layout carries no variables, so an invalidation only schedules a pass in which
 * executeBindings clears the flag and sets nothing.
 */
package la.shanggou.live.widget.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import la.shanggou.live.widget.Resources2;

public class CustomItemBinding extends CustomItemViewBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 1 to 5. Slot 0 (the content layout) and slot 6 (the
        // divider) are not in this map; mapBindings fills them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.Id.icon, 1);
        sViewsWithIds.put(Resources2.Id.title, 2);
        sViewsWithIds.put(Resources2.Id.append, 3);
        sViewsWithIds.put(Resources2.Id.info, 4);
        sViewsWithIds.put(Resources2.Id.right_icon, 5);
    }

    public CustomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 7 is the slot count: the five id-mapped views plus the two tagged ones.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private CustomItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags on the two tag-found views once they are held in fields.
        this.contentLayout.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag, so 0x1 marks the whole binding dirty.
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
        // Returns true for any id and keeps nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so that hasPendingBindings turns false. No
        // values follow to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
