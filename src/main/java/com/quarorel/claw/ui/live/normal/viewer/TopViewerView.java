/*
 * Normal-mode viewer strip built on BaseTopViewerView, with constructors that only forward to the
 * base. It supplies two separate layout resources through two hooks, view_top_viewer from
 * requestLayoutId and item_live_viewer_avatar from getLayoutId, plus LiveType.Normal. Swapping the
 * two would hand each hook the other's layout.
 */
package com.quarorel.claw.ui.live.normal.viewer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.viewer.BaseTopViewerView;

public class TopViewerView extends BaseTopViewerView {

    public TopViewerView(@NonNull Context context) {
        super(context);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.view_top_viewer;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_viewer_avatar;
    }
}
