/*
 * Runs GIF avatar uploads in the background. Each intent carries a file path and a slot index;
 * large files are re-encoded smaller, then an upload token is fetched, the file is sent to Qiniu
 * and the resulting key is registered with the server. The outcome is posted on the event bus as a
 * MixedData. A later intent for the same slot can start before an earlier task's network callbacks
 * finish, so each task records its start time in pendingStartTimes. Each step then drops its work,
 * and deletes its temporary file, once a newer start time has replaced it.
 */
package com.quarorel.claw.ui.avatar;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.quarorel.claw.api.AvatarApi;
import com.quarorel.claw.api.UploadTokenApi;
import com.quarorel.claw.bean.MixedData;
import com.quarorel.claw.http.QiniuUploader;
import com.quarorel.claw.models.UploadTokenData;
import com.quararen.http.HttpCallback;
import com.quararen.util.FileUtils;
import com.gallania.base.bean.ListData;
import com.gallania.base.event.EventBusHolder;
import com.waynejo.androidndkgif.GifDecoder;
import com.waynejo.androidndkgif.GifEncoder;
import com.waynejo.androidndkgif.GifImage;
import com.waynejo.androidndkgif.GifImageIterator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

import rx.functions.Action1;

/**
 * 上传动态头像的后台服务
 *
 */
public class DynamicAvatarUploadService extends IntentService {

    /**
     * Extra keys shared with DynamicAvatarActivity.uploadGif; a missing index defaults to 0.
     */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_INDEX = "index";

    private static final String LOG_TAG = "xyz avatar upload";

    /**
     * 记录开始时间，并只处理时间最新的上传任务。
     */
    private long taskStartTime;

    /**
     * 记录上传的种类。
     */
    private int currentIndex;

    /**
     * 全部上传tasks的任务开始时间
     */
    public static volatile ConcurrentHashMap<Integer, Long> pendingStartTimes = new ConcurrentHashMap<>();

    /**
     * Path of the re-encoded GIF for the current task, or null when no resize happened; callbacks
     * keep their own copy so a stale task can delete its file.
     */
    private String tempFilePath;
    /**
     * Last uploaded key with the a: prefix; a later task can overwrite it, so callbacks use their
     * own final copy.
     */
    private String uploadKey;

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public DynamicAvatarUploadService(String name) {
        super(name);
    }

    /**
     * The system creates services through a no-argument constructor, so this one has to exist; it
     * names the worker thread.
     */
    public DynamicAvatarUploadService() {
        super("DynamicAvatarUploadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String path = intent.getStringExtra(EXTRA_PATH);
        int index = intent.getIntExtra(EXTRA_INDEX, 0);

        if (path == null) {
            return;
        }
        // tempFilePath is reset so the previous task's path is not captured by this one; nanoTime
        // only tells tasks apart and orders them, so wall-clock changes do not affect it.
        currentIndex = index;
        tempFilePath = null;
        taskStartTime = System.nanoTime();
        // Writing the start time marks this task as the newest for its slot; from now on any
        // earlier task for the same index reads as stale.
        pendingStartTimes.put(currentIndex, taskStartTime);

        long size = FileUtils.getFileSize(path);
        File file = new File(path);
        // Only files above 3 MiB are re-encoded: a 4 MiB GIF goes through resizeGif, while a 2 MiB
        // one is uploaded unchanged.
        if (size > MAX_SIZE_BEFORE_RESIZE) {
            Log.i(LOG_TAG, "resize start");
            file = resizeGif(index, path);
        } else {
            Log.i(LOG_TAG, "resize not need");
        }
        Log.i(LOG_TAG, "uploadAvatar start");
        uploadAvatar(file, index);
    }

    /**
     * The shared fields are copied into finals before any callback, because by the time the
     * callbacks run the fields may describe a task that started later.
     */
    public void uploadAvatar(File file, final int index) {
        if (isStale()) {
            return;
        }
        final long startTime = taskStartTime;
        final String tempPath = tempFilePath;
        String label;
        // The slot index maps to the label sent with the key: 0 playing, 1 success, 2 failure; any
        // other index sends an empty label.
        switch (index) {
            case 0:
                label = "playing";
                break;
            case 1:
                label = "success";
                break;
            case 2:
                label = "failure";
                break;
            default:
                label = "";
                break;
        }
        final String l = label;
        // Only the first token in the list is used; a request error or an empty list reports
        // failure without a key.
        UploadTokenApi.getAvatarUploadTokens(1, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleTokens((ListData<UploadTokenData>) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                notifyResult(index, false, startTime, tempPath, null);
            }

            public void handleTokens(ListData<UploadTokenData> tokenDatas) {
                // Each asynchronous step checks staleness again, since a newer task for the slot
                // may have started while the request was in flight.
                if (isStale(index, startTime, tempPath)) {
                    return;
                }
                if (tokenDatas == null || tokenDatas.isEmpty()) {
                    notifyResult(index, false, startTime, tempPath, null);
                    return;
                }

                UploadTokenData data = tokenDatas.list.get(0);
                QiniuUploader
                        .uploadObservable(data.token, data.key, file)
                        .subscribe(new Action1() {
                               @Override
                               public void call(Object result) {
                                   handleUploadResult((String) result);
                               }

                               public void handleUploadResult(String s) {
                                   Log.i(LOG_TAG, "upload call:" + s);
                                   if (isStale(index, startTime, tempPath)) {
                                       return;
                                   }
                                   // The Qiniu result is stored with an a: prefix; this prefixed
                                   // key is what the server receives and what the activity stores
                                   // as the slot url.
                                   uploadKey = "a:" + s;
                                   final String key = uploadKey;

                                   // 把七牛上传成功的结果提交给服务器。
                                   AvatarApi.uploadDynamicPortrait(l, uploadKey, new HttpCallback<Object>() {
                                       @Override
                                       public void onSuccess(@Nullable Object data) {
                                           Log.i(LOG_TAG, "upload onSuccess:" + String.valueOf(data));
                                           notifyResult(index, true, startTime, tempPath, key);
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           super.onError(e);
                                           Log.i(LOG_TAG, "upload error:" + e.getMessage());
                                           notifyResult(index, false, startTime, tempPath, key);
                                       }
                                   });
                               }
                           },
                                e -> {
                                    // An error from the Qiniu upload itself reports failure with
                                    // no key.
                                    notifyResult(index, false, startTime, tempPath, null);
                                });
            }
        });
    }

