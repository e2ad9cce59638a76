// Stand-in for the UIKit's GiftUtils: the send count of the picked gift, raised by tapping the same gift again.
package com.netease.nim.uikit.gift;

import com.netease.nim.uikit.app.GiftProvider;

public final class GiftUtils {

    private static int count = 1;

    private GiftUtils() {
    }

    public static int getCount() {
        return count;
    }

    public static void reset() {
        count = 1;
    }

    /** 连点同一礼物数量加一，换礼物从 1 开始；返回角标文字 */
    public static String getCountText(GiftProvider.GiftInfo lastGift, GiftProvider.GiftInfo gift) {
        if (lastGift != null && lastGift.getId().equals(gift.getId())) {
            count++;
        } else {
            count = 1;
        }
        return "x" + count;
    }
}
