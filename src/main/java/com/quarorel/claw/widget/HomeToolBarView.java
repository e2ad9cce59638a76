/*
 * Shows the home screen's top bar: the user's coin balance, a profile button, a recharge button
 * and a tip popup under the centre icon. Tapping the centre icon shows the next message from
 * TextRotationQueue; captain tips pushed over ConnectionManager are queued there and shown through
 * showCaptainTip, at most once per day as tracked by a stored timestamp. Each tip hides itself
 * after 2 seconds, and every dismissal tries showCaptainTip again, so queued captain tips follow
 * one another. The view subscribes to pushes while attached and tracks window visibility to decide
 * when a tip may appear.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.IncludeToolbarHdCenterBinding;
import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quarorel.claw.models.debris.DebrisItem;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.debris.DebrisActivity;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.recharge.RechargeActivity;
import com.quarorel.claw.ui.recharge.RechargeSource;
import com.quarorel.claw.utils.PopupHelper;
import com.quarorel.hd.ui.main.TextRotationQueue;
import com.quararen.core.ActivityProvider;
import com.quararen.util.DateUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.NumberFormatUtils;

import java.util.ArrayList;

import la.shanggou.live.widget.LifecycleAwareView;

/**
 * 主页调表
 */
public class HomeToolBarView extends FrameLayout implements LifecycleAwareView {
    /**
     * Serves both as the log tag and as the AppConfigUtil key that stores when the last captain
     * tip was shown.
     */
    private static final String TAG = ":HomeToolBarView_TAG";

    private PopupHelper tipsPopup;

    private TextView tipText;

    private IncludeToolbarHdCenterBinding binding;

    /**
     * Written by onWindowVisibilityChanged and read by onCaptainIndexTips to decide whether a
     * pushed tip is shown at once or waits.
     */
    private boolean windowVisible = false;

    public HomeToolBarView(@NonNull Context context) {
        this(context, null);
    }

    public HomeToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The context must implement ActivityProvider, or this cast throws while the view is being
        // constructed.
        tipsPopup = new PopupHelper((ActivityProvider)getContext(), R.layout.home_top_bar_tips_pop);
        binding = IncludeToolbarHdCenterBinding.inflate(LayoutInflater.from(context), this, true);
        binding.icHomeBackIv.setOnClickListener(view -> MineActivity.start(context));
        binding.luckBagTv.setOnClickListener(view -> RechargeActivity.startWithSource(context, RechargeSource.HomeTrc.getValue()));
        // This single TextView inside the popup is reused for every message that showTip displays.
        tipText = (TextView)tipsPopup.getContentView().findViewById(R.id.tip_tv);
        binding.titleCenterIv.setOnClickListener(view -> showTipOnView(view));
        if (tipsPopup.getPopupWindow() != null) {
            tipsPopup.getPopupWindow().setFocusable(false);
            // Chains tips: after any dismissal, including the 2-second auto-hide, the next captain
            // tip is tried, subject to the daily check.
            tipsPopup.getPopupWindow().setOnDismissListener(() -> showCaptainTip());
        }
    }

    /**
     * Shows a queued captain tip only when the stored time is not today; the default of 0 lets the
     * first call ever pass, and storing the current time afterwards blocks further captain tips
     * until the date changes.
     */
    private void showCaptainTip() {
        String message = TextRotationQueue.getInstance().poll();
        if (!TextUtils.isEmpty(message) && DateUtils.isNotToday(AppConfigUtil.getInstance().getLong(TAG, 0L))) {
            showTip(binding.titleCenterIv, message);
            AppConfigUtil.getInstance().putLong(TAG, System.currentTimeMillis());
        }
    }

    /**
     * Handles user taps: it uses nextItem rather than poll and skips the daily limit, so it can
     * show a message on every tap.
     */
    private void showTipOnView(View view) {
        String message = TextRotationQueue.getInstance().nextItem();
        if (!TextUtils.isEmpty(message)) {
            showTip(view, message);
        }

    }

    private void showDebrisDemo() {
        DebrisDialogEntity entity = new DebrisDialogEntity();
        entity.num = 4;
        entity.list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            DebrisItem item = new DebrisItem();
            item.hasScore = 3;
            item.id = 12;
            item.name = "Ice";
            item.totalScore = 20;
            item.wawaId = 12;
            entity.list.add(item);
        }
        DebrisActivity.start(getContext(), entity);
    }

    /**
     * Runs each time the window becomes visible, so the balance shown follows UserSession after
     * returning to this screen.
     */
    public void refreshRichMoney() {
        Logger.tag(TAG).d((Object) ("setRichMoney--->" + UserSession.getCoin()));
        binding.luckBagTv.setText(NumberFormatUtils.formatWanFloor(UserSession.getCoin()));
    }

    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (tipsPopup != null) {
                tipsPopup.dismiss();
            }
        }
    };

    /**
     * The popup is dismissed before the text changes, so only one tip is on screen and its text
     * always matches the latest call.
     */
    private void showTip(View anchor, String message) {
        if (tipsPopup != null) {
            if (tipsPopup.getPopupWindow().isShowing()) {
                tipsPopup.dismiss();
            }
            tipText.setText(message);
            tipsPopup.showBelowAnchor(anchor);
            // Cancelling before posting restarts the timer, so a new tip gets its full 2000 ms
            // instead of being hidden by the previous tip's pending runnable.
            MainThreadUtils.cancel(hideTipRunnable);
            MainThreadUtils.postDelayed(hideTipRunnable, 2000L);
        }
    }

    @Override public void onViewResume() {

    }

    @Override public void onViewPause() {

    }

    @Override public void onViewDestroy() {

    }

    @Override protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible refreshes the balance and gives a tip that arrived while hidden a
        // chance to appear.
        if (visibility == VISIBLE) {
            windowVisible = true;
            refreshRichMoney();
            showCaptainTip();
        } else {
            windowVisible = false;
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Drops any earlier registration before subscribing, so repeated attach calls leave one
        // registration for this view.
        ConnectionManager.unsubscribe(this);
        ConnectionManager.subscribe(this);

    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending auto-hide so it does not run against this view after it leaves the
        // window.
        MainThreadUtils.cancel(hideTipRunnable);
        ConnectionManager.unsubscribe(this);
    }

    /**
     * Push handler: null or empty messages are ignored; any other message is always queued, but it
     * is shown right away only while the window is visible, otherwise on the next visibility
     * change or popup dismissal.
     */
    @Subscribe
    public void onCaptainIndexTips(Msg.CaptainIndexTips tips) {
        if (tips != null && !TextUtils.isEmpty(tips.getMessage())) {
            TextRotationQueue.getInstance().enqueue(tips.getMessage());
            if (windowVisible) {
                showCaptainTip();
            }
        }
    }
}
