/*
 * Routes a link to a screen and then closes itself. launch wraps the Uri in an intent for this
 * activity. onCreate sends http and https links to the in-app browser and any other scheme to a
 * matching activity inside this app.
 */
package com.quarorel.claw.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quarorel.claw.models.push.PushInfo;
import com.quarorel.claw.ui.web.BrowserActivity;

/**
 * 打开运营配置的链接（横幅、推送、网页动作）：http/https 在内置浏览器中打开，
 * 其他链接交给能处理它的页面，没有则忽略。推送信息只由推送页传入，这里不再使用。
 */
public class SchemeHandlerActivity extends Activity {
    public static void launch(Context context, Uri uri, @Nullable PushInfo info) {
        Intent intent = new Intent(context, SchemeHandlerActivity.class);
        intent.setData(uri);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                BrowserActivity.start(this, uri.toString());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to this package keeps custom schemes inside the app; if
                // resolveActivity returns null, no screen matches and the link is dropped.
                intent.setPackage(getPackageName());
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }
        finish();
    }
}
