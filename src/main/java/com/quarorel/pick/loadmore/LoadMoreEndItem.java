/*
 * Supplies the load-more footer for a list adapter: it inflates pick_view_load_more and, on each
 * bind, toggles only the cl_load_more_end view.
 */
package com.quarorel.pick.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quarorel.claw.R;

/**
 * Only the end-of-list view is toggled: shown when getLoadMoreStatus() reports state 4, hidden for every other
 * state.
 */
public class LoadMoreEndItem extends LoadMoreView {

  @Override
  public void convert(BaseViewHolder holder) {
    switch (getLoadMoreStatus()) {
      case 4:
        holder.setVisible(getLoadEndViewId(), true);
        break;
      default:
        holder.setVisible(getLoadEndViewId(), false);
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.pick_view_load_more;
  }

  @Override
  protected int getLoadingViewId() {
    // Neither the loading view nor the failure view is given an id, so convert never shows either.
    return 0;
  }

  @Override
  protected int getLoadFailViewId() {
    return 0;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.cl_load_more_end;
  }
}
