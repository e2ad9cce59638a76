/*
 * Fills a type 4 row with the home item background and shows the entry's data, cast to String, as
 * the title; PlanBuilder stores the partition name there.
 */
package com.quarorel.hd.plan.provider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.hd.plan.PlanItem;

public class TitleProvider extends BaseProvider<BaseViewHolder, PlanItem> {

    private Context context;

    public TitleProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem item) {
        String title = (String) item.getData();
        helper.getView(R.id.item_root_view).setBackgroundResource(R.color.home_item_bg);
        helper.setText(R.id.tv_title, title);
    }


}
