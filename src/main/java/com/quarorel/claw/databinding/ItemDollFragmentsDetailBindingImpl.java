/*
 * Binds one DollFragmentsBean onto a fragment-detail item. The bean supplies a small background, a
 * badge, a tag image and a date string. setDollFragments records the bean and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and
 * clears the bits under the object lock, then copies the bean's values into four of the views. The
 * doll image and doll layout are only looked up and exposed; this pass never writes to them.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

public class ItemDollFragmentsDetailBindingImpl extends ItemDollFragmentsDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // doll_layout and doll_iv are found by id into slots 5 and 6. Slots 0–4 are tagged views,
        // which the constructor stores and then untags.
        sViewsWithIds.put(R.id.doll_layout, 5);
        sViewsWithIds.put(R.id.doll_iv, 6);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView smallBgImage;

    public ItemDollFragmentsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDollFragmentsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass parameter order gives: badge from slot 3, date from 4, doll
        // image from 6, doll layout from 5, and tag image from 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (ImageView) bindings[2]
        );
        this.badgeImage.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smallBgImage = (ImageView) bindings[1];
        this.smallBgImage.setTag(null);
        this.tagImage.setTag(null);
        setRootTag(root);
        // Runs a first pass with bit 0x2, so the views are reset even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the field's all-ones start value. The executeBindings mask 0x3
            // includes this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only one handled, and it matches the id used in notifyPropertyChanged.
        // Other ids return false and change nothing.
        if (13 == variableId) {
            setDollFragments((com.quarorel.claw.models.doll.DollFragmentsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDollFragments(@Nullable com.quarorel.claw.models.doll.DollFragmentsBean dollFragments) {
        this.dollFragments = dollFragments;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields, so no change ever arrives here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this clear are left for the next pass.
            mDirtyFlags = 0;
        }
        // field variables
        com.quarorel.claw.models.doll.DollFragmentsBean dollFragments = this.dollFragments;
        int dollFragmentSmallBgRes = 0;
        int dollFragmentBadgeRes = 0;
        java.lang.String dollFragmentDateStr = null;
        int dollFragmentTagRes = 0;

        // With a null bean the three image ids stay 0 and dateText is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (dollFragments != null) {
                // read dollFragment.smallBgRes
                dollFragmentSmallBgRes = dollFragments.getSmallBgRes();
                // read dollFragment.badgeRes
                dollFragmentBadgeRes = dollFragments.getBadgeRes();
                // read dollFragment.dateStr
                dollFragmentDateStr = dollFragments.getDateStr();
                // read dollFragment.tagRes
                dollFragmentTagRes = dollFragments.getTagRes();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // Each image id goes to ShareChannel.setImageSource, including 0 when there is no
            // bean.
            com.quarorel.claw.share.ShareChannel.setImageSource(this.badgeImage, dollFragmentBadgeRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dollFragmentDateStr);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.smallBgImage, dollFragmentSmallBgRes);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.tagImage, dollFragmentTagRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dollFragments
        flag 1 (0x2L): null
    flag mapping end*/
}
