/*
 * Binds a card product row. When the item reports remaining days, it shows them with a received
 * label; otherwise it shows the price and coin amount. In both cases the item type picks the text
 * color and glow, and the base class then applies data binding and the corner badges.
 */
package com.quarorel.claw.ui.recharge.holder;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemRechargeProductCardBinding;
import com.quarorel.claw.models.rich.RechargeProductItem;

/**
 * @desc 卡充值产品
 */
public class CardRechargeHolder extends BaseRechargeHolder<ItemRechargeProductCardBinding> {

    public CardRechargeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RechargeProductItem item) {
        item.getCornerInfo();

        bindPriceOrExpiry(item);

        super.bind(item);
    }

    @Override
    protected View getLeftCornerView() {
        return binding.leftCornerIcon;
    }

    @Override
    protected View getRightCornerView() {
        return binding.rightCornerIcon;
    }

    /**
     * @apiNote 根据剩余天数显示剩余时间，或显示价格和获得金币
     * @param item 充值产品信息
     */
    private void bindPriceOrExpiry(RechargeProductItem item) {
        //这个数值不为-1，则显示剩余时间，否则显示价格和获得金币
        if (item.getSurplusTime() != -1) {
            // With surplusTime 3, the text reads 已购买剩余, then a white 3, then 天.
            binding.priceText.setText(Html.fromHtml("已购买剩余<font color=\"#FFFFFF\">" + item.getSurplusTime() + "</>天"));
            binding.purchaseText.setText(binding.purchaseText.getResources().getString(R.string.card_received));
            // Type 5 gets its own color pair in both branches, and every other type gets the other
            // pair.
            if (item.getType() == 5) {
                binding.purchaseText.setTextColor(Color.parseColor("#CD6470"));
            } else {
                binding.purchaseText.setTextColor(Color.parseColor("#567DDF"));
            }
            // A zero-radius shadow removes the glow that the price branch sets, since a recycled
            // row may have shown a card that was not yet bought.
            binding.purchaseText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
        } else {
            binding.priceText.setText(Html.fromHtml("<font color=\"#FFFFFF\">"
                    + String.format(binding.priceText.getContext().getResources().getString(R.string.recharge_price), item.getPriceString())
                    + "</>"));
            binding.purchaseText.setText(String.format(binding.purchaseText.getResources().getString(R.string.recharge_coin), item.getPurchaseCoin()));
            if (item.getType() == 5) {
                // Text color and shadow are set on every path, so no styling from a previous item
                // carries over.
                binding.purchaseText.setTextColor(binding.purchaseText.getResources().getColor(R.color.white));
                binding.purchaseText.setShadowLayer(6.0f, -2.0f, -2.0f, binding.purchaseText.getResources().getColor(R.color.shadow_month_get_now));
            } else {
                binding.purchaseText.setTextColor(binding.purchaseText.getResources().getColor(R.color.week_card));
                binding.purchaseText.setShadowLayer(6.0f, -2.0f, -2.0f, binding.purchaseText.getResources().getColor(R.color.shadow_week_get_now));
            }
        }
    }

}
