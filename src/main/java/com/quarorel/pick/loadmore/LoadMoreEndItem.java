package com.quarorel.pick.loadmore;

import com.c.a.a.a.e_2;
import com.c.a.a.a.e.a_2;
import com.quarorel.claw.R;

/**
 * Only the end-of-list view is toggled: shown when a() reports state 4, hidden for every other
 * state.
 */
public class LoadMoreEndItem extends a_2 {

  @Override
  public void a(e_2 holder) {
    switch (a()) {
      case 4:
        holder.b(g(), true);
        break;
      default:
        holder.b(g(), false);
        break;
    }
  }

  @Override
  public int d() {
    return R.layout.pick_view_load_more;
  }

  @Override
  protected int e() {
    return 0;
  }

  @Override
  protected int f() {
    return 0;
  }

  @Override
  protected int g() {
    return R.id.cl_load_more_end;
  }
}
