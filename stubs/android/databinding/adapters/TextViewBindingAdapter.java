// Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data binding adapters library.
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same characters (keeps the cursor and spans). */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setShadowColor(TextView view, int color) {
        view.setShadowLayer(view.getShadowRadius(), view.getShadowDx(), view.getShadowDy(), color);
    }
}
