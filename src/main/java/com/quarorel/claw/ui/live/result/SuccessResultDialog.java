/*
 * Shows a successful catch with the doll's name, image and play count, then counts down 8 seconds
 * before reporting code 3 and closing. Unlike the other result dialogs, it does not register for
 * listener callbacks, so its timer always starts from the full length and is never extended. On a
 * user's first catch it also updates the cached user and marks the newcomer red packet. Buttons
 * report codes 0, 1 or 2 to GameResultListener, and dismiss reports 0 while seconds remain.
 */
package com.quarorel.claw.ui.live.result;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.DialogGameResultSuccessBinding;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.redpacket.NewerRedPacketManager;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.prizes.MyPrizesActivity;
import com.quararen.util.ImageUrlUtils;

/**
 * 结果弹窗-抓到
 */
public class SuccessResultDialog extends CountdownResultDialog<DialogGameResultSuccessBinding> {

    public static final int CODE_NONE = 0;
    public static final int CODE_SPECIAL = 100;

    private int resultType;
    private GameResultListener callback;
    private int countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
    private CatchResultBean result;

    public SuccessResultDialog(FragmentActivity activity) {
        super(activity);
    }

    public SuccessResultDialog(FragmentActivity activity, int style, GameResultListener callback, int
            resultType) {
        super(activity, style);
        this.callback = callback;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        this.resultType = resultType;
    }

    @Override
    protected CountDownTimer createTimer() {
        // Always the full 8 seconds, since there is no stored remainder to resume from.
        return new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncated to whole seconds; for example, 5300 ms shows 5.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                binding.againButton.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
            }

            @Override
            public void onFinish() {
                // Zeroed first so the dismiss below does not add code 0 after code 3.
                countdownSeconds = 0;
                binding.againButton.setText(String.format(activity.getString(R.string.again_game_countdown),
                        countdownSeconds));
                binding.againButton.setEnabled(false);
                if (callback != null) {
                    callback.onResult(3, result);
                }
                dismiss();
            }
        };
    }

    @Override
    public void bindResult(CatchResultBean result) {
        this.result = result;
        refreshView();
    }

    private void refreshView() {
        // Name and image keep their previous contents when the result carries no doll.
        if (result.getWawa() != null) {
            binding.dollTv.setText(result.getWawa().name);
            Glide.with(getContext()).load(ImageUrlUtils.resolveUrl(result.getWawa().shard)).into(binding.dollImage);
        }
        binding.useTimeTv.setText(String.format(activity.getString(R.string.use_time), result.getPlayTimes()));
        binding.againButton.setEnabled(true);
        // Reset on each bind because the dialog is reused and the last timer may have left the
        // count at 0.
        countdownSeconds = (int) (COUNTDOWN_MILLIS / 1000);
        binding.againButton.setText(String.format(activity.getString(R.string.again_game_countdown),
                countdownSeconds));
        // This changes the cached user: the first-catch tip shows only when the count is 0, and
        // the count is then raised so the tip is not shown again; the first catch readies the newcomer's red packet.
        if (UserSession.getUser().realSpoils==0){
            UserSession.getUser().realSpoils+=1;
            NewerRedPacketManager.getInstance().markGotWawa();
            binding.tvFirstTips.setVisibility(View.VISIBLE);
        }else{
            binding.tvFirstTips.setVisibility(View.GONE);
        }
        binding.lightImage.animate().scaleY(1F).scaleX(1F).start();
        startCountdown();
    }

    public void onComplain() {
        GameComplainActivity.startWithOrderId(activity, result.getOrderId());
    }

    public void onAgain() {
        // Code 1 goes out only while time remains, but the click closes the dialog either way.
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(1, result);
        }
        dismiss();
    }

    public void onExit() {
        if (callback != null) {
            callback.onResult(2, result);
        }
        dismiss();
    }

    public void onPrizes() {
        // Reports 0 before opening the prizes screen, then closes.
        if (callback != null) {
            callback.onResult(0, result);
        }
        MyPrizesActivity.start(getContext());
        dismiss();
    }

    public void onClose() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // At 0 seconds the countdown has already reported code 3, so nothing more is sent here.
        if (countdownSeconds > 0 && callback != null) {
            callback.onResult(0, result);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        GameManager.getInstance().onConfirmGame();
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_result_success;
    }
}
