/*
 * Renders a gift message in the chat list. bindContent takes the GiftAttachment from the message,
 * inflates the left layout for received messages or the right one for sent messages into the
 * content frame, and fills in the gift image, name, count and a tip line. A message whose
 * attachment or gift is missing is left unbound.
 */
package com.netease.nim.uikit.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.common.ui.imageview.ImageViewEx;
import com.netease.nim.uikit.session.viewholder.MessageViewHolder;

public class GiftMessageViewHolder extends MessageViewHolder {
	private static final String TAG = "GiftViewHolder";

	FrameLayout contentLayout;

	@Override
	protected int getLeftBackgroundRes() {
		return 0;
	}

	@Override
	protected int getRightBackgroundRes() {
		return 0;
	}

	@Override
	protected int getContentLayout() {
		return UIKitResources.LayoutRes.nim_message_item_gift_holder;
	}

	@Override
	protected void findContentViews() {
		contentLayout = (FrameLayout) view.findViewById(UIKitResources.IdRes.content);
	}

	@Override
	protected void bindContent() {
		GiftAttachment attachment = (GiftAttachment) message.getAttachment();
		if (attachment == null) {
			return;
		}

		GiftProvider.GiftInfo gift = attachment.getGift();
		if (gift == null) {
			return;
		}

		boolean showLeft = isReceivedMessage();

		// The holder is reused across rows, so the previous gift layout is removed before a new
		// one is inflated.
		contentLayout.removeAllViews();
		// With attachToRoot true, inflate returns contentLayout itself, so the lookups below
		// search the child just added.
		View contentView = LayoutInflater.from(context).inflate(
				showLeft ? UIKitResources.LayoutRes.nim_message_item_gift_l : UIKitResources.LayoutRes.nim_message_item_gift_r,
				contentLayout, true);

		ImageViewEx imageView = (ImageViewEx) contentView.findViewById(UIKitResources.IdRes.image);
		TextView textView = (TextView) contentView.findViewById(UIKitResources.IdRes.text);
		TextView sendCount = (TextView) contentView.findViewById(UIKitResources.IdRes.txt_send_mount);
        TextView tipsView = (TextView) contentView.findViewById(UIKitResources.IdRes.tip);

        imageView.loadImage(gift.getImage());
		textView.setText(gift.getText());
        // The count comes from the gift JSON, which holds the count written when the attachment
        // was built.
        sendCount.setText(context.getString(UIKitResources.StringRes.nim_send_gift) + gift.getCount() + context.getString(UIKitResources.StringRes.nim_send_gift_sub));
        // Received messages show the starlight value and sent ones the exp value, both already
        // multiplied by the count when the attachment was built.
        tipsView.setText(showLeft ? context.getString(UIKitResources.StringRes.nim_gift_get) + gift.getStarlight() + context.getString(UIKitResources.StringRes.nim_gift_starlight) : context.getString(UIKitResources.StringRes.nim_yours_exp) + gift.getExp());
    }

	@Override
	protected void onContentClick() {
	}
}
