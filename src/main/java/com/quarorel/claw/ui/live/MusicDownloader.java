/*
 * Caches background music files on external storage and gives callers a local path once a file's
 * checksum matches. Each file is named by the md5 of its URL. download checks the cached copy
 * first and fetches over Wi-Fi only when that check fails. The two subscription fields hold the
 * running check and download, so a new request or cancelAll stops them. randomMusic builds a bean
 * from the built-in list.
 */
package com.quarorel.claw.ui.live;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.braberex.log.Logger;
import com.quarorel.claw.models.core.MusicBean;
import com.quarorel.claw.ui.update.Downloader;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.DigestUtils;
import com.quararen.util.FileUtils;
import com.quararen.util.NetworkUtils;
import com.gallania.base.util.RxHelper;

import java.io.File;
import java.util.Random;

import rx.Subscription;
import rx.Observer;
import rx.schedulers.Schedulers;

public class MusicDownloader {
    private static final String MUSIC_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "sampleapp" + File.separator + "music";

    private static MusicDownloader INSTANCE = new MusicDownloader();

    /**
     * Parallel to MUSIC_MD5S: the URL at index i is checked against the checksum at the same
     * index, so both arrays must keep the same length and order.
     */
    private static final String[] MUSIC_URLS = new String[] {
            "http://cdn.example/game_bg_music_crown.mp3",
            "http://cdn.example/game_bg_music_star.mp3",
            "http://cdn.example/game_bg_music_moon.mp3"
    };

    private static final String[] MUSIC_MD5S = new String[] {
            "fa0b7801eb764fda3f8af198914fc2b1",
            "3d9375249cb2cd127e15d308ed8b93df",
            "682510daf85684295659c701a3fe60b1"
    };

    /**
     * Holds the network download started inside download; cancelAll also stops it.
     */
    private Subscription preloadSubscription;

    private MusicDownloader() {

    }

    public static MusicDownloader getInstance() {
        return INSTANCE;
    }

    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onFailure();
    }

    /**
     * Holds the cache check; it is replaced on each call to download.
     */
    private Subscription downloadSubscription;

    /**
     * Uses the cached file when its md5 matches, otherwise downloads it when on Wi-Fi.
     */
    public void download(@NonNull MusicBean bean, @NonNull DownloadCallback callback) {
        String url = bean.fileUrl;
        String md5 = bean.fileMd5;
        // The cache file name is the URL's md5, so the same URL always maps to the same file; a
        // null digest ends the request with onFailure.
        String name = DigestUtils.md5(url);
        if (name == null) {
           Logger.log("MusicDownloader: fileName == null");
           callback.onFailure();
           return;
        }

        // Earlier checks and downloads are cancelled first, so only the newest request goes on to
        // deliver callbacks.
        unsubscribe(downloadSubscription);
        unsubscribe(preloadSubscription);
        File file = new File(MUSIC_DIR, name);
        // Maps the cache file to whether its contents match the bean's checksum, then acts on that
        // boolean.
        downloadSubscription = RxHelper.subscribeMappedOnNext(file,
                f -> DigestUtils.verifyFileMd5(f, md5),
                f -> {
                    if (f) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // Without Wi-Fi the request fails instead of downloading.
                        if (!NetworkUtils.isWifiConnected(ApplicationHolder.getApplication())) {
                            callback.onFailure();
                            return;
                        }
                        unsubscribe(preloadSubscription);
                        preloadSubscription = Downloader.observeDownload(url, file.getAbsolutePath())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onNext(Object o) {
                                        onProgress((Pair) o);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // The finished file is checked again, so a partial or
                                        // altered download reports failure rather than a bad path.
                                        if (DigestUtils.verifyFileMd5(file, md5)) {
                                            callback.onSuccess(file.getAbsolutePath());
                                        } else {
                                            callback.onFailure();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        callback.onFailure();
                                    }

                                    public void onProgress(Pair<Long, Long> p) {

                                    }
                                });
                    }
                });
    }

    /**
     * Deletes the whole music folder, so the next download for any bean fetches again.
     */
    public void clearCache() {
        FileUtils.delete(new File(MUSIC_DIR));
    }

    public void cancelAll() {
        unsubscribe(downloadSubscription);
        unsubscribe(preloadSubscription);
    }

    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static MusicBean randomMusic() {
        // Example: nextInt(3) returning 1 picks the second URL and the second checksum.
        int index = new Random().nextInt(MUSIC_URLS.length);
        MusicBean bean = new MusicBean();
        bean.fileUrl = MUSIC_URLS[index];
        bean.fileMd5 = MUSIC_MD5S[index];
        return bean;
    }

}
