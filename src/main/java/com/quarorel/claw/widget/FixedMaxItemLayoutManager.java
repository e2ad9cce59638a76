/*
 * Limits a RecyclerView to the size of at most maxItems children. onMeasure measures a child for
 * each of up to that many positions and sums the sizes along the scroll axis, taking the
 * cross-axis size from the first item. The last measured item size stays in measuredSize, which
 * the overridden setMeasuredDimension reads to recompute the width. With hideLast set, the last
 * adapter item is left out of the count.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braberex.log.Logger;

/**
 * RecyclerView limit max item visible.(only support linear layoutManager)
 */
public class FixedMaxItemLayoutManager extends LinearLayoutManager {
  private int maxItems;
  private boolean hideLast;
  /**
   * Holds the width and height, margins included, of the most recent measurement; measureItem
   * writes it and setMeasuredDimension reads it.
   */
  private int[] measuredSize = new int[2];

  public FixedMaxItemLayoutManager(Context context, int orientation, int maxItems, boolean hideLast) {
    super(context, orientation, false);
    this.maxItems = maxItems;
    this.hideLast = hideLast;
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
    int widthSize = 0;
    int heightSize = 0;
    for (int i = 0; i < Math.min(getItemCount(), maxItems); i++) {
      measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
      if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
        widthSize += measuredSize[0];
        heightSize = (i == 0 ? measuredSize[1] : heightSize);
      } else {
        heightSize += measuredSize[1];
        widthSize = (i == 0 ? measuredSize[0] : widthSize);
      }
    }
    Logger.debug("setMeasuredDimension1 ==> widthSize:" + widthSize + " heightSize:" + heightSize);
    setMeasuredDimension(widthSize, heightSize);
  }

  @Override
  public int getItemCount() {
    int count = super.getItemCount();
    // With hideLast, 5 adapter items report 4, while 0 stays 0 instead of going negative.
    return hideLast && count > 0 ? count - 1 : count;
  }

  private void measureItem(RecyclerView.Recycler recycler, int index, int widthSpec, int heightSpec,
    int[] dimensions) {
    try {
      // 始终测量第一个子项
      View view = recycler.getViewForPosition(0);

      if (view != null) {
        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        int childHeightSpec =
          ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);

        dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

        recycler.recycleView(view);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void setMeasuredDimension(int widthSize, int heightSize) {
    int itemCount = Math.min(getItemCount(), maxItems);
    if (itemCount > maxItems) {
      // 超过最大数量时，总宽度额外加半个子项宽度
      widthSize = (int) ((itemCount + 0.5f) * measuredSize[0]);
    } else {
      // Height passes through unchanged. For example, maxItems 3, 5 items and a last item width of
      // 100 give a horizontal width of 300, while a vertical list gets 100.
      widthSize = (getOrientation() == LinearLayoutManager.HORIZONTAL ? itemCount : Math.min(itemCount, 1)) * measuredSize[0];
    }
    Logger.debug("setMeasuredDimension2 ==> widthSize:" + widthSize + " heightSize:" + heightSize);
    super.setMeasuredDimension(widthSize, heightSize);
  }
}
