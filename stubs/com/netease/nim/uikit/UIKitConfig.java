// Stand-in for the UIKit's configuration: the gift provider the app registers for the gift picker.
package com.netease.nim.uikit;

import com.netease.nim.uikit.app.GiftProvider;

public final class UIKitConfig {

    private static GiftProvider giftProvider;

    private UIKitConfig() {
    }

    public static void setGiftProvider(GiftProvider provider) {
        giftProvider = provider;
    }

    public static GiftProvider getGiftProvider() {
        return giftProvider;
    }
}
