/*
 * Input-panel entry with the gift icon and label; a tap does nothing itself but forwards to the
 * callback given at construction, passing null because a Void callback carries no value.
 */
package com.netease.nim.uikit.app;

import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.session.actions.PanelItem;

import la.shanggou.live.widget.Callback;

public class CustomPanelItem extends PanelItem {

    private Callback<Void> listener;

    public CustomPanelItem(Callback<Void> listener) {
        super(
                UIKitResources.DrawableRes2.nim_message_plus_gift_selector,
                UIKitResources.StringRes.input_panel_gift);
        this.listener = listener;
    }

    @Override
    public void onClick() {
        // The listener is stored unchecked, so it must be non-null when the item is created.
        listener.onResult(null);
    }
}
