/*
 * Shows a result card after a catch or for a collected doll, and lets the user share it as an
 * image. checkData picks the mode: a CatchResultBean from "catch_result_json" wins, otherwise a
 * Wawa from "item_info" is required. setViewData fills the visible card, schedules a drop
 * animation that ends by revealing the stamp, and builds a detached share card with the same texts
 * plus the user's name, avatar, level icon and an image loaded from the configured download URL. A
 * share button checks network and the target app, captures the share card into a bitmap and hands
 * it to ShareHelper; a result code of 1 reports the share and closes the screen.
 */
package com.quarorel.claw.ui.gameend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.DialogGameSuccessBinding;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.utils.BitmapUtils;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quarorel.claw.utils.ShareHelper;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.Callback2;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ViewCapture;
import com.quararen.util.ViewUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxHelper;

import rx.functions.Action1;
import rx.functions.Func1;

public class GameEndActivity extends BaseActivity<DialogGameSuccessBinding> implements View.OnClickListener {
    /**
     * Null when the screen was started with a plain Wawa; each method that picks texts or the
     * success label tests it.
     */
    private CatchResultBean catchResult;
    private ShareHelper shareHelper;
    /**
     * Taken from the catch result or parsed from the intent; both view-filling methods read it.
     */
    private Wawa wawa;
    private AnimationDrawable loadingAnimation;
    private ObjectAnimator translateAnimator;
    private View shareView;


    /**
     * Sends the result as JSON, which checkData parses back; this variant shows the catch outcome
     * and its share tags.
     */
    public static void start(Context context, @NonNull CatchResultBean catchResult) {
        Intent intent = new Intent(context, GameEndActivity.class);
        intent.putExtra("catch_result_json", JsonUtils.toJson(catchResult));
        context.startActivity(intent);
    }

