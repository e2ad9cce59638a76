/*
 * Builds the concrete binding for the recharge layout by walking the inflated tree once. It maps
 * the root and four id views into a five-slot array and hands the four id views to
 * RechargeBinding. The layout has no variables and no observed fields, so the only state is one
 * dirty bit. The constructor sets that bit through invalidateAll, and executeBindings clears it.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public class RechargeBindingImpl extends RechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids take
    // slots 1 to 4, which is why mapBindings is given size 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title_tv, 3);
    sViewsWithIds.put(R.id.server_btn, 4);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public RechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings has to run here, before the private constructor, because that constructor's
    // super call needs the views and Java allows no statements before it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the count of observed local fields. Each cast index follows the slot numbers in
    // the static block, so changing a put there means changing the matching index here.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (TextView) bindings[4]
        , (Toolbar) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the marker tag the layout placed on the root once mapBindings has used it. setRootTag
    // then stores this binding on the root, so DataBindingUtil.getBinding can return it later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 exists, so 0x1 marks the whole layout dirty. requestRebind then schedules an
        // executeBindings pass.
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
    // The layout declares no variables, so the passed value is not kept for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count given to the super constructor is zero, so no local field can report a
    // change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the same lock as invalidateAll. A rebind requested during
    // this call therefore sets the bit again instead of being lost.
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
