/*
 * Forwards a view click to a callback along with the position fixed at construction, so one
 * callback can serve many items told apart by index.
 */
package com.quarorel.claw.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public IndexedClickListener(ClickCallback callback, int indexAt) {
        this.callback = callback;
        this.position = indexAt;
    }

    @Override public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * Callback to be invoked when an item is clicked.
     */
    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
