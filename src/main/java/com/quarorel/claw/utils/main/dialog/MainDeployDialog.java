/*
 * Shows queued promotional banners one at a time, each as a centred image dialog, and skips any
 * banner already shown today on this device. setBanners fills a concurrent queue, and each
 * showDeployDialog call takes one banner from it and either shows it or returns without showing
 * anything. wasShownToday and recordShown share a stored timestamp keyed by banner id plus Android
 * ID. Nothing in this class calls recordShown, so the daily filter only takes effect once a caller
 * records the banner that was shown. release nulls the queue and the handler, and the other
 * methods check for that.
 */
package com.quarorel.claw.utils.main.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.models.banner.Banner;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quararen.cache.CacheFacade;
import com.quararen.core.ActivityProvider;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.DateUtils;
import com.quararen.util.DeviceUtils;
import com.quararen.util.ImageUrlUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 主页部署界面
 */

public class MainDeployDialog {

    /**
     * Set to null by release, which is why setBanners, isQueueEmpty and pollBanner all test it
     * before use.
     */
    private Queue<Banner> bannerQueue = new ConcurrentLinkedQueue<>();

    private ActivityProvider activityHandler;
    private Banner currentBanner;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The activity provider is required. The dismiss listener is optional and is used both for the
     * real dialog and for direct calls when a banner is skipped.
     */
    public MainDeployDialog(ActivityProvider l,
            DialogInterface.OnDismissListener dismissListener) {
        if (l == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }
        this.activityHandler = l;
        this.dismissListener = dismissListener;
    }

    /**
     * Replaces the queue contents rather than appending to it. The list must not be null, because
     * isEmpty is called on it before any other check.
     */
    public void setBanners(List<Banner> banners) {
        if (bannerQueue != null) {
            bannerQueue.clear();
            if (!banners.isEmpty()) {
                for (Banner b : banners) {
                    if (!wasShownToday(b)) {//没有显示过，加入队列
                        bannerQueue.add(b);
                    }
                }
            }
        }
    }

    /**
     * Also returns true after release, because the queue is then null.
     */
    public boolean isQueueEmpty() {
        return (bannerQueue == null || bannerQueue.isEmpty());
    }

    /**
     * Takes one banner per call, so showing the next banner needs another call, for example from
     * the dismiss listener.
     */
    public void showDeployDialog() {
        currentBanner = pollBanner();
        // A polled banner is consumed even when it is then skipped for an empty resource or a dead
        // activity; the dismiss listener is called with a null dialog only for an empty resource.
        if (currentBanner == null || isActivityInvalid()) {
            return;
        }
        if (TextUtils.isEmpty(currentBanner.resource)) {
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
            return;
        }


        // The daily check is repeated here because the stored timestamp can change between
        // setBanners and this call.
        if (wasShownToday(currentBanner)) {
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
            return;
        }

        View contentView = activityHandler.getLayInflater().inflate(R.layout.dialog_main_deploy, null);

        ImageView deployImage = (ImageView) contentView.findViewById(R.id.main_deploy_iv);
        View closeBtn = contentView.findViewById(R.id.img_close);

        closeBtn.setOnClickListener((View v) -> {
            CommonDialogFragment.removeFromParent(contentView);
        });

        // currentBanner is read when the tap happens, not when the listener is created, so a later
        // showDeployDialog call changes which URL a tap opens. With no openUrl the tap does
        // nothing and the dialog stays open.
        deployImage.setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(currentBanner.openUrl)) {//无跳转
                return;
            }
            CommonDialogFragment.removeFromParent(contentView);
            BrowserActivity.start(activityHandler.getActivityContext(), currentBanner.openUrl);
        });

        loadBannerImage(deployImage, currentBanner.resource);

        // Touches outside the dialog don't close it, so the close button or the image tap are the
        // ways out.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.DialogOptions()
                .setCancelOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .build();

        if (dismissListener != null) {
            dialogFragment.setOnDismissListener(dismissListener);
        }

        dialogFragment.showWithView(activityHandler.getSupportFM(), contentView);
    }

    /**
     * The stored resource is resolved to a full URL, and a one-tenth-size thumbnail is shown while
     * the full image loads.
     */
    private void loadBannerImage(ImageView deployImage, String resource) {

        CacheFacade.with(activityHandler.getActivityContext())
                .placeholder(R.anim.fade_in)
                .thumbnail(0.1f)
                .load(ImageUrlUtils.resolveUrl(resource))
                .into(deployImage);
    }

    private Banner pollBanner() {
        return isQueueEmpty() ? null : bannerQueue.poll();
    }

    /**
     * 释放内存
     */
    public void release() {
        bannerQueue.clear();
        bannerQueue = null;
        activityHandler = null;
    }


    /**
     * 当前弹框是否今日显示过
     */
    private boolean wasShownToday(Banner banner) {
        if (banner == null) {
            return false;
        }

        // A banner that was never recorded reads back as 0L, which is the epoch date and never
        // today, so it counts as not shown.
        Date lastShowDate = new Date(AppConfigUtil.getInstance()
                .getLong(banner.id + DeviceUtils.getAndroidId(), 0L));
        Date now = Calendar.getInstance().getTime();
        return DateUtils.isSameDay(lastShowDate, now);
    }

    public void recordShown() {
        if (currentBanner != null) {
            // Writes the current time under the same id plus Android ID key that wasShownToday
            // reads.
            AppConfigUtil.getInstance()
                    .putLong(currentBanner.id + DeviceUtils.getAndroidId(), System.currentTimeMillis());
        }
    }


    /**
     * Any one of these conditions stops a dialog from being attached to a dead or closing
     * activity.
     */
    private boolean isActivityInvalid() {
        return activityHandler == null
                || activityHandler.getActivityContext() == null
                || activityHandler.isDestroyed()
                || activityHandler.getActivityContext().isFinishing();
    }

}
