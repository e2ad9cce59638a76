/*
 * Shows a player's avatar and name on a card, plus an optional prop/activity banner with a
 * countdown, and keeps both in step with GameManager events. The constructor inflates the subclass
 * layout from requestLayoutId(), collects child views through initViews(), registers stateListener
 * and propListener, and shows GameManager's current user. onDetachedFromWindow removes those
 * registrations and the PropManager countdown callback. Game, machine and room changes flow into
 * setUser and updateProp, and setUser in turn calls setAvatar. avatarIndex and user are shared
 * state: setAvatar records the index it draws, and setUser reuses that index for a non-null user.
 */
package com.quarorel.claw.ui.live.base.playercard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.state.RoundState;
import com.quarorel.claw.ui.dialog.UserCardDialog;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.widget.LevelGradientView;
import com.quararen.cache.CacheFacade;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;

import la.shanggou.live.widget.CountDownTv;

public abstract class BasePlayerCardView extends FrameLayout implements LiveViewFactory {

    /**
     * Assigned in init before the listeners are registered and before setUser first runs.
     */
    @NonNull
    PlayerCardViews views;
    /**
     * Medium-size portrait URL last used as the thumbnail request in setAvatar.
     */
    private String mediumPortraitUrl = "";
    /**
     * User currently shown; null means the placeholder name and default portrait. Only setUser
     * writes it, and not while the Activity is finishing.
     */
    private User user;
    private boolean isTouching = false;
    private boolean isDetached = false;
    /**
     * Index passed to user.getUserAvatarUrl. It is reset to 0 when a round starts or ends, and
     * every setAvatar call overwrites it, including the setAvatar(0) done for a null user.
     */
    private int avatarIndex = 0;

    private GameManager.GameStateListener stateListener = new GameManager.GameStateListener() {
        @Override
        public void onGameStatusChanged(RoundState state) {
            switch (state) {
                // A round starting shows the UserSession user with the first avatar, and shows a
                // banner only if PropManager already holds prop info.
                case Playing:
                    avatarIndex = 0;
                    setUser(UserSession.getUser());
                    if (PropManager.getInstance().getPropUserInfo() != null) {
                        updateProp(PropManager.getInstance().getPropUserInfo().propInfo);
                    }
                    break;
                // Over and Idle both clear the card: placeholder user, default portrait and hidden
                // banner. updateProp(null) also unregisters the countdown callback.
                case Over:
                case Idle:
                    resetAvatarIndex();
                    setUser(null);
                    updateProp(null);
                    break;
                default:
            }
        }

        @Override
        public void onRoomStateChanged(MachineState state) {
            switch (state) {
                // A machine entering Playing only resets the index; the avatar already drawn is
                // not reloaded until the next setUser or setAvatar call.
                case Playing:
                    avatarIndex = 0;
                    break;
                // An idle machine hides the banner but leaves the shown user in place.
                case Idle:
                    updateProp(null);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRoomChanged(com.quarorel.claw.models.core.Room room) {
            // A new room shows its user only while a game is in progress; otherwise, or for a null
            // room, the placeholder is shown.
            if (room != null) {
                if (GameManager.getInstance().isInGame()) {
                    resetAvatarIndex();
                    setUser(room.user);
                } else {
                    setUser(null);
                }
            } else {
                setUser(null);
            }
        }
    };

    /**
     * Prop pushes from GameManager go straight to updateProp, so a null bean hides the banner.
     */
    private GameManager.PropListener propListener = new GameManager.PropListener() {
        @Override
        public void onPropReceived(PropInfoBean propInfoBean) {
            updateProp(propInfoBean);
        }
    };

    public BasePlayerCardView(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so init runs once per instance.
     */
    public BasePlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout from requestLayoutId() must contain the ids initViews looks up; cardView is
        // dereferenced right below and nameView in setUser.
        inflate(context, requestLayoutId(), this);
        views = initViews();
        GameManager.addListener(stateListener);
        // onDetachedFromWindow repeats this call with false for the same listener.
        GameManager.addPropListener(propListener, true);
        // Shows whoever GameManager reports as the current user at construction time; null falls
        // back to the placeholder.
        setUser(GameManager.getInstance().getCurrentUser());

        views.cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick();
            }
        });

