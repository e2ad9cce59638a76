/*
 * Binds catch-record rows, each showing a player's nickname, time and avatar. The presenter passed
 * in is stored, and a tap on a row's llRight area forwards that row's video to
 * presenter.playVideo.
 */
package com.quarorel.claw.ui.fragment.record;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ListRecordItemBinding;
import com.quarorel.claw.models.doll.DollItemData;
import com.quararen.cache.CacheFacade;

import java.util.List;

/**
 * 捕获记录
 */

public class CatchRecordAdapter extends BaseQuickAdapter<DollItemData, CatchRecordAdapter.RecordViewHolder> {
    private CatchRecordContract.Presenter presenter;

    CatchRecordAdapter(@Nullable List<DollItemData> data, CatchRecordContract.Presenter presenter) {
        super(R.layout.item_list_record, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(RecordViewHolder holder, DollItemData item) {
        holder.bind(item);
    }


    class RecordViewHolder extends BaseViewHolder {

        ListRecordItemBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
            try {
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {

            }
            binding.llRight.setOnClickListener(v->{
                // A holder that has been removed or is being moved reports NO_POSITION. Checking
                // first keeps the lookup from using -1, and a null item is skipped as well.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    DollItemData item = CatchRecordAdapter.this.getItem(getAdapterPosition());
                    if (item != null) {
                        presenter.playVideo(item.video);
                    }
                }
            });
        }

        public void bind(DollItemData itemData) {
            // Rows with no data or no user are left untouched, so a recycled holder keeps whatever
            // it showed before.
            if (itemData == null || itemData.user == null) {
                return;
            }
            binding.nameText.setText(itemData.user.nickname);
            binding.timeText.setText(itemData.dateline);
            CacheFacade.with(CatchRecordAdapter.this.mContext).preload(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .load(itemData.getMediumPortraitUrl())
                    .with(binding.avatar);
        }
    }
}