    /**
     * Starts the collected-doll variant; checkData reads this extra only when the catch extra
     * yields null.
     */
    public static void start(Context context, Wawa wawa) {
        Intent intent = new Intent(context, GameEndActivity.class);
        intent.putExtra("item_info", JsonUtils.toJson(wawa));
        context.startActivity(intent);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_game_success;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // When the catch extra gives null, the screen is built only if "item_info" yields a Wawa.
        catchResult = JsonUtils.fromJson(getIntent().getStringExtra("catch_result_json"), CatchResultBean.class);
        if (catchResult != null) {
            wawa = catchResult.getWawa();
        } else {
            wawa = JsonUtils.fromJson(getIntent().getStringExtra("item_info"), Wawa.class);
            return wawa != null;
        }
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Created here and released in onDestroy; onClick's share step and onActivityResult test
        // it for null before use.
        shareHelper = new ShareHelper(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        Glide.with(this)
                .load(ImageUrlUtils.resolveUrl(wawa.shard))
                .into(mBinding.imgWawaIcon);
        // A null or empty short name falls back to the full name; the share card applies the same
        // rule.
        String name = wawa.getShortname();
        if (TextUtils.isEmpty(name)) {
            name = wawa.getName();
        }
        mBinding.tvWawaName.setText(name);

        if (catchResult != null) {
            // State 2 is shown as success; any other state is shown as failed.
            mBinding.tvType.setText(
                    (catchResult.getState() == 2) ? R.string.status_success : R.string.status_failed
            );
            mBinding.topTag.setText(catchResult.getShareTag());
            mBinding.bottomTag.setText(catchResult.getShareRank());
        } else {
            mBinding.tvType.setText(R.string.collect_done);
            mBinding.topTag.setText(wawa.getName());
            mBinding.bottomTag.setText(R.string.shareprinter_stamp);
        }

        // The drop starts 300 ms after setup through baseHandler, not at once.
        baseHandler.postDelayed(() -> animateWawaDrop() , 300);
        mBinding.shareBottom.imgWeixin.setOnClickListener(this);
        mBinding.shareBottom.imgWeixinQuan.setOnClickListener(this);
        mBinding.shareBottom.imgQq.setOnClickListener(this);
        mBinding.shareBottom.imgWeibo.setOnClickListener(this);
        ClickUtils.onClickDebounced(mBinding.btnClose, view -> finish());
        // Built during setup so shareView is set by the time onClick captures it.
        generateSharePhoto();
    }



    /**
     * Moves layoutWawa 414 dp further down from its current offset over 1.5 s at constant speed,
     * then runs showStamp. The end listener is added just after start, which still works because
     * the end comes 1500 ms later.
     */
    private void animateWawaDrop(){
        float currentY = mBinding.layoutWawa.getTranslationY();
        float dropDistance = ViewUtil.dpToPx(414);

        ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(mBinding.layoutWawa, "translationY", currentY, currentY + dropDistance);
        dropAnimator.setDuration(1500);
        dropAnimator.setInterpolator(new LinearInterpolator());
        dropAnimator.start();
        dropAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showStamp();
            }
        });
    }

    /**
     * Makes the stamp visible, then over 1 s fades it from transparent to opaque while each axis
     * scales from 0.8 to 1.2 and settles at 1.0 with a bounce; all three run together.
     */
    private void showStamp() {
        mBinding.ivStamp.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.ivStamp, "alpha", 0, 1);
        alphaAnim.setDuration(1000);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.ivStamp, "scaleX", 0.8f, 1.2f, 1.0f);
        scaleXAnim.setDuration(1000);
        scaleXAnim.setInterpolator(new BounceInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.ivStamp, "scaleY", 0.8f, 1.2f, 1.0f);
        scaleYAnim.setDuration(1000);
        scaleYAnim.setInterpolator(new BounceInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    private void generateSharePhoto() {
        // Inflated with no parent and not attached to this screen; it exists only to be captured
        // as the share image.
        shareView = getLayInflater().inflate(R.layout.layout_printer_share_photo, null);
        SharePhotoHolder holder = new SharePhotoHolder(shareView);
        // dontAnimate makes Glide decode a static image rather than an animated one, so the
        // captured card holds a single frame.
        Glide.with(this)
                .load(ImageUrlUtils.resolveUrl(wawa.shard))
                .apply(new RequestOptions().dontAnimate())
                .into(new DrawableImageViewTarget(holder.wawaIcon));

        String name = wawa.getShortname();
        if (TextUtils.isEmpty(name)) {
            name = wawa.getName();
        }
        holder.wawaName.setText(name);
        holder.userName.setText(UserSession.getUser().getNickname());

        if (catchResult != null) {
            holder.typeText.setText(
                    (catchResult.getState() == 2) ? R.string.status_success : R.string.status_failed
            );
            holder.topTag.setText(catchResult.getShareTag());
            holder.bottomTag.setText(catchResult.getShareRank());
        } else {
            holder.typeText.setText(R.string.collect_done);
            holder.topTag.setText(wawa.getName());
            holder.bottomTag.setText(R.string.shareprinter_stamp);
        }

        Glide.with(this)
                .load(UserSession.getUser().getPortrait())
                .apply(new RequestOptions().circleCrop().dontAnimate())
                .into(new DrawableImageViewTarget(holder.userAvatar));

        // The level icon resource is chosen from the user's current level.
        holder.rankIcon.setImageResource(UserLevelResources.getLevelIconRes(UserSession.getLevel()));

        // Loads an 80×80 dp bitmap from the configured download URL through RxHelper and puts it
        // into the card's qrCode view; a null or recycled bitmap leaves that view unchanged.
        RxHelper.subscribeMappedOnNext("", new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                String url = AppConfigCache.getInstance().getDownloadUrl();
                return BitmapUtils.loadBitmap(url, ViewUtil.dpToPx(80), ViewUtil.dpToPx(80));
            }

        }, new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                showShareImage(bitmap);
            }

            private void showShareImage(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    holder.qrCode.setImageBitmap(bitmap);
                }
            }
        });
    }

    /*************************************************************************/
    /******************************* 以下是分享事件监听 ***************************/
    /*************************************************************************/
    SHARE_MEDIA shareMedia = null;
    /**
     * Result code 1 reports the share for GameManager's current room and closes the screen; null
     * or any other code keeps it open.
     */
    private Callback2<Integer> shareCallback = new Callback2<Integer>() {
        @Override
        public void call(Integer resultCode) {
            if (resultCode != null && resultCode == 1) {
                ShareReporter.reportShare(GameManager.getInstance().getRoomId());
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) return;
        // Each share button sets the shareMedia field, which the capture callback reads later, so
        // it holds the most recent choice when the bitmap is ready; ids outside the four listed
        // return without sharing.
        switch (v.getId()) {
            case R.id.img_share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.img_share_weixin_quan:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.img_share_weibo:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.img_share_weixin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            default:
                return;
        }
        if (checkShareAvailable(shareMedia)) {
            // The share card is captured at 360×640 dp through RxHelper and then shared with
            // shareCallback, provided shareHelper has been created.
            RxHelper.subscribeMappedOnNext("", new Func1<String, Bitmap>() {
                @Override
                public Bitmap call(String s) {
                    return ViewCapture.captureView(shareView, ViewUtil.dpToPx(360), ViewUtil.dpToPx(640));
                }

            }, new Action1<Bitmap>() {
                @Override
                public void call(Bitmap bitmap) {
                    shareBitmap(bitmap);
                }

                private void shareBitmap(Bitmap bitmap) {
                    if (shareHelper != null) {
                        shareHelper.shareImage(shareMedia, bitmap, shareCallback);
                    }
                }
            });
        }
    }

    /**
     * Without network it only shows a toast and returns false. Otherwise SINA always passes, QQ
     * needs QQ installed, QZONE accepts QQ or QZONE, and WEIXIN and WEIXIN_CIRCLE need the chosen
     * app installed. Any other media stays unavailable with a null name, and an unavailable target
     * gets a toast with the app name filled into both placeholders.
     */
    private boolean checkShareAvailable(SHARE_MEDIA shareMedia) {
        boolean isAvailable = false;
        String shareName = null;

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toaster.showShortRes(this, R.string.net_useless);
        } else {
            switch (shareMedia) {
                case QQ:
                    isAvailable = ActivityResultDispatcher.INSTANCE.isInstalled(this, SHARE_MEDIA.QQ);
                    shareName = getString(R.string.qq);
                    break;

                case SINA:
                    isAvailable = true;
                    break;

                case QZONE:
                    isAvailable = ActivityResultDispatcher.INSTANCE.isInstalled(this, SHARE_MEDIA.QQ) || ActivityResultDispatcher.INSTANCE.isInstalled(this, SHARE_MEDIA.QZONE);
                    shareName = getString(R.string.qq);
                    break;

                case WEIXIN:
                case WEIXIN_CIRCLE:
                    isAvailable = ActivityResultDispatcher.INSTANCE.isInstalled(this, shareMedia);
                    shareName = getString(R.string.wechat);
                    break;
            }
            if (!isAvailable) {
                Toaster.showShort(this, String.format(getString(R.string.support_third_tips), shareName, shareName));
            }
        }
        return isAvailable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (translateAnimator != null) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        if (shareHelper != null) {
            shareHelper.release();
        }
        super.onDestroy();
    }



    /**
     * Looks up the share card's views once so generateSharePhoto can fill them; an id missing from
     * layout_printer_share_photo leaves its field null.
     */
    static class SharePhotoHolder {
        public View root;
        public ImageView wawaIcon;
        public ImageView userAvatar;
        public TextView userName;
        public TextView wawaName;
        public TextView typeText;
        public TextView topTag;
        public TextView bottomTag;
        public ImageView rankIcon;
        public ImageView qrCode;

        public SharePhotoHolder(View root) {
            this.root = root;
            wawaIcon = (ImageView) root.findViewById(R.id.img_wawa_icon);
            userAvatar = (ImageView) root.findViewById(R.id.iv_user);
            userName = (TextView) root.findViewById(R.id.tv_name);
            wawaName = (TextView) root.findViewById(R.id.tv_wawa_name);
            typeText = (TextView) root.findViewById(R.id.tv_type);
            topTag = (TextView) root.findViewById(R.id.top_tag);
            bottomTag = (TextView) root.findViewById(R.id.bottom_tag);
            rankIcon = (ImageView) root.findViewById(R.id.iv_rank);
            qrCode = (ImageView) root.findViewById(R.id.iv_qrcode);
        }
    }
}
