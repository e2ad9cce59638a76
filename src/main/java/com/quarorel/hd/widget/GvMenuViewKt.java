package com.quarorel.hd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.hd.models.home.BannerEntity;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;

/**
 * 首页图标菜单的一格：图标、名称，有角标时在名称后显示角标文字。
 */
public class GvMenuViewKt extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView badgeView;

    public GvMenuViewKt(Context context) {
        this(context, null);
    }

    public GvMenuViewKt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = ViewUtil.dpToPx(44);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(12);
        addView(titleView);
        badgeView = new TextView(context);
        badgeView.setTextSize(10);
        addView(badgeView);
    }

    public void bind(BannerEntity entity, int position) {
        titleView.setText(entity.getName());
        CacheFacade.with(getContext()).load(ImageUrlUtils.resolveUrl(entity.resource)).with(iconView);
        boolean showBadge = entity.isBadge() && !TextUtils.isEmpty(entity.getBadgeText());
        badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        badgeView.setText(entity.getBadgeText());
    }
}
