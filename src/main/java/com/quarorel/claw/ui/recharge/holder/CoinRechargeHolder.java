/*
 * Binds a coin product row: it picks one of five coin icons from the price and shows the price and
 * coin amount before the base class binds the rest. It also holds an optional countdown timer that
 * writes the remaining time into a TextView. When the timer finishes, it calls its own listener
 * and then the row's RefreshListener, and cancelCountdown stops it.
 */
package com.quarorel.claw.ui.recharge.holder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemRechargeProductBinding;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.RechargeAdapter.RefreshListener;
import com.quararen.util.DateUtils;

import java.lang.ref.WeakReference;

/**
 * @desc 金币充值产品
 */
public class CoinRechargeHolder extends BaseRechargeHolder<ItemRechargeProductBinding> {
    private RefreshListener listener;
    private CoinCountdownTimer countdown;

    public CoinRechargeHolder(View itemView) {
        super(itemView);
    }

    public void setListener(RefreshListener listener) {
        // Only the first non-null listener is kept, and later calls are ignored even when they
        // pass a different listener.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    @Override
    public void bind(RechargeProductItem item) {
        // The thresholds are checked in rising order and each one is exclusive. A price of 1899
        // gives level 1, 8900 gives level 3, and anything from 88900 up gives level 5.
        if (item.getPrice() < 1900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level1);
        } else if (item.getPrice() < 8900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level2);
        } else if (item.getPrice() < 18900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level3);
        } else if (item.getPrice() < 88900) {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level4);
        } else {
            binding.coinIcon.setBackgroundResource(R.drawable.ic_coin_level5);
        }
        binding.priceText.setText("￥" + item.getPriceString() + "元");
        binding.purchaseText.setText(item.getPurchaseCoin() + "币");
        super.bind(item);
    }

    @Override
    protected View getLeftCornerView() {
        return binding.leftCornerIcon;
    }

    @Override
    protected View getRightCornerView() {
        return binding.rightCornerIcon;
    }

    public void cancelCountdown() {
        if (countdown != null) {
            // Nulling the field after cancel makes a second call a no-op.
            countdown.cancel();
            countdown = null;
        }
    }

    interface CountdownListener {
        void onProgress(long timestamp);

        //时间到了 需要通知更新
        void onFinish3();
    }

    class CoinCountdownTimer extends CountDownTimer {
        /**
         * Held weakly, so a pending timer does not by itself keep the row's view reachable.
         */
        private WeakReference<TextView> textViewRef;
        private CountdownListener listener;
        private boolean finished = false;
        private long remainingMillis;

        public CoinCountdownTimer(long millisInFutrue, long countDownInterval) {
            super(millisInFutrue, countDownInterval);
        }

        public void setTextView(TextView view) {
            textViewRef = new WeakReference<TextView>(view);
        }

        public void setListener(CountdownListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (listener != null) {
                listener.onProgress(millisUntilFinished);
            }
            if (textViewRef != null && textViewRef.get() != null) {
                // Dividing by 1000 gives the formatter whole seconds; 90500 ms becomes 90.
                textViewRef.get().setText(String.format(textViewRef.get().getContext().getString(R.string.countdown_x), DateUtils.formatDuration(millisUntilFinished / 1000)));
            }
            remainingMillis = millisUntilFinished;
            // A new tick clears the finished flag, so isFinished reports false again if the timer
            // is started once more.
            finished = false;
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish3();
            }
            if (textViewRef != null && textViewRef.get() != null) {
                textViewRef.get().setText(String.format(textViewRef.get().getContext().getString(R.string.countdown_x), "00:00:00"));
            }
            if (CoinRechargeHolder.this.listener != null) {
                CoinRechargeHolder.this.listener.onRefresh();
            }
            // Set only after both callbacks, so isFinished still returns false while they run.
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }

        /**
         * Holds the value from the last tick, and 0 before any tick has run.
         */
        public long getRemainingMillis() {
            return remainingMillis;
        }
    }
}
