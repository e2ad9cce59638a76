/*
 * Acts as a short-lived activity that the push notification opens when tapped. It cancels the
 * notification and, if the app is already started or resumed and a user is logged in, brings the
 * main screen forward and opens the payload's url. It then finishes and reports the click through
 * PushTracker when the push info has usable ids.
 */
package com.quarorel.claw.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.braberex.log.Logger;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.push.PushInfo;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.utils.AppState;
import com.quarorel.hd.ui.main.HdMainActivity;

public class PushResultActivity extends AppCompatActivity {

  public static final String EXTRA_PUSH_INFO = "PushResultActivity:pushinfo";
  public static final String EXTRA_NOTIFY_ID = "PushResultActivity:notifyId";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    PushInfo info = (PushInfo) getIntent().getSerializableExtra(EXTRA_PUSH_INFO);
    // If the extra is missing, the id defaults to 0.
    notificationManager.cancel(getIntent().getIntExtra(EXTRA_NOTIFY_ID, 0));
    Logger.printerFor("PushResultActivity").d(info + "");
    // If the app is neither started nor resumed, or no user is logged in, nothing is opened and
    // the activity only finishes.
    if (AppState.getInstance().isStarted() || AppState.getInstance().isResumed()) {
      if(UserSession.isLoggedIn()){
        Intent intent = new Intent(PushResultActivity.this, HdMainActivity.class);
        // With CLEAR_TOP, an existing HdMainActivity instance is brought forward and the
        // activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if(null != info && !TextUtils.isEmpty(info.payload.url)){
          // The url screen is started after the main activity, so it opens on top of the main
          // screen.
          SchemeHandlerActivity.launch(this, Uri.parse(info.payload.url), info);
        }
      }
    }
    // finish does not end onCreate, so the click tracking below still runs.
    finish();
    if (null != info && info.isIdAvailable()) {
      PushTracker.trackPushClicked(this, info.payload, info.taskId, info.messageId);
    }
  }
}
