/*
 * Binds a FishBallModel to the item_fish_ball views: setFishBall stores the model, sets a dirty
 * bit and requests a rebind, and executeBindings later copies its exchange text and name into two
 * TextViews. dirtyFlags holds bit 0x1 for a new model and 0x2 for a full invalidation; both are
 * guarded by the instance lock, and executeBindings takes a snapshot and clears them in one step.
 * The other views are only looked up by id and exposed through the base class fields.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.models.FishBallModel;

public class ItemFishBallBinding extends FishBallItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The numbers are slots in the array mapBindings fills; slot 0 is the root and slots 1 and
        // 2 are the tagged text views, so the array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.cover_hot, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.coin_img, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public ItemFishBallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFishBallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the model is not watched, so edits inside a FishBallModel show
        // only after setFishBall or invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (com.gallania.base.widget.FixedAspectRatioCardView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );

        // Bound views carry tags that mapBindings reads; they are cleared once the views are
        // found.
        this.exchangeFishballText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);

        // Makes the first pass write both texts even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id setFishBall notifies with; any other id returns false so the caller knows
        // nothing was stored.
        if (15 == variableId) {
            setFishBall((FishBallModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFishBall(@Nullable FishBallModel fishBall) {
        this.fishBall = fishBall;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 15 changed.
        notifyPropertyChanged(15);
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
            // Bits set by a setter after this point stay for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String exchangeFishballText = null;
        java.lang.String fishBallName = null;

        com.quarorel.claw.models.FishBallModel fishBall = this.fishBall;

        // 0x3 covers both a new model and a full invalidation; with a null model both strings stay
        // null and the two TextViews are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fishBall != null) {
                // read fishBall.exchangeFishball
                exchangeFishballText = fishBall.getExchangeFishball();
                fishBallName = fishBall.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeFishballText, exchangeFishballText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fishBallName);
        }
    }
}
