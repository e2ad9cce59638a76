package com.quararen.permission;

/**
 * 权限回调
 *
 */
public abstract class PermissionListener {
    /**
     * 已授权
     */
    public abstract void onGranted();

    /**
     * 被拒绝
     *
     * @param permission        哪个权限
     * @param defaultDeniedTips 国际化的说明信息
     */
    public void onDenied(String permission, String defaultDeniedTips) {
    }
}
