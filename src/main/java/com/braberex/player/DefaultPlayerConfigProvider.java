/*
 * Enables stream switching only when both V2 master and slave addresses are non-empty, and never
 * makes the ez player the default.
 */
package com.braberex.player;

import android.text.TextUtils;

public class DefaultPlayerConfigProvider implements PlayerConfigProvider {
    @Override
    public boolean isStreamSwitchOn(IRoom livingContent) {
        return !TextUtils.isEmpty(livingContent.getMasterStreamV2()) && !TextUtils.isEmpty(livingContent.getSlaveStreamV2());
    }

    @Override
    public boolean isEzDefault(IRoom livingContent) {
        return false;
    }
}
