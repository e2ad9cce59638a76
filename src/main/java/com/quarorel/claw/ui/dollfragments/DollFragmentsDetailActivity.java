/*
 * Shows one doll fragment in detail, starting from the bean passed in the intent and filled in
 * further by the presenter. The presenter calls showDoll, showRecords and showShare. showDoll sets
 * tips and starts an expiry countdown, showRecords fills a horizontal list whose taps rebind the
 * header to the tapped bean, and showShare reveals a share panel with two WeChat targets. Sharing
 * is tracked as an event, sent through ActivityResultDispatcher, and its outcome is reported with
 * a toast.
 */
package com.quarorel.claw.ui.dollfragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityDollFragmentsDetailBinding;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.ShareContent;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.g.event.ShareEvent;

import java.util.List;

public class DollFragmentsDetailActivity extends BaseMvpActivity<DollDetailPresenter, ActivityDollFragmentsDetailBinding> implements DollDetailContract.DetailView {
    public static final String EXTRA_ITEM = "item";
    private DollFragmentsAdapter2 detailAdapter;
    private DollFragmentsBean doll;
    private CountDownTimer countDownTimer;

    /**
     * The bean goes in under EXTRA_ITEM and is read back with getSerializableExtra, so it is
     * expected to be serializable.
     */
    public static void start(Context context, DollFragmentsBean item) {
        Intent i = new Intent(context, DollFragmentsDetailActivity.class);
        i.putExtra(EXTRA_ITEM, item);
        context.startActivity(i);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_doll_fragments_detail;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        doll = (DollFragmentsBean) getIntent().getSerializableExtra(EXTRA_ITEM);
        // Without the bean, the screen closes before the presenter is touched.
        if (doll == null) {
            finish();
            return;
        }
        presenter.setDoll(doll);
        presenter.loadDetail();
        // The header shows the intent's bean at once, before the presenter replies.
        bindBean(doll);
        detailAdapter = new DollFragmentsAdapter2(null);
        // A tapped record replaces the header's bean, image and progress, but not the countdown.
        detailAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            bindBean((DollFragmentsBean) detailAdapter.getData().get(position));
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext(), OrientationHelper.HORIZONTAL, false));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(detailAdapter);
    }

    /**
     * Used for both the intent bean and tapped records; a blank shard URL falls back to the
     * empty-doll image, and progress is the percent times 100, truncated.
     */
    public void bindBean(DollFragmentsBean item) {
        mBinding.setDollFragmentsBean(item);
        String dollThumbnailUrl = item.getShard();
        if (dollThumbnailUrl != null && dollThumbnailUrl.trim().length() > 0) {
            CacheFacade.with(this).load(ImageUrlUtils.resolveUrl(dollThumbnailUrl)).transform(ImageTransform.FIT_CENTER).placeholder(R.mipmap.img_doll_empty).into(mBinding.dollIv);
        } else {
            mBinding.dollIv.setImageResource(R.mipmap.img_doll_empty);
        }
        mBinding.progressBar.getBuilder().setProgress2((int) (item.getPercent() * 100)).setText(
                item.getHasScore() + "/" + item.getTotalScore()
        ).redraw();
    }

    private void startExpireCountDown(int expireTime) {
        // Counts down expireTime seconds; each tick shows the whole seconds left (89,600 ms shows
        // 89), and the end shows the overdue text.
        countDownTimer = new CountDownTimer(expireTime * 1000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int duration = (int) (millisUntilFinished / 1000L);
                DollFragmentsDetailActivity.this.mBinding.countdownTv.setText(DollFragmentsBean.getExpireStr(duration));
            }

            @Override
            public void onFinish() {
                DollFragmentsDetailActivity.this.mBinding.countdownTv.setText(R.string.doll_fragments_overdue);
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showRecords(List<DollFragmentsBean> beans) {
        detailAdapter.setNewData(beans);
    }

    @Override
    public void showCount(int count) {
        // Checks the bean from the intent, not the one passed to showDoll.
        if (doll.isCollect()) {
            startExpireCountDown(count);
            countDownTimer.start();
        } else {
            // Non-collecting beans show no countdown.
            mBinding.countdownTv.setText("");
        }
    }

    @Override
    public void showDoll(DollFragmentsBean doll) {
        String tips = doll.getTips();
        // A null tips value leaves both texts as they were.
        if (tips != null) {
            mBinding.tipsTv.setText(tips);
            mBinding.shareTipsTv.setText(tips);
        }
        // The countdown starts before the bound bean is replaced with the presenter's copy.
        showCount(doll.getExpire());
        mBinding.setDollFragmentsBean(doll);
    }

    @Override
    public void showShare(ShareContent shareObject) {
        mBinding.shareLayout.setVisibility(View.VISIBLE);
        // The tips move into the share panel, which shows the same text in shareTipsTv.
        mBinding.tipsTv.setVisibility(View.GONE);

        // Each button shares the same content to its own platform.
        mBinding.finalWechatIv.setOnClickListener(v -> shareTo(shareObject, SHARE_MEDIA.WEIXIN));
        mBinding.finalWechatMomentIv.setOnClickListener(v -> shareTo(shareObject, SHARE_MEDIA.WEIXIN_CIRCLE));

    }

    private void shareTo(ShareContent shareObject, SHARE_MEDIA platform) {
        // The tracking event records the page and platform name before the share begins.
        new ShareEvent()
                .setPageName(getClass().getSimpleName())
                .setShareTo(platform.name())
                .trackEvent();

        ActivityResultDispatcher.INSTANCE.share2(this, shareObject, platform, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform1) {
                // The choice is submitted when sharing starts, whatever the outcome.
                presenter.submitChoice(shareObject.url);
                Log.i("xyz share", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA platform1) {
                Log.i("xyz share", "shareSuccess");
                // Success, error and cancel each show only a toast; the screen stays open.
                Toaster.showShortRes(getApplicationContext(), R.string.share_succeed);
            }

            @Override
            public void onError(SHARE_MEDIA platform1, Throwable throwable) {
                Log.i("xyz share", "onError");
                Toaster.showShortRes(getApplicationContext(), R.string.share_failed);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform1) {
                Log.i("xyz share", "onCancel");
                Toaster.showShortRes(getApplicationContext(), R.string.share_canceled);
            }
        });
    }
}
