/*
 * Fills a type 5 row: it gives the root the home item background and shows the entry's data, cast
 * to String, as the footer text; PlanBuilder stores the partition name there.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.plan.PlanItem;

public class FooterProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public FooterProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        String text = (String) item.getData();
        helper.getView(R.id.item_home_foot_root)
                .setBackgroundResource(R.color.home_item_bg);
        helper.setText(R.id.bottom_tv, text);
    }

}
