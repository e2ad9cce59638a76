/*
 * Shows one fish-ball prize and lets the user exchange fish balls for it. The model arrives as an
 * intent extra, and checkData reads it before the views are set up. initView labels the exchange
 * button with the price. setViewData embeds a DollDetailsFragment for the model's id. Tapping the
 * bottom bar opens a confirm dialog. Confirming sends the exchange request. On success the cached
 * fish-ball balance is lowered and the activity closes. Error codes 1 and 2 map to their own
 * toasts.
 */
package com.quarorel.claw.ui.fishball.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.MallApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityDollDetailBinding;
import com.quarorel.claw.models.FishBallModel;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BaseActivity;
import com.gallania.base.bean.EmptyResponse;

public class DollDetailActivity extends BaseActivity<ActivityDollDetailBinding> {

    /**
     * Set in checkData and read afterwards by initView, setViewData and the exchange callback, so
     * every later step relies on checkData having returned true.
     */
    private FishBallModel fishBall;
    private DollDetailsFragment detailsFragment;


    public static void start(Context context, FishBallModel model) {
        context.startActivity(createIntent(context, model));
    }

    /**
     * The extra key "user_info" must match the one read back in checkData.
     */
    public static Intent createIntent(Context context, FishBallModel fishBall) {
        Intent it = new Intent(context, DollDetailActivity.class);
        it.putExtra("user_info", fishBall);
        return it;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // A missing or non-serializable extra gives null here, and returning false tells the base
        // class the data check failed.
        fishBall = (FishBallModel) getIntent().getSerializableExtra("user_info");
        if (fishBall == null) {
            return false;
        }

        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_detail;
    }

    @Override
    protected void initView(View view) {
        mBinding.llBottom.setOnClickListener(v -> showExchangeConfirm(fishBall));
        // The price is concatenated in front of the string resource with no separator, so a price
        // of 50 gives "50" followed directly by the resource text.
        mBinding.btnExchange.setText(fishBall.exchangeFishball + getString(R.string.extracting_fish_ball));
        setTitle(getString(R.string.activity_doll_detail));
    }

    /**
     * The content layout must be set before getRootView is read. If either the root view or the
     * passed model is null, the method returns without showing anything.
     */
    private void showExchangeConfirm(FishBallModel fishBall) {
        CenterDialog confirmDialog = new CenterDialog(this);
        confirmDialog.setContentLayout(R.layout.dialog_center_confirm);
        View dialogView = confirmDialog.getRootView();
        if (dialogView == null || fishBall == null) {
            return;
        }
        TextView tvContent = dialogView.findViewById(R.id.content_tv);
        // The price fills the format placeholder, and the model's name goes on a second line below
        // it.
        tvContent.setText(String.format(getString(R.string.doll_exchange_code), fishBall.exchangeFishball) + "\n" + fishBall.name);
        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(v -> confirmDialog.dismiss());
        dialogView.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // The dialog is dismissed before the request starts, so a slow network response never
            // leaves it on screen.
            confirmDialog.dismiss();
            extractFishBall();
        });
        confirmDialog.show();
    }

    private void extractFishBall() {
        // Only the model's id is sent; the price used for the local deduction comes from the
        // model, not from the response.
        MallApi.exchangeGoods(fishBall.id, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                Toaster.showShortRes(DollDetailActivity.this, R.string.fish_ball_extraction_success);
                if (fishBall != null) {
                    // The cached balance is lowered by the price only on success, e.g. a balance
                    // of 200 and a price of 50 leaves 150. A failed exchange leaves the balance
                    // unchanged.
                    UserSession.setFishball(UserSession.getFishball() - fishBall.exchangeFishball);
                }
                finish();
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Codes 1 and 2 each get a specific toast; any other code gets no message from
                // this method.
                if (errorInfo.getErrorCode() == 1) {
                    Toaster.showShortRes(DollDetailActivity.this, R.string.fish_ball_exchange_insufficient);
                } else if (errorInfo.getErrorCode() == 2) {
                    Toaster.showShortRes(DollDetailActivity.this, R.string.fish_ball_ww_no_exits);
                }
            }
        });
    }

    /**
     * Looks the fragment up by tag first, so a fragment the manager already holds is reused and
     * only reloaded. Otherwise a new one is created with fade edges off, which also makes it
     * request its data without the default delay.
     */
    private void loadDetailsFragment(int dollId) {
        FragmentManager fm = getSupportFragmentManager();
        detailsFragment = (DollDetailsFragment)
                fm.findFragmentByTag("dollDetailsFragment");
        if (detailsFragment == null) {
            detailsFragment = DollDetailsFragment.newInstanceWithFadeEdge(dollId, false);
            FragmentTransaction transaction = fm.beginTransaction();
            // The tag must match the one passed to findFragmentByTag above, or every call would
            // add a fresh fragment instead of reusing it.
            transaction.replace(R.id.frame_layout, detailsFragment, "dollDetailsFragment");
            transaction.commit();
        } else {
            detailsFragment.reloadDetail(dollId);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Runs after checkData, so fishBall is non-null here.
        loadDetailsFragment(fishBall.id);
    }
}
