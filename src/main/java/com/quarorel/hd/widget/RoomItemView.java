/*
 * Card view for one room. bind stores the room, pushes it into a data-binding layout, sets the
 * price text and loads the cover and corner images. onRoomStateChanged, marked @Subscribe, takes
 * room-state notifications. When a notification's id matches the held room, it writes the new
 * state and version into that same Room object and refreshes only the bound state. Notifications
 * that arrive before bind are ignored.
 */
package com.quarorel.hd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.braberex.log.Logger;
import com.braberex.socket.connection.Subscribe;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.WawaItemBinding;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.utils.RoomStatusUtils;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;
import com.gallania.base.g.event.WawaShowEvent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RoomItemView extends FrameLayout {

    private static final String TAG = RoomItemView.class.getSimpleName();
    private WawaItemBinding binding;
    private WawaShowEvent itemHelper = new WawaShowEvent();

    private Room room;
    private int position;

    private final MultiTransformation<Bitmap> cornerTransformation = new MultiTransformation<>(new CenterCrop(),
            new RoundedCornersTransformation(ViewUtil.dpToPx(5.0F), 0, RoundedCornersTransformation.CornerType.TOP));

    /**
     * Only this constructor inflates. The other two chain into it, so the layout is inflated
     * exactly once whichever constructor is used.
     */
    public RoomItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public RoomItemView(@NonNull Context context) {
        this(context, null);
    }

    public RoomItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initBinding(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = WawaItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * room and room.wawa are dereferenced without checks, so both must be non-null. The price is
     * the coin count followed by the per-time suffix, for example 20 plus that string.
     */
    public void bind(Room room, int position) {
        this.room = room;
        this.position = position;
        updateRoom(room);
        // This line is not part of updateRoom, so later state notifications leave the price
        // unchanged.
        binding.priceTv.setText(room.wawa.coin + getResources().getString(R.string.coin_per_time));
        loadImages(room);
    }

    public Room getRoom() {
        return room;
    }

    public void updateRoom(Room room) {
        binding.setRoom(room);
        // Runs the pending binding right away instead of on the next frame, so the bound state
        // text changes together with the colour set below.
        binding.executePendingBindings();
        // The state colour is set here from room.state rather than by the binding.
        binding.stateTv.setTextColor(getResources().getColor(
                RoomStatusUtils.getRoomStatusColorRes(room.state)));
    }

    private void loadImages(Room room) {
        // The same default cover serves as placeholder and error image. thumbnail(0.1f) shows a
        // tenth-size preview first.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_wawa_cover_default)
                .placeholder(R.drawable.ic_wawa_cover_default);

        String url = ImageUrlUtils.resolveUrl(room.wawa.getPicUrl());
        Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(binding.coverIv);

        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the sign view.
        binding.signIv.setVisibility(TextUtils.isEmpty(room.wawa.corner) ? GONE : VISIBLE);
        CacheFacade.with(getContext())
                .transform(ImageTransform.FIT_CENTER)
                .load(ImageUrlUtils.resolveUrl(room.wawa.corner))
                .with(binding.signIv);
    }

    @Subscribe
    public void onRoomStateChanged(Msg.RoomStateNotify notify) {
        // Returns early for a null message or before bind has set a room.
        if (notify == null || room == null) {
            return;
        }

        Logger.tag(TAG).d((Object) ("Msg.RoomStateNotify--->" + notify.toString()));
        // Only the matching room changes. The object mutated here is the one passed to bind, so
        // any other holder of that Room sees the new state and version as well.
        if (room.id == notify.getRoomId()) {
            room.state = notify.getState();
            room.stateVer = notify.getStateVer();
            updateRoom(room);
        }
    }

}
