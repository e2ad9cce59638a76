/*
 * Shows the list from PrizeApi.getDepositList with paging, multi-select and two actions on the
 * selection: exchanging it for balance or shipping it through OrderConfirmActivity. The selection
 * lives in selectedPrizes. Both the per-row checkboxes and the all-select checkbox change it, and
 * updateSelectedCount keeps the all-select label and checked state in step with its size.
 * loadPrizes(1) replaces the list and restarts paging, while higher pages are appended. A
 * PrizesEvent, which a successful exchange posts, clears the selection and reloads. Each
 * successful load posts a PrizeRefreshEvent carrying the list total. The fragment registers on the
 * event bus at the end of initView and unregisters in onDestroy.
 */
package com.quarorel.claw.ui.prizes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.FragmentMpT1Binding;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.ExchangeBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.ui.setting.safe.AccountSafetyActivity;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quarorel.claw.utils.main.dialog.RewardDialogs;
import com.quarorel.claw.widget.SpaceItemDecoration;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseFragment;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.glide.RoundCornerTransform;
import com.gallania.base.widget.scroll.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

//待兑换子界面
public class T1Fragment extends BaseFragment<FragmentMpT1Binding> {
    /**
     * Log tag used by the row click handler.
     */
    private static final String TAG = T1Fragment.class.getSimpleName();
    private PrizeAdapter adapter;
    /**
     * Next page to request on load-more; loadPrizes increments it after each successful load, so
     * it is 2 once the first page has arrived.
     */
    private int page = 1;
    /**
     * Asks for the current value of page when the list nears its end; every successful first-page
     * load replaces this instance with a new one.
     */
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            loadPrizes(page);
        }
    };
    /**
     * Selection is kept by Prize identity in a HashSet, so it survives a reload only if Prize
     * defines equality; a reload via PrizesEvent clears it first.
     */
    private Set<Prize> selectedPrizes = new HashSet<>();

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_mp_t1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // showSafetyDialog skips the prompt while this is null.
        tipDialog = new RewardDialogs(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent event) {
        // A reload brings new Prize objects, so the selection is emptied and the label reset
        // before page 1 is requested.
        selectedPrizes.clear();
        updateSelectedCount(selectedPrizes.size());
        loadPrizes(1);
    }

    private RewardDialogs tipDialog;


    @Override
    protected void initView(View view) {
        adapter = new PrizeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Adds spacing of 11 between rows.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 11));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
        // updateSelectedCount also calls setChecked on this box, so an uncheck clears the
        // selection only when everything was selected; e.g. with 5 rows all selected, deselecting
        // one row drops the count to 4, setChecked(false) lands here, and because 4 != 5 the other
        // four stay selected.
        binding.allSelectCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                selectedPrizes.clear();
                selectedPrizes.addAll(adapter.prizes);
            } else {
                if (selectedPrizes.size() == adapter.getItemCount()) {
                    selectedPrizes.clear();
                }
            }
            // RecyclerView throws if notified while computing layout; this listener can fire
            // during a rebind, so the refresh is skipped then and while scrolling.
            if (!binding.recyclerView.isComputingLayout()
                    && binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyDataSetChanged();
            }
        });
        binding.exchangeButton.setOnClickListener(v -> {
            // Exchange needs at least one selected prize; the request is sent only after the user
            // confirms in the dialog.
            if (selectedPrizes != null && !selectedPrizes.isEmpty()) {
                CenterDialog centerDialog = new CenterDialog(getActivityContext());
                centerDialog.setContentLayout(R.layout.dialog_wawa_exchange);
                View rootView = centerDialog.getRootView();
                // If the dialog has no root view, nothing is shown and nothing is exchanged.
                if (rootView != null) {
                    ((TextView) rootView.findViewById(R.id.content_tv)).setText(R.string.exchange_dialog_confirm);
                    rootView.findViewById(R.id.cancel_tv).setOnClickListener(v1 -> centerDialog.dismiss());
                    rootView.findViewById(R.id.confirm_tv).setOnClickListener(v1 -> {
                        centerDialog.dismiss();
                        exchangeSelected();
                    });
                    centerDialog.show();
                }
            } else {
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_chose_one);
            }
        });
        binding.shipButton.setOnClickListener(v -> {
            // Shipping first requires an account binding; without one the safety prompt is shown
            // instead.
            if (!UserSession.hasBinding()) {
                showSafetyDialog();
            } else if (selectedPrizes.size() <= 0) {
                showToast(R.string.ww_manager_chose_one);
            } else {
                // The set is copied into a new list for the order screen.
                startActivity(OrderConfirmActivity.newIntent(getActivityContext(), new ArrayList<>(selectedPrizes)));
            }
        });
        // The first page is requested before the fragment registers for PrizesEvent.
        loadPrizes(1);

        registerEventBus(this);
    }

    private void showSafetyDialog() {
        if (tipDialog != null) {
            // Cancel records bind tag 1 with the current time; any other button closes the dialog
            // and opens the account safety screen.
            tipDialog.showBindConfirm(RewardDialogs.DIALOG_TYPE_2, (type, dialog) -> {
                if (type == DialogClickListener.BUTTON_CANCEL) {
                    AppConfigUtil.getInstance().setBindTag(1, System.currentTimeMillis());
                } else {
                    dialog.dismiss();
                    AccountSafetyActivity.start(getActivityContext());
                }
            });
        }
    }

    /**
     * Sends every selected prize id in one request; on success the new balance is stored and
     * PrizesEvent reloads all tabs.
     */
    private void exchangeSelected() {
        List<Integer> pids = new ArrayList<>();
        // The ids follow HashSet iteration order, which is not the display order.
        for (Prize p : selectedPrizes) {
            pids.add(p.id);
        }

        PrizeApi.exchangeItems(pids, new HttpCallback<ExchangeBean>() {
            @Override
            public void onSuccess(ExchangeBean o) {
                // The balance is stored before the PrizesEvent triggers the reloads.
                UserSession.setFishball(o.balance);
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_exchange_success);
                EventBusHolder.getBus().post(new PrizesEvent());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toaster.showShortRes(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    /**
     * The parameter page shadows the field: the callbacks test the requested page, while
     * T1Fragment.this.page is the next-page counter.
     */
    private void loadPrizes(int page) {
        PrizeApi.getDepositList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData o) {
                if (page == 1) {
                    // a reload starts paging over from the first page
                    T1Fragment.this.page = 1;
                    // Swapping in a new listener drops the old one, along with any setNoMore call
                    // made on it, so a reload can page again.
                    binding.recyclerView.removeOnScrollListener(loadMoreListener);
                    loadMoreListener = new EndlessScrollListener(1) {
                        @Override
                        public void onLoadMore() {
                            loadPrizes(T1Fragment.this.page);
                        }
                    };
                    binding.recyclerView.addOnScrollListener(loadMoreListener);
                    adapter.setPrizes(o.deposit.list);
                } else {
                    adapter.appendPrizes(o.deposit.list);
                    // A later page with fewer than 20 items ends load-more; the first page is not
                    // checked this way.
                    if (o.deposit.list.size() < 20) {
                        loadMoreListener.setNoMore();
                    }
                }
                // e.g. a reload sets the counter to 1 and then 2 here; a load-more of page 2 then
                // raises it to 3. A failed load leaves it unchanged, so the same page is asked for
                // again.
                T1Fragment.this.page++;
                updateErrorView();
                // Tab 0 carries the list total to whatever subscribes to PrizeRefreshEvent.
                PrizeRefreshEvent event = new PrizeRefreshEvent(0);
                event.depositTotal = o.deposit.getTotal();
                EventBusHolder.getBus().post(event);
            }

            @Override
            public void onFinish(ErrorInfo info) {
                super.onFinish(info);
                // Only load-more requests put the listener into its loading state, so only they
                // end it; page 1 comes from initView or PrizesEvent.
                if (page > 1) {
                    loadMoreListener.stopLoading();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                updateErrorView();
            }
        });
    }

    private void updateErrorView() {
        // Error type 2 is chosen for an empty list and 3 otherwise; onError also calls this so the
        // empty view matches what is shown.
        if (adapter.isEmpty()) {
            binding.emptyView.setErrorType(2);
        } else {
            binding.emptyView.setErrorType(3);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is detached only while the binding still exists.
        if (binding != null) {
            binding.recyclerView.removeOnScrollListener(loadMoreListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }

    //选中
    public void addSelected(Prize prize) {
        selectedPrizes.add(prize);
        updateSelectedCount(selectedPrizes.size());
    }

    //删除选择（取消）
    public void removeSelected(Prize prize) {
        selectedPrizes.remove(prize);
        updateSelectedCount(selectedPrizes.size());
    }

    private void updateSelectedCount(int count) {
        // e.g. 3 of 10 rows selected shows the formatted count; 0 or all 10 show the all-select
        // text.
        if (count <= 0 || count == adapter.getItemCount()) {
            binding.allSelectCheckBox.setText(R.string.all_select);
        } else {
            binding.allSelectCheckBox.setText(String.format(getString(R.string.selected_count), count));
        }
        // This fires the all-select listener; as traced there, unchecking it with a partial
        // selection leaves the set intact.
        binding.allSelectCheckBox.setChecked(count == adapter.getItemCount());
    }

    //    私有适配器
    private class PrizeAdapter extends RecyclerView.Adapter<PrizeViewHolder> {
        /**
         * The adapter owns this list; setPrizes and appendPrizes change its contents and keep the
         * same list object.
         */
        private List<Prize> prizes = new ArrayList<>();
//        绑定数据：清空旧集合，再加入新数据并刷新界面

        public void setPrizes(List<Prize> prizes) {
            // The incoming list's elements are copied in, so the caller's list is not kept.
            this.prizes.clear();
            this.prizes.addAll(prizes);
            notifyDataSetChanged();
        }

        //        是否为空
        public boolean isEmpty() {
            return prizes == null || prizes.isEmpty();
        }

        //        追加
        public void appendPrizes(List<Prize> prizes) {
            this.prizes.addAll(prizes);
            //追加数据在原来的基础刷新
            notifyItemRangeInserted(this.prizes.size() - prizes.size(), prizes.size());
        }

        //创建ViewHolder
        @Override
        public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_select, parent, false);
            return new PrizeViewHolder(itemView);
        }

        //绑定数据
        @Override
        public void onBindViewHolder(PrizeViewHolder holder, int position) {
            // The prize is stored on the holder first so the click handlers read this row's prize.
            Prize prize = prizes.get(position);
            holder.setPrize(prize);
            holder.coin.setText(prize.coin + "");
            holder.title.setText(prize.name);
            holder.expTime.setText(prize.expTime + "");
            holder.source.setText(prize.getFromStr(getActivityContext()));

            // Loads the medium-size image with rounded corners and a circle crop, using the
            // default cover while loading and on error.
            CacheFacade.with(holder.cover)
                    .transform(new RoundCornerTransform(getActivityContext(), 2, RoundCornerTransform.CornerFlags.ALL))
                    .crop(ImageTransform.CIRCLE_CROP)
                    .load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .into(holder.cover);

            // The old listener, bound to whatever prize the recycled holder showed before, is
            // dropped before the new one is attached.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    addSelected(holder.prize);
                } else {
                    removeSelected(holder.prize);
                }
            });

            //设置点击事件
            holder.clickArea.setOnClickListener(v -> {
                // Toggling the checkbox already updates the selection through its listener; the
                // add or remove that follows repeats the same change, which leaves the set as it
                // is.
                if (!holder.checkBox.isChecked()) {
                    Logger.tag(TAG).e("Item is checked");
                    holder.checkBox.setChecked(true);
                } else {
                    Logger.tag(TAG).e("Item is unchecked");
                    holder.checkBox.setChecked(false);
                }

                if (holder.checkBox.isChecked()) {
                    addSelected(holder.prize);
                } else {
                    removeSelected(holder.prize);
                }
            });
            // Restores the row's state from selectedPrizes after the new listener is attached; if
            // the state changes, the listener adds or removes this same prize.
            holder.checkBox.setChecked(selectedPrizes.contains(prize));
        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }
    }

    private class PrizeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout clickArea;
        CheckBox checkBox;
        ImageView cover;
        TextView title, coin, expTime, source;
        /**
         * Set on every bind; the listeners created in the constructor read it when clicked, so
         * they follow the holder's current row.
         */
        Prize prize;

        public void setPrize(Prize prize) {
            this.prize = prize;
        }

        private PrizeViewHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.ll_click);
            checkBox = itemView.findViewById(R.id.checkbox);
            cover = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            coin = itemView.findViewById(R.id.coin);
            expTime = itemView.findViewById(R.id.x);
            source = itemView.findViewById(R.id.src_tv);

            // Tapping the cover opens the details dialog for the bound prize's wid and id.
            cover.setOnClickListener(v -> {
                if (prize != null) {
                    DollDetailsFragment.showDollDialogWithPrize(getSupportFM(), prize.wid, prize.id, true);
                }
            });

            expTime.setOnClickListener(v -> {
                if (prize != null) {
                    // Builds the toast from the left-time text, the prize's expTime and the day
                    // suffix.
                    String times = new StringBuilder().append(getString(R.string.ww_manager_register_left_time)).append(prize.expTime).append(getString(R.string.day_str)).toString();
                    Toaster.showShort(getActivity(), times);
                }
            });
        }
    }
}
