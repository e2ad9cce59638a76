/*
 * Adjusts the tab views of a support-library TabLayout through reflection on its private fields
 * and method. The two layout helpers post their work to the TabLayout, so it runs on the UI thread
 * after pending layout. They read the private tab strip and walk every tab's view and text view.
 * selectTabAt runs at once. Reflection failures are only printed, leaving tabs as they were up to
 * that point.
 */
package la.shanggou.live.widget.util;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TabLayoutUtils {

    /**
     * Clears the padding of every tab of the {@link TabLayout}, sets each tab's width
     * to its text width and adds a margin on both sides of each tab.
     *
     * @param tabLayout target TabLayout.
     * @param margin    the margin on each side of a tab.
     */
    public static void setTabPadding(final TabLayout tabLayout, final int margin) {
        // A null layout is ignored.
        if (tabLayout == null) {
            return;
        }

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getDeclaredField looks only at the exact runtime class. On a TabLayout
                    // subclass this field is not found, and the NoSuchFieldException branch runs.
                    Field tabsFieldset = tabLayout.getClass().getDeclaredField("mTabStrip");
                    tabsFieldset.setAccessible(true);

                    LinearLayout tabsLinearLayout = (LinearLayout) tabsFieldset.get(tabLayout);
                    // The margin is applied in pixels as given, with no dp conversion.
                    int dp_margin = margin;

                    for (int i = 0; i < tabsLinearLayout.getChildCount(); i++) {
                        View tabView = tabsLinearLayout.getChildAt(i);

                        // get the tab's text view.
                        Field tabTextViewFieldset = tabView.getClass().getDeclaredField("mTextView");
                        tabTextViewFieldset.setAccessible(true);
                        TextView tabTextView = (TextView) tabTextViewFieldset.get(tabView);
                        // Padding is cleared so the width set below equals the text width.
                        tabView.setPadding(0, 0, 0, 0);

                        int tabWidth = tabTextView.getWidth();

                        // if view not rendered.
                        if (tabWidth == 0) {
                            // measure(0,0) is UNSPECIFIED in both directions, which gives the
                            // text's natural width before layout has sized it.
                            tabTextView.measure(0, 0);
                            tabWidth = tabTextView.getMeasuredWidth();
                        }

                        // set width and margin.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        layoutParams.width = tabWidth;
                        layoutParams.leftMargin = dp_margin;
                        layoutParams.rightMargin = dp_margin;

                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    // A field missing on any tab stops the loop, so later tabs keep their old
                    // layout.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * center text
     */
    public static void centerTabText(final TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field tabsFieldset = tabLayout.getClass().getDeclaredField("mTabStrip");
                    tabsFieldset.setAccessible(true);

                    LinearLayout tabsLinearLayout = (LinearLayout) tabsFieldset.get(tabLayout);

                    for (int i = 0; i < tabsLinearLayout.getChildCount(); i++) {
                        View tabView = tabsLinearLayout.getChildAt(i);

                        // get the tab's text view.
                        Field tabTextViewFieldset = tabView.getClass().getDeclaredField("mTextView");
                        tabTextViewFieldset.setAccessible(true);
                        TextView tabTextView = (TextView) tabTextViewFieldset.get(tabView);

                        // margin that centers the text vertically.
                        Paint paint = tabTextView.getPaint();
                        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

                        int textHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
                        // Half the height left over beside the text, rounded. Example: layout
                        // height 144 and text height 36 give 54; height 145 gives 55.
                        int margin = (int) (((tabLayout.getHeight() - textHeight) / 2f) + 0.5f);

                        // set bottom margin.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTextView.getLayoutParams();
                        // Applied as a bottom margin on the text view inside each tab.
                        layoutParams.bottomMargin = margin;
                        tabTextView.setLayoutParams(layoutParams);
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only public method {@link TabLayout#getTabAt(int)} is not select the tab-view,
     * We call TabLayout's private method: <code>selectTab(tab)</code>.
     * @param tabLayout {@link TabLayout}
     * @param i position.
     */
    public static void selectTabAt(TabLayout tabLayout, int i){
        try {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Resolved on the runtime class, so a subclass must declare selectTab itself or the
            // NoSuchMethodException branch runs.
            Method selectTabMethod = tabLayout.getClass().getDeclaredMethod("selectTab", TabLayout.Tab.class);
            selectTabMethod.setAccessible(true);
            // Runs right away on the calling thread, unlike the posted helpers above, so it is
            // meant to be called from the UI thread.
            selectTabMethod.invoke(tabLayout, tab);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
