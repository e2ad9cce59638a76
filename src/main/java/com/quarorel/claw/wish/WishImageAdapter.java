/*
 * Shows each path in the wish grid as a Glide-loaded image. Every tile except the android.resource
 * placeholder gets a delete button.
 */
package com.quarorel.claw.wish;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.WishImgItemBinding;

import java.util.List;

public class WishImageAdapter extends BaseQuickAdapter<String,WishImageAdapter.ImageViewHolder> {

    public WishImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_wish_img_layout, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, String item) {
        helper.bindImage(item, helper.getAdapterPosition());
    }

    /**
     * Holds the data binding for one grid tile.
     */
    class ImageViewHolder extends BaseViewHolder {

        WishImgItemBinding binding;

        public ImageViewHolder(View view) {
            super(view);
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {
            }
        }

        private void bindImage(String path,int position) {
            // Only the placeholder URI contains "android.resource", so it is the one tile whose
            // delete button is hidden.
            if (path.contains("android.resource")){
                binding.deleteImage.setVisibility(View.GONE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
            // Registers img_delete as a child click, so a tap reaches the activity's
            // OnItemChildClickListener with the tile position.
            addOnClickListener(R.id.img_delete);
            Glide.with(WishImageAdapter.this.mContext)
                    .load(path)
                    .into(binding.itemImage);
        }
    }
}
