/*
 * Declares the thirteen view fields of the order-confirmation layout and static factories that
 * inflate it or bind an existing view. The protected constructor receives each view already cast
 * and stores it once; ActivityOrderConfirmBinding2 supplies them from its slot array. Factory
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and those without a
 * parent inflate detached with attachToRoot false. Every factory casts DataBindingUtil's result to
 * this type.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
    /**
     * Field names do not always follow layout ids: addressView is the view with id address,
     * nameView is name, numberView is number and shipButton is ship, as the subclass's slot
     * mapping shows.
     */
    @NonNull
    public final TextView addressView;
    @NonNull
    public final FrameLayout addressLayout;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final EditText etdContent;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView nameTitle;
    @NonNull
    public final TextView numberView;
    @NonNull
    public final TextView orderTips;
    @NonNull
    public final Button shipButton;
    @NonNull
    public final TextView shipCount;
    /**
     * Both dividers are plain Views; orderDivider comes from the view with id view and shipDivider
     * from view5.
     */
    @NonNull
    public final View orderDivider;
    @NonNull
    public final View shipDivider;

    /**
     * Parameters are positional, so the subclass must pass the thirteen views in exactly this
     * order; swapping two adjacent TextViews would still compile and silently exchange the fields.
     */
    protected ActivityOrderConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          TextView addressView, FrameLayout addressLayout, TextView addressTitle, EditText etdContent, LinearLayout layoutContent, TextView nameView, TextView nameTitle, TextView numberView, TextView orderTips, Button shipButton, TextView shipCount, View orderDivider, View shipDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressView = addressView;
        this.addressLayout = addressLayout;
        this.addressTitle = addressTitle;
        this.etdContent = etdContent;
        this.layoutContent = layoutContent;
        this.nameView = nameView;
        this.nameTitle = nameTitle;
        this.numberView = numberView;
        this.orderTips = orderTips;
        this.shipButton = shipButton;
        this.shipCount = shipCount;
        this.orderDivider = orderDivider;
        this.shipDivider = shipDivider;
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.activity_order_confirm here, and with attachToRoot true it
     * adds the result to root.
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderConfirmBinding) DataBindingUtil.<ActivityOrderConfirmBinding>inflate(
                inflater, R.layout.activity_order_confirm, root, attachToRoot, bindingComponent
        );
    }

    @Nullable
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the root view is not added to
     * any container.
     */
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderConfirmBinding) DataBindingUtil.<ActivityOrderConfirmBinding>inflate(
                inflater, R.layout.activity_order_confirm, null, false, bindingComponent
        );
    }

    @NonNull
    public static ActivityOrderConfirmBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view instead of creating one; the cast succeeds only if that
     * view's binding is of this type.
     */
    @NonNull
    public static ActivityOrderConfirmBinding bindView(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderConfirmBinding) bind(bindingComponent, view, R.layout.activity_order_confirm
        );
    }

}
