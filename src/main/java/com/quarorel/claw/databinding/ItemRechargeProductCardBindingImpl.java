/*
 * Binds a RechargeProductItem to a recharge card and chooses month-card or week-card styling from
 * the item's type. setItem stores the item, sets dirty bit 0x1, notifies property 13 and requests
 * a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under a
 * lock. If either bit is set, it reads body, type and surplusTime from the item and resolves each
 * drawable and colour by whether type equals 5. It decides the badge's visibility by whether
 * surplusTime is -1, then writes every value to its view. Views are reached through a twelve-slot
 * array that mapBindings fills from the root.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.models.rich.RechargeProductItem;

public class ItemRechargeProductCardBindingImpl extends ItemRechargeProductCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only four views are looked up by id. mapBindings fills the other slots from 0 to 7, and
        // the constructor casts them from the same array.
        sViewsWithIds.put(R.id.tv_purchase, 8);
        sViewsWithIds.put(R.id.left_corner_icon, 9);
        sViewsWithIds.put(R.id.right_corner_icon, 10);
        sViewsWithIds.put(R.id.card_bottom_divider, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View decorateView;

    public ItemRechargeProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, numbered 0 to 11, matching the highest slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRechargeProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, cardBottomDivider
        // comes from slot 11 and dividerView from slot 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the root and on each view that executeBindings writes a value to.
        this.dividerView.setTag(null);
        this.labelView.setTag(null);
        this.cardLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // decorateView has no field in the base class, so this subclass keeps it privately for its
        // decorate drawable.
        this.decorateView = (android.view.View) bindings[6];
        this.decorateView.setTag(null);
        this.bodyText.setTag(null);
        this.badgeText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending. The initial all-ones value makes this true before
            // the first pass.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, and it is routed through setItem so that the dirty bit and
        // notification follow. Other ids return false.
        if (13 == variableId) {
            setItem((RechargeProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RechargeProductItem item) {
        this.item = item;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of property 13 before the rebind is scheduled.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeProductItem item = this.item;
        Drawable decorateDrawable = null;
        Drawable bodyTextBackground = null;
        int badgeTextColor = 0;
        java.lang.String itemBody = null;
        Drawable labelDrawable = null;
        Drawable cardBackground = null;
        int bodyTextColor = 0;
        int dividerColor = 0;
        int badgeVisibility = 0;
        int priceShadowColor = 0;
        // The mask 0x3 covers both the item-changed bit and the full-rebind bit, so either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {
                int itemType = 0;
                int surplusTime = 0;
                // With a null item, body stays null, type is 0 and surplusTime is 0. That gives
                // week styling and a hidden badge.
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.type
                    itemType = item.getType();
                    // read item.surplusTime
                    surplusTime = item.getSurplusTime();
                }

                // type 5 is the month card, everything else is shown as week card
                boolean isMonthCard = (itemType) == (5);
                // -1 is the only value that counts as no surplus time. Any other value, including
                // 0, hides the badge below.
                boolean hasSurplusTime = (surplusTime) != (-1);
            if((dirtyFlags & 0x3L) != 0) {
                if(isMonthCard) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasSurplusTime) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // Each resource has two choices keyed on isMonthCard. For example, type 5 gives
            // ic_month_card_decorate and type 3 gives ic_week_card_decorate.
            decorateDrawable = ((isMonthCard) ? (getDrawableFromResource(this.decorateView, R.drawable.ic_month_card_decorate)) : (getDrawableFromResource(this.decorateView, R.drawable.ic_week_card_decorate)));
            bodyTextBackground = ((isMonthCard) ? (getDrawableFromResource(this.bodyText, R.drawable.bg_month_card_give)) : (getDrawableFromResource(this.bodyText, R.drawable.bg_week_card_give)));
            badgeTextColor = ((isMonthCard) ? (getColorFromResource(this.badgeText, R.color.white)) : (getColorFromResource(this.badgeText, R.color.week_card)));
            labelDrawable = ((isMonthCard) ? (getDrawableFromResource(this.labelView, R.drawable.ic_month_label)) : (getDrawableFromResource(this.labelView, R.drawable.ic_week_label)));
            cardBackground = ((isMonthCard) ? (getDrawableFromResource(this.cardLayout, R.drawable.bg_month_card)) : (getDrawableFromResource(this.cardLayout, R.drawable.bg_week_card)));
            bodyTextColor = ((isMonthCard) ? (getColorFromResource(this.bodyText, R.color.month_card_give)) : (getColorFromResource(this.bodyText, R.color.week_card_give)));
            dividerColor = ((isMonthCard) ? (getColorFromResource(this.dividerView, R.color.month_card_divider)) : (getColorFromResource(this.dividerView, R.color.week_card_divider)));
            priceShadowColor = ((isMonthCard) ? (getColorFromResource(this.priceText, R.color.shadow_month_get_now)) : (getColorFromResource(this.priceText, R.color.shadow_week_get_now)));
            // read item.surplusTime != -1 ? View.GONE : View.VISIBLE
            badgeVisibility = ((hasSurplusTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Values are written only after all of them are resolved, so the views are updated
        // together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // dividerColor is a colour int, so it is converted to a drawable before being set
                // as the background.
                ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
                ViewBindingAdapter.setBackground(this.labelView, labelDrawable);
                ViewBindingAdapter.setBackground(this.cardLayout, cardBackground);
                ViewBindingAdapter.setBackground(this.decorateView, decorateDrawable);
                ViewBindingAdapter.setBackground(this.bodyText, bodyTextBackground);
                TextViewBindingAdapter.setText(this.bodyText, itemBody);
                this.bodyText.setTextColor(bodyTextColor);
                this.badgeText.setTextColor(badgeTextColor);
                this.badgeText.setVisibility(badgeVisibility);
                // The adapter changes only the shadow colour and keeps the text's current shadow
                // radius and offsets.
                TextViewBindingAdapter.setShadowColor(this.priceText, priceShadowColor);
        }
    }
    // dirty flag: 0x1L item changed, 0x2L full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
