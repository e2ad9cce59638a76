/*
 * A PagerAdapter that makes a list of items scroll as an endless loop. With two or more items it
 * reports a huge page count, and each page position is folded back to a list index through
 * PageIndex. Each page's view comes from a holder made by the HolderFactory, which then binds the
 * item at that index.
 */
package com.jalbeno;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalbeno.holder.HolderFactory;
import com.jalbeno.holder.ViewHolder;
import com.jalbeno.util.PageIndex;

import java.util.List;

public class LoopPagerAdapter<T> extends PagerAdapter{
    private int count;

    private List<T> items;

    private HolderFactory holderFactory;

    public LoopPagerAdapter(@NonNull List<T> items,HolderFactory holderFactory) {
        this.items = items;
        count = items.size();
        this.holderFactory = holderFactory;
    }

    @Override
    public int getCount() {
        if (items == null){
            return 0;
        }else if (items.size() <= 1) {//当只有0或1个元素时总数等于实际总数
            return items.size();
        } else {//轮播
            // Any real position passed to instantiateItem is mapped back into 0..size-1, so paging
            // can go on in either direction almost without end. With one or no item, looping is
            // off and the real count is used.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //只有重载该方法 notifyDataSetChange（）才有用
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page position is mapped to an item index through the current list size, so a later
        // change to the list size is reflected.
        View view = getView(PageIndex.getIndex(position,items.size()), null,
                container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * instantiateItem always passes a null convertView, so each page gets a new holder and view.
     * The holder is stored as the view's tag so it can be found again from the view.
     */
    private View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = holderFactory.create();
            convertView = viewHolder.createView(parent.getContext());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This guard means an empty list gives an unbound view instead of an out-of-range get; a
        // holder that is missing from the tag is skipped the same way.
        if (viewHolder != null && items != null && items.size() > 0) {
            viewHolder.bind(parent.getContext(), position, items.get(position));
        }
        return convertView;
    }
}
