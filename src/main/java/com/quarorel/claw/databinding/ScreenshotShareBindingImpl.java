/*
 * Builds the concrete binding for the screenshot-share layout. It maps a three-slot array holding
 * the FrameLayout root, the content image and the share bar, passes the last two to
 * ScreenshotShareBinding and keeps the root privately. There are no variables or observed fields,
 * so the only state is one dirty bit. The constructor sets that bit, and executeBindings clears
 * it.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.share.ShareBottomView;

public class ScreenshotShareBindingImpl extends ScreenshotShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // content_iv takes slot 1 and share_bottom_view slot 2. Slot 0 is the root, hence the array
    // size of 3 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_iv, 1);
    sViewsWithIds.put(R.id.share_bottom_view, 2);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ScreenshotShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is built before the private constructor because its super call needs the views
    // first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ScreenshotShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes follow the slots in the static block, and each cast must match the view class at
    // that slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ShareBottomView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's marker tag after mapping. setRootTag then attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag is bit 0, so 0x1 marks everything dirty. requestRebind schedules the pass.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock pairs with invalidateAll, so a concurrent
      // request sets the bit again instead of vanishing.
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
