/*
 * Wraps the Bugly crash-reporting SDK in a singleton. init sets up Bugly and CrashReport with
 * uploads from the main process only, a 40000 ms report delay, and the channel, version name and
 * package attached. The initialized flag set at the end of init gates JavaScript monitoring and
 * exception reports, which do nothing until init succeeds; setUserId is not gated.
 */
package com.quarorel.claw.utils.crash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebView;

import com.braberex.log.Logger;
import com.quarorel.claw.cache.user.UserSession;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.ChannelUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.gallania.base.util.ProcessUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashReporter {
    private static final String TAG = CrashReporter.class.getSimpleName();
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    private CrashReporter() {
        /*由单例模式调用*/
    }

    public void init(@NonNull Context context) {
        /*- 首先确保没有执行过初始化 -*/
        if (!initialized.get()) {
            try {
                /*- 获取应用上下文 -*/
                Context appContext = context.getApplicationContext();
                CrashReport.setIsDevelopmentDevice(appContext, false);
                if (TextUtils.equals("release", "release")) {
                    Bugly.init(appContext, "YOUR_BUGLY_APP_ID", false);
                } else {
                    Bugly.init(appContext, "YOUR_BUGLY_APP_ID", false);
                }
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
                // Reports are uploaded only from the main process.
                strategy.setUploadProcess(ProcessUtil.isMainProcess(appContext));
                strategy.setAppReportDelay(40000);
                strategy.setAppChannel(ChannelUtil.getChannel());
                strategy.setAppVersion(AppInfoUtil.getVersionName(context));
                strategy.setAppPackageName(context.getPackageName());
                CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
                // Set only after every step has succeeded. If any step throws, the flag stays
                // false, reports are skipped, and a later init call tries again.
                initialized.set(true);//置为成功初始化状态
                Logger.tag(TAG).i("CrashReporter init success");
            } catch (Throwable e) {
                //初始化失败不能影响程序正常使用,所以这里捕获一切有可能的异常.
                Logger.tag(TAG).e(", [init], " + e);
            }
        }
    }

    /**
     * 设置当前使用者的 uid
     */
    public void setUserId(int uid) {
        // Forwards straight to CrashReport whether or not init has succeeded.
        CrashReport.setUserId(String.valueOf(uid));
    }

    /**
     * 监控H5网页
     */
    public void enableJsMonitor(@NonNull WebView webView) {
        if (initialized.get()) CrashReport.setJavascriptMonitor(webView, true);
    }

    /**
     * 异常捕获上传
     */
    public void reportException(@NonNull Throwable throwable) {
        // The original throwable becomes the cause of a new one whose message carries the thread
        // name, a local timestamp and the uid. The uid is also set on the report before posting.
        if (initialized.get()) {
            /*- 获取当前用户信息 -*/
            int uid = UserSession.getUid();
            /*- 记录日期 -*/
            String date = new SimpleDateFormat("yyyyMMdd, HH:mm:ss", Locale.getDefault()).format(new Date());
            /*- 详情信息 -*/
            String info = (TAG + ", [reportException], thread: [" + Thread.currentThread().getName() + "], date: [" + date + "], uid: [" + uid + "]");
            /*- 将详细信息传入考虑范围 -*/
            throwable = new Throwable(info, throwable);
            /*- 将用户uid与其信息上传至 crashReport -*/
            CrashReport.setUserId("" + uid);
            CrashReport.postCatchedException(throwable);
        }
    }

    /**
     * 将消息内容记录
     */
    public void reportMessage(@NonNull String message) {
        // Turning the message into a Throwable sends it through the same gating and context
        // wrapping as reportException.
        reportException(new Throwable(message));
    }
}
