/*
 * Reports push lifecycle events in two ways: it sends a feedback code to the push SDK for the task
 * and message, and it records a custom key-value event with the statistics service. The shown and
 * clicked methods follow the same steps and differ only in the feedback code and the event name.
 */
package com.quarorel.claw.push;

import android.content.Context;

import com.quarorel.claw.models.push.PushPayload;
import com.igexin.sdk.PushManager;
import com.tencent.stat.StatService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public final class PushTracker {

  /**
   * These feedback codes are sent through PushManager.sendFeedbackMessage to mark a message as
   * shown or as clicked.
   */
  public static final int FEEDBACK_SHOWN = 90001;
  public static final int FEEDBACK_CLICKED = 90002;
  public static final int FEEDBACK_RESERVED = 90003;

  private PushTracker() {

  }

  public static void trackPushClicked(Context context, PushPayload payload, String taskId,
      String messageId) {
    // Example: a tapped notification sends 90002 for its task and message, then logs
    // "push_clicked" with the ids, the current time, and, when a payload is present, its content
    // and url.
    PushManager.getInstance().sendFeedbackMessage(context.getApplicationContext(), taskId, messageId, FEEDBACK_CLICKED);
    Properties properties = new Properties();
    // Properties is a Hashtable and rejects null values, so taskId, messageId, and the payload's
    // content and url must not be null, or setProperty throws NullPointerException.
    properties.setProperty("taskId", taskId);
    properties.setProperty("messageId", messageId);
    // The time is formatted with the default locale's date-time style, so the recorded text
    // changes with the device's locale.
    DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
    properties.setProperty("time", dateFormat.format(new Date()));
    if (null != payload) {
      properties.setProperty("content", payload.content);
      properties.setProperty("url", payload.url);
    }
    StatService.trackCustomKVEvent(context, "push_clicked", properties);
  }

  public static void trackPushShown(Context context, PushPayload payload, String taskId,
      String messageId) {
    // This is the same sequence as trackPushClicked, but it sends FEEDBACK_SHOWN and logs the
    // event name "push_shown".
    PushManager.getInstance().sendFeedbackMessage(context.getApplicationContext(), taskId, messageId, FEEDBACK_SHOWN);
    Properties properties = new Properties();
    properties.setProperty("taskId", taskId);
    properties.setProperty("messageId", messageId);
    DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
    properties.setProperty("time", dateFormat.format(new Date()));
    if (null != payload) {
      properties.setProperty("content", payload.content);
      properties.setProperty("url", payload.url);
    }
    StatService.trackCustomKVEvent(context, "push_shown", properties);
  }
}
