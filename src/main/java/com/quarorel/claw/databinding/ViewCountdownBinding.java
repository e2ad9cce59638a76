/*
 * Holds the progress ring and centre text of view_countdown as final fields. The inflate and bind
 * overloads all name R.layout.view_countdown and fall back to DataBindingUtil.getDefaultComponent
 * when no component is given. A caller therefore needs only an inflater or a view already inflated
 * from that layout.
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

import com.quarorel.claw.R;

/**
 * The round countdown: the progress ring and the seconds in its middle.
 */
public abstract class ViewCountdownBinding extends ViewDataBinding {
    /**
     * CircleProgress comes from the com.gallania.base.widget package rather than from this app's
     * package.
     */
    @NonNull
    public final com.gallania.base.widget.CircleProgress circleProgress;

    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Both fields are assigned exactly once here; the subclass supplies views already cast to
     * these types.
     */
    protected ViewCountdownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.gallania.base.widget.CircleProgress circleProgress
        , android.widget.TextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.circleProgress = circleProgress;
        this.timeText = timeText;
    }

    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; whether the view is attached is left to
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCountdownBinding>inflate(inflater, R.layout.view_countdown, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root carries no layout params until it is added to a parent.
        return DataBindingUtil.<ViewCountdownBinding>inflate(inflater, R.layout.view_countdown, null, false, bindingComponent);
    }

    @NonNull
    public static ViewCountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCountdownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's id so the binding built for the view is of this class, which the
        // cast relies on.
        return (ViewCountdownBinding) bind(bindingComponent, view, R.layout.view_countdown);
    }
}
