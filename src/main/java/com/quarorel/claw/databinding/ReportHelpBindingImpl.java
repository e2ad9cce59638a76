/*
 * Binds the report-help layout, which has only its LinearLayout root to map and no variables or
 * observed fields. The constructor maps a one-slot array, clears the root's marker tag, records
 * itself on the root and sets the single dirty bit. executeBindings later just clears that bit, so
 * hasPendingBindings returns false after the first pass.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ReportHelpBindingImpl extends ReportHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view here has an id the binding needs, so the map is null and mapBindings fills only slot
    // 0 with the root.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ReportHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 1 holds just the root. It is built before the private constructor because
    // the super call comes first there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ReportHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout's marker tag once it has been used. setRootTag then attaches this binding
    // to the root so DataBindingUtil.getBinding can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 and then calling requestRebind schedules one executeBindings pass.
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
    // The layout declares no variables, so the value is not stored for any id.
    boolean variableSet = true;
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
    // Taking and zeroing the flags under the lock pairs with invalidateAll. A rebind requested at
    // the same time sets the bit again afterwards.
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
