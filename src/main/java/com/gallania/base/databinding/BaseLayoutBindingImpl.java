/*
 * Concrete binding for a layout with a single LinearLayout root and no child views with ids or
 * included layouts. Title and subtitle are stored through setVariable or the direct setters. A
 * rebind only clears the dirty flags under the instance lock.
 */
package com.gallania.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallania.base.BR;

public class BaseLayoutBindingImpl
  extends BaseLayoutBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set; invalidateAll resets it to 4, executeBindings clears it to 0, and
   * hasPendingBindings reports whether it is non-zero.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  public BaseLayoutBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings collects 1 view, the root, into the array whose index 0 the private constructor
    // reads.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  
  private BaseLayoutBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0);
    mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    // The root's tag is cleared, then setRootTag ties the view to this binding, and invalidateAll
    // last schedules the first rebind.
    mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Reading and resetting inside one lock keeps a concurrent invalidateAll from slipping in
      // between the two steps.
      l = mDirtyFlags;
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Returns true only for the two known BR ids and false for any other id. A non-String value
    // for a known id throws ClassCastException.
    if (BR.title == paramInt)
    {
      setTitle((String)paramObject);
      return true;
    }
    if (BR.subtitle == paramInt)
    {
      setSubtitle((String)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setSubtitle(@Nullable String paramString)
  {
    subtitle = paramString;
  }
  
  @Override
  public void setTitle(@Nullable String paramString)
  {
    title = paramString;
  }
}
