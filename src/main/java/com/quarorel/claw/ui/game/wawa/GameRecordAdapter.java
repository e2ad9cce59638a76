/*
 * Binds one game history record to a list row: a result tag, an optional complaint tag, the cost
 * line and the doll picture. Each bind first resets the status views, then applies the result
 * state and then the complaint state, so the later step can overwrite the earlier one on the
 * shared statusText. The selection flag lives on the adapter and is read by every holder when it
 * binds.
 */
package com.quarorel.claw.ui.game.wawa;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemGameRecordBinding;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.state.ResultState;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;

import java.util.List;

public class GameRecordAdapter extends BaseBindingAdapter<GameHistoryBean, GameRecordAdapter.RecordViewHolder> {

    private boolean selectMode = false;

    public GameRecordAdapter(List<GameHistoryBean> dataList) {
        super(R.layout.item_game_record, dataList);
    }

    /**
     * Only stores the flag and triggers no redraw, so rows already bound keep the old value until
     * they are bound again; the fragment sets it before its first refresh.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Inner rather than static, so bind can read the adapter's selectMode field directly.
     */
    class RecordViewHolder extends BindingViewHolder {

        public RecordViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(Object item) {
            // Routes the base class's untyped bind to the typed overload; an item that is not a
            // GameHistoryBean throws ClassCastException here.
            bind((GameHistoryBean) item);
        }

        /**
         * Runs each time a row is bound; the checked flag, success flag and both status views are
         * first set to a known state because a recycled holder may still show values from a
         * previous record.
         */
        public void bind(GameHistoryBean item) {
            ((ItemGameRecordBinding) binding).setIsChecked(selectMode);
            ((ItemGameRecordBinding) binding).setIsSuccess(false);

            ((ItemGameRecordBinding) binding).statusText.setVisibility(View.GONE);
            ((ItemGameRecordBinding) binding).stateSuccessView.setVisibility(View.GONE);
            // A Catch result shows only the success badge; every other code gets the grey "not
            // caught" tag. Example: a caught record with complain state 0 shows the badge and no
            // text tag, while a caught record with complain state 1 shows both the badge and the
            // yellow tag.
            switch (ResultState.fromCode(item.getStatus())) {
                case Catch:
                    ((ItemGameRecordBinding) binding).stateSuccessView.setVisibility(View.VISIBLE);
                    break;
                default:
                    ((ItemGameRecordBinding) binding).statusText.setText(R.string.game_not_catch);
                    ((ItemGameRecordBinding) binding).statusText.setBackgroundResource(R.drawable.shape_tag_grey);
                    ((ItemGameRecordBinding) binding).statusText.setVisibility(View.VISIBLE);
                    ((ItemGameRecordBinding) binding).statusText.setTextColor(ContextCompat.getColor(context, R.color.color_c6c6c6));
                    break;
            }


            // Runs after the result tag and reuses statusText, so any complaint state below replaces
            // the "not caught" text. Other values leave the result tag as it is.
            switch (item.getComplainState()) {
                case -1:
                    ((ItemGameRecordBinding) binding).statusText.setText(R.string.game_complaint_failed);
                    ((ItemGameRecordBinding) binding).statusText.setBackgroundResource(R.drawable.shape_tag_grey);
                    ((ItemGameRecordBinding) binding).statusText.setVisibility(View.VISIBLE);
                    ((ItemGameRecordBinding) binding).statusText.setTextColor(ContextCompat.getColor(context, R.color.color_c6c6c6));
                    break;
                case 1:
                    ((ItemGameRecordBinding) binding).statusText.setText(R.string.game_in_complaint);
                    ((ItemGameRecordBinding) binding).statusText.setBackgroundResource(R.drawable.shape_tag_yellow);
                    ((ItemGameRecordBinding) binding).statusText.setVisibility(View.VISIBLE);
                    ((ItemGameRecordBinding) binding).statusText.setTextColor(ContextCompat.getColor(context, R.color.color_c6c6c6));
                    break;
                // States 2 and 3 share the blue success tag, and this is the only branch that
                // switches the text color to white.
                case 2:
                case 3:
                    ((ItemGameRecordBinding) binding).statusText.setText(R.string.game_complaint_success);
                    ((ItemGameRecordBinding) binding).statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    ((ItemGameRecordBinding) binding).statusText.setBackgroundResource(R.drawable.shape_tag_blue);
                    ((ItemGameRecordBinding) binding).statusText.setVisibility(View.VISIBLE);
                    break;
            }

            // Coupon-paid records show the coupon icon and count, e.g. getCoupon() of 2 gives
            // "x2"; zero or a negative value falls back to the coin icon with the text of
            // getCodeString().
            if (item.getCoupon() > 0) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_coupon_small);
                ((ItemGameRecordBinding) binding).coinCountText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((ItemGameRecordBinding) binding).coinCountText.setText("x" + item.getCoupon());
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_coin);
                ((ItemGameRecordBinding) binding).coinCountText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ((ItemGameRecordBinding) binding).coinCountText.setText("x" + item.getCodeString());
            }

            // Loads the medium-size variant of the doll picture; the default cover shows while
            // loading and stays if the load fails.
            CacheFacade.with(context)
                    .load(ImageUrlUtils.toMediumImageUrl(item.getWawa().pic))
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .into(((ItemGameRecordBinding) binding).dollImage);
            super.bind(item);
        }
    }
}
