/*
 * Plays chat comments and grant notices as rows that slide across this layout from right to left.
 * Three DanmakuItem rows and one NoticeItem row are inflated once and reused. Incoming items wait
 * in FIFO queues until a row that is not playing takes them. A row counts as busy while its view
 * tag is non-null: it sets the tag when content is bound, animates across, then clears the tag and
 * calls its listener, and this view then pulls the next queued item.
 */
package com.quarorel.claw.widget.danma;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.NumberHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.DanmakuModel;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.utils.UserConverter;
import com.quarorel.claw.utils.event.UserHolder;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ClickUtils;
import com.quararen.util.DrawableUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.SpanUtils;
import com.gallania.base.event.EventBusHolder;

import java.util.LinkedList;

import la.shanggou.live.widget.FinalCircleImageView;

public class SimpleDanmakuView extends LinearLayout {
    private static final String TAG = "SimpleDanmakuView";

    /**
     * Comments waiting for a free row. The head is removed only after a row has accepted it, so a
     * comment that finds every row busy stays first in line.
     */
    private LinkedList<DanmakuModel> pendingDanmaku;
    private LinkedList<Msg.GrantNotify> pendingNotices;
    private LinkedList<Msg.GrantNotify> pendingGrants;
    /**
     * showNextDanmaku tries the three comment rows in this numbering order, so danmakuItem1 is
     * used whenever it is free.
     */
    private DanmakuItem danmakuItem1;
    private DanmakuItem danmakuItem2;
    private DanmakuItem danmakuItem3;
    private NoticeItem noticeItem;

    public SimpleDanmakuView(Context context) {
        this(context, null);
    }

