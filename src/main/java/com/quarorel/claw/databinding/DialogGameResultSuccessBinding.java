/*
 * Declares the views and variables of the dialog_game_result_success layout, plus the static entry
 * points that inflate or bind it. Eight views are held as public final fields, set once in the
 * constructor. Two @Bindable fields hold the presenter and the catch result, and their setters are
 * left to a subclass. Each inflate and bind overload that takes no component forwards to the one
 * that does, using DataBindingUtil's default component.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DialogGameResultSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView againButton;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView dollImage;
    @NonNull
    public final android.widget.TextView dollTv;
    @NonNull
    public final android.widget.TextView prizesButton;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView lightImage;
    @NonNull
    public final android.widget.TextView exitButton;
    @NonNull
    public final android.widget.TextView useTimeTv;
    @NonNull
    public final android.widget.TextView tvFirstTips;
    @Bindable
    protected com.quarorel.claw.ui.live.result.SuccessResultDialog mPresenter;
    @Bindable
    protected com.quarorel.claw.models.game.CatchResultBean mCatchResult;

    /**
     * localFieldCount tells the base class how many observable slots to allocate; the subclass
     * passes 1.
     */
    protected DialogGameResultSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView againButton
        , android.support.v7.widget.AppCompatImageView dollImage
        , android.widget.TextView dollTv
        , android.widget.TextView prizesButton
        , android.support.v7.widget.AppCompatImageView lightImage
        , android.widget.TextView exitButton
        , android.widget.TextView useTimeTv
        , android.widget.TextView tvFirstTips
        ) {
        super(bindingComponent, root, localFieldCount);
        this.againButton = againButton;
        this.dollImage = dollImage;
        this.dollTv = dollTv;
        this.prizesButton = prizesButton;
        this.lightImage = lightImage;
        this.exitButton = exitButton;
        this.useTimeTv = useTimeTv;
        this.tvFirstTips = tvFirstTips;
    }
    /**
     * Abstract so each implementation decides which dirty bits to set and whether to observe the
     * value.
     */
    public abstract void setPresenter(@Nullable com.quarorel.claw.ui.live.result.SuccessResultDialog presenter);
    @Nullable
    public com.quarorel.claw.ui.live.result.SuccessResultDialog getPresenter() {
        return mPresenter;
    }
    public abstract void setCatchResult(@Nullable com.quarorel.claw.models.game.CatchResultBean catchResult);
    @Nullable
    public com.quarorel.claw.models.game.CatchResultBean getCatchResult() {
        return mCatchResult;
    }

    @NonNull
    public static DialogGameResultSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so every path ends in the four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameResultSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot go straight to the inflater; with attachToRoot true the new view
        // is added to root.
        return (DialogGameResultSuccessBinding)android.databinding.DataBindingUtil.<DialogGameResultSuccessBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_game_result_success, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DialogGameResultSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameResultSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached.
        return (DialogGameResultSuccessBinding)android.databinding.DataBindingUtil.<DialogGameResultSuccessBinding>inflate(inflater, com.quarorel.claw.R.layout.dialog_game_result_success, null, false, bindingComponent);
    }
    @NonNull
    public static DialogGameResultSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGameResultSuccessBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects a view already inflated from dialog_game_result_success; the cast relies on
        // that.
        return (DialogGameResultSuccessBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.dialog_game_result_success);
    }
}
