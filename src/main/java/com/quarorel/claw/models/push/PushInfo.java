package com.quarorel.claw.models.push;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A push message with a task id, a message id and a payload. One check asks whether both ids are
 * present; the other also needs a usable payload.
 */
public class PushInfo implements Serializable {
    public String taskId;
    public String messageId;
    public PushPayload payload;

    public boolean isIdAvailable() {
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
    }

    public boolean isAvailable() {
        // Both ids must be non-empty, and the payload must be present and pass its own check. So a
        // payload with an empty url or empty content fails the whole message.
        return !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId) && payload != null && payload.isAvailable();
    }

    @Override
    public String toString() {
        return "PushInfo{" +
                ", content='" + taskId + '\'' +
                ", url=" + messageId +
                ", payload=" + payload +
                '}';
    }
}
