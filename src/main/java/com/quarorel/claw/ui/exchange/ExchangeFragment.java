/*
 * Shows a bottom dialog that lists deposit prizes a page at a time, lets the user tick single rows
 * or all of them, shows the coin sum of the ticks and sends the ticked ids to be exchanged. Row
 * checkboxes, the select-all box and the coin text all read or write one shared set,
 * selectedPrizes. selectPrize and deselectPrize funnel row changes into updateSelectAllState and
 * updateTotalCoin, and the updatingSelectAll flag tells the select-all listener whether a change
 * came from the user. initView must run first, since it builds the adapter that loadPrizes and
 * every listener use. A successful exchange posts a PrizesEvent, which this fragment also receives
 * to clear the picks and reload page one.
 */
package com.quarorel.claw.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.FragmentExchangeDialogBinding;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quarorel.claw.widget.SpaceItemDecoration;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseFragment;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.glide.RoundCornerTransform;
import com.gallania.base.widget.scroll.EndlessScrollListener;
import com.gallania.base.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeFragment extends BaseFragment<FragmentExchangeDialogBinding> {
    private static final String TAG = ExchangeFragment.class.getSimpleName();

    private PrizeSelectAdapter prizeAdapter;
    /**
     * Never reset to false once set: later pages set it, and handlePrizes uses getAndSet on it, so
     * syncSelection runs only after the first page-one load.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Next page to request; handlePrizes sets it to the loaded index plus one, so after page 1 it
     * holds 2.
     */
    private int page = 1;
    /**
     * onLoadMore asks for the page index that handlePrizes recorded last.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            loadPrizes(page);
        }
    };
    /**
     * A Set, so a repeated select or deselect call for the same prize leaves it unchanged.
     */
    private Set<Prize> selectedPrizes = new HashSet<>();
    /**
     * True only while updateSelectAllState sets the select-all box, so the box listener can tell
     * that change apart from a user tap.
     */
    private boolean updatingSelectAll;

    /**
     * Opens this fragment as a dialog anchored to the bottom of the screen.
     */
    public static void show(FragmentManager manager) {
        DialogUtils.showDialogWithFragment(manager, newInstance(), R.style.BottomViewWhiteWithDim, Gravity.BOTTOM);
    }

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_exchange_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent event) {
        selectedPrizes.clear();
        updateSelectAllState(selectedPrizes.size());
        loadPrizes(1);
    }

    @Override
    protected void initView(View view) {
        // Built first, because the select-all listener, loadPrizes and updateSelectAllState all
        // read this adapter.
        prizeAdapter = new PrizeSelectAdapter();
        adjustListHeight();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 11));
        mBinding.recyclerView.setAdapter(prizeAdapter);
        mBinding.recyclerView.addOnScrollListener(scrollListener);

        mBinding.closeButton.setOnClickListener(v -> DialogUtils.dismissDialog(ExchangeFragment.this));

        // Unticking by the user clears the selection. When updateSelectAllState unticks this box
        // because one row was deselected, the other picks are kept.
        mBinding.totalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                selectedPrizes.clear();
                selectedPrizes.addAll(prizeAdapter.prizes);
            } else {
                if(!updatingSelectAll) {
                    selectedPrizes.clear();
                }
            }

            // RecyclerView throws if notifyDataSetChanged runs while it computes layout, which can
            // happen when this box is set from inside a row bind. The redraw is also skipped while
            // the list scrolls.
            if (!mBinding.recyclerView.isComputingLayout()
                    && mBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                prizeAdapter.notifyDataSetChanged();
            }
        });

        // Exchanging needs at least one pick; with none a toast asks the user to choose one.
        mBinding.coinLayout.setOnClickListener(v -> {
            if(null != selectedPrizes && !selectedPrizes.isEmpty()) {
                exchange();
            } else {
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_chose_one);
            }
        });

        // Page one is requested only after the adapter and listeners exist. The fragment then
        // subscribes to PrizesEvent.
        loadPrizes(1);
        registerEvent(this);
    }

    /**
     * Selects every loaded prize by copying the adapter's list into the set. It then redraws the
     * rows under the same layout and scroll guard as the select-all listener, so each box is
     * rebound as ticked.
     */
    private void syncSelection() {
        selectedPrizes.clear();
        selectedPrizes.addAll(prizeAdapter.prizes);
        if (!mBinding.recyclerView.isComputingLayout()
                && mBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            prizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the list area to three quarters of the screen width, e.g. a 1080-pixel-wide screen
     * gives a height of 810.
     */
    private void adjustListHeight() {
        ViewGroup.LayoutParams params = mBinding.exchangeLiveLayout.getLayoutParams();
        int width = AppInfoUtil.getScreenWidth();
        params.height = (int) (width * 0.75);
        mBinding.exchangeLiveLayout.setLayoutParams(params);
    }

    /**
     * Caches one row's views and the prize the row currently shows, so its listeners act on the
     * bound prize.
     */
    private class PrizeSelectHolder extends RecyclerView.ViewHolder {
        LinearLayout clickArea;
        CheckBox checkBox;
        ImageView image;
        TextView title;
        TextView coin;
        TextView countText;
        TextView srcText;
        Prize prize;

        public void setPrize(Prize item) {
            prize = item;
        }

        private PrizeSelectHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.ll_click);
            checkBox = itemView.findViewById(R.id.checkbox);
            image = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            coin = itemView.findViewById(R.id.coin);
            countText = itemView.findViewById(R.id.x);
            srcText = itemView.findViewById(R.id.src_tv);
            // The source line is hidden in this list, though onBindViewHolder still sets its text.
            srcText.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ids of every ticked prize in one request. On success the returned balance is
     * stored and a PrizesEvent (which reloads this list) and a FlagHolder event are posted. A
     * sound then plays and the success dialog opens. On failure a toast is shown.
     */
    private void exchange() {
        List<Integer> selected = new ArrayList<>();
        for (Prize prize : selectedPrizes) {
            selected.add(Integer.valueOf(prize.id));
        }
        PrizeApi.exchangeItems(selected, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleExchangeResult((ExchangeBean) data);
            }

            private void handleExchangeResult(ExchangeBean data) {
                UserSession.setFishball(data.balance);
                EventBusHolder.getBus().post(new PrizesEvent());
                EventBusHolder.getBus().post(new FlagHolder());
                SoundManager.getInstance().play(SoundManager.SoundType.ExchangeCoin);
                showExchangeSuccess();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    /**
     * The number is parsed from exchangeCoinText, the total that updateTotalCoin last wrote: picks
     * of 30 and 20 coins leave "50" there, and the dialog reads "x50". Nothing is shown once the
     * activity is finishing.
     */
    public void showExchangeSuccess() {
        if (!getActivityContext().isFinishing()) {
            int wawaCoinNum = Integer.parseInt(mBinding.exchangeCoinText.getText().toString().trim());
            final CenterDialog dialog = new CenterDialog(getActivityContext());
            dialog.setContentLayout(R.layout.dialog_exchange_success);
            View rootView = dialog.getRootView();
            TextView wawaCoinTv = rootView.findViewById(R.id.wawa_coin_tv);
            wawaCoinTv.setText("x"+wawaCoinNum);
            rootView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Requests one page of deposit prizes. Index 1 replaces the list and any larger index appends
     * to it. An appended page with fewer than 20 items calls setNoMore on the scroll listener.
     */
    private void loadPrizes(int index) {
        PrizeApi.getDepositList(index, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handlePrizes((PrizesData) data);
            }

            public void handlePrizes(PrizesData data) {
                if (index == 1) {
                    prizeAdapter.setPrizes(data.deposit.list);
                    // a reload starts paging over, so an earlier end-of-list mark is cleared
                    scrollListener.setLoading(true);
                    scrollListener.stopLoading();
                } else {
                    // An appended page also sets isLoading, so the select-all below never runs for
                    // it.
                    isLoading.set(true);
                    prizeAdapter.appendPrizes(data.deposit.list);
                    if (data.deposit.list.size() < 20) {
                        scrollListener.setNoMore();
                    }
                }
                // Scrolling continues after the page just loaded, e.g. loading page 2 sets page to
                // 3.
                page = index + 1;

                // The first successful load selects every prize.
                if (!isLoading.getAndSet(true)){
                    syncSelection();
                }
                updateEmptyState();
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                if (index > 1) {
                    scrollListener.stopLoading();
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                updateEmptyState();
            }
        });
    }

    /**
     * Picks one of two empty-view states depending on whether the adapter holds any prize.
     */
    private void updateEmptyState() {
        if (prizeAdapter.isEmpty()) {
            mBinding.emptyView.setErrorType(2);
        } else {
            mBinding.emptyView.setErrorType(3);
        }
    }

    /**
     * Holds its own list of loaded prizes, while the fragment's selectedPrizes decides which rows
     * show ticked.
     */
    private class PrizeSelectAdapter extends RecyclerView.Adapter<PrizeSelectHolder> {
        private List<Prize> prizes = new ArrayList<>();

        /**
         * Replaces the whole list with the given page and redraws every row.
         */
        public void setPrizes(List<Prize> prizes) {
            this.prizes.clear();
            this.prizes.addAll(prizes);
            notifyDataSetChanged();
        }

        public boolean isEmpty() {
            return prizes == null || prizes.isEmpty();
        }

        /**
         * Only the new range is announced. With 20 rows and 20 new ones, the insert starts at 40 -
         * 20 = 20 and covers 20 rows.
         */
        public void appendPrizes(List<Prize> prizes) {
            this.prizes.addAll(prizes);
            notifyItemRangeInserted(this.prizes.size() - prizes.size(), prizes.size());
        }

        @Override
        public PrizeSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PrizeSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_select, parent, false));
        }

        @Override
        public void onBindViewHolder(PrizeSelectHolder holder, int position) {
            Prize prize = prizes.get(position);
            holder.setPrize(prize);
            holder.coin.setText(prize.coin + "");
            holder.title.setText(prize.name);
            holder.countText.setText(prize.expTime+"");
            holder.srcText.setText(prize.getFromStr(getActivityContext()));
            CacheFacade.with(holder.image)
                    .transform(new RoundCornerTransform(getActivityContext(), 10,
                            RoundCornerTransform.CornerFlags.ALL))
                    .crop(ImageTransform.CIRCLE_CROP)
                    .load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .into(holder.image);
            holder.checkBox.setOnCheckedChangeListener(null);
            // holder.prize was updated above, so this listener acts on the prize now bound. It is
            // attached before the box is set below. When that setChecked changes the state, it
            // calls selectPrize or deselectPrize for a prize already in or out of the set, which
            // only recomputes the header and total.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selectPrize(holder.prize);
                } else {
                    deselectPrize(holder.prize);
                }
            });

            // Tapping anywhere in the row flips the box. setChecked already fires the box
            // listener. The select or deselect call below repeats it, which leaves the set
            // unchanged and recomputes the header and total again.
            holder.clickArea.setOnClickListener(v -> {
                boolean isChecked = false;
                if (!holder.checkBox.isChecked()) {
                    Logger.tag(TAG).e("Item is checked");
                    holder.checkBox.setChecked(true);
                    isChecked = true;
                } else {
                    Logger.tag(TAG).e("Item is unchecked");
                    holder.checkBox.setChecked(false);
                }
                if(isChecked) {
                    selectPrize(holder.prize);
                } else {
                    deselectPrize(holder.prize);
                }
            });

            // Each bind restores the box from the shared set, because holders are reused for other
            // prizes.
            holder.checkBox.setChecked(selectedPrizes.contains(prize));
        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }
    }

    /**
     * The scroll listener is removed only while the binding still exists. The event subscription
     * made in initView is dropped after the base class's onDestroy.
     */
    @Override
    public void onDestroy() {
        if (null != mBinding) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
        unregisterEvent(this);
    }

    /**
     * Called from row checkboxes; adds the prize, then refreshes the select-all box and the coin
     * total.
     */
    public void selectPrize(Prize prize) {
        selectedPrizes.add(prize);
        updateSelectAllState(selectedPrizes.size());
        updateTotalCoin();
    }

    public void deselectPrize(Prize prize) {
        selectedPrizes.remove(prize);
        updateSelectAllState(selectedPrizes.size());
        updateTotalCoin();
    }

    /**
     * Shows the pick count while only some rows are ticked: 3 of 5 gives the selected_count text
     * with 3 and an unticked box. Zero picks or all picks show the all_select text. The box is
     * ticked only when the count equals the row count, so an empty list with no picks ends up
     * ticked.
     */
    private void updateSelectAllState(int selectedCount) {

        if(selectedCount > 0 && selectedCount != prizeAdapter.getItemCount()) {
            mBinding.totalCheckBox.setText(String.format(getString(R.string.selected_count), selectedCount));
        } else {
            mBinding.totalCheckBox.setText(R.string.all_select);
        }

        // Setting the box here fires its listener; on a partial deselect the flag set around it
        // keeps the other picks.
        updatingSelectAll = true;
        mBinding.totalCheckBox.setChecked(selectedCount == prizeAdapter.getItemCount());
        updatingSelectAll = false;
    }

    /**
     * Sums the coin value of each pick, e.g. 30 and 20 give 50; no picks give 0.
     */
    private void updateTotalCoin() {
        int coin = 0;
        for (Prize p : selectedPrizes) {
            coin += p.coin;
        }

        mBinding.exchangeCoinText.setText("" + coin);
    }
}
