// Stand-in for the UIKit's GiftSelection: which gift cell is selected in the gift picker and how many.
package com.netease.nim.uikit.gift;

import android.view.View;

import com.netease.nim.uikit.app.GiftProvider;

public class GiftSelection {
    public boolean firstSelect = true;
    public View selectedView;
    public GiftProvider.GiftInfo selectedGift;
    public int count = 1;
}
