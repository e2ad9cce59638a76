/*
 * Receives callbacks from the push SDK. For a pass-through message it acknowledges receipt, parses
 * the JSON payload, and drops the message unless both url and content are present. Otherwise it
 * records an event, posts a notification that opens PushResultActivity, and reports the message as
 * shown through PushTracker. Command results are routed by action code to handlers that only log a
 * readable outcome. The static lastNotifyTime is shared by all instances and limits the push sound
 * to once every two seconds.
 */
package com.quarorel.claw.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.braberex.log.Logger;
import com.quararen.core.lifecycle.ForegroundMonitor;
import com.quarorel.claw.R;
import com.quarorel.claw.models.push.PushInfo;
import com.quarorel.claw.models.push.PushPayload;
import com.quarorel.claw.ui.live.SoundManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.quararen.core.SequenceGenerator;
import com.quararen.toast.Toaster;
import com.quararen.util.JsonUtils;
import com.gallania.base.g.event.PushReceivedEvent;

import java.util.Date;

public class PushIntentService extends GTIntentService {

  private static final String TAG = "GetuiSdkDemo";
  /**
   * Starts at 0, so the first notification after the process starts always plays the sound.
   */
  private static long lastNotifyTime;

  public PushIntentService() {
  }

  @Override public void onReceiveServicePid(Context context, int i) {
    Logger.printerFor(TAG).d("onReceiveServicePid -> " + i);
  }

  @Override public void onReceiveClientId(Context context, String s) {
    Logger.printerFor(TAG).e("onReceiveClientId -> clientid = " + s);
  }

  @Override public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
    // 获取透传（payload）数据
    String appid = gtTransmitMessage.getAppid();
    String taskid = gtTransmitMessage.getTaskId();
    String messageid = gtTransmitMessage.getMessageId();
    // The payload can be null, and that case is handled below by logging only.
    byte[] payload = gtTransmitMessage.getPayload();
    String pkg = gtTransmitMessage.getPkgName();
    String cid = gtTransmitMessage.getClientId();
    // 第三方回执调用接口
    boolean result =
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
    Logger.printerFor(TAG).d("call sendFeedbackMessage = " + (result ? "success" : "failed"));

    Logger.printerFor(TAG).d("onReceiveMessageData -> "
        + "appid = "
        + appid
        + "\ntaskid = "
        + taskid
        + "\nmessageid = "
        + messageid
        + "\npkg = "
        + pkg
        + "\ncid = "
        + cid);

