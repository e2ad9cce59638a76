/*
 * Typed handle for the activity_debris layout. The constructor sets five public fields once: four
 * views plus the binding of an included award layout. Static inflate and bind factories all
 * delegate to DataBindingUtil with R.layout.activity_debris, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityDebrisBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityDebris;
    @NonNull
    public final FrameLayout flContainerLayout;
    @NonNull
    public final ImageView imgTitle;
    /**
     * This field holds the binding of the included award layout rather than a view. The included
     * layout's own views are reached through it.
     */
    @NonNull
    public final IncludeDebrisAwardBinding includeDebrisAward;
    @NonNull
    public final TextView tipText;
    protected ActivityDebrisBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityDebris
        , FrameLayout flContainerLayout
        , ImageView imgTitle
        , IncludeDebrisAwardBinding includeDebrisAward
        , TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDebris = activityDebris;
        this.flContainerLayout = flContainerLayout;
        this.imgTitle = imgTitle;
        this.includeDebrisAward = includeDebrisAward;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding. The call must come after the field is assigned.
        setContainedBinding(this.includeDebrisAward);
        this.tipText = tipText;
    }
    @NonNull
    public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDebrisBinding>inflate(inflater, R.layout.activity_debris, root, attachToRoot, component);
    }
    @Nullable
    public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and no attaching, so the result is a detached tree.
        return DataBindingUtil.<ActivityDebrisBinding>inflate(inflater, R.layout.activity_debris, null, false, component);
    }
    @NonNull
    public static ActivityDebrisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebrisBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast fails with ClassCastException if the view was not inflated from this layout.
        return (ActivityDebrisBinding)bind(component, view, R.layout.activity_debris);
    }
}
