/*
 * Runs a one-field text editor that is started for a result and given a title, starting text and
 * length cap through intent extras, and shows a live count of typed characters against the cap.
 * When the finish menu item is tapped, a title other than the nickname string returns the text at
 * once. A nickname title instead goes through a server check, then a confirm dialog that shows a
 * free or priced message, then either a direct rename or a payment dialog. The payment dialog's
 * status callbacks drive order creation, closing, or the final return. The text comes back through
 * returnResult with RESULT_OK under RESULT_KEY.
 */
package com.quarorel.claw.ui.profileedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.databinding.ActivityInfoEditBinding;
import com.quarorel.claw.models.NickNameCheckEntity;
import com.quarorel.claw.models.PaymentInfo;
import com.quarorel.claw.models.rich.Order;
import com.quarorel.claw.ui.dialog.payment.PayResultListener;
import com.quarorel.claw.ui.dialog.payment.PaymentDialog;
import com.quarorel.claw.ui.recharge.PayType;
import com.quarorel.claw.utils.SimpleTextWatcher;
import com.quararen.core.error.ErrorInfo;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BaseActivity;
import com.gallania.base.bean.EmptyResponse;

import java.math.BigDecimal;

public class InfoEditActivity extends BaseActivity<ActivityInfoEditBinding> {

    private static final String TITLE_KEY = "InfoEditActivity:title";

    private static final String TEXT_KEY = "InfoEditActivity:text";

    private static final String LENGTH_KEY = "InfoEditActivity:length";

    /**
     * Callers read the edited text from the result intent under this key.
     */
    public static final String RESULT_KEY = "InfoEditActivity:RESULT_KEY";

    private int maxLength;

    private String text;

    private String title;


    /**
     * The caller must handle onActivityResult for requestCode; a result only comes back through
     * returnResult.
     */
    public static void start(Activity activity, String title, String text, int maxLength, int requestCode) {
        Intent intent = new Intent(activity, InfoEditActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(TEXT_KEY, text);
        intent.putExtra(LENGTH_KEY, maxLength);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // A missing length extra falls back to 80; returning true always lets setup go on.
        maxLength = getIntent().getIntExtra(LENGTH_KEY, 80);
        text = getIntent().getStringExtra(TEXT_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected void initView(View view) {
        // Clearing fires the text watcher, so the counter drops to 0/maxLength.
        mBinding.bottomClear.setOnClickListener(v -> mBinding.editText.setText(""));

        // The filter cuts longer input, including text set in code: with maxLength 8, a pasted
        // 10-character string keeps its first 8.
        InputFilter filter = new InputFilter.LengthFilter(maxLength);
        mBinding.editText.setFilters(new InputFilter[]{filter});
        mBinding.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after each change, including the initial setText.
                mBinding.editText.setSelection(s.length());
                // Shows the current count against the cap, for example 3/8.
                mBinding.textView.setText(s.length() + "/" + maxLength);
            }
        });
        // Opens the keyboard 100 ms later, from the edit field's message queue, not during
        // initView.
        mBinding.editText.postDelayed(() -> showSoftInput2(), 100);

    }

    private void showSoftInput2() {
        // The keyboard request targets the focused view, so focus is taken first.
        mBinding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // This setText passes through the length filter and fires the watcher, so the counter and
        // cursor reflect the starting text.
        mBinding.editText.setText(text);
        setTitle(title);
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_edit;
    }


    private void showNicknameConfirmDialog(String nickname, NickNameCheckEntity entity) {
        // The check result arrives from a network callback, so the dialog is skipped once the
        // screen is closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String str = buildNicknameContent(entity);
        View view = getLayInflater().inflate(R.layout.dialog_modify_nickname_layout, null);
        TextView tvContent = view.findViewById(R.id.modify_name_content);
        view.findViewById(R.id.img_close).setOnClickListener(view1 -> CommonDialogFragment.removeFromParent(view));
        view.findViewById(R.id.cancel_ib).setOnClickListener(view12 -> CommonDialogFragment.removeFromParent(view));
        // Confirm removes the dialog first, then goes to payment when the check says the change
        // costs, otherwise renames directly.
        view.findViewById(R.id.confirm_ib).setOnClickListener(view13 -> {
            CommonDialogFragment.removeFromParent(view);
            if (entity.isIsCost()) {
                showPaymentDialog(nickname, entity);
            } else {
                modifyNickname(nickname);
            }
        });
        tvContent.setText(str);
        new CommonDialogFragment.DialogOptions().setCancelOnTouchOutside(false).setGravity(Gravity.CENTER).build().showWithView(getSupportFM(), view);
    }

