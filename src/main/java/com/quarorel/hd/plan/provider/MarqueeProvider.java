/*
 * Fills a type 3 row by passing the entry's MessageModule to the row's MarqueeLinearLayout, which
 * loads its messages; a null module leaves the row untouched.
 */
package com.quarorel.hd.plan.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.models.home.MessageModule;
import com.quarorel.hd.plan.PlanItem;
import com.quarorel.hd.widget.marquee.MarqueeLinearLayout;

public class MarqueeProvider extends BaseProvider<BaseViewHolder, PlanItem> {
    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        MessageModule module = (MessageModule) item.getData();
        if (module != null) {
            MarqueeLinearLayout box = helper.getView(R.id.marqueeView_layout);
            box.loadMessages(module);
        }
    }
}
