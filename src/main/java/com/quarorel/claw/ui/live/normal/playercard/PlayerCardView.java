/*
 * Normal-mode player card as a thin subclass of BasePlayerCardView: its constructors only forward
 * to the base, and its overrides supply the view_player_card layout and LiveType.Normal, so all
 * card behavior lives in the base class.
 */
package com.quarorel.claw.ui.live.normal.playercard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.playercard.BasePlayerCardView;

public class PlayerCardView extends BasePlayerCardView {

    public PlayerCardView(@NonNull Context context) {
        super(context);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.view_player_card;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
