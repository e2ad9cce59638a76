/*
 * Extends ItemDollfragmentsBinding with the completed-state views of a doll card, all final and
 * set once in the constructor. The constructor hands six of its thirteen views to the superclass
 * and keeps nine itself. dollLayout and tagDateTv go to both, so this class and its superclass
 * receive the same view objects.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import la.shanggou.live.widget.DollProgressBar;
import la.shanggou.live.widget.RotateTextView;

/**
 * The item_dollfragments card with its completed-state views: badge, the four masks and the date tag.
 * The card views shared with every doll fragments card are passed on to ItemDollfragmentsBinding.
 */
public abstract class DollCompletedBinding extends ItemDollfragmentsBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final FrameLayout dollBgLayout;
    @NonNull
    public final FrameLayout dollLayout;
    @NonNull
    public final ImageView mask1Image;
    @NonNull
    public final ImageView mask2Image;
    @NonNull
    public final ImageView mask3Image;
    @NonNull
    public final ImageView mask4Image;
    @NonNull
    public final RotateTextView tagDateTv;
    @NonNull
    public final ImageView dateTagImage;

    protected DollCompletedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView badgeImage
        , FrameLayout dollBgLayout
        , ImageView dollIv
        , FrameLayout dollLayout
        , FrameLayout imageLayout
        , ImageView mask1Image
        , ImageView mask2Image
        , ImageView mask3Image
        , ImageView mask4Image
        , DollProgressBar progressBar
        , RotateTextView tagDateTv
        , ImageView dateTagImage
        , FrameLayout tagLayout
        ) {
        // The superclass takes its views in a different order from this parameter list:
        // dollLayout, imageLayout, dollIv, tagLayout, tagDateTv, progressBar. Any change to either
        // list must keep this call matched.
        super(bindingComponent, root, localFieldCount, dollLayout, imageLayout, dollIv, tagLayout, tagDateTv, progressBar);
        this.badgeImage = badgeImage;
        this.dollBgLayout = dollBgLayout;
        this.dollLayout = dollLayout;
        this.mask1Image = mask1Image;
        this.mask2Image = mask2Image;
        this.mask3Image = mask3Image;
        this.mask4Image = mask4Image;
        this.tagDateTv = tagDateTv;
        this.dateTagImage = dateTagImage;
    }
}
