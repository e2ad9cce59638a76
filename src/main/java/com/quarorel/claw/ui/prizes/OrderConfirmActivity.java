/*
 * Confirms shipment of won prizes. The prize list arrives as JSON in the launching intent, each
 * prize is inflated as a row, and the default address is fetched so that an address tip and the
 * postage can be loaded. Pressing ship submits the prize ids with the address and remark. When the
 * server answers with code 1897, a postage payment dialog opens, and a chosen pay type resubmits
 * the order so that the dialog can pay it. After payment, the express status is polled until it
 * reports delivery or the retries run out; success posts refresh events and closes the screen. The
 * fields selectedAddress, expressFee, expressMessage, paymentDialog and order carry state between
 * these asynchronous callbacks.
 */
package com.quarorel.claw.ui.prizes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.R;
import com.quarorel.claw.api.RechargeApi;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.api.AddressApi;
import com.quarorel.claw.databinding.ActivityOrderConfirmBinding;
import com.quarorel.claw.models.AddressItem;
import com.quarorel.claw.models.PaymentInfo;
import com.quarorel.claw.models.express.ExpressTip;
import com.quarorel.claw.models.prizes.ExpressStatus;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.address.AddressChooseActivity;
import com.quarorel.claw.ui.address.edit.AddressEditActivity;
import com.quarorel.claw.ui.dialog.payment.ConfirmPayDialog;
import com.quarorel.claw.ui.dialog.payment.PaymentDialog;
import com.quarorel.claw.ui.dialog.payment.PayResultListener;
import com.quarorel.claw.ui.recharge.PayType;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.utils.SimpleTextWatcher;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quarorel.claw.utils.event.OrderFinishedEvent;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.toast.Toaster;
import com.quararen.core.error.ErrorInfo;
import com.quararen.dialog.impl.ProgressDialogBuilder;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.util.ThreadUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;
import com.quararen.util.Callback2;
import com.quararen.util.JsonUtils;
import com.quararen.util.ApplicationHolder;
import com.gallania.base.BaseActivity;
import com.gallania.base.event.EventBusHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> {

    /**
     * Intent extra key under which newIntent stores the prize list as JSON and initView reads it
     * back.
     */
    private static String prizesExtraKey = "OrderConfirmActivity:KEY_PRIZES";
    /**
     * Request code shared by the address edit screen and the address chooser; onActivityResult
     * handles both results the same way.
     */
    private static int requestCodeAddress = 1121;
    private List<Prize> prizes;
    /**
     * Null until an address loads or is chosen. While it is null the ship button refuses to
     * submit, and tapping the address view opens the edit screen instead of the chooser.
     */
    private AddressItem selectedAddress;
    /**
     * Styled express note, kept so that the payment dialog can show the same text as the order
     * tips view.
     */
    private CharSequence expressMessage;
    /**
     * Postage in cents from the express tip. A value of 0 means none has loaded, and
     * showPaymentDialog then falls back to the configured amount.
     */
    private int expressFee;
    /**
     * Created on the first postage request. submitOrder checks whether it is showing to decide
     * between paying and finishing directly.
     */
    private PaymentDialog paymentDialog;
    private ProgressDialogBuilder loadingDialog;
    /**
     * Order id and credential from the last paid submission. It is reset to null on each submit
     * and read by pollDeliveryStatus, which skips the request while it is null or has no id.
     */
    private Order order;
    /**
     * Runs when the recharge confirmation reports back: it posts OrderFinishedEvent and closes the
     * screen whatever the Boolean value is.
     */
    private Callback2<Boolean> confirmPayCallback = success -> {
        EventBusHolder.getBus().post(new OrderFinishedEvent());
        finish();
    };

    /**
     * Number of status polls started since the last payment. It is reset to 0 before polling
     * begins and read by the status callbacks to tell when to give up.
     */
    private int pollCount = 0;
    // Polls the delivery status a few times after payment
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 0, this runs four polls 3 s apart as pollCount goes from 1 to 4. The
            // fifth run finds 4 and stops reposting.
            if (pollCount <= 3) {
                pollCount += 1;
                pollDeliveryStatus();
                ThreadUtils.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Sets num to 1 on the caller's own Prize objects before serializing, so every row shows x1.
     * The whole list travels as one JSON string extra.
     */
    public static Intent newIntent(Context context, List<Prize> prizes) {
        for (Prize prize : prizes) {
            prize.num = 1;
        }
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(prizesExtraKey, JsonUtils.toJson(prizes));
        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        // A missing extra leaves prizes null, and a null or empty list shows a ship count of 0.
        String prizesValue = getIntent().getStringExtra(prizesExtraKey);
        List<Prize> prizes = null;
        if (prizesValue != null) {
            prizes = JsonUtils.fromJson(prizesValue, new TypeToken<List<Prize>>() {
            });
        }

        if (prizes != null && !prizes.isEmpty()) {
            for (Prize prize : prizes) {
                View prizeItem = createPrizeItemView(mBinding.layoutContent, prize);
                mBinding.layoutContent.addView(prizeItem);
            }
            mBinding.shipCount.setText(String.format(getString(R.string.ship_count), prizes.size()));
        } else {
            mBinding.shipCount.setText(String.format(getString(R.string.ship_count), 0));
        }
        this.prizes = prizes;

        // The address is checked before the prizes. The button stays disabled until submitOrder's
        // callback or the payment dialog turns it back on, so a second tap cannot submit twice.
        mBinding.shipButton.setOnClickListener(v -> {
            if (selectedAddress == null) {
                Toaster.showShortRes(this, R.string.ww_manager_ship_chose_address);
                return;
            }
            if (this.prizes == null) {
                Toaster.showShortRes(this, R.string.ww_manager_ship_chose_ww);
                return;
            }
            mBinding.shipButton.setEnabled(false);
            submitOrder(OrderConfirmActivity.this.prizes, null);
        });

        // The default address drives the first postage lookup: on success the address is shown,
        // and the tip and postage requests follow.
        AddressApi.getDefaultAddress(new HttpCallback<AddressItem>() {

            @Override
            public void onSuccess(AddressItem data) {
                onAddressLoaded(data);
            }

            public void onAddressLoaded(AddressItem data) {
                showAddress(data);
                onDefaultAddressLoaded(data);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    // Error code 100 is handled by switching the view to the add-address prompt
                    // rather than showing the failure toast.
                    if (errorInfo.getErrorCode() == 100) {
                        clearAddress();
                    } else {
                        Toaster.showShortRes(OrderConfirmActivity.this, R.string.ww_manager_get_default_address_fail);
                    }
                }
            }
        });

        // With no address the user goes straight to creating one; otherwise the user goes to the
        // chooser. Both screens return under requestCodeAddress.
        mBinding.addressView.setOnClickListener(v -> {
            if (selectedAddress == null) {
                startActivityForResult(AddressEditActivity.createIntent(getActivityContext(), null), requestCodeAddress);
            } else {
                startActivityForResult(AddressChooseActivity.createIntent(getActivityContext()), requestCodeAddress);
            }
        });

        //留言
        mBinding.etdContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        // The remark is capped at 25 characters by the filter set above, and after every change
        // the cursor is moved to the end of the text.
        mBinding.etdContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.etdContent.setSelection(s.length());
            }
        });

        // On a touch down the remark field becomes focusable. Returning false lets the field's own
        // touch handling still run.
        mBinding.etdContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBinding.etdContent.setFocusable(true);
                mBinding.etdContent.setFocusableInTouchMode(true);
            }
            return false;
        });
    }

    /**
     * Also called when an address is chosen later, so a new address refreshes both the tip and the
     * postage.
     */
    private void onDefaultAddressLoaded(AddressItem addressItem) {
        showExpressTip(addressItem);
        fetchPostage(prizes, addressItem);
    }

    /**
     * Any non-empty tip messages for this address pop up in a dialog; a null or empty list shows
     * nothing.
     */
    private void showExpressTip(AddressItem addressItem) {
        PrizeApi.checkAddress(addressItem.getId(), new HttpCallback<ExpressTip>() {
            @Override
            public void onSuccess(ExpressTip data) {
                showTip(data);
            }

            public void showTip(ExpressTip data) {
                if (data.getMsgTips() != null && !data.getMsgTips().isEmpty()) {
                    OrderHelper.showTipDialog(getActivityContext(), data.getMsgTips());
                }
            }
        });
    }

    /**
     * Postage is requested for the address and the ids of all prizes; with prizes null nothing is
     * requested. expressFee is stored on every success, but expressMessage and the tips view
     * change only when the content is non-empty.
     */
    private void fetchPostage(List<Prize> prizes, AddressItem addressItem) {
        if (prizes != null) {
            List<Integer> ids = new ArrayList<>();
            for (Prize p : prizes) {
                ids.add(p.id);
            }
            PrizeApi.getExpressTip(addressItem.getId(), ids, new HttpCallback<ExpressTip>() {
                @Override
                public void onSuccess(ExpressTip data) {
                    applyExpressTip(data);
                }

                public void applyExpressTip(ExpressTip data) {
                    expressFee = data.getExpressAmount();
                    if (data.getContent() != null && !data.getContent().isEmpty()) {
                        expressMessage = OrderHelper.getSpanContent(getActivityContext(), data.getContent());
                        mBinding.orderTips.setText(expressMessage);
                    }
                }
            });
        }
    }

    /**
     * Records the address as selected and switches the header to the filled layout. The name and
     * phone become visible, the address title sits below the name with an 18 dp gap, and the
     * address text wraps its content.
     */
    private void showAddress(AddressItem addressItem) {
        selectedAddress = addressItem;

        mBinding.nameTitle.setVisibility(View.VISIBLE);
        mBinding.nameView.setVisibility(View.VISIBLE);
        mBinding.numberView.setVisibility(View.VISIBLE);
        mBinding.addressTitle.setText(R.string.address_x);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.addressTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.name);
        layoutParams.topMargin = ViewUtil.dpToPx(18);

        mBinding.nameView.setText(addressItem.getName());
        mBinding.numberView.setText(addressItem.getPhone());
        mBinding.addressView.setText(addressItem.getWholeAddress());
        ((RelativeLayout.LayoutParams) mBinding.addressView.getLayoutParams()).width =
            RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Reverse of showAddress: the selection is cleared, the name rows are hidden, the title is
     * blanked and centred vertically, and the address view stretches full width with the
     * add-address prompt.
     */
    private void clearAddress() {
        selectedAddress = null;
        mBinding.nameTitle.setVisibility(View.GONE);
        mBinding.nameView.setVisibility(View.GONE);
        mBinding.numberView.setVisibility(View.GONE);
        mBinding.addressTitle.setText(" ");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.addressTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.topMargin = 0;

        mBinding.addressView.setText(R.string.ww_manager_add_ship_address);
        ((RelativeLayout.LayoutParams) mBinding.addressView.getLayoutParams()).width =
            RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Inflates one prize row without attaching it, since the caller adds it. The quantity shows as
     * x followed by num, so prizes passed through newIntent show x1.
     */
    private View createPrizeItemView(ViewGroup container, Prize prize) {
        View prizeItemView =
            LayoutInflater.from(getActivityContext()).inflate(R.layout.item_prize, container, false);
        ImageView imageView = (ImageView) prizeItemView.findViewById(R.id.img);
        TextView titleView = (TextView) prizeItemView.findViewById(R.id.title);
        TextView coinView = (TextView) prizeItemView.findViewById(R.id.coin);
        TextView numView = (TextView) prizeItemView.findViewById(R.id.x);

        titleView.setText(prize.name);
        coinView.setText("" + prize.coin);
        numView.setText("x" + prize.num);

        Glide.with(imageView)
            .load(ImageUrlUtils.resolveUrl(prize.pic))
            .into(imageView);
        return prizeItemView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the current address untouched. The returned JSON
        // under addressItem is shown if it parses, and the tip and postage are then reloaded for
        // it.
        if (requestCode == requestCodeAddress && resultCode == RESULT_OK) {
            AddressItem addressItem = null;
            // Both branches read the address returned by the address screen
            if (selectedAddress == null) {
                addressItem = JsonUtils.fromJson(data.getStringExtra("addressItem"), AddressItem.class);
            } else {
                addressItem = JsonUtils.fromJson(data.getStringExtra("addressItem"), AddressItem.class);
            }
            if (addressItem != null) {
                showAddress(addressItem);
                onDefaultAddressLoaded(addressItem);
            }
        }
    }

    /**
     * Does nothing while the dialog is already up, so a repeated 1897 answer does not stack
     * dialogs.
     */
    private void showPaymentDialog(List<Prize> prizes) {
        if (paymentDialog == null || !paymentDialog.isShowing()) {
            hideLoading();
            mBinding.shipButton.setEnabled(true);
            PaymentInfo info = new PaymentInfo();
            float expressMoney = 0;
            // Postage comes in cents: an expressFee of 850 gives 8.5. With no fee loaded, the
            // configured amount is divided the same way.
            if (expressFee == 0) {
                expressMoney = (float) (AppConfigCache.getInstance().getExpressAmount() / 100.0f);
            } else {
                expressMoney = expressFee / 100.0f;
            }
            final BigDecimal decimal = new BigDecimal(expressMoney);
            decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            info.setValue(decimal.floatValue());
            info.setTitle(getString(R.string.ww_manager_pay_postage));
            info.setDesc(
                String.format(getString(R.string.ww_manager_pay_postage_money), decimal.doubleValue()));
            info.setExpressMsg(expressMessage);
            paymentDialog = new PaymentDialog(this, info);
            paymentDialog.setCanceledOnTouchOutside(false);
            paymentDialog.setCancelable(false);
            // Result 1 starts status polling after 1 s with a fresh counter, and 2 fetches
            // recharge products for the confirmation dialog. Result 3 resubmits with the chosen
            // pay type; because the dialog is now showing, submitOrder hands the returned order to
            // it to pay. Other values are ignored.
            paymentDialog.setPayResultListener(new PayResultListener() {
                @Override
                public void onPayResult(int result) {
                    switch (result) {
                        case 1:
                            showLoading();
                            pollCount = 0;
                            ThreadUtils.postDelayed(pollRunnable, 1000);
                            break;
                        case 2:
                            requestRechargeProducts();
                            break;
                        case 3:
                            showLoading();
                            submitOrder(prizes, paymentDialog.getPayType());
                            break;
                    }
                }
            });
            paymentDialog.show();
        }
    }

    /**
     * If the product request fails, the payment dialog is closed.
     */
    private void requestRechargeProducts() {
        RechargeApi.getSingleProducts(new HttpCallback<RechargeProductItem>() {

            @Override
            public void onSuccess(RechargeProductItem data) {
                onProductsLoaded(data);
            }

            public void onProductsLoaded(RechargeProductItem data) {
                showConfirmPayDialog(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissPaymentDialog();
            }
        });
    }

    /**
     * Whenever the confirmation fragment is dismissed, the payment dialog closes too; a finished
     * payment reaches confirmPayCallback.
     */
    private void showConfirmPayDialog(RechargeProductItem productItem) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.DialogOptions()
            .setFullScreen(true)
            .setGravity(Gravity.CENTER)
            .build();
        dialogFragment.setOnDismissListener(dialog -> dismissPaymentDialog());
        dialogFragment.showWithFragment(getSupportFM(), ConfirmPayDialog.newInstance(productItem, confirmPayCallback));
    }

    private void dismissPaymentDialog() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
    }

    /**
     * Status 1 ends the loop and finishes delivery. Any other status, or a failed request, reports
     * failure only once pollCount has passed 3, which is on the fourth poll. Earlier answers
     * simply wait for the next scheduled run.
     */
    private void pollDeliveryStatus() {
        if (order != null && !TextUtils.isEmpty(order.orderId)) {
            PrizeApi.getExpressStatus(order.orderId, new HttpCallback<ExpressStatus>() {
                @Override
                public void onSuccess(ExpressStatus data) {
                    handleStatus(data);
                }

                public void handleStatus(ExpressStatus data) {
                    if (data.status == 1) {
                        hideLoading();
                        ThreadUtils.cancel(pollRunnable);
                        onDeliverySuccess("");
                    } else if (pollCount > 3) {
                        hideLoading();
                        Toaster.showShortRes(getActivityContext(), R.string.ww_manager_apply_delivery_failure);
                    }
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                    if (!errorInfo.isSuccess()) {
                        if (pollCount > 3) {
                            hideLoading();
                            Toaster.showShort(getActivityContext(), errorInfo.getErrorMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the non-cancelable progress dialog once and reuses it. The isShowing check keeps it
     * from being shown twice.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogBuilder(this);
            loadingDialog.applyCanceledOnTouchOutside(false);
            loadingDialog.applyCancelable(false);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Removes any pending poll so that no status request is started after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        ThreadUtils.cancel(pollRunnable);
        super.onDestroy();
    }

    /**
     * An empty message falls back to the default success string. The toast uses the application
     * context because finish follows right after.
     */
    private void onDeliverySuccess(String msg) {
        EventBusHolder.getBus().post(new OrderFinishedEvent());
        EventBusHolder.getBus().post(new PrizeRefreshEvent(3));
        Toaster.showShort(ApplicationHolder.getApplication(), TextUtils.isEmpty(msg)
            ? getString(R.string.ww_manager_application_delivery_success)
            : msg);
        finish();
    }

    /**
     * Every call first clears order so that a stale id is not polled. payType is null on the first
     * shipping attempt and set when resubmitting from the payment dialog. selectedAddress must be
     * non-null here, which the ship button checks.
     */
    private void submitOrder(List<Prize> prizes, PayType payType) {
        showLoading();
        order = null;
        List<Integer> ids = new ArrayList<>();
        for (Prize p : prizes) {
            ids.add(p.id);
        }
        String remark = mBinding.etdContent.getText().toString().trim();
        PrizeApi.submitExpress(selectedAddress.getId(), ids, payType, remark,
            new HttpCallback<BaseBean<PrizesData>>() {
                @Override
                public void onSuccess(BaseBean<PrizesData> data) {
                    handleSubmitResult(data);
                }

                public void handleSubmitResult(BaseBean<PrizesData> data) {
                    // A non-zero code ends here without finishing; onFinish then opens the payment
                    // dialog or shows the error toast.
                    if (data.getCode() != 0) {
                        return;
                    }
                    // Without a showing payment dialog, or without both orderId and credential, no
                    // payment is made and delivery finishes at once. The server's message is used
                    // as the toast text when it has one.
                    if (paymentDialog == null
                        || !paymentDialog.isShowing()
                        || TextUtils.isEmpty(data.getResult().orderId)
                        || TextUtils.isEmpty(data.getResult().credential)) {
                        onDeliverySuccess(data.getError());
                    } else {
                        order = new Order();
                        order.orderId = data.getResult().orderId;
                        order.credential = data.getResult().credential;
                        paymentDialog.pay(payType, order);
                    }
                }

                @Override
                public void onFinish(ErrorInfo errorInfo) {
                    super.onFinish(errorInfo);
                    // 1897: postage has to be paid before shipping
                    if (errorInfo.getErrorCode() == 1897) {
                        // The loading state and the disabled ship button are left for
                        // showPaymentDialog, which hides the one and re-enables the other.
                        showPaymentDialog(prizes);
                    } else {
                        // Every other outcome, success included, clears the loading state and
                        // re-enables the ship button.
                        if (!errorInfo.isSuccess()) {
                            Toaster.showShort(OrderConfirmActivity.this, errorInfo.getErrorMessage());
                        }
                        hideLoading();
                        mBinding.shipButton.setEnabled(true);
                    }
                }
            });
    }
}
