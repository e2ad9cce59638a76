/*
 * Fragment that announces a novice coin gift, with wording chosen by a state code. newInstance
 * packs the coin amount as text, the title and the state into the arguments. initData fills the
 * coin texts, falls back to a resource title when none is given, and switches the texts between
 * home and live-room versions. Close reports false, and confirm plays a sound and reports true to
 * the Callback2; crediting the coins happens in FirstChargeManager's dismiss listener.
 */
package com.quarorel.claw.ui.dialog.firstcharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogNoviceGiftCoinBinding;
import com.quarorel.claw.ui.live.SoundManager;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.Callback2;
import com.gallania.base.BaseFragment;

public class NoviceGiftDialog extends BaseFragment<DialogNoviceGiftCoinBinding> {
    private Callback2<Boolean> listener;
    private String coinText;
    private String titleText;
    /**
     * State codes: 0 for home, 1 for a general error and 2 for a network error. Every value above
     * 0 uses the live-room texts.
     */
    public static final int STATE_HOME = 0;
    public static final int STATE_NORMAL_ERROR = 1;
    public static final int STATE_NETWORK_ERROR = 2;
    private int state;

    public static NoviceGiftDialog newInstance(String title, int coin, int state, Callback2<Boolean> call) {
        Bundle args = new Bundle();
        // The coin is stored as a string, so initData can put it straight into both text views.
        args.putString(FirstChargeManager.KEY_DATA, coin + "");
        args.putString(FirstChargeManager.KEY_TITLE, title);
        args.putInt(FirstChargeManager.KEY_STATE, state);
        NoviceGiftDialog fragment = new NoviceGiftDialog();
        fragment.setListener(call);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initArguments(Bundle data) {
        super.initArguments(data);
        coinText = data.getString(FirstChargeManager.KEY_DATA);
        titleText = data.getString(FirstChargeManager.KEY_TITLE);
        // A missing state defaults to STATE_HOME.
        state = data.getInt(FirstChargeManager.KEY_STATE, STATE_HOME);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_novice_gift_coin;
    }

    @Override
    protected void initView(View view) {
    }

    public void setListener(Callback2<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        binding.stReceiveTv.setText(coinText);
        binding.stReceiveCoinTv.setText(coinText);
        // A null or empty title uses the default first-novice title.
        binding.giftNoviceTitle.setText(TextUtils.isEmpty(titleText) ? getString(R.string.first_novice_title) : titleText);
        if (state == STATE_HOME) {
            binding.leftTv.setText(R.string.ship_captain_text);
            binding.bottomText.setText(R.string.go_catch_wawa_home);
        }

        if (state == STATE_NORMAL_ERROR) {
            binding.giftNoviceSubtitle.setVisibility(View.VISIBLE);
            binding.giftNoviceSubtitle.setText(getString(R.string.novice_normal_error_msg));
        }

        if (state == STATE_NETWORK_ERROR) {
            binding.giftNoviceSubtitle.setVisibility(View.VISIBLE);
            binding.giftNoviceSubtitle.setText(getString(R.string.novice_network_error_msg));
        }

        // Error states are shown inside the live room
        if (state > STATE_HOME) {
            // Runs after the error checks, so an unknown state such as 3 gets the live-room texts
            // and background but no subtitle.
            binding.leftTv.setText(R.string.ship_captain_live_text);
            binding.bottomText.setText(R.string.go_catch_wawa_live);
            binding.flFlushBg.setBackgroundResource(R.drawable.iv_flush_live_success_bg);
        }


        binding.btnClose.setOnClickListener(view -> {
            CommonDialogFragment.dismissFromParent(NoviceGiftDialog.this);
            if (listener != null)
                listener.call(false);
        });

        binding.btnConfirm.setOnClickListener(view -> {
            // The sound plays before dismissal; both buttons dismiss the dialog first and only
            // then report to the listener.
            SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney);
            CommonDialogFragment.dismissFromParent(NoviceGiftDialog.this);
            if (listener != null)
                listener.call(true);
        });

    }

}
