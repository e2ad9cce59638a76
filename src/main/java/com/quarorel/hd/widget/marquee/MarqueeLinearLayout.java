/*
 * Wraps a MarqueeView and a rotating icon in a horizontal row and feeds the marquee from live
 * grant notices. loadMessages seeds the shared MarqueeDataCache and shows the rows. Each flip of
 * the MarqueeView calls startScale, which turns the icon. Three seconds after attaching, the view
 * subscribes to ConnectionManager; matching notices are added to the cache, and a refresh is
 * posted a second later. Detaching unsubscribes, cancels both posted tasks and stops the rotation.
 */
package com.quarorel.hd.widget.marquee;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braberex.log.Logger;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.quarorel.claw.R;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.widget.danma.DanmakuUtils;
import com.quarorel.hd.models.home.MessageEntity;
import com.quarorel.hd.models.home.MessageModule;
import com.quararen.util.ThreadUtils;
import com.quararen.util.anim.AnimatorBuilder;

/**
 * 跑马灯
 */
public class MarqueeLinearLayout extends LinearLayout implements MarqueeScaleListener{
    MarqueeView marqueeView;
    ImageView scaleImage;
    private ObjectAnimator rotateAnimator;
    private static final String TAG = MarqueeLinearLayout.class.getSimpleName();
    // Every subscribed marquee hears the same notify; only the first adds it to the shared cache.
    private static Msg.GrantNotify lastNotify;

    public MarqueeLinearLayout(Context context) {
        this(context, null);
    }

    public MarqueeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MarqueeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView(context);
        initRotateAnimator();
    }


    private void initRotateAnimator() {
        // Rotates the icon from 360 to 270 degrees, a quarter turn back, over three seconds at
        // constant speed.
        rotateAnimator =AnimatorBuilder.
                ofFloat(scaleImage,"rotation",360.0F,270.0F).
                setDuration(3000L).
                setInterpolator(new LinearInterpolator())
                .build();
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_vlayout_marquee, this);
        marqueeView = findViewById(R.id.marqueeView);
        scaleImage = findViewById(R.id.scale_iv);
        marqueeView.setScaleListener(this);
    }


    public void loadMessages(MessageModule module) {
        MarqueeDataCache.getInstance().setMessageEntities(module.getMessageList());
        // keepFlipping false makes the marquee store these rows in the cache before showing them;
        // nothing changes if the cache's pending flag is already cleared.
        marqueeView.updateNotices(MarqueeDataCache.getInstance().buildCatchEntities(module.getMessageList()), false);

    }

    public void setItemClickListener(MarqueeItemClickListener listener) {
        marqueeView.setOnItemClickListener(listener);
    }

    @Override
    public void startScale() {
        // A flip that comes while a rotation is still running does not restart it.
        if (!rotateAnimator.isStarted()){
            rotateAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling first keeps repeated attaches from queuing two registrations.
        ThreadUtils.cancel(registerTask);
        ThreadUtils.postDelayed(registerTask, 3000L);
    }

    @Subscribe
    public void onGrantNotify(Msg.GrantNotify notify) {
        if (notify != null) {
            Logger.tag(TAG).d((Object) ("Msg.GrantNotify" + notify.toString()));
            // Only types 1 and 140 reach the marquee; other notices are logged and dropped.
            if (notify.getType() == 1 || notify.getType() == 140) {
                if (notify != lastNotify) {
                    lastNotify = notify;
                    MarqueeDataCache.getInstance().addMessage(toMessageEntity(notify));
                }
                // Re-posting resets the one-second delay, so a burst of notices ends in a single
                // refresh.
                ThreadUtils.cancel(refreshTask);
                ThreadUtils.postDelayed(refreshTask, 1000L);
            }
        }
    }


    private Runnable registerTask = new Runnable() {
        @Override
        public void run() {
            ConnectionManager.unsubscribe(MarqueeLinearLayout.this);
            ConnectionManager.subscribe(MarqueeLinearLayout.this);
        }
    };

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // keepFlipping is true because addMessage has already rebuilt the cached entities. The
            // pending flag is set here, for each marquee, because updateNotices does nothing
            // without it and the first marquee's refresh clears it.
            MarqueeDataCache.getInstance().setPendingUpdate(true);
            marqueeView.updateNotices(MarqueeDataCache.getInstance().getCatchEntities(), true);
        }
    };

    MessageEntity toMessageEntity(Msg.GrantNotify notify) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setRid(notify.getRid());
        messageEntity.setMessage(DanmakuUtils.extractText(notify));
        // The wawa level becomes the coin that decides, in MarqueeDataCache, which message's
        // picture and rid a row shows.
        messageEntity.setCoin(notify.getWawa().getLevel());
        messageEntity.setPic(notify.getWawa().getPic());
        return messageEntity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the tasks here stops a pending registration from re-subscribing a detached
        // view, and stops a pending refresh from touching it.
        ConnectionManager.unsubscribe(this);
        ThreadUtils.cancel(refreshTask);
        ThreadUtils.cancel(registerTask);
        rotateAnimator.cancel();
    }
}
