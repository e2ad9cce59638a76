// Stand-in for the UIKit's ContactAdapter: list rows built by the view holder registered for each row type.
package com.netease.nim.uikit.contact.core.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.contact.core.model.ContactModel;
import com.netease.nim.uikit.contact.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter {

    private final Context context;
    private final SparseArray<Class<? extends ContactViewHolder>> viewHolders;
    private final List<ContactModel> items = new ArrayList<>();

    public ContactAdapter(Context context, SparseArray<Class<? extends ContactViewHolder>> viewHolders) {
        this.context = context;
        this.viewHolders = viewHolders;
    }

    public void setItems(List<? extends ContactModel> models) {
        items.clear();
        items.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(viewHolders.size(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        return viewHolders.indexOfKey(items.get(position).getItemType());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactModel item = items.get(position);
        ContactViewHolder holder;
        if (convertView == null) {
            try {
                holder = viewHolders.get(item.getItemType()).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            holder.initView(context);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        holder.bindData(this, position, item);
        return convertView;
    }
}
