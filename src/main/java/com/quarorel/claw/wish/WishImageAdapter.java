package com.quarorel.claw.wish;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.c.a.a.a.c_2;
import com.c.a.a.a.e_2;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.WishImgItemBinding;

import java.util.List;

/**
 * The list passed in is kept by the activity and changed there too.
 */
public class WishImageAdapter extends c_2<String,WishImageAdapter.ImageViewHolder> {

    public WishImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_wish_img_layout, data);
    }

    @Override
    protected void a(ImageViewHolder helper, String item) {
        helper.bindImage(item, helper.getAdapterPosition());
    }

    class ImageViewHolder extends e_2 {

        WishImgItemBinding binding;

        public ImageViewHolder(View view) {
            super(view);
            // If binding throws, binding stays null and bindImage will fail on it.
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {
            }
        }

        private void bindImage(String path,int position) {
            // The resource-URI placeholder hides its delete button.
            if (path.contains("android.resource")){
                binding.deleteImage.setVisibility(View.GONE);
            } else {
                binding.deleteImage.setVisibility(View.VISIBLE);
            }
            // Registers the delete view for the child click handler the activity sets.
            b(R.id.img_delete);
            Glide.with(WishImageAdapter.this.p)
                    .load(path)
                    .into(binding.itemImage);
        }
    }
}
