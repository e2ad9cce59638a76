package com.jalbeno.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: its view is created once and then bound to the item shown at a position.
 */
public interface ViewHolder<T> {

    View createView(Context context);

    void bind(Context context, int position, T data);
}
