/*
 * Binding for the dialog_novice_gift_coin layout, exposing thirteen of its views as final fields:
 * buttons, text views, two StrokeTextViews, an image and several containers. The protected
 * constructor takes them in the same order as the fields, sorted by name. The subclass fills that
 * list from its bindings array, so adding a view means changing the parameter list and that call
 * together. The static inflate and bindView overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They then delegate to
 * DataBindingUtil.inflate or bind with R.layout.dialog_novice_gift_coin.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

import la.shanggou.live.widget.StrokeTextView;

public abstract class DialogNoviceGiftCoinBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final ImageButton btnConfirm;
    @NonNull
    public final FrameLayout flCoin;
    /**
     * Declared as ConstraintLayout, and the subclass casts slot 4 to this type, so the view with
     * id fl_flush_bg must be that class.
     */
    @NonNull
    public final ConstraintLayout flFlushBg;
    @NonNull
    public final ImageView flashIv;
    @NonNull
    public final TextView giftNoviceSubtitle;
    @NonNull
    public final TextView giftNoviceTitle;
    @NonNull
    public final TextView leftTv;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView rightTv;
    /**
     * Typed as the StrokeTextView from la.shanggou.live.widget, so the view at st_receive_coin_tv
     * must be that class or the subclass's cast fails.
     */
    @NonNull
    public final StrokeTextView stReceiveCoinTv;
    @NonNull
    public final StrokeTextView stReceiveTv;

    protected DialogNoviceGiftCoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView bottomText, ImageButton btnClose, ImageButton btnConfirm, FrameLayout flCoin
            , ConstraintLayout flFlushBg, ImageView flashIv, TextView giftNoviceSubtitle, TextView giftNoviceTitle
            , TextView leftTv, LinearLayout llContent, TextView rightTv, StrokeTextView stReceiveCoinTv
            , StrokeTextView stReceiveTv) {
        // Passes localFieldCount to ViewDataBinding; the subclass gives 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.bottomText = bottomText;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.flCoin = flCoin;
        this.flFlushBg = flFlushBg;
        this.flashIv = flashIv;
        this.giftNoviceSubtitle = giftNoviceSubtitle;
        this.giftNoviceTitle = giftNoviceTitle;
        this.leftTv = leftTv;
        this.llContent = llContent;
        this.rightTv = rightTv;
        this.stReceiveCoinTv = stReceiveCoinTv;
        this.stReceiveTv = stReceiveTv;
    }

    @NonNull
    public static DialogNoviceGiftCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoviceGiftCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogNoviceGiftCoinBinding)DataBindingUtil.<DialogNoviceGiftCoinBinding>inflate(inflater, R.layout.dialog_novice_gift_coin
                , root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static DialogNoviceGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoviceGiftCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            DataBindingComponent bindingComponent) {
        return (DialogNoviceGiftCoinBinding) DataBindingUtil.<DialogNoviceGiftCoinBinding>inflate(inflater
                , R.layout.dialog_novice_gift_coin, null, false, bindingComponent);
    }

    @NonNull
    public static DialogNoviceGiftCoinBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoviceGiftCoinBinding bindView(@NonNull View view, @Nullable DataBindingComponent
            bindingComponent) {
        // Same layout id as inflate, so the view must be the root of dialog_novice_gift_coin for
        // the cast to hold.
        return (DialogNoviceGiftCoinBinding)bind(bindingComponent, view, R.layout.dialog_novice_gift_coin);
    }
}
