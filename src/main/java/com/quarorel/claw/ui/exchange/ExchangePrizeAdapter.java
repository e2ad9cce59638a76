/*
 * Renders deposit prizes as rows whose check image follows each prize's own select flag. A tap on
 * the check image flips that flag, redraws the list and reports the change to the listener, so the
 * listener's own selection record must follow these flags. selectAll sets every flag at once, and
 * getSelectedIds reads them back.
 */
package com.quarorel.claw.ui.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemExchangePrizeBinding;
import com.quarorel.claw.models.prizes.Prize;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class ExchangePrizeAdapter extends BaseQuickAdapter<Prize, ExchangePrizeAdapter.PrizeHolder> {

    SelectionListener listener;

    ExchangePrizeAdapter(List<Prize> data) {
        super(R.layout.item_exchange_prize, data);
    }

    public int getPrizeCount() {
        return getItemCount();
    }

    /**
     * Returns the adapter's own data list, not a copy.
     */
    public List<Prize> getPrizes() {
        return mData;
    }

    @Override
    protected void convert(PrizeHolder holder, Prize prize) {
        holder.bind(prize);
    }

    class PrizeHolder extends BindingViewHolder {
        @Override
        public void setData(Object data) {
            bind((Prize) data);
        }

        public PrizeHolder(View itemView) {
            super(itemView);
        }

        public void bind(final Prize prize) {
            if (prize.isSelect()) {
                ((ItemExchangePrizeBinding) binding).checkBox.setImageResource(R.mipmap.ic_checked);
            } else {
                ((ItemExchangePrizeBinding) binding).checkBox.setImageResource(R.mipmap.ic_unchecked);
            }
            CacheFacade.with(mContext)
                    .load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                    .transform(new RoundCornerTransform(mContext, 10, RoundCornerTransform.CornerFlags.ALL))
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .into(((ItemExchangePrizeBinding) binding).prizeImage);
            ((ItemExchangePrizeBinding) binding).titleText.setText(prize.name);
            ((ItemExchangePrizeBinding) binding).coinText.setText(prize.coin+"");
            ((ItemExchangePrizeBinding) binding).numText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clock, 0, 0, 0);
            ((ItemExchangePrizeBinding) binding).numText.setText(prize.expTime+"");
            ((ItemExchangePrizeBinding) binding).checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The flag is flipped before the listener is told, so the listener receives
                    // the new state.
                    boolean select = !prize.isSelect();
                    prize.setSelect(select);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onPrizeSelectChanged(prize, select);
                    }
                }
            });
        }
    }

    /**
     * Collects the ids of flagged prizes in list order, skipping null entries.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> selected = new ArrayList<>();
        for (Prize item : getData()) {
            if (item != null && item.isSelect()) {
                selected.add(item.id);
            }
        }
        return selected;
    }

    void selectAll(boolean select) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }

    void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
