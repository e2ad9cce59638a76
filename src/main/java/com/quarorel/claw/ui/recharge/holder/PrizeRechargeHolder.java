/*
 * Binds a row for a product that carries a prize. It picks a coin icon from the price, shows the
 * price and coin amount, and fills the prize image and name from the item's position-3 corner
 * entry. The base class then applies data binding and the left and right badges.
 */
package com.quarorel.claw.ui.recharge.holder;

import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemRechargeProductHasPrizeBinding;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

/**
 * @desc 携带奖品的充值产品
 */
public class PrizeRechargeHolder extends BaseRechargeHolder<ItemRechargeProductHasPrizeBinding> {

    public PrizeRechargeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RechargeProductItem item) {
        // Same thresholds as the coin row but with the no-brightness icon set; a price of 18900
        // falls to level 4.
        if (item.getPrice() < 1900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level1_no_brightness);
        } else if (item.getPrice() < 8900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level2_no_brightness);
        } else if (item.getPrice() < 18900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level3_no_brightness);
        } else if (item.getPrice() < 88900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level4_no_brightness);
        } else {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level5_no_brightness);
        }
        binding.priceText.setText("￥" + item.getPriceString() + "元");
        binding.purchaseText.setText(item.getPurchaseCoin() + "币");

        if (item.getCornerInfo() != null) {
            RechargeProductItem.CornerInfo prize = null;
            for (RechargeProductItem.CornerInfo corner : item.getCornerInfo()) {
                if (corner.position == 3) {
                    prize = corner;
                    // Only the first position-3 entry is used, and any later ones are ignored.
                    break;
                }
            }

            // With no prize entry or no corner array, the prize image and name are left as they
            // were.
            if(prize != null) {
                CacheFacade.with(binding.prizeImage).transform(ImageTransform.CENTER_INSIDE).load(ImageUrlUtils.resolveUrl(prize.url)).into(binding.prizeImage);

                binding.prizeNameText.setText(prize.name);
            }
        }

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

}
