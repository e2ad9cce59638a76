/*
 * WebChromeClient that logs most page events, answers JavaScript dialogs without showing any UI,
 * and forwards titles to an optional callback. For file uploads, onShowFileChooser and the
 * openFileChooser overloads store their callback and open a system chooser that offers content
 * picking plus camera capture into one temp file. The hosting activity must route onActivityResult
 * into handleActivityResult, which answers the stored callbacks with either that photo or the
 * picked content URI.
 */
package com.quarorel.claw.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quararen.core.SequenceGenerator;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.storage.StorageDirs;

import java.io.File;

import la.shanggou.live.widget.Callback;

public class SyliveWebChromeClient extends WebChromeClient {

    private static final String TAG = "SyliveWebChromeClient";

    /**
     * Drawn from SequenceGenerator at class load; handleActivityResult matches results against
     * these codes.
     */
    private static final int REQUEST_FILE_CHOOSER = SequenceGenerator.next();
    private static final int REQUEST_OTHER        = SequenceGenerator.next();

    private Callback<String>     titleCallback;
    /**
     * Set by the chooser entry points and answered in handleActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback = null;
    private ValueCallback<Uri>   uploadMessage    = null;

    private final Activity activity;
    /**
     * A single camera output path reused for every capture. Whether it exists after the chooser
     * returns is what marks a photo as taken.
     */
    private final File     tempFile;


    public SyliveWebChromeClient(Activity activity) {
        this.activity = activity;

        // The name embeds the elapsed-realtime value twice; for example, 5000 gives tmp_5000-5000
        // inside StorageDirs.tempDir.
        long nanoTime = SystemClock.elapsedRealtime();
        tempFile = new File(StorageDirs.tempDir, "tmp_" + nanoTime + "-" + nanoTime);
    }


    /**
     * 页面标题出现
     *
     * @param callback 处理页面标题
     */
    public void setTitleCallback(Callback<String> callback) {
        this.titleCallback = callback;
    }


    /**
     * Returns true for both of this client's request codes and false for any other code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean consumed = false;
        if (REQUEST_FILE_CHOOSER == requestCode) {
            // With no pending callback, the file-chooser result is still reported as consumed.
            if (filePathCallback == null && uploadMessage == null) {
                return true;
            }
            Uri resultUri = null;
            // A captured photo wins even over a canceled result code. Otherwise only RESULT_OK
            // with intent data yields a URI, so a cancel with no photo gives null.
            if (tempFile.exists()) {
                resultUri = Uri.fromFile(tempFile);
            } else if (Activity.RESULT_OK != resultCode) {
                resultUri = null;
            } else {
                if (intent == null) {
                    resultUri = null;
                } else {
                    resultUri = intent.getData();
                }
            }
            Logger.tag(TAG).d((Object) (", [onActivityResult], file: "
                    + ((resultUri == null) ? "null" : resultUri.toString())));
            if (filePathCallback != null) {
                // The Uri[] callback gets null, not an empty array, when nothing was chosen, and
                // WebView treats null as a cancel.
                filePathCallback.onReceiveValue(resultUri == null
                                                ? null
                                                : new Uri[] { resultUri });
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(resultUri);
            }
            consumed = true;
        } else if (REQUEST_OTHER == requestCode) {
            consumed = true;
        }
        return consumed;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.tag(TAG).d((Object) (", [onProgressChanged], newProgress: " + newProgress));
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleCallback != null) {
            // Without a callback, titles are only logged.
            titleCallback.onResult(title);
        }
        Logger.tag(TAG).d((Object) (", [onReceivedTitle], title: " + title));
    }


    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        Logger.tag(TAG).d((Object) (", [onReceivedIcon], icon: " + icon));
    }


    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        Logger.tag(TAG).d((Object) (
                ", [onReceivedTouchIconUrl], url: " + url + ", precomposed: " + precomposed));
    }


    @Override
    public void onRequestFocus(WebView view) {

    }


    @Override
    public void onCloseWindow(WebView window) {

    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.tag(TAG).d((Object) (", [onJsAlert], url: " + url + ", message: " + message));
        // Confirming result answers the page's dialog call without showing anything.
        result.confirm();
        return true;
    }


    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logger.tag(TAG).d((Object) (", [onJsConfirm], url: " + url + ", message: " + message));
        // Answered as cancel, so window.confirm returns false to the page.
        result.cancel();
        return true;
    }


    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        Logger.tag(TAG)
                .d((Object) (", [onJsPrompt], url: " + url + ", message: " + message + ", defaultValue: "
                        + defaultValue));
        // Canceled, so window.prompt returns null to the page.
        result.cancel();
        return true;
    }


    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Logger.tag(TAG).d((Object) (", [onJsBeforeUnload], url: " + url + ", message: " + message));
        // Confirming lets navigation away from the page go ahead without asking the user.
        result.confirm();
        return true;
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Logger.tag(TAG)
                .d((Object) (", [onConsoleMessage], messageLevel: " + consoleMessage.messageLevel()
                        + ", message: " + consoleMessage.message()
                        + ", sourceId: " + consoleMessage.sourceId()
                        + ", lineNumber: " + consoleMessage.lineNumber()));
        // Returning true marks the message as handled, so WebView does not log it itself.
        return true;
    }


    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        launchFileChooser();
        // Returning true tells WebView that the callback will be answered later, from
        // handleActivityResult.
        return true;
    }


    /**
     * These overloads override nothing in the public WebChromeClient API; each one funnels into
     * the three-argument form.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }


    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        try {
            // The raw ValueCallback is passed on unchecked, and any throw is logged rather than
            // propagated.
            openFileChooser(uploadMsg, "", "");
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.uploadMessage = uploadMsg;
        launchFileChooser();
    }


    private static Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }


    private static Intent createImageCaptureIntent(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 删除旧文件，结果回调中以文件是否存在判断是否拍了照
        file.delete();
        // EXTRA_OUTPUT with a file URI tells the camera app where to write the photo.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }


    private Intent createRecordSoundIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }


    private static Intent createChooser(Intent... intents) {
        Intent i = new Intent(Intent.ACTION_CHOOSER);
        // The alternatives are offered as initial intents next to the EXTRA_INTENT the caller
        // adds.
        i.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return i;
    }


    private void launchFileChooser() {
        // Runs on the main thread through MainThreadUtils.
        MainThreadUtils.runOnMainThread(() -> {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, whatever the page asked for.
            i.setType("*/*");

            // Building the capture intent deletes any earlier temp photo, so a stale file can't
            // pass for a new capture.
            Intent chooser = createChooser(
                    createImageCaptureIntent(tempFile));
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.chooser_title));
            // The result returns through the activity's onActivityResult, which must call
            // handleActivityResult.
            activity.startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
        });
    }
}