    /**
     * 生成的文件名
     */
    public String buildOutputPath(int pos) {
        // Writes to the public Pictures directory, with the slot and current milliseconds in the
        // name, e.g. zywawa_1_<millis>.gif, so tasks started in different milliseconds get
        // distinct files.
        File pictureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "zywawa_" + pos + "_" + System.currentTimeMillis() + ".gif");
        return pictureFile.getAbsolutePath();
    }

    /**
     * GIF大小大于 3M 时，压缩GIF
     */
    private static final int MAX_SIZE_BEFORE_RESIZE = 3 * 1024 * 1024;

    /**
     * Frames are scaled so neither side exceeds 320 pixels, and encoding stops once the summed
     * frame delays pass 5000 ms.
     */
    private static final int MAX_FRAME_SIZE = 320;
    private static final int MAX_DURATION_MS = 5000;


    private File resizeGif(int index, @NonNull String path) {
        GifDecoder decoder = new GifDecoder();
        GifImageIterator iterator = decoder.loadUsingIterator(path);

        GifEncoder encoder = new GifEncoder();
        // The temp path goes into the field before encoding so the task's later steps can delete
        // it once it is stale or finished.
        tempFilePath = buildOutputPath(index);
        File tempFile = new File(tempFilePath);

        boolean isFirst = true;
        Point size = new Point();
        int totalTime = 0;
        int totalFrames = 0;
        boolean needResize = true;

        try {
            while (iterator.hasNext()) {
                GifImage frame = iterator.next();
                if (frame == null) {
                    continue;
                }
                int time = frame.delayMs;

                // The first non-null frame fixes the output size and starts the encoder; all later
                // frames are scaled to that same size.
                if (isFirst) {
                    isFirst = false;
                    // If the first frame already fits within 320 by 320, frames are encoded
                    // unscaled; calcScaledSize then returns the original size.
                    if (frame.bitmap.getHeight() <= MAX_FRAME_SIZE && frame.bitmap.getWidth() <= MAX_FRAME_SIZE) {
                        needResize = false;
                    }
                    size = calcScaledSize(frame.bitmap, MAX_FRAME_SIZE, MAX_FRAME_SIZE);
                    encoder.init(size.x, size.y, tempFile.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_STABLE_HIGH_MEMORY);
                }

                Bitmap b = frame.bitmap;
                if (needResize) {
                    b = scaleBitmap(frame.bitmap, size.x, size.y);
                }
                encoder.encodeFrame(b, time);

                totalTime += time;
                totalFrames++;
                // The frame that pushes the total past 5000 ms is still encoded: with 100 ms
                // delays, encoding stops after the 51st frame at 5100 ms.
                if (totalTime > MAX_DURATION_MS) {
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file is not found, both handles are closed and the original path is returned,
            // so the GIF is uploaded without resizing.
            encoder.close();
            iterator.close();
            return new File(path);
        }
        Log.i(LOG_TAG, totalTime + "   " + totalFrames);
        encoder.close();
        iterator.close();

        return tempFile;
    }

    /**
     * @return 缩放之后的尺寸
     */
    private Point calcScaledSize(Bitmap bmp, int maxWidth, int maxHeight) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Both sides are halved together with integer division until each fits, so 1000x800
        // becomes 500x400 and then 250x200.
        while (height > maxHeight || width > maxWidth) {
            width /= 2;
            height /= 2;
        }
        return new Point(width, height);
    }

    /**
     * @param width bitmap的宽度
     * @param height bitmap的高度
     * @return 缩放后的Bitmap对象
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Passing false turns off filtering, so pixels are sampled by nearest neighbour.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }


    /**
     * Stale tasks send nothing. A failure before the upload carries no key.
     */
    private void notifyResult(int index, boolean isSuccess, long startTime, String tempPath, String key) {
        // A stale task posts nothing; isStale has already deleted its temp file.
        if (isStale(index, startTime, tempPath)) {
            return;
        }
        MixedData data = new MixedData();
        data.type = index;
        data.enabled = isSuccess; // 上传成功状态
        data.label = key; // 头像url

        EventBusHolder.getBus().post(data);
        // Once the result is posted, the re-encoded temp file is deleted.
        if (tempPath != null) {
            File f = new File(tempPath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    private boolean isStale() {
        // Reads the shared fields, so it only describes the current task when called on the worker
        // thread before any callback runs.
        return isStale(currentIndex, taskStartTime, tempFilePath);
    }

    /**
     * A task is stale when the start time stored for its slot is no longer its own, meaning a
     * later intent for that slot has begun.
     */
    private boolean isStale(int index, long startTime, String tempPath) {
        // Long values are compared by reference after unboxing rules apply only if one side is
        // primitive; here startTime is primitive, so the Long is unboxed, and a slot with no
        // entry would throw.
        if (pendingStartTimes.get(index) != startTime) {
            // 已经有新任务过来了。
            // 删除临时压缩文件。
            if (tempPath != null) {
                File f = new File(tempPath);
                if (f.exists()) {
                    f.delete();
                }
            }
            return true;
        }

        return false;
    }

}
