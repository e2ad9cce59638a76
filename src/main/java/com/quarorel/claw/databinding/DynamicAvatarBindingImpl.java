/*
 * Binds a DynamicAvatarBean and its three PortraitBean parts (success, failure and playing) to
 * image views, checked text views, a badge's visibility and the level text. The constructor
 * resolves all 21 views in one mapBindings pass, then calls invalidateAll to mark everything dirty
 * and request a rebind. setAvatar or setVariable stores the bean, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the mDirtyFlags mask under the lock, reads every
 * value once and writes all views together. That mask is the state that the setters and the
 * binding pass share.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class DynamicAvatarBindingImpl extends DynamicAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_iv, 15);
        sViewsWithIds.put(R.id.pick_btn, 16);
        sViewsWithIds.put(R.id.grabbing_layout, 17);
        sViewsWithIds.put(R.id.grab_succeed_layout, 18);
        sViewsWithIds.put(R.id.grab_failed_layout, 19);
        sViewsWithIds.put(R.id.up_view, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ImageView avatarIconView;
    @NonNull
    private final android.widget.ImageView bottomCircleView;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckedTextView bottomCheckView;
    @NonNull
    private final android.widget.ImageView bottomIconView;
    @NonNull
    private final android.widget.ImageView topCircleView;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckedTextView topCheckView;
    @NonNull
    private final android.widget.ImageView topIconView;
    @NonNull
    private final android.widget.ImageView badgeView;
    @NonNull
    private final android.widget.ImageView tagIconView;
    @NonNull
    private final android.widget.ImageView playingIconView;
    @NonNull
    private final android.widget.ImageView playingCircleView;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckedTextView playingCheckView;
    @NonNull
    private final android.widget.ImageView bgIconView;

    /**
     * Returns false because the local field count passed to the base class is 0, so there are no
     * observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DynamicAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 21-slot array. Slots 15 through 20 come from the
        // id table above, and the rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DynamicAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the base class by position: 15 becomes avatarView; 19, 18 and 17
        // become layoutOne, layoutTwo and layoutThree; 16 becomes nameView; 3 becomes levelView;
        // and 20 becomes divider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // After lookup, each view that was found through a binding tag has that tag cleared.
        this.rootFrame.setTag(null);
        this.avatarIconView = (android.widget.ImageView) bindings[1];
        this.avatarIconView.setTag(null);
        this.bottomCircleView = (android.widget.ImageView) bindings[10];
        this.bottomCircleView.setTag(null);
        this.bottomCheckView = (android.support.v7.widget.AppCompatCheckedTextView) bindings[11];
        this.bottomCheckView.setTag(null);
        this.bottomIconView = (android.widget.ImageView) bindings[12];
        this.bottomIconView.setTag(null);
        this.topCircleView = (android.widget.ImageView) bindings[13];
        this.topCircleView.setTag(null);
        this.topCheckView = (android.support.v7.widget.AppCompatCheckedTextView) bindings[14];
        this.topCheckView.setTag(null);
        this.topIconView = (android.widget.ImageView) bindings[2];
        this.topIconView.setTag(null);
        this.badgeView = (android.widget.ImageView) bindings[4];
        this.badgeView.setTag(null);
        this.tagIconView = (android.widget.ImageView) bindings[5];
        this.tagIconView.setTag(null);
        this.playingIconView = (android.widget.ImageView) bindings[6];
        this.playingIconView.setTag(null);
        this.playingCircleView = (android.widget.ImageView) bindings[7];
        this.playingCircleView.setTag(null);
        this.playingCheckView = (android.support.v7.widget.AppCompatCheckedTextView) bindings[8];
        this.playingCheckView.setTag(null);
        this.bgIconView = (android.widget.ImageView) bindings[9];
        this.bgIconView.setTag(null);
        this.levelView.setTag(null);
        // setRootTag links root to this binding so later lookups on the same view find it.
        // invalidateAll must come last because it schedules a pass that reads every field assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the 0x2 bit alone. Because
                // executeBindings tests against 0x3, this one bit makes it rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example 0x2 right after construction or 0x1
            // after setAvatar, until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setAvatar reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (13 == variableId) {
            setAvatar((com.quarorel.claw.models.avatar.DynamicAvatarBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAvatar(@Nullable com.quarorel.claw.models.avatar.DynamicAvatarBean Avatar) {
        // The field is written before the dirty bit is set, so the pass that requestRebind starts
        // reads the new bean. The bit is ORed in, so a 0x2 still pending from invalidateAll is
        // kept.
        this.avatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setAvatar that runs during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at a default of 0, false or null. These defaults are what the views
        // receive when avatar or one of its portraits is null.
        int avatarBottomCircleImgRes = 0;
        int avatarBottomCircleImgRes1 = 0;
        int avatarHasPicViewGONEViewVISIBLE = 0;
        boolean avatarPlayingChecked = false;
        boolean avatarHasPic = false;
        int avatarBottomIcRes1 = 0;
        com.quarorel.claw.models.avatar.DynamicAvatarBean.PortraitBean avatarPlayingPortrait = null;
        com.quarorel.claw.models.avatar.DynamicAvatarBean avatar = this.avatar;
        int avatarTopTextRes = 0;
        boolean avatarSuccessChecked = false;
        android.graphics.drawable.Drawable avatarTopImgRes = null;
        boolean avatarFailureChecked = false;
        int avatarBottomIcRes = 0;
        int avatarBgRes = 0;
        com.quarorel.claw.models.avatar.DynamicAvatarBean.PortraitBean avatarSuccessPortrait = null;
        int avatarPlayingCircleImgRes = 0;
        int avatarPlayingIcRes = 0;
        int avatarTagRes = 0;
        com.quarorel.claw.models.avatar.DynamicAvatarBean.PortraitBean avatarFailurePortrait = null;

        // Mask 0x3 covers both the avatar bit and the invalidate-all bit, so either reason leads
        // to the same full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean nothing is read: hasPic stays false and every resource id stays
                // 0.
                if (avatar != null) {
                    // read avatar.hasPic
                    avatarHasPic = avatar.hasPic();
                    // read avatar.topTextRes
                    avatarTopTextRes = avatar.getTopTextRes();
                    // read avatar.topImgRes
                    avatarTopImgRes = avatar.getTopImgRes();
                    // read avatar.successPortrait
                    avatarSuccessPortrait = avatar.getSuccessPortrait();
                    // read avatar.failurePortrait
                    avatarFailurePortrait = avatar.getFailurePortrait();
                    // read avatar.bgRes
                    avatarBgRes = avatar.getBgRes();
                    // read avatar.tagRes
                    avatarTagRes = avatar.getTagRes();
                    // read avatar.playingPortrait
                    avatarPlayingPortrait = avatar.getPlayingPortrait();
                }
            // Records in the local mask which branch of the hasPic choice applies, 0x8 for true
            // and 0x4 for false. hasPic then picks the badge visibility: GONE when true, VISIBLE
            // when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(avatarHasPic) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read avatar.hasPic ? android.view.View.GONE : android.view.View.VISIBLE
                avatarHasPicViewGONEViewVISIBLE = ((avatarHasPic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Each portrait is read only when it is present. A missing portrait leaves its circle
            // and icon at resource 0 and its check state false.
            if (avatarSuccessPortrait != null) {
                // read avatar.successPortrait.bottomCircleRes
                avatarBottomCircleImgRes = avatarSuccessPortrait.getBottomCircleRes();
                // read avatar.successPortrait.checked
                avatarSuccessChecked = avatarSuccessPortrait.isChecked();
                // read avatar.successPortrait.bottomIcRes
                avatarBottomIcRes = avatarSuccessPortrait.getBottomIcRes();
            }
            if (avatarFailurePortrait != null) {
                // read avatar.failurePortrait.checked
                avatarFailureChecked = avatarFailurePortrait.isChecked();
                // read avatar.failurePortrait.bottomIcRes
                avatarBottomIcRes1 = avatarFailurePortrait.getBottomIcRes();
                // read avatar.failurePortrait.bottomCircleRes
                avatarBottomCircleImgRes1 = avatarFailurePortrait.getBottomCircleRes();
            }
            if (avatarPlayingPortrait != null) {
                // read avatar.playingPortrait.bottomCircleRes
                avatarPlayingCircleImgRes = avatarPlayingPortrait.getBottomCircleRes();
                // read avatar.playingPortrait.checked
                avatarPlayingChecked = avatarPlayingPortrait.isChecked();
                // read avatar.playingPortrait.bottomIcRes
                avatarPlayingIcRes = avatarPlayingPortrait.getBottomIcRes();
            }
        }
        // The success circle and check go to bottomCircleView and bottomCheckView. The failure
        // icon, circle and check go to bottomIconView, topCircleView and topCheckView. The playing
        // values go to the three playing views, and the success icon goes to bgIconView.
        if ((dirtyFlags & 0x3L) != 0) {

            // Resource ids go through ShareChannel.setImageSource. The top image is already a
            // Drawable, so it uses ImageViewBindingAdapter.setImageDrawable instead.
            com.quarorel.claw.share.ShareChannel.setImageSource(this.avatarIconView, avatarBgRes);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.bottomCircleView, avatarBottomCircleImgRes);
            this.bottomCheckView.setChecked(avatarSuccessChecked);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.bottomIconView, avatarBottomIcRes1);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.topCircleView, avatarBottomCircleImgRes1);
            this.topCheckView.setChecked(avatarFailureChecked);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.topIconView, avatarTopImgRes);
            // GONE when the bean has a picture, and VISIBLE otherwise, which includes a null bean.
            this.badgeView.setVisibility(avatarHasPicViewGONEViewVISIBLE);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.tagIconView, avatarTagRes);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.playingIconView, avatarPlayingIcRes);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.playingCircleView, avatarPlayingCircleImgRes);
            this.playingCheckView.setChecked(avatarPlayingChecked);
            com.quarorel.claw.share.ShareChannel.setImageSource(this.bgIconView, avatarBottomIcRes);
            // setText(int) treats topTextRes as a string resource id.
            this.levelView.setText(avatarTopTextRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): null
        flag 2 (0x4L): avatar.hasPic ? android.view.View.GONE : android.view.View.VISIBLE
        flag 3 (0x8L): avatar.hasPic ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
