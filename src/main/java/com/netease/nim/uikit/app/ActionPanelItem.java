/*
 * Input-panel entry that lets the user pick a photo and send it as an image message. onClick opens
 * the picker inherited from PhotoAction, and onPicked wraps the chosen file in an image message
 * addressed to this action's account and session type, then sends it.
 */
package com.netease.nim.uikit.app;

import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.session.actions.PhotoAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class ActionPanelItem extends PhotoAction {

    public ActionPanelItem() {
        super(
                UIKitResources.DrawableRes2.nim_message_plus_photo_selector,
                UIKitResources.StringRes.input_panel_getimage,
                true);
    }

    @Override
    public void onClick() {
        this.showSelector();
    }

    @Override
    protected void onPicked(File file) {
        // The file's own name is passed as the image's display name.
        IMMessage message = MessageBuilder.createImageMessage(this.getAccount(), this.getSessionType(), file, file.getName());
        this.sendMessage(message);
    }
}
