/*
 * Adapter for the recharge product list. It sorts each product into one of three view types and
 * creates the matching holder for each. Binding is then handed to the item provider registered for
 * that type: coin, card or prize. The constructor registers the providers. refreshBanners later
 * reaches into the coin provider to release what it holds.
 */
package com.quarorel.claw.ui.recharge;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.adapter.CardItemDelegate;
import com.quarorel.claw.ui.recharge.adapter.CoinItemDelegate;
import com.quarorel.claw.ui.recharge.adapter.PrizeItemDelegate;
import com.quarorel.claw.ui.recharge.holder.BaseRechargeHolder;
import com.quarorel.claw.ui.recharge.holder.CardRechargeHolder;
import com.quarorel.claw.ui.recharge.holder.CoinRechargeHolder;
import com.quarorel.claw.ui.recharge.holder.PrizeRechargeHolder;

import java.util.List;

public class RechargeAdapter extends com.chad.library.adapter.base.MultipleItemRvAdapter<RechargeProductItem, BaseRechargeHolder> {

    /**
     * The view-type values double as the keys used to look up holders and providers, so they must
     * match the view types the delegates declare.
     */
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_VIP = 1;
    public final static int TYPE_CORNER = 2;

    public interface RefreshListener {
        void onRefresh();
    }

    private RefreshListener refreshListener;

    public RechargeAdapter(@Nullable List<RechargeProductItem> data, RefreshListener target) {
        super(data);
        this.refreshListener = target;
        // Registers the item delegates through registerItemProvider() before any view is bound.
        finishInitialize();
    }

    /**
     * Products of type 4 or 5 are always VIP, whatever corners they have. Any other product
     * becomes a corner item if at least one of its corner entries has position 3. For example, a
     * type-1 item with corners at positions 1 and 3 is TYPE_CORNER. A type-1 item with a null
     * corner array, or no position-3 corner, is TYPE_NORMAL.
     */
    @Override
    protected int getViewType(RechargeProductItem rechargeItem) {
        if (rechargeItem.getType() == 4 || rechargeItem.getType() == 5) {
            return TYPE_VIP;
        } else {
            RechargeProductItem.CornerInfo[] corners = rechargeItem.getCornerInfo();
            if (corners != null) {
                for (RechargeProductItem.CornerInfo corner : corners) {
                    if (corner.position == 3) {
                        return TYPE_CORNER;
                    }
                }
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    protected BaseRechargeHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mLayoutResId is the default layout; the per-type layout, when configured, overrides it.
        int layoutId = mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        // Each known type gets its own holder subclass around the same layout choice. Any other
        // type falls back to the base adapter's holder, cast to BaseRechargeHolder.
        if (viewType == TYPE_NORMAL) {
            return new CoinRechargeHolder(getItemView(layoutId, parent));
        } else if (viewType == TYPE_VIP) {
            return new CardRechargeHolder(getItemView(layoutId, parent));
        } else if (viewType == TYPE_CORNER) {
            return new PrizeRechargeHolder(getItemView(layoutId, parent));
        }
        return (BaseRechargeHolder) super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseRechargeHolder holder, RechargeProductItem rechargeProductItem) {

        int viewType = holder.getItemViewType();
        // Binding goes around the base adapter and calls the provider registered for the holder's
        // view type directly. The provider's context is set first. The position passed is the
        // layout position minus the header count, so with one header the first product gets 0.
        com.chad.library.adapter.base.provider.BaseItemProvider provider = (com.chad.library.adapter.base.provider.BaseItemProvider) mProviderDelegate.getItemProviders().get(viewType);
        provider.mContext = holder.itemView.getContext();
        provider.convert(holder, rechargeProductItem, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    public void registerItemProvider() {
        // Only the coin delegate gets the refresh listener, so only coin cells can trigger a
        // product reload through it.
        mProviderDelegate.registerProvider(new CoinItemDelegate(refreshListener));
        mProviderDelegate.registerProvider(new CardItemDelegate());
        mProviderDelegate.registerProvider(new PrizeItemDelegate());
    }

    /**
     * Calls releaseHolder on every registered CoinItemDelegate and leaves the other providers
     * alone. It does nothing when the provider delegate does not exist yet.
     */
    public void refreshBanners() {
        if (mProviderDelegate != null) {
            for (int i = 0; i < mProviderDelegate.getItemProviders().size(); i++) {
                com.chad.library.adapter.base.provider.BaseItemProvider provider = (com.chad.library.adapter.base.provider.BaseItemProvider) mProviderDelegate.getItemProviders().get(i);
                if (provider instanceof CoinItemDelegate) {
                    ((CoinItemDelegate) provider).releaseHolder();
                }
            }
        }
    }
}
