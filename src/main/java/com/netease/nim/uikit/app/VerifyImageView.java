/*
 * Image view for a verification badge, set to CENTER_INSIDE by every constructor. setVerify shows
 * the resource_v icon for any positive verification type and leaves the current image unchanged
 * for zero or below.
 */
package com.netease.nim.uikit.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nim.uikit.UIKitResources;

import java.util.HashMap;
import java.util.Map;

public class VerifyImageView extends ImageView {

    private static final Map<Integer, Integer> VERIFY_ICONS = new HashMap<>();

    static {
        VERIFY_ICONS.put(1, UIKitResources.MipmapRes.resource_v_1);
        VERIFY_ICONS.put(2, UIKitResources.MipmapRes.resource_v_2);
        VERIFY_ICONS.put(3, UIKitResources.MipmapRes.resource_v_3);
        VERIFY_ICONS.put(4, UIKitResources.MipmapRes.resource_v_4);
        VERIFY_ICONS.put(5, UIKitResources.MipmapRes.resource_v_5);

        VERIFY_ICONS.put(101, UIKitResources.MipmapRes.resource_v_101);
        VERIFY_ICONS.put(102, UIKitResources.MipmapRes.resource_v_102);
        VERIFY_ICONS.put(103, UIKitResources.MipmapRes.resource_v_103);
        VERIFY_ICONS.put(104, UIKitResources.MipmapRes.resource_v_104);
        VERIFY_ICONS.put(105, UIKitResources.MipmapRes.resource_v_105);
        VERIFY_ICONS.put(106, UIKitResources.MipmapRes.resource_v_106);
        VERIFY_ICONS.put(107, UIKitResources.MipmapRes.resource_v_107);
        VERIFY_ICONS.put(108, UIKitResources.MipmapRes.resource_v_108);
        VERIFY_ICONS.put(109, UIKitResources.MipmapRes.resource_v_109);
        VERIFY_ICONS.put(110, UIKitResources.MipmapRes.resource_v_110);
        VERIFY_ICONS.put(111, UIKitResources.MipmapRes.resource_v_111);
        VERIFY_ICONS.put(112, UIKitResources.MipmapRes.resource_v_112);
        VERIFY_ICONS.put(113, UIKitResources.MipmapRes.resource_v_113);
        VERIFY_ICONS.put(114, UIKitResources.MipmapRes.resource_v_114);
        VERIFY_ICONS.put(115, UIKitResources.MipmapRes.resource_v_115);
        VERIFY_ICONS.put(116, UIKitResources.MipmapRes.resource_v_116);
    }

    public VerifyImageView(Context context) {
        super(context);
        initView(context);
    }

    public VerifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public VerifyImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // CENTER_INSIDE shrinks a larger badge to fit and never enlarges a smaller one, keeping
        // its aspect ratio.
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setVerify(int verifyType) {
        // Zero or negative types change nothing, so the view keeps any badge set earlier; any
        // positive type, e.g. 3 or 105, shows the same icon.
        if (verifyType > 0) {
            Integer resId = UIKitResources.MipmapRes.resource_v;
            // A null resource clears the image instead of being passed to setImageResource.
            if (resId != null) {
                setImageResource(resId);
            } else {
                setImageDrawable(null);
            }
        }
    }
}
