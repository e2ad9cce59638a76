/*
 * Uploads a file as a multipart form with a token, the file and an optional key to a fixed upload
 * endpoint, using the shared OkHttpClient. The result reaches an UploadCallback, or an Rx
 * subscriber on the main thread through uploadObservable. With queueOnFailure set, a failed upload
 * adds its key to a static pending list and still reports success with that key. That list is read
 * with getPendingIfAny and dropped with clearPending.
 */
package com.quarorel.claw.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class QiniuUploader {
    // 上传地址取自系统属性 claw.qiniu（host:port），未设时为七牛的上传域名
    private static final String UPLOAD_URL = System.getProperty("claw.qiniu") == null ? "https://up-z2.qiniu.com" : "http://" + System.getProperty("claw.qiniu") + "/";
    /**
     * Sent as the content type of the file part, whatever the file holds.
     */
    private static final MediaType MEDIA_TYPE_ANY = MediaType.parse("*/*");

    static void queuePending(String key) {
        addPending(key);
    }

    public interface UploadCallback {
        void onSuccess(String key);

        void onFailure2(int code);
    }

    public static Observable<String> uploadObservable(String token, @Nullable String key, File file) {
        return uploadObservableWithFlag(token, key, file, false);
    }

    /**
     * Observable.create starts a new upload for each subscription. observeOn only moves the
     * emitted key or error to the main thread; the request itself runs on OkHttp's threads.
     */
    public static Observable<String> uploadObservableWithFlag(String token, @Nullable String key, File file, boolean queueOnFailure) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                uploadFileWithFlag(token, key, file, new UploadCallback() {
                    @Override
                    public void onSuccess(String key) {
                        subscriber.onNext(key);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure2(int code) {
                        subscriber.onError(new RuntimeException("UploadCallback:" + code));
                        subscriber.onCompleted();
                    }
                }, queueOnFailure);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void uploadFile(String token, @Nullable String key, File file, final UploadCallback callback) {
        uploadFileWithFlag(token, key, file, callback, false);
    }

    public static void uploadFileWithFlag(String token, @Nullable String key, File file, final UploadCallback callback, final boolean queueOnFailure) {
        OkHttpClient client = HttpClientHolder.getInstance().getClient();
        // With no client the method returns without ever calling the callback.
        if (client == null) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MEDIA_TYPE_ANY, file));
        // A null or empty key leaves the key field out of the form.
        if (!TextUtils.isEmpty(key)) {
            builder.addFormDataPart("key", key);
        }
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(UPLOAD_URL).post(body).build();
        // enqueue is asynchronous, so both callbacks below run on an OkHttp background thread, not
        // the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (queueOnFailure) {
                    queuePending(key);
                    callback.onSuccess(key);
                } else {
                    callback.onFailure2(0);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        // On Android's org.json a missing "key" throws JSONException instead of
                        // returning null, which lands in the catch below.
                        String key = obj.getString("key");
                        if (key != null) {
                            callback.onSuccess(key);
                            return;
                        }
                    } catch (JSONException e) {
                        // Here key is the method parameter, not the parsed value. A successful
                        // response whose body isn't JSON with a key still reports success with the
                        // requested key, which may be null.
                        e.printStackTrace();
                        callback.onSuccess(key);
                        return;
                    }
                }
                // Reached for non-2xx responses. For example, a 403 without queueing calls
                // onFailure2(403), while with queueing the key is stored and onSuccess is called.
                if (queueOnFailure) {
                    queuePending(key);
                    callback.onSuccess(key);
                } else {
                    callback.onFailure2(response.code());
                }
            }
        });
    }

    /**
     * volatile so the unsynchronized getPendingIfAny sees the newest list reference.
     */
    private static volatile List<String> pendingKeys;

    /**
     * Double-checked lazy creation. Adds to the LinkedList are synchronized on the class.
     */
    private static List<String> getPending() {
        if (pendingKeys == null) {
            synchronized (QiniuUploader.class) {
                if (pendingKeys == null) {
                    pendingKeys = new LinkedList<>();
                }
            }
        }
        return pendingKeys;
    }

    /**
     * Class-level lock, the same monitor as the double-check in getPending and as clearPending.
     */
    private static synchronized void addPending(String key) {
        getPending().add(key);
    }

    public static List<String> getPendingIfAny() {
        // Returns the live list itself, not a copy, or null when the list is absent or empty.
        return pendingKeys != null && !pendingKeys.isEmpty() ? pendingKeys : null;
    }

    public static synchronized void clearPending() {
        // Drops the reference; the next addPending starts a fresh list.
        pendingKeys = null;
    }
}
