/*
 * A text view that, in each constructor, asks TypefaceHelperKt.get for the typeface at
 * font/custom.ttf and applies it when the result is non-null. Otherwise the typeface inherited
 * from the view stays in place.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import la.shanggou.live.widget.util.TypefaceHelperKt;

public class MyFontTextView extends AppCompatTextView {
    public MyFontTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public MyFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    public MyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The font is looked up through getContext(), not the context parameter. A null result
        // leaves the current typeface unchanged.
        Typeface customFont = TypefaceHelperKt.get(getContext(), "font/custom.ttf");
        if (customFont != null) {
            setTypeface(customFont);
        }
    }
}
