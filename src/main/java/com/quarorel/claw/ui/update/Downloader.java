/*
 * Downloads a URL to a local file with a blocking HTTP GET and reports start, byte progress,
 * completion or failure to a listener. It also wraps that in an RxJava Observable that runs the
 * transfer on the io scheduler. startDownload does the work on the calling thread, and
 * observeDownload turns its DownloadListener2 callbacks into Subscriber events. A static list of
 * in-flight URLs is shared by every call, so a second request for a URL that is still being
 * fetched fails at once instead of starting a second transfer. The listener gets onStart only
 * after a successful response, then onProgress for each chunk, then onComplete or onError.
 */
package com.quarorel.claw.ui.update;

import android.text.TextUtils;
import android.util.Pair;

import com.braberex.log.Logger;
import com.quarorel.claw.http.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class Downloader {
    private static final String LOG_TAG = "Downloader";
    /**
     * Each read fills at most 4096 bytes, so a 10,000-byte body whose reads fill the buffer
     * reports progress at 4096, 8192 and 10000.
     */
    private static final int BUFFER_SIZE = 4 * 1024;

    // urls currently being downloaded, used to skip duplicate requests
    private static volatile List<String> downloadingUrls;

    /**
     * True only while a startDownload call for this exact URL string is between its add and the
     * removal in its finally block; false before the list is first created.
     */
    public static boolean isDownloading(String url) {
        return null != downloadingUrls && downloadingUrls.contains(url);
    }

    /**
     * Runs the whole transfer on the calling thread and returns only after the listener has had
     * its last callback. An empty URL or a URL already in flight ends in onError without touching
     * the file. Otherwise any earlier file at outputPath is discarded, and an unsuccessful
     * response or an IOException deletes the file again.
     */
    public static void startDownload(String urlStr,
                                     String outputPath,
                                     DownloadListener2 lsn) {
        Logger.tag(LOG_TAG).d("start download, url=" +
                urlStr +
                " ,output=" +
                outputPath);

        if (TextUtils.isEmpty(urlStr)) {
            lsn.onError(new IllegalArgumentException("url empty"));
        } else if (null != downloadingUrls &&
                downloadingUrls.contains(urlStr)) {
            Logger.tag(LOG_TAG).d("pass, already downloading");
            if (null != lsn) {
                lsn.onError(new IllegalStateException("already downloading"));
            }
        } else {
            // Created on the first accepted download; as a synchronized list, each add, contains
            // and remove is synchronized across the threads that download at once.
            if (null == downloadingUrls) {
                downloadingUrls = Collections
                        .synchronizedList(new ArrayList<>());
            }
            // Registered before any I/O; the finally block removes it whatever the outcome,
            // including exceptions that are not IOException.
            downloadingUrls.add(urlStr);

            InputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                File fileTarget = new File(outputPath);
                File parent = fileTarget.getParentFile();
                // mkdirs creates any missing ancestors; its result is not checked, so a failure
                // shows up as an IOException from createNewFile and reaches the catch below.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // Clears any earlier file at this path, so the body is written into an empty file.
                fileTarget.delete();
                fileTarget.createNewFile();
                outStream = new FileOutputStream(outputPath);
                Request request = new Request.Builder().url(urlStr)
                        .get()
                        .build();
                // execute() blocks this thread until the response headers arrive; the body is then
                // read in the loop below.
                Response resp = HttpClientHolder.getInstance()
                        .getClient()
                        .newCall(request)
                        .execute();
                if (resp.isSuccessful()) {
                    ResponseBody rb = resp.body();

                    inStream = rb.byteStream();
                    // OkHttp gives -1 when the length is unknown, and that value is passed
                    // unchanged as total to every onProgress call.
                    long total = rb.contentLength();
                    byte[] buf = new byte[BUFFER_SIZE];
                    int len;
                    long cur = 0;

                    if (null != lsn) {
                        lsn.onStart();
                    }

                    // read returns -1 only at end of stream; cur adds up the bytes written, e.g.
                    // reads of 4096, 4096 and 1808 give cur 4096, 8192 and 10000.
                    while (-1 != (len = inStream.read(buf))) {
                        outStream.write(buf, 0, len);

                        cur += len;

                        if (null != lsn) {
                            lsn.onProgress(cur, total);
                        }
                    }

                    Logger.tag(LOG_TAG)
                            .d("finish download, url=" +
                                    urlStr +
                                    " ,output=" +
                                    outputPath);

                    // Closed before onComplete so the file handle is released before the listener
                    // acts on the file; the finally block closes them again.
                    inStream.close();
                    outStream.close();
                    rb.close();

                    // The URL is still in the in-flight list during onComplete and is removed only
                    // afterwards in finally, so isDownloading returns true inside this callback.
                    if (null != lsn) {
                        lsn.onComplete();
                    }
                } else {
                    // A status outside 200–299 leaves no file and gives an error carrying the HTTP
                    // reason phrase.
                    fileTarget.delete();

                    if (null != lsn) {
                        lsn.onError(new RuntimeException(resp.message()));
                    }
                }

            } catch (IOException ex) {
                // Covers failures in file creation, the network call and mid-stream reads, so
                // onError can follow an onStart and some onProgress calls.
                new File(outputPath).delete();

                if (null != lsn) {
                    lsn.onError(ex);
                }
            } finally {
                if (null != inStream) {
                    try {
                        inStream.close();
                    } catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }

                if (null != outStream) {
                    try {
                        outStream.close();
                    } catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }

                if (null != downloadingUrls) {
                    downloadingUrls.remove(urlStr);
                }
            }
        }
    }

    /**
     * Each call builds a new Observable; subscribing runs startDownload on the io scheduler.
     * share() lets several subscribers of this same returned instance get one transfer instead of
     * one each. Progress arrives as Pair(current, total) in bytes.
     */
    public static Observable<Pair<Long, Long>> observeDownload(
            final String url, final String output) {
        return Observable.create(
                new Observable.OnSubscribe<Pair<Long, Long>>() {
                    @Override
                    public void call(Subscriber<? super Pair<Long, Long>> subscriber) {
                        startDownload(url,
                                output,
                                new DownloadListener2() {
                                    @Override
                                    public void onStart() {
                                        subscriber.onStart();
                                    }

                                    @Override
                                    public void onProgress(long current, long total) {
                                        subscriber.onNext(
                                                new Pair<>(current, total));
                                    }

                                    @Override
                                    public void onComplete() {
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable ex) {
                                        subscriber.onError(ex);
                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io()).share();
    }

    /**
     * No-op DownloadListener2 for callers that override only some of the callbacks.
     */
    public static class EmptyDownloadListener
            implements Downloader.DownloadListener2 {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable ex) {
        }
    }

    /**
     * Called by startDownload on the thread that runs the download: onStart once after a
     * successful response, onProgress after each chunk is written, then onComplete. onError
     * replaces onComplete when the URL is empty or already in flight, the status is unsuccessful,
     * or an IOException occurs.
     */
    public interface DownloadListener2 {
        void onStart();

        void onProgress(long cur, long total);

        void onError(Throwable ex);

        void onComplete();
    }
}
