/*
 * Keeps the views of a completed-doll card in step with one DollFragmentsBean. setDollFragments
 * stores the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then reads and clears the bits under the object lock, pulls the resource ids,
 * the name and the count from the bean, and writes them to the views. The mDirtyFlags bits are the
 * only state that the setters and the binding pass share. Every write to them happens inside
 * synchronized(this), so a change made during a pass is held for the next pass.
 */
package com.quarorel.claw.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;

public class DollCompletedBindingImpl extends DollCompletedBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go into slots 10–16 of the array that mapBindings fills. Slots 0–9 are
     * views the layout marks with tags, and the constructor clears those tags with setTag(null)
     * once the views are stored.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.doll_layout, 10);
        sViewsWithIds.put(R.id.doll_bg_layout, 11);
        sViewsWithIds.put(R.id.image_layout, 12);
        sViewsWithIds.put(R.id.doll_iv, 13);
        sViewsWithIds.put(R.id.tag_layout, 14);
        sViewsWithIds.put(R.id.tag_date_tv, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @NonNull
    private final ImageView backgroundImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final android.widget.TextView completedText;
    @NonNull
    private final LinearLayout rootLayout;

    public DollCompletedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, which covers slots 0–16 as the private constructor
        // indexes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DollCompletedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor. A wrong index
        // binds the wrong view or throws ClassCastException. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (la.shanggou.live.widget.DollProgressBar) bindings[16]
            , (la.shanggou.live.widget.RotateTextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.badgeImage.setTag(null);
        this.mask1Image.setTag(null);
        this.mask2Image.setTag(null);
        this.mask3Image.setTag(null);
        this.mask4Image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.completedText = (android.widget.TextView) bindings[9];
        this.completedText.setTag(null);
        this.dateTagImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the views get a first pass even before any bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the field's all-ones start value
                // and any pending 0x1. Because executeBindings tests the mask 0x3, bit 0x2 alone
                // is enough to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever setter set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 13 is accepted, the same id reported by notifyPropertyChanged
            // below. Any other id leaves all state alone and returns false, so the caller can tell
            // the id was not handled here.
            if (13 == variableId) {
                setDollFragments((com.quarorel.claw.models.doll.DollFragmentsBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDollFragments(@Nullable com.quarorel.claw.models.doll.DollFragmentsBean DollFragments) {
        this.dollFragments = DollFragments;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The lock pairs with the read-and-clear in
            // executeBindings, so a set that arrives during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the constructor passed a local field count of 0, so no field
        // change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared as one step. Bits set after this point start the
            // next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // field variables
        com.quarorel.claw.models.doll.DollFragmentsBean dollFragment = this.dollFragments;
        int dollFragmentsMaskRes3 = 0;
        int dollFragmentsDateTagRes = 0;
        int dollFragmentsWawaNum = 0;
        java.lang.String androidStringAndroidStringDollCompletedCompletedTextResourcesGetStringDollFragmentWawaNum = null;
        int dollFragmentMaskRes4 = 0;
        int dollFragmentsMaskRes1 = 0;
        int dollFragmentsBadgeRes = 0;
        int dollFragmentBgRes = 0;
        int dollFragmentsMaskRes2 = 0;
        java.lang.String dollFragmentName = null;

        // The mask 0x3 covers both the bean bit and the invalidate bit. With a null bean, every
        // resource id stays 0 and the name stays null, but the count text is still built using 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dollFragment != null) {
                dollFragmentsMaskRes3 = dollFragment.getMaskRes3();
                dollFragmentsDateTagRes = dollFragment.getDateTagRes();
                dollFragmentsWawaNum = dollFragment.getWawaNum();
                dollFragmentMaskRes4 = dollFragment.getMaskRes4();
                dollFragmentsMaskRes1 = dollFragment.getMaskRes1();
                dollFragmentsBadgeRes = dollFragment.getBadgeRes();
                dollFragmentBgRes = dollFragment.getBgRes();
                dollFragmentsMaskRes2 = dollFragment.getMaskRes2();
                dollFragmentName = dollFragment.getName();
            }
            // Example: if getWawaNum() returns 3, Integer 3 is the single format argument to
            // R.string.doll_completed, read from completedText's resources.
            androidStringAndroidStringDollCompletedCompletedTextResourcesGetStringDollFragmentWawaNum = completedText.getResources().getString(R.string.doll_completed, Integer.valueOf(dollFragmentsWawaNum));
        }


        if ((dirtyFlags & 0x3L) != 0) {

                // Only the views in slots 1–9 are written here. The layouts, the doll image, the
                // progress bar and the date text in slots 10–16 are never set by this pass.
                com.quarorel.claw.share.ShareChannel.setImageSource(this.badgeImage, dollFragmentsBadgeRes);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.mask1Image, dollFragmentsMaskRes1);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.mask2Image, dollFragmentsMaskRes2);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.mask3Image, dollFragmentsMaskRes3);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.mask4Image, dollFragmentMaskRes4);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.backgroundImage, dollFragmentBgRes);
                TextViewBindingAdapter.setText(this.nameText, dollFragmentName);
                TextViewBindingAdapter.setText(this.completedText, androidStringAndroidStringDollCompletedCompletedTextResourcesGetStringDollFragmentWawaNum);
                com.quarorel.claw.share.ShareChannel.setImageSource(this.dateTagImage, dollFragmentsDateTagRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dollFragments
        flag 1 (0x2L): null
    flag mapping end*/
}
