/*
 * Defines the base binding for the daily task layout. It exposes seven day views, a close image, a
 * coin area with animated text, a sign-count label and a receive button, all as final public
 * fields. The subclass constructor supplies every view. The static inflate and bindView overloads
 * route through DataBindingUtil.inflate or bind with the login_layout_task_daily resource, and use
 * the default DataBindingComponent when none is given. The class declares no bound variables, so
 * callers reach the views only through these fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.DailyItemView;
import com.quarorel.claw.widget.LoginImgButton;

import la.shanggou.live.widget.AniAddTextView;

public abstract class LoginTaskDailyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final DailyItemView dayFiveView;
    @NonNull
    public final DailyItemView dayFourView;
    @NonNull
    public final DailyItemView dayOneView;
    @NonNull
    public final DailyItemView daySevenView;
    @NonNull
    public final DailyItemView daySixView;
    @NonNull
    public final DailyItemView dayThreeView;
    @NonNull
    public final DailyItemView dayTwoView;
    /**
     * rootFrame is the outermost view of the layout, which LoginTaskDailyBindingImpl takes from
     * slot 0, not one of its children.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView getCoinImage;
    /**
     * A LoginImgButton rather than a plain ImageView, so callers can use that widget's own API on
     * the receive control.
     */
    @NonNull
    public final LoginImgButton receiveButton;
    @NonNull
    public final RelativeLayout coinLayout;
    @NonNull
    public final LinearLayout takePictureLayout;
    /**
     * An AniAddTextView, kept separate from addAniText, a plain TextView.
     */
    @NonNull
    public final AniAddTextView coinText;
    @NonNull
    public final TextView addAniText;
    @NonNull
    public final TextView signNumText;
    @NonNull
    public final TextView xText;

    /**
     * The parameter order differs from the field order: addAniText comes before coinText. A
     * subclass passing views positionally must follow this signature, not the field list.
     */
    protected LoginTaskDailyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , DailyItemView dayFiveView
        , DailyItemView dayFourView
        , DailyItemView dayOneView
        , DailyItemView daySevenView
        , DailyItemView daySixView
        , DailyItemView dayThreeView
        , DailyItemView dayTwoView
        , FrameLayout rootFrame
        , ImageView closeImage
        , ImageView getCoinImage
        , LoginImgButton receiveButton
        , RelativeLayout coinLayout
        , LinearLayout takePictureLayout
        , TextView addAniText
        , AniAddTextView coinText
        , TextView signNumText
        , TextView xText
    ) {
        // The base class is given the root and the watched-field count before the view fields are
        // set. The fields are final, so each one is assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.dayFiveView = dayFiveView;
        this.dayFourView = dayFourView;
        this.dayOneView = dayOneView;
        this.daySevenView = daySevenView;
        this.daySixView = daySixView;
        this.dayThreeView = dayThreeView;
        this.dayTwoView = dayTwoView;
        this.rootFrame = rootFrame;
        this.closeImage = closeImage;
        this.getCoinImage = getCoinImage;
        this.receiveButton = receiveButton;
        this.coinLayout = coinLayout;
        this.takePictureLayout = takePictureLayout;
        this.addAniText = addAniText;
        this.coinText = coinText;
        this.signNumText = signNumText;
        this.xText = xText;

    }

    //inflate & bind methods
    @NonNull
    public static LoginTaskDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginTaskDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
                            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout resolves to a LoginTaskDailyBinding subclass. With
        // attachToRoot false, root only supplies layout parameters.
        return (LoginTaskDailyBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.login_layout_task_daily, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static LoginTaskDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginTaskDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false yield a detached view tree with default layout parameters.
        return (LoginTaskDailyBinding)android.databinding.DataBindingUtil
                .<ViewDataBinding>inflate(inflater, R.layout.login_layout_task_daily, null, false, bindingComponent);
    }

    @NonNull
    public static LoginTaskDailyBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginTaskDailyBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on the root view of an inflated login_layout_task_daily tree, since bind
        // resolves the binding by that layout id.
        return (LoginTaskDailyBinding)bind(bindingComponent, view, R.layout.login_layout_task_daily);
    }

}
