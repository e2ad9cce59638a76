/*
 * Contract that pairs a live type with its layout id and its view holder.
 */
package com.quarorel.claw.ui.live;

public interface LiveViewFactory<V> {

    LiveType requestLiveType();

    int requestLayoutId();

    V createViewHolder();

}
