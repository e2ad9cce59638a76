/*
 * Receives either the decoded Bitmap or the Throwable that stopped the load.
 */
package com.quararen.cache;

import android.graphics.Bitmap;

public interface LoadCallback {

    void onResourceReady(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
