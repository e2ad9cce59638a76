/*
 * Binds one product row: the title, a rounded cover image, a status-dependent description, and
 * action icons whose visibility and enabled state follow the product's flags. Each row's holder
 * keeps a data binding and an image transformation. bind() fills the row and registers the
 * share/delete and like icons as child clicks, so the owning fragment's child-click listener
 * receives them.
 */
package com.quarorel.pick.ui.mine;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.TasteRecyclerItemProductBinding;
import com.quarorel.claw.utils.RoomStatusUtils;
import com.quarorel.pick.models.ProductBean;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TasteProductAdapter extends BaseQuickAdapter<ProductBean, TasteProductAdapter.ProductViewHolder> {

    public TasteProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.taste_recycler_item_product, data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(ProductViewHolder helper, ProductBean item) {

        helper.bind(item);
    }

    public class ProductViewHolder extends BaseViewHolder {

        private TasteRecyclerItemProductBinding binding;
        private MultiTransformation requestOptions;

        public ProductViewHolder(View view) {
            super(view);

            // The cover is center-cropped first, then only its top corners are rounded by 3 dp
            // with no margin, so the bottom edge stays square.
            requestOptions = new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCornersTransformation(ViewUtil.dpToPx(3.0F),
                            0,
                            RoundedCornersTransformation.CornerType.TOP));
            try {
                // If binding the generated class to the inflated row throws, binding remains null.
                binding = TasteRecyclerItemProductBinding.bind(view);
            } catch (Exception e) {
                // binding stays unset
            }
        }

        @SuppressLint("CheckResult")
        void bind(ProductBean itemData) {

            // These are registered on each bind so taps on the two icons reach the adapter's
            // OnItemChildClickListener with the row position.
            addOnClickListener(R.id.iv_share_delete);
            addOnClickListener(R.id.iv_like);

            // The product name is the default title; online items overwrite it with getTitle() in
            // bindOnlineState.
            binding.titleText.setText(itemData.getName());

            RequestOptions options = RequestOptions.bitmapTransform(requestOptions);
            options.placeholder(R.drawable.ic_wawa_cover_default).error(R.drawable.ic_wawa_cover_default);
            // thumbnail(0.1f) first shows a copy at 10% of the target size while the full image
            // loads. The default cover appears both while loading and when loading fails.
            Glide.with(TasteProductAdapter.this.mContext)
                    .load(ImageUrlUtils.resolveUrl(itemData.getIcon()))
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(binding.coverImage);

            // The state checks run in order, so an online item never reaches the shortlist or
            // delete branches even if those flags are also set.
            if (itemData.isOnline()) {
                bindOnlineState(itemData);
            } else if (itemData.isShortList() || itemData.isStocking()) {
                bindShortListActions(itemData);
            } else if (itemData.isDelete()) {
                // 已删除
                bindDeleteAction(itemData);
            }

            bindActionVisibility(itemData);

            binding.markView.setData(itemData);

            // Shortlisted, stocking and deleted items get a description of "by " plus the namer,
            // for example namer "abc" gives "by abc". The line is hidden entirely when the namer
            // is empty.
            if (itemData.isShortList()
                    || itemData.isDelete()
                    || itemData.isStocking()) {
                binding.productDescText.setTextColor(TasteProductAdapter.this.mContext.getResources().getColor(R.color.color_5e5e5e));
                binding.productDescText.setText(String.format("by %s", itemData.getNamer()));
                binding.productDescText.setVisibility(TextUtils.isEmpty(itemData.getNamer()) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Online items show a status text and color, both looked up from the state code, plus the
         * state's icon and a price. For example, coin 5 renders as "5" followed by the
         * coin_per_time string.
         */
        private void bindOnlineState(ProductBean itemData) {
            binding.titleText.setText(itemData.getTitle());
            binding.productDescText.setTextColor(TasteProductAdapter.this.mContext.getResources().getColor(RoomStatusUtils.getRoomStatusColorRes(itemData.getState())));
            binding.productDescText.setText(RoomStatusUtils.getRoomStatusTextRes(itemData.getState()));
            binding.productDescText.setVisibility(View.VISIBLE);

            binding.statusImage.setImageResource(itemData.getStateResId());
            binding.priceText.setText(String.format("%d%s",
                    itemData.getCoin(),
                    TasteProductAdapter.this.mContext.getString(R.string.coin_per_time)));
        }

        /**
         * These items use the share icon, and the like icon's selected state mirrors isThumbUp,
         * which the fragments flip locally on tap.
         */
        private void bindShortListActions(ProductBean itemData) {
            binding.shareDeleteImage.setImageResource(R.drawable.ic_share_gray);
            binding.likeImage.setSelected(itemData.isThumbUp());
        }

        // 删除
        private void bindDeleteAction(ProductBean itemData) {
            binding.shareDeleteImage.setImageResource(R.drawable.ic_product_delete);
        }

        /**
         * setGone shows a view when the flag is true and removes it (GONE) otherwise. A
         * shortlisted item that is not new hides both like and share, a stocking item shows both,
         * and a deleted item shows only the share/delete slot.
         */
        private void bindActionVisibility(ProductBean itemData) {
            // 推送点
            setGone(R.id.notice_point_tv, itemData.isPushed() && itemData.isOnline());
            // 金币数
            setGone(R.id.price_tv, itemData.isOnline());
            // 状态图
            setGone(R.id.status_img, itemData.isOnline());

            setGone(R.id.iv_like, (itemData.isShortList() && itemData.isNew())
                    || itemData.isStocking());

            setGone(R.id.iv_share_delete, (itemData.isShortList() && itemData.isNew())
                    || itemData.isStocking()
                    || itemData.isDelete());

            // The named icon appears only when isNamer is true and the item is shortlisted,
            // stocking or online.
            setGone(R.id.named_iv, (itemData.isShortList() || itemData.isStocking() || itemData.isOnline()) && itemData.isNamer());

            // Shortlisted items keep their icons enabled only while new; every other state keeps
            // both icons enabled.
            if (itemData.isShortList()) {
                binding.likeImage.setEnabled(itemData.isNew());
                binding.shareDeleteImage.setEnabled(itemData.isNew());
            } else {
                binding.likeImage.setEnabled(true);
                binding.shareDeleteImage.setEnabled(true);
            }
        }
    }
}
