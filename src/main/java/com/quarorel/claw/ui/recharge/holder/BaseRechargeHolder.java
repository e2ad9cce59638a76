/*
 * Base class for the recharge row holders. The constructor attaches a data binding to the row
 * view, and bind pushes the product into it and then shows up to two corner badges. Subclasses
 * fill their own fields before calling super.bind and name the views that serve as the left and
 * right badge slots.
 */
package com.quarorel.claw.ui.recharge.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

public abstract class BaseRechargeHolder<V extends ViewDataBinding> extends BaseViewHolder {
    protected V binding;

    public BaseRechargeHolder(View itemView) {
        super(itemView);
        try {
            // If binding fails, binding stays null and bind below does nothing, not even the
            // corner badges.
            binding = DataBindingUtil.bind(itemView);
        } catch (Exception e) {}
    }

    /**
     * 绑定充值产品条目数据
     * @param item 充值产品条目
     */
    public void bind(RechargeProductItem item) {
        if (binding != null) {
            // 数据绑定中充值产品变量的 ID
            binding.setVariable(13, item);
            binding.executePendingBindings();

            showCornerInfos(item.getCornerInfo());
        }
    }

    /**
     * @apiNote 显示角标信息
     */
    private void showCornerInfos(RechargeProductItem.CornerInfo[] corners) {
        RechargeProductItem.CornerInfo left = null;
        RechargeProductItem.CornerInfo right = null;

        if (corners != null && corners.length >= 0) {
            // Position 1 goes left and position 2 goes right, and only when the url is non-empty.
            // A later match replaces an earlier one, so with two position-1 entries the second one
            // wins; other positions are skipped.
            for (RechargeProductItem.CornerInfo corner : corners) {
                if (corner.position == 1 && !TextUtils.isEmpty(corner.url)) {
                    left = corner;
                } else if (corner.position == 2 && !TextUtils.isEmpty(corner.url)) {
                    right = corner;
                }
            }
        }

        showCornerImage(left, getLeftCornerView());
        showCornerImage(right, getRightCornerView());
    }

    protected abstract View getLeftCornerView();

    protected abstract View getRightCornerView();

    /**
     * @apiNote 根据角标信息显示角标视图
     * @param corner 角标信息
     * @param view 角标视图
     */
    private void showCornerImage(RechargeProductItem.CornerInfo corner, View view) {
        if (view != null) {
            if (corner == null) {
                // GONE rather than INVISIBLE, so the slot takes no space; this also clears a badge
                // left over from the item a recycled row showed before.
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                CacheFacade.with(view).transform(ImageTransform.CENTER_INSIDE).load(ImageUrlUtils.resolveUrl(corner.url)).into(view);
            }
        }
    }

}
