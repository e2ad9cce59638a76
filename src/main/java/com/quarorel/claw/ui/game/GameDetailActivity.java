/*
 * Shows one finished game record passed in as JSON: the prize image, cost, order id, complaint
 * status and a replay video. The same record gives two layouts. Pin-ball mode shows the fish-ball
 * cost, the bet and the result, and hides sharing. Normal mode shows the coupon or coin cost and a
 * caught stamp. During setup the complaint button is reset, then a server call fills in the real
 * complaint status. An event-bus message carrying this order id, posted after a complaint is
 * filed, switches the button to "in complaint".
 */
package com.quarorel.claw.ui.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.bean.TextBuilder;
import com.quarorel.claw.databinding.ActivityGameDetailBinding;
import com.quarorel.claw.models.Video;
import com.quarorel.claw.models.game.GameComplainBean;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.claw.state.ResultState;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.live.ViewCornerHelper;
import com.quarorel.claw.ui.live.media.VideoDialog;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.BrowserLaunchBuilder;
import com.quarorel.claw.ui.web.SyWebView;
import com.quarorel.claw.utils.Constants;
import com.quararen.cache.CacheFacade;
import com.quararen.http.HttpCallback;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.ClipboardUtils;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.ViewUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.widget.dialog.BottomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 游戏详情页
 *
 */

public class GameDetailActivity extends BaseActivity<ActivityGameDetailBinding> {
    /**
     * Intent extra key for the pin-ball flag; the record itself travels under "item_info" as JSON,
     * which checkData reads back.
     */
    private static final String BALL_STATE_EXTRA = ":PIN_BALL_STATE";
    /**
     * Parsed record; set in checkData and then read without null checks by the rest of the screen.
     */
    GameHistoryBean history;
    /**
     * Created on the first video tap and reused for later taps; its players are released in
     * onDestroy.
     */
    private VideoDialog videoPlayer;
    private boolean fishBallMode = false;

