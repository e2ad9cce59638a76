/*
 * Robolectric tests of LoopPagerAdapter using a HolderFactory whose holders create blank views and
 * log each bind as "position=data" in bound. They check the page count for zero, one and several
 * items. They check that instantiateItem on a large page index binds the item at that index modulo
 * the item count and that destroyItem removes the page. They also check that notifyDataSetChanged
 * rebinds the pages a ViewPager is showing.
 */
package com.jalbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.jalbeno.holder.HolderFactory;
import com.jalbeno.holder.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The looping banner adapter: page count, page-to-item mapping and rebinding on data change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoopPagerAdapterTest {
    private final List<String> bound = new ArrayList<>();

    /**
     * Each factory call returns a new holder, but all holders log to the same bound list.
     */
    private final HolderFactory factory = () -> new ViewHolder<String>() {
        @Override
        public View createView(Context context) {
            return new View(context);
        }

        @Override
        public void bind(Context context, int position, String data) {
            bound.add(position + "=" + data);
        }
    };

    @Test
    public void loopsOnlyWithTwoOrMoreItems() {
        assertEquals(0, new LoopPagerAdapter<>(Collections.emptyList(), factory).getCount());
        assertEquals(1, new LoopPagerAdapter<>(Collections.singletonList("a"), factory).getCount());
        // Two or more items give Integer.MAX_VALUE pages, so the pager can scroll far in either
        // direction; with one item or none there is no loop.
        assertEquals(Integer.MAX_VALUE, new LoopPagerAdapter<>(Arrays.asList("a", "b"), factory).getCount());
    }

    @Test
    public void pageBindsTheItemAtPositionModuloCount() {
        LoopPagerAdapter<String> adapter = new LoopPagerAdapter<>(Arrays.asList("a", "b", "c"), factory);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Page 3002 with three items: 3002 mod 3 is 2, so item c is bound at position 2.
        Object page = adapter.instantiateItem(container, 3 * 1000 + 2);
        assertEquals(Collections.singletonList("2=c"), bound);
        // The object returned for a page is its view itself.
        assertTrue(adapter.isViewFromObject((View) page, page));
        adapter.destroyItem(container, 3 * 1000 + 2, page);
        // Destroying the page removes its view from the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void dataChangeRebindsThePagesOnScreen() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        LoopPagerAdapter<String> adapter = new LoopPagerAdapter<>(items, factory);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // 3000 is a multiple of 3, so the current page shows item 0, which is a.
        pager.setCurrentItem(3000, false);
        // Lets the pager lay out and instantiate its pages.
        ShadowLooper.idleMainLooper();
        assertTrue("got " + bound, bound.contains("0=a"));
        bound.clear();
        items.set(0, "z");
        adapter.notifyDataSetChanged();
        // The rebind happens within notifyDataSetChanged, with no looper idle in between.
        assertTrue("pages must be rebuilt, got " + bound, bound.contains("0=z"));
    }
}
