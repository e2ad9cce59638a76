/*
 * Hosts a screen of prize lists: a five-tab pager, an optional notice board filled from PrizeApi,
 * and, for a user partway through the newbie guide, a confirm dialog. The tabs are a deposit page
 * followed by four PrizesStatusFragment pages for Wait, Express, Receipt and Exchange. The
 * activity registers itself on the event bus in initView and unregisters in onDestroy. In between,
 * PrizeRefreshEvent posts update per-tab counts held in the pager adapter or jump to the second
 * tab.
 */
package com.quarorel.claw.ui.prizes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.control.SwitchManager;
import com.quarorel.claw.databinding.ActivityMyPrizesBinding;
import com.quarorel.claw.models.prizes.BoardBean;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogClickListener;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.ui.prizes.deposit.DepositFragment;
import com.quarorel.claw.ui.prizes.status.PrizeStatus;
import com.quarorel.claw.ui.prizes.status.PrizesStatusFragment;
import com.quarorel.claw.utils.LiveLaunchUtils;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quararen.http.HttpCallback;
import com.quararen.util.SystemUtils;
import com.gallania.base.BaseActivity;
import com.gallania.base.g.event.NoviceGuidanceEndEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPrizesActivity extends BaseActivity<ActivityMyPrizesBinding> {

    private PrizesPagerAdapter pagerAdapter;

    /**
     * Starts the activity with a plain intent and no extras; checkData accepts any bundle.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, MyPrizesActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        // Side effect before the layout is returned: the status bar gets the same color as the
        // toolbar background, only when SystemUtils.isMarshmallow() is true.
        if (SystemUtils.isMarshmallow()) {
            setStatusBarColor(R.color.color_fafbfb);
        }
        return R.layout.activity_my_prizes;
    }


    @Override
    protected int requestToolBarBackgroundRes() {
        return R.color.color_fafbfb;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        pagerAdapter = new PrizesPagerAdapter(getSupportFM());
        // A limit of 5 with five pages keeps all tab fragments attached instead of destroying
        // those far from the current tab.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Starts all three counts at zero until PrizeRefreshEvent posts replace them.
        pagerAdapter.setCounts(0, 0, 0);
        // Pairs with unregisterEventBus in onDestroy.
        registerEventBus(this);

    }

    @Override
    protected void setViewData(Bundle bundle) {
        // The guide dialog appears only when the newbie-guide switch is on, guide tag 2 is shown
        // and tag 3 is not; the notice load runs either way.
        if (SwitchManager.getInstance().hasNewbieGuide()) {
            if (AppConfigUtil.getInstance().isShowGuideTag(2)
                    && !AppConfigUtil.getInstance().isShowGuideTag(3)) {
                showConfirmDialog();
            }
        }
        loadPrizes();
    }


    private void loadPrizes() {
        // Only onSuccess is overridden here; the notice comes from the notify field of the
        // response.
        PrizeApi.getNotifyList(new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData data) {
                showNotice(data.notify);
            }
        });
    }


    private void showNotice(BoardBean prize) {
        // The board is made visible only for a non-null notice with a non-empty body; a click
        // opens its url through SchemeHandlerActivity, and an empty url makes the click do
        // nothing.
        if (prize != null && !TextUtils.isEmpty(prize.body)) {
            mBinding.layoutBoard.setVisibility(View.VISIBLE);
            mBinding.tvBoard.setText(prize.body);
            mBinding.layoutBoard.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(prize.url)) {
                    SchemeHandlerActivity.launch(getActivityContext(), Uri.parse(prize.url), null);
                }
            });
        }

    }


    /**
     * Runs on the main thread so it can update the pager and views directly. Types 0, 1 and 2
     * replace the deposit, wait and receipt counts from the matching total field; type 3 switches
     * to tab 1, the Wait list. Every event, matched or not, ends with notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizeRefreshEvent event) {
        if (pagerAdapter != null) {
            if (event.type == 0) {
                pagerAdapter.setDepositCount(event.depositTotal);
            }
            if (event.type == 1) {
                pagerAdapter.setWaitCount(event.expressTotal);
            }
            if (event.type == 2) {
                pagerAdapter.setReceiptCount(event.exchangeTotal);
            }

            if (event.type == 3) {
                if (mBinding.viewPager != null) {
                    mBinding.viewPager.setCurrentItem(1);
                }
            }

            pagerAdapter.notifyDataSetChanged();
        }
    }


    private void showConfirmDialog() {
        BigDecimal expressAmount = new BigDecimal(AppConfigCache.getInstance().getExpressAmount() / 100f);
        expressAmount = expressAmount.setScale(2, BigDecimal.ROUND_HALF_UP);

        String message = SwitchManager.getInstance().getNewbieGuide();

        CenterDialog centerDialog = DialogFactory.showColoredCenterConfirm(
                getActivityContext(),
                "",
                message,
                getString(R.string.guide_ww_manager_cancel),
                getResources().getColor(R.color.color_333333),
                getString(R.string.guide_ww_manager_confirm),
                getResources().getColor(R.color.guide_ww_manager_confirm_color),
                new DialogClickListener() {
                    // Every button dismisses the dialog, refetches the switch model and tracks a
                    // NoviceGuidanceEndEvent whose target page is "game" for confirm and "get_it"
                    // otherwise; only confirm goes on to join a random live room.
                    @Override
                    public void onClick(int i, Dialog dialog) {
                        dialog.dismiss();
                        SwitchManager.getInstance().fetchSwitchModel();
                        new NoviceGuidanceEndEvent().setGotoPage(i == DialogClickListener.BUTTON_CONFIRM ? "game" : "get_it").trackInstant();
                        if (i == DialogClickListener.BUTTON_CONFIRM) {
                            LiveLaunchUtils.joinRandomRoom(MyPrizesActivity.this);
                        }
                    }
                }
        );
        // Nothing is shown if DialogFactory returned null. The dismiss listener is attached after
        // show and resets the guide tags on any dismissal, including the one a button triggers.
        if (centerDialog != null) {
            centerDialog.show();
            centerDialog.setOnDismissListener(dialog -> {
                AppConfigUtil.getInstance().resetShowGuideTags();
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Five fixed tabs; getPageTitle and getItem both map index 0 to deposit and 1 to 4 to Wait,
     * Express, Receipt and Exchange. The three counts are stored here through setCounts and the
     * single setters.
     */
    private class PrizesPagerAdapter extends FragmentStatePagerAdapter {
        private int depositCount;
        private int waitCount;
        private int receiptCount;

        void setCounts(int deposit, int wait, int receipt) {
            depositCount = deposit;
            waitCount = wait;
            receiptCount = receipt;
        }

        void setDepositCount(int depositCount) {
            this.depositCount = depositCount;
        }


        int getWaitCount() {
            return waitCount;
        }

        void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        void setReceiptCount(int receiptCount) {
            this.receiptCount = receiptCount;
        }


        PrizesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.deposit_title);
                case 1:
                    return getString(R.string.wait_title);
                case 2:
                    return getString(R.string.express);
                case 3:
                    return getString(R.string.receipt_title);
                case 4:
                    return getString(R.string.exchange_title);
                default:
                    // Indexes outside 0 to 4 fall back to PagerAdapter's default title.
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DepositFragment.newInstance();
                case 1:
                    return PrizesStatusFragment.newInstance(PrizeStatus.Wait);
                case 2:
                    return PrizesStatusFragment.newInstance(PrizeStatus.Express);
                case 3:
                    return PrizesStatusFragment.newInstance(PrizeStatus.Receipt);
                case 4:
                    return PrizesStatusFragment.newInstance(PrizeStatus.Exchange);
                default:
                    // getCount is 5, so the pager never asks for this case.
                    return PrizesStatusFragment.newInstance(PrizeStatus.Exchange);
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