    /**
     * Serialises the record to JSON so it can travel in the Intent; fishBall selects pin-ball mode
     * on the detail screen.
     */
    public static void start(Context context, GameHistoryBean item, boolean fishBall) {
        Intent starter = new Intent(context, GameDetailActivity.class);
        starter.putExtra("item_info", JsonUtils.toJson(item));
        starter.putExtra(BALL_STATE_EXTRA, fishBall);
        context.startActivity(starter);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // Returns false when the extra is missing or empty or when parsing yields null, so a true
        // result means history is set; the mode flag is read only once a record exists and
        // defaults to false.
        String value = getIntent().getStringExtra("item_info");
        if (!TextUtils.isEmpty(value)) {
            fishBallMode = getIntent().getBooleanExtra(BALL_STATE_EXTRA, false);
            history = JsonUtils.fromJson(value, GameHistoryBean.class);
            return (null != history);
        }
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_game_detail;
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Loads the medium-size prize image, showing the default cover while loading and on error.
        CacheFacade.with(this).load(ImageUrlUtils.toMediumImageUrl(history.getWawa().pic)).preload(R.drawable.ic_wawa_cover_default)
                .error(R.drawable.ic_wawa_cover_default).with(mBinding.itemGameRecord.dollImage);
        mBinding.itemGameRecord.setGameHistory(history);
        // The success stamp's LayoutParams object is edited in place to give it a 16dp right
        // margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.itemGameRecord.stateSuccessView.getLayoutParams();
        layoutParams.rightMargin = ViewUtil.dpToPx(16.0F);
        mBinding.itemGameRecord.setIsSuccess(true);
        // State 0 falls to the default branch, so the button starts enabled as the complain action
        // until the server status arrives.
        setComplainState(0);
        if (fishBallMode) {
            mBinding.itemGameRecord.coinCountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_fish_ball), null, null, null);
            // Cost is shown as "x" followed by the fish-ball string, e.g. "x3".
            mBinding.itemGameRecord.coinCountText.setText("x" + history.getFishballString());
            mBinding.llPinballLayout.setVisibility(View.VISIBLE);
            mBinding.gameBettingConTv.setText(history.getBetName());
            mBinding.pinballResultTv.setText(history.getResultBetName());
            mBinding.shareBtn.setVisibility(View.GONE);
        } else {
            // A positive coupon count takes priority: coupon 2 shows the coupon icon and "x2";
            // zero or less shows the coin icon with the code string.
            if (history.getCoupon() > 0) {
                mBinding.itemGameRecord.coinCountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coupon_small), null, null, null);
                mBinding.itemGameRecord.coinCountText.setText("x" + history.getCoupon());
            } else {
                mBinding.itemGameRecord.coinCountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coin), null, null, null);
                mBinding.itemGameRecord.coinCountText.setText("x" + history.getCodeString());
            }

            // Only the Catch result shows the success stamp; every other status shows the status
            // text instead.
            ResultState state = ResultState.fromCode(history.getStatus());
            switch (state) {
                case Catch:
                    mBinding.itemGameRecord.stateSuccessView.setVisibility(View.VISIBLE);
                    mBinding.itemGameRecord.statusText.setVisibility(View.GONE);
                    break;
                default:
                    mBinding.itemGameRecord.stateSuccessView.setVisibility(View.GONE);
                    mBinding.itemGameRecord.statusText.setVisibility(View.VISIBLE);
                    break;
            }
        }
        mBinding.gameIdTv.setText(history.getOrderId());
        // Tapping the order-id row copies the shown id to the clipboard and confirms with a toast.
        mBinding.llGameId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(v.getContext(), mBinding.gameIdTv.getText().toString());
                Toaster.showShortRes(v.getContext(), R.string.game_id_has_copied);
            }
        });
        CacheFacade.with(this).load(ImageUrlUtils.toMediumImageUrl(history.getWawa().pic)).with(mBinding.gameVideoFaceIv);
        ViewCornerHelper.setCorner(mBinding.gameVideoFaceIv, 3.0F);
        // Asks the server for this order's complaint state and passes it to setComplainState; on
        // error the button keeps the enabled default set above.
        GameApi.getComplain(history.getOrderId(), new HttpCallback<GameComplainBean>() {
            @Override
            public void onSuccess(GameComplainBean data) {
                showComplainState(data);
            }

            private void showComplainState(GameComplainBean data) {
                setComplainState(data.state);
            }

            @Override
            public void onError(Throwable err) {
                super.onError(err);
            }
        });
        ClickUtils.onClickDebounced(mBinding.complainBtn, new Action1() {
            @Override
            public void call(Object o) {
                // Pin-ball orders are appealed through a web page that receives the order id as a
                // URL argument; other orders open the native complaint form with the full record.
                if (fishBallMode) {
                    SyWebView.UrlArgument arg = new SyWebView.UrlArgument("orderId", history.getOrderId());
                    ArrayList<SyWebView.UrlArgument> args = new ArrayList<>();
                    args.add(arg);
                    BrowserActivity.start(GameDetailActivity.this, new BrowserLaunchBuilder().setUrl(Constants.WebUrls.APPEAL_TQ_PAGE_URL).setArguments(args));
                } else {
                    GameComplainActivity.startWithHistory(GameDetailActivity.this, history);
                }
            }
        });

        ClickUtils.onClickDebounced(mBinding.shareBtn, new Action1() {
            @Override
            public void call(Object o) {
                showShareDialog();
            }
        });

        // Plays the machine stream in an in-app dialog at a 0.75 display ratio; a record without a
        // video shows a toast saying the file does not exist.
        ClickUtils.onClickDebounced(mBinding.gameVideoContainer, new Action1() {
            @Override
            public void call(Object o) {
                Video video = history.getVideo();
                if (video == null) {
                    Toaster.showShort(GameDetailActivity.this, "此文件不存在！");
                    return;
                }
                if (videoPlayer == null) {
                    videoPlayer = new VideoDialog(GameDetailActivity.this);
                    videoPlayer.setDisplayRatio(0.75f);
                }
                videoPlayer.setSource(video.machineStream, 0);
                videoPlayer.show();
            }
        });
        // Registration lets onEvent receive the complaint-filed message; it is undone in
        // onDestroy.
        registerEventBus(this);
    }

    /**
     * Maps a server complaint state to the button: 2 or 3 is success (blue), 1 is in progress
     * (yellow), -1 is failed (grey), and anything else is the enabled complain action. The button
     * is disabled first and only the default branch enables it again, so a finished or pending
     * complaint cannot be opened again from here.
     */
    private void setComplainState(int state) {
        mBinding.complainBtn.setEnabled(false);
        switch (state) {
            case 2:
            case 3:
                mBinding.complainBtn.setText(R.string.game_complaint_success);
                mBinding.complainBtn.setBackgroundResource(R.drawable.shape_tag_blue);
                break;
            case 1:
                mBinding.complainBtn.setText(R.string.game_in_complaint);
                mBinding.complainBtn.setBackgroundResource(R.drawable.shape_tag_yellow);
                break;
            case -1:
                mBinding.complainBtn.setText(R.string.game_complaint_failed);
                mBinding.complainBtn.setBackgroundResource(R.drawable.shape_tag_grey);
                break;
            default:
                mBinding.complainBtn.setText(R.string.game_complain_detail);
                mBinding.complainBtn.setBackgroundResource(R.drawable.shape_tag_yellow);
                mBinding.complainBtn.setEnabled(true);
                break;
        }
    }


    /**
     * Shows the share panel in a bottom dialog; choosing a platform shares this record through
     * ShareUtils with the platform's name and 1.
     */
    private void showShareDialog() {
        BottomDialog dialog = new BottomDialog(this, R.style.BottomViewWhiteWithDim);
        ShareBottomView sharePanel = new ShareBottomView(this);
        sharePanel.setDescribe(getString(R.string.game_share_desc));
        dialog.addContentView(sharePanel);
        dialog.show();
        sharePanel.bindInfoWithListener(platform -> ShareUtils.shareGameHistory(ShareUtils.platformName(platform), 1, history), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A successful share is reported with 0; the toasts in these callbacks are posted
                // to the main thread because they touch the UI.
                ShareReporter.reportShare(0);
                MainThreadUtils.runOnMainThread(() -> Toaster.showShortRes(GameDetailActivity.this, R.string.share_succeed));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                MainThreadUtils.runOnMainThread(() -> Toaster.showShort(GameDetailActivity.this, throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MainThreadUtils.runOnMainThread(() -> Toaster.showShortRes(GameDetailActivity.this, R.string.share_canceled));

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {

            }
        });
    }

    /**
     * Receives the order id posted by the complaint form after a successful submit. A matching id
     * marks this record as in complaint and disables the button; null text or another order's id
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextBuilder goldEvent) {
        if (null == goldEvent.text) return;
        if (goldEvent.text.equals(history.getOrderId())) {
            mBinding.complainBtn.setText(R.string.game_in_complaint);
            mBinding.complainBtn.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the shared dispatcher after the base class has handled it.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        // Tears down in reverse order of setup: first the bus, then the dispatcher registration
        // for this activity, then the video players if a dialog was ever created.
        ActivityResultDispatcher.INSTANCE.release2(this);
        if (null != videoPlayer) {
            videoPlayer.releasePlayers();
        }
        super.onDestroy();
    }

    /**
     * Hands the stream URL to an external player as video/mp4 instead of using the in-app dialog;
     * a missing video or an empty stream only shows a toast.
     */
    public void playVideo() {
        Video video = history.getVideo();
        if (video == null || TextUtils.isEmpty(video.machineStream)) {
            Toaster.showShort(this, "此文件不存在！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri url = Uri.parse(video.machineStream);
        intent.setDataAndType(url, "video/mp4");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
