/*
 * Typed data-binding entry point for the sy_base_layout_binding layout. The static bind and
 * inflate overloads pass the view or inflater to DataBindingUtil with that layout id and cast the
 * result to this class. When no DataBindingComponent is given, they use the default one. A
 * concrete subclass must supply the title and subtitle setters, and the getters read the protected
 * fields those setters fill.
 */
package com.gallania.base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.base.R;

/**
 * Instances come from DataBindingUtil through the static methods below, and the cast there assumes
 * the layout resource maps to a subclass of this type.
 */
public abstract class BaseLayoutBinding
  extends ViewDataBinding
{
  @Bindable
  protected String subtitle;
  @Bindable
  protected String title;
  
  /**
   * The int goes straight to ViewDataBinding as its count of locally observed fields.
   */
  protected BaseLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    super(paramDataBindingComponent, paramView, paramInt);
  }
  
  @NonNull
  public static BaseLayoutBinding bind(@NonNull View paramView)
  {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BaseLayoutBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // The layout id passed here is fixed, so the view must come from sy_base_layout_binding.
    return (BaseLayoutBinding)bind(paramDataBindingComponent, paramView, R.layout.sy_base_layout_binding);
  }
  
  @Nullable
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return (BaseLayoutBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.sy_base_layout_binding, null, false, paramDataBindingComponent);
  }
  
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    return (BaseLayoutBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.sy_base_layout_binding, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  @Nullable
  public String getSubtitle()
  {
    return subtitle;
  }
  
  @Nullable
  public String getTitle()
  {
    return title;
  }
  
  public abstract void setSubtitle(@Nullable String paramString);
  
  public abstract void setTitle(@Nullable String paramString);
}
