/*
 * Inflates a layout with one image and one text into itself and switches it by an error-type code.
 * Type 3 hides the whole view; any other code shows the empty picture with a message.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;

/**
 * 列表的空页面。错误类型：1 无网络，2 无数据，3 有内容（隐藏），4 加载失败。
 */
public class EmptyCustomView extends FrameLayout {
    private ImageView emptyImage;
    private TextView emptyTv;

    public EmptyCustomView(Context context) {
        this(context, null);
    }

    public EmptyCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_custom_empty, this);
        emptyImage = findViewById(R.id.empty_image);
        emptyTv = findViewById(R.id.empty_tv);
    }

    public void setErrorType(int type) {
        if (type == 3) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.pic_empty);
        // Only 1 and 4 have their own messages; 2 and any unknown code fall through to the
        // empty-list text.
        setEmptyTips(type == 1 ? R.string.net_useless : type == 4 ? R.string.click_reload : R.string.list_empty);
    }

    public void setEmptyTips(@StringRes int tips) {
        emptyTv.setText(tips);
    }

    /**
     * Clicks are taken by the whole view, not only by the image or the text.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
