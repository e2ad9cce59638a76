/*
 * Logs the user out: a confirmation dialog leads to a server logout call, and whether that call
 * succeeds or fails, clearSessionAndExit tears down the local state and opens the login screen.
 * The teardown runs in a fixed order: flag the logout in app config, log out of NIM, end the user
 * session, stop the socket links and clear user prefs. After that it starts the login activity as
 * a new task, resets the location position and asks ActivityStack to finish by the LoginActivity
 * class.
 */
package com.quarorel.claw.utils;

import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.cache.user.UserPrefs;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.login.LoginActivity;
import com.quararen.core.ActivityProvider;
import com.quararen.frame.finder.ActivityStack;
import com.quararen.http.HttpCallback;
import com.quararen.util.ApplicationHolder;
import com.gallania.base.bean.EmptyResponse;
import com.braberex.socket.connection.ConnectionManager;

public class LogoutHelper {
    public static void showExitConfirm(ActivityProvider provider) {
        CenterDialog dialog = new CenterDialog(provider.getActivityContext());
        dialog.setContentLayout(R.layout.dialog_center_confirm);
        View rootView = dialog.getRootView();
        // Resource id 0 clears the background of the layout's root view.
        rootView.findViewById(R.id.rl_root).setBackgroundResource(0);
        TextView contentTv = (TextView) rootView.findViewById(R.id.content_tv);
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(view -> dialog.dismiss());
        // Dismisses first, so the dialog is gone before the network call starts.
        rootView.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
            dialog.dismiss();
            logout();
        });

        contentTv.setText(R.string.confirm_exit);

        dialog.show();
    }

    public static void logout() {
        // Both outcomes run the same teardown, so a failed server call still logs the user out
        // locally.
        LoginApi2.logout(new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
                clearSessionAndExit();
            }

            @Override
            public void onError(Throwable throwable) {
                clearSessionAndExit();
            }
        });
    }

    public static void clearSessionAndExit() {
        AppConfigUtil.getInstance().setLogoutOnce();
        //for nim
        NimLoginManager.getInstance().logout();
        //session
        UserSession.logout();
        //socket
        ConnectionManager.getInstance().stopLinkAll();
        //shared prefs
        UserPrefs.getInstance().clear();
        //to login
        LoginActivity.startAsNewTask(ApplicationHolder.getApplication());
        AppConfigUtil.getInstance().resetLocationPosition();
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }
}
