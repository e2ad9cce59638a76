/*
 * Divides the padded area into numColumns by numRows equal cells and measures every child to
 * exactly one cell. The setters keep both counts at least 1, which guards the divisions, and
 * request a new layout. The view always takes the full size its parent offers, whatever the
 * measure mode.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid whose cells split the whole area evenly. Children fill each column top to bottom before
 * moving to the next column.
 */
public class FillGridLayout extends ViewGroup {

    private int numColumns = 1;
    private int numRows = 1;

    public FillGridLayout(Context context) {
        super(context);
    }

    public FillGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = Math.max(1, numColumns);
        requestLayout();
    }

    public void setNumRows(int numRows) {
        this.numRows = Math.max(1, numRows);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder: 100 px over 3 columns gives 33 px cells and leaves
        // 1 px unused at the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / numColumns;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / numRows;
        for (int i = 0; i < getChildCount(); i++) {
            // Clamped at 0 so that padding larger than the size does not produce a negative spec.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / numColumns;
        int cellHeight = (b - t - getPaddingTop() - getPaddingBottom()) / numRows;
        // Children beyond numColumns times numRows are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < numColumns * numRows; i++) {
            View child = getChildAt(i);
            // The index runs down a column first: with 3 rows, child 4 goes to column 1 (4 / 3)
            // and row 1 (4 % 3).
            int left = getPaddingLeft() + (i / numRows) * cellWidth;
            int top = getPaddingTop() + (i % numRows) * cellHeight;
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
