/*
 * Exposes the eight views of the item_daily_task layout as final fields: two FrameLayouts, a
 * TaskDayView, three ImageViews and two TextViews. It offers static factories that build the
 * binding by inflating R.layout.item_daily_task or by attaching to an already inflated root of
 * that layout. Overloads without a binding component forward to ones that take it, passing
 * DataBindingUtil's default. The concrete subclass locates the views and passes them to the
 * protected constructor. No bindable variable is declared here, so callers set the views' content
 * directly through these fields.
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
 * One day of the daily task list: the day badge, the coin and fish ball rewards, the check mark and the mask.
 */
public abstract class DailyTaskBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * Typed as TaskDayView, so the view at this position in the layout must be that class for the
     * subclass's cast to succeed.
     */
    @NonNull
    public final com.quarorel.claw.widget.TaskDayView taskImage;

    @NonNull
    public final android.widget.ImageView coinBgImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView fishBgImage;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.FrameLayout wrapperLayout;

    @NonNull
    public final android.widget.ImageView checkImage;

    /**
     * The parameter order here is the order the concrete subclass must pass the views in. Each one
     * lands in the final field of the same name.
     */
    protected DailyTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.quarorel.claw.widget.TaskDayView taskImage
        , android.widget.ImageView coinBgImage
        , android.widget.TextView titleText
        , android.widget.ImageView fishBgImage
        , android.widget.TextView subtitleText
        , android.widget.FrameLayout wrapperLayout
        , android.widget.ImageView checkImage
        ) {
        // The base class gets the root and the number of observed fields before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.taskImage = taskImage;
        this.coinBgImage = coinBgImage;
        this.titleText = titleText;
        this.fishBgImage = fishBgImage;
        this.subtitleText = subtitleText;
        this.wrapperLayout = wrapperLayout;
        this.checkImage = checkImage;
    }

    @NonNull
    public static DailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the row is added to root. Otherwise root, if present, only
        // supplies layout params, as a list adapter needs.
        return DataBindingUtil.<DailyTaskBinding>inflate(inflater, R.layout.item_daily_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root view and its layout params come
        // from wherever it is added.
        return DataBindingUtil.<DailyTaskBinding>inflate(inflater, R.layout.item_daily_task, null, false, bindingComponent);
    }

    @NonNull
    public static DailyTaskBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_daily_task layout for the cast to hold.
        return (DailyTaskBinding) bind(bindingComponent, view, R.layout.item_daily_task);
    }
}
