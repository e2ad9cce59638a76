/*
 * A dialog that shows whether a payment succeeded. The data-binding flag switches between the
 * success and failure looks, and on success only an optional message is shown as the title. A
 * touch outside closes it, and it uses the top animation style when a window exists.
 */
package com.quarorel.claw.ui.recharge;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogRechargeResultBinding;
import com.quarorel.claw.ui.dialog.BaseDialog;

/**
 * 充值结果弹窗
 */
public class RechargeResultDialog extends BaseDialog<DialogRechargeResultBinding> {

    public RechargeResultDialog(FragmentActivity activity) {
        super(activity);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogTopAnim);
        }
    }

    public void showResult(boolean isSuccess, String msg) {
        binding.setSuccess(isSuccess);
        // The pending binding has to be applied first, so the title visibility set below is not
        // overwritten by a later binding pass.
        binding.executePendingBindings(); //立刻更新Ui
        // The title is shown only for a success with a non-empty message. A failure, or a success
        // with an empty message, hides it. For example, showResult(false, "") leaves it GONE.
        if (isSuccess && !TextUtils.isEmpty(msg)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(msg);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_result;
    }

    /**
     * Dismisses the dialog first and then runs the base cancel logic.
     */
    @Override
    public void cancel() {
        dismiss();
        super.cancel();
    }
}
