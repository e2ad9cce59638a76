/*
 * Backs the splash screen. requestLogin performs a device login without registration and sets
 * loginDone, which SplashActivity checks before choosing the next screen; clearCache fetches app
 * config and share info on an IO thread. Splash banners are kept as a list in preferences. One
 * banner inside its time window is picked at random and its image URL sent to the view. Banner
 * images are stored on disk as .jpg files named after each resource.
 */
package com.quarorel.claw.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.braberex.log.Logger;
import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.api.BannerApi;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.models.banner.Banner;
import com.quarorel.claw.models.user.LoginData;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.LoadCallback;
import com.quararen.cache.config.CachePolicy;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.util.BitmapUtils;
import com.quararen.util.FileUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.PreferenceHelper;
import com.quararen.util.AppConfig.Paths;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;
import com.gallania.base.constant.LoginType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashPresenterImpl extends BasePresenter<SplashContract.View2> implements SplashContract.Presenter {

    private static final String TAG = SplashPresenterImpl.class.getSimpleName();

    /**
     * Keys take the form SplashPresenterImpl:KEY_SPLASH, since TAG is the class's simple name.
     */
    private static final String SPLASH_CACHE_KEY = TAG + ":" + "KEY_SPLASH";

    private static final String VERSION_CACHE_KEY = TAG + ":" + "KEY_VERSION";


    private final static String PNG_SUFFIX = ".png";

    private final static String JPG_SUFFIX = ".jpg";

    private List<Banner> banners;
    private Banner latestSplash;

    /**
     * Set only by the login success callback; stays false while the request is pending or after it
     * fails.
     */
    private boolean loginDone = false;


    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void requestLogin() {
        LoginApi2.loginNoRegister(new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData result) {
                handleLogin(result);
            }

            private void handleLogin(LoginData result) {
                // On success the bind-first tag and this flag are set, the session is stored and
                // Device is recorded as the last login type.
                AppConfigUtil.getInstance().setBindFirstTag(true);
                loginDone = true;
                UserSession.onLogin(result);
                AppConfigUtil.getInstance().setLoginLastRecord(LoginType.Device);
            }
        });
    }

    boolean isLoginDone() {
        return this.loginDone;
    }

    /*fetch app config and sharing info in the background*/
    @Override
    public void clearCache() {
        // Both fetches run in order on the IO thread, off the UI thread.
        MainThreadUtils.runOnIoThread(() -> {
            AppConfigCache.getInstance().fetch();
            AppConfigCache.getInstance().fetchShareInfo();
        });
    }

    private int getSavedVersion() {
        return PreferenceHelper.getInstance().getInt(VERSION_CACHE_KEY, 0);
    }

    private void saveBanners() {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        PreferenceHelper.getInstance().putList(SPLASH_CACHE_KEY, banners);
    }

    private void loadCachedSplash() {
        banners = PreferenceHelper.getInstance().getList(SPLASH_CACHE_KEY, new TypeToken<List<Banner>>(){});

        Logger.log((Object) ("LoadSplash splash:" + JsonUtils.toJson(banners)));

        if (banners == null || banners.size() <= 0) {
        } else {
            Banner latest = pickLatestBanner();
            Logger.log((Object) ("LoadSplash latestSplash:" + JsonUtils.toJson(latest)));
            this.latestSplash = latest;
            if (latest != null) {
                if (latest.viewTimes > 0) {
                    latest.viewTimes -= 1;
                }
                dispatchSplashImage(ImageUrlUtils.resolveUrl(latest.resource), false);
            }
        }
    }

    private void dispatchSplashImage(String url, boolean isLocal) {
        // The image is only sent while a view is attached.
        if (mView != null)  {
            mView.showSplashImage(url,isLocal);
        }
    }

    /** get image path */
    private String getCachePath(String resource){
        // E.g. resource banner1 maps to Paths.IMAGE_DIR + "banner1.jpg"; saving and deleting use
        // this same path.
        return getImageDir() + withJpgSuffix(resource);
    }

    private boolean isImageCached(String resource) {
        final File imageFile = new File(getCachePath(resource));
        return imageFile.exists() && !imageFile.isDirectory();
    }

    private Banner pickLatestBanner() {

        if (banners == null || banners.size() == 0) {
            return null;
        }
        List<Banner> available = new ArrayList<>();
        available.clear();
        // startTime and endTime are compared with the current time in whole seconds, both ends
        // inclusive; viewTimes must not be 0, so a negative count still passes.
        long now = System.currentTimeMillis() / 1000;
        Logger.log((Object) ("LoadSplash nowTime:" + now));
        for (Banner banner : banners) {
            if (banner.startTime <= now && banner.endTime >= now
                    && banner.viewTimes != 0) {
                available.add(banner);
            } else {
                // Each rejected banner's cached image file is deleted.
                deleteImage(banner.resource);
            }
        }

        int actualSize = available.size();
        // Uniform random pick: with 3 available, Math.random() * 3 truncates to 0, 1 or 2; with
        // none available, null is returned.
        return actualSize == 0 ? null : available.get((int) (Math.random() * actualSize));
    }

    private void fetchBanners() {
        BannerApi.getSplashBanners(new HttpCallback<ListData<Banner>>() {
            @Override
            public void onSuccess(ListData<Banner> result) {
                handleBanners(result);
            }

            private void handleBanners(ListData<Banner> result) {
                updateBanners(result.list);
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
            }
        });
    }

    private void deleteImage(String resource) {
        String path = getCachePath(resource);
        // The path is built on the calling thread; only the deletion runs on the IO thread.
        MainThreadUtils.runOnIoThread(() -> FileUtils.deleteFile(path));
    }

    private void downloadImage(final Banner banner) {

        CacheFacade.with(getView().getActivityContext())
                .diskCache(CachePolicy.ALL)
                .load(ImageUrlUtils.resolveUrl(banner.resource))
                .loadWithCallback(new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        // Null or recycled bitmaps are dropped; a usable one is written on the IO
                        // thread to the path getCachePath gives for the same resource.
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        MainThreadUtils.runOnIoThread(() -> saveBitmap(bitmap, banner.resource));
                    }

                    @Override
                    public void onLoadFailed(Throwable e) {
                    }
                });
    }

    /**
     * async save
     * */
    private void saveBitmap(Bitmap bitmap, String resource) {
        BitmapUtils.save(bitmap, getImageDir() + withJpgSuffix(resource));
    }

    private void updateBanners(List<Banner> banners) {
        // If either list is missing, the new one replaces the old outright, null included.
        if (this.banners == null || banners == null) {
            this.banners = banners;
            return;
        }
        //保留原来的viewTimes
        final SparseArray<Banner> previousById = new SparseArray<>();
        for (Banner banner : this.banners) {
            previousById.put(banner.id, banner);
        }
        for (Banner banner : banners) {
            Banner previous = previousById.get(banner.id);
            if (previous != null) {
                banner.viewTimes = previous.viewTimes;
            }
        }
        this.banners = banners;
    }

    private String getImageDir() {
        return Paths.IMAGE_DIR;
    }

    private String withJpgSuffix(String resource) {
        return resource + JPG_SUFFIX;
    }
}
