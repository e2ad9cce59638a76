/*
 * Shows the shared cache's CatchEntity rows one at a time as a ViewFlipper, with each row holding
 * two messages and a prize picture. updateNotices runs only while MarqueeDataCache's pending flag
 * is set, then clears it. populateViews always rebuilds from the cache, not from the caller's
 * list. Children are replaced on every rebuild, auto-flipping runs only with two or more rows, and
 * every advance notifies the scale listener. Taps report the row index and its rid to the item
 * listener.
 */
package com.quarorel.hd.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quarorel.claw.R;
import com.quarorel.hd.models.home.CatchEntity;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

import java.util.List;

/**
 * 自定义跑马灯
 */

public class MarqueeView extends ViewFlipper {

    private static final int STATE_IDLE = 0;

    private static final int STATE_ACTIVE = 1;

    private static final int STATE_PAUSED = 2;

    /**
     * use custom animation
     */
    private boolean useCustomDuration = false;

    private MarqueeItemClickListener itemClickListener;
    /**
     * view flipping animation interval
     */
    private int flipInterval = 2000;

    /**
     * set ViewFlipper animations
     */
    private int animDuration = 500;

    private Context context;
    private int textSize = 14; // sp
    private int textColor = Color.WHITE;
    private boolean marqueeEnabled = false;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    /**
     * ViewFlipper flag
     */
    private boolean flipping;
    private static final String TAG = MarqueeView.class.getSimpleName();

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        // read attributes
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);

        // Styled attribute indices are positional: 0 is the flip interval, 1 the animation
        // duration, 2 the text size, 3 the color, 4 the marquee switch and 5 the gravity.
        flipInterval = a.getInteger(0, flipInterval);

        // Only an explicit duration attribute turns on custom animation timing; otherwise the
        // animation resources keep their own durations.
        useCustomDuration = a.hasValue(1);
        marqueeEnabled = a.getBoolean(4, false);

        animDuration = a.getInteger(1, animDuration);

        if (a.hasValue(2)) {
            // getDimension returns pixels, which are converted back to sp below.
            textSize = (int) a.getDimension(2, textSize);
            textSize = pxToSp(this.context, textSize);
        }

        textColor = a.getColor(3, textColor);

        // Value 1 centers the text horizontally; 2 or any other value keeps start alignment.
        switch (a.getInt(5, 0)) {
            case 1:
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
        }


        a.recycle();

        setFlipInterval(flipInterval);

    }

    /**
     * update notices
     */
    public void updateNotices(List<CatchEntity> entities, boolean keepFlipping) {
        if (MarqueeDataCache.getInstance().hasPendingUpdate()) {
            // With keepFlipping true, the caller's list is ignored and the rows already in the
            // cache are shown.
            if (! keepFlipping){
                setNotices(entities);
            }
            populateViews();
            // The flag is cleared after one rebuild, so when several marquees share the cache,
            // only the first call after each set redraws.
            MarqueeDataCache.getInstance().setPendingUpdate(false);
        }

    }

    private boolean populateViews() {
        List<CatchEntity> entities = MarqueeDataCache.getInstance().getCatchEntities();
        // An empty cache leaves the current children and flipping state as they are.
        if (entities != null && !entities.isEmpty()) {
            // Flipping stops before the children are removed and restarts only once the new ones
            // are in place.
            stopFlipping();
            removeAllViews();
            applyAnimations();

            for (int i = 0; i < entities.size(); i++) {
                addView(createItemView(entities.get(i), i));
            }

            if (entities.size() > 1) {
                startFlipping();
            } else {
                stopFlipping();
            }

            return true;
        }

        return false;
    }

    private View createItemView(final CatchEntity catchEntity, final int i) {
        View itemView = View.inflate(getContext(), R.layout.item_marquee_layout, null);
        TextView marqueeOneTv = itemView.findViewById(R.id.marquee_one_tv);
        marqueeOneTv.setText(catchEntity.getMessage());

        TextView marqueeTwoTv = itemView.findViewById(R.id.marquee_two_tv);
        marqueeTwoTv.setText(catchEntity.getNextMessage());

        ImageView catchIv = itemView.findViewById(R.id.catch_prize_iv);
        // Without a picture, the image view keeps whatever the item layout gives it.
        if (!TextUtils.isEmpty(catchEntity.getPic())) {
            CacheFacade.with(this)
                    .thumbnail(0.1f)
                    .transform(ImageTransform.FIT_CENTER)
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .load(ImageUrlUtils.resolveUrl(catchEntity.getPic()))
                    .into(catchIv);
        }

        // The tag holds the row index that getPosition reads back.
        itemView.setTag(i);
        itemView.setOnClickListener(view -> {
                    // The listener is read at tap time, so a listener set later also applies to
                    // rows already built.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i, catchEntity.getRid());
                    }
                }
        );

        return itemView;
    }

    public MarqueeScaleListener scaleListener;

    @Override
    public void showNext() {
        // ViewFlipper's auto-flip calls showNext, so each flip also starts the icon's rotation.
        if (scaleListener != null){
            scaleListener.startScale();
        }
        super. showNext();
    }

    private void applyAnimations() {
        clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (useCustomDuration) {
            anim.setDuration(animDuration);
        }
        setInAnimation(anim);

        anim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (useCustomDuration) {
            anim.setDuration(animDuration);
        }
        setOutAnimation(anim);
    }


    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    /**
     * Sets the notices to be displayed.
     *
     * @param notices - the notices to be displayed.
     */
    public void setNotices(List<CatchEntity> notices) {
        MarqueeDataCache.getInstance().setCatchEntities(notices);
    }

    /**
     * Sets the listener to be called when an item in this MarqueeView
     * has been clicked.
     *
     * @param listener the listener to be called when an item has been clicked.
     */
    public void setOnItemClickListener(MarqueeItemClickListener listener) {
        itemClickListener = listener;
    }

    public int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest sp: 43 px at scaledDensity 3 gives 14.33, plus 0.5 is
        // 14.83, which truncates to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public void setScaleListener(MarqueeScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }
}
