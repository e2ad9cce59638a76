/*
 * Builds the concrete binding for the settings layout in a single mapBindings pass. That pass
 * fills a seventeen-slot array with the ScrollView root at slot 0, a LinearLayout at slot 1 and
 * fifteen id views. The fifteen views go to SettingBinding, while the two containers stay private.
 * There are no variables or observed fields, so the only state is one dirty bit. The constructor
 * sets that bit, and executeBindings clears it.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.CustomItemView;

public class SettingBindingImpl extends SettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id slots start at 2 because slot 0 is the ScrollView and slot 1 the LinearLayout. The last
    // slot is 16, so mapBindings is sized 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_account_safety, 2);
    sViewsWithIds.put(R.id.toggle_bg_music_view, 3);
    sViewsWithIds.put(R.id.toggle_bg_music, 4);
    sViewsWithIds.put(R.id.toggle_operate_music_view, 5);
    sViewsWithIds.put(R.id.toggle_operate_music, 6);
    sViewsWithIds.put(R.id.toggle_game_push_view, 7);
    sViewsWithIds.put(R.id.toggle_game_push, 8);
    sViewsWithIds.put(R.id.toggle_auto_open_video_view, 9);
    sViewsWithIds.put(R.id.toggle_auto_open_video, 10);
    sViewsWithIds.put(R.id.check_update_view, 11);
    sViewsWithIds.put(R.id.clear_cache_view, 12);
    sViewsWithIds.put(R.id.about_us_view, 13);
    sViewsWithIds.put(R.id.give_praise, 14);
    sViewsWithIds.put(R.id.settings_logout, 15);
    sViewsWithIds.put(R.id.version_name, 16);
  }
  // views
  @NonNull
  private final ScrollView scrollView;
  @NonNull
  private final LinearLayout contentLayout;

  public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must exist before the private constructor's super call, which consumes the views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to parameter: 13 aboutUs, 11 checkUpdate, 12 clearCache, 14 givePraise, 2
    // accountSafety, 15 logout. The switch and view pairs follow: 10 and 9 for auto-open video, 4
    // and 3 for bg music, 8 and 7 for game push, and 6 and 5 for operate music. Last comes 16,
    // versionName.
    super(bindingComponent, root, 0
        , (CustomItemView) bindings[13]
        , (CustomItemView) bindings[11]
        , (CustomItemView) bindings[12]
        , (CustomItemView) bindings[14]
        , (CustomItemView) bindings[2]
        , (TextView) bindings[15]
        , (SwitchCompat) bindings[10]
        , (FrameLayout) bindings[9]
        , (SwitchCompat) bindings[4]
        , (FrameLayout) bindings[3]
        , (SwitchCompat) bindings[8]
        , (FrameLayout) bindings[7]
        , (SwitchCompat) bindings[6]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[16]
        );
    this.scrollView = (ScrollView) bindings[0];
    // Both containers lose their marker tags after mapping. setRootTag then attaches this binding
    // to the root view.
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so 0x1 marks the whole layout dirty before requestRebind
        // schedules a pass.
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
    // The layout declares no variables, so the value is kept for no id.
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
      // Reading and zeroing under the same lock as invalidateAll means a rebind requested
      // meanwhile sets the bit again rather than being dropped.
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
