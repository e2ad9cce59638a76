/*
 * Gives typed access to three text views of the dialog_game_result_failed layout and holds a
 * CatchResultBean and a FailedResultDialog as bound variables. Static inflate and bindView
 * overloads build instances, passing DataBindingUtil's default component when none is given. The
 * variables are set through abstract setters that a concrete subclass supplies.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.live.result.FailedResultDialog;

public abstract class GameResultFailedBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected CatchResultBean mCatchResult;
    @Bindable
    protected FailedResultDialog mFailedViewModel;
    @NonNull
    public final android.widget.TextView tvAgain;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Views are assigned by position: the first argument becomes tvAgain, the second tvMessage and
     * the third tvTitle, whatever slot numbers their parameter names carry.
     */
    protected GameResultFailedBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView db4
        , android.widget.TextView db2
        , android.widget.TextView db3
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvAgain = db4;
        this.tvMessage = db2;
        this.tvTitle = db3;
    }
    /**
     * Abstract, so the concrete subclass decides whether setting this value marks the binding
     * dirty.
     */
    public abstract void setCatchResult(@Nullable CatchResultBean catchResult);
    @Nullable
    public CatchResultBean getCatchResult() {
        return mCatchResult;
    }
    public abstract void setFailedViewModel(@Nullable FailedResultDialog failedViewModel);
    @Nullable
    public FailedResultDialog getFailedViewModel() {
        return mFailedViewModel;
    }
    @NonNull
    public static GameResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
        // params.
        return (GameResultFailedBinding)android.databinding.DataBindingUtil.<GameResultFailedBinding>inflate(inflater, R.layout.dialog_game_result_failed, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GameResultFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is detached and the caller
        // must add it.
        return (GameResultFailedBinding)android.databinding.DataBindingUtil.<GameResultFailedBinding>inflate(inflater, R.layout.dialog_game_result_failed, null, false, bindingComponent);
    }
    @NonNull
    public static GameResultFailedBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultFailedBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from dialog_game_result_failed instead of inflating a new
        // one.
        return (GameResultFailedBinding)bind(bindingComponent, view, R.layout.dialog_game_result_failed);
    }
}
