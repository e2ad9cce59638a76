/*
 * Circle-clipped image view that loads an avatar from a URL into itself with Glide; the clipping,
 * border and fill come from FinalCircleImageView.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * 用户头像：圆形显示，按地址加载
 */
public class AvatarView extends FinalCircleImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatarUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
