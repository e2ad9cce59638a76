// Stand-in for Getui's GTNotificationMessage: a notification push shown by the SDK.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
}
