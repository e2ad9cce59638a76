/*
 * Shows a flat list of title rows and prize rows, where each ExchangeItem's type picks the row
 * layout and holder. Selection is stored on the Prize objects themselves. Tapping a prize row
 * flips every prize of its ExpressOrder, reports each change to the SelectionListener and redraws
 * the list. selectAll flips every prize row at once without calling the listener.
 * getSelectedOrderIds then reads the flags back and turns the selected prizes into the set of
 * their order ids.
 */
package com.quarorel.claw.ui.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExchangePrizeAdapter2 extends RecyclerView.Adapter {

    private static final String TAG = ExchangePrizeAdapter2.class.getSimpleName();

    /**
     * One list row. The type decides which fields matter: title for TYPE_TITLE rows, prize and
     * order for TYPE_PRIZE rows.
     */
    static class ExchangeItem {
        static final int TYPE_TITLE = 0;
        static final int TYPE_PRIZE = 0x1;

        /**
         * Final and returned as is by getItemViewType, so it must be one of the two TYPE constants
         * that onCreateViewHolder handles.
         */
        public final int type;

        ExchangeItem(int type) {
            this.type = type;
        }

        public String title;
        public Prize prize;
        public ExpressOrder order;
        public int index;
    }

    private SelectionListener selectListener;

    /**
     * Assigned, not copied, by the constructor and setItems, so the adapter reads and writes the
     * caller's own list.
     */
    private List<ExchangeItem> items = new ArrayList<>();

    ExchangePrizeAdapter2(List<ExchangeItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two ExchangeItem types get a holder; any other viewType returns null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ExchangeItem.TYPE_PRIZE:
                holder = new PrizeViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_prize, parent, false)
                );
                break;
            case ExchangeItem.TYPE_TITLE:
                holder = new ShipPendingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_prize_title, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, already chosen through getItemViewType, decides which fields are
        // bound; a null item is skipped.
        ExchangeItem item = items.get(position);
        if (item != null) {
            if (holder instanceof ShipPendingViewHolder) {
                ((ShipPendingViewHolder) holder).bindTime(item.title);
            } else if (holder instanceof PrizeViewHolder) {
                ((PrizeViewHolder) holder).bind(item.prize, item.order);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Collects order ids from rows whose prize is selected, and the set keeps one id per order.
     * For example, two ticked prizes of order A and one of order B give {A, B}.
     */
    public Set<String> getSelectedOrderIds() {
        Set<String> selectedIds = new HashSet<>();
        for (ExchangeItem item : items) {
            if (item != null && item.prize != null && item.prize.isSelect()) {
                selectedIds.add(item.order.orderId);
            }
        }
        return selectedIds;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Swaps in the given list and redraws every row, since no item-level change is known.
     */
    void setItems(List<ExchangeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller's changes show after the next notify.
     */
    public List<ExchangeItem> getItems() {
        return this.items;
    }

    /**
     * Title rows have no prize and are skipped. Unlike a tap handled in setOrderSelected, the
     * listener is not told.
     */
    void selectAll(boolean state) {
        for (int i = 0; i < items.size(); i++) {
            ExchangeItem item = items.get(i);
            if (item.prize != null) {
                item.prize.setSelect(state);
            }
        }
        notifyDataSetChanged();
    }

    void setSelectListener(SelectionListener listener) {
        selectListener = listener;
    }

    private class PrizeViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private ImageView checkBox;
        private ImageView prizeImage;

        private TextView numText;
        private TextView titleText;
        private TextView coinText;

        PrizeViewHolder(View view) {
            super(view);
            rootView = view;
            checkBox = view.findViewById(R.id.checkbox);
            prizeImage = view.findViewById(R.id.img);
            numText = view.findViewById(R.id.num_tv);
            titleText = view.findViewById(R.id.title);
            coinText = view.findViewById(R.id.coin);
        }

        /**
         * Draws the tick from the prize's own flag and loads its picture with rounded corners,
         * then a circle crop.
         */
        public void bind(Prize item, ExpressOrder order) {
            if (item != null) {
                checkBox.setImageResource(item.isSelect() ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
                CacheFacade.with(prizeImage.getContext())
                        .load(ImageUrlUtils.resolveUrl(item.pic))
                        .transform(new RoundCornerTransform(
                                prizeImage.getContext(),
                                10, RoundCornerTransform.CornerFlags.ALL))
                        .transform(ImageTransform.CIRCLE_CROP)
                        .into(prizeImage);
                titleText.setText(item.name);
                // Appending an empty string turns the coin number into text; on the next line a
                // count of 3 shows as x3.
                coinText.setText(item.coin + "");
                numText.setText("x" + item.num);

                // The row and the tick both toggle the whole order and not just this prize, and
                // they start from the state shown on screen, which is the prize's; the redraw in
                // setOrderSelected shows the new state.
                rootView.setOnClickListener(v -> {
                    boolean newSelectState = !item.isSelect();
                    setOrderSelected(order, newSelectState);
                });
                checkBox.setOnClickListener(v -> {
                    boolean newSelectState = !item.isSelect();
                    setOrderSelected(order, newSelectState);
                });
            }
        }

        /**
         * Applies one state to every prize in order.records so all rows of that order agree,
         * calling the listener once per prize before a full redraw. A null order does nothing.
         */
        void setOrderSelected(ExpressOrder order, boolean selected) {
            if (order != null) {
                for (Prize goods : order.records) {
                    goods.setSelect(selected);
                    if (selectListener != null) {
                        selectListener.onPrizeSelectChanged(goods, selected);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holder for TYPE_TITLE rows, picked out in onBindViewHolder through instanceof.
     */
    private class ShipPendingViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView timeText;
        public ImageView stateImage;
        public TextView titleText;

        private ShipPendingViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeText = itemView.findViewById(R.id.time);
            stateImage = itemView.findViewById(R.id.img_send_state);
            titleText = itemView.findViewById(R.id.title_send_tv);
        }

        private void bindTime(String time) {
            // The heading is the same on every title row; only the row's own text goes to the time
            // field.
            titleText.setText("发货准备中");
            timeText.setText(time);
        }
    }
}
