/*
 * Builds the concrete binding for the scan layout. It maps the root and four id views into a
 * five-slot array, passes the four views to ScanDogBinding and keeps the RelativeLayout root
 * privately. With no variables or observed fields, the only state is one dirty bit. The
 * constructor sets that bit through invalidateAll, and executeBindings clears it.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.scan.CameraSurfaceView;

public class ScanDogBindingImpl extends ScanDogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers, not names, tie ids to fields. scan_surfaceview at 1 becomes scanView, back_btn
    // at 2 becomes ruleButton, the id scanView at 3 becomes titleText, and recognition_btn at 4
    // becomes recognitionButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_surfaceview, 1);
    sViewsWithIds.put(R.id.back_btn, 2);
    sViewsWithIds.put(R.id.scanView, 3);
    sViewsWithIds.put(R.id.recognition_btn, 4);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ScanDogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 covers slot 0 for the root plus slots 1 to 4 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ScanDogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class of the view at that slot in the layout, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (Button) bindings[4]
        , (CameraSurfaceView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the root's marker tag after mapping. setRootTag then stores this binding on the root
    // for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so 0x1 means everything must rebind. requestRebind schedules
        // that pass.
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
      // Reading and clearing under the same lock as invalidateAll keeps a concurrent rebind
      // request from being lost.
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
