/*
 * Lays out a flat list of items from a PickerItemAdapter as pages of rowSize × columnSize cells,
 * and builds each page as a FillGridLayout only when ViewPager asks for it. While a page is alive,
 * its item views are kept in childViews and share one click listener. That listener reports each
 * clicked view with its position in childViews, and childViews is ordered by when pages were
 * instantiated. Changing the rows, the columns or the item adapter calls refresh, which rebuilds
 * every page.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PickerPagerView extends ViewPager {

    /**
     * Holds the item views of the pages that are currently instantiated. instantiateItem adds them
     * through addChild, and destroyItem takes them out, so click indexes only cover live pages.
     */
    private List<View> childViews = new ArrayList<>(32);

    private GridPagerAdapter gridAdapter;

    private PickerItemAdapter itemAdapter;

    private PickerItemClickListener itemClickListener;

    /**
     * With the default 2 rows and 4 columns, each page holds 8 items.
     */
    private int rowSize = 2;

    private int columnSize = 4;

    public PickerPagerView(Context context) {
        super(context);
        init(context);
    }

    public PickerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gridAdapter = new GridPagerAdapter();
        // This call goes to ViewPager.setAdapter(PagerAdapter), because GridPagerAdapter is a
        // PagerAdapter; the public setAdapter below is a separate overload that takes the item
        // data source.
        setAdapter(gridAdapter);
    }

    public void setColumnSize(int size) {
        columnSize = size;
        refresh();
    }

    public void setRowSize(int size) {
        rowSize = size;
        refresh();
    }

    /**
     * Only stores the data source; the refresh that follows makes the pager recount pages and
     * rebuild them from this adapter.
     */
    public void setAdapter(PickerItemAdapter adapter) {
        this.itemAdapter = adapter;
        refresh();
    }

    protected void addChild(View view) {
        childViews.add(view);
        // Every tracked child gets the same listener, which looks up the child's index in
        // childViews when it is clicked.
        view.setOnClickListener(childClickListener);
    }

    public void setOnItemClickListener(PickerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected void removeChild(View view) {
        childViews.remove(view);
    }

    protected List<View> getChildList() {
        return childViews;
    }

    public void refresh() {
        // gridAdapter stays null until init has run.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    private OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null && childViews != null && !childViews.isEmpty()) {
                // indexOf returns -1 for a view that is not tracked, and RadioPickerView ignores
                // negative indexes.
                itemClickListener.onClick(v, childViews.indexOf(v));
            }
        }
    };

    /**
     * 切换效果。目前不用
     */
    private class FadePageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from the current page. Inside [-1,1], translationX
            // cancels the normal horizontal slide and translationY moves the page by position ×
            // height, so pages move vertically; for example, at 0.5 a 200px-high page is shifted
            // 100px down.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    private class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size = 0;
            if (null != itemAdapter) {
                // Rounds the division up. For example, 10 items with 2×4 cells give 10/8 = 1 with
                // remainder 2, so there are 2 pages. With 0 items or no adapter there are 0 pages.
                size = itemAdapter.getItemCount() / (rowSize * columnSize);
                if (itemAdapter.getItemCount() % (rowSize * columnSize) > 0) {
                    size = size + 1;
                }
            }
            return size;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy all existing pages and
            // instantiate them again, so new row, column or adapter values take effect.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FillGridLayout layout = new FillGridLayout(container.getContext());
            layout.setNumColumns(columnSize);
            layout.setNumRows(rowSize);
            for (int i = 0; i < columnSize; i++) {
                for (int j = 0; j < rowSize; j++) {
                    // The cell index is the page offset plus i*rowSize + j, and it rises by one
                    // each inner step, so views are added in item order. For example, with the
                    // defaults, page 1, i=2 and j=1 give 8+4+1 = 13.
                    int index = position * rowSize * columnSize + i * rowSize + j;
                    // This check leaves the last page partly filled when the item count is not a
                    // multiple of the page size. itemAdapter is non-null here because getCount
                    // returns 0 without one.
                    if (index < itemAdapter.getItemCount()) {
                        View child = itemAdapter.createItemView(container, index);
                        layout.addView(child);
                        addChild(child);
                    }
                }
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's children are untracked first, so they no longer count toward click
            // indexes.
            if (object instanceof FillGridLayout) {
                FillGridLayout layout = (FillGridLayout) object;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    removeChild(layout.getChildAt(i));
                }
            }
            container.removeView((View) object);
        }
    }

    /**
     * 本容器的数据接口
     */
    public interface PickerItemAdapter {
        View createItemView(ViewGroup parent, int index);
        int getItemCount();
    }

    public interface PickerItemClickListener {
        void onClick(View child, int idx);
    }

    /**
     * Swaps the axes in proportion to the view's size, changes ev in place and returns that same
     * object. For example, on a 400×200 view, (300, 50) becomes x = 50/200*400 = 100 and y =
     * 300/400*200 = 150.
     */
    private MotionEvent transformEvent(MotionEvent ev) {
        MotionEvent event;
        final float left = 0;
        final float top  = 0;
        final float bottom = getHeight();
        final float right  = getWidth(); //容器的领地界线

        final float x = (ev.getY()/bottom) * right + left;
        final float y = (ev.getX()/right)  * bottom + top;

        ev.setLocation(x, y);

        event = ev;
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch events go straight to ViewPager; neither override runs them through
        // transformEvent.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final MotionEvent event = ev;
        return super.onTouchEvent(event);
    }

}
