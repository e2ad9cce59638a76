/*
 * Binds the activity_splash layout and exposes eight views plus a bindable reference to the splash
 * activity. The views are a splash image, a guide pager with its indicator and entry button inside
 * a guide container, and a countdown container with a progress widget and a skip text. Static
 * factories inflate or bind the layout through DataBindingUtil. The activity is supplied
 * afterwards through the abstract setter, and the getter returns the value last stored, or null
 * before any value is set.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.ui.splash.SplashActivity;
import com.gallania.base.widget.CircleIndicator;
import com.gallania.base.widget.CircleProgress;

public abstract class SplashActivityBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgress circleProgress;
    @NonNull
    public final FrameLayout countdownView;
    @NonNull
    public final ViewPager guideContent;
    @NonNull
    public final Button guideEntryBtn;
    @NonNull
    public final CircleIndicator guideIndicator;
    @NonNull
    public final TextView skipBtn;
    @NonNull
    public final ImageView splashImg;
    @NonNull
    public final FrameLayout versionGuide;
    @Bindable
    protected SplashActivity splashActivity;

    /**
     * The views arrive already resolved. This parameter order is the contract with the subclass
     * constructor, which passes array slots in this sequence.
     */
    protected SplashActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleProgress circleProgress
        , FrameLayout countdownView
        , ViewPager guideContent
        , Button guideEntryBtn
        , CircleIndicator guideIndicator
        , TextView skipBtn
        , ImageView splashImg
        , FrameLayout versionGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.countdownView = countdownView;
        this.guideContent = guideContent;
        this.guideEntryBtn = guideEntryBtn;
        this.guideIndicator = guideIndicator;
        this.skipBtn = skipBtn;
        this.splashImg = splashImg;
        this.versionGuide = versionGuide;
    }
    /**
     * Implementations decide whether storing the activity also triggers a rebind.
     */
    public abstract void setSplashActivity(@Nullable SplashActivity splashActivity);
    @Nullable
    public SplashActivity getSplashActivity() {
        return splashActivity;
    }
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root.
        return (SplashActivityBinding)DataBindingUtil.<SplashActivityBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is returned detached.
        return (SplashActivityBinding)DataBindingUtil.<SplashActivityBinding>inflate(inflater, com.quarorel.claw.R.layout.activity_splash, null, false, bindingComponent);
    }
    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        // Delegates with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated activity_splash view instead of inflating one.
        return (SplashActivityBinding)bind(bindingComponent, view, com.quarorel.claw.R.layout.activity_splash);
    }
}
