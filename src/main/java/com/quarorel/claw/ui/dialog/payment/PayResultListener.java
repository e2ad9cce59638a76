package com.quarorel.claw.ui.dialog.payment;

public interface PayResultListener {
    int RESULT_CANCEL = -1;
    int RESULT_FAILED = -2;
    int RESULT_ERROR = -3;
    int RESULT_SUCCESS = 1;
    int RESULT_PROCESSING = 2;
    /**
     * 支付进行中
     */
    int RESULT_PENDING = 3;

    /**
     * Negative codes end the payment without success; RESULT_PROCESSING and RESULT_PENDING mark
     * work still in flight.
     */
    void onPayResult(int resultCode);
}
