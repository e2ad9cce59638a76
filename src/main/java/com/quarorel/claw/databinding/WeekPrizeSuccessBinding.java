/*
 * Exposes the views of the dialog_week_prize_success layout as public final fields: two
 * ImageButtons, a StrokeTextView and two ImageViews. Static inflate and bind overloads each
 * resolve to that one layout id; the shorter ones supply DataBindingUtil's default component and
 * forward to a fuller overload. The subclass finds the views and passes them to the constructor,
 * which assigns each field once. No variables or binding logic live here.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.StrokeTextView;

public abstract class WeekPrizeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnWeekClose;
    @NonNull
    public final ImageButton btnWeekConfirm;
    @NonNull
    public final StrokeTextView stPurchaseCoinTv;
    @NonNull
    public final ImageView weekFlashIv;
    @NonNull
    public final ImageView weekIvFirstChargeSuccessTop;

    /**
     * Arguments are in field-name order. The subclass passes slots 5, 4, 3, 1, 2 to match, so
     * changing the views means updating both the parameter list and that call.
     */
    protected WeekPrizeSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton btnWeekClose, ImageButton btnWeekConfirm, StrokeTextView stPurchaseCoinTv, ImageView weekFlashIv, ImageView weekIvFirstChargeSuccessTop) {
        super(bindingComponent, root, localFieldCount);
        this.btnWeekClose = btnWeekClose;
        this.btnWeekConfirm = btnWeekConfirm;
        this.stPurchaseCoinTv = stPurchaseCoinTv;
        this.weekFlashIv = weekFlashIv;
        this.weekIvFirstChargeSuccessTop = weekIvFirstChargeSuccessTop;
    }

    @NonNull
    public static WeekPrizeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeekPrizeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root contributes only layout parameters, and the view stays
        // detached.
        return DataBindingUtil.<WeekPrizeSuccessBinding>inflate(inflater, R.layout.dialog_week_prize_success, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static WeekPrizeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeekPrizeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view gets no parent-derived layout parameters.
        return DataBindingUtil.<WeekPrizeSuccessBinding>inflate(inflater, R.layout.dialog_week_prize_success, null, false, bindingComponent);
    }

    @NonNull
    public static WeekPrizeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeekPrizeSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the inherited ViewDataBinding result to this layout's binding type.
        return (WeekPrizeSuccessBinding)bind(bindingComponent, view, R.layout.dialog_week_prize_success);
    }
}
