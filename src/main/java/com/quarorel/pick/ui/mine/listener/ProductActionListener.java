/*
 * Callbacks from a product tab to its host: item picked, tab dot.
 */
package com.quarorel.pick.ui.mine.listener;

public interface ProductActionListener<T> {
    void onProductSelected(T data);
    void updateTabPoint(int type, boolean isShown);
}
