/*
 * Bottom bar of the normal live room, built on the shared base bar with extra weekend and discount
 * labels. bindViews, reached through createViewHolder, runs the base binding and then finds four
 * extra TextViews that the other methods write to. setRoomInfo lets the base apply the room and
 * then sets up the weekend labels once per view. updateCoinText switches between the plain and the
 * discounted price, and onWeekRoomNotify refreshes weekend figures from a gateway push.
 */
package com.quarorel.claw.ui.live.normal.bottom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.bottom.BaseLiveBottomView;

import java.util.concurrent.atomic.AtomicBoolean;

public class LiveBottomView extends BaseLiveBottomView {

    private TextView timesPrivilegeTv;
    private TextView costPrivilegeTv;
    private TextView costCoinWeekendTv;
    private TextView discountCoinTv;
    /**
     * Guards showWeekendActivity so its check runs on the first setRoomInfo call only.
     */
    private AtomicBoolean weekActivityShown = new AtomicBoolean(false);
    private AtomicBoolean initialized = new AtomicBoolean(false);


    @Override
    public Object createViewHolder() {
        return bindViews();
    }

    public LiveBottomView(Context context) {
        super(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.include_live_bottom;
    }

    @Override
    public BottomViews bindViews() {
        // Base binding runs first so the shared views holder exists before the extra labels are
        // looked up; the base holder is returned unchanged.
        BottomViews bottomViews = super.bindViews();
        costPrivilegeTv = findViewById(R.id.cost_privilege_tv);
        timesPrivilegeTv = findViewById(R.id.times_privilege_tv);
        costCoinWeekendTv = findViewById(R.id.cost_coin_weekend_tv);
        discountCoinTv = findViewById(R.id.discount_coin_tv);
        return bottomViews;
    }

    @Override
    public void setRoomInfo(Room room) {
        super.setRoomInfo(room);
        showWeekendActivity(room);
    }

    private void showWeekendActivity(Room room) {
        // getAndSet flips the flag on the first call whether or not the room is a weekend room, so
        // later setRoomInfo calls skip this block.
        if (!weekActivityShown.getAndSet(true)) {
            if (presenter.getRoom() != null && presenter.getRoom().isWeekendRoom()) {
                timesPrivilegeTv.setVisibility(View.VISIBLE);
                costPrivilegeTv.setVisibility(View.VISIBLE);
                costCoinWeekendTv.setVisibility(View.VISIBLE);
                // setFlags replaces the whole flag set, so the base price is drawn struck through
                // beside the weekend price.
                views.costCoinText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The counts come from the room passed in, while the weekend check above reads the
                // presenter's room.
                timesPrivilegeTv.setText(getResources().getString(R.string.live_week_activity, room.getWeekendCount(), room.getWeekendLimit()));
            }
        }
    }

    @Override
    public void updateCoinText() {
        if (presenter.getRoom() != null && presenter.getRoom().wawa != null) {
            // With a final sale price, the sale becomes the main price and the coin price is
            // struck through beside it; finalSale 8 and coin 10 give "x8" and a crossed-out "x10".
            if (presenter.getRoom().wawa.getFinalSale() != null) {
                views.costCoinText.setText(String.format("x%d", presenter.getRoom().wawa.getFinalSale()));
                discountCoinTv.setVisibility(View.VISIBLE);
                discountCoinTv.setText(String.format("x%d", presenter.getRoom().wawa.coin));
                // Anti-alias is ORed in because setFlags overwrites every existing paint flag.
                discountCoinTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }else {
                views.costCoinText.setText(String.format("x%d", presenter.getRoom().wawa.coin));
                discountCoinTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onWeekRoomNotify(Msg.WeekRoomNotify notify) {
        // Only the text changes; these labels stay hidden unless showWeekendActivity made them
        // visible.
        timesPrivilegeTv.setText(getResources().getString(R.string.live_week_activity, notify.getPlayCount(), notify.getLimitCount()));
        costCoinWeekendTv.setText(String.format("x%d", notify.getPrice()));
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
