/*
 * Static helpers that read a grant notice and turn its values into display data: the first user
 * found in its extensions, whether it carries a text color, pixel-to-dp conversion, hex color
 * parsing, and the joined extension texts.
 */
package com.quarorel.claw.widget.danma;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.quarorel.claw.proto.gateway.Msg;
import com.quararen.util.ColorUtils;

public class DanmakuUtils {
    /**
     * Returns the user of the first non-null extension that has one, or null when none does or the
     * list is empty.
     */
    public static Msg.User findUser(Msg.GrantNotify notice) {
        Msg.User user = null;
        for (Msg.Ext ext : notice.getExtList()) {
            if (ext != null && ext.getUser() != null) {
                user = ext.getUser();
                break;
            }
        }
        return user;
    }


    public static boolean hasColoredText(Msg.GrantNotify notice) {
        return notice.getTextAttr() != null && notice.getTextAttr().getColor() != 0;
    }

    /**
     * Divides by screen density and truncates, so 1440 px at density 3.0 gives 480.
     */
    public static int pxToDp(@NonNull View view, int speed) {
        float scale = view.getContext().getResources().getDisplayMetrics().density;
        return  (int) (speed / scale);
    }
    /**
     * A null color falls back to white; any other value is written as hex after "#" and parsed.
     */
    public static int toColor(Integer color) {
        if (color == null) {
            return Color.WHITE;
        }
        return Color.parseColor("#" + ColorUtils.toHexString(color));
    }

    /**
     * Joins the non-empty texts of the extensions in list order and skips null entries, so an
     * empty list gives an empty string.
     */
    public static String extractText(Msg.GrantNotify notice) {
        String text;
        StringBuilder sb = new StringBuilder();
        for (Msg.Ext ext : notice.getExtList()) {
            if (ext == null || TextUtils.isEmpty(ext.getTxt())) {
                continue;
            }
            text = "";
            if (!TextUtils.isEmpty(ext.getTxt())) {
                text = ext.getTxt();
            }
            sb.append(text);
        }
        return sb.toString();
    }
}
