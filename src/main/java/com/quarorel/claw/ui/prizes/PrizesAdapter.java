/*
 * Shows a flat list of prize rows in a RecyclerView, where each PrizeItem's itemType picks one of
 * four layouts: a title header, a prize line, a count line or a button row. Callers fill the list
 * with setItems or appendItems, and set displayMode before rows bind, since the title and button
 * rows read it to choose their look. onBindViewHolder gives each row its PrizeItem and wires taps
 * to the OnPrizeActionListener. For title and button rows, the item's expressOrder status picks
 * the colours, labels, visible buttons and the listener method a tap reaches.
 */
package com.quarorel.claw.ui.prizes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import java.util.List;

public class PrizesAdapter extends RecyclerView.Adapter {

    private OnPrizeActionListener listener;
    /**
     * Starts empty so getItemCount works before setItems; setItems stores the caller's list object
     * itself, so appendItems later adds into that same list.
     */
    private List<PrizeItem> items = new ArrayList<>();
    /**
     * Read by the title and button holders on bind: 1 selects the shipping-status look, and any
     * other value, including the default 0, gives the exchange-done title and leaves expressButton
     * visibility untouched.
     */
    private int displayMode;
    public void setListener(OnPrizeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws all rows.
     */
    public void setItems(List<PrizeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<PrizeItem> items) {
        this.items.addAll(items);
        // Tells the view only about the new range, starting at the size after adding minus the
        // count added: 10 rows plus 5 new gives start 10 and count 5, positions 10 to 14.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public boolean isEmpty() {
        // True when no list is set or it holds no rows.
        return this.items == null || this.items.isEmpty();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the item's itemType from getItemViewType; each layout is inflated with
        // attachToRoot false so RecyclerView adds the view itself.
        switch (viewType) {
            case PrizeItem.LEGACY_TYPE_TITLE:
                View title = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_title, parent, false);
                holder = new TitleViewHolder(title);
                break;
            case PrizeItem.LEGACY_TYPE_PRIZE:
                View prize = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize, parent, false);
                holder = new PrizeViewHolder(prize);
                break;
            case PrizeItem.LEGACY_TYPE_COUNT:
                View count = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_count, parent, false);
                holder = new CountViewHolder(count);
                break;
            case PrizeItem.LEGACY_TYPE_BUTTON:
                View button = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_button, parent, false);
                holder = new ButtonViewHolder(button);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PrizeItem item = items.get(position);
        // A null item skips binding, so the recycled view keeps whatever it showed before.
        if (item == null)
            return;
        if (holder instanceof PrizeViewHolder) {
            PrizeViewHolder prizeViewHolder = (PrizeViewHolder) holder;
            prizeViewHolder.bind(item.prize);
            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // after binding still gets the tap.
            prizeViewHolder.itemView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onPrizeSelected(item.prize);
            });
        } else if (holder instanceof CountViewHolder) {
            CountViewHolder countViewHolder = (CountViewHolder) holder;
            countViewHolder.setCount(item.count);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bind(item, displayMode);
        } else if (holder instanceof ButtonViewHolder) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.bind(item, displayMode);
            // coinButton taps branch on expressOrder.status: 0 goes to onExpressOrderSelected with
            // the order, 1 to onOrderIdSelected with its orderId, and any other status does
            // nothing.
            buttonViewHolder.coinButton.setOnClickListener(view -> {
                if (listener != null) {
                    if(item.expressOrder.status ==0){
                        listener.onExpressOrderSelected(item.expressOrder);
                    }else if(item.expressOrder.status ==1){
                        listener.onOrderIdSelected(item.expressOrder.orderId);
                    }
                }
            });
            // expressButton taps pass the whole order to onCoinExchangeClicked whatever its
            // status.
            buttonViewHolder.expressButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCoinExchangeClicked(item.expressOrder);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own itemType, which onCreateViewHolder matches against the LEGACY_TYPE
        // values.
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one prize row and remembers the bound Prize; binding null stores null and leaves the
     * views' old text and image in place.
     */
    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView imageView;
        TextView nameView;
        TextView coinView;
        TextView countView;
        Prize prize;

        public PrizeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.img);
            nameView = (TextView) itemView.findViewById(R.id.title);
            coinView = (TextView) itemView.findViewById(R.id.coin);
            countView = (TextView) itemView.findViewById(R.id.x);
        }

        public void bind(Prize prize) {
            this.prize = prize;
            if (prize != null) {
                this.nameView.setText(prize.name);
                // Coin amount and count are shown as plain numbers, the count with an "x" before
                // it, e.g. num 2 shows "x2".
                this.coinView.setText(prize.coin + "");
                this.countView.setText("x" + prize.num);
                // Loads the medium-size variant of prize.pic with rounded corners and a circle
                // crop, showing the default cover while loading and on failure.
                CacheFacade.with(itemView.getContext())
                        .load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                        .bitmapTransform(new RoundCornerTransform(itemView.getContext(), 2, RoundCornerTransform.CornerFlags.ALL))
                        .transform(ImageTransform.CIRCLE_CROP)
                        .placeholder(R.drawable.ic_wawa_cover_default)
                        .error(R.drawable.ic_wawa_cover_default)
                        .into(imageView);
            }

        }
    }

    private static class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button  coinButton;
        Button  expressButton;

        ButtonViewHolder(View view) {
            super(view);
            coinButton = (Button) itemView.findViewById(R.id.button_coin);
            expressButton = (Button) itemView.findViewById(R.id.button_express);
        }
        /**
         * Nothing changes when expressOrder is null. Only mode 1 touches expressButton: hidden for
         * status 0, shown for any other status.
         */
        private void bind(PrizeItem item, int mode){
            if(item.expressOrder !=null){
                if(mode ==1) {
                    if (item.expressOrder.status == 0) {
                        expressButton.setVisibility(View.GONE);
                    } else {
                        expressButton.setVisibility(View.VISIBLE);
                    }
                }

                // The coinButton label follows the same status split as its tap handler in
                // onBindViewHolder: 0 shows the exchange-for-coins text, 1 the confirm-receipt
                // text, and any other status hides the button.
                if(item.expressOrder.status ==0){
                    coinButton.setVisibility(View.VISIBLE);
                    coinButton.setText(coinButton.getContext().getResources().getString(R.string.exchange_coin));
                }else if(item.expressOrder.status ==1){
                    coinButton.setVisibility(View.VISIBLE);
                    coinButton.setText(coinButton.getContext().getResources().getString(R.string.confirm_receive_good));
                }else{
                    coinButton.setVisibility(View.GONE);
                }
            }

        }

    }


    private static class CountViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;

        CountViewHolder(View view) {
            super(view);
            countView = (TextView) view.findViewById(R.id.string);
        }

        private void setCount(int count) {
            // Shows the count as decimal text, e.g. 3 becomes "3".
            countView.setText(count + "");
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView timeView;
        public ImageView stateIcon;
        public TextView titleView;
        public TitleViewHolder(View view) {
            super(view);
            rootView = view;
            timeView = (TextView) view.findViewById(R.id.time);
            stateIcon = (ImageView) view.findViewById(R.id.img_send_state);
            titleView = (TextView) view.findViewById(R.id.title_send_tv);
        }

        /**
         * In mode 1 the status picks one of three looks: 0 ready to send, 1 sending, any other
         * value done; every other mode uses the exchange-done look. Background, icon, both text
         * colours and title are set together in each branch, so a recycled row keeps nothing from
         * its previous item.
         */
        void bind(PrizeItem item, int mode) {
            if (item != null) {
                if(mode ==1) {
                    if (item.expressOrder.status == 0) {
                        rootView.setBackgroundResource(R.drawable.bg_send_good_ready);
                        stateIcon.setImageResource(R.mipmap.ic_good_ready_send);
                        titleView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_59c6f7));
                        timeView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_59c6f7));
                        titleView.setText(R.string.good_send_ready);
                    } else if (item.expressOrder.status == 1) {
                        rootView.setBackgroundResource(R.drawable.bg_send_good_ing);
                        stateIcon.setImageResource(R.mipmap.ic_good_ready_send_ing);
                        titleView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_4bc));
                        timeView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_4bc));
                        titleView.setText(R.string.good_sending);

                    } else {
                        rootView.setBackgroundResource(R.drawable.bg_send_good_done);
                        stateIcon.setImageResource(R.mipmap.ic_good_ready_send_done);
                        titleView.setTextColor(rootView.getContext().getResources().getColor(R.color.colorText_878787));
                        timeView.setTextColor(rootView.getContext().getResources().getColor(R.color.colorText_878787));
                        titleView.setText(R.string.good_send_done);
                    }
                }else{
                    rootView.setBackgroundResource(R.drawable.bg_exchange_good_done);
                    stateIcon.setImageResource(R.mipmap.ic_exchange_done);
                    titleView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_f5ba1a));
                    timeView.setTextColor(rootView.getContext().getResources().getColor(R.color.color_f5ba1a));
                    titleView.setText(R.string.exchange_done);
                }

                // Set in every mode, as the caller gave it.
                timeView.setText(item.timeText);
            }
        }
    }


    /**
     * One row of the list; itemType is fixed at construction and decides the layout, while the
     * other public fields are filled by the caller: prize feeds prize rows, count feeds count
     * rows, expressOrder feeds title and button rows, and timeText feeds title rows.
     */
    public static class PrizeItem {
        /**
         * Package-private codes matched in onCreateViewHolder; they share the values 0 to 3 with
         * the public TYPE_ constants, so either set can be passed to the constructor.
         */
        static final int LEGACY_TYPE_TITLE = 0;
        static final int LEGACY_TYPE_PRIZE = 1;
        static final int LEGACY_TYPE_COUNT = 2;
        static final int LEGACY_TYPE_BUTTON = 3;

        public final static int TYPE_TITLE = 0;
        public final static int TYPE_PRIZE = 1;
        public final static int TYPE_COUNT = 2;
        public final static int TYPE_BUTTON = 3;

        public final int itemType;
        public int rank;
        public int count;
        public Prize prize;
        public ExpressOrder expressOrder;
        public String timeText;

        public PrizeItem(int itemType) {
            this.itemType = itemType;
        }
    }


    /**
     * Row tap callbacks, each called from a view click listener on the main thread.
     */
    public interface OnPrizeActionListener {
        void onPrizeSelected(Prize prize);
        void onExpressOrderSelected(ExpressOrder order);
        void onOrderIdSelected(String id);
        void onCoinExchangeClicked(ExpressOrder order);
    }
}