    if (payload == null) {
      Logger.printerFor(TAG).e("receiver payload = null");
    } else {
      // The bytes are decoded with the platform default charset before they are parsed as JSON.
      String data = new String(payload);
      Logger.printerFor(TAG).d("receiver payload = " + data);

      PushPayload pushPayload = JsonUtils.fromJson(data, PushPayload.class);
      // A message is dropped if parsing yields null or if url or content is empty. In that case no
      // notification is posted and nothing is tracked beyond the receipt feedback sent above.
      if(null == pushPayload || TextUtils.isEmpty(pushPayload.url) || TextUtils.isEmpty(pushPayload.content)){
        Logger.printerFor(TAG).e(", [onReceive], null == pushPayload || TextUtils.isEmpty(pushPayload.url) || TextUtils.isEmpty(pushPayload.content) ...");
      }else{
        // PushInfo carries the task and message ids together with the payload. PushResultActivity
        // reads it back with getSerializableExtra to open the url and report the click.
        PushInfo info = new PushInfo();
        info.taskId = taskid;
        info.messageId = messageid;
        info.payload = pushPayload;
        new PushReceivedEvent()
            .setMessageId(messageid)
            .setTaskId(taskid)
            .setContent(pushPayload.content)
            .setUrl(pushPayload.url)
            .setTime(new Date())
            .trackEvent();
        // The notification is posted before the shown event is tracked, so the tracking call runs
        // only after the notification code has completed.
        showNotification(context, info);
        PushTracker.trackPushShown(context, pushPayload, taskid, messageid);
      }

    }
  }

  @Override public void onReceiveOnlineState(Context context, boolean online) {
    Logger.printerFor(TAG).d("onReceiveOnlineState -> " + (online ? "online" : "offline"));
  }

  @Override public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    Logger.printerFor(TAG).d("onReceiveCommandResult -> " + cmdMessage);
    // Each known action code decides which message subtype the command is cast to. Any other
    // action is logged above and otherwise ignored.
    int action = cmdMessage.getAction();

    if (action == 10009) {
      handleSetTagResult((SetTagCmdMessage) cmdMessage);
    } else if (action == 10010) {
      handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
    } else if (action == 10011) {
      handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
    } else if (action == 10006) {
      handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
    }
  }

  @Override public void onNotificationMessageArrived(Context context,
      GTNotificationMessage message) {
  }

  @Override public void onNotificationMessageClicked(Context context,
      GTNotificationMessage message) {
  }

   /**
    * Turns the result code into a description used only for the debug log. Codes not listed keep
    * the default unknown-error text. Integer.valueOf throws NumberFormatException when the code is
    * null or not numeric, and the exception then leaves onReceiveCommandResult.
    */
   private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
    String sn = setTagCmdMsg.getSn();
    String code = setTagCmdMsg.getCode();

    String text = "设置标签失败，未知异常";
    switch (Integer.valueOf(code)) {
      case 0:
        text = "接口调用成功";
        break;
      case 20001:
        text = "接口调用失败, tag数量过大, 最大不能超过200个";
        break;
      case 20002:
        text = "设置标签失败，频率过快";
        break;
      case 20003:
        text = "设置标签失败, 标签重复";
        break;
      case 20004:
        text = "设置标签失败, 服务未初始化成功";
        break;
      case 20005:
        text = "设置标签失败，未知异常";
        break;
      case 20006:
        text = "接口调用失败, tag 为空";
        break;
      case 20008:
        text = "还未登陆成功";
        break;
      case 20009:
        text = "该应用已经在黑名单中,请联系售后支持!";
        break;
      case 20010:
        text = "已存 tag 超过限制";
        break;
      default:
        break;
    }

    Logger.printerFor(TAG).d("settag result sn = "
        + sn
        + ", code = "
        + code
        + ", text = "
        + text);
  }

  /**
   * Follows the same pattern as the set-tag handler: a code that is not listed keeps the default
   * failure text, a code that is not numeric throws, and the result only goes to the log.
   */
  private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
    String sn = bindAliasCmdMessage.getSn();
    String code = bindAliasCmdMessage.getCode();

    String text = "绑定别名失败，未知异常";
    switch (Integer.valueOf(code)) {
      case 0:
        text = "绑定别名成功";
        break;
      case 30001:
        text = "绑定别名失败，请求频次超限";
        break;
      case 30002:
        text = "绑定别名失败，参数错误";
        break;
      case 30003:
        text = "绑定别名失败，请求被过滤";
        break;
      case 30004:
        text = "取消绑定别名失败，未知异常";
        break;
      case 30005:
        text = "绑定别名失败，未获取到cid";
        break;
      case 30006:
        text = "绑定别名失败，网络错误";
        break;
      case 30007:
        text = "绑定别名失败，别名无效";
        break;
      case 30008:
        text = "绑定别名失败，sn无效";
        break;
      default:
        break;
    }

    Logger.printerFor(TAG).d("bindAlias result sn = "
        + sn
        + ", code = "
        + code
        + ", text = "
        + text);
  }

  /**
   * Uses the same code-to-text mapping as the bind handler, with unbind wording. Like the other
   * handlers it only logs.
   */
  private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
    String sn = unBindAliasCmdMessage.getSn();
    String code = unBindAliasCmdMessage.getCode();

    String text = "取消绑定别名失败，未知异常";
    switch (Integer.valueOf(code)) {
      case 0:
        text = "取消绑定别名成功";
        break;
      case 30001:
        text = "取消绑定别名失败，请求频次超限";
        break;
      case 30002:
        text = "取消绑定别名失败，参数错误";
        break;
      case 30003:
        text = "取消绑定别名失败，请求被过滤";
        break;
      case 30004:
        text = "取消绑定别名失败，未知异常";
        break;
      case 30005:
        text = "取消绑定别名失败，未获取到cid";
        break;
      case 30006:
        text = "取消绑定别名失败，网络错误";
        break;
      case 30007:
        text = "取消绑定别名失败，别名无效";
        break;
      case 30008:
        text = "取消绑定别名失败，sn无效";
        break;
      default:
        break;
    }

    Logger.printerFor(TAG).d("unbindAlias result sn = "
        + sn
        + ", code = "
        + code
        + ", text = "
        + text);
  }

  /**
   * Only logs the feedback acknowledgement fields. Nothing is retried or stored.
   */
  private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
    String appid = feedbackCmdMsg.getAppid();
    String taskid = feedbackCmdMsg.getTaskId();
    String actionid = feedbackCmdMsg.getActionId();
    String result = feedbackCmdMsg.getResult();
    long timestamp = feedbackCmdMsg.getTimeStamp();
    String cid = feedbackCmdMsg.getClientId();

    Logger.printerFor(TAG).d("onReceiveCommandResult -> "
        + "appid = "
        + appid
        + "\ntaskid = "
        + taskid
        + "\nactionid = "
        + actionid
        + "\nresult = "
        + result
        + "\ncid = "
        + cid
        + "\ntimestamp = "
        + timestamp);
  }

  /**
   * Returns the package name plus "_push", for example "com.example.app_push". The same id is used
   * to look up and to create the channel, so the channel is created only once.
   */
  private static String getChannelId(Context context){
    return context.getPackageName() + "_push";
  }

  private static void showNotification(Context context, PushInfo info){
    Log.i(TAG, "notificationLive");
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // One sequence value serves as both the notification id and the PendingIntent request code.
    // Distinct values keep pending intents for different notifications from replacing each other.
    int notifyId = SequenceGenerator.next();
    Intent intent = new Intent(context, PushResultActivity.class);
    intent.putExtra(PushResultActivity.EXTRA_PUSH_INFO, info);
    // The id is passed along so that PushResultActivity can cancel this exact notification.
    intent.putExtra(PushResultActivity.EXTRA_NOTIFY_ID, notifyId);
    // FLAG_CANCEL_CURRENT cancels any matching PendingIntent already in place and replaces it with
    // one that carries these extras.
    PendingIntent contentIntent =
        PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

    // Priority is high while the app is in the foreground and low otherwise. From Android O the
    // channel's importance, rather than this priority, controls how the notification is presented.
    boolean isForeGroundApp = ForegroundMonitor.getInstance().isForeground();
    Notification notification = null;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      String CHANNEL_ID = getChannelId(context);
      String CHANNEL_NAME = context.getPackageName() + ".push";
      int importance = NotificationManager.IMPORTANCE_HIGH;
      // An app cannot change a channel's importance or vibration once the channel exists, so these
      // settings are applied only when the channel is first created.
      NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
      if(null == channel){
        channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        channel.setDescription("星光推送");
        channel.enableVibration(true);
        // Android reads this array as alternating off and on durations in milliseconds, beginning
        // with the initial delay.
        channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(channel);
      } else if(channel.getImportance() == NotificationManager.IMPORTANCE_NONE){
        // 通知渠道被关闭时跳转到渠道设置页
        Intent setIntent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        // The flag is needed to start an activity from a service context. The notification is
        // still built and posted below even when the channel is off.
        setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        setIntent.putExtra("android.provider.extra.CHANNEL_ID", CHANNEL_ID);
        context.startActivity(setIntent);
        Toaster.showShort(context, "请手动将通知开关打开");
      }
      // This builder takes the channel id, which Android O and later require for the notification
      // to be shown.
      notification =
          new NotificationCompat.Builder(context, CHANNEL_ID).setContentIntent(contentIntent)
              .setPriority(isForeGroundApp ? Notification.PRIORITY_HIGH : Notification.PRIORITY_LOW)
              .setDefaults(Notification.DEFAULT_VIBRATE)
              .setWhen(System.currentTimeMillis())
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.push))
              .setSmallIcon(R.mipmap.push_small)
              .setAutoCancel(true)
              .setContentTitle(context.getString(R.string.app_name))
              .setContentText(info.payload.content)
              .build();
    } else {
      // Before Android O there are no channels, so this builder omits the channel id. Apart from
      // that it sets the same fields as the branch above.
      notification =
          new NotificationCompat.Builder(context).setContentIntent(contentIntent)
              .setPriority(isForeGroundApp ? Notification.PRIORITY_HIGH : Notification.PRIORITY_LOW)
              .setDefaults(Notification.DEFAULT_VIBRATE)
              .setWhen(System.currentTimeMillis())
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.push))
              .setSmallIcon(R.mipmap.push_small)
              .setAutoCancel(true)
              .setContentTitle(context.getString(R.string.app_name))
              .setContentText(info.payload.content)
              .build();
    }

    if (notificationManager != null) {
      notificationManager.notify(notifyId, notification);
      // Example: with notifications at 0 s, 1.5 s and 2.5 s, the sound plays at 0 s, is skipped at
      // 1.5 s because the gap is 1500 ms, not more than 2000 ms, and plays again at 2.5 s. Only a
      // call that plays the sound updates the timestamp.
      if (System.currentTimeMillis() - lastNotifyTime > 2000) {
        lastNotifyTime = System.currentTimeMillis();
        SoundManager.getInstance().play(SoundManager.SoundType.Push);
      }
    }
  }
}
