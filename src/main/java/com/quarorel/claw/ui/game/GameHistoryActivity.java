/*
 * Hosts the game-record list in a single fragment container and tells it whether it was opened to
 * pick an order for a complaint. The complaint form sets the ":from_complain" extra and starts
 * this screen for a result; start() leaves the extra unset, so the list opens in normal mode.
 */
package com.quarorel.claw.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityHistoryLayoutBinding;
import com.quarorel.claw.ui.game.wawa.WawaGameFragment;
import com.gallania.base.BaseActivity;

public class GameHistoryActivity extends BaseActivity<ActivityHistoryLayoutBinding> {

    private boolean fromComplain = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // Never rejects the Intent; a missing flag just means normal mode.
        fromComplain = getIntent().getBooleanExtra(":from_complain", false);
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_history_layout;
    }

    @Override
    protected void initView(View v) {
        setTitle(R.string.profile_game_record);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the fragment found by its tag, so re-creating the activity with restored
        // fragments does not add a second list; a new fragment is committed allowing state loss.
        WawaGameFragment wawaFragment = (WawaGameFragment) fragmentManager.findFragmentByTag("wawaGameFragment");
        if (null == wawaFragment) {
            wawaFragment = WawaGameFragment.newInstance(fromComplain);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_ww_fragment, wawaFragment, "wawaGameFragment");
            transaction.commitAllowingStateLoss();
        }
    }
}
