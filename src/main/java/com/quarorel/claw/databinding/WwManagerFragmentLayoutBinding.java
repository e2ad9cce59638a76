/*
 * Abstract binding for ww_manager_fragment_layout that only exposes six views as final fields: an
 * image, a description text, a colour-choice text, a RecyclerView and two buttons. It declares no
 * bindable variables, so anything shown in these views has to be set through the fields. Every
 * inflate and bind factory resolves the layout through DataBindingUtil. The overloads without a
 * component pass the default one.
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
 * Choosing the colour of each prize: its picture and name, the choices, and previous/next.
 */
public abstract class WwManagerFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView wwImage;

    @NonNull
    public final android.widget.TextView itemDescText;

    @NonNull
    public final android.widget.TextView choseColorText;

    /**
     * A RecyclerView shows no items until it has both a layout manager and an adapter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button onButton;

    @NonNull
    public final android.widget.Button nextButton;

    /**
     * Stores the views handed over by the subclass. localFieldCount is the number of observable
     * slots, and WwManagerFragmentLayoutBindingImpl passes 0.
     */
    protected WwManagerFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView wwImage
        , android.widget.TextView itemDescText
        , android.widget.TextView choseColorText
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.Button onButton
        , android.widget.Button nextButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.wwImage = wwImage;
        this.itemDescText = itemDescText;
        this.choseColorText = choseColorText;
        this.recyclerView = recyclerView;
        this.onButton = onButton;
        this.nextButton = nextButton;
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When root is null nothing is attached, whatever attachToRoot says.
        return DataBindingUtil.<WwManagerFragmentLayoutBinding>inflate(inflater, R.layout.ww_manager_fragment_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attaching, so layout params that would come from a parent are not
        // applied to the root.
        return DataBindingUtil.<WwManagerFragmentLayoutBinding>inflate(inflater, R.layout.ww_manager_fragment_layout, null, false, bindingComponent);
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WwManagerFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks the binding up for a view already inflated from this layout instead of inflating
        // again.
        return (WwManagerFragmentLayoutBinding) bind(bindingComponent, view, R.layout.ww_manager_fragment_layout);
    }
}
