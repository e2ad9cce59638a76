/*
 * Builds a settings-style row from an inflated binding layout: an optional icon, a title, an
 * append text, an info text that can carry a trailing drawable, an enter arrow and a bottom
 * divider. Every constructor routes into readAttributes, which inflates the binding and then
 * passes each XML attribute through the same public setters that callers use later, so XML and
 * code take one path. All setters act on the binding's child views, so the binding must exist
 * before any of them runs.
 */
package la.shanggou.live.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.quarorel.claw.R;
import la.shanggou.live.widget.binding.CustomItemViewBinding;

public class CustomItemView extends FrameLayout {
    /**
     * Created in readAttributes and never replaced; every setter dereferences it.
     */
    private CustomItemViewBinding binding;

    /**
     * Passes null attributes, so readAttributes falls back to every default it defines.
     */
    public CustomItemView(@NonNull Context context) {
        super(context);

        readAttributes(context, null);
    }

    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    @TargetApi(21)
    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Inflation must come first, because each setter called later in this method reaches its
        // child view through binding; the third argument attaches the layout directly into this
        // FrameLayout.
        binding = CustomItemViewBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);

        int iconId = typedArray.getResourceId(R.styleable.CustomItemView_icon, 0);
        String title = typedArray.getString(R.styleable.CustomItemView_title);
        String append = typedArray.getString(R.styleable.CustomItemView_append);
        // A missing appendTextColor falls back to the primary color resource, and a missing
        // infoTextColor falls back to a gray color resource.
        int appendTextColor = typedArray.getColor(R.styleable.CustomItemView_appendTextColor, ContextCompat.getColor(context, R.color.colorPrimary));
        // Read as a plain float rather than a dimension and later passed to TextView.setTextSize,
        // which treats it as sp, so the default gives 12sp.
        float appendTextSize = typedArray.getFloat(R.styleable.CustomItemView_appendTextSize, 12);
        String info = typedArray.getString(R.styleable.CustomItemView_info);
        int infoTextColor = typedArray.getColor(R.styleable.CustomItemView_infoTextColor, ContextCompat.getColor(context, R.color.colorText_878787));

        // For both visibility attributes, 0 (also the default) shows the view and any other value
        // hides it, so a row with neither attribute set shows both the arrow and the divider.
        int enterIconVisibility = typedArray.getInt(R.styleable.CustomItemView_enterIconVisibility, 0);
        int dividerVisibility = typedArray.getInt(R.styleable.CustomItemView_dividerVisibility, 0);

        // Divider margins come back as rounded pixel sizes, while the padding below uses
        // getDimensionPixelOffset, which truncates.
        int dividerLeftMargin = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_dividerLeftMargin, 0);
        int dividerRightMargin = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_dividerRightMargin, 0);

        int paddingLeft = typedArray.getDimensionPixelOffset(R.styleable.CustomItemView_paddingLeft, 0);
        int paddingTop = typedArray.getDimensionPixelOffset(R.styleable.CustomItemView_paddingTop, 0);
        int paddingRight = typedArray.getDimensionPixelOffset(R.styleable.CustomItemView_paddingRight, 0);
        int paddingBottom = typedArray.getDimensionPixelOffset(R.styleable.CustomItemView_paddingBottom, 0);

        // All reads happen before recycle; the TypedArray must not be touched afterwards.
        typedArray.recycle();

        setDivider(dividerVisibility, dividerLeftMargin, dividerRightMargin);
        setEnterIcon(enterIconVisibility);

        // A missing icon attribute yields id 0, which setIcon treats as "hide the icon".
        setIcon(iconId);
        // A missing title or append string is null, so those views start GONE, whereas setInfo
        // shows the info view even when its text is null.
        setTitle(title);
        setAppend(append);
        setAppendTextColor(appendTextColor);
        setAppendTextSize(appendTextSize);
        setInfo(info);
        setInfoTextColor(infoTextColor);

        // Padding goes to the inner content layout, not to this FrameLayout, so the divider and
        // the foreground are not inset by it.
        setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // 使用主题中的 selectableItemBackground 作为点击前景
        TypedValue typedValue = new TypedValue();
        // resolveAttribute fills typedValue with the resource id behind the theme attribute, and
        // that id is then used to read the attribute back as a drawable.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

        int[] attribute = new int[] { android.R.attr.selectableItemBackground };
        TypedArray array = getContext().getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
        setForeground(array.getDrawable(0));
        // Recycled only after getDrawable has handed back the drawable.
        array.recycle();

        // Keeps the row at least as tall as the height_mine_item dimension, even when its content
        // is shorter.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.height_mine_item));
    }

    private void setContentPadding(int left, int top, int right, int bottom) {
        binding.contentLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Same rule as the attribute: View.VISIBLE, being 0, shows the arrow, while View.GONE or
     * View.INVISIBLE hides it.
     */
    private void setEnterIcon(int enterIconVisibility) {
        if (enterIconVisibility == 0) {
            binding.enterIconView.setVisibility(VISIBLE);
        } else {
            binding.enterIconView.setVisibility(GONE);
        }
    }

    /**
     * Public, so margins can be changed after inflation; the visibility flag follows the same
     * 0-means-visible rule.
     */
    public void setDivider(int dividerVisibility, int leftMargin, int rightMargin) {
        if (dividerVisibility == 0) {
            binding.dividerView.setVisibility(VISIBLE);
        } else {
            binding.dividerView.setVisibility(GONE);
        }

        // The cast to FrameLayout.LayoutParams only succeeds if the divider's parent in the
        // binding layout is a FrameLayout; setting the params back requests a new layout so the
        // margins take effect.
        LayoutParams layoutParams = (LayoutParams) binding.dividerView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;

        binding.dividerView.setLayoutParams(layoutParams);
    }

    /**
     * Any id of 0 or below hides the icon instead of loading it, which is how a row without an
     * icon attribute ends up with a hidden icon.
     */
    public void setIcon(@DrawableRes int iconId) {
        if (iconId <= 0) {
            binding.iconView.setVisibility(GONE);
        } else {
            binding.iconView.setVisibility(VISIBLE);
            binding.iconView.setImageResource(iconId);
        }
    }

    /**
     * Drawable form of the same rule: null hides the icon.
     */
    public void setIcon(Drawable iconDrawable) {
        if (iconDrawable == null) {
            binding.iconView.setVisibility(GONE);
        } else {
            binding.iconView.setVisibility(VISIBLE);
            binding.iconView.setImageDrawable(iconDrawable);
        }
    }

    /**
     * Unlike the CharSequence overload, this one never changes visibility, so a title hidden by an
     * empty value stays hidden after this call.
     */
    public void setTitle(@StringRes int titleId) {
        binding.titleView.setText(titleId);
    }

    public void setTitle(CharSequence title) {
        // TextUtils.isEmpty is true for both null and "", so either hides the title.
        if (TextUtils.isEmpty(title)) {
            binding.titleView.setVisibility(GONE);
        } else {
            binding.titleView.setVisibility(VISIBLE);
            binding.titleView.setText(title);
        }
    }

    /**
     * Visibility is left as it is, as with setTitle(int).
     */
    public void setAppend(@StringRes int appendId) {
        binding.appendView.setText(appendId);
    }

    public void setAppend(CharSequence append) {
        if (TextUtils.isEmpty(append)) {
            binding.appendView.setVisibility(GONE);
        } else {
            binding.appendView.setVisibility(VISIBLE);
            binding.appendView.setText(append);
        }
    }

    public void setAppendTextColor(@ColorInt int color) {
        binding.appendView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) interprets the value in sp.
     */
    public void setAppendTextSize(float size) {
        binding.appendView.setTextSize(size);
    }

    /**
     * Gives callers the info view itself, for changes that the setters here do not cover.
     */
    public TextView getInfoTextView() {
        return binding.infoView;
    }

    /**
     * Leaves visibility unchanged; after construction the view is visible, since readAttributes
     * always calls the CharSequence overload.
     */
    public void setInfo(@StringRes int infoId) {
        binding.infoView.setText(infoId);
    }

    /**
     * Shows the view even for null or empty text, unlike setTitle and setAppend.
     */
    public void setInfo(CharSequence info) {
        binding.infoView.setVisibility(VISIBLE);
        binding.infoView.setText(info);
    }

    public void setInfoResourceId(@DrawableRes int iconId) {
        // Resources.getDrawable throws Resources.NotFoundException for an id that does not exist,
        // so 0 cannot clear the drawable; pass null to setInfoDrawable instead.
        setInfoDrawable(getResources().getDrawable(iconId));
    }

    /**
     * The drawable goes in the end slot at its intrinsic size, which is the right side in a
     * left-to-right layout; null clears all four compound slots.
     */
    public void setInfoDrawable(Drawable drawable) {
        if (drawable == null) {
            // Relative compound drawables need API 17, so on older versions neither branch changes
            // the drawables.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
            // A non-null drawable always makes the info view visible, even on versions where the
            // drawable is not applied.
            binding.infoView.setVisibility(VISIBLE);
        }
    }

    /**
     * 高亮状态接口，目前不做任何处理
     */
    public void setHighlighted(boolean highlighted) {
    }

    /**
     * Resolves the color resource to an int and passes it on to setInfoTextColor.
     */
    public void setInfoTextColorRes(@ColorRes int infoTextColor) {
        setInfoTextColor(getResources().getColor(infoTextColor));
    }

    public void setInfoTextColor(int color) {
        binding.infoView.setTextColor(color);
    }
}
