/*
 * Shows an available app update with its version, release date and notes, downloads the APK
 * through Downloader, checks its MD5 and hands it to the system package installer. The update-now
 * button drives the flow: an existing apkFile is installed directly; otherwise downloadApk fetches
 * the file while a horizontal ProgressDialog shows kilobytes, and a file that passes the check
 * goes to startInstall on the main thread. On Android 8.0 and later, startInstall first gets
 * permission to install packages, falling back to the unknown-sources settings screen.
 * waitingInstallPermission and apkFile hold that state so onResume can retry the install when the
 * user comes back.
 */
package com.quarorel.claw.ui.update;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Pair;
import android.view.View;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.UpdateDialogBinding;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.DigestUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.permission.PermissionHelper;
import com.quararen.permission.PermissionListener;
import com.quararen.toast.Toaster;
import com.quarorel.claw.ui.live.SoundManager;
import com.gallania.base.BaseFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpdateDialog extends BaseFragment<UpdateDialogBinding> {
    private static final String TAG = UpdateDialog.class.getSimpleName();
    private static final String KEY_INFO = "UpdateActivity:key";
    private static final String KEY_APK = "UpdateActivity:apk";
    private static final String KEY_STATE = "UpdateActivity:state";
    /**
     * Formats release times as year/month/day in the device's default locale; one instance is
     * shared by all calls to formatDate.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    private UpdateInfo updateInfo;
    //强制更新 true为强更，false为非强更
    private boolean forceUpdate;
    /**
     * The APK to install; set by startInstall and read by onResume and the update button.
     */
    private File apkFile;
    private PermissionHelper permissionHelper;
    /**
     * Set when the unknown-sources settings screen is opened, so the next onResume retries the
     * install once.
     */
    private boolean waitingInstallPermission = false;

    /**
     * Stores the update info as JSON under KEY_INFO, the same key initArguments parses.
     */
    public static Intent createIntent(Context context, UpdateInfo info) {
        Intent intent = new Intent(context, UpdateDialog.class);
        intent.putExtra(KEY_INFO, JsonUtils.toJson(info));
        return intent;
    }

    /**
     * Packs the update info as JSON, the APK file and a finishing flag into the fragment
     * arguments.
     */
    public static UpdateDialog newInstance(UpdateInfo updateInfo, File apkFile, boolean finishing) {
        Bundle args = new Bundle();
        args.putString(KEY_INFO, JsonUtils.toJson(updateInfo));
        args.putSerializable(KEY_APK, apkFile);
        args.putBoolean(KEY_STATE, finishing);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like createIntent, but also adds the APK file as a Serializable extra and the finishing
     * flag.
     */
    public static Intent createIntentWithApk(Context context, UpdateInfo info, File file, boolean finishing) {
        Intent intent = new Intent(context, UpdateDialog.class);
        intent.putExtra(KEY_INFO, JsonUtils.toJson(info));
        intent.putExtra(KEY_APK, file);
        intent.putExtra(KEY_STATE, finishing);

        return intent;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // The JSON string under KEY_INFO is parsed back into the updateInfo field, which initView,
        // initData and downloadApk all read.
        String str = savedInstanceState.getString(KEY_INFO);
        updateInfo = JsonUtils.fromJson(str, UpdateInfo.class);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initView(View view) {
        // Only a force value of exactly 2 counts as forced; any other value keeps the close
        // button, which dismisses this fragment from its parent.
        forceUpdate = updateInfo.force == 2;
        if (forceUpdate) {
            //强制更新是不显示关闭按钮
            binding.btnClose.setVisibility(View.GONE);
        } else {
            binding.btnClose.setOnClickListener(v -> showCommonDialog());
        }
        // One non-cancelable dialog is made per view and reused by every download the button
        // starts, so the back key cannot close it while bytes are still arriving.
        final ProgressDialog progressDialog = new ProgressDialog(getActivityContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        binding.btnUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloading is set on the first click and never cleared in this class, so from
                // the second click on every click calls downloadApk. If the earlier transfer of
                // the same URL is still running, Downloader rejects the new one and the
                // download-failed toast appears.
                if (downloading) {
                    //如果正在下载再点击继续下载
                    downloadApk(progressDialog);
                } else {
                    downloading = true;
                    if (apkFile != null && apkFile.exists()) {
                        //如果文件存在，直接安装
                        startInstall(apkFile);
                    } else {
                        //文件不存在 先下载 再安装
                        downloadApk(progressDialog);
                    }
                }
            }
        });
        permissionHelper = new PermissionHelper(getActivityContext());
    }

    private void showCommonDialog() {
        CommonDialogFragment.dismissFromParent(this);
    }

    /**
     * True once the update button has been pressed; it decides which branch the click handler
     * takes.
     */
    private boolean downloading;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // publishTime is multiplied by 1000 for formatDate, e.g. 60 becomes 60000 ms; the 1000L
        // literal makes the product use long arithmetic.
        binding.tvLatestVersion.setText(String.format(getString(R.string.latest_version), updateInfo.version));
        binding.tvReleaseTime.setText(String.format(getString(R.string.release_time), formatDate(updateInfo.publishTime * 1000L)));
        binding.tvContent.setText(updateInfo.content);

        SoundManager.getInstance().play(SoundManager.SoundType.Update);
    }

    private void startInstall(File apk) {
        // Kept so onResume can retry with the same file after a trip to settings.
        apkFile = apk;
        // From Android 8.0 the app must be allowed to request package installs; earlier versions
        // go straight to installApk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0及以上
            PackageManager packageManager =
                ApplicationHolder.getApplication().getPackageManager();
            boolean hasInstallPermission = packageManager.canRequestPackageInstalls();
            if (hasInstallPermission) {
                installApk(apk);
            } else {
                permissionHelper.requestWithMessage(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    getString(R.string.permissions_denied_tips_install),
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            installApk(apk);
                        }

                        @Override
                        public void onDenied(String permission, String errorMsg) {
                            // After the base listener's onDenied, the unknown-sources settings
                            // screen opens so the user can allow installs by hand.
                            super.onDenied(permission, errorMsg);
                            openUnknownSourcesSettings();
                        }
                    });
            }
        } else {
            installApk(apk);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        // Set before leaving, so onResume knows to check the permission again when the user comes
        // back.
        waitingInstallPermission = true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivity(intent);
    }

    @Override public void onResume() {
        super.onResume();
        // Retries at most once per trip to settings: the flag is cleared first, and the install
        // starts only if the permission is now granted. Otherwise nothing happens until the button
        // is pressed again.
        if (waitingInstallPermission &&
                apkFile != null &&
                apkFile.exists()) {
            waitingInstallPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    ApplicationHolder.getApplication().getPackageManager().canRequestPackageInstalls()) {
                installApk(apkFile);
            }
        }
    }

    private void installApk(File apk) {
        try {
            Intent promptInstall = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Logger.log("-->最新apk下载完毕Android N及以上版本");
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri fileUri =
                    FileProvider.getUriForFile(getActivityContext(), ApplicationHolder.getApplication().getPackageName() + ".fileProvider", apk);
                promptInstall.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 the plain file URI works, and the installer starts in a new, cleared
                // task.
                promptInstall.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(promptInstall);
        } catch (Exception e) {
            Logger.tag(TAG).i(e.getMessage());
            Toaster.showLongRes(getActivityContext(), R.string.installation_failed);
        }
    }

    private void downloadApk(final ProgressDialog progressDialog) {
        String apkUrl = updateInfo.openUrl;
        // Always the same path under the external cache dir, so each download replaces the one
        // before it.
        final String dest = getActivity().getExternalCacheDir() + "/download/update.apk";
        progressDialog.show();
        // observeDownload already subscribes on the io scheduler, and in RxJava 1 the subscribeOn
        // nearest the source wins. The download and all the callbacks below therefore run on an io
        // thread, and startInstall is posted through MainThreadUtils.
        Downloader.observeDownload(apkUrl, dest)
            .subscribeOn(Schedulers.immediate())
            .subscribe(new Subscriber<Pair<Long, Long>>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    File apk = new File(dest);
                    // A file whose MD5 does not match updateInfo.md5 is not installed; a toast
                    // reports it and the file stays at dest.
                    if (!DigestUtils.verifyFileMd5(apk, updateInfo.md5)) {
                        Toaster.showLongRes(getActivityContext(), R.string.update_file_check_failed);
                    } else {
                        MainThreadUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                startInstall(apk);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toaster.showLongRes(getActivityContext(), R.string.update_download_failed);
                    progressDialog.dismiss();
                }

                @Override
                public void onNext(Pair<Long, Long> progress) {
                    updateProgress(progress);
                }

                public void updateProgress(Pair<Long, Long> pair) {
                    // Bytes become kilobytes for ProgressDialog's int values: a total of 5,242,880
                    // bytes gives max 5120, and 1,048,576 bytes read gives progress 1024. An
                    // unknown length of -1 truncates to max 0.
                    progressDialog.setMax((int) (pair.second / 1024));
                    progressDialog.setProgress((int) (pair.first / 1024));
                }
            });
    }

    /**
     * Formats epoch milliseconds with DATE_FORMAT; the long is accepted because
     * DateFormat.format(Object) treats a Number as milliseconds.
     */
    public static String formatDate(long timestamp) {
        return DATE_FORMAT.format(timestamp);
    }
}
