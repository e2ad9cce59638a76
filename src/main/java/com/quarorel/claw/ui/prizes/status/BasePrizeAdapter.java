package com.quarorel.claw.ui.prizes.status;

import android.view.ViewGroup;

import java.util.List;

/**
 * Adds a footer row type (111) next to the section header type (1092) and plain items (0); all
 * three must stay distinct.
 */
public abstract class BasePrizeAdapter<T extends PrizeSectionEntity, K extends com.c.a.a.a.e_2>
        extends com.c.a.a.a.d_2 {

    private final int sectionType = 111;
    protected int footerLayoutId;

    public BasePrizeAdapter(int layoutResId, int sectionHeadResId, int footerLayoutId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
        this.footerLayoutId = footerLayoutId;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int a(int position) {
        // The header flag wins over isFooter; a row that is neither is a plain item.
        return ((T) s.get(position)).a ? 1092 : ((T) s.get(position)).isFooter ? 111 : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K a(ViewGroup parent, int viewType) {
        return (K) (viewType == 1092 ? a(b(a, parent)) :
                viewType == sectionType ? a(b(footerLayoutId, parent)) :
                        super.a(parent, viewType));
    }

    @Override
    protected boolean i(int viewType) {
        // Headers and footers are both reported as full-span types along with the base ones.
        return super.i(viewType) ||
                viewType == 1092 ||
                viewType == sectionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(com.c.a.a.a.e_2 holder, int position) {
        switch (holder.getItemViewType()) {
            case sectionType:
                g(holder);
                // Positions are offset by t() before indexing the data list, so any rows placed
                // ahead of the data are skipped.
                convert((K) holder, (T) h(position - t()));
                break;
            case 1092:
                g(holder);
                a((K) holder, (com.c.a.a.a.c.d_2) h(position - t()));
                break;
            default:
                super.a(holder, position);
                break;
        }
    }

    protected abstract void convert(K helper, T item);
}