        // Shows the room id as a toast when a room is set. Returning false leaves the long press
        // unconsumed, so the click listener can still fire when the finger lifts.
        views.cardView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (GameManager.getInstance().getRoom() != null) {
                    Toaster.showShort(getContext(), "当前房间号:" + GameManager.getInstance().getRoomId());
                }
                return false;
            }
        });
    }

    /**
     * Looks up each child by id in the inflated layout. It is public so subclasses can override
     * it, and createViewHolder calls it again to build a separate holder. A cast throws
     * ClassCastException if an id resolves to another widget type.
     */
    public PlayerCardViews initViews() {
        PlayerCardViews views = new PlayerCardViews();
        views.cardView = findViewById(R.id.cv_play_card);
        views.faceView = (ImageView) findViewById(R.id.face_iv);
        views.nameView = (TextView) findViewById(R.id.name_tv);
        views.rankView = (LevelGradientView) findViewById(R.id.iv_rank);
        views.activeLayout = findViewById(R.id.active_rl);
        views.activeDesBg = findViewById(R.id.active_des_bg);
        views.activeIcon = (ImageView) findViewById(R.id.active_iv);
        views.activeName = (TextView) findViewById(R.id.active_name);
        views.activeTime = (CountDownTv) findViewById(R.id.active_time);
        return views;
    }

    /**
     * Swaps the displayed user and redraws name and avatar. Nothing happens while the hosting
     * Activity is finishing, so the field keeps its old value and no image load starts. A null
     * user resets the index through setAvatar(0); a non-null user keeps the current avatarIndex.
     */
    private void setUser(User user) {
        // user can be null
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        this.user = user;

        if (user == null) {
            views.nameView.setText(R.string.placeholder_name);
            setAvatar(0);
        } else {
            views.nameView.setText(user.getNickname());
            setAvatar(avatarIndex);
        }
    }

    /**
     * Opens a profile dialog only for spectators: a game must be running, this device must not be
     * the player, and the current user needs a positive uid. The Context must be a
     * FragmentActivity for the cast to succeed.
     */
    private void onCardClick() {
        if (GameManager.getInstance().isInGame() && !GameManager.getInstance().isPlayer()) {
            User user = GameManager.getInstance().getCurrentUser();
            if (user != null && user.uid > 0) {
                UserCardDialog dialog = new UserCardDialog((FragmentActivity) getContext(), user);
                dialog.show();
            }
        }
    }

    /**
     * Shows, hides or refreshes the activity banner for a prop. On the player's device PropManager
     * drives the countdown; spectators run a local countdown from expireTime.
     */
    public void updateProp(PropInfoBean info) {
        // A non-null info makes this read GameManager's current room, so a room must be set before
        // a prop arrives. A level mismatch hides the banner and stops the countdown.
        if (info != null && info.roomLevel != GameManager.getInstance().getRoom().wawa.level) {
            // 娃娃机等级不等于活动等级,不显示
            views.activeLayout.setVisibility(View.GONE);
            views.activeTime.stop();
            return;
        }
        // Type 2 props never show a banner here.
        if (info != null && info.type == 2) {
            views.activeLayout.setVisibility(View.GONE);
            views.activeTime.stop();
            return;
        }
        if (views != null && info != null) {
            views.activeLayout.setVisibility(View.VISIBLE);
            // Types 3 and 4 differ only in background, and both load the icon URL through
            // ImageUrlUtils. Any other type gets the default background and the bundled icon.
            if (info.type == 3) {
                views.activeDesBg.setBackgroundResource(R.drawable.active_pipe_discount_bg);
                CacheFacade.with(getContext())
                        .load(ImageUrlUtils.resolveUrl(info.icon))
                        .into(views.activeIcon);
            } else if (info.type == 4) {
                views.activeDesBg.setBackgroundResource(R.drawable.active_potato_discount_bg);
                CacheFacade.with(getContext())
                        .load(ImageUrlUtils.resolveUrl(info.icon))
                        .into(views.activeIcon);
            } else {
                views.activeDesBg.setBackgroundResource(R.drawable.shape_active_discount_bg);
                views.activeIcon.setImageResource(R.drawable.prop_discount_limit_icon);
            }
            views.activeName.setText(info.desc);
            // propCallback then shows and updates activeTime on each tick and hides the banner
            // when the countdown ends.
            if (GameManager.getInstance().isPlayer()) {
                PropManager.getInstance().registerListener(propCallback, true);
            } else {
                // expireTime is in seconds and is scaled to milliseconds. For example, an expiry 5
                // s away gives delta 5000 and a 5 s countdown. With 1000 ms or less left, the
                // banner is shown but no countdown starts.
                long delta = info.expireTime * 1000L - System.currentTimeMillis();
                if (delta > 1000) {
                    views.activeTime.setVisibility(View.VISIBLE);
                    views.activeTime.start(delta);
                    // When the local countdown ends, the whole banner is hidden.
                    views.activeTime.setOnFinishListener(new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            // do countdown complete
                            if (views != null) {
                                views.activeLayout.setVisibility(GONE);
                            }
                            return null;
                        }
                    });
                }
            }
        } else {
            // A null info hides the banner and stops the local countdown.
            views.activeLayout.setVisibility(View.GONE);
            views.activeTime.stop();
            // Unregisters the player countdown callback so that a hidden banner is not reshown by
            // onTick.
            PropManager.getInstance().registerListener(propCallback, false);
        }
    }

    /**
     * Receives the player's countdown from PropManager once updateProp registers it.
     * updateProp(null) and detaching unregister it.
     */
    private PropManager.PropListener propCallback = new PropManager.PropListener() {

        @Override
        public void onStart() {
            views.activeTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished, long total) {
            views.activeTime.setVisibility(View.VISIBLE);
            views.activeTime.updateTime(millisUntilFinished);
        }

        // Hides the banner but leaves the listener registered until updateProp(null) or detach.
        @Override
        public void onFinish() {
            views.activeLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Draws the avatar for index and records it as avatarIndex, even when no user is set. With a
     * user, Glide loads the indexed avatar and shows the medium portrait as a thumbnail until it
     * arrives. Both requests use pic_portrait as placeholder and error image.
     */
    public void setAvatar(int index) {
        this.avatarIndex = index;
        if (user == null) {
            CacheFacade.with(getContext())
                    .load(R.mipmap.pic_portrait)
                    .placeholder(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .into(views.faceView);
        } else {
            mediumPortraitUrl = user.getMediumPortraitUrl();
            com.bumptech.glide.RequestBuilder<Drawable> thumbRequest = com.bumptech.glide.Glide.with(getContext())
                    .load(mediumPortraitUrl)// 请求缩略图url
                    .thumbnail(1.0F)
                    .apply(new RequestOptions()
                            .error(R.mipmap.pic_portrait)
                            .placeholder(R.mipmap.pic_portrait)
                    );
            String avatarUrl = user.getUserAvatarUrl(index);
            // On the SecondFloor live type the plain portrait replaces the indexed avatar, so
            // index only changes avatarIndex there.
            if (requestLiveType() == LiveType.SecondFloor) {
                avatarUrl = user.getPortrait();
            }

            com.bumptech.glide.Glide.with(getContext())
                    .load(avatarUrl)
                    .thumbnail(thumbRequest)
                    .apply(new RequestOptions()
                            .error(R.mipmap.pic_portrait)
                            .placeholder(R.mipmap.pic_portrait))
                    .into(views.faceView);
        }
    }

    private void resetAvatarIndex() {
        avatarIndex = 0;
    }

    /**
     * Undoes the registrations from init and updateProp so GameManager and PropManager stop
     * calling into this view. Nothing registers them again if the view is reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        GameManager.removeListener(stateListener);
        GameManager.addPropListener(propListener, false);
        PropManager.getInstance().registerListener(propCallback, false);
        super.onDetachedFromWindow();
    }

    /**
     * Plain holder for the child views found by initViews; a field stays null for an id missing
     * from the layout.
     */
    public class PlayerCardViews {
        public View cardView;
        public ImageView faceView;
        public TextView nameView;
        public LevelGradientView rankView;
        public View activeLayout;
        public ImageView activeIcon;
        public TextView activeName;
        public View activeDesBg;
        public CountDownTv activeTime;
    }

    /**
     * Returns a newly built holder on each call, separate from the views field.
     */
    @Override
    public Object createViewHolder() {
        return initViews();
    }
}