    private String buildNicknameContent(@NonNull NickNameCheckEntity entity) {
        // Integer division drops the fraction, so an amount of 1250 shows as 12.
        int price = entity.getAmount() / 100;
        String priceContent;
        if (entity.isIsCost()) {
            priceContent = getString(R.string.modify_name_cost_content, price);
        } else {
            priceContent = getString(R.string.modify_name_free_content);
        }
        return priceContent;
    }


    private void checkAndSubmitNickname() {
        // Only a title equal to the nickname string goes through the server check and the possible
        // payment.
        if (!getString(R.string.nickname).equals(title)) {
            //修改非昵称，直接返回
            returnResult();
            return;
        }
        // The check uses the trimmed text, while returnResult later reads the field again as
        // typed.
        String nickname = mBinding.editText.getText().toString().trim();
        checkNickname(nickname);
    }

    private void checkNickname(final String nickname) {
        // A successful check opens the confirm dialog; a failed one only shows the server's error
        // message in a toast.
        UserApi.checkNickname(nickname, new HttpCallback<NickNameCheckEntity>() {
            @Override
            public void onSuccess(NickNameCheckEntity nickNameCheckEntity) {
                onNicknameChecked(nickNameCheckEntity);
            }

            public void onNicknameChecked(NickNameCheckEntity response) {
                showNicknameConfirmDialog(nickname, response);
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }

    private void modifyNickname(String nickname) {
        // Success returns the edited text and closes the screen; failure leaves the screen open
        // with a toast.
        UserApi.modifyNickname(nickname, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
                handleModified(response);
            }

            public void handleModified(EmptyResponse response) {
                returnResult();
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }


    private void submitPayment(String nickname, final PayType payType) {

        // Sends the nickname and the chosen pay type's value to create a paid order; the order
        // only reaches the dialog if it is still showing.
        UserApi.modifyNicknamePaid(nickname, payType.getValue(), new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order order) {
                handlePaid(order);
            }

            public void handlePaid(Order response) {
                if (paymentDialog != null && paymentDialog.isShowing()) {
                    paymentDialog.pay(payType, response);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }


    /**
     * Holds the current payment dialog so a second confirm cannot open another while one is
     * showing, and so callbacks can reach it.
     */
    private PaymentDialog paymentDialog;

    private void showPaymentDialog(String nickname, NickNameCheckEntity response) {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            return;
        }

        PaymentInfo paymentInfo = new PaymentInfo();
        // The amount is divided by 100 as a float, so 1250 becomes 12.5 for the dialog's value.
        BigDecimal bigDecimal = new BigDecimal(response.getAmount() / 100.f);
        bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        paymentInfo.setValue(bigDecimal.floatValue());
        paymentInfo.setTitle(getString(R.string.profile_pay_modify_nickname));
        paymentInfo.setDesc(response.getBody());
        paymentDialog = new PaymentDialog(this, paymentInfo);
        // Back and outside touches cannot close the dialog; only status 2 from its listener
        // dismisses it.
        paymentDialog.setCanceledOnTouchOutside(false);
        paymentDialog.setCancelable(false);

        paymentDialog.setPayResultListener(new PayResultListener() {
            @Override
            public void onPayResult(int status) {
                // Status 1 returns the result and closes the screen, 2 dismisses the dialog, 3
                // creates an order with the dialog's selected pay type; any other status is
                // ignored.
                switch (status) {
                    case 1:
                        returnResult();
                        break;
                    case 2:
                        InfoEditActivity.this.paymentDialog.dismiss();
                        break;
                    case 3:
                        submitPayment(nickname, InfoEditActivity.this.paymentDialog.getPayType());
                        break;
                    default:
                        break;
                }
            }
        });
        paymentDialog.show();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean ret = false;
        int id = item.getItemId();
        // The finish item starts submission; other items go to the base class handling.
        if (id == R.id.action_finish) {
            checkAndSubmitNickname();
            ret = true;
        } else {
            ret = super.onMenuItemClick(item);
        }
        return ret;
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Returns the field's full text, not the trimmed value used for the nickname check.
        intent.putExtra(RESULT_KEY, mBinding.editText.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
