/*
 * Fills a type 1 row with the carousel: the entry's banner list becomes the image URLs for the
 * Banner view, and each page is drawn by a BannerHolder. The holder loads the page's image with
 * rounded corners and opens the banner's link on tap. It keeps its own copy of the list, so a
 * page's position maps back to the tapped BannerEntity.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalbeno.Banner;
import com.jalbeno.TransformerRegistry;
import com.jalbeno.holder.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.utils.BannerUtils;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.plan.PlanItem;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class BannerProvider extends BaseProvider<BaseViewHolder, PlanItem> {
    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        List<BannerEntity> banners = (List<BannerEntity>) item.getData();
        // A null list leaves the carousel untouched; otherwise each bind sets the images, style
        // and holder again and calls start.
        if (banners != null) {
            Banner mBanner = helper.getView(R.id.home_banner);
            // The holder creator captures this bind's list, so pages made after a rebind use the
            // new banners.
            mBanner.setImages(BannerUtils.toResourceUrls(banners))
                    .setTransformer(TransformerRegistry.second)
                    .setBannerStyle(7)
                    .setHolderCreator(() -> new BannerHolder(banners))
                    .start();
        }
    }

    private static class BannerHolder implements ViewHolder<String> {

        private ImageView imageView;
        /**
         * Copy taken at construction; the positions passed to bind index into it.
         */
        private List<BannerEntity> banners = new ArrayList<>();

        public BannerHolder(List<BannerEntity> banners) {
            this.banners.clear();
            this.banners.addAll(banners);
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img, null);
            imageView = (ImageView) view.findViewById(R.id.img_banner);
            return view;
        }

        @Override
        public void bind(final Context context, final int position, String url) {
            // An empty URL skips both the image load and the click listener.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (imageView != null) {
                // Pending and failed loads show the default banner drawable, and all four corners
                // are rounded by 10.
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.iuc_home_banner_default)
                                .error(R.drawable.iuc_home_banner_default)
                                .transform(new RoundCornerTransform(
                                        context, 10, RoundCornerTransform.CornerFlags.ALL)))
                        .into(imageView);
            }

            if (imageView != null) {
                imageView.setOnClickListener(view -> {
                    // The bounds check keeps a tap from reading past the copy; for example,
                    // position 3 with only 3 banners does nothing.
                    if (position >= 0 && position < banners.size()) {
                        SchemeHandlerActivity.launch(
                                context, Uri.parse(banners.get(position).openUrl), null);
                    }

                });
            }
        }
    }

}
