/*
 * Bottom-sheet dialog that shows an amount and two payment choices, then forwards payment progress
 * and outcome codes to one PayResultListener. The constructor builds the view once, and setupView
 * preselects a choice from the cached WeChat switch. onPayStarted disables the confirm button and
 * reports pending. The callback from pay re-enables the button on the main thread and forwards
 * cancel, failed or success.
 */
package com.quarorel.claw.ui.dialog.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.PaymentDialogBinding;
import com.quarorel.claw.models.PaymentInfo;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.ui.recharge.PayType;
import com.quarorel.claw.ui.recharge.PayUtil;
import com.quararen.util.MainThreadUtils;
import com.gallania.base.widget.dialog.BottomDialog;

public class PaymentDialog extends BottomDialog {

    private PaymentDialogBinding binding;
    /**
     * Passed to PayUtil.payOrder in pay.
     */
    private Activity activity;
    /**
     * Optional; every notification checks it for null, so results are dropped when none is set.
     */
    private PayResultListener listener;

    public PaymentDialog(Activity context, PaymentInfo paymentInfo) {
        super(context, R.style.BottomViewWhiteWithDim);
        this.activity = context;
        setupView(context, paymentInfo);
    }

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception thrown while building the view is caught and ignored.
     */
    private void setupView(Context context, PaymentInfo paymentInfo) {
        try {
            View v = View.inflate(context, R.layout.dialog_payment, null);
            binding = PaymentDialogBinding.bind(v);
            binding.setPresenter(this);
            binding.setPaymentInfo(paymentInfo);
            addContentView(v);
            // Formats to two decimals after the yuan sign, e.g. 12.5 becomes ￥12.50.
            binding.balanceText.setText(String.format("￥%.2f", paymentInfo.getValue()));
            // The express message row shows only when the message is non-empty.
            binding.alipayText.setVisibility(TextUtils.isEmpty(paymentInfo.getExpressMsg()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(paymentInfo.getExpressMsg())) {
                binding.alipayText.setText(paymentInfo.getExpressMsg());
            }

            // When the WeChat config is off, the WeChat row is hidden and Alipay is preselected,
            // so a visible choice is always checked.
            if (AppConfigCache.getInstance().isWxConfigOff()) {
                ((View) binding.alipayCheck.getParent()).setVisibility(View.GONE);
                selectAliPay();
            } else {
                binding.balanceLayout.setVisibility(View.VISIBLE);
                selectWeiXin();
            }
        } catch (Exception e) {
        }
    }

    /**
     * alipayCheck is the control that getPayType maps to WeiXin, so this checks it and clears
     * balanceCheck; these two setters keep the boxes mutually exclusive.
     */
    public void selectWeiXin() {
        binding.alipayCheck.setChecked(true);
        binding.balanceCheck.setChecked(false);
    }

    public void selectAliPay() {
        binding.alipayCheck.setChecked(false);
        binding.balanceCheck.setChecked(true);
    }

    /**
     * Checked alipayCheck means WeiXin; anything else, including both boxes unchecked, means
     * AliPay.
     */
    public PayType getPayType() {
        return binding.alipayCheck.isChecked() ? PayType.WeiXin : PayType.AliPay;
    }

    public void notifyProcessing() {
        if (listener != null) {
            listener.onPayResult(PayResultListener.RESULT_PROCESSING);
        }
    }

    /**
     * The button stays disabled until the callback from pay re-enables it.
     */
    public void onPayStarted() {
        binding.confirmButton.setEnabled(false);
        if (listener != null) {
            listener.onPayResult(PayResultListener.RESULT_PENDING);
        }
    }

    public void pay(PayType payType, Order order) {
        PayUtil.payOrder(activity, payType, order, new PayUtil.PayCallback() {
            @Override
            public void onResult(final int result) {
                // Posted to the main thread because it updates the confirm button and notifies the
                // listener.
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("支付结果：" + result);
                        binding.confirmButton.setEnabled(true);

                        // Only cancel, failed and success are forwarded; any other code, including
                        // RESULT_ERROR, is only logged after the button is re-enabled.
                        switch (result) {
                            case PayResultListener.RESULT_CANCEL:
                                if (listener != null) {
                                    listener.onPayResult(PayResultListener.RESULT_CANCEL);
                                }
                                break;
                            case PayResultListener.RESULT_FAILED:
                                if (listener != null) {
                                    listener.onPayResult(PayResultListener.RESULT_FAILED);
                                }
                                break;
                            case PayResultListener.RESULT_SUCCESS:
                                if (listener != null) {
                                    listener.onPayResult(PayResultListener.RESULT_SUCCESS);
                                }
                                break;
                        }
                    }
                });
            }
        });
    }
}
