/*
 * Video view that plays either a single media path or an M3U playlist. For paths ending in .m3u or
 * .m3u8, setDataSource downloads the playlist into the cache directory and parses it into an
 * M3UPlaylist. That playlist's base URL is the directory holding the playlist, and it is handed to
 * setPlayList. Download failures are reported through onError with a null player and zero codes.
 * Any other path goes straight to the parent view.
 */
package com.quarorel.claw.ui.live.media.m3u;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import com.quarorel.claw.ui.live.media.MultipartVideoView;
import com.quarorel.claw.ui.update.Downloader;
import com.quararen.util.AppConfig;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class M3UVideoView extends MultipartVideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    public M3UVideoView(Context context) {
        this(context, null);
    }

    public M3UVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public M3UVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setDataSource(String path) {
        // 判断是否是M3U播放列表文件
        final Uri uri = Uri.parse(path);

        // Only the URI path is tested, so a query string after the extension does not hide it; the
        // match is case-sensitive.
        if (uri.getPath().endsWith(".m3u") || uri.getPath().endsWith(".m3u8")) {
            // Download and parsing run on the io scheduler through subscribeOn, and observeOn
            // delivers the playlist on the main thread, so setPlayList is called from the UI
            // thread.
            Observable.create(new Observable.OnSubscribe<File>() {
                @Override
                public void call(Subscriber<? super File> subscriber) {
                    // The cache file is named by a hash of the whole playlist URL plus its last
                    // path segment, and any earlier copy is removed so the playlist is fetched fresh.
                    File configFile = new File(AppConfig.Paths.cacheDir + Integer.toHexString(uri.toString().hashCode()) + "_" + uri.getLastPathSegment());
                    configFile.delete();

                    // When the file is absent or empty, the playlist is downloaded into it, and
                    // the file is emitted only once the download completes.
                    if (!configFile.exists() || configFile.length() == 0) {
                        Downloader.startDownload(uri.toString(), configFile.getAbsolutePath(),
                                new Downloader.DownloadListener2() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(long downloaded, long length) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        subscriber.onNext(configFile);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure nothing is emitted, so the parse and
                                        // setPlayList steps never run for this path.
                                        M3UVideoView.this.onError(null, 0, 0);
                                        subscriber.onCompleted();
                                    }
                                });
                    } else {
                        subscriber.onNext(configFile);
                        subscriber.onCompleted();
                    }
                }
            }).flatMap(new Func1<File, Observable<M3UPlaylist>>() {
                @Override
                public Observable<M3UPlaylist> call(File file) {
                    // Guards the flatMap against a missing file by reporting an error and emitting
                    // nothing.
                    if (file == null) {
                        onError(null, 0, 0);
                        return Observable.empty();
                    }

                    return Observable.create(new Observable.OnSubscribe<M3UPlaylist>() {
                        @Override
                        public void call(Subscriber<? super M3UPlaylist> subscriber) {
                            // Segment URLs are resolved against scheme, authority and the directory
                            // that holds the playlist file.
                            final String playlistPath = uri.getEncodedPath();
                            // For a path of /live/a/index.m3u8, the base ends in /live/a with no
                            // trailing slash; getSegmentUrl adds the slash.
                            final String baseUrl = uri.getScheme() + "://" + uri.getEncodedAuthority() + playlistPath.substring(0, playlistPath.lastIndexOf('/'));
                            subscriber.onNext(M3UPlaylist.parse(file, baseUrl));
                        }
                    });
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<M3UPlaylist>() {
                @Override
                public void call(M3UPlaylist playlist) {
                    if (playlist != null) {
                        M3UVideoView.super.setPlayList(playlist);
                    }
                }
            });
        } else {
            // Non-playlist sources go to the parent unchanged apart from the round trip through
            // Uri.
            super.setDataSource(uri.toString());
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return super.onError(mp, what, extra);
    }
}
