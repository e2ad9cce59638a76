// Stand-in for the UIKit's message view holder: one chat row whose content layout and binding come from the subclass.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MessageViewHolder {

    protected Context context;
    protected View view;
    protected IMMessage message;
    private View contentView;

    /** 行视图：内容布局包在一个按收发方向靠左或靠右的容器里 */
    public View createView(Context context, ViewGroup parent) {
        this.context = context;
        // Unlike the UIKit's message rows, which also show the avatar, name and sending status,
        // this stub's row holds only the subclass's content view, placed left or right.
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = LayoutInflater.from(context).inflate(getContentLayout(), row, false);
        row.addView(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });
        view = row;
        findContentViews();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean received = isReceivedMessage();
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = received ? Gravity.LEFT : Gravity.RIGHT;
        contentView.setBackgroundResource(received ? getLeftBackgroundRes() : getRightBackgroundRes());
        contentView.requestLayout();
        bindContent();
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected abstract int getLeftBackgroundRes();

    protected abstract int getRightBackgroundRes();

    protected abstract int getContentLayout();

    protected abstract void findContentViews();

    protected abstract void bindContent();

    protected abstract void onContentClick();
}
