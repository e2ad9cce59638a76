/*
 * Writes text, a parsed URI or an Intent to the system clipboard through static methods, each
 * replacing the current primary clip. Three instance methods read the clipboard back as text and
 * behave alike. No state is kept between calls; every method fetches ClipboardManager from the
 * given Context.
 */
package com.quararen.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/***
 *  剪切板帮助类
 */

public class ClipboardUtils {

    /**
     * 复制文本内容到剪切板
     */
    public static void copyText(Context mContext, String copyContent) {
        ClipboardManager clm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the copied content is copyContent.
        clm.setPrimaryClip(ClipData.newPlainText("text", copyContent));
    }


    /**
     * 复制图片地址到剪切板
     */
    public static void copyImageUri(Context mContext, String imgUrl) {
        ClipboardManager clm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Passing the content resolver lets ClipData look up MIME types for content URIs; the
        // string is parsed as given, with no check that it is a valid address.
        clm.setPrimaryClip(ClipData.newUri(mContext.getContentResolver(), "image", Uri
                .parse(imgUrl)));
    }

    /**
     * 复制Intent到剪切板
     */
    public static void copyIntent(Context mContext, Intent intent) {
        ClipboardManager clm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clm.setPrimaryClip(ClipData.newIntent("intent", intent));
    }


    /**
     * 全局：从剪切板获取文本内容
     */
    public String getClipboardText(Context context) {
        CharSequence cContent;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return "";
        }
        // Reads the last item of the primary clip; returns an empty string if the clipboard is
        // empty, since getPrimaryClip can return null.
        android.content.ClipData.Item cItem = clipData.getItemAt(clipData.getItemCount() - 1);
        // coerceToText turns non-text items, such as a URI or an Intent, into a textual form, so
        // callers get a string even after copyImageUri or copyIntent.
        cContent = cItem.coerceToText(context);
        return cContent.toString();
    }


    /**
     * 获取系统剪贴板内容
     */
    public String getClipboardTextCopy(Context context) {
        // Same behaviour as getClipboardText, including the empty result on an empty clipboard.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(clipData.getItemCount() - 1);
        // toString copies the CharSequence into a plain String, so any styling spans in the clip
        // are dropped.
        return item.coerceToText(context).toString();
    }

    /*获取最后一次剪切的文字*/
    public String getClipboardTextLast(Context context) {
        // Same behaviour as getClipboardText, including the empty result on an empty clipboard.
        ClipboardManager clipMan = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipMan.getPrimaryClip();
        if (clipData == null) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(clipData.getItemCount() - 1);
        return item.coerceToText(context).toString();
    }
}
