/*
 * Wraps a list of prop award items. The award counts as available only when that list is non-null
 * and non-empty.
 */
package com.quarorel.claw.models.prize;

import java.io.Serializable;
import java.util.List;

public class PropAward implements Serializable {

    private List<AwardItemModel> prop;

    public List<AwardItemModel> getProp() {
        return prop;
    }

    public boolean isAvailable() {
        return prop != null && prop.size() > 0;
    }
}
