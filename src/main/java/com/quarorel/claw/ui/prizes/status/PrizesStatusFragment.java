/*
 * Shows one tab of the prize list, limited to a single PrizeStatus, as a flat run of rows per
 * order: a header with status and time, one row per prize, and a footer with actions. newInstance
 * stores the status code under ARG_STATUS, which the presenter reads back. The presenter's status
 * then picks the footer layout and every status-dependent branch of binding. Pull-to-refresh,
 * load-more and any PrizesEvent call into the presenter, which answers through showPrizes,
 * showNoMore and showLoadError.
 */
package com.quarorel.claw.ui.prizes.status;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.databinding.FragmentPrizesStatusBinding;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.ui.fragment.express.ExpressInfoFragment;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quarorel.claw.widget.LoadMoreView;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.DateUtils;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.glide.RoundCornerTransform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizesStatusFragment extends BaseMvpFragment<PrizesStatusPresenter, FragmentPrizesStatusBinding>
        implements PrizesStatusContract.View2 {

    /**
     * ARG_STATUS is built from this class's simple name, and PrizesStatusPresenter reads the
     * status code with this same constant.
     */
    private static final String TAG = PrizesStatusFragment.class.getSimpleName();
    public static final String ARG_STATUS = TAG + ":prizes_status_key";
    private PrizeAdapter adapter;

    /**
     * Only the integer code is stored. It is turned back into a PrizeStatus with fromCode, where
     * any unknown code becomes Exchange.
     */
    public static PrizesStatusFragment newInstance(PrizeStatus status) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_STATUS, status.getCode());
        PrizesStatusFragment fragment = new PrizesStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_prizes_status;
    }

    @Override
    protected void initView(View view) {
        // The PrizeAdapter constructor calls getFooterLayoutId, so the presenter's status must
        // already be set when initView runs. The footer layout chosen here stays fixed for the
        // adapter's lifetime, and a null status gives the exchange footer.
        adapter = new PrizeAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new LoadMoreView());
        binding.rvPrizes.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.rvPrizes.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pull-to-refresh restarts at page 1, and its spinner is stopped by finishRefresh in
        // showPrizes.
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.refresh();
            }
        });

        // Load-more asks the presenter for the next page. loadMoreComplete in showPrizes and
        // loadMoreEnd in showNoMore close each request on the adapter side.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, binding.rvPrizes);

        // Only child views registered with addOnClickListener in the view holder reach this
        // listener: img in prize rows, and btn_express and btn_receipt_confirm in Express and
        // Receipt footers.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Position is looked up on the field adapter, not the callback parameter, and cast
                // to PrizeItem; headers and footers are PrizeItems too, so the image branch checks
                // item.t.
                PrizeItem item = (PrizeItem) PrizesStatusFragment.this.adapter.getItem(position);
                if (item != null) {
                    if (view.getId() == R.id.img) {
                        if (item.t != null) {
                            DollDetailsFragment.showDollDialogWithPrize(getSupportFM()
                                    , item.t.wid, item.t.id, true);
                        }
                    } else if (view.getId() == R.id.btn_express) {
                        // Only rows flagged isFooter act on the express and confirm buttons, and
                        // they pass that row's order id on.
                        if (item.isFooter) {
                            ExpressInfoFragment.show(getSupportFM(), item.getOrderId());
                        }
                    } else if (view.getId() == R.id.btn_receipt_confirm) {
                        if (item.isFooter) {
                            showConfirmDialog(R.string.confirm_receive_wawa, item.getOrderId());
                        }
                    }
                }
            }
        });

        presenter.refresh();

        // The subscription lasts until onDestroyView unregisters it.
        registerEventBus(this);
    }

    /**
     * Builds the confirmation from dialog_wawa_exchange with resId as its text. If the dialog has
     * no root view, nothing is shown and no request is made. Confirm dismisses first and then asks
     * the presenter to confirm receipt of orderId; cancel only dismisses.
     */
    private void showConfirmDialog(@StringRes int resId, String orderId) {
        CenterDialog dlg = new CenterDialog(getActivityContext());
        dlg.setContentLayout(R.layout.dialog_wawa_exchange);
        final View rootView = dlg.getRootView();
        if (rootView != null) {
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            contentTv.setText(resId);
            rootView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            rootView.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                dlg.dismiss();
                presenter.confirmReceipt(orderId);
            });
            dlg.show();
        }
    }

    /**
     * Every PrizesEvent reloads from page 1, including the one this tab's own confirmReceipt
     * posts. If the refresh started there is still loading, the presenter's loading flag turns
     * this call into a no-op.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesEvent ignore) {
        presenter.refresh();
    }

    @Override
    public void showPrizes(List<PrizeItem> data) {
        // Both loading indicators are closed before the data is applied, so whichever of refresh
        // or load-more started the request stops spinning.
        adapter.loadMoreComplete();
        binding.refreshLayout.finishRefresh();
        if (data != null) {
            // The presenter's page decides between replacing and appending. After refresh the page
            // is 1 and the list is replaced; after loadMore it is 2 or higher and the rows are
            // appended. An adapter with no items is always replaced, and null data leaves the list
            // as it is.
            if (adapter.getItemCount() <= 0 || presenter.getPage() == 1) {
                adapter.setNewData(data);
            } else {
                // The raw cast matches the adapter's raw BaseSectionQuickAdapter supertype.
                adapter.addData((Collection) data);
            }
        }
    }

    @Override
    public void showNoMore() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadError() {
        // Chooses the empty view's error type by whether the adapter already holds items, so a
        // filled list gets a different type than an empty one.
        if (adapter.getItemCount() <= 0) {
            binding.emptyView.setErrorType(2);
        } else {
            binding.emptyView.setErrorType(3);
        }
    }

    /**
     * Wait has its own footer, and Express and Receipt share the express footer. Exchange, Deposit
     * and a null status fall through to the exchange footer. bindButtons then adjusts the shared
     * express footer per status.
     */
    private int getFooterLayoutId() {
        if (presenter.getStatus() == PrizeStatus.Wait) {
            return R.layout.rv_item_prize_wait_footer;
        } else if (presenter.getStatus() == PrizeStatus.Express) {
            return R.layout.rv_item_prize_express_footer;
        } else if (presenter.getStatus() == PrizeStatus.Receipt) {
            return R.layout.rv_item_prize_express_footer;
        }

        return R.layout.rv_item_prize_exchange_footer;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the registration in initData.
        unregisterEventBus(this);
        super.onDestroyView();
    }

    /**
     * The superclass routes rows by kind, but the binder names here do not match the row kinds.
     * Header rows go through convertHead to bindItem and bindStatus. Prize rows go through
     * convert(Object) to bindTitle and bindPrize. Footer rows go through convert(PrizeViewHolder,
     * PrizeItem) to bindActions and bindButtons.
     */
    class PrizeAdapter extends BasePrizeAdapter<PrizeItem, PrizeAdapter.PrizeViewHolder> {

        public PrizeAdapter(List<PrizeItem> data) {
            // item_prize is the prize row and item_prize_title the header row. The status-specific
            // footer layout comes from getFooterLayoutId.
            super(R.layout.item_prize, R.layout.item_prize_title, getFooterLayoutId(), data);
        }

        protected void bindItem(PrizeViewHolder helper, PrizeItem item) {
            helper.bindStatus(item);
        }

        protected void bindTitle(PrizeViewHolder helper, PrizeItem item) {
            // Prize rows always carry t from the Prize constructor; the check skips binding for
            // any entry without one.
            if (item.t != null) {
                helper.bindPrize(item.t);
            }
        }

        protected void bindActions(PrizeViewHolder helper, PrizeItem item) {
            helper.bindButtons(item);
        }

        @Override
        protected void convertHead(com.chad.library.adapter.base.BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
            bindItem((PrizeViewHolder) helper, (PrizeItem) item);
        }

        @Override
        protected void convert(PrizeViewHolder helper, PrizeItem item) {
            bindActions(helper, item);
        }

        /**
         * The superclass calls this for ordinary rows (view type 0), which are the
         * PrizeItem(Prize) entries.
         */
        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
            bindTitle((PrizeViewHolder) helper, (PrizeItem) item);
        }

        class PrizeViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

            public PrizeViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * The coin amount is shown only on the Exchange tab, and the count is prefixed with x,
             * so num 3 displays as x3. The image comes from the medium variant of prize.pic, with
             * rounded corners and a circle crop and the default cover as both placeholder and
             * error image. Its click is registered for onItemChildClick.
             */
            private void bindPrize(Prize prize) {
                if (presenter.getStatus() == PrizeStatus.Exchange) {
                    setText(R.id.coin, prize.coin + "");
                    getView(R.id.layout_money).setVisibility(View.VISIBLE);
                } else {
                    getView(R.id.layout_money).setVisibility(View.GONE);
                }
                setText(R.id.title, prize.name);
                setText(R.id.x, "x" + prize.num);

                ImageView imageView = itemView.findViewById(R.id.img);
                CacheFacade.with(PrizeAdapter.this.mContext).load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                        .bitmapTransform(new RoundCornerTransform(PrizeAdapter.this.mContext, 2,
                                RoundCornerTransform.CornerFlags.ALL))
                        .transform(ImageTransform.CIRCLE_CROP)
                        .placeholder(R.drawable.ic_wawa_cover_default)
                        .error(R.drawable.ic_wawa_cover_default)
                        .into(imageView);
                addOnClickListener(R.id.img);
            }

            /**
             * Binds header rows. Background, title and time colours follow the status. Express and
             * Receipt format the order's express number into express_no_, while Wait and the
             * fallback use fixed strings. The fallback branch also covers Deposit and a null
             * status, and the time is set in every branch.
             */
            private void bindStatus(PrizeItem item) {
                View rootView = itemView.findViewById(R.id.root_view);
                TextView title = itemView.findViewById(R.id.title_send_tv);
                TextView tvTime = itemView.findViewById(R.id.time);
                if (presenter.getStatus() == PrizeStatus.Wait) {
                    rootView.setBackgroundResource(R.drawable.bg_send_good_ready);
                    title.setTextColor(rootView.getContext().getResources().getColor(R.color.color_59c6f7));
                    title.setText(R.string.good_send_ready);
                    tvTime.setTextColor(rootView.getContext().getResources().getColor(R.color.color_59c6f7));
                } else if (presenter.getStatus() == PrizeStatus.Express) {
                    rootView.setBackgroundResource(R.drawable.bg_send_good_ing);
                    title.setTextColor(rootView.getContext().getResources().getColor(R.color.color_4bc));
                    tvTime.setTextColor(rootView.getContext().getResources().getColor(R.color.color_4bc));
                    title.setText(String.format(getString(R.string.express_no_), item.getExpressNo()));
                } else if (presenter.getStatus() == PrizeStatus.Receipt) {
                    rootView.setBackgroundResource(R.drawable.bg_send_good_done);
                    title.setTextColor(rootView.getContext().getResources().getColor(R.color.colorText_878787));
                    tvTime.setTextColor(rootView.getContext().getResources().getColor(R.color.colorText_878787));
                    title.setText(String.format(getString(R.string.express_no_), item.getExpressNo()));
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_exchange_good_done);
                    title.setTextColor(rootView.getContext().getResources().getColor(R.color.color_f5ba1a));
                    tvTime.setTextColor(rootView.getContext().getResources().getColor(R.color.color_f5ba1a));
                    title.setText(R.string.exchange_done);
                }
                setText(R.id.time, item.getTime());
            }

            /**
             * Binds footer rows, with each status showing its own controls. Deposit or a null
             * status binds nothing here.
             */
            private void bindButtons(PrizeItem item) {
                Button remindBtn = itemView.findViewById(R.id.btn_remind);
                if (presenter.getStatus() == PrizeStatus.Wait) {
                    // The current time is formatted with the same pattern used to parse the order
                    // time, so getTimeDiff compares like strings. A difference of 2 or less, or a
                    // missing time, shows tv_status; 3 or more hides it.
                    String currentTime = DateUtils.formatDate(new Date(System.currentTimeMillis()),
                            "yyyy-MM-dd HH:mm:ss");
                    if (!TextUtils.isEmpty(item.getTime())) {
                        long time = DateUtils.getTimeDiff(currentTime, item.getTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time <= 2) {
                            setVisible(R.id.tv_status, true);
                        } else {
                            setVisible(R.id.tv_status, false);
                        }
                    } else {
                        setVisible(R.id.tv_status, true);
                    }
                    // remindCount comes from the order's deliverStatus. A negative value hides the
                    // remind button, 0 enables it with the remind text, and any positive value
                    // disables it as already reminded.
                    if (item.getRemindCount() >= 0) {
                        if (item.getRemindCount() == 0) {
                            remindBtn.setEnabled(true);
                            remindBtn.setText(R.string.remind_express);
                        } else {
                            remindBtn.setEnabled(false);
                            remindBtn.setText(R.string.has_remind_express);
                        }
                        remindBtn.setVisibility(View.VISIBLE);
                    } else {
                        remindBtn.setVisibility(View.GONE);
                    }
                    String allNeedOrderId = item.getOrderId();
                    // The listener is replaced on every bind and captures the order id of this
                    // bind, so a recycled holder sends the id of the footer it currently shows.
                    remindBtn.setOnClickListener(v -> {
                        // Disabling before the request blocks repeated taps. Only onError
                        // re-enables the button; a failed ErrorInfo in onFinish just shows its
                        // message.
                        remindBtn.setEnabled(false);
                        PrizeApi.remindExpress(allNeedOrderId, new HttpCallback<EmptyResponse>(
                                getLifecycle()) {
                            @Override
                            public void onSuccess(EmptyResponse data) {
                                Toaster.showShortRes(PrizesStatusFragment.this.getActivityHandler()
                                        .getActivityContext(), R.string.remind_success);
                                // Writing 1 into the item makes a later rebind of this footer keep
                                // the disabled, already-reminded state.
                                item.setRemindCount(1);
                                remindBtn.setText(R.string.has_remind_express);
                            }

                            @Override
                            public void onFinish(ErrorInfo errorInfo) {
                                super.onFinish(errorInfo);
                                if (errorInfo != null && !errorInfo.isSuccess()) {
                                    Toaster.showShort(PrizesStatusFragment.this.getActivityHandler()
                                                    .getActivityContext(),
                                            errorInfo.getErrorMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                remindBtn.setEnabled(true);
                            }
                        });
                    });
                } else if (presenter.getStatus() == PrizeStatus.Express) {
                    // Express and Receipt share the express footer. setGone shows the confirm
                    // button for Express and hides it for Receipt, and both buttons are registered
                    // so their taps reach onItemChildClick.
                    setGone(R.id.btn_receipt_confirm, true);
                    addOnClickListener(R.id.btn_receipt_confirm);
                    addOnClickListener(R.id.btn_express);
                } else if (presenter.getStatus() == PrizeStatus.Receipt) {
                    setGone(R.id.btn_receipt_confirm, false);
                    addOnClickListener(R.id.btn_receipt_confirm);
                    addOnClickListener(R.id.btn_express);
                } else if (presenter.getStatus() == PrizeStatus.Exchange) {
                    // The total is the sum buildItems computed over the order's prizes; for
                    // example, coins 10 and 25 show 35.
                    setText(R.id.tv_total_count, item.getTotalCoin() + "");
                }
            }
        }
    }
}
