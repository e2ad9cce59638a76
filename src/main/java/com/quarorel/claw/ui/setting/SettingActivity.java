/*
 * Builds the settings screen. It shows the app version, binds four switches to AppCacheManager
 * flags, and wires buttons for account safety, update check, cache clearing, help, app-store
 * rating and logout. Each switch is set from its stored flag first, and its listener writes every
 * change straight back. The update check reports through a callback and shows UpdateDialog only
 * when an update is found.
 */
package com.quarorel.claw.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.SettingBinding;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quarorel.claw.ui.setting.safe.AccountSafetyActivity;
import com.quarorel.claw.ui.update.UpdateDialog;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.LogoutHelper;
import com.quarorel.claw.utils.UpdateChecker;
import com.quararen.cache.CacheFacade;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.toast.Toaster;
import com.quararen.util.AppInfoUtil;
import com.gallania.base.BaseActivity;

import java.io.File;

/**
 * 设置：音乐、推送、自动开摄像头开关，检查更新，清除缓存，账户与安全，退出登录。
 */
public class SettingActivity extends BaseActivity<SettingBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        final AppCacheManager cache = AppCacheManager.getInstance();
        final String versionName = AppInfoUtil.getVersionName(this);
        mBinding.versionName.setText(versionName);

        // setChecked runs before the listener is attached, so loading the stored value does not
        // write it back.
        mBinding.bgMusicSwitch.setChecked(cache.isBgMusicOpen());
        mBinding.bgMusicSwitch.setOnCheckedChangeListener((v, checked) -> cache.setBgMusicOpen(checked));
        mBinding.operateMusicSwitch.setChecked(cache.isOperateMusicOpen());
        mBinding.operateMusicSwitch.setOnCheckedChangeListener((v, checked) -> cache.setOperateMusicOpen(checked));
        mBinding.gamePushSwitch.setChecked(cache.isPushOpen());
        mBinding.gamePushSwitch.setOnCheckedChangeListener((v, checked) -> cache.setPushOpen(checked));
        mBinding.autoOpenVideoSwitch.setChecked(cache.isAutoCameraOpen());
        mBinding.autoOpenVideoSwitch.setOnCheckedChangeListener((v, checked) -> cache.setAutoCameraOpen(checked));

        mBinding.accountSafety.setOnClickListener(v -> AccountSafetyActivity.start(this));
        mBinding.checkUpdate.setOnClickListener(v -> UpdateChecker.checkUpdate(new UpdateChecker.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                // The toast text puts the current version name into the latest_version string.
                Toaster.showShort(getActivityContext(), getString(R.string.latest_version, versionName));
            }

            @Override
            public void onUpdate(UpdateInfo info, File file) {
                // Skipped once the fragment manager has saved its state, since committing a dialog
                // fragment then throws IllegalStateException; in that case the update is not
                // shown.
                if (!getSupportFM().isStateSaved()) new CommonDialogFragment.DialogOptions().build().showWithFragment(getSupportFM(), UpdateDialog.newInstance(info, file, false));
            }
        }));
        mBinding.clearCache.setOnClickListener(v -> {
            // Memory and disk caches are both cleared, and the toast is shown right after both
            // calls return.
            CacheFacade.clearMemory();
            CacheFacade.clearDiskCache();
            Toaster.showShort(this, "缓存已清除");
        });
        // 关于我们：打开帮助页
        mBinding.aboutUs.setOnClickListener(v -> BrowserActivity.start(this, Constants.WebUrls.helpPageUrl));
        mBinding.givePraise.setOnClickListener(v -> {
            if (AppInfoUtil.isMarketAvailable(this)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        // Logout goes through a confirmation dialog first.
        mBinding.logout.setOnClickListener(v -> LogoutHelper.showExitConfirm(this));
    }
}
