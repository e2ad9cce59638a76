/*
 * Connects the app to the push SDK. init registers the SDK's service classes and stores the
 * context that getClientId reads later, so init must run before getClientId. bindUser moves the
 * push alias from the session's current user to a new user, delaying the bind and using a
 * generation counter so that only the latest call binds.
 */
package com.quarorel.claw.push;

import android.content.Context;

import com.braberex.log.Logger;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.user.User;
import com.igexin.sdk.PushManager;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.MainThreadUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class PushHelper {

  private static Context appContext;

  /**
   * Every bindUser call increments this counter, and a delayed bind runs only if the counter still
   * holds the value that call captured.
   */
  private static final AtomicInteger bindGeneration = new AtomicInteger();

  public static void init(Context context) {
    PushHelper.appContext = context;
    PushManager.getInstance().initialize(context.getApplicationContext(), GetuiPushService.class);
    PushManager.getInstance()
        .registerPushIntentService(context.getApplicationContext(), PushIntentService.class);
  }

  public static String getClientId() {
    return PushManager.getInstance().getClientid(appContext.getApplicationContext());
  }

  public static void bindUser(User user) {
    final int generation = bindGeneration.incrementAndGet();
    // This unbinds whichever user the session holds when the call is made, so the old alias is
    // removed only if the session has not yet switched to the new user.
    User oldUser = UserSession.getUser();
    if(null != oldUser){
      Logger.printerFor("PushReceiver").d("unBindAlias");
      PushManager.getInstance().unBindAlias(ApplicationHolder.getApplication(), Integer.toString(oldUser.uid), true);
    }
    if (null != user) {
      Logger.printerFor("PushReceiver").d("bindAlias");
      MainThreadUtils.postDelayed(
          () -> {
            // Example: bindUser(A) takes generation 1, and bindUser(null) three seconds later
            // takes generation 2. When A's callback fires at ten seconds it finds 2 instead of 1
            // and skips the bind.
            if (generation == bindGeneration.get()) {
              PushManager.getInstance().bindAlias(ApplicationHolder.getApplication(), Integer.toString(user.uid));
            }
          },
          10000);
    }
  }
}
