/*
 * Lists the user's deposited prizes page by page, lets the user tick available ones, and then
 * either exchanges them for coins after a confirm dialog or opens an order screen with them. The
 * presenter loads pages and answers through showDeposits, showLoadFinished and showLoadError,
 * while the adapter's load-more hook asks it for the next page. The row checkboxes, the select-all
 * checkbox and both actions share the selection in selectedBeans. A PrizesEvent, posted by the
 * presenter after a successful exchange, clears the selection and reloads from page one.
 */
package com.quarorel.claw.ui.prizes.deposit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.log.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.FragmentDepositBinding;
import com.quarorel.claw.models.deposit.DepositBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.ui.prizes.OrderConfirmActivity;
import com.quarorel.claw.ui.setting.safe.AccountSafetyActivity;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quarorel.claw.utils.main.dialog.RewardDialogs;
import com.quarorel.claw.widget.AppLoadMoreView;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositFragment extends BaseMvpFragment<DepositPresenter, FragmentDepositBinding>
        implements DepositContract.View2 {

    private DepositAdapter adapter;
    private RewardDialogs tipDialog;
    /**
     * Beans the user has chosen; rows read it on bind to restore their checkbox, and both the
     * order and exchange actions act on it. Only available (type 0) rows add to it.
     */
    private Set<DepositBean> selectedBeans = new HashSet<>();
    private boolean updatingSelectAll;

    public static DepositFragment newInstance() {
        Bundle bundle = new Bundle();
        DepositFragment fragment = new DepositFragment();
        // The bundle is empty and nothing reads arguments in this fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    protected void initView(View rootView) {
        tipDialog = new RewardDialogs(this);
        // Starts with an empty list so later pages can be added to it in place.
        adapter = new DepositAdapter(new ArrayList<DepositBean>());
        adapter.setLoadMoreView(new AppLoadMoreView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        binding.depositList.setLayoutManager(linearLayoutManager);
        binding.depositList.setAdapter(adapter);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        // Bound to the list so reaching its end asks the presenter for the next page; the
        // presenter ignores the call while a load is running.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadNextPage();
            }
        }, binding.depositList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the typed bean from the fragment's adapter field rather than from the
                // callback's untyped adapter parameter.
                DepositBean bean = DepositFragment.this.adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // An image tap opens the prize detail dialog; a tap on the remaining-days text
                // shows a toast built as prefix text, expTime, then day text, e.g. expTime 5 gives
                // prefix + "5" + day suffix.
                if (view.getId() == R.id.iv_ww) {
                    DollDetailsFragment.showDollDialogWithPrize(getSupportFM(), bean.wid, bean.id, true);
                } else if (view.getId() == R.id.tv_remaining_days) {
                    Toaster.showShort(getActivity(),
                            getString(R.string.ww_manager_register_left_time) + bean.expTime + getString(R.string.day_str));
                }
            }
        });
        binding.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedBeans.clear();
                    // Checking replaces the selection with every available row, expired ones
                    // excluded. Unchecking by the user clears, while the programmatic uncheck
                    // from updateSelectedCount after a single deselect keeps the rest.
                    selectedBeans.addAll(adapter.getSelectableItems());
                } else if (!updatingSelectAll) {
                    selectedBeans.clear();
                }
                // Skips redrawing during a layout pass or a scroll, when RecyclerView does not
                // allow change notices; the set is already updated, so rows bound later still show
                // the right state.
                if (binding.depositList.isComputingLayout() || binding.depositList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Despite its name, cancelButton starts the exchange-for-coins flow.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExchangeDialog();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one bean is needed; the order screen gets a copy of the set as a list,
                // so later changes to the selection don't reach it.
                if(selectedBeans.size()<=0){
                    showToast(R.string.ww_manager_chose_one);
                }else{
                    startActivity(OrderConfirmActivity.newIntent(getActivityContext(), new ArrayList<>(selectedBeans)));
                }

            }
        });
        //加载数据
        presenter.refresh();
        // Registers for PrizesEvent; onDestroyView unregisters, so events arrive only while the
        // view exists.
        registerEventBus(this);
    }

    /**
     * Cancel stores a bind tag of 1 with the current time in app config; the other button closes
     * the dialog and opens the account safety screen.
     */
    private void showSafetyDialog() {
        if (tipDialog == null) return;
        tipDialog.showBindConfirm(RewardDialogs.DIALOG_TYPE_2, (type, dialog) -> {
            if (type == DialogClickListener.BUTTON_CANCEL) {
                AppConfigUtil.getInstance().setBindTag(1, System.currentTimeMillis());
            } else {
                dialog.dismiss();
                AccountSafetyActivity.start(getActivityContext());
            }
        });
    }

    private void showExchangeDialog() {
        // With nothing selected only a toast is shown and no dialog opens.
        if (selectedBeans == null || selectedBeans.isEmpty()) {
            Toaster.showShortRes(getActivityContext(), R.string.ww_manager_chose_one);
            return;
        }
        final CenterDialog dialog = new CenterDialog(getActivityContext());
        dialog.setContentLayout(R.layout.dialog_wawa_exchange);
        View rootView = dialog.getRootView();
        // Without a root view the dialog is never shown.
        if (rootView == null) return;
        TextView contentTextView = (TextView) rootView.findViewById(R.id.content_tv);
        contentTextView.setText(R.string.exchange_dialog_confirm);
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        rootView.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dialog.dismiss();
            // Passes the live set, not a copy; the presenter reads the ids from it during this
            // call.
            presenter.exchange(selectedBeans);
        });
        dialog.show();
    }

    /**
     * Runs on the main thread, so it can touch views; the set is cleared first so the reloaded
     * rows bind unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent event) {
        selectedBeans.clear();
        updateSelectedCount(selectedBeans.size());
        presenter.refresh();
    }


    /**
     * The set keeps one entry per bean, so adding the same bean twice leaves the count unchanged.
     */
    public void selectBean(DepositBean bean) {
        selectedBeans.add(bean);
        updateSelectedCount(selectedBeans.size());
    }


    public void deselectBean(DepositBean bean) {

        // Removing a bean that is not in the set changes nothing but still refreshes the
        // select-all label.
        selectedBeans.remove(bean);
        updateSelectedCount(selectedBeans.size());
    }

    /**
     * The label shows a count only for a partial selection: 3 ticked out of 5 rows shows the
     * formatted count, while 0 ticked, or as many ticked as getItemCount, shows the select-all
     * text. getItemCount counts every row, while the check below counts only selectable rows.
     */
    private void updateSelectedCount(int selectedCount) {
        if (selectedCount > 0 && selectedCount != adapter.getItemCount()) {
            binding.selectAllCheckBox.setText(String.format(getString(R.string.selected_count), selectedCount));
        } else {
            binding.selectAllCheckBox.setText(R.string.all_select);
        }
        // setChecked fires the select-all listener again; the flag set around it keeps this from
        // wiping a partial selection.
        updatingSelectAll = true;
        // Checked exactly when the count equals the number of type 0 rows; with no available rows
        // and nothing ticked, 0 equals 0 and the box is checked.
        binding.selectAllCheckBox.setChecked(selectedCount == adapter.getSelectableCount());
        updatingSelectAll = false;
    }

    @Override
    public void showLoadFinished() {
        // Completes the pending load-more, then marks that no further page exists so the adapter
        // stops asking.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    @Override
    public void showDeposits(List<DepositBean> deposits) {
        if (deposits != null) {
            adapter.loadMoreComplete();
            // Appends only when rows already exist and the page is not 1; a refresh, which resets
            // the page to 1, or an empty list replaces the data.
            if (adapter.getData().size() > 0 && presenter.getPage() != 1) {
                adapter.addData(deposits);
            } else {
                adapter.setNewData(deposits);
            }

        }
    }

    @Override
    public void showLoadError() {
        //列表是否为空决定空视图的状态
        if (adapter.getItemCount() <= 0) {
            binding.emptyView.setErrorType(2);
        } else {
            binding.emptyView.setErrorType(3);
        }
    }

    @Override
    public void onDestroyView() {
        unregisterEventBus(this);
        super.onDestroyView();
    }

    /**
     * Maps DepositBean.getItemType to layouts: 0 an available row, 1 an expired row, 2 the title
     * row that the presenter puts before expired deposits.
     */
    class DepositAdapter extends BaseMultiItemQuickAdapter<DepositBean, DepositAdapter.DepositViewHolder> {

        DepositAdapter(List<DepositBean> data) {
            super(data);
            addItemType(0, R.layout.rv_item_deposit);
            addItemType(1, R.layout.rv_item_deposit_expired);
            addItemType(2, R.layout.rv_item_deposit_expired_title);
        }

        @Override
        protected void convert(DepositViewHolder helper, DepositBean item) {
            if (item.getItemType() == 0) {
                helper.bindAvailable(item);
            } else if (item.getItemType() == 1) {
                helper.bindExpired(item);
            } else {
                helper.bindTitle(item);
            }
        }

        /**
         * Rebuilds the list of type 0 rows from the current data on every call; select-all fills
         * the set from it and getSelectableCount scans the rows again.
         */
        private List<DepositBean> getSelectableItems() {
            List<DepositBean> list = new ArrayList<>();
            for (DepositBean data : getData()) {
                if (data.getItemType() == 0) {
                    list.add(data);
                }
            }
            return list;
        }

        private int getSelectableCount() {
            return getSelectableItems().size();
        }

        class DepositViewHolder extends BaseViewHolder {

            public DepositViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * 绑定未过期的寄存项
             */
            public void bindAvailable(DepositBean bean) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_ww);
                // Same load as for expired rows: the medium image, rounded and circle-cropped,
                // with the default cover while loading and on failure.
                CacheFacade.with(DepositAdapter.this.mContext)
                        .bitmapTransform(new RoundCornerTransform(getActivityContext(), 2, RoundCornerTransform.CornerFlags.ALL))
                        .transform(ImageTransform.CIRCLE_CROP)
                        .load(ImageUrlUtils.toMediumImageUrl(bean.pic))
                        .placeholder(R.drawable.ic_wawa_cover_default)
                        .error(R.drawable.ic_wawa_cover_default)
                        .into(imageView);
                setText(com.quarorel.claw.R.id.tv_remaining_days, bean.expTime + "");
                setText(com.quarorel.claw.R.id.tv_ww_name, bean.name);
                setText(com.quarorel.claw.R.id.tv_exchange_value, String.format(getString(R.string.exchange_value), bean.coin));
                // These child clicks reach the fragment's OnItemChildClickListener with the tapped
                // view's id.
                addOnClickListener(com.quarorel.claw.R.id.iv_ww);
                addOnClickListener(com.quarorel.claw.R.id.tv_remaining_days);

                final CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cb_checked);
                // Attached before the restore at the end of this method, so that restore goes
                // through selectBean or deselectBean whenever it flips the box.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectBean(bean);
                        } else {
                            deselectBean(bean);
                        }
                    }
                });

                // A tap anywhere on the row flips the checkbox and updates the selection.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checked;
                        if (!checkBox.isChecked()) {
                            LogUtils.tag(DepositAdapter.TAG).e("Item is checked");
                            checkBox.setChecked(true);
                            checked = true;
                        } else {
                            LogUtils.tag(DepositAdapter.TAG).e("Item is unchecked");
                            checkBox.setChecked(false);
                            checked = false;
                        }
                        if (checked) {
                            selectBean(bean);
                        } else {
                            deselectBean(bean);
                        }
                    }
                });

                // Restores this bean's state from the shared set, since the holder may have been
                // used for another row before.
                checkBox.setChecked(selectedBeans.contains(bean));
            }

            /**
             * Title rows show only their layout; nothing per item is bound.
             */
            public void bindTitle(DepositBean bean) {

            }

            public void bindExpired(DepositBean bean) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_ww);
                CacheFacade.with(DepositAdapter.this.mContext)
                        .bitmapTransform(new RoundCornerTransform(getActivityContext(), 2, RoundCornerTransform.CornerFlags.ALL))
                        .transform(ImageTransform.CIRCLE_CROP)
                        .load(ImageUrlUtils.toMediumImageUrl(bean.pic))
                        .placeholder(R.drawable.ic_wawa_cover_default)
                        .error(R.drawable.ic_wawa_cover_default)
                        .into(imageView);

                // Half transparency marks the row as expired; no checkbox is bound here, so
                // expired beans can't be selected.
                imageView.setAlpha(0.5f);
                // Expired rows show bean.expire in the deposit-time format instead of remaining
                // days.
                setText(com.quarorel.claw.R.id.tv_deposit_time, String.format(getString(com.quarorel.claw.R.string.deposit_time), bean.expire));
                setText(com.quarorel.claw.R.id.tv_ww_name, bean.name);
                setText(com.quarorel.claw.R.id.tv_exchange_value, String.format(getString(R.string.exchange_value), bean.coin));
            }
        }
    }
}
