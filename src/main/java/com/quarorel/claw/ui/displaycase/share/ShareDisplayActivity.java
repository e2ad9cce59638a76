/*
 * Shows a share page for a list of display-case rows. The list and count arrive as intent extras,
 * are checked in checkData, set up in initView and filled in setViewData. setViewData adds a
 * footer holding the user's name, avatar and an invite QR code, then shrinks the scroll view
 * slightly; when that animation ends, the platform picker slides in. Picking a platform renders
 * the scroll view to a bitmap and hands it to ShareHelper, whose result comes back through
 * shareCallback and onActivityResult. A reported success logs the share for the current room and
 * closes the page.
 */
package com.quarorel.claw.ui.displaycase.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FragmentDisplayShareBinding;
import com.quarorel.claw.databinding.ItemDisplayShareBottomViewBinding;
import com.quarorel.claw.models.doll.Wardrobe3Model;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.utils.ShareHelper;
import com.quarorel.claw.utils.QrCodeUtils;
import com.quararen.cache.CacheFacade;
import com.quararen.util.Callback2;
import com.quararen.util.ViewUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareDisplayActivity extends BaseActivity<FragmentDisplayShareBinding> {
    private ItemDisplayShareBottomViewBinding bottomBinding;
    private Animation enterAnimation;
    private Bitmap shareBitmap;
    private ShareHelper shareManager;
    private List<Wardrobe3Model> shareList;
    private int shareNum;
    private ShareDisplayAdapter adapter;

    /**
     * The list's concrete class must implement Serializable or the cast in createIntent throws
     * ClassCastException, and its elements must serialize for the extra to be written.
     */
    public static void start(@NonNull Context context, @NonNull List<Wardrobe3Model> receiveInfo, int num) {
        Intent intent = createIntent(context, receiveInfo, num);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context, List<Wardrobe3Model> list, int num) {
        Intent intent = new Intent(context, ShareDisplayActivity.class);
        // These key strings must match the ones read back in checkData.
        intent.putExtra(":share_list_display", (Serializable) list);
        intent.putExtra(":share_list_num", num);
        return intent;
    }


    /**
     * Returns false when there is no intent or the list extra is absent; a missing count only
     * falls back to 0 and does not fail the check.
     */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        boolean bool = false;
        if (getIntent() != null) {
            // Unchecked cast; it holds only if the extra was written by createIntent.
            shareList = (List<Wardrobe3Model>) getIntent().getSerializableExtra(":share_list_display");
            shareNum = getIntent().getIntExtra(":share_list_num", 0);
            bool = (shareList != null);
        }

        return bool;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_display_share;
    }

    @Override
    protected void initView(View view) {
        shareManager=new ShareHelper(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        // Auto-measure lets the RecyclerView wrap its content height.
        layoutManager.setAutoMeasureEnabled(true);
        // Without an item animator, data changes are drawn at once with no change animations.
        mBinding.displayList.setItemAnimator(null);
        mBinding.displayList.setHasFixedSize(true);
        mBinding.displayList.setLayoutManager(layoutManager);
        // Starts empty; setViewData supplies the rows.
        adapter = new ShareDisplayAdapter(new ArrayList<>());
        mBinding.displayList.setAdapter(adapter);
        // The platform listener is registered here, before any data is shown.
        initShareListener();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // With the default count of 0 this reads "x 0".
        mBinding.displayNum.setText("x " + shareNum);
        mBinding.shareBottom.setHor(false);
        mBinding.shareBottom.setDescribe(getString(R.string.share_glory));
        // Rows go in before bindBottomView attaches the footer below them.
        adapter.setNewData(shareList);
        mBinding.shareBottom.selectAll();
        bindBottomView();
        // The bottom picker only appears once this animation finishes.
        playScaleAnimation();
    }

    private void initShareListener() {
        mBinding.shareBottom.setViewData(new ShareBottomView.PlatformSelectListener() {
            @Override
            public void onPlatformSelected(SHARE_MEDIA share_media) {
                // Captured fresh on every tap, so it reflects the scroll view's content at that
                // moment.
                Bitmap bitmap = captureBitmap();
                if (shareManager != null) {
                    shareManager.shareImage(share_media, bitmap, shareCallback);
                }
            }
        });
    }

    private Bitmap captureBitmap() {
        return ViewUtils.toBitmap(mBinding.scrollView);
    }

    private void playScaleAnimation() {
        // Shrinks to 92% width and 95% height over 300 ms after a 100 ms delay; the view stays at
        // the end scale because the animator does not reverse.
        ObjectAnimator animX = ObjectAnimator.ofFloat(mBinding.scrollView, "scaleX", 1f, 0.92f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(mBinding.scrollView, "scaleY", 1f, 0.95f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animX).with(animY);
        animatorSet.setDuration(300);
        animatorSet.setStartDelay(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears any view animation before the picker's own enter animation starts.
                mBinding.scrollView.clearAnimation();
                showBottomView();
            }
        });
        animatorSet.start();
    }

    private void bindBottomView() {
        // The footer is inflated and attached once; later calls only refresh its contents.
        if (bottomBinding == null) {
            bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivityContext()), R.layout.item_display_share_bottom_view, null, false);
            if (adapter != null) {
                adapter.setFooterView(bottomBinding.getRoot());
            }
        }
        // Reads the current session user on each call; both the name and the portrait come from
        // it.
        bottomBinding.nameText.setText(UserSession.getUser().getNickname());
        // The 400x400 QR code of the invite URL, with the launcher icon, is built once and kept
        // until onDestroy recycles it.
        if (shareBitmap == null) {
            shareBitmap = QrCodeUtils.createQrCode(getActivityContext(), ShareUtils.getInviteUrl(), 400, 400,
                    R.mipmap.ic_launcher);
        }
        bottomBinding.qrCodeView.setImageBitmap(shareBitmap);
        CacheFacade.with(getActivityContext())
                .load(UserSession.getUser().getPortrait())
                .into(bottomBinding.avatarView);
    }

    private void showBottomView() {
        // The enter animation is loaded once and reused; its end handler clears the animation from
        // the picker.
        if (enterAnimation == null) {
            enterAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.bottomview_anim_enter);
            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.shareBottom.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Made visible right before the slide-in so the animation has a shown view to run on.
        mBinding.shareBottom.setVisibility(View.VISIBLE);
        mBinding.shareBottom.startAnimation(enterAnimation);
    }
    /**
     * Result from ShareHelper; a null or any value other than 1 leaves the page open without
     * reporting.
     */
    private Callback2<Integer> shareCallback = new Callback2<Integer>() {
        @Override
        public void call(Integer shareType) {
            // 1 means the share succeeded
            if (shareType==null||shareType!= 1){
                return;
            }
            // On success the share is reported against the room id held by the GameManager
            // singleton, then the page closes.
            ShareReporter.reportShare(GameManager.getInstance().getRoomId());
            finish();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareManager != null) {
            // Forwards results so ShareHelper can finish platform flows that return through an
            // activity result.
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        // Stops the picker animation, frees the QR bitmap unless it is already recycled, and
        // releases the share helper before the base teardown.
        if (enterAnimation != null) {
            enterAnimation.cancel();
        }
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
        if (shareManager != null) {
            shareManager.release();
        }
        super.onDestroy();
    }
}
