/*
 * Gives typed access to the views of the dialog_game_result_doll_fragment layout and holds two
 * variables, a CatchResultBean and a DollResultDialog. Instances come from the static inflate and
 * bindView overloads, which pass DataBindingUtil's default component when none is given. The
 * variables are set through abstract setters that GameResultDollBindingImpl implements. That
 * subclass observes the DollResultDialog and sends the layout's two clicks to it.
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
import com.quarorel.claw.ui.live.result.DollResultDialog;

public abstract class GameResultDollBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected CatchResultBean mCatchResult;
    /**
     * Receives onAgain and onClose from GameResultDollBindingImpl's click handlers, which read
     * this field when the click happens and skip the call while it is null.
     */
    @Bindable
    protected DollResultDialog mDollViewModel;
    @NonNull
    public final android.widget.TextView again;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView dollIv;
    @NonNull
    public final la.shanggou.live.widget.DollProgressBar dollPb;
    @NonNull
    public final android.widget.TextView dollTipsTv;
    @NonNull
    public final android.widget.TextView dollTv;
    @NonNull
    public final android.widget.ImageView levelIv;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView lightIv;
    @NonNull
    public final android.widget.TextView tvGetNum;
    @NonNull
    public final android.widget.TextView useTime;
    /**
     * Views are assigned by argument position: GameResultDollBindingImpl passes slot 2 (again)
     * first, then slots 4, 9, 10, 7, 6, 3 and 5, and slot 8 (useTime) last.
     */
    protected GameResultDollBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView db2
        , android.support.v7.widget.AppCompatImageView db4
        , la.shanggou.live.widget.DollProgressBar db9
        , android.widget.TextView db10
        , android.widget.TextView db7
        , android.widget.ImageView db6
        , android.support.v7.widget.AppCompatImageView db3
        , android.widget.TextView db5
        , android.widget.TextView db8
        ) {
        super(bindingComponent, root, localFieldCount);
        this.again = db2;
        this.dollIv = db4;
        this.dollPb = db9;
        this.dollTipsTv = db10;
        this.dollTv = db7;
        this.levelIv = db6;
        this.lightIv = db3;
        this.tvGetNum = db5;
        this.useTime = db8;
    }
    public abstract void setCatchResult(@Nullable CatchResultBean catchResult);
    @Nullable
    public CatchResultBean getCatchResult() {
        return mCatchResult;
    }
    /**
     * In GameResultDollBindingImpl this also re-registers the object for change notifications and
     * schedules a rebind.
     */
    public abstract void setDollViewModel(@Nullable DollResultDialog dollViewModel);
    @Nullable
    public DollResultDialog getDollViewModel() {
        return mDollViewModel;
    }
    @NonNull
    public static GameResultDollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultDollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
        // params.
        return (GameResultDollBinding)android.databinding.DataBindingUtil.<GameResultDollBinding>inflate(inflater, R.layout.dialog_game_result_doll_fragment, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static GameResultDollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultDollBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is detached and the caller
        // must add it.
        return (GameResultDollBinding)android.databinding.DataBindingUtil.<GameResultDollBinding>inflate(inflater, R.layout.dialog_game_result_doll_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static GameResultDollBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameResultDollBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from dialog_game_result_doll_fragment rather than
        // inflating a new one.
        return (GameResultDollBinding)bind(bindingComponent, view, R.layout.dialog_game_result_doll_fragment);
    }
}
