/*
 * Runs the launch screen: once storage read permission is granted it runs a two-second countdown
 * with a matching progress ring, then opens the main or login screen and finishes. Without a
 * session, initView asks the presenter for a device login. enterNextScreen checks the presenter's
 * flag as well as UserSession, so the next screen depends on whether that login finished first.
 * Guide pages, when shown, stop the countdown and wait for the entry button. The skip button,
 * guide entry button, timer and any returned activity result all lead to enterNextScreen.
 */
package com.quarorel.claw.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.SplashActivityBinding;
import com.quarorel.claw.ui.login.LoginActivity;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.CachePolicy;
import com.quararen.permission.PermissionListener;
import com.quararen.util.ActivityUtils;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseMvpActivity<SplashPresenterImpl, SplashActivityBinding>
        implements ViewPager.OnPageChangeListener, View.OnClickListener, SplashContract.View2 {

    private CountDownTimer countDownTimer;
    /**
     * Keeps a permission grant that arrives after guide pages are shown from starting the
     * countdown.
     */
    private boolean guideShown = false;

    // 开启闪屏倒计时时间
    private static final long SPLASH_DURATION = 2 * 1000;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void showCheckDataToast() {

    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {

        ActivityUtils.setTransparentStatusBar(this);
        // When another activity sits below this one in its task, false is returned without
        // consulting the base check.
        return !isTaskRoot() ? false : super.checkData(savedInstanceState);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // A device login is requested only with no session and no earlier logout; otherwise the
        // bind-first tag is cleared, while the presenter sets it once its device login succeeds.
        if (!UserSession.isLoggedIn() && !AppConfigUtil.getInstance().isLogoutOnce()) {
            presenter.requestLogin();
        } else {
            AppConfigUtil.getInstance().setBindFirstTag(false);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.splashImg.setImageResource(R.drawable.pic_splash);
        mBinding.skipBtn.setOnClickListener(this);

        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permissions_need_expansion_cards));
        getPermissionHelper().requestMap(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                // The countdown starts unless guide pages are showing; background config fetching
                // starts either way.
                if (!guideShown) {
                    startSplashTimer();
                }

                presenter.clearCache();
            }

            @Override
            public void onDenied(String permission, String msg) {
                super.onDenied(permission, msg);
                SplashActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void startSplashTimer() {
        // The null check keeps a second call from starting a second timer. Ticks are ignored;
        // onFinish fires 2000 ms after start, and the ring is animated to 1 over the same 2000 ms
        // so it fills as the timer ends.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(SPLASH_DURATION, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    enterNextScreen();
                }
            };
            countDownTimer.start();
            mBinding.circleProgress.setAnimTime(SPLASH_DURATION);
            mBinding.circleProgress.animate(1);
        }
    }

    private void enterNextScreen() {

        // Clearing the timer first stops it from calling this again after a skip, guide entry or
        // activity result already did.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // If the presenter's login callback has not arrived yet, the user goes to the login
        // screen.
        if (UserSession.isLoggedIn() || presenter.isLoginDone()) {
            goToMain();
        } else {
            goToLogin();
        }

        finish();
    }

    public void goToMain() {
        HdMainActivity.launch((Context) this);
    }

    private void goToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void showSplashImage(String url, boolean local) {
        Logger.log((Object) ("LoadSplash url:" + url + " isLocal:" + local));
        // The image can arrive after teardown, so nothing loads without a live binding.
        if (mBinding == null || isDestroyed()) {
            return;
        }

        CacheFacade
                .with(this)
                .diskCache(CachePolicy.ALL)
                .load(url)
                .with(mBinding.splashImg);
        mBinding.countdownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGuidePages() {
        // Guide pages replace the countdown, leaving the entry button as the way on.
        this.guideShown = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        List<Integer> resources = new ArrayList<>();

        mBinding.versionGuide.setVisibility(View.VISIBLE);
        SplashPagerAdapter adapter = new SplashPagerAdapter(resources);
        mBinding.guideContent.setAdapter(adapter);
        mBinding.guideContent.addOnPageChangeListener(this);
        mBinding.guideIndicator.setViewPager(mBinding.guideContent);
        mBinding.guideEntryBtn.setOnClickListener(this);
        // Shows the entry button at once if the first page is already the last, e.g. one page
        // gives 0 >= 0.
        if (mBinding.guideContent.getCurrentItem() >= adapter.getCount() - 1) {
            mBinding.guideEntryBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.log((Object) ("position:" + position + "positionOffset:" + positionOffset
                + "positionOffsetPixels:" + positionOffsetPixels));
    }

    @Override
    public void onPageSelected(int position) {
        if (mBinding == null) {
            return;
        }

        // Last page only: with 3 pages, position 2 gives 2 + 1 == 3.
        if (position + 1 == mBinding.guideContent.getAdapter().getCount()) {
            mBinding.guideEntryBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.guideEntryBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.skipBtn) {
            enterNextScreen();
        } else if (v == mBinding.guideEntryBtn) {
            enterNextScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned result, whatever its code, moves the splash on.
        enterNextScreen();
    }

    /**
     * Each page is a new center-cropped ImageView for one drawable id; the view itself is the page
     * key, so isViewFromObject compares identity and destroyItem removes that view.
     */
    class SplashPagerAdapter extends PagerAdapter {

        private List<Integer> resourceIds;

        SplashPagerAdapter(List<Integer> resourceIds) {
            this.resourceIds = resourceIds;
        }

        @Override
        public int getCount() {
            return resourceIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(SplashActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resourceIds.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
