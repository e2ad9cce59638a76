/*
 * Corner badge for a product tile. It stays hidden until setData receives a product, then picks an
 * icon from the first matching status, in the fixed order online, short-listed, no token,
 * assessment, stocking. Only short-listed products get a support-rate caption.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.AngleViewBinding;
import com.quarorel.pick.models.ProductBean;

public class AngleView extends FrameLayout {
    private AngleViewBinding binding;

    public AngleView(@NonNull Context context) {
        this(context, null);
    }

    public AngleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public AngleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The badge starts hidden, and the layout is inflated straight into this frame.
     */
    private void initView(Context context) {
        setVisibility(GONE);
        binding = AngleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setImgResource(@DrawableRes int drawable) {
        binding.angleIcon.setImageResource(drawable);
    }

    public void setData(ProductBean product) {
        if (product == null)  {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The caption is cleared first so a reused view doesn't keep an earlier product's rate.
        setDescTv(null);
        // Only the first matching branch applies: a product that is both online and short-listed
        // gets the online icon and no caption. When no branch matches, the badge becomes visible
        // but keeps whatever icon it had before.
        if (product.isOnline()) {
            setImgResource(R.drawable.ic_online);
        }  else if (product.isShortList()) {
            setImgResource(product.isNew() ? R.drawable.ic_shortlisted
                    : R.drawable.ic_short_list_before);

            // The support rate is turned into a string and placed into the taste_support_rate
            // format.
            setDescTv(String.format(getResources().getString(R.string.taste_support_rate), product.getSupportRate()+""));

        } else if (product.isNotToken()) {
            setImgResource(R.drawable.ic_no_token);
        } else if (product.isAssessment()) {
            setImgResource(R.drawable.ic_assessment);
        } else if (product.isStocking()) {
            setImgResource(R.drawable.ic_stocking);
        }

    }


    /**
     * A null or empty text hides the caption view instead of showing a blank one.
     */
    public void setDescTv(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.angleText.setVisibility(GONE);
        } else {
            binding.angleText.setVisibility(VISIBLE);
            binding.angleText.setText(text);
        }
    }
}