    public SimpleDanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pendingDanmaku = new LinkedList<>();
        pendingNotices = new LinkedList<>();
        pendingGrants = new LinkedList<>();
        initViews();
    }

    /**
     * Rows are added in the order notice, 3, 2, 1, so danmakuItem1 becomes the last child even
     * though it is filled first.
     */
    private void initViews() {
        danmakuItem1 = new DanmakuItem(getContext(), this);
        danmakuItem2 = new DanmakuItem(getContext(), this);
        danmakuItem3 = new DanmakuItem(getContext(), this);
        noticeItem = new NoticeItem(getContext(), this);
        danmakuItem1.setListener(danmakuListener);
        danmakuItem2.setListener(danmakuListener);
        danmakuItem3.setListener(danmakuListener);
        noticeItem.setListener(noticeListener);
        noticeItem.addTo(this);
        danmakuItem3.addTo(this);
        danmakuItem2.addTo(this);
        danmakuItem1.addTo(this);
    }

    /**
     * After the normal pass, each row is remeasured with Integer.MAX_VALUE as the parent spec.
     * That value decodes to EXACTLY mode with a very large size, so a row is not held to this
     * view's width, and animateIn reads the resulting width for its travel and duration.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(danmakuItem1.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(danmakuItem2.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(danmakuItem3.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
        measureChild(noticeItem.view, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Offers the oldest notice to the single notice row. If that row is still playing, the notice
     * stays queued until noticeListener calls back here.
     */
    private void showNextNotice() {
        Msg.GrantNotify notice = null;
        if (pendingNotices != null && !pendingNotices.isEmpty()) {
            notice = pendingNotices.getFirst();
            if (!noticeItem.isPlaying()) {
                noticeItem.showNotice(notice);
                pendingNotices.removeFirst();
            }
        }
    }

    /**
     * Starts at most one comment per call, and each add and each finished row makes one call.
     * Adding five comments to an idle view starts three at once and leaves two queued, and each
     * finished animation then starts one more.
     */
    private void showNextDanmaku() {
        Logger.tag(TAG).d("checkFree");
        if (pendingDanmaku == null || pendingDanmaku.size() <= 0) {
            return;
        }
        DanmakuModel danmaku;
        danmaku = pendingDanmaku.getFirst();
        if (!danmakuItem1.isPlaying()) {
            danmakuItem1.showDanmaku(danmaku);
            pendingDanmaku.removeFirst();
        } else if (!danmakuItem2.isPlaying()) {
            danmakuItem2.showDanmaku(danmaku);
            pendingDanmaku.removeFirst();
        } else if (!danmakuItem3.isPlaying()) {
            danmakuItem3.showDanmaku(danmaku);
            pendingDanmaku.removeFirst();
        }
    }

    /**
     * Enqueues first, then tries to start the comment at once. The unsynchronized LinkedList and
     * the row views tie this to the UI thread.
     */
    @UiThread
    public void addDanmaku(DanmakuModel danmaku) {
        pendingDanmaku.add(danmaku);
        showNextDanmaku();
    }

    @UiThread
    public void addNotice(Msg.GrantNotify notice) {
        pendingNotices.add(notice);
        showNextNotice();
    }

    /**
     * Drops everything still queued. Rows already animating are not stopped here and still call
     * their listeners when they end.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingDanmaku != null) {
            pendingDanmaku.clear();
        }
        if (pendingNotices != null) {
            pendingNotices.clear();
        }
        if (pendingGrants != null) {
            pendingGrants.clear();
        }
    }

    /**
     * The finished row is not used. Any row finishing simply triggers another pass over all three
     * rows.
     */
    private DanmakuItem.DanmakuListener danmakuListener = item -> {
        showNextDanmaku();
    };

    private NoticeItem.NoticeListener noticeListener = item -> {
        showNextNotice();
    };

    /**
     * One reusable comment row: it binds a DanmakuModel's text, marks itself busy and slides its
     * view across the parent once per comment.
     */
    public static class DanmakuItem {
        private ViewGroup parent;
        private View view;
        private DanmakuModel danmaku;
        private TextView contentText;
        private TimeInterpolator interpolator = new LinearInterpolator();
        private DanmakuListener listener;
        private Context context;

        public void setListener(DanmakuListener listener) {
            this.listener = listener;
        }

        private interface DanmakuListener {
            void onFinished(DanmakuItem item);
        }

        /**
         * The view is inflated without being attached, and addTo decides when it joins the parent.
         * Clicking the text posts a UserHolder with the uid and nickname of the bound comment, if
         * that comment has a user.
         */
        private DanmakuItem(Context context, ViewGroup parent) {
            this.parent = parent;
            this.context = context;

            view = LayoutInflater.from(context).inflate(R.layout.view_item_danmaku, parent, false);
            contentText = (TextView) view.findViewById(R.id.content);
            contentText.setOnClickListener(view1 -> {
                if (danmaku != null && danmaku.user != null) {
                    EventBusHolder.getBus().post(new UserHolder(
                            new User(danmaku.user.getUid(), danmaku.user.getNickname())));
                }
            });
        }

        private void addTo(ViewGroup parent) {
            parent.addView(view);
        }

        /**
         * Busy state lives in the view tag. showDanmaku sets the tag before the delayed animation
         * starts, so a second request in that gap sees the row as taken.
         */
        private boolean isPlaying() {
            return view.getTag() != null;
        }

        /**
         * Comments of type 0 get a "nickname: " prefix, while other types show only the content.
         * If an exception occurs, for example a type-0 comment with a null user, it is logged and
         * the tag stays unset, so the row stays free. The caller still removes the comment from
         * the queue, so that comment is dropped.
         */
        private void showDanmaku(DanmakuModel danmaku) {
            Logger.tag(TAG).d("showDanmaku + " + danmaku);
            this.danmaku = danmaku;
            try {
                String content = buildText(danmaku);
                String user = "";
                if (danmaku.type == 0) {
                    user = danmaku.user.getNickname() + ": ";
                }
                SpanUtils.SpanBuilder spanBuilder = new SpanUtils.SpanBuilder(context)
                        .appendText(user)
                        .appendText(content);
                CharSequence text = spanBuilder.build();
                contentText.setText(text);
                view.setTag("playing");
                // The 50 ms post lets the layout requested by setText run before animateIn reads
                // the new width.
                parent.postDelayed(() -> animateIn(), 50);
            } catch (Exception e) {
                Logger.tag(TAG).d("showDanmaku Exception");
            }
        }

        /**
         * Converts the HTML content to plain text, then replaces every occurrence of the
         * two-character placeholder with "@" plus the first mention's nickname. An empty nickname
         * leaves just "@", and with no mentions the placeholder stays as it is.
         */
        private String buildText(DanmakuModel danmaku) {
            String text = Html.fromHtml(danmaku.content).toString();
            String mentioned = "";
            if (danmaku.mentions != null && !danmaku.mentions.isEmpty() && text.contains("\u03ad\u043b")) {
                mentioned = danmaku.mentions.get(0).getNickname();
                if (TextUtils.isEmpty(mentioned)) {
                    mentioned = "";
                }
                text = text.replace("\u03ad\u043b", "@" + mentioned);
            }
            return text;
        }

        /**
         * True when the session user, converted to the model's user type, is in the mention list.
         * The match depends on that type's equals.
         */
        private boolean mentionsMe(DanmakuModel danmaku) {
            if (danmaku.mentions != null) {
                return danmaku.mentions.contains(UserConverter.fromProto(UserSession.getUser()));
            }
            return false;
        }

        /**
         * The row starts just off the right edge, with translationX equal to the parent width, and
         * ends fully off the left edge at minus its own width, so it travels parent width plus row
         * width. The duration is that distance in dp times 15 ms: a 1080 px parent and a 360 px
         * row at density 3.0 give 1440 / 3 = 480 dp, or 7200 ms.
         */
        private void animateIn() {
            view.setVisibility(VISIBLE);
            view.setTranslationX(parent.getWidth());
            // Cancel and end both reset the row off-screen to the right, clear the busy tag and
            // notify the listener. A cancelled row is therefore freed just like a finished one.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setVisibility(VISIBLE);
                    view.setLayerType(LAYER_TYPE_HARDWARE, null);
                    view.setTag("playing");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    view.setVisibility(View.INVISIBLE);
                    view.setLayerType(LAYER_TYPE_NONE, null);
                    view.setTranslationX(parent.getWidth());
                    view.setTag(null);
                    if (listener != null) {
                        listener.onFinished(DanmakuItem.this);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.INVISIBLE);
                    view.setLayerType(LAYER_TYPE_NONE, null);
                    view.setTranslationX(parent.getWidth());
                    view.setTag(null);
                    if (listener != null) {
                        listener.onFinished(DanmakuItem.this);
                    }
                }
            })
                    .setInterpolator(interpolator)
                    .translationX(-view.getWidth())
                    .setDuration(DanmakuUtils.pxToDp(view, parent.getWidth() + view.getWidth()) * 15)
                    .start();
        }
    }

    /**
     * One reusable notice row with avatar, medal and level views. It marks itself busy and
     * animates the same way DanmakuItem does.
     */
    public static class NoticeItem {

        private Context context;
        private ViewGroup parent;
        private View view;
        private Msg.GrantNotify notice;
        private TextView noticeText;
        private ImageView medalIcon;
        private TextView levelName;
        private FinalCircleImageView avatar;
        private TimeInterpolator interpolator = new LinearInterpolator();
        private NoticeListener listener;

        public void setListener(NoticeListener listener) {
            this.listener = listener;
        }

        private interface NoticeListener {
            void onFinished(NoticeItem item);
        }

        private NoticeItem(Context context, ViewGroup parent) {
            this.parent = parent;
            this.context = context;

            view = LayoutInflater.from(context).inflate(R.layout.item_danmaku_notice, parent, false);
            avatar = (FinalCircleImageView) view.findViewById(R.id.danmu_circle_head);
            medalIcon = (ImageView) view.findViewById(R.id.live_marquee_medal_iv);
            levelName = (TextView) view.findViewById(R.id.live_marquee_level_name_tv);
            noticeText = (TextView) view.findViewById(R.id.notice_tv);
            // A click posts a NumberHolder with the notice's rid only when the bound notice's
            // action is 1 and ClickUtils.isFastClickWithin(2000L) returns true.
            noticeText.setOnClickListener(view1 -> {
                if (notice != null && notice.getAction() == 1 && ClickUtils.isFastClickWithin(2000L)) {
                    EventBusHolder.getBus().post(new NumberHolder(notice.getRid()));
                }
            });
        }

        private void addTo(ViewGroup parent) {
            parent.addView(view);
        }

        private boolean isPlaying() {
            return view.getTag() != null;
        }

        /**
         * A notice with a non-zero text color gets a fade gradient built from that color; any
         * other notice gets the default notice background. If an exception occurs before the tag
         * is set, the row stays free and the caller drops the notice.
         */
        private void showNotice(Msg.GrantNotify notice) {
            Logger.tag(TAG).d("showDanmakuNotice + " + notice);
            this.notice = notice;
            try {
                loadAvatar(notice);
                SpanUtils.SpanBuilder spanBuilder = new SpanUtils.SpanBuilder(context)
                        .configure(builder -> addExtraTexts(builder, notice));
                if (DanmakuUtils.hasColoredText(notice)) {
                    GradientDrawable drawable = DrawableUtils.createFadeGradient(notice.getTextAttr().getColor(), 36);
                    view.setBackgroundDrawable(drawable);
                } else {
                    view.setBackgroundResource(R.drawable.background_danmu_notice);
                }
                CharSequence text = spanBuilder.build();
                this.noticeText.setText(text);
                view.setTag("playing");
                parent.postDelayed(() -> animateIn(), 50);
            } catch (Exception e) {
                Logger.tag(TAG).d("showDanmakuNotice Exception");
            }
        }

        /**
         * Uses the first extension that carries a user. The portrait loads at medium size, with
         * the default portrait as placeholder and error image.
         */
        private void loadAvatar(Msg.GrantNotify notice) {
            Msg.User user = DanmakuUtils.findUser(notice);
            // Medal and level views are shown for a notice with a user and hidden again when a
            // later notice has no user.
            if (user != null && context != null) {
                CacheFacade.with(context).load(ImageUrlUtils.toMediumImageUrl(user.getPortrait()))
                        .preload(R.mipmap.pic_portrait)
                        .error(R.mipmap.pic_portrait)
                        .thumbnail(0.1f)
                        .into(avatar);
                medalIcon.setVisibility(VISIBLE);
                levelName.setVisibility(VISIBLE);
            } else {
                avatar.setImageResource(R.mipmap.pic_portrait);
                medalIcon.setVisibility(GONE);
                levelName.setVisibility(GONE);
            }
        }

        /**
         * Appends each non-empty extension text in list order in its own color, or in white when
         * the color is null. Null entries and an empty or null list add nothing.
         */
        private void addExtraTexts(@NonNull SpanUtils.SpanBuilder builder, @NonNull Msg.GrantNotify notice) {
            if (notice.getExtList() == null || notice.getExtList().isEmpty()) {
                return;
            }
            String text;
            for (Msg.Ext ext : notice.getExtList()) {
                if (ext == null || TextUtils.isEmpty(ext.getTxt())) {
                    continue;
                }
                text = "";
                if (!TextUtils.isEmpty(ext.getTxt())) {
                    text = ext.getTxt();
                }
                if (!TextUtils.isEmpty(text)) {
                    builder.appendText(text, DanmakuUtils.toColor(ext.getColor()));
                }
            }
        }

        /**
         * Uses the same motion and 15 ms-per-dp timing as DanmakuItem.animateIn. End or cancel
         * frees the row and calls noticeListener.
         */
        private void animateIn() {
            view.setVisibility(VISIBLE);
            view.setTranslationX(parent.getWidth());
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    view.setVisibility(VISIBLE);
                    view.setLayerType(LAYER_TYPE_HARDWARE, null);
                    view.setTag("playing");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    view.setVisibility(View.INVISIBLE);
                    view.setLayerType(LAYER_TYPE_NONE, null);
                    view.setTranslationX(parent.getWidth());
                    view.setTag(null);
                    if (listener != null) {
                        listener.onFinished(NoticeItem.this);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.INVISIBLE);
                    view.setLayerType(LAYER_TYPE_NONE, null);
                    view.setTranslationX(parent.getWidth());
                    view.setTag(null);
                    if (listener != null) {
                        listener.onFinished(NoticeItem.this);
                    }
                }
            })
                    .setInterpolator(interpolator)
                    .translationX(-view.getWidth())
                    .setDuration(DanmakuUtils.pxToDp(view, parent.getWidth() + view.getWidth()) * 15)
                    .start();
        }
    }
}
