// Stand-in for the UIKit's IM check hook: whether one user may message another, and how a ban or a notice is shown.
package com.netease.nim.uikit.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ImCheckProvider {

    void check(@Nullable String uid, @NonNull String toUid, @NonNull CheckCallback callback);

    BannedHandler getBannedHandler();

    ToastHandler getToastHandler();

    interface CheckCallback {
        /** result：0 可以聊天，1 被禁用，2 对方不接收 */
        void onChecked(int result, String reason);
    }

    interface BannedHandler {
        void onBanned(Context context, String errorMessage);
    }

    interface ToastHandler {
        void showToast(Context context, String message);
    }
}
