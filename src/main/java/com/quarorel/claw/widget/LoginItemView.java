/*
 * Builds one login choice row from an icon and a title, taken either from XML attributes or from a
 * LoginType mapped to a fixed icon and string.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LoginItemViewBinding;
import com.gallania.base.constant.LoginType;

public class LoginItemView extends FrameLayout{

    private LoginItemViewBinding binding;

    public LoginItemView(@NonNull Context context) {
        this(context,null);
    }

    public LoginItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set to clickable so the row itself receives click listeners and pressed state.
        setClickable(true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoginItemView);
        // Index 0 is the icon and index 1 the title; without attributes these are 0 and null.
        int srcId = array.getResourceId(0, 0);
        String title = array.getString(1);
        array.recycle();
        setIconAndText(srcId, title);
    }

    /**
     * WX, QQ, Phone and Device each get their own icon and string; every other type falls back to
     * the collection entry.
     */
    public void setLoginType(LoginType loginType){
        switch (loginType){
            case WX:
                setIconAndText(R.mipmap.ic_login_wechat,getContext().getResources().getString(R.string.login_by_wechat));
                break;
            case QQ:
                setIconAndText(R.mipmap.ic_login_qq,getContext().getResources().getString(R.string.login_by_qq));
                break;
            case Phone:
                setIconAndText(R.mipmap.ic_login_phone,getContext().getResources().getString(R.string.login_by_phone));
                break;
            case Device:
                setIconAndText(R.mipmap.ic_login_device,getContext().getResources().getString(R.string.login_by_device));
                break;
            default:
                setIconAndText(R.mipmap.ic_login_collection,getContext().getResources().getString(R.string.login_item_collection));
                break;
        }
    }

    /**
     * Each call inflates another copy of the layout into this view, and the field keeps only the
     * newest binding, so a row built from XML and then given a login type holds two copies of the
     * layout.
     */
    private void setIconAndText(int iconId, String text){
        binding = LoginItemViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
        binding.animationButton.setImageResource(iconId);
        binding.titleText.setText(text);
    }
}
