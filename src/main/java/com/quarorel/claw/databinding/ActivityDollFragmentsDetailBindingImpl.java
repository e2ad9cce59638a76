/*
 * Binds one DollFragmentsBean to the doll fragments detail layout. The public constructor maps the
 * root into a 22-slot array, and the private one casts each slot to the view type of a base-class
 * field. setDollFragmentsBean stores the bean, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those flags, reads
 * the bean's resource ids, name and count, and writes them into the badge, mask, background, tag
 * and text views. The bit word is guarded by the object's lock, so a set that lands during a pass
 * is kept for the next one.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.doll.DollFragmentsBean;

public class ActivityDollFragmentsDetailBindingImpl extends ActivityDollFragmentsDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 10 to 21 are found by these view ids. Slots 0 to 9 are the root and the nine views
        // written in executeBindings, so they need no entry here.
        sViewsWithIds.put(R.id.doll_layout, 10);
        sViewsWithIds.put(R.id.doll_bg_layout, 11);
        sViewsWithIds.put(R.id.image_layout, 12);
        sViewsWithIds.put(R.id.doll_iv, 13);
        sViewsWithIds.put(R.id.pb, 14);
        sViewsWithIds.put(R.id.countdown_tv, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tips_tv, 17);
        sViewsWithIds.put(R.id.share_layout, 18);
        sViewsWithIds.put(R.id.final_wechat_iv, 19);
        sViewsWithIds.put(R.id.final_wechat_moment_iv, 20);
        sViewsWithIds.put(R.id.share_tips_tv, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDollFragmentsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: 10 mapped by id here, plus slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDollFragmentsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (la.shanggou.live.widget.DollProgressBar) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on every view that executeBindings writes to and on the root, in line
        // with the other views of slots 0 to 9.
        this.badgeIv.setTag(null);
        this.allCompletedTv.setTag(null);
        this.maskIv1.setTag(null);
        this.maskIv2.setTag(null);
        this.maskIv3.setTag(null);
        this.maskIv4.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTv.setTag(null);
        this.tagIv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the views are filled even before any bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the bean changed. Plain
                // assignment replaces the all-ones start value and any pending 0x1. That loses
                // nothing, since executeBindings tests both bits together.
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
        // Id 13 is the only variable this binding accepts; it is the same id sent to
        // notifyPropertyChanged in the setter. Any other id gives false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (13 == variableId) {
            setDollFragmentsBean((DollFragmentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDollFragmentsBean(@Nullable DollFragmentsBean DollFragmentsBean) {
        // The field is written outside the lock, but the dirty bit below is set under it, so the
        // next executeBindings sees the change.
        this.mDollFragmentsBean = DollFragmentsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that id 13 changed, then schedules the rebind
        // that copies the new bean into the views.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock before any view work. A setter call during
        // the pass therefore sets a fresh bit and requests another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maskRes3 = 0;
        int maskRes4 = 0;
        int maskRes1 = 0;
        java.lang.String allCompletedText = null;
        int dollFragmentsBeanAllNum = 0;
        int badgeRes = 0;
        int bgRes = 0;
        int maskRes2 = 0;
        com.quarorel.claw.models.doll.DollFragmentsBean dollFragmentsBean = mDollFragmentsBean;
        int tagRes = 0;
        java.lang.String dollFragmentsBeanName = null;

        // 0x3 covers both bits, so either a new bean (0x1) or invalidateAll (0x2) triggers the
        // reads; for example after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the
        // views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read dollFragmentsBean
                    dollFragmentsBean = mDollFragmentsBean;


                    // With a null bean every resource id and allNum stay 0 and the name stays
                    // null, and those values are still written to the views.
                    if (dollFragmentsBean != null) {
                        // read dollFragmentsBean.maskRes3
                        maskRes3 = dollFragmentsBean.getMaskRes3();
                        // read dollFragmentsBean.maskRes4
                        maskRes4 = dollFragmentsBean.getMaskRes4();
                        // read dollFragmentsBean.maskRes1
                        maskRes1 = dollFragmentsBean.getMaskRes1();
                        // read dollFragmentsBean.allNum
                        dollFragmentsBeanAllNum = dollFragmentsBean.getAllNum();
                        // read dollFragmentsBean.badgeRes
                        badgeRes = dollFragmentsBean.getBadgeRes();
                        // read dollFragmentsBean.bgRes
                        bgRes = dollFragmentsBean.getBgRes();
                        // read dollFragmentsBean.maskRes2
                        maskRes2 = dollFragmentsBean.getMaskRes2();
                        // read dollFragmentsBean.tagRes
                        tagRes = dollFragmentsBean.getTagRes();
                        // read dollFragmentsBean.name
                        dollFragmentsBeanName = dollFragmentsBean.getName();
                    }
                    // read com.quarorel.claw.R.string.doll_all_completed,dollFragmentsBean.allNum
                    allCompletedText = allCompletedTv.getResources().getString(R.string.doll_all_completed, dollFragmentsBeanAllNum);
        }
        // Same mask as the read step, so the values just computed are always written out together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarorel.claw.share.ShareChannel.setImageSource(this.badgeIv, badgeRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allCompletedTv, allCompletedText);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.maskIv1, maskRes1);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.maskIv2, maskRes2);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.maskIv3, maskRes3);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.maskIv4, maskRes4);
            // mboundView1, the unnamed image view in slot 1, receives the bean's background
            // resource.
            com.quarorel.claw.share.ShareChannel.setImageSource(this.mboundView1, bgRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, dollFragmentsBeanName);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.tagIv, tagRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
