/*
 * A full-screen overlay showing a red packet that can be flipped open to reveal an amount. show
 * attaches it to the activity's content layout and plays an entry animation. Tapping the button
 * starts an endless flip and calls onOpenClicked, and the flip ends only when setValue supplies
 * the amount. showOpenedState then swaps in the opened background, the amount and the detail
 * button. A tap outside the packet area runs hide, which animates out, detaches the view and calls
 * onHidden.
 */
package com.quarorel.claw.redpacket;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class RedPacketView extends FrameLayout {
    private ImageView bgImage;
    private ImageView btnImage;
    private FrameLayout container;
    private TextView valueText;
    private ImageView clickedBtnImage;
    /**
     * Amount text read by showOpenedState; it stays null until setValue runs.
     */
    private String value;
    /**
     * Null until the first open tap. setValue relies on this: for a packet never tapped it does
     * nothing.
     */
    private RedPacketFlipAnimation rotateAnimation;
    private RedPacketListener callback;

    public RedPacketView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Starts hidden, with only the closed packet showing. The view fills its parent so that the
     * click listener set at the end catches taps anywhere outside the packet.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_red_packet, this);
        bgImage = (ImageView) findViewById(R.id.iv_redpacket_bg);
        btnImage = (ImageView) findViewById(R.id.iv_redpacket_btn);
        container = (FrameLayout) findViewById(R.id.fl_redpacket);
        valueText = (TextView) findViewById(R.id.tv_redpacket_value);
        clickedBtnImage = (ImageView) findViewById(R.id.iv_redpacket_btn_clicked);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        valueText.setVisibility(GONE);
        clickedBtnImage.setVisibility(GONE);
        setVisibility(GONE);

        centerContainer();

        // 消费红包区域内的点击，避免触发外层的关闭
        container.setOnClickListener(v -> {});
        // The flip starts before the listener runs, so the button is already spinning while the
        // listener reacts.
        btnImage.setOnClickListener(v -> {
            startOpenAnimation();
            if (callback != null) {
                callback.onOpenClicked();
            }
        });
        clickedBtnImage.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDetailClicked();
            }
        });

        // A tap outside the container closes the overlay, even before the packet is opened.
        setOnClickListener(v -> hide());
    }

    /**
     * Lifts the packet by a bottom margin of half of ScreenUtil.screenHeight minus half the background height. For
     * example, 2000 and 800 give 1000 - 400 = 600. When the bitmap cannot be decoded, h falls back
     * to ScreenUtil.dip2px(408).
     */
    private void centerContainer() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mine_redpacket_bg);
        int h = bitmap != null ? bitmap.getHeight() : ScreenUtil.dip2px(408);
        int offset = ScreenUtil.screenHeight / 2 - h / 2;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // When the inflated container has no params, wrap-content params without gravity are made,
        // so the bottom margin still has somewhere to go.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.NO_GRAVITY;
        }
        lp.bottomMargin = offset;
        container.setLayoutParams(lp);
    }

    /**
     * The flip repeats with no natural end, so it only ends here. Cancelling a running animation
     * fires onAnimationEnd, which calls showOpenedState; one that has not drawn its first frame yet
     * fires nothing, so the opened state is shown directly. value must be assigned first because
     * showOpenedState reads it.
     */
    public void setValue(String v) {
        value = v;
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        } else if (rotateAnimation != null) {
            showOpenedState();
        }
    }

    /**
     * Does nothing unless the context is an Activity. The view joins android.R.id.content with its
     * own match-parent params and is made visible, then only the packet area plays the entry
     * animation.
     */
    public void show() {
        if (getContext() instanceof Activity) {
            FrameLayout contentView = (FrameLayout) ((Activity)getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.addView(this);
            Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.mine_red_packet_show);
            setVisibility(VISIBLE);
            container.startAnimation(showAnim);
        }
    }

    /**
     * Each call builds a new animation and replaces rotateAnimation. Because it repeats forever,
     * onAnimationEnd fires only through the cancel in setValue, and fillAfter false lets the
     * button return to its unrotated frame.
     */
    public void startOpenAnimation() {
        rotateAnimation = new RedPacketFlipAnimation();
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                showOpenedState();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        btnImage.startAnimation(rotateAnimation);
    }

    /**
     * Reached from the flip's end or straight from setValue. Appends 元 to value, so "1.5" becomes
     * "1.5元". With btnImage gone, clickedBtnImage is the only button left, and it leads to
     * onDetailClicked.
     */
    private void showOpenedState() {
        bgImage.setImageResource(R.mipmap.mine_red_packet_open_bg);
        valueText.setText(value + "元");
        valueText.setVisibility(VISIBLE);
        clickedBtnImage.setVisibility(VISIBLE);
        btnImage.setAnimation(null);
        btnImage.setVisibility(GONE);
    }

    /**
     * The view is removed only when the exit animation ends, and from the Activity's content
     * layout, so it must have been attached by show. onHidden fires after removal.
     */
    public void hide() {
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.mine_red_packet_hide);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                FrameLayout contentView = (FrameLayout) ((Activity)getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.removeView(RedPacketView.this);

                if (callback != null) {
                    callback.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        container.startAnimation(hideAnim);
    }

    /**
     * Only one listener is held, and a later call replaces it. With none set, the buttons only
     * animate or do nothing.
     */
    public void setCallBack(RedPacketListener callback) {
        this.callback = callback;
    }

    public interface RedPacketListener {
        void onOpenClicked();
        void onHidden();
        void onDetailClicked();
    }
}
