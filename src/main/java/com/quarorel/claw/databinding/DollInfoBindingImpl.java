/*
 * Binds a doll's name and price into the ItemTopDollDetailBinding views. mapBindings fills twelve
 * slots, and the constructor passes eleven of them to the superclass while keeping the root
 * LinearLayout itself. setDoll stores the DollBean, sets flag 0 and schedules a rebind, and
 * invalidateAll sets flag 1. When either flag is set, executeBindings copies doll.name and
 * String.valueOf(doll.coin) into nameText and priceText.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class DollInfoBindingImpl extends ItemTopDollDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_frame, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.avatar_img, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.info_container, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        // Slots 7 and 9 have no id here, so mapBindings can fill them only from views that carry
        // binding tags in the layout.
        sViewsWithIds.put(R.id.favor_view, 8);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DollInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11; the highest is bottom_divider at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DollInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.quarorel.claw.widget.FavorView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (com.quarorel.claw.ui.live.media.TextureVideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two text views get their text in executeBindings; their layout tags are removed
        // here.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the doll variable, the same id that setDoll passes to notifyPropertyChanged. Any
        // other id returns false, which reports that this layout has no such variable.
        if (2 == variableId) {
            setDoll((com.quarorel.claw.models.doll.DollBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDoll(@Nullable com.quarorel.claw.models.doll.DollBean doll) {
        this.doll = doll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.models.doll.DollBean doll = this.doll;
        // Example: after the constructor the flags are 0x2, and setDoll raises them to 0x3. Either
        // bit passes this test, so both a new doll and a full invalidation rewrite the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null doll, the texts keep whatever they showed before.
            if (doll != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, doll.name);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, String.valueOf(doll.coin));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doll
        flag 1 (0x2L): null
    flag mapping end*/
}
