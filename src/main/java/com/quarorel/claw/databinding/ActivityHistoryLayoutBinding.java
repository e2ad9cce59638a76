/*
 * Data-binding holder for activity_history_layout that has no view fields and no variables. It
 * only supplies the static inflate and bind entry points and passes construction through to
 * ViewDataBinding, so callers reach the layout through getRoot().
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
 * Game history screen: a frame that holds the game list fragment.
 */
public abstract class ActivityHistoryLayoutBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding, since there are no fields to set.
     */
    protected ActivityHistoryLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Fills in the default DataBindingComponent and inflates activity_history_layout under root.
     */
    @NonNull
    public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHistoryLayoutBinding>inflate(inflater, R.layout.activity_history_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless, unattached inflation; the caller adds getRoot() to a container.
     */
    @NonNull
    public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHistoryLayoutBinding>inflate(inflater, R.layout.activity_history_layout, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument form with the default component.
     */
    @NonNull
    public static ActivityHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from activity_history_layout.
     */
    @NonNull
    public static ActivityHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHistoryLayoutBinding) bind(bindingComponent, view, R.layout.activity_history_layout);
    }
}
