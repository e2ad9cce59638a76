/*
 * Gift selection panel for a chat session: a paged radio picker lists the provider's gifts, a
 * balance label with a recharge button sits beside it, and a send button charges for the
 * selection. bindSession must run before any gift appears, since it installs the adapter and
 * resets GiftUtils. Selection state lives in one GiftSelection shared by the adapter, which
 * pre-selects the first gift, and by selectGift, which moves the highlight. Sending checks the
 * provider balance, calls GiftProvider.sendGift, and on success reports to the OnSendClickListener
 * and lowers the shown balance.
 */
package com.netease.nim.uikit.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.UIKitConfig;
import com.netease.nim.uikit.UIKitResources;
import com.netease.nim.uikit.common.ui.imageview.ImageViewEx;
import com.netease.nim.uikit.gift.GiftSelection;
import com.netease.nim.uikit.gift.GiftUtils;

import java.util.Collections;
import java.util.List;

import com.gallania.base.widget.CircleIndicator;
import la.shanggou.live.widget.PickerPagerView;
import la.shanggou.live.widget.RadioPickerView;

public class GiftPickerView extends LinearLayout {

    /**
     * Called after the provider confirms a send, with the gift and the count that was charged.
     */
    public interface OnSendClickListener {
        void onSendGift(GiftProvider.GiftInfo gift, int count);
    }

    private static final String TAG = GiftPickerView.class.getSimpleName();
    private RadioPickerView pickerView;
    private CircleIndicator indicator;
    private TextView balanceText;
    private View prepaidView;
    private View sendView;

    private OnSendClickListener sendListener;
    private GiftSelection selection;
    /**
     * Session set by bindSession and passed to sendGift; null until then.
     */
    private String sessionId;

    /**
     * Adapter over the provider's gift list for one session; each call refetches the list through
     * loadGifts, so positions follow the provider's current list.
     */
    private class GiftPagerAdapter implements PickerPagerView.PickerItemAdapter {
        private String sessionId;

        GiftPagerAdapter(String sessionId) {
            this.sessionId = sessionId;
        }

        public GiftProvider.GiftInfo getGift(int position) {
            List<GiftProvider.GiftInfo> gifts = loadGifts(sessionId);
            return gifts.get(position);
        }

        @Override
        public int getItemCount() {
            List<GiftProvider.GiftInfo> gifts = loadGifts(sessionId);
            return gifts.size();
        }

        @Override
        public View createItemView(ViewGroup parent, int position) {
            final GiftProvider.GiftInfo gift = getGift(position);
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    UIKitResources.LayoutRes.app_item_gift, parent, false);
            // The gift is stored as the view's tag so the select listener can read it back from
            // the tapped view.
            v.setTag(gift);
            ImageViewEx imageView = (ImageViewEx) v.findViewById(UIKitResources.IdRes.item_gift_image);
            TextView textView = (TextView) v.findViewById(UIKitResources.IdRes.item_gift_tv);
            TextView expView = (TextView) v.findViewById(UIKitResources.IdRes.item_gift_exp);
            imageView.loadImage(gift.getImage());
            textView.setText(gift.getText());

            // The price label shows the per-unit price.
            expView.setText(gift.getPrice() + "");

            // the first gift is selected when the pager is shown for the first time
            if (selection.firstSelect && position == 0) {
                // Only the state is recorded: unlike selectGift, no highlight, count label or
                // animation is applied to this first view.
                selection.firstSelect = false;
                selection.selectedView = v;
                selection.selectedGift = gift;
                selection.count = 1;
            }

