/*
 * Binds doll fragment cards for the two-column grid and sizes them from the screen width. The
 * constructor computes card, tag and image-margin sizes once. Each bind applies those sizes to the
 * card, tag and image layouts, then loads the shard image, sets the progress bar and adds a click
 * that opens the detail screen. For beans that are collecting, the holder puts a countdown
 * listener into the shared tickListeners list at its layout position, and the activity's timer
 * calls it every second.
 */
package com.quarorel.claw.ui.dollfragments;

import android.content.res.Resources;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemDollfragmentsBinding;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;

import java.util.List;

public class DollFragmentsAdapter extends BaseBindingAdapter {
    private Point cardSize;
    private Point tagSize;
    private Point imageMargin;
    /**
     * This is the activity's list, not a copy; holders write into it by layout position.
     */
    private List<TimeTickListener> tickListeners;

    public void setTickListeners(List<TimeTickListener> tickListeners) {
        this.tickListeners = tickListeners;
    }

    public DollFragmentsAdapter(@Nullable List data) {
        super(R.layout.item_dollfragments, data);
        // computeCardWidth also sets tagSize, so it must run before any bind.
        int width = computeCardWidth();
        computeSizes(width);
    }

    @Override
    public DollFragmentsViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new DollFragmentsViewHolder(getItemView(layoutResId, parent));
    }

    /**
     * Half of the screen width left after two list margins and four item margins. For example,
     * 1080 px with margins of 30 and 10 gives (1080 - 100) / 2 = 490. tagSize takes that width at
     * 215:175, giving 490 x 602, and the returned card width is 490 * 152 / 175 = 425 after
     * integer truncation.
     */
    public int computeCardWidth() {
        Resources res = ApplicationHolder.getApplication().getResources();

        int width = res.getDisplayMetrics().widthPixels;
        int left = res.getDimensionPixelSize(R.dimen.margin_doll_fragments_list);
        int totalOffset = left * 2 + res.getDimensionPixelSize(R.dimen.margin_doll_fragments_item) * 2 * 2;
        int cardWidth = (width - totalOffset) / 2;
        tagSize = new Point(cardWidth, cardWidth * 215 / 175);
        return cardWidth * 152 / 175;
    }

    private void computeSizes(int cardWidth) {
        // Height is set at 192:152 and margins at 6/152 and 6/192 of the card; continuing from
        // 425, this gives a 425 x 536 card and a 16 x 16 margin.
        int cardHeight = cardWidth * 192 / 152;
        cardSize = new Point(cardWidth, cardHeight);
        imageMargin = new Point(cardSize.x * 6 / 152, cardSize.y * 6 / 192);
    }

    class DollFragmentsViewHolder extends BindingViewHolder {
        /**
         * The slot this holder last filled and the listener it put there, or -1 and null.
         */
        private int boundTickPosition = -1;
        private TimeTickListener boundTickListener;

        public DollFragmentsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object item) {
            bindBean((DollFragmentsBean) item);
        }

        @Override
        public BaseViewHolder addOnClickListener(int selectedPos) {
            return super.addOnClickListener(selectedPos);
        }

        public void bindBean(DollFragmentsBean item) {
            ViewGroup.LayoutParams wrapParams = ((ItemDollfragmentsBinding) binding).cardLayout.getLayoutParams();
            wrapParams.width = cardSize.x;
            wrapParams.height = cardSize.y;
            ((ItemDollfragmentsBinding) binding).cardLayout.setLayoutParams(wrapParams);
            wrapParams = ((ItemDollfragmentsBinding) binding).tagLayout.getLayoutParams();
            wrapParams.width = tagSize.x;
            wrapParams.height = tagSize.y;
            ((ItemDollfragmentsBinding) binding).tagLayout.setLayoutParams(wrapParams);
            FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) ((ItemDollfragmentsBinding) binding).imageLayout.getLayoutParams();
            margin.setMargins(imageMargin.x, imageMargin.y, 0, 0);
            ((ItemDollfragmentsBinding) binding).imageLayout.setLayoutParams(margin);

            ((ItemDollfragmentsBinding) binding).countdownTv.setText("");
            // On rebind, the old slot is cleared only if it still holds this holder's listener, so
            // a slot another holder has since taken over is left alone.
            if (tickListeners != null && boundTickPosition >= 0 && boundTickPosition < tickListeners.size()
                    && tickListeners.get(boundTickPosition) == boundTickListener) {
                tickListeners.set(boundTickPosition, null);
            }
            boundTickPosition = -1;
            boundTickListener = null;
            //现在设置listener没有释放
            if (tickListeners != null && tickListeners.size() > getLayoutPosition()) {
                // Only collecting beans get a countdown; other beans clear their slot so no stale
                // listener ticks there.
                if (item.isCollect()) {//有效
                    TimeTickListener listener = seconds -> {
                        if (binding != null && ((ItemDollfragmentsBinding) binding).countdownTv != null) {
                            // Reads the bean from the binding at tick time. For example, an expire
                            // of 3600 with 10 elapsed seconds leaves 3590 to format; at zero or
                            // below, the default time text is shown.
                            int remain = ((ItemDollfragmentsBinding) binding).getDollFragmentsBean().getExpire() - seconds;
                            if (remain > 0) {
                                String text = DollFragmentsBean.getExpireStr(remain);
                                ((ItemDollfragmentsBinding) binding).countdownTv.setText(text);
                            } else {
                                // timer end
                                ((ItemDollfragmentsBinding) binding).countdownTv.setText(R.string.format_time_default);
                            }
                        }
                    };
                    // Registered at the current layout position and remembered for cleanup on the
                    // next bind.
                    tickListeners.set(getLayoutPosition(), listener);
                    boundTickPosition = getLayoutPosition();
                    boundTickListener = listener;
                } else {
                    tickListeners.set(getLayoutPosition(), null);
                }

            }

            String dollThumbnailUrl = item.getShard();
            // A null or blank shard URL shows the empty-doll image instead of loading one.
            if (dollThumbnailUrl != null && dollThumbnailUrl.trim().length() > 0) {
                CacheFacade.with(mContext).load(ImageUrlUtils.resolveUrl(dollThumbnailUrl)).transform(ImageTransform.FIT_CENTER).placeholder(R.mipmap.img_doll_empty).into(((ItemDollfragmentsBinding) binding).dollIv);
            } else {
                ((ItemDollfragmentsBinding) binding).dollIv.setImageResource(R.mipmap.img_doll_empty);
            }
            ((ItemDollfragmentsBinding) binding).progressBar.getBuilder().setProgress2((int) (item.getPercent() * 100)).setText(
                    item.getHasScore() + "/" + item.getTotalScore()
            ).redraw();
            ((ItemDollfragmentsBinding) binding).getRoot().setOnClickListener(v -> DollFragmentsDetailActivity.start(mContext, item));
            // The progress above is the percent times 100, truncated (0.456 shows 45), with a
            // label such as "3/10"; the base bind then runs last.
            super.bind(item);
        }
    }
}
