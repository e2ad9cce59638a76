/*
 * Normal-mode game operation panel with no behavior of its own: the four constructors pass
 * straight to BaseGameOperateView, and the two overrides give it the layout_operate_view resource
 * and the LiveType.Normal tag. Any change to how the panel works belongs in the base class, and
 * another live mode would need a sibling class that returns its own layout and type.
 */
package com.quarorel.claw.ui.live.normal.operate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.operate.BaseGameOperateView;

public class GameOperateView extends BaseGameOperateView {

    public GameOperateView(@NonNull Context context) {
        super(context);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public int requestLayoutId() {
        return R.layout.layout_operate_view;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