            return v;
        }
    }

    public GiftPickerView(Context context) {
        super(context);
        initViews(context);
    }

    public GiftPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public GiftPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        sendListener = listener;
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(
                UIKitResources.LayoutRes.app_gift_layout, this, true);

        if (selection == null) {
            selection = new GiftSelection();
        }

        pickerView = (RadioPickerView) root.findViewById(UIKitResources.IdRes.picker);
        indicator = (CircleIndicator) root.findViewById(UIKitResources.IdRes.indicator);
        balanceText = (TextView) root.findViewById(UIKitResources.IdRes.radio_prepaid_text);
        prepaidView = root.findViewById(UIKitResources.IdRes.radio_prepaid);
        sendView = root.findViewById(UIKitResources.IdRes.live_gift_send);

        prepaidView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharging is delegated to the provider, which receives the tapped view.
                getGiftProvider().recharge(v);
            }
        });

        pickerView.setToggleMode();
        pickerView.setSelectViewListener(new RadioPickerView.SelectViewListener() {
            @Override
            public void onViewSelected(View v, int position, boolean bombed) {
                GiftProvider.GiftInfo gift = (GiftProvider.GiftInfo) v.getTag();
                if (gift != null) {
                    selectGift(gift, v);
                    boolean hasNim = hasNimAmount(v);
                    // The send button is enabled only when selectGift left a non-empty count label
                    // on the chosen view.
                    sendView.setEnabled(hasNim);
                }
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final GiftProvider.GiftInfo gift = selection.selectedGift;
                if (gift != null) {
                    // The count sent is read from GiftUtils, not from selection.count.
                    final int count = GiftUtils.getCount();
                    // Example: price 10, count 5 and balance 40 gives 40 < 50, so a short toast is
                    // shown and nothing is sent; a balance of zero or less is refused whatever the
                    // price.
                    if (UIKitConfig.getGiftProvider().getBalance() <= 0
                            || getGiftProvider().getBalance() < gift.getPrice() * count) {
                        Toast.makeText(getContext(), "余额不足, 请充值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getGiftProvider().sendGift(v, sessionId, gift.getId(), count, new la.shanggou.live.widget.Callback<Boolean>() {
                        @Override
                        public void onResult(Boolean b) {
                            if (b) {
                                // The new balance is derived from the label's text rather than
                                // refetched: a label of 100 after sending 5 gifts priced 10
                                // becomes 50. The label is updated only when a send listener is
                                // set.
                                long prepaid = Long.parseLong(balanceText.getText().toString());
                                if (sendListener != null) {
                                    sendListener.onSendGift(gift, count);
                                    balanceText.setText("" + (prepaid - gift.getPrice() * count));
                                }
                            }
                        }
                    });
                }
            }
        });

        refreshBalance();
    }

    /**
     * True when the view's count label holds any text.
     */
    private boolean hasNimAmount(View v) {
        String amount = ((TextView) v.findViewById(UIKitResources.IdRes.tv_select_nim)).getText().toString();
        return !TextUtils.isEmpty(amount);
    }

    // 选择礼物后对应的界面改变， 数量变化或者选中状态改变
    private void selectGift(GiftProvider.GiftInfo gift, View selectedView) {
        // Clears the previous choice: its highlight and count label are removed and the count goes
        // back to 1.
        if (selection != null && selection.selectedView != null) {
            selection.selectedView.setBackgroundResource(0);
            selection.selectedView.findViewById(UIKitResources.IdRes.tv_select_nim).setVisibility(View.GONE);
            selection.count = 1;
        }

        selectedView.setBackgroundResource(UIKitResources.DrawableRes2.nim_gift_selected);
        TextView tv_select_nim = (TextView) selectedView.findViewById(UIKitResources.IdRes.tv_select_nim);

        // Brief press effect: the chosen view scales to 90% and back over 200 ms.
        ObjectAnimator giftScaleAnimatorX = ObjectAnimator.ofFloat(selectedView, View.SCALE_X, 1.0f, 0.9f, 1.0f);
        ObjectAnimator giftScaleAnimatorY = ObjectAnimator.ofFloat(selectedView, View.SCALE_Y, 1.0f, 0.9f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(giftScaleAnimatorX, giftScaleAnimatorY);
        set.start();

        // Read before selection.selectedGift is overwritten, so getCountText receives the previous
        // gift and the new one.
        GiftProvider.GiftInfo lastGift = selection.selectedGift;

        tv_select_nim.setVisibility(View.VISIBLE);
        tv_select_nim.setText(GiftUtils.getCountText(lastGift, gift));
        // The selection's count is copied from GiftUtils after the label text is built.
        selection.count = GiftUtils.getCount();
        selection.selectedView = selectedView;
        selection.selectedGift = gift;
    }

    public void refreshBalance() {
        // Also called at the end of initViews, so a gift provider must be registered in
        // UIKitConfig before this view is constructed.
        balanceText.setText("" + getGiftProvider().getBalance());
    }

    private GiftProvider getGiftProvider() {
        return UIKitConfig.getGiftProvider();
    }

    private List<GiftProvider.GiftInfo> loadGifts(String sessionId) {
        GiftProvider provider = UIKitConfig.getGiftProvider();
        List<GiftProvider.GiftInfo> gifts = provider.getGifts(sessionId);
        // A null list from the provider is treated as no gifts.
        return gifts == null ? Collections.<GiftProvider.GiftInfo>emptyList() : gifts;
    }

    public void bindSession(String sessionId) {
        this.sessionId = sessionId;
        // GiftUtils state is reset whenever a session is bound, before the new adapter is
        // installed.
        GiftUtils.reset();
        pickerView.setAdapter(new GiftPagerAdapter(sessionId));
        // The indicator is attached after the adapter is set, so it follows the new pages.
        indicator.setViewPager(pickerView);
    }
}
