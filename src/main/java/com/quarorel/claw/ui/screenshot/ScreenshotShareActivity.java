/*
 * Shows a picture loaded from a file path and lets the user send it to a social platform through
 * the Umeng share SDK. start passes the path as an extra that checkData reads back and rejects
 * when empty; setViewData decodes the file into shareBitmap and shows it, while initView plays a
 * short shrink of the image that, when finished, slides in the platform bar. Picking a platform
 * calls shareTo, which shares only once shareBitmap has been set; activity results are forwarded
 * to a shared dispatcher and the bitmap is recycled on destroy.
 */
package com.quarorel.claw.ui.screenshot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ScreenshotShareBinding;
import com.quarorel.claw.share.ShareBottomView;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.MainThreadUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxHelper;

import rx.functions.Action1;
import rx.functions.Func1;

public class ScreenshotShareActivity extends BaseActivity<ScreenshotShareBinding> {

    String picPath;
    /**
     * Decoded picture; stays null until decoding finishes or if BitmapFactory cannot read the
     * file, and this activity recycles it in onDestroy.
     */
    Bitmap shareBitmap;
    private Animation bottomAnimation;

    /**
     * The "pic_path" key must match the one checkData reads.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, ScreenshotShareActivity.class);
        intent.putExtra("pic_path", content);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        picPath = getIntent().getStringExtra("pic_path");
        if (TextUtils.isEmpty(picPath)) {
            return false;
        }
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_screenshot_share;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.shareBottomView.setDescribe(getString(R.string.share_to));
        mBinding.shareBottomView.initItems();
        playScaleAnimation();

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The mapping step decodes the path and the second step stores and displays the result;
        // shareBitmap is assigned only here.
        RxHelper.subscribeMappedOnNext(picPath, new Func1() {
            @Override
            public Bitmap call(Object s) {
                return decodePicture((String) s);
            }

            // Reads the picPath field rather than its argument; both hold the same path here.
            public Bitmap decodePicture(String data) {
                return BitmapFactory.decodeFile(picPath);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                showPicture((Bitmap) o);
            }

            public void showPicture(Bitmap result) {
                ImageView imageView = mBinding.contentImage;
                shareBitmap = result;
                imageView.setImageBitmap(result);
            }

        });

        mBinding.shareBottomView.setViewData(new ShareBottomView.PlatformSelectListener() {
            @Override
            public void onPlatformSelected(SHARE_MEDIA platform) {
                shareTo(platform);
            }
        });
    }

    private void playScaleAnimation() {

        // Shrinks the image to 90% on both axes together over 300 ms after a 100 ms delay; the end
        // listener then reveals the share bar, so the bar appears only after this animation ends.
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(mBinding.contentImage, "scaleX", 1.0f, 0.9f);
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(mBinding.contentImage, "scaleY", 1.0f, 0.9f);

        AnimatorSet set = new AnimatorSet();

        set.play(scaleXObjectAnimator).with(scaleYObjectAnimator);
        set.setDuration(300);
        set.setStartDelay(100);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.contentImage.clearAnimation();
                showBottomView();
            }
        });
        set.start();

    }

    private void showBottomView() {
        // The enter animation is loaded once and reused on later calls; its listener clears it
        // from the view when it finishes.
        if (bottomAnimation == null) {
            bottomAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.bottomview_anim_enter);
            bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.shareBottomView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        mBinding.shareBottomView.setVisibility(View.VISIBLE);
        mBinding.shareBottomView.startAnimation(bottomAnimation);
    }


    private void shareTo(SHARE_MEDIA platform) {

        // With no decoded bitmap yet, a selection does nothing and shows no message.
        if(shareBitmap != null) {
            UMImage media =
                    new UMImage(getActivityContext(), shareBitmap);
            new ShareAction(getActivityContext())
                    .setPlatform(platform)
                    .withMedia(media)
                    .setCallback(new UMShareListener() {

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // The toast is posted through MainThreadUtils so it is shown on the
                            // main thread; the activity closes only after a successful share.
                            MainThreadUtils.runOnMainThread(() -> {
                                Toaster.showShortRes(getActivityContext(), R.string.share_succeed);
                            });
                            finish();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            MainThreadUtils.runOnMainThread(() -> {
                                // Falls back to the generic failure string when the error has no
                                // message; the activity stays open so another platform can be
                                // tried.
                                Toaster.showShort(getActivityContext(), t.getMessage() == null ? getString(R.string.share_failed) : t.getMessage());
                            });
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }
                    }).share();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Checking isRecycled avoids recycling the same bitmap twice; the dispatcher is released
        // before the base class tears down.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        ActivityResultDispatcher.INSTANCE.release2(getActivityContext());
        super.onDestroy();
    }
}
