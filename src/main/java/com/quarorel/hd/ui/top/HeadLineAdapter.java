/*
 * Binds headline models into list rows. Each row gets a name line, a medal title line, an optional
 * date and a cover picture loaded through Glide. The name line and the medal line are both built
 * from the same subject-info list, and each line picks out different items by kind. showDate is an
 * adapter-wide flag that bindModel reads every time a row is bound.
 */
package com.quarorel.hd.ui.top;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ListItemHeadLineBinding;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quarorel.hd.models.HeadLineItem;
import com.quarorel.hd.models.HeadLineModel;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.SpanUtils;
import com.quararen.util.ViewUtil;

import java.util.List;

public class HeadLineAdapter extends BaseQuickAdapter<HeadLineModel, HeadLineAdapter.HeadLineViewHolder> {

    private boolean showDate;
    /**
     * Converted to pixels once and given to each span builder as the image height, so inline level
     * and medal icons are drawn 14dp tall.
     */
    private float textSize = ViewUtil.dpToPx(14.0F);

    public HeadLineAdapter(@Nullable List<HeadLineModel> data) {
        super(R.layout.list_item_head_line, data);
    }

    class HeadLineViewHolder extends BaseViewHolder {
        private ListItemHeadLineBinding binding;

        public HeadLineViewHolder(View itemView) {
            super(itemView);
            try {
                // If bindView throws, the exception is swallowed and binding stays null.
                binding = ListItemHeadLineBinding.bindView(itemView);
            } catch (Exception ignored) {

            }
        }

        private void bindModel(HeadLineModel model) {
            {
                // bind name
                CharSequence name = buildNameText(model.getSubjectInfo());
                // Both text lines come from getSubjectInfo: user items and plain items go to this
                // name line, and ww items go to the title.
                binding.subtitleText.setText(name);
            }
            {
                // bind medal
                CharSequence medal = buildMedalText(model.getSubjectInfo());
                binding.titleText.setText(medal);
            }
            {
                // bind date
                if (showDate) {
                    // Both branches set visibility on every bind, so a recycled row never keeps
                    // the date state of the model it showed before. GONE collapses the space.
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.timeText.setText(model.getDateLine());
                } else {
                    binding.timeText.setVisibility(View.GONE);
                }
            }
            {
                // bind pic
                Glide.with(HeadLineAdapter.this.mContext).load(ImageUrlUtils.resolveUrl(model.getPic()))
                        .apply(new RequestOptions().centerCrop()
                                .error(R.drawable.ic_wawa_cover_default)
                                .placeholder(R.drawable.ic_wawa_cover_default))
                        .thumbnail(0.1f).into(binding.iconImage);
            }
        }

        /**
         * Returns null for a null or empty list. User items add their name and then a level icon.
         * Items that are neither user nor ww add coloured text only. ww items are skipped here
         * because buildMedalText shows them.
         */
        private CharSequence buildNameText(List<HeadLineItem> nameList) {
            CharSequence nameText = null;
            if (nameList != null && !nameList.isEmpty()) {
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(HeadLineAdapter.this.mContext).setImageHeight(textSize);
                for (HeadLineItem item : nameList) {
                    builder.configure(spanBuilder -> {
                        if (item.isUser()) {
                            appendLevelIconAndName(spanBuilder, item);
                        } else if (!item.isWw()) {
                            spanBuilder.appendText(item.getName(), item.getColor());
                        }
                    });
                }
                nameText = builder.build();
            }
            return nameText;
        }

        /**
         * Returns null for a null or empty list. If the list holds no ww items, the builder still
         * builds, but nothing is appended to it.
         */
        private CharSequence buildMedalText(List<HeadLineItem> medalList) {
            CharSequence medalText = null;
            if (medalList != null && !medalList.isEmpty()) {
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(HeadLineAdapter.this.mContext).setImageHeight(textSize);
                for (HeadLineItem item : medalList) {
                    builder.configure(spanBuilder -> {
                        if (item.isWw()) {
                            appendMedalAndName(spanBuilder, item);
                        }
                    });
                }
                medalText = builder.build();
            }
            return medalText;
        }

        private void appendLevelIconAndName(@NonNull SpanUtils.SpanBuilder builder, HeadLineItem item) {
            Drawable drawable = HeadLineAdapter.this.mContext.getResources().getDrawable(UserLevelResources.getLevelIconRes(item.getLevel()));
            // The icon is fetched first but appended after the name, so on the name line it
            // follows the text.
            builder.appendText(item.getName(), item.getColor());
            if (drawable != null) {
                builder.appendImage(drawable, 4, -1);
            }
        }

        private void appendMedalAndName(@NonNull SpanUtils.SpanBuilder builder, HeadLineItem item) {
            // Clamps the level to a valid MEDALS index. With five medals, level 1 gives 0, level 0
            // or -3 gives 0, and level 9 gives min(8, 4) = 4, the last medal.
            int index = Math.min(Math.max(0, item.getLevel() - 1), Wawa.MEDALS.length - 1);
            Drawable drawable = HeadLineAdapter.this.mContext.getResources().getDrawable(Wawa.MEDALS[index]);
            // On the title line the medal comes before the name, the reverse of the user-level
            // order.
            if (drawable != null) {
                builder.appendImage(drawable, 4, -1);
            }
            builder.appendText(item.getName(), item.getColor());
        }
    }

    @Override
    protected void convert(HeadLineViewHolder holder, HeadLineModel item) {
        holder.bindModel(item);
    }

    /**
     * Changes only rows bound after the call; rows already on screen keep their date visibility
     * until they are rebound.
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
