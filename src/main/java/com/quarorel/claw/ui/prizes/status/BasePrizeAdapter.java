/*
 * Adds a footer row kind to a section adapter, next to section headers and ordinary items.
 * getDefItemViewType maps each data entry to 1092 for headers, 111 for footers and 0 otherwise.
 * onCreateDefViewHolder inflates the head or footer layout for those two types, and
 * isFixedViewType marks both as fixed. onBindViewHolder calls setFullSpan on them, sends footers
 * to convert(K, T) and headers to convertHead, and leaves ordinary items to the superclass.
 */
package com.quarorel.claw.ui.prizes.status;

import android.view.ViewGroup;

import java.util.List;

public abstract class BasePrizeAdapter<T extends PrizeSectionEntity, K extends com.chad.library.adapter.base.BaseViewHolder>
        extends com.chad.library.adapter.base.BaseSectionQuickAdapter {

    /**
     * The literal 111 in getDefItemViewType must stay equal to this field. Because the field is
     * final with a constant initializer, it is a compile-time constant, which lets
     * onBindViewHolder use it as a case label.
     */
    private final int sectionType = 111;
    protected int footerLayoutId;

    public BasePrizeAdapter(int layoutResId, int sectionHeadResId, int footerLayoutId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
        this.footerLayoutId = footerLayoutId;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefItemViewType(int position) {
        // isHeader is tested first, so an entry flagged both ways counts as a header. Anything
        // flagged neither way is view type 0.
        return ((T) mData.get(position)).isHeader ? 1092 : ((T) mData.get(position)).isFooter ? 111 : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) (viewType == 1092 ? createBaseViewHolder(getItemView(mSectionHeadResId, parent)) :
                viewType == sectionType ? createBaseViewHolder(getItemView(footerLayoutId, parent)) :
                        super.onCreateDefViewHolder(parent, viewType));
    }

    @Override
    protected boolean isFixedViewType(int viewType) {
        return super.isFixedViewType(viewType) ||
                viewType == 1092 ||
                viewType == sectionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case sectionType:
                setFullSpan(holder);
                // Positions are offset by getHeaderLayoutCount() before indexing the data list, so any rows placed
                // ahead of the data are skipped.
                convert((K) holder, (T) getItem(position - getHeaderLayoutCount()));
                break;
            case 1092:
                setFullSpan(holder);
                convertHead((K) holder, (com.chad.library.adapter.base.entity.SectionEntity) getItem(position - getHeaderLayoutCount()));
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    /**
     * Receives only footer rows, from onBindViewHolder. Headers go to convertHead and ordinary
     * items are bound by the superclass.
     */
    protected abstract void convert(K helper, T item);
}
