/*
 * Base class for contact-list row holders. initView stores the context and asks the subclass to
 * build its row view, which getView then returns, and bindData fills that view for one item.
 * initView must be called before getView or bindData, which rely on the view and widgets created
 * there.
 */
package com.netease.nim.uikit.contact.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.nim.uikit.contact.core.item.ContactAdapter;
import com.netease.nim.uikit.contact.core.model.ContactModel;

public abstract class ContactViewHolder<T extends ContactModel> {
    /**
     * Null until initView has run.
     */
    protected View itemView;
    protected Context context;

    public ContactViewHolder() {
    }

    public final View getView() {
        return this.itemView;
    }

    public void initView(Context context) {
        this.context = context;
        this.itemView = this.createView(LayoutInflater.from(context));
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void bindData(ContactAdapter adapter, int position, T item);
}
