/*
 * Binds Room items to item_room rows, showing the state color, cover image, corner badge and
 * price, plus a sale countdown for discounted rooms. convert hands each row to bindRoom, which
 * subclasses may override, and bindRoom calls RoomViewHolder.bind. For a sale price the holder
 * starts a CountDownTimer and keeps it in the saleSign view's tag. A rebind and onViewRecycled
 * both cancel that timer before the holder shows another room. serverTime is set from outside in
 * seconds, is shared by every holder, and replaces the device clock when the device clock is
 * behind it.
 */
package com.quarorel.hd.ui.category.adapter;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemRoomBinding;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.utils.RoomStatusUtils;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.DateUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RoomAdapter extends BaseRoomAdapter<RoomAdapter.RoomViewHolder> {
    /**
     * Server clock in seconds, compared with currentTimeMillis / 1000 in bindSalePrice. It stays 0
     * until setServerTime is called, so until then only the device clock counts.
     */
    private long serverTime;

    @Override
    protected void convert(RoomViewHolder helper, Room item) {
        bindRoom(helper, item);
    }

    @Override
    public void onViewRecycled(RoomViewHolder holder) {
        releaseHolder(holder);
    }

    public RoomAdapter(@Nullable List data) {
        super(R.layout.item_room, data);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their running timers.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Stops the row's sale timer before handing the holder back to BaseQuickAdapter, so a timer
     * for a room no longer shown cannot keep writing to saleSign.
     */
    public void releaseHolder(RoomViewHolder holder) {
        holder.cancelCountDown();
        super.onViewRecycled(holder);
    }

    public int getRoomPosition(Room room) {
        // Adds the header count getHeaderLayoutCount() to the index in the data list mData, so the result is an adapter
        // position; a room not in the list yields getHeaderLayoutCount() - 1.
        return getHeaderLayoutCount() + mData.indexOf(room);
    }

    protected void bindRoom(RoomViewHolder helper, Room item) {
        helper.bind(item);
    }

    /**
     * Inner class, so it reads the adapter's mContext and serverTime directly.
     */
    public class RoomViewHolder extends BaseViewHolder {
        private MultiTransformation<Bitmap> imageTransform = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(ViewUtil.dpToPx(3.0F), 0, RoundedCornersTransformation.CornerType.TOP));
        private ItemRoomBinding binding;

        /**
         * binding stays null when ItemRoomBinding.bind throws; cancelCountDown returns early in
         * that case.
         */
        public RoomViewHolder(View view) {
            super(view);
            try {
                binding = ItemRoomBinding.bind(view);
            } catch (Throwable ignore) {
            }
        }

        void bind(Room room) {
            // Rooms that fail Room.available are not bound; their cell is hidden, so it shows no
            // earlier room and takes no touch.
            itemView.setVisibility(Room.available(room) ? View.VISIBLE : View.INVISIBLE);
            if (!Room.available(room)) {
                return;
            }

            binding.setRoom(room);
            binding.executePendingBindings();

            binding.stateText.setTextColor(mContext.getResources().getColor(RoomStatusUtils.getRoomStatusColorRes(room.state)));

            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.ic_wawa_cover_default)
                    .placeholder(R.drawable.ic_wawa_cover_default);

            com.bumptech.glide.Glide.with(mContext)
                    .load(ImageUrlUtils.resolveUrl(room.wawa.getPicUrl()))
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(binding.coverImg);

            // Stops any timer left from the room this holder showed before. It must run before
            // bindSalePrice stores a new timer in the same tag, or the old timer would no longer
            // be reachable and would keep ticking.
            cancelCountDown();
            String priceLabel = room.wawa.coin + mContext.getString(R.string.coin_per_time);
            // A non-null final sale price switches to the sale layout. Otherwise the plain price
            // is shown, and the corner badge appears only when room.wawa.corner is non-empty.
            if (room.wawa.getFinalSale() != null) {
                bindSalePrice(room, priceLabel);
            } else {
                binding.priceText.setText(priceLabel);
                binding.saleSign.setVisibility(View.GONE);
                binding.coverHot.setVisibility(TextUtils.isEmpty(room.wawa.corner) ? View.GONE : View.VISIBLE);
            }

            // The corner image is loaded on every bind, whatever visibility was set above.
            CacheFacade.with(mContext)
                    .transform(ImageTransform.CENTER_INSIDE)
                    .load(ImageUrlUtils.resolveUrl(room.wawa.corner))
                    .into(binding.coverHot);
        }

        private void bindSalePrice(Room room, String priceLabel) {
            // Takes the later of device and server time, both in seconds. Example: device 1000,
            // serverTime 1005 and saleTime 1065 give now 1005 and remaining 60, so the timer runs
            // 60000 ms with 1000 ms ticks.
            long now = System.currentTimeMillis() / 1000;
            if (serverTime > now) {
                now = serverTime;
            }
            long remaining = room.wawa.saleTime - now;
            // With no time left or on weekend rooms no timer starts, and saleSign is hidden.
            if (remaining > 0 && !room.isWeekendRoom()) {
                CountDownTimer countDownTimer = createCountDown(remaining);
                countDownTimer.start();
                // Kept in the tag so cancelCountDown can find and stop it on rebind or recycle.
                binding.saleSign.setTag(countDownTimer);
                binding.saleSign.setVisibility(View.VISIBLE);
            } else {
                binding.saleSign.setVisibility(View.GONE);
                binding.coverHot.setVisibility(TextUtils.isEmpty(room.wawa.corner) ? View.GONE : View.VISIBLE);
            }
            String finalPriceText = room.wawa.getFinalSale() + mContext.getString(R.string.coin_per_time);
            // The text is the final price followed by the normal price. With S as the
            // coin_per_time string, a final "20"+S and a label "30"+S give a first span from 0 to
            // the length of "20"+S in color_ff5763; the rest is gray and struck through.
            SpannableString spannableString = new SpannableString(String.format("%s%s", finalPriceText, priceLabel));
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff5763)),
                    0, finalPriceText.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_855d5d5d)),
                    finalPriceText.length(), spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableString.setSpan(
                    new StrikethroughSpan(),
                    finalPriceText.length(), spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            binding.priceText.setText(spannableString);

            if (room.isWeekendRoom()) {
                binding.coverHot.setVisibility(TextUtils.isEmpty(room.wawa.corner) ? View.GONE : View.VISIBLE);
            }
        }

        private CountDownTimer createCountDown(long remaining) {
            // CountDownTimer works in milliseconds, so seconds are multiplied by 1000; onTick
            // shows the whole seconds left through DateUtils.formatDuration.
            return new CountDownTimer(remaining * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.saleSign.setText(DateUtils.formatDuration(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Shows a zeroed time once the timer ends.
                    binding.saleSign.setText("00:00:00");
                }
            };
        }

        private void cancelCountDown() {
            if (null == binding || null == binding.saleSign) {
                return;
            }
            Object tag = binding.saleSign.getTag();
            // The tag holds a timer only when a sale countdown was started; any other tag value is
            // left alone.
            if (null != tag && tag instanceof CountDownTimer) {
                ((CountDownTimer) tag).cancel();
            }
        }
    }
}
