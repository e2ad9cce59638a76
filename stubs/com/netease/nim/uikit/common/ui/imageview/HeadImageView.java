// Stand-in for the UIKit's HeadImageView: a round avatar loaded from the user info provider.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.SessionLauncher;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 没有资料或头像时显示默认头像 */
    public void loadAvatar(String account) {
        UserInfoProvider provider = SessionLauncher.getUserInfoProvider();
        UserInfoProvider.UserInfo userInfo = provider.getUserInfo(account);
        int defaultIcon = provider.getDefaultIconResId();
        Glide.with(getContext())
                .load(userInfo != null ? userInfo.getAvatar() : null)
                .apply(new RequestOptions().circleCrop().placeholder(defaultIcon).error(defaultIcon).fallback(defaultIcon))
                .into(this);
    }
}
